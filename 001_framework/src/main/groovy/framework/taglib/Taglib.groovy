package framework.taglib

class Taglib {
    def request
    def db

    def getYON = {name ->
        return """
      <select name="${name}">
       <option value="1">Ja</option>
       <option value="0">Nein</option>
      </select>
      """
    }

    def getLOVKlassen = {param ->
        if (param==null) param = [:]
        assert param.db != null : "Taglib-Tag getLOVKlasse muss Parameter db haben"
        String selected = param.get('selected', null)
        String selstr   = ""
        String select   = '<select name="lovClass">\n'
        param.db.dbh.eachRow("select * from lov where lovClass = 'class' order by lovClass") { row ->
            if (selected != null) {
                if (row.LOVKEY == selected) {
                    selstr = ' selected="selected" '
                }
                else {
                    selstr = ""
                }
            }
            select += """<option value="${row.LOVKEY}" ${selstr} >${row.LOVKEY}</option>\n"""
        }
        select += "</select>"
        return select
    }

    def cgiparam = { param ->
        assert param.name != null : "name des CGI parameters fehlt"
        String nvlValue = null
        if (param.nvl)    nvlValue = param.nvl
        if (param.isnull) nvlValue = param.isnull
        String fromCharsetValue = param.fromCharset?:fromCharset
        String toCharsetValue   = param.toCharset?:toCharset

        if (request != null) {
            String retval = request.getParameter(param.name)
            if (retval == null) {
                retval = ""
                if (nvlValue) retval = nvlValue
            }
            try {
                retval = java.net.URLDecoder.decode(retval,formAceptCharset)
            }
            catch (Exception e) {
                // nicht dekodierbare Werte bleiben unveraendert
            }
            if ( (fromCharsetValue!=''&&toCharsetValue!='') )
                retval = convertCharset(msg:retval,fromCharset:fromCharsetValue,toCharset:toCharsetValue)
            return retval
        }
        throw new Exception ("Taglib: request Option nicht vorhanden: Parameter:"+param.name)
    }

    /**
    * erzeugt eine selectbox; parameter fromcgi: der Parameter selected wird aus dem Request geholt
    */
    def selectbox =  {param ->
        if (param==null) param = [:]  // gebe TAGs niemals null zurueck
        String selected = param.selected

        String classAttr = param.get('class','') != ''?" class=\"${param.get('class','')}\" ":""
        if (param.fromcgi) {
            selected = request.getParameter(param.name)
            if (selected == null) selected = param.selected
        }
        String disabled = param.disabled? " disabled ": ""
        String style = param.style==null?"":" style=\"${param.style}\" "
        String tagid = param.get('tagid','')
        if (tagid != '') tagid = " id=\"${tagid}\" "
        String tag   = "<select ${classAttr} name=\"${param.name}\" ${disabled} ${tagid} ${style}>"
        if (param.addempty!=null) {
            String empty = param.addempty
            List opt = empty.split(':')
            tag += """<option value="${opt[1]?:''}">${opt[0]}</option>\n"""
        }

        if (param.addtop) {
            String selectedstr = null
            param.addtop.each {key,value ->
                if (key == selected.toString()) {
                    selectedstr = ' selected="selected" '
                }
                else {
                    selectedstr = ''
                }
                tag += """<option value="${key?:''}"$selectedstr>${value?:''}</option>\n"""
            }
        }
        if (param.datasource==null) {
            param.dbh.eachRow(param.sql) { row ->
                String select = ""
                try {
                    if (row.KEY.toString() == selected.toString()) {
                        select = ' selected="selected" '
                    }
                }
                catch (Exception e) {
                    throw new Exception ("selectbox: Umwandlungsfehler bei selected: (${e.message}) value"+selected)
                }
                if ((param.exclude==null)||(!param.exclude.grep(row.KEY)))
                    tag += """<option ${classAttr} value="$row.KEY"$select>$row.VALUE</option>\n"""
            }
        }
        else {
            List list =[]
            param.datasource.each { value ->
                if (value[0]=='<optgroup>') {
                    list<<"""<optgroup label="${value[1]}">"""
                }
                else {
                    if (value[0]=='</optgroup>') {
                        list<<'</optgroup>'
                    }
                    else {
                        String select = ""
                        String title = ""
                        if (value[3]!=null) title = "title=\"${value[3]}\" "
                        try {
                            if (value[2])
                                select = ' selected="selected" '
                        }
                        catch (Exception e) {
                            throw new Exception ("selectbox: Umwandlungsfehler bei selected: (${e.message}) value"+selected)
                        }
                        String text = value[1]
                        if (param.get('truncate',0)>0) {
                            text=text.padRight(param.truncate)[0..param.truncate-1]
                        }
                        if ((param.exclude==null)||(!param.exclude.grep(value[0])))
                            list<<"""<option $title $classAttr value="${value[0]}"${select}>${text}</option>"""
                    }
                }
            }
            tag += list.join("\n")
        }
        if (param.addbottom) {
            String selectedstr = ''
            param.addbottom.each {key,value ->
                if (key == selected.toString()) {
                    selectedstr = ' selected="selected" '
                }
                else {
                    selectedstr = ''
                }
                tag += """<option value="${key?:''}"$selectedstr>${value?:''}</option>\n"""
            }
        }
        tag += """</select>\n"""
        if (param.get('prompt','') != '') {
            tag = """<tr><th class="msk">${param.prompt}</th><td>$tag</td></tr>"""
        }
        return tag
    }

    def promptinput = {param ->
        if (param==null) param = [:]  // gebe TAGs niemals null zurueck
        String size        = param.get('size','32')
        String name        = param.get('name','ITEM')
        String maxlength   = param.get('maxlength','255')
        String type        = param.get('type','text')
        String cols        = param.get('cols','64')
        String rows        = param.get('rows','4')
        String disabled    = param.get('disabled',false)
        String nvl         = param.get('nvl',null)
        String prompt      = param.get('prompt','Eingabe')
        String value       = param.get('value',null)
        Boolean fromcgi     = param.get('fromcgi',Boolean.TRUE)
        Boolean noHTML      = param.get('nohtml',Boolean.FALSE)
        Boolean noTR        = param.get('notr',Boolean.FALSE)
        String valueclass  = param.get('valueclass','grid')
        String promptclass = param.get('promptclass','msk')
        String popuphelp   = param.get('popuphelp','')
        String promptpopup = param.get('promptpopup','')
        String checked     = param.get('checked','')
        String tagid       = param.get('tagid','')
        String style       = param.style==null?"":" style=\"${param.style}\" "

        List errorfields = param.get('errorfields',cgiparam(name:"errorfields",nvl:"").split(','))
        String cgiValue = null
        Boolean cgiFound = Boolean.FALSE

        Boolean hasError = Boolean.FALSE
        if (popuphelp != '') popuphelp   = """ title = "$popuphelp" """
        if (promptpopup != '') promptpopup = """ title = "$promptpopup" """
        if (tagid != '') tagid = " id=\"${tagid}\" "
        if (this.errorfields != null) errorfields = this.errorfields
        if (errorfields.grep(name)) hasError = Boolean.TRUE

        if (fromcgi) {
            cgiValue = request.getParameter(name)
            if (cgiValue != null) {
                cgiFound = Boolean.TRUE
                cgiValue = escapeHtml(cgiValue)
            }
        }
        if ((cgiFound == false) && (value!=null)) cgiValue = value
        if (cgiValue == null) cgiValue = nvl?:""

        String input="ungueltiger type: ${type}"
        String disabledstr = param.disabled? " disabled ": ""
        String checkedstr  = ''
        switch(type) {
            case "text":
                input = """<input type="text" name="${name}" $tagid $popuphelp size="$size" maxlength="$maxlength" value="$cgiValue" $disabledstr ${style}>"""
                break

            case "textarea":
                input = """<textarea cols="$cols" $popuphelp $tagid rows ="$rows" name="$name" maxlength="$maxlength" $disabledstr${style}>$cgiValue</textarea>"""
                break

            case "display":
                input = """${cgiValue}"""
                break

            case "hidden":
                input = """<input type="hidden" name="$name" $tagid value="$cgiValue" >"""
                return input

            case "displayandhidden":
                input = """${cgiValue} <input type="hidden" name="$name" $tagid $popuphelp value="$cgiValue"> """
                break

            case "checkbox":
                if (cgiValue == checked) checkedstr = ' checked '
                input = """<input $disabledstr type="checkbox" $tagid $checkedstr name="$name"> <span $promptpopup class="$valueclass">${prompt}</span>"""
                prompt = ''
                break

            case "select":
                param.prompt = null
                if (fromcgi) param['fromcgi'] = Boolean.TRUE
                input = selectbox(param)
                break
        }
        valueclass  = hasError?"msk-error" : promptclass

        // ausgeben des rueckgabestrings
        if (noHTML) return """<span $promptpopup class="$valueclass">${prompt}</span>${input}"""
        if (noTR) return """<th $promptpopup class="$valueclass">${prompt}</th><td>$input</td>"""
        return """<tr><th $promptpopup class="$valueclass">${prompt}</th><td>$input</td></tr>"""
    }

    def getHiddenfieldsFromCGI = {param ->
        String retval = ''
        if (param instanceof Map) {
            param.fields.each {fieldname ->
                retval += """<input type="hidden" value="${escapeHtml(cgiparam(name:fieldname,nvl:""))}" name="${fieldname}" >"""
            }
        }
        else {
            retval += """<input type="hidden" value="${escapeHtml(cgiparam(name:param,nvl:""))}" name="${param}" >"""
        }
        return retval
    }

    /**
     liefert den Pfad des Icons zurueck, bei Angabe von href einen Link mit dem Icon: Parameter:
       name: name des Iconfiles
       title: bezeichnung
    */
    def getIcon = {param ->
        if (param==null) param = [:]  // gebe TAGs niemals null zurueck
        String imagepath = "./images/skin/"
        String src = imagepath +param.get('name','**unkown**')
        String name = param.get('hrefname',null)
        String id = param.get('id',null)
        String title = param.get('title','')
        String target = param.get('target','')

        if (title != null) title = " title=\"$title\" "
        if (name != null) name = " name=\"$name\" "
        if (target != '') target = " target=\"$target\" "
        if (id != null) id = " id=\"$id\" "
        if (param.href==null) return src

        String img = '<a href="'+param.get('href','')+'"'+(name?:'')+(id?:'')+target+'><img src="'+src+'"'+title+' border="0"></a>'
        return img
    }

    // listwidget: Blaetterleiste (erste, vorherige, Seitenauswahl, naechste, letzte Seite)
    // und optional ein Filterformular; pageno beginnt bei 1
    def listwidget = { param ->
        assert param.table != null : "listwidget: Option table muss angegeben sein"
        if (param==null) param = [:]  // gebe TAGs niemals null zurueck

        String widget=\
            """<table style="border:0;border-spacing:0;margin:0;" cellspacing="0" cellpadding="0"><tr>"""
        List rows=[]
        String where = param.get('where',' (1=1) ')
        Integer pagesize = param.get('pagesize',16)
        if (param.get('db',null) != null) db = param.get('db',null)
        String sql = "select count(*) as RECORDS from "+param.table+" where "+where
        def cntRec = db.dbh.firstRow(sql)

        Integer pages = 0
        if (db.productName in 'PostgreSQL') {
            pages = ((cntRec.records-1)/pagesize) as Integer
        }
        else {
            pages = ((cntRec.RECORDS-1)/pagesize) as Integer
        }
        if (pages<1) {
            pages = 1
        }
        else {
            pages++
        }
        rows.add("""<td>"""+
                """<form name="first" action="start.groovy" method="${httpMethod}" accept-charset="${formAceptCharset}">"""+
                getHiddenfieldsFromCGI(fields:StandardCGIParameter)+
                """<input type="hidden" name="pageno" value="1">"""+
                """<input type="submit" value="|&lt;" title="Spring zur ersten Seite">"""+
                """</form>"""+
                """</td>"""+
                "\n")
        Integer prevpageno = cgiparam(name:'pageno',nvl:"0").toInteger()
        if ((--prevpageno)<1) prevpageno = 1
        rows.add("""<td><nobr>"""+
                """<form name="prev" action="start.groovy" method="${httpMethod}" accept-charset="${formAceptCharset}">"""+
                getHiddenfieldsFromCGI(fields:StandardCGIParameter)+
                """<input type="hidden" name="pageno" value="$prevpageno">"""+
                """<input type="submit" value="&lt;" title="Seite zur&uuml;ckble&auml;ttern">"""+
                """</form>"""+
                """</nobr></td>"""+
                "\n")

        rows.add("""<td><nobr><form name="paginate" action="start.groovy" method="${httpMethod}" accept-charset="${formAceptCharset}">""")
        rows.add( getHiddenfieldsFromCGI(fields:StandardCGIParameter))

        String selectFelder  ="<select name=\"pageno\" title=\"Seitenauswahl (* zeigt alle ${cntRec[0]} Datens&auml;tze an)\">"
        Integer selectCount  = 0
        List selectList = []
        pages.times {pageno ->
            selectCount++
            String selectedStr = ''
            if (cgiparam(name:"pageno",nvl:0) == "${pageno+1}") selectedStr = ' selected '
            selectList.add("""<option value="${pageno+1}"$selectedStr>${pageno +1}</option>""")
        }
        switch (selectCount) {
            case 0:
                selectList.add("""<option value="1">1</option>""")
                break

            case 1:
                break

            default:
                selectList.add("""<option value="0">*</option>""")
        }
        selectList.add("</select>")
        selectFelder += selectList.join()
        rows.add(selectFelder)

        rows.add("""<input type="submit" value="go" title="Springt zur angegebenen Seite">""")
        rows.add( """</form></nobr></td>\n""")

        Integer nextpageno = cgiparam(name:'pageno',nvl:"1").toInteger()
        if ((++nextpageno)>pages) nextpageno = pages
        rows.add("""<td>"""+
                """<form name="next" method="${httpMethod}" action="start.groovy" accept-charset="${formAceptCharset}">"""+
                getHiddenfieldsFromCGI(fields:StandardCGIParameter)+
                """<input type="hidden" name="pageno" value="$nextpageno">"""+
                """<input type="submit" value="&gt;" title="Seite vorbl&auml;ttern">"""+
                """</form></td>"""+
                "\n")

        rows.add("""<td>"""+
                """<form name="last" method="${httpMethod}" action="start.groovy" accept-charset="${formAceptCharset}">"""+
                getHiddenfieldsFromCGI(fields:StandardCGIParameter)+
                """<input type="hidden" name="pageno" value="$pages">"""+
                """<input type="submit" value="&gt;|" title="Letzte Seite">"""+
                """</form></td>"""+
                "\n")
        if (param.get('filterwidget',Boolean.TRUE)) {
            String filtertext = param.get('filtertext','')
            String wert = param.get('filter','')
            rows.add("""<td>"""+
                    """<form name="filter" method="${httpMethod}" action="start.groovy" accept-charset="${formAceptCharset}">"""+
                    getHiddenfieldsFromCGI(fields:["path","controller"])+
                    """<input type="hidden" name="pageno" value="1">"""+
                    """<input type="text" name="filter" value="$wert" title="Filterbegriff eingeben">"""+
                    """<input type="submit" value="filtern" title="Filtervorgang starten">$filtertext</form></td>"""+
                    '\n')
        }
        rows.add("</tr></form></table>\n")
        widget += rows.join()
        return widget
    }

    /**
     listheader: erzeugt eine headerzeile in abhaengigkeit, von der uebergebenen Liste
    */
    def listheader = { param ->
        if (param==null) param = [:]  // gebe TAGs niemals null zurueck
        String row ="<tr>"
        String cssclass = "listheader"
        if (param.get('class','') != '') cssclass = param.class
        param.th.each {entry ->
            String str
            String title = ''
            if (entry instanceof List) {
                str = entry[0]
                title = entry[1]?:''
            }
            else {
                str = entry
            }
            String popuphelp = ''
            if (title  != '')   popuphelp   = "title=\"$title\" "
            row += "<th $popuphelp class=\"$cssclass\">$str</th>"
        }
        row += "</tr>"
        return row
    }

    /**
     listrow: erzeugt eine datenzeile aufbauend auf den die uebergebenen Daten
    */
    def listrow = { param ->
        if (param==null) param = [:]  // gebe TAGs niemals null zurueck
        String cssclass = param.get('class','')
        String bg = ""
        if ((zz++)%2==0)
            bg = "background-color:#EFEFEF"
        else
            bg = "background-color:#FFFFFF"
        String bgcolor = ""
        String row=""
        if (param.get('tr',true)) row="\n<tr>\n"

        Integer cnt = 0
        List rows=[]
        param.td.each {entry ->
            cnt++
            String str = entry
            String title = ''
            if (entry instanceof List) {
                str = entry[0]
                title = entry[1]?:''
                if (entry[2] != null) {
                    cssclass = entry[2]
                }
                if (entry[3] != null) {
                    bgcolor = " style=\"${entry[3]}\" "
                }

            }
            if (title  != '')   title = "title=\"$title\""
            if (str==null)      str   = ""
            String lastcol=''
            if ((cnt   == param.td.size())&&(param.get('expandlastcol',true)))
                lastcol='width="99%"'
            rows.add( """   <td class="$cssclass" style="${bg}" ${lastcol}><nobr><span $title $bgcolor>$str</span></nobr></td>\n""")
        }
        row +=rows.join()
        if (param.tr) row +="</tr>\n"
        return row
    }

    /**
     erzeugt einen auswahlbutton
    */
    def actionbutton = { param ->
        if (param==null) param = [:]  // gebe TAGs niemals null zurueck
        String button = ""
        Boolean erzeugen = isWritable()
        if (!erzeugen) return ''
        String css_class = param.class?:"msk-actionbutton"
        button =
                """
           <input type="submit" name="submitbutton" title="${param.get('title','Auswahlschaltfl&auml;che')}" class="$css_class" onClick="this.value='${param.value?:''}';${param.onclick?:''}"  value="${param.text?:''}"/>
         """
        return button
    }

    def addnew_save_action = {
        def hiddenAction = ''

        switch (cgiparam(name:'action',nvl:"")) {
            case 'edit' :
                hiddenAction = '<input type="hidden" name="action"     value="save">'
                break

            case 'new' :
                hiddenAction = '<input type="hidden" name="action"     value="newadd">'
                break
        }
        return hiddenAction
    }

    /**
     ist die action 'new', entfaellt der Loeschbutton
    */
    def getSaveAndDeleteButton = {
        String result = actionbutton(name:"submitbutton", value:"save",icon:'database_save.png',text:"speichern",title:'Speichern der Angaben')
        if (cgiparam(name:"action",nvl:"") != 'new') {
            result += actionbutton(name:"submitbutton", value:"delete",icon:'database_delete.png', text:"l&ouml;schen", onclick:"if (!confirm('wirklich l&ouml;schen?')) return false",title:'l&ouml;schen des Eintrags')
        }
        return result
    }
    /**
     ist die action 'new', entfaellt der Loeschbutton
    */
    def getSaveEditAndDeleteButton = {
        String result = actionbutton(name:"submitbutton", value:"save-edit",icon:'database_save.png',text:"speichern",title:'Speichern und wider anzeigen der Angaben')
        if (cgiparam(name:"action",nvl:"") != 'new') {
            result += actionbutton(name:"submitbutton", value:"delete",icon:'database_delete.png', text:"l&ouml;schen", onclick:"if (!confirm('wirklich l&ouml;schen?')) return false",title:'l&ouml;schen des Eintrags')
        }
        return result
    }
    def getSaveButton = {
        return  actionbutton(name:"submitbutton", value:"save", icon:'database_save.png', text:"speichern")
    }

    def getNewButton = {
        return actionbutton(name:"submitbutton", value:"new",icon:'database_save.png', text:"neu")
    }

   String convertCharset (Map param) {
        if (!param) param =[:]
        String msg = param.msg?:''
        String fromCharset= param.fromCharset?:'UTF-8'
        String toCharset  = param.toCharset?:'ISO-8859-15'

        return new String((msg?:'').getBytes(fromCharset),toCharset)
    }

    static public final def FORM_ACCEPT_CHARSET_UTF_8 = "UTF-8"
    static public final def FORM_ACCEPT_CHARSET_ISO_8859_1 = "ISO-8859-1"
    static public final def FORM_ACCEPT_CHARSET_WINDOWS1252_ISO_8859_1 = "Windows-1252 ISO-8859-1"

    static public final def HTTP_METHOD_GET  = "GET"
    static public final def HTTP_METHOD_POST = "POST"

    String form(Map param) {
        if (param == null) param = [:]
        String formname = param.get('name')?:"edit"
        return """<form name="${formname}" method="${httpMethod}" action="start.groovy" accept-charset="${formAceptCharset}"> """
    }

    String endform() {
        return '</form>'
    }

    String hidden(Map param) {
        if (param == null) param = [:]
        assert param["name"] != null  : 'Taglib::hidden: Die Option "name" fehlt'
        assert param["value"] != null : 'Taglib::hidden: Die Option "value" fehlt'

        return """<input type="hidden" name="${param.name}" value="${param.value}"> """
    }

    String table(Map param) {
        if (param == null) param = [:]
        return """<table name="${param.get('name','grid')}" id="${param.get('name','grid')}" cellpadding="${param.get('cellpadding','1px')}" cellspacing="${param.get('cellspacing','1px')}" width="${param.get('width','100%')}">"""
    }

    String endtable() {
        return "</table>"
    }

    Boolean isWritable() {
        if (request==null) return Boolean.TRUE
        Boolean writable = Boolean.FALSE
        Boolean rwRechteGefunden = Boolean.FALSE
        List rechte = request.getSession().getAttribute('rechte')?:[]
        writable = Boolean.FALSE
        rechte.each {recht ->
            List rwList = recht.toString().split(':')
            String rw = (rwList.size()==2)?rwList[1]:'rw'
            if (rw != '') {
                rwRechteGefunden = Boolean.TRUE
                if (rw =~ 'w') {
                    writable = Boolean.TRUE
                    return
                }
            }
            if (!rwRechteGefunden) {
                writable = Boolean.TRUE
                return Boolean.TRUE

            }
        }
        return writable
    }


    String setFocusTo(String fieldname) {
        return """
        <script type="text/javascript">
         document.getElementsByName('${fieldname}')[0].focus()
        </script>
        """
    }

    String getMessage(Map param) {
        if (param == null) param = [:]
        return param.text
    }

    // Standards: fuer den CGI Parameter nachfolgende Parameter nicht veraendern
    List StandardCGIParameter = ['path'] // standard CGI Parameter welche beim naechsten Aufruf wieder mit uebergeben werden sollen
    String idFieldName // Feldname des PrimaryKeys aus dem Meta des uebergebenen Domainobjektes

    String httpMethod = HTTP_METHOD_POST
    String fromCharset = ''
    String toCharset   = ''
    String formAceptCharset = FORM_ACCEPT_CHARSET_UTF_8


    static public final def SUBMITBUTTON_SAVE = 'save'
    static final def SUBMITBUTTON_SAVE_IMG    = './images/skin/database_save.png'
    static final def SUBMITBUTTON_SAVE_TEXT   = 'speichern'

    static public final def SUBMITBUTTON_EDIT = 'edit'
    static final def SUBMITBUTTON_EDIT_IMG   = './images/skin/database_save.png'
    static final def SUBMITBUTTON_EDIT_TEXT  = 'speichern'

    static public final def SUBMITBUTTON_DELETE = 'delete'
    static final def SUBMITBUTTON_DELETE_IMG  = './images/skin/database_delete.png'
    static final def SUBMITBUTTON_DELETE_TEXT = 'sichern'

    static public final def SUBMITBUTTON_NEW  = 'new'
    static final def SUBMITBUTTON_NEW_IMG     = './images/skin/database_add.png'
    static final def SUBMITBUTTON_NEW_TEXT    = 'neuanlegen'

    static public final def SUBMITBUTTON_NEWEDIT  = 'newedit'

    static public final def DISPLAY_DISABLED    = 'disabled'
    static public final def DISPLAY_YES         = 'yes'
    static public final def DISPLAY_NO          = 'no'

    static public final def BUTTONORIENTATION_RIGHT      = 'right'
    static public final def BUTTONORIENTATION_LEFT       = 'left'

    Long zz = 1
    List errorfields = null
    String hiddenFields = "\n"

    String gridRowActionbutton(Map param) {
        String button = ''
        String buttonvalue = param.get('value','')
        String buttontitle = param.title?:''
        String buttonicon  = getIcon(name: param.icon)
        String buttonname  = param.buttonname?:param.name
        button =
                """<input type="hidden" value="$buttonvalue" name="submitbutton"><input title="$buttontitle"  style="vertical-align:middle;border:1px solid lightgrey;margin:0;padding:0;" type="image" src="$buttonicon" name="$buttonname">"""
        return button
    }

    String gridSubmitbutton(String action, String submitbutton) {
        String submitbuttonvalue = ''
        String text = ''
        String img = ''
        String title = ''
        String button = ''
        if (!isWritable()) return ''
        if (action != 'grid') return "<!-- FEHLERHAFTE action ${action} -->"
        switch (submitbutton) {
            case SUBMITBUTTON_EDIT:
                text += SUBMITBUTTON_SAVE_TEXT
                submitbuttonvalue += SUBMITBUTTON_SAVE
                img = SUBMITBUTTON_SAVE_IMG
                title = 'speichern'
                break
            case SUBMITBUTTON_DELETE:
                text += SUBMITBUTTON_NEW_TEXT
                submitbuttonvalue += SUBMITBUTTON_NEW
                img = SUBMITBUTTON_NEW_IMG
                title = 'l&ouml;schen'
                break
            case SUBMITBUTTON_SAVE:
                text += SUBMITBUTTON_NEW_TEXT
                submitbuttonvalue += SUBMITBUTTON_NEW
                img = SUBMITBUTTON_NEW_IMG
                title = 'neuanlegen'
                break
            default:
                text += SUBMITBUTTON_NEW_TEXT
                submitbuttonvalue += SUBMITBUTTON_NEW
                img = SUBMITBUTTON_NEW_IMG
                title = 'Speichern neuer Datensatz'
        }
        button = """<input type="hidden" name="submitbutton" value="${submitbuttonvalue}">
      <input type="image" src="${img}" title="${title}" name="submit-${submitbuttonvalue}"> """
        return button
    }

    String getSubmitButton(String value) {
        String icon
        String text
        switch (value) {
            case SUBMITBUTTON_NEW:
                text = 'neu'
                icon = 'database_add.png'
                break
            case SUBMITBUTTON_SAVE:
                text = 'speichern'
                icon = 'database_save.png'
                break
            case SUBMITBUTTON_DELETE:
                text = 'l&ouml;schen'
                icon = 'database_delete.png'
                break
            default:
                throw new Exception("Taglib::getSubmitbButton: Untueltiger Parameter value '${value}'")
        }
        return actionbutton(name: 'submitbutton',value: value,icon: icon, text: text)
    }

    Object getSelectedValue(Map param) {
        if (param == null)  param=[:]
        assert param.name != null : 'taglib::getSelectedValue:    Parameter name nicht uebergeben'
        def retval
        if (cgiparam(name: 'errorfields', nvl: "") != '') {
            retval = cgiparam(name: param.name)
        }
        else {
            retval = param.value
        }
        return retval
    }

    String gridRowButtons(Map param) {
        if (!param) param =[:]
        if ((!param.gridbuttons.grep(SUBMITBUTTON_EDIT))&&(!isWritable())) return ''
        String deleteButtonText = param.get('deletebuttontext','&nbsp;-&nbsp;')
        String editButtonText   = param.get('editbuttontext','&nbsp;*&nbsp;')
        String deleteIcon       = param.get('deleteicon','database_delete.png')
        String editIcon         = param.get('editicon','database_edit.png')
        String extraButtons     = ''
        List gridbuttons = param.get('gridbuttons',[SUBMITBUTTON_DELETE,SUBMITBUTTON_EDIT])

        if (param.get('addbuttons',[]) != null) {
            List addTags = []
            param.addbuttons.each {button ->
                addTags.add("""<form  style="display:inline;margin:0;padding:0" name="add-${idFieldName}-${param.domain.getProperty(idFieldName)}" id="${param.domain.getProperty(idFieldName)}" method="${httpMethod}"  action="start.groovy" accept-charset="${formAceptCharset}"> """)
                addTags.add("""<input type="hidden" name="${idFieldName}" value="${param.domain.getProperty(idFieldName)}">""")
                addTags.add("""<input type="hidden" name="path" value="${escapeHtml(cgiparam(name: 'path', nvl: ""))}">""")
                addTags.add("""<input type="hidden" name="action" value="grid">""")
                addTags.add("${hiddenFields}")

                addTags.add("${gridRowActionbutton(name: 'submitbutton',value: button.action, title: button.title, text: button.name, icon: button.icon, class: "msk-actionbutton-short")}")
                addTags.add("</form>")
                extraButtons = addTags.join()
            }
        }

        if (param.get('actionbuttons',Boolean.TRUE)) {
            List tags = []
            tags.add("<td><nobr>")
            if (gridbuttons.grep(SUBMITBUTTON_DELETE)) {
                tags.add("""<form  style="display:inline;margin:0;padding:0" name="era-${idFieldName}-${param.domain.getProperty(idFieldName)}" id="${param.domain.getProperty(idFieldName)}" method="${httpMethod}"  action="start.groovy" accept-charset="${formAceptCharset}">""")
                tags.add("""<input type="hidden" name="${idFieldName}" value="${param.domain.getProperty(idFieldName)}">""")
                tags.add("""<input type="hidden" name="path" value="${escapeHtml(cgiparam(name: 'path', nvl: ""))}">""")
                tags.add("""<input type="hidden" name="action" value="grid">""")
                tags.add("${hiddenFields}")
                tags.add(gridRowActionbutton(name: 'submitbutton',value: 'delete', title: 'Eintrag l&ouml;schen',buttonname: 'erase',text: deleteButtonText,icon: deleteIcon,class: "msk-actionbutton-short"))
                tags.add("</form>")
            }
            if (gridbuttons.grep(SUBMITBUTTON_EDIT)) {
                tags.add("""<form style="display:inline" name="edit-${idFieldName}-${param.domain.getProperty(idFieldName)}" id="${param.domain.getProperty(idFieldName)}"  method="${httpMethod}" action="start.groovy" accept-charset="${formAceptCharset}"> """)
                tags.add("""<input type="hidden" name="${idFieldName}" value="${param.domain.getProperty(idFieldName)}">""")
                tags.add("""<input type="hidden" name="path" value="${escapeHtml(cgiparam(name: 'path', nvl: ""))}">""")
                tags.add("""<input type="hidden" name="action" value="grid">""")
                tags.add("${hiddenFields}")
                tags.add( gridRowActionbutton(name: 'submitbutton',value: 'edit',title: 'Eintrag bearbeiten',icon: editIcon,text: editButtonText,buttonname: 'edit',class: "msk-actionbutton-short"))
                tags.add("</form>")
            }
            tags.add(extraButtons)
            tags.add("</nobr></td>")
            String retval = tags.join()
            retval = retval.replaceAll('\\>\\s*\\<','><')
            return retval
        }
        return ''
    }

    /**
     liefert eine Tabellenzeile fuer das Grid
    */
    String gridRow(Map param) {
        if (param==null)   param = [:]
        assert param.domain != null : 'taglib:gridRow Parameter domain fehlt'

        def zzValue = zz++
        String tdclass = (zzValue%2==0)?'listcellcolor1':'listcellcolor2'
        idFieldName = param.domain.meta.idfield['domain']
        if (idFieldName == null)
            throw new Exception('taglib:gridRow  In der Domain ist im meta idfield die Option domain nicht vorhanden')
        // Tablezeile
        String retval=''
        retval +="<tr>"

        def orientation = param.buttonorientation?:BUTTONORIENTATION_RIGHT
        if (orientation == BUTTONORIENTATION_LEFT) {
            retval += gridRowButtons(param)
        }
        if (param.values != null) {
            param.values.each {  val ->
                String content = val
                String style = ''
                String title = ''
                if (val instanceof List) {
                    content = val[0]?:''
                    title = val[1]?:''
                    title = (title != '')?""" title="${val[1]}" """:""
                    style = val[2]?:''
                    style = (style != '')?""" style="${val[2]}" """:""
                    content = ((val[3]?:'') != '')?"""<span style="${val[3]}">$content</span>""":content
                }
                retval+="<td class=\"$tdclass\" ${style} ${title}>$content</td>\n"
            }
        }
        // alle Extrafelder aus der Domain => nur bei Domain sinnvoll
        hiddenFields = ''
        if (param.fieldnames != null) {
            param.fieldnames.each {name ->
                try {
                    hiddenFields += "<td class=\"$tdclass\">${param.domain.getProperty(name)?:''}</td>\n"
                }
                catch (Exception e) {
                    throw new Exception ("taglib::gridRow: bei fieldlist wurde eine ungueltiger Feldname uebergeben '${name}'" )
                }
            }
            retval+=hiddenFields
            hiddenFields = ''    // die sichtbaren Zellen gehoeren nicht in die Formulare der Buttons
        }

        if (param.hidden != null) {
            param.hidden.each {name ->
                hiddenFields +=  """               <input type="hidden" name="${name}" value="${param.domain.getProperty(name)}">\n"""
            }
        }

        if (param.addhidden != null) {
            param.addhidden.each {ah_fld ->
                List ahValue = ah_fld.split('=')
                if (ahValue[1]!=null) {
                    hiddenFields += """              <input type="hidden" name="${ahValue[0]}" value="${ahValue[1..ahValue.size()-1].join('=')}">\n"""
                }
            }
        }

        if (orientation == BUTTONORIENTATION_RIGHT) {
            retval += gridRowButtons(param)
        }

        retval+= "</tr>"
        return retval
    }
    /**
    * liefert eine editmaske fuer das grid
    */
    String gridEdit(Map param) {
        if (param==null)   param = [:]
        String retval = ''
        if (param.get('showeditmask')) {
            if (isWritable()) {
                retval = form(name: 'edit') +
                        param.get('editmask').hiddenfields.join('\n') +
                        "<tr><td>" +
                        param.get('editmask').fields.join("</td><td>") +
                        "</td></tr></form>"
                return retval
            }
            else {
                return ''
            }
        }
        else {
            return gridRow(param)
        }
    }

    String formatDecimal(Map param) {
        if (param == null) param = [:]
        if (param.zahl instanceof String) {
            return param.zahl
        }
        String format  = param.format?:'#,##0.00'
        def zahl    = param.zahl?:0.0
        def formatter = new java.text.DecimalFormat(format)
        String retval  = formatter.format(zahl)
        if (param.width) {
            retval = retval.padLeft(param.width)[0..param.width-1]
            if (param.space) {
                retval = retval.replaceAll(/\s/, param.space)
            }
            else {
                retval = retval.replaceAll(/\s/,'&nbsp;')
            }
        }
        return retval
    }

    private static String escapeHtml(Object value) {
        if (value == null) return null
        return value.toString().replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace('"', '&quot;').replace("'", '&#39;')
    }

    String truncate(String value,Integer length) {
        if (value==null) return null
        String trunc = value
        if (trunc.size()>length ) {
            trunc = (trunc?:"-").padRight(length)[0..length-2]+"\t&hellip;"
        }
        return trunc
    }

    String colgroup(Integer cols) {
        String result="<colgroup>"
        result += """<col width="1%">"""*(cols-1)
        result += """<col width="99%"></colgroup>"""
        return result
    }

    String giveAsASCIIDateTime(Object datum) {
        def ft = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.GERMAN)
        try {
            return ft.format(datum)
        }
        catch (Exception e) {
            return null
        }
    }

    String giveAsASCIIDate(Object datum) {
        def ft = new java.text.SimpleDateFormat("yyyy-MM-dd",Locale.GERMAN)
        try {
            return ft.format(datum)
        }
        catch (Exception e) {
            return null
        }
    }
}
