package framework

import framework.database.DAO.helper.DbHelper
import framework.database.Database
import framework.helper.Navigate
import framework.helper.Version
import groovy.sql.Sql
import groovy.text.SimpleTemplateEngine
import MVC.authen.CheckUser

class Work {

  String body=''
  def data=[:]
  String flash=''
  def db
  def request
  def response
  String servername
  String environment
  final static def VERSION = Version.getVERSION()
  String controllersource
  String path
  String APPROOT
  def taglib    // tag-libary bei JSP wird diese gefüllt, bei GSP nicht

  def xmlConfig  // objecte f. Konfiguration mframe.xml
  def navigate // Navigationsobjekt
  def Server
  def stoppuhr
  def info=''
  def addJavascript = { String text-> javascript += text; return javascript }
  def addCss        = { String text-> csstext += text; return csstext}
  def javascript="function isRunning() {return true}"
  def csstext=''
  def sess
  def dbProductName
  def dbProductVersion
  def applicationversion
  def maintemplate  = "template://main.gsp"   // Template f. Hauptbildschirm
  def setContainer = {container ->
  	 if (container in String) {							// Containerdatei
  		 maintemplate=container							// in String wurde nur der Name uebergeben
  	 } else if	(container in Map) {   // ueber setContainer(filename:'test.gsp') wurde der Name im Hash 'filename' angegeben
  		 maintemplate=container.get('filename', '')
  	 } else {throw new Exception("Es wurde bei setContainer ein ungueltiger Datentyp uebergeben\'")}
  	 
  	 if (!(maintemplate=~'[/]')) {
  		 maintemplate="template://"+maintemplate
  	 }
  	 String fileName=navigate.buildFilePath(maintemplate)
  	 def containerFile = new File(fileName)
  	 if (!containerFile.exists()) throw new Exception("Container ${maintemplate} Filepath:'${fileName}' nicht vorhanden.")
  
  }     
  // ist der Name der Login Seite
  def logintemplate = "template://login.gsp" // Template f. Loginbildschirm
  def setLogintemplate  = {container ->  
  	if (container in String) {
  		logintemplate = container
  	} else if	(container in Map) {   // ueber setLogintemplate(filename:'test.gsp') wurde der Name im Hash 'filename' angegeben
  		logintemplate = container.get('filename', '')
  	} else {throw new Exception('Es wurde bei setLogintemplate eine Fehlerhafte Option uebergeben\'')}
  	String fileName = navigate.buildFilePath(logintemplate)

  	logintemplate = "file://" + fileName
  	def loginFile = new File(fileName)
  	if (!loginFile.exists()) throw new Exception("kann Lointemplate '${APPROOT}/WEB-INF/${fileName}' nicht vorhanden.")
  }
  def oRenderhelpfile = null  // object fuer Erstellung von Text aus Helfile, bei default = null
  def helpfilename= 'help.hlp' // Name der Helptextfile die zu uebergabefunktion gehoert
  def setMyHelpfilename={String text-> helpfilename=text }
  def logger = null
  
  // gibt alle Uebergebenen Parameter
  def getQueryString = {
  	def list=[]
	if (request.getQueryString()!= null) {
		return request.getQueryString()
	}
	request.getParameterNames().each { p-> list.add("${p}=${URLEncoder.encode(request.getParameter(p), 'UTF-8')}") }
	return list.join('&')
  }
  def render= { text ->
  	body += text
  }
  def readTemplatefile = { fparam -> 
	   def fparam1 = fparam ?: [:]
		// fparam [filename:xxxx,'bindings':[db:db, sess:sess]
		String filename = fparam1.get('filename', '')
		if (filename == null) throw new Exception("Beim aufruf des Viewer wurde keine Filename uebergeben")
		def template = null
		
		String fileName = this.navigate.buildFilePath(filename)
		//fparam.bindings   enthält die Bindings als Map
		def engine = new SimpleTemplateEngine()
		File file = null
		
		try {
			file=new File(fileName)
		} catch (Exception e) { throw new Exception("Kann auf Templatefile ${fileName} nicht zugreffen ${e.message}") }
		if (!file.exists() ) throw new Exception ("Templatefile ${fileName} ist nicht vorhanden")
		try {
			template = engine.createTemplate(file)
		} catch (Exception e) { throw new Exception("Fehler bei lesen von '${fileName}' Fehler: ${e.message}") }
		if (db == null) throw new Exception("Start::readTemplateFile   Datenbankobjekt (db) wurde nicht erzeugt oder ist null")
		def params= ['db':db, 'request':request, 'response':response, 'session':sess, 'rec':fparam1.get('rec', null), 'where':fparam1.get('where', ''), 'server':this.navigate.getServerobject(), 'addFunction':addFunction, 'reload':reload, 'redirect':redirect, 'view':view,'sview':sview, 'flash':setFlash, 'cgiparam':cgiparam]
   
	   if (fparam1.bindings != null) {
		   fparam1.bindings.each { b -> params[b.key]=b.value }
	   }
	   
	   return template.make(params)
   }
  // rendert das Template und haengt es an den Body an
  def view = { param ->
	param = param ?: [:]
	if ((param.filename ?: '') == '') throw new Exception("view wurde ohne Option filename aufgerufen")
	if (!(param.filename =~ '^(file:|template:|path:).*$')) {
		param.filename = 'path://' + param.filename
	}
	return render(readTemplatefile(param))
  }
  // rendert das Template und liefert den Text zurueck
  def sview = { param ->
	param = param ?: [:]
	if ((param.filename ?: '') == '') throw new Exception("sview wurde ohne Option filename aufgerufen")
	if (!(param.filename =~ '^(file:|template:|path:).*$')) {
		param.filename = 'path://' + param.filename
	}
	return readTemplatefile(param)
  }
  // reload 
  def reload = { query_string ->
	if (query_string == null) {
		query_string = getQueryString() 
	}

	String url = Server.approot[0].@value+'/'+Server.entrypoint[0].@value+"?"+query_string
	response.sendRedirect( url )
  }
  def redirect = {url -> response.sendRedirect( url ) }
  
  // holt den Daten eines GET oder POST CGI Calles und korrigiert diesen UTF bzw. ISO
  def cgiparam = { cgiparams ->
	if (taglib!=null) {
		return taglib.cgiparam(cgiparams)
	}
	def cparam = cgiparams != null ? cgiparams : [:]
	String nvl = null
	String rc = ''
	if (cparam.nvl) nvl =  cparam.nvl
	if (cparam.isnull) nvl =  cparam.isnull
	rc = request.getParameter(cparam.name)
	if (rc == null) {
		rc = ""
		if (nvl) rc = nvl
	}
	String header=request.getHeader("User-Agent")
	if (header=~"MSIE") {
		rc=new String(rc.getBytes('UTF-8') ,'ISO-8859-1')
	}
	return rc
  }

  def addFunction = { addParams ->
	if (addParams.path == null) {
		addParams.path=path 
	} 
	return this.navigate.addFunction(addParams)
  }
  
  // übergibt den Fehlertext von gestarteten controller-script an den benutzer
  def setFlash = {text ->
	flash = text
  }
  
  def addData = { key, value -> this.data[key]=value; return value}
  
  def beginTransaction = { return db.dbh.useConnection.autoCommit = false }
  def commit= {return db.dbh.commit()}
  def rollback= { return db.dbh.rollback()}
  def autocommit = { return db.dbh.useConnection.autoCommit = true }
  
  // initialisiert ein database-helper Object
  def dbSetUp(options) {
  		if (options?.environment == null) throw new Exception("dbSetup muss Option environment haben")
  		if (options?.servername == null) throw new Exception("dbSetup muss Option servername haben")
  		def d=xmlConfig.config.server.find { it.@name == options['servername'] ? true: false }.database.environments[0].get(environment)[0] // Verbindungsparameter zur Datenbank
  		if (db == null) {
	  		db = new Database(environment:environment) // db object der Datenbankklasse
	  		String url = d.@url
	  		if (url =~'\\$\\{root\\}')  {
				url= (url =~'\\$\\{root\\}').replaceFirst(APPROOT)
				url= (url=~'[/][/]').replaceAll('/')
			}
			
			Sql dbh = null   // database handle
			
			if (d.@savehandle == 'yes') {  // sind connection vorhanden
				if (request.getSession().getAttribute('dbhandle')==null) {
					dbh = new DbHelper().connect(['url':url, 'username':d.@username, 'password':d.@password , 'driverClassName':d.@driverClassName ])
					request.getSession().setAttribute('dbhandle', dbh)
				} else {
					dbh = request.getSession().getAttribute('dbhandle')
				}
			} else {
				dbh  = new DbHelper().connect(['url':url, 'username':d.@username, 'password':d.@password , 'driverClassName':d.@driverClassName ])
			}
	        db.dbh = dbh
			
	        if (dbh == null) throw new Exception("keine Datenbankverbindung herstellbar<br/>"+d)
	        
			def metadata = dbh.getConnection().getMetaData()
        	db.productName = metadata.getDatabaseProductName()
        	db.productVersion = metadata.getDatabaseProductVersion()
			// Pruefe ob fuer cgi Parameter ein Charset vorhanden ist
			def fromCharset=d.@cgiFromCharset
			if (!fromCharset) fromCharset='' // set an empty String if it's not exists                      
        	db.fromCharset = fromCharset
			// pruefe fuer Ausgabe der Felder ein Charset
			
        	def toCharset=d.@cgiToCharset
			if (!toCharset) toCharset=''  // set an empty String if it's not exists
        	db.toCharset = toCharset
		}
		return db
  }
   
  /**
   * initialisiert alle den Framework
   */
  def init() {
	    sess=request?.getSession()
	    // hole das netzwerk-Verzeichnis fuer die Applikation und Bringe diesen in die richtige Notation (unix)
	    this.APPROOT=request?.getRealPath("/")
	    this.APPROOT=(this.APPROOT=~'[\\\\]').replaceAll('/')
	    
		// mframe.xml wird nur einen Request lang benoetigt, es sei denn das objekt wird in die Session gelegt und stammt aus einer anderen Quelle
	    if (sess.getAttribute('xmlConfig')==null) {
			xmlConfig=new XmlParser().parse(new File("${APPROOT}/WEB-INF/mframe.xml"))
	    } else {
	    	xmlConfig=sess.getAttribute('xmlConfig') // Bei Aufruf kann aus anderer Quelle gelesen werden
	    }
		
	    navigate = new Navigate(xml:xmlConfig,Server:servername,request:request, logger:logger)
	    navigate.myRights=sess.getAttribute('rechte')
	    navigate.approot =APPROOT
	    Server = navigate.getServerobject() // Setzt das objekt für die Serveranforderung
		this.db = dbSetUp(servername:servername,environment:environment)
		if (this.db == null) throw new Exception("Start::init   Datenkbanverbindung nicht herstellbar")
		
	    if (this.path == null) this.path=request.getParameter('path')
		
		navigate.path = this.path  // setzt den Pfad für die Serveraufrufe beim Navigationsobjekt
		if (request.getParameter("flash")!=null) setFlash(groovy.xml.XmlUtil.escapeXml(request.getParameter("flash")).replace('&lt;br/&gt;', '<br/>'))

		return null
  }
  
  
  List getRightsForUser() { 
  		return (sess.getAttribute('rechte')==null) ? [] : sess.getAttribute('rechte')
  }
  
  //prueft ob ein mitglied der Liste entryRight vorhanden ist
  Boolean checkUserRights(List entryRights, List userRights) {
	  def found=false
	  userRights.each { recht ->
		  	if ( entryRights.grep(recht) ) {found = true}
	  }
	  return found
  }
  
  // prueft ob der Benutzer das Recht fuer den Eintrag hat
  Boolean userHasRight(entry) {
		// ist für die Eintrage kein recht dann alle User haben Zugriff
		if (entry.'rights'[0]==[]) return true
		List entryRights = entry.rights[0].@value[0].split(',') // Liste der Rechte welche fuer den Eintrag gebraucht werden
		List userRights=getRightsForUser()
		
		Boolean found=checkUserRights(entryRights, userRights)
		
		if (!found) {
			logger.info "Die angeforderte Funktion '${path}' benoetigt das Recht '${entryRights}' dieses wurde der Benutzerkennung ${ sess.getAttribute('user')} nicht zugeteilt."
			return false      // funktion wird nicht ausgefuert
		}	
		return true
  }
  
  // Controller wird vor der Anzeige es GSP Files ausgefuert und kann darin Variablen
  // an das Gsp senden oder Fehlerbehandlung machen. 
  Boolean handleController(controllerFilePath) {
	  // prepare binding for controllerscript
	  Boolean result= true
	  def binding = new Binding()
	  binding.setVariable("render"           ,render)
	  binding.setVariable("sess"             ,sess)
	  binding.setVariable("request"          ,request)
	  binding.setVariable("response"         ,response)
	  binding.setVariable("db"               ,db)
	  binding.setVariable("addFunction"      ,addFunction)
	  binding.setVariable("readTemplatefile" ,readTemplatefile)
	  binding.setVariable("view"             ,view)
	  binding.setVariable("flash"            ,setFlash)
	  binding.setVariable("cgiparam"         ,cgiparam)
	  binding.setVariable("body"             ,body)  // nur reserviert
	  binding.setVariable("mframe"           ,navigate)   // java-objekt des Navigators
	  binding.setVariable("APPROOT"          ,APPROOT)
	  binding.setVariable("path"             ,path)
	  binding.setVariable("reload"           ,reload)
	  binding.setVariable("redirect"         ,redirect)
	  binding.setVariable("xmlconfig"        ,xmlConfig)
	  binding.setVariable("javascript"       ,addJavascript)
	  binding.setVariable("addCss"           ,addCss)
	  binding.setVariable("helpfilename"     ,setMyHelpfilename)
	  binding.setVariable("logger"           ,logger)
	  binding.setVariable("work"     ,this)
	  binding.setVariable("server"     ,navigate.getServerobject())
	  binding.setVariable("setContainer"     ,setContainer)
	  binding.setVariable("setLogintemplate" ,setLogintemplate )
	  binding.setVariable("beginTransaction" ,beginTransaction  )
	  binding.setVariable("commit"           ,commit  )
	  binding.setVariable("rollback"         ,rollback  )
	  binding.setVariable("autocommit"       ,autocommit  )
	  binding.setVariable("getQueryString"   ,getQueryString)
	  binding.setVariable("linkbar"   		 ,this.navigate.getMenubar('linkbar', path, sess.getAttribute('rechte')))
	  binding.setVariable("backlinkbar"   	 ,this.navigate.getMenubar('backlinkbar', path, sess.getAttribute('rechte')))
	  

	  def shell = new GroovyShell(binding)
	  
	  if (shell==null) throw new Exception("Start::run   Kann shell nicht erzeugen")
	  
	  // Case 4 : Es ist angegeben, ind er XML-Datei gibt es den Eintrag nicht
	  def entry = this.navigate.myEntry(request.getParameter('path'))
	  if (entry == null) throw new Exception("Der Pfad ${request.getParameter('path')} existiert nicht")
	  String controllerFileName = entry?.controller[0].@path[0] ?: ''
	  if (controllerFileName == '') {
		  // kein Controller
		  logger.info("kein Controllerfile fuer: '${path}' deklariert")
		  return true
	  } else if (! userHasRight(entry)) {  	//user darf funktion nicht ausgeführen   
			  setFlash("Sie haben nicht das Recht diese Funktion (${path}) auszuf&uuml;hren")

			  def session = request?.getSession()
			  session.removeAttribute("user")
			  controllerFileName = ''      // funktion wird nicht ausgefuert
	  } 

	   
	  if (controllerFileName ==~ /^file:[\/]{2}.*$/ ) { // beginnt der controllertext mit file:// handelt es sich um ein externen controller
			controllerFilePath   =  controllerFileName
			
	   } else if (controllerFileName ==~ /^[\/].*$/ ) { // beginnt der controllertext mit / handelt es sich um einen ENTRY-punkt Controller
			def entrypointPath = 'entrypoint://'+entry?.controller[0].@path[0]
			if (!entrypointPath ) entrypointPath=''
			controllerFilePath   =  entrypointPath
			
	   } else { 
		   // Bringe den Pfad des Requests in die Notation
		   // an und setze den Namen an den Pfad
		   def workpath = request.getParameter('path')+'/'+controllerFileName
		   // entferne nun noch das / am Anfang falls vorhanden
		   workpath=((workpath) =~/^\//).replaceFirst('')
		   controllerFilePath = workpath
	  }

	  controllersource= this.navigate.readControllerfile(controllerFilePath)
	  if (controllersource != '') { 
		  try {
		  		result = shell.evaluate(controllersource)
		  } catch (Exception e ) {
			  throw new Exception("\nAusnahmebeandlung im Controller "+controllerFileName + " ("+ controllerFilePath+") \n " + e.message+"\n")
		  }
	  }
	  return result
  }
  
  String getHelp() {
  	def helpfilename = this.helpfilename ?:''
	if (helpfilename == '') this.helpfilename='help.hlp'
  	String helpFilepath="${path}/${this.helpfilename}" // Erzeugen des Dateinamens fuer die Hilfedatei
  	helpFilepath = (helpFilepath =~/^\//).replaceFirst('')
  	String fileName=navigate.buildFilePath(helpFilepath)
  	if (new File(fileName).exists()) {
  		String helpText=new File(fileName).text
  		if (oRenderhelpfile != null) {
  			helpText=oRenderhelpfile.getRenderText(helpText)
  		}
  		
  		return " <a href=\"javascript:showhelp()\"><img src=\"/"+Server.approot[0].@value+"/images/skin/help.png\" border=\"0\" title=\"Schaltes Hilfe ein und aus\">Hinweise</a><div class=\"helpbox\" id=\"help\" style=\"display:none\">"+helpText +"</div> "
  	}
	return ''
  }
   
  String run() {
    def template=null
    String controllerFilePath = null
    // suche die richtige Eintargdefinition in der XML-Datei und pruefe ob Benutzer das Recht hat, den Controller oder Funktion aufzurufen
    
    /**
     * Case 3:   beim Start gibts keinen Controller aufzurufen
     */
   	if (request.getParameter('path') == null)  {
   		controllerFilePath=this.path == null ? xmlConfig.'menu'[0].config[0].start[0].@path : this.path
   	} else {
	    Boolean result=handleController(controllerFilePath)
	    if (result==false) {
	    	return '' // funktion beenden, da ein direkter output erfogt ist
	    } 
   	}
    def engine = new SimpleTemplateEngine()
    String redirectto=''

    
    /**
     * bitte nicht loeschen, diese Ruete muessen schon vorhanden sein !
     * 
     * Case 1: Handelt es sich um ein Login dann Login durchfuehren
     * Case 2: Handelt es sich um eine logout
     */    
    
    if (this.path in xmlConfig.'menu'[0].config[0].login[0].@path) { //einloggen 
	      // Case 1: Handelt es sich um ein Login dann Login durchfuehren
	      new CheckUser().check(request:request, db:db)
	      if (!sess.getAttribute("user")) {
	        flash = "Fehlerhafte Anmeldung"
	      } else {
	    	String redirectPath = xmlConfig.'menu'[0].config[0].start[0].@path 
	    	if (cgiparam(name:'redirectto', nvl:'') != '') {
	  		  redirectPath  = cgiparam(name:'redirectto', nvl:'')
	  	    }
	        
	        String url=Server.approot[0].@value+'/'+ Server.entrypoint[0].@value +"?path="+ redirectPath
	        response.sendRedirect(url)
	      }
    } else if (this.path in xmlConfig.'menu'[0].config[0].logout[0].@path) { //ausloggen
      // Case 2: Handelt es sich um eine logout
      new CheckUser().logout(sess)
      String url=Server.approot[0].@value+'/'+ Server.entrypoint[0].@value+"?path="+ xmlConfig.'menu'[0].config[0].start[0].@path
      response.sendRedirect(url)
    }
	
    if ( sess.getAttribute("user") ) {
		redirectto = this.maintemplate
    }else { 
		redirectto = this.logintemplate
    }
	
	String fileName=navigate.buildFilePath(redirectto)
	
	try {
       template = engine.createTemplate(new File(fileName))
    } catch (Exception e) { throw new Exception('Fehler bei redirecton: Filename:"'+fileName+'"<br/>'+e.message) }
	
    data['realpath']           =APPROOT
	data['path']               = path
	data['session']            = sess
	data['user']               = sess.getAttribute('user')
	data['menu']               = navigate.menu(path, sess.getAttribute('rechte'))
	data['linkbar']            = navigate.getMenubar('linkbar', path, sess.getAttribute('rechte'))
	data['backlinkbar']        = navigate.getMenubar('backlinkbar', path, sess.getAttribute('rechte'))
	data['mframeversion']      =  VERSION
	data['startpath']          = xmlConfig.'menu'[0].config[0].start[0].@path
	data['loginpath']          = xmlConfig.'menu'[0].config[0].login[0].@path
	data['logoutpath']         = xmlConfig.'menu'[0].config[0].logout[0].@path
	data['redirectto']         = cgiparam(name:'redirectto', nvl:'')
	data['body']		       = body
	data['flash']              = '<div id="flash" class="msk-flash" style="'+ (flash=~/^\s*$/ ? 'display:none':'display:block')  + '">' + flash + '</div>'
	data['server'] 	= navigate.getServerobject()
	data['request']            = request
    data['response']           = response
	data['stoppuhr']           = stoppuhr
	data['applicationversion'] = applicationversion 
	data['info']               = info
	data['help']			   = getHelp()		
	data['javascript']         = ' <script type="text/javascript">\n// Javascript des Controller aus '+this.path+' \n'+ javascript + '</script> '
	data['css']                = ' <style type="text/css">\n'+ csstext +'\n</style> '
	response.setHeader('path',this.path)
	return template.make(data)
  }
}
