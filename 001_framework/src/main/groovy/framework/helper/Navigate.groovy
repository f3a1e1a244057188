/*
 * Renders the HTML navigation menu of a web app from the parsed mframe.xml tree held in xml. It
 * builds two bars: a link bar of the current path's direct child entries plus the extra entries
 * registered through addFunction, and a back-link bar that walks from the current path up to the
 * top level. Each entry is filtered against a rights list and its display attribute, then filled
 * into a template by injectLink. menu and getMenubar are the entry points and need xml, Server and
 * request set first; addFunction must run before them for its entries to appear. buildFilePath and
 * readControllerfile resolve and load controller files from the same server settings.
 */
package framework.helper

import framework.taglib.Taglib

 /**
 * Navigate
 *
 * Builds the HTML of the menu (linkbar and backlinkbar) from the entries of the
 * mframe.xml configuration. Every entry may carry rights; an entry is only shown
 * when one of the user's rights matches.
 */
class Navigate {
final static String VERSION = "0.50E004"

 def xml                                // holds mframe.xml-config. must be support setter (injection)
 String Server                          // server identifier
 List   otherEntries = []               // additional entries
 String lastControllerFileName = ""     // filename of the last opened controllerfile
 String approot = ""                    // path to and including the webapp directory
 String path = ""                       // path of the current controller location, used for "path://" files

 def    request
 def    logger                          // holds Log class. must be support setter (injection)
 List   myRights = []

         /**
          * Registers an extra link for the link bar. The path must exist in mframe.xml or an
          * exception is thrown. With whenwritable set and the Taglib reporting not writable, it
          * returns "" and adds nothing. If the mframe entry has a rights attribute, the link is
          * added only when one of the session's "rechte" matches one of its comma-separated
          * values; otherwise it returns null.
          */
         def    addFunction = { p ->
                if(p == null) p = [:]
                String sDisplay = p.display ?: "yes"

		// Uebergebener Pfad muss auch existieren!
		def entry = myEntry(p.path ?: "")
		if(entry == null) {
		   throw new Exception("Der Eintrag '${p.path ?: ''}' existiert nicht in mframe.xml")
		}

		if(p.whenwritable ?: false) {
		   def taglib = new Taglib(request: request)
		   if (! taglib.isWritable()) return ""
		}

		// Die Rechte der Funktion entnehmen
		List rechte = this.request.getSession().getAttribute("rechte") ?: []
		String sRights  = entry.rights[0].@value[0] ?: ""

		if(sRights != "") {
		   Boolean found = false
		   List arr = (sRights ?: "").split(",")

		   // grep with a String filter matches only equal elements, so the right "adm" does not
		   // match the value "admin".
		   rechte.each { recht ->
		      if(arr.grep(recht)) {
		        found = true
		      }
		   }

		      // The value returned here and below is the result of List.add (true), not HTML.
		      if(found) return otherEntries.add([ path: p.path	        // pathname which will used in link
						 ,text: p.text          // text of link
						 ,title: p.title        // span title if hovering over link
						 ,cgiparameter: p.cgiparameter  // list of additional cgi parameters to send
                                                 ,url: p.url		// http ref to be used in the link
                                                 ,target: p.target      // target of the link
                                                 ,display: sDisplay
                                                 ])
		      return null
		}

		return otherEntries.add([ path: p.path	// pathname which will used in link
				 ,text: p.text    // text of link
				 ,title: p.title        // span title if hovering over link
				 ,cgiparameter: p.cgiparameter  // list of additional cgi parameters to send
                                 ,url: p.url		// http ref to be used in the link
                                 ,target: p.target      // target of the link
                                 ,display: sDisplay
                                 ])
 		}

 /**
  * Picks the server element whose name attribute equals the Server field; injectLink,
  * buildFilePath, defaultStylesheet and defaultLogo read their settings from it.
  */
 def getServerobject = {
     xml.config.server.find { it.@name == this.Server }
 }

 /**
  * Strips the last "/word" segment: "/a/b" gives "/a", and "/a" gives "", which is lifted to "/".
  * A last segment with non-word characters, such as "/a/b-c", is left unchanged.
  */
 def getPrevPath = { path ->
     String Path = path
     Path = (Path =~ '/\\w+$').replaceFirst('')  // delete last part of path
     if(Path == "") Path = '/'                    // minimum path is '/'
     return Path
 }

 /**
  * Turns a link map into HTML. The URL is p.url when given, else the server's entrypoint with
  * ?path=; each cgiparameter is appended as "&param". For example, entrypoint "index.groovy", path
  * "/a" and cgiparameter ["x=1"] give "index.groovy?path=/a&x=1".
  */
 def injectLink  = { p ->
 	String sPath    = p.path
 	String sText    = p.text ?: ""
	String sTitle   = p.title ?: ""
	String sTemplate = p.template
	String sTagid   = p.tagid ?: ""
        String sDisplay = p.display ?: "yes"
	String sEntryPoint = getServerobject().entrypoint[0].@value
        String sTarget = ""
        String sUrl = ""

      if(p.url != null) {
        sUrl = p.get("url")
      }
      else sUrl = "${sEntryPoint}?path=${sPath}"

      if(p.cgiparameter != null) {
        p.cgiparameter.each { cgiparam ->
          sUrl += "&${cgiparam}"
        }
      }
      if(p.target != null) sTarget = "target=\"${p.target}\" "

        switch( sDisplay ) {

        // Only the first <text/>, <url/>, <title/> and <target/> are filled, but every <tagid/>.
        case "yes":
		sTemplate= sTemplate.replaceFirst(/\<text\/\>/, sText)
		sTemplate= sTemplate.replaceFirst(/\<url\/\>/,  sUrl)
		sTemplate= sTemplate.replaceFirst(/\<title\/\>/,sTitle)
		sTemplate= sTemplate.replaceFirst(/\<target\/\>/,sTarget)
                sTemplate= sTemplate.replaceAll(/\<tagid\/\>/,sTagid)
        	break

        case "no":
                sTemplate = ""
                break

        case "disabled":
                // Ignores the template and the URL, showing only the text in a non-clickable span.
                sTemplate = "<span class=\"disabled-link\" title=\"Diese Funktion ist im Augenblick nicht verf&uuml;gbar\">${sText}</span>"
                break

        default:
                throw new Exception("Eine bislang unbekannte Display Option '${sDisplay}' stellt sich vor")
        }

	return "${sTemplate}\n"

 }

 /**
    * Liefert den Eintrag in mframe zum uebergebenem pathname zurueck.
    * Falls der Eintrag nicht existiert, wird null zurueckgeliefert.
    */
 def myEntry = { path ->
 	def entry = null

	try {
            // Yields a list of all entries with this path, not a single node, so callers index
            // into it.
            entry = xml.menu[0].entries[0].findAll{ it.@path == path }
	} catch(Exception e) {
            entry = null
	}

	return (entry == null || entry.size() == 0) ? null : entry
 }

 /**
  * Only direct children match. For path "/admin" the pattern is ^/admin/\w+$, so "/admin/users" is
  * listed but "/admin/users/edit" is not. "/" becomes "", so top-level entries match. The path
  * goes into the regex unescaped.
  */
 def getLinkbar = { path, rightslist ->
	String s  = path.equals("/") ? "" : path
	String bar = ""

	Integer tagid = 0
	String sLinkbarDelimeter = xml.menu[0].linkbar[0].delimeter[0].@value
	String sLinkbarTemplate  = xml.menu[0].linkbar[0].template[0].text()

        def entries = xml.menu[0].entries[0].findAll{ it.@path =~ "^" + s + "/\\w+\$" }
        entries.each { it ->
             // Link is display = no ?
             String sDisplay = it.display[0]?.@value
             String sRights  = (it.rights?.@value == null) ? "" : it.rights?.@value[0]
                          // An entry with a rights attribute is hidden unless some right in
                          // rightslist equals one of its comma-separated values; entries without
                          // the attribute are shown to everyone.
                          if(it.rights?.@value) {
                            List g = sRights.split(",")
                            Boolean found = false
                            rightslist.each { rr ->
                               def i = g.grep(rr)
                               if(i) {
                                   found=true
                               }
                            }
                            if(! found) sDisplay = "no"
                          }

                switch( sDisplay ?: "yes" ) {

                case "yes":
                def barstack =  [ path: it.@path
                            ,text: (it.text[0] == null) ? "" : it.text[0].@value
                            ,title: (it.title[0] == null) ? "" : it.title[0].@value
                            ,controller: (it.controller[0] == null) ? "" : it.controller[0].@path
                            ,template: sLinkbarTemplate
                            ]
			bar += injectLink(barstack)
		break

		case "no":
		break

		case "disabled":
                // A disabled entry contributes its plain text, prepended with no link or
                // delimiter.
                bar = ((it.text[0] == null) ? "" : it.text[0].@value ) + bar
		break

		default:
                throw new Exception("Eine bislang unbekante Displayoption '${sDisplay}' stellt sich vor.")

                }
	}
        otherEntries.each { it ->

            def barstack =  [ path:     it.path
                        ,text:      it.text
                        ,title:     it.title
                        ,url:       it.url
                        ,cgiparameter: it.cgiparameter
                        ,target:    it.target
                        ,template:  sLinkbarTemplate
                        ,tagid:     it.tagid ?: "${tagid++}"
                        ,display:   it.display
                        ]
                  // Extra entries follow the mframe entries without a further rights check. Each
                  // one lacking its own tagid gets the next counter value in order: "0", "1", and
                  // so on.
                  bar += injectLink(barstack)

        }
	return bar
 }

 /**
  * Builds the breadcrumb by looking up the exact path, then its parent, until nothing is left,
  * prepending each link so the top level comes first. For "/a/b": "/a/b" gives L(b); "/a" gives
  * L(a)+delimiter+L(b); stripping "/a" leaves "", and the loop ends, so a "/" entry is never
  * included.
  */
 def getBacklinkbar = { path, rightslist ->
	String s  = path
	String bar      = ""

	if (s == '/') { return "" }
	String sLinkbarDelimeter = xml.menu[0].backlink[0].delimeter[0].@value
	String sLinkbarTemplate  = xml.menu[0].backlink[0].template[0].text()

	while( s.size() > 0) {
		def entries = xml.menu[0].entries[0].findAll{ it.@path.equals(s) }
                entries.each { it ->
                        // Link is display = no ?
                        String sDisplay = it.display[0]?.@value
                        String sRights = (it.rights?.@value == null) ? "" : it.rights?.@value[0]
                          if(it.rights?.@value) {
                           List g = sRights.split(",")
                            Boolean found = false
                            rightslist.each { rr ->
                               def i = g.grep(rr)
                               if(i) {
                                   found=true
                               }
                            }
                            if(! found) sDisplay = "no"
                        }
			switch( sDisplay ?: "yes" ) {

                	case "yes":

				// The delimiter goes only between links, never before the first one added.
				if(bar.size() > 0) {bar = sLinkbarDelimeter + bar}
                 		def barstack = [ path: it.@path		// path-value of the link
                                        ,text: (it.text[0] == null) ? "" : it.text[0].@value
                                        ,title: (it.title[0] == null) ? "" : it.title[0].@value
                                        ,controller: (it.controller[0] == null) ? "" : it.controller[0].@path
                                        ,template: sLinkbarTemplate
					]
				bar = injectLink(barstack) + bar
			break

                	case "no":
			break

                	case "disabled":
				// A disabled entry's text is appended at the end, without a delimiter.
				bar = bar + ((it.text[0] == null) ? "" : it.text[0].@value )
			break

                	default:
                		throw new Exception("Eine bislang unbekante Displayoption '${sDisplay}' stellt sich vor.")

			}
  		}
		String prevPath = s
		s = (s =~ '/\\w+$').replaceFirst('')   // delete last part of path
		// Ends the loop when the regex strips nothing, as for a last segment with non-word
		// characters; without this the loop would never end.
		if(s == prevPath) s = ""               // nothing left to strip

	}

	return bar

 }

 def defaultTemplate = {
 	return xml.templates[0].default_menu[0].text()
 }

 def defaultBacklinkTemplate  = {
 	try {
	    // Any failure reading the template, such as a missing default_backlinkbar element, is
	    // rethrown with a readable message.
	    return xml.templates[0].default_backlinkbar[0].text()
 	}
	catch (Exception ex) {
		throw new Exception( "Kann Backlingbar nicht bilden, vermutlich wurde im mframe.xml default_backlinkbar nicht definiert")
	}
 }

 def defaultLinkTemplate  = {
 	try {
	    return xml.templates[0].default_linkbar[0].text()
	} catch (Exception ex) {
		throw new Exception( "Kann Linkbar nicht bilden, vermutlich wurde im mframe.xml default_linkbar nicht definiert")
	}
 }

 def defaultStylesheet = {
    return getServerobject().defaultstylesheet.@href
 }


 def defaultLogo = {
     return getServerobject().logo.@small
 }

 def buildFilePath = { filepath ->
	String mFilePath = ""
	String sMvcEntrypoint = getServerobject().mvcentrypoint[0]?.@value

	switch ( filepath ) {
		case ~ /^file:[\/]{2}.*$/:
			mFilePath = (filepath =~ /^file:[\/]{2}/).replaceFirst("")
		break

		case ~ /^template:[\/]{2}.*$/:
                        String templateFilePath = getServerobject().templateroot.@path[0] ?: "${approot}WEB-INF/"

			mFilePath = (filepath =~ /^template:[\/]{2}/).replaceFirst("")
			mFilePath = templateFilePath  + "/" + mFilePath
		break

		case ~ /^entrypoint:[\/]{2}.*$/:
			mFilePath = (filepath =~ /^entrypoint:[\/]{2}/).replaceFirst("")
			mFilePath = "${approot}WEB-INF/classes/${sMvcEntrypoint}/${mFilePath}"
		break

		// relative to the current controller path, unless the rest starts with "/"
		case ~ /^path:[\/]{2}.*$/:
			mFilePath = (filepath =~ /^path:[\/]{2}/).replaceFirst("")

				     if (mFilePath =~ /^[\/].*$/) {
					mFilePath = "${approot}WEB-INF/classes/${sMvcEntrypoint}/${mFilePath}"
				 }  else {
					mFilePath = "${approot}WEB-INF/classes/${sMvcEntrypoint}/${path}/${mFilePath}"
				 }
		break

		case ~ /^[\/].*$/:
			mFilePath = "${approot}WEB-INF/classes/${filepath}"
		break

		default:
			 mFilePath = "${approot}WEB-INF/classes/${sMvcEntrypoint}/${filepath}"

	}

	mFilePath = (mFilePath =~ '\\$\\{root\\}').replaceFirst(java.util.regex.Matcher.quoteReplacement(approot))
	mFilePath = (mFilePath =~ '//').replaceAll("/")
	mFilePath = (mFilePath =~ '[\\\\]').replaceAll("/")
	return mFilePath

 }

 /**
  * Records the resolved path in lastControllerFileName even when the file is missing. It returns
  * "" both for a missing file and for a read error, so callers cannot tell either apart from an
  * empty file.
  */
 def readControllerfile = { filepath ->

	String filePath = buildFilePath(filepath)
	def f = null

	lastControllerFileName = filePath

 	logger.info ("get Controllerfile: '${filePath}'")

 	f =  new File(filePath)
 	if (! f.exists() ) {
 		return ""
 	}
 	try {
 		return f.text
 	} catch (Exception e) {
 		return ""
 	}

 }

 /**
  * Renders the full menu template. A null path falls back to the configured start path. A
  * backlinkpath request parameter replaces the breadcrumb, while the link bar still follows the
  * path. Only the first <linkbar/> and <backlinkbar/> in the template are filled.
  */
 def menu = { path, rightslist ->
	String thePath = (path == null) ? xml.menu[0].config[0].start[0].@path : path

	String sBacklinkbar = getBacklinkbar(thePath, rightslist)
	if(request.getParameter("backlinkpath") != null) {
		sBacklinkbar = getBacklinkbar(request.getParameter("backlinkpath"), rightslist)
	}

	String sLinkbar = getLinkbar(thePath, rightslist)

	String sTemplate = defaultTemplate()

	sTemplate = sTemplate.replaceFirst(/\<linkbar\/>/, sLinkbar)

	sTemplate = sTemplate.replaceFirst(/\<backlinkbar\/>/, sBacklinkbar)

 	return sTemplate

 }


 /**
  * Works like menu but returns a single bar in its own template, chosen by mode "linkbar" or
  * "backlinkbar". Both bars are built before the mode is checked, and any other mode throws.
  */
 def getMenubar = { mode, path, rightslist ->

	String thePath = (path == null) ? xml.menu[0].config[0].start[0].@path : path

	String sBacklinkbar = getBacklinkbar(thePath, rightslist)
	if(request.getParameter("backlinkpath") != null) {
	        sBacklinkbar = getBacklinkbar(request.getParameter("backlinkpath"), rightslist)
	}

	String sLinkbar = getLinkbar(thePath, rightslist)

  	if(mode == "linkbar"){
       String sTemplate = defaultLinkTemplate()
       sTemplate = sTemplate.replaceFirst(/\<linkbar\/>/, sLinkbar)
       return(sTemplate)
  	}
  	else if(mode == "backlinkbar") {
      String sTemplate = defaultBacklinkTemplate()
      sTemplate = sTemplate.replaceFirst(/\<backlinkbar\/>/, sBacklinkbar)
      return(sTemplate)
  	}
	 throw new Exception("getMenubar:: ein bislangl unbekannter mode ${mode} stellt sich vor")

 }

}
