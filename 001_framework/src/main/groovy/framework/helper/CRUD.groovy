/*
 * Runs one create/read/update/delete request cycle for a domain object on a servlet-style page,
 * choosing the branch from the request's "action" parameter. run() is the entry point: it builds a
 * Taglib over the request, loads the record's values into the fields map when the action is edit,
 * adds a navigation link, and then inserts, updates, deletes or only renders through the injected
 * view. The same fields map goes by reference into both listBindings and editBindings. Failures
 * are collected in error and errorFields and passed to errorHandling, which forwards to
 * start.groovy with a changed action and those messages appended. domain, request and the called
 * members (addFunction, flash, view) must be set before run().
 */
package framework.helper

/** CRUD Objekt zum durchfuehren einfacher CRUD										<br>
 *                                                                                  <br>
 * variablen															<br>
 * public String command           = null                           <br>
 * public def USE_STANDARD_FUNCTIONS =  true                        <br>
 * public String editFilename      = 'edit.tpl'                           <br>
 * public String listFilename      = 'list.tpl'                           <br>
 * public String afterSave         = 'list'                          <br>
 * public def domain               = null                           <br>
 * public def request				= null                         <br>
 * public def response				= null                         <br>
 * public def addFunction                                           <br>
 * public def flash                                                 <br>
 * public def view                                                  <br>
 * public def readTemplatefile = null                               <br>

 *                                                                                          <br>
 * Methoden                                                                                 <br>
 * List getUsedFields()     cgiparameter liste nur wirklich vorhandener Parameter           <br>
 * void fillFields()        Befuellt die felder von domain                                  <br>
 * void setStandardFunction() - setzt die standardparameter                                 <br>
 * public void addSubmitbuttonTranslation(String text, String value)                        <br>
 * String translateSubmitbuttonValue(String s)                                              <br>
 * public void errorHandling(Map param)                                                     <br>
 * public boolean run()                                                                     <br>
 **/

class CRUD {
    String     command              = null
    
	/**
	 * Every lookup in run goes through a Taglib built over this request; getUsedFields and
	 * getQueryString read it directly.
	 */
	def        request             = null
	def        response             = null
	def        domain               = null
    /**
     * addFunction, flash and view are invoked like methods with named arguments, so each must hold
     * something callable before run() reaches them.
     */
    def        addFunction
    def        flash
    def        view
	def        readTemplatefile     = null
	/**
	 * Both maps get the shared fields map under 'fields'; editBindings also get 'filename' and
	 * 'rec' before an edit view.
	 */
	Map        listBindings         = [:]
	Map        editBindings         = [:]
    def        render
    def        reload
    def        controller
    /**
     * Holds two-element lists [text, value] from addSubmitbuttonTranslation; duplicates are kept.
     */
    List       submitbuttonTranslation    = []
    /**
     * run() replaces this with a new Taglib, so a value set beforehand is not used there.
     */
    def        taglib
    
    /**
     * When falsy, setStandardFunction adds no navigation link.
     */
    def        USE_STANDARD_FUNCTIONS   =  true
    String     editFilename         = 'edit.tpl'
    String     listFilename         = 'list.tpl'
    /**
     * After a successful newadd or save only 'list' or 'edit' is accepted; any other value throws
     * at that point.
     */
    String     afterSave            = 'list'
    /**
     * Sent comma-joined as the errorfields parameter when errorHandling forwards.
     */
    List       errorFields          = []
    /**
     * Messages are separated by <br/>, and the whole text is URL-encoded into the flash parameter
     * on forward.
     */
    String     error                = ""

    /**
     * Maps field key to value; filled from the loaded record on edit and set to null after a
     * successful update.
     */
    Map        fields               = [:]
    
    public String translateSubmitbuttonValue(String s) {
      String retval = s
    
      // Returning from the closure ends only that iteration, so every pair is checked and the last
      // match wins; with pairs [['Löschen','delete']], 'Löschen' becomes 'delete' and 'Save' comes
      // back unchanged.
      submitbuttonTranslation.each{ entry ->
          if ( entry[0] == s) {
              retval = entry[1]
              return retval
          }
        return null
      }
      return retval
    }
    
    public void addSubmitbuttonTranslation(String text, String value) {
        this.submitbuttonTranslation.add([text,value])
    }
    
    public String getIdFieldName(def domain) {
        String idFieldName = "id"
        // The primary key property is the 'domain' entry of meta.idfield, with "id" used when that
        // entry is null.
        if ( domain.meta.idfield['domain'] != null) {
           idFieldName = domain.meta.idfield['domain']
        }
        return idFieldName
    }

    public void setStandardFunction() {
        if ( !this.USE_STANDARD_FUNCTIONS) {
            return
        }

        // With nvl '' a missing action falls to the default branch, which offers the "new" link.
        def action  = taglib.cgiparam(name: 'action', nvl: '')
        
        switch( action ) {
            case "newadd":
                addFunction( text:'neu', title: 'Neuanlage', cgiparameter: [ 'action=new' ], tagid: 1005)
            break
            // The new and edit pages get a link back to the list instead; every branch uses tagid
            // 1005.
            case "new":
                addFunction( text: 'zur&uuml;ck', title: 'Zur&uuml;ck zur Liste', cgiparameter: ['action=list'], tagid: 1005)
            break
            case "save":
                addFunction( text:'neu', title: 'Neuanlage', cgiparameter: [ 'action=new' ], tagid: 1005)
            break
            case "edit":
                addFunction( text: 'zur&uuml;ck', title: 'Zur&uuml;ck zur Liste', cgiparameter: ['action=list'], tagid: 1005)
            break
            default:
                addFunction( text:'neu', title: 'Neuanlage', cgiparameter: [ 'action=new' ], tagid: 1005)
            break
        }

    }

    // gibt die felder aus domain als liste zurück
    // die tatsächlich als cgi parameter vorhanden sind
    public List getUsedFields() {
        // Only null is excluded, so a parameter sent empty still counts. save passes this list as
        // include, so fields the form did not send keep their stored values.
        List list = []

        domain.meta?.fields.each { field ->
            if ( request.getParameter( field.key) != null ) {
              list.add( field.key )
            }
            return null
        }
        
        return list
    }
    
    // befuellt das feld 'felds' mit den abgespeicherten werten aus der DB
    // wird nur im modus action = edit ausgefuehrt
    public void fillFields() {
        // die felder werden eh schon festgestellt, wa dann aber hier so nicht eingespielt werden -- to fix
        getUsedFields()
        
        // Only action edit loads values here; show is rendered by the same branch in run but
        // starts with an empty fields map.
        if ( this.taglib.cgiparam(name: 'action') in 'edit' ) {
            def id = this.getIdFieldValue()

            // An unknown id throws here, before run() has rendered anything.
            if ( !this.domain.get(id) ) {
                throw new Exception( "crud::fillFields: Kann Domain (${this.domain.getClass().getName()}) fuer Tabelle '${domain.tablename}' mit id ${id} Inhalt: '${id}' nicht finden")
            }

            this.domain.meta?.fields.each { field ->
               def value = this.domain.getProperty(field.key)
               
               // Null column values are stored as '' so the map holds no nulls after loading.
               if ( value == null ) {
                  value = ''
               }
               
               this.fields[field.key] = value

               return null
            }
        }
    }

    // hilfsfunktion um aus aktuellem request die query_string zu basteln
    public String getQueryString() {
        List list = []
        
        // A raw query string, as with GET, is reused verbatim; otherwise, for example after a form
        // POST, it is rebuilt from the parameter names.
        if ( request.getQueryString() != null) {
            return request.getQueryString()
        }

        // Only the first value of each parameter is taken and only values are URL-encoded, e.g.
        // name=a b becomes name=a+b.
        request.getParameterNames().each { p ->
            list.add( "${p}=${URLEncoder.encode(request.getParameter(p), 'UTF-8')}")
        }

        return list.join( '&' )
    }
    
    // wird im falle eines fehlers aufgerufen
    // baut request parameter um oder fuegt neue hinzu und macht dann einen forward
    public void errorHandling(Map param) {
        param       = (param == null) ? [:] : param
        assert param.get('action', null) != null , "CRUD::errorHandling parameter action nicht uebergeben"

        String query_string = getQueryString()
        
        // flash anhaengen
        query_string = "${query_string}&flash=${URLEncoder.encode(error, 'UTF-8')}"
        // Field names are joined with commas, e.g. [name, age] gives errorfields=name,age.
        query_string = "${query_string}&errorfields=${errorFields.join(',')}"
        

        // Only the first action=word segment is replaced:
        // "action=newadd&x=1&flash=bad&errorfields=x" with action new becomes
        // "action=new&x=1&flash=bad&errorfields=x"; without such a segment the string stays as it
        // was.
        query_string = (query_string =~ /action=\w+/).replaceFirst( "action=${param['action']}")
        query_string = "start.groovy?"+query_string // besser waere einlesen wo er grad steht und das sabspeichern

        // The forward reuses the same request and response, so the target page is processed inside
        // this request.
        def dispatcher = request.getRequestDispatcher(query_string)

        try {
          dispatcher.forward(request, response)
        } catch ( Exception e) {
          // The rethrown message carries the full target string so the failing forward can be
          // traced.
          throw new Exception( "CRUD::errorHandling: \n${query_string}\nException Message ${e.message}\n")
        }
    }    
    
    public String getIdFieldValue() {

        // A non-empty id parameter wins over the domain's configured key name.
        if ( this.taglib.cgiparam(name:'id', nvl:'') != '' ) {
            return this.taglib.cgiparam(name:'id', nvl:'')
        }
        
        String idFieldName = this.getIdFieldName(this.domain)
        // No nvl is given here, so a missing key parameter yields whatever cgiparam returns by
        // default.
        return this.taglib.cgiparam(name: idFieldName)
    }


    // die eigentliche logik
	public boolean run() {
        // tests vorher ausfuehren
		assert this.domain != null,  "CRUD Objekt ohne Domain amgelegt!"
		assert this.request != null , "** CRUD: die Option requst wurde beim Initalisieren nicht uebergben"

        this.taglib = new framework.taglib.Taglib(request: request) // open taglib with current request

        // For action edit this can throw when the record is not found, so nothing after it runs.
        this.fillFields()
        this.listBindings['fields'] = this.fields
        this.editBindings['fields'] = this.fields

        // ok stays true on every path that renders normally, and run returns it.
        Boolean ok = true
        this.setStandardFunction() // set standard funtions

        
        def action  = this.taglib.cgiparam(name: 'action', nvl: "")
        
        switch( action ) {
            case "newadd": // add from edit-page (new-page)
              if ( !this.domain.setFromCgi( request: this.request ) ) {
                 
                  // Each validation error adds "field message value" to error, separated by <br/>,
                  // and its field name to errorFields.
                  this.domain.errors.each { theError ->
                      if ( this.error != "" ) {
                        this.error = "${this.error}<br/>"
                      }
                      this.error = "${this.error}${theError.field} ${theError.message} ${theError.value}"
                      this.errorFields.add(theError.field)
                      ok = false
                      // This return ends only one closure call, so all errors are still collected.
                      return false
                  }
              } else {
                // hole key aus sequenz
                domain.setProperty( this.getIdFieldName( domain ), domain.nextval() )
              
                if ( !this.domain.save(mode:'insert') ) {
                    this.error = "Fehler beim einfuegen in die Datenbank : " + this.domain.sqlError
                    // lastSql is appended only when it is not blank.
                    if ( this.domain.lastSql && !(this.domain.lastSql =~ /^\s*$/) ) {
                      this.error = this.error + "<br/>sql: "+this.domain.lastSql
                    }
                    flash( this.error )
                    ok = false
                }
              }
              
              if ( !ok ) {
                  // Forwards to action=new so the entry page is shown again with flash and
                  // errorfields; nothing is rendered here.
                  this.errorHandling(action: "new")
                  return false
              }

              this.editBindings['filename'] = this.editFilename
              this.editBindings['rec']      = this.domain
               
              // The in test on a String compares for equality, so afterSave must be exactly 'list'
              // or 'edit'.
              if ( this.afterSave in 'list') {
                view(filename: this.listFilename  , bindings: this.listBindings)
              } else if ( this.afterSave in 'edit') {
                view(filename: this.editFilename  , bindings: this.editBindings)
              } else {
                throw new Exception( "CRUD: afterSave hat ungueltigen Wert ${this.afterSave}" )
              }
            break
            case "new": // show new edit page
               // The domain is reset before the empty entry form is shown.
               this.domain.clear()
               this.editBindings['filename'] = this.editFilename
               this.editBindings['rec']      = this.domain
               view(filename: this.editFilename, bindings: this.editBindings)
            break
            case "save": // save from edit page (new|edit-page)
                String submitbutton = this.taglib.cgiparam(name: 'submitbutton', nvl:'')
                // Translation lets a button's displayed label map to the internal values delete or
                // save.
                submitbutton = this.translateSubmitbuttonValue( submitbutton )

                // Any other submitbutton value matches no case, so nothing is written and the page
                // renders with ok still true.
                switch( submitbutton ) {
                    case "delete":
                        String idFieldValue = this.getIdFieldValue()

                        // A missing record sets ok to false, which also skips the delete below.
                        if ( !this.domain.get( idFieldValue ) ) {
                          this.error = "kann Datensatz \u00fcber Key: '${getIdFieldName(this.domain)}' = '${idFieldValue}' nicht finden"
                          ok = false
                        }

                        if ( ok && !this.domain.delete() ) {
                            this.error = "Fehler beim l\u00f6schen: "+this.domain.sqlError+
                                    "<br/>sql: "+this.domain.lastSql
                            ok = false
                        }
                    break
                    case "save":
                        Boolean saveOk = true
                        try {
                            // An exception from setFromCgi is rethrown with its message, or a
                            // placeholder when the message is null, instead of being forwarded.
                            saveOk = this.domain.setFromCgi( request: this.request )
                        } catch( Exception ex ) {
                            def message = ex.message
                            if ( !message ) {
                                message = "keine Vorhanden (null)"
                            }
                            throw new Exception( "CRUD::rund action: save exceptionmessage: ${message}")
                        }

                        if ( !saveOk ) {
                            this.domain.errors.each { theError ->
                                if ( this.error != "" ) {
                                    this.error = "${this.error}<br/>"
                                }
                                this.error = "${this.error}${theError.field} ${theError.message} ${theError.value}"
                                this.errorFields.add( theError.field )
                            }
                            ok = false
                        } else {
                            List usedFields = this.getUsedFields()
                            
                            // The update writes only the submitted fields from getUsedFields.
                            if ( !this.domain.save(mode:'update', include: usedFields ) ) {
                                this.error = "Fehler beim speichern (mode:update) in die Datebank: "+this.domain.sqlError
                                def lastSql = this.domain.lastSql ?: ""
                                if ( lastSql != '' ) {
                                    this.error = this.error +"<br/>sql: "+this.domain.lastSql
                                }
                                this.errorFields.add( this.error )
                                ok = false
                            } else {
                            
                                // After a successful update every value becomes null while the
                                // keys stay; both bindings refer to this same map.
                                this.fields.each {key, value ->
                                    this.fields[key] = null
                                }
                                this.listBindings['fields'] = this.fields
                                this.editBindings['fields'] = this.fields
                            }
                        }
                    break
                }
                if ( !ok ) {
                    // Delete and save failures both forward to action=edit with the collected
                    // messages.
                    this.errorHandling(action: "edit")
                    return false
                }

                this.editBindings['rec'] = this.domain

                if ( this.afterSave in 'list') {
                  view(filename: this.listFilename  , bindings: this.listBindings)
                } else if ( this.afterSave in 'edit') {
                  view(filename: this.editFilename  , bindings: this.editBindings)
                } else {
                  throw new Exception( "CRUD: afterSave hat ungueltigen Wert ${this.afterSave}" )
                }
                 
            break
            case "show": // ansicht bearbeiten-page wird angezeigt
            case "edit": // ansicht bearbeiten-page wird angezeigt

                // show and edit share this branch.
                String idFieldValue = this.getIdFieldValue()

                if ( idFieldValue != '' ) {
                    if ( !this.domain.get(idFieldValue) ) {
                        // A missing record only sets a flash message and returns true without
                        // calling view.
                        flash( "SCHWERWIEGEND: Kann Datensatz mit Kennung '"+this.taglib.cgiparam(name:'id', nvl:0)+"' nicht finden ")
                        return true
                    }

                    this.editBindings['filename'] = this.editFilename
                    this.editBindings['rec']      = this.domain
                    view(filename: this.editFilename  , bindings: this.editBindings)
                } else { // new page  wird angezeigt
                    this.editBindings['filename'] = this.editFilename
                    this.editBindings['rec']      = this.domain
                    view(filename: this.editFilename  , bindings: this.editBindings)
                }
            break
            case "list":
                view(filename: this.listFilename  , bindings: this.listBindings)
            break
            // A missing or unknown action shows the list.
            default:
                view(filename: this.listFilename  , bindings: this.listBindings)
            break
        }
        
		// false is returned only after a forward from errorHandling; other paths return true.
		return ok
	}
}
