package framework.helper

import framework.taglib.Taglib

// ==============
// = Helperclass=
// ==============
 
// ---------------------------------------------
// - bearbeiten / Speichern einer Tabellenzeile-
// - nscrud = new style crud                   -
// ---------------------------------------------
class Viewhandler {  
  // --------------
  // - Konstanten -
  // --------------
  static final String EDITACTION   ='edit'
  static final String SAVEACTION   ='save'
  static final String LISTACTION   ='list'
  static final String SHOWACTION   ='show'
  static final String GRIDACTION   ='grid'
  
  // - Buttons
  static final String SUBMITBUTTON_NEW   = 'new'
  static final String SUBMITBUTTON_SAVE  = 'save'
  static final String SUBMITBUTTON_SAVEEDIT  = 'save-edit'
  static final String SUBMITBUTTON_DELETE     = 'delete'
  static final String SUBMITBUTTON_EDIT  = 'edit'
  static final String SUBMITBUTTON_NEWEDIT  = 'newedit'
  
  // - Views
  static final String DEFAULT_EDITVIEWER = 'edit.tpl' 
  static final String DEFAULT_LISTVIEWER = 'list.tpl'  
  static final String DEFAULT_GRIDVIEWER = 'grid.tpl'  

  static final String DBOPERATION_UPDATE = 'update'
  static final String DBOPERATION_INSERT = 'insert'
  static final String DBOPERATION_DELETE = 'delete'
  
  static final Boolean SAVE_OK           = true
  static final Boolean SAVE_INVALID      = !SAVE_OK
  
  static final String GRIDLAYOUT         ='grid'
  static final String MASKLAYOUT         ='mask'
  static final String USERLAYOUT        ='user'
  
  static final Boolean DEFAULT_REMOVE_KEY_ONINSERT  = true
  static final Boolean NO_REMOVE_KEY_ONINSERT       = false
    
  // - Referenzen 
  def controller 
  
  // - Views  
  String editview  = DEFAULT_EDITVIEWER
  String listview  = DEFAULT_LISTVIEWER
  String gridview  = DEFAULT_GRIDVIEWER

  Map viewBindings =[:] 
                                                                                                                                                                                                                                                                                                 // binding fuer Eigene variablen
  // - der Handler fuer die DB                                                               // Die Domainklasse>>
  def domain                                                                                
  String viewAftersave    = DEFAULT_LISTVIEWER                                                // einzelviews die aufgerufen werden nach dem Speichern
  String viewAfterdelete  = DEFAULT_LISTVIEWER                                                // einzelviews die aufgerufen werden nach dem Delete
  Boolean removeKeyOnInsert = DEFAULT_REMOVE_KEY_ONINSERT                                     // Soll der Schluessel leergemacht werden fuers Insert
  String layout           = GRIDLAYOUT                                                        // das aktuell eingestellte layout : grid, mask, user
  List submitbuttonTranslation = []                                                           // Uebersetzung der Button-Labels in allgemeingueltige
                                                                                              // keine Nutzung des placeholders auf dem Formular
                                                                                              // nur noetig, wenn die Buttons auf der Form dauernd umbenannt werden
                                                                                              // mit addSubmitbuttonTranslation(buttonname,labelanzuzeigen)
  static final Boolean GRID_COFIRM_ON_DELETE  = true                                          // Soll generell auf dem GRID ein Confirmdialog vor dem Erase kommen
  Boolean gridConfirmOnDelete = false

  def WebFlow                                                                                  // <Action>-> <nextview>  mit submitbutton als Action

  //- Variablen fuer den Viewhandler
  private List errorfields =[]                                                                 // Felder mit fehlerhaftem Inhalt
  private String error   =''                                                                   // Fehlertext
  private String nextview   = editview                                                         // Dateiname des Views das als naechstesangezeigt werden muss

  private String path =''                                                                      // path fuer das Template (als parameter path)
  private String action  =''                                                                   // aktuelle Aktion 
  private String submitbutton =''                                                              // Name des Buttons, mittels dem der Submit ausgeloesst wurde
  private Map fields = [:]                                                                     // in den form-feldern gespeicherte felder
  private Boolean saveOk = SAVE_OK                                                             // liefert true oder false (wichtig fuer die Bearbeitung, ob editiert werden muss, oder listing)
  private def lastInsertIDValue
  
  // --------------------
  // - Kernfunktionen   -
  // --------------------
  
  // - Fehler aufgetreten
  Boolean hasError(){
    !saveOk
  }

  // - maskiert Text fuer die Ausgabe in HTML
  private static String htmlEncode(def value){
    return String.valueOf(value).replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace('"', '&quot;').replace("'", '&#39;')
  }
  
  // - liefert den Namen des IDFIELDS zurueck
  String getIdFieldName(def domain){
    String idFieldName ='id'
    if ( domain.meta.idfield['domain'] != null) idFieldName = domain.meta.idfield['domain']
    return idFieldName
  }                                                     // Name des ID-Felds herausfinden
  
  // - liefert den Wert des IDFIELDS zurueck
  String getIdFieldValue(){                                                                     
    // FeldID ermitteln
    if (controller.cgiparam(name:'id', nvl:'') !='')                                                          // wenn eine Id als parameter uebergeben wurde
      return controller.cgiparam(name:'id', nvl:'')
    String idFieldName =getIdFieldName(domain)
    return controller.cgiparam(name:idFieldName)
  }

  // Liste der im CGI genutzten Felder zusammenstellen 
  List getUsedFields(){
    List list =[]
    domain.meta?.fields.each { field ->
       if ( controller.request.getParameter(field.key) !=null){
         list.add( field.key)
       } else if (field.value?.cgi  !=null){                                                 // X Befehle unterstuetzen
         if (!(field.value.cgi['type'] in 'checkbox')){
           throw new Exception("DataAccessObject:: bei Feld '${field.key}' ungueltige cgi option '${field.value.cgi['type']}'")
         }
         list.add( field.key)                                                                 // checkboxen handelt man anders:
       }
    
       if ( domain.meta?.includefields !=null){
         domain.meta?.includefields.each{ fld ->                                              // dazugehoerende Include-Felder, die nicht unbedingt auch
            if (!list.grep(fld))         
                list.add( fld)                                                          // auf dem CGI sein muessen
         }
       }
    }
    return list
  }                                                   // Liste von allen eingesetzten Feldern zusammenstellen
  
  // - liest alle Felder von CGI in das Fields-Feld ein
  void getFieldsFromCGI(){                                                                     // Alle verwendneten Felder aus dem CGI holen, domain ist leer
    List usedFields =getUsedFields() 
    domain.clear()
    fields=[:]
    usedFields.each {fieldname ->                                                              // gets fields from CGI  
         // Achtung, dies macht die Werte auf domain ungueltig
         fields[fieldname]=controller.cgiparam(name:fieldname, nvl:'').toString()
    }
  }
  
  // - liest alle Felder aus der Domain in die fields ein
  void getFieldsFromDomain(){                                                                  // alle nutzbaren Felder aus Domain holen
       List usedFields= getUsedFields()
       usedFields.each{ fieldname ->                                                           // get fields from Domain       
           def value =domain.getProperty(fieldname)
           if (value == null)
            value = '' 
           fields[fieldname] = value
       }
  }
  
  // - loescht alle Felder
  void clearFields(){                                                                          // alle Felder leermachen
    domain.meta?.fields.each { fieldname ->
        fields[fieldname.key]=''
      }
  }

  // - fuellt die Felder aus dem CGI in die Domain 
  Boolean fillDomainFromCGI(){                                                                 // CGI Parameter in die Domain einlesen
    List usedFields =getUsedFields() 
    try {
      if (!domain.setFromCgi(request: controller.request, include:    usedFields)) {
        domain.errors.each { theError ->
            if (error!='') error=error+'<br>'
            error=error+'Bei Feld '+htmlEncode(theError['field'])+': "'+htmlEncode(theError['message'])+'" ('+htmlEncode(theError['value'])+')' 
            errorfields.add( theError['field'])
        }
        controller.flash( error )                                                             // und die nextview bleibt der Editor
        nextview  =editview
        saveOk=SAVE_INVALID
      }
    } catch (Exception ex){
       throw new Exception("Viewhandler::fillDomainFromCGI:${ex.message}")              
    }
    return saveOk
  }

  // - loescht einen Datensatz aus der Datenbank
  Boolean dbErase(){                                                                           // delete command durchfuehren.
    def dialog
    if (gridConfirmOnDelete && controller.cgiparam(name:'confirm', nvl:'no')!='yes'){
       dialog = new Dialog( controller:controller)                                              // wenn das Loeschen nicht bestaetigt wurde einen Dialog aufsetzen
       String querystring = controller.getQueryString()
       String okurl = querystring+'&confirm=yes'
       String backurl = querystring
       backurl= ( backurl =~ /&submitbutton=\w+/).replaceFirst('') 
       dialog.confirm( message: 'Soll die Zeile wirklch gel&ouml;scht werden'
                      ,okurl: okurl
                      ,backurl: backurl
                      ,buttons: ['l&ouml;schen'
                      ,'zur&uuml;ck'])
       return false                                                                            // Dialog wird angezeigt, erasen derzeit nicht moeglich
    }

    def id=getIdFieldValue()                                                                   // neu holen, um id sicherzugehen
    saveOk =SAVE_OK
    if (!domain.get( id)){                                                                     // ======= delete: bei delete id in domain laden ======
       controller.flash( "Viewhandler::dbErase: kann domain mit id :${htmlEncode(id)} nicht finden.")
       saveOk = SAVE_INVALID                                                                   // = false
       return true                                                                             // Grid mit der Meldung anzeigen
    } 
    if ( !domain.delete()){
      controller.flash( "Viewhandler::dbErase: kann domain mit id :${htmlEncode(id)} nicht loeschen")
      saveOk = SAVE_INVALID                                                                    // = false 
      return true
    } 
    
    submitbutton=SUBMITBUTTON_NEW                                                              // Zuruecksetzen auf New... 
    return true                        

  }                                                                                          

  // - fuehrt einen DB-Befehl aus
  Boolean doDb(def dbOperation){                                                               // ======= update: Daten update machen ==========

    String idField=getIdFieldName(domain)
    saveOk =SAVE_OK
      if (dbOperation in DBOPERATION_UPDATE){
         List usedFields=getUsedFields()
         if (!domain.save( mode:  dbOperation, include: usedFields)){
           controller.flash( "Viewhandler::doDb: bei (${dbOperation}): ${htmlEncode(domain.sqlError)} ${htmlEncode(domain.lastSql)}")
           saveOk  =SAVE_INVALID
         }
      } else if (dbOperation in DBOPERATION_INSERT){
         List usedFields= getUsedFields()
         String keyFieldName = domain.meta?.idfield['domain']  
         if (removeKeyOnInsert)  
           usedFields =usedFields -keyFieldName                                                // entfernen des keyfieldname weil Pk ja gleich mitgeneriert wird
         try {
           if (!domain.save( mode:  dbOperation, include: usedFields)){
             controller.flash( "Viewhandler::doDb: bei (${dbOperation}): ${htmlEncode(domain.sqlError)} ${htmlEncode(domain.lastSql)}")
            saveOk  =SAVE_INVALID
          }
        } catch( Exception ex ){
          throw new Exception( "Viewhandler::doDb: DATENBANKERROR bei (${dbOperation}): ${domain.sqlError} ${domain.lastSql} DB-Message: '${ex.message}'")
         }
      } else if (dbOperation in DBOPERATION_DELETE){ 
        if (!domain.save( mode:  dbOperation))
        {
           controller.flash( "Viewhandler::doDb: bei Default DB-Operation: ${htmlEncode(domain.sqlError)} ${htmlEncode(domain.lastSql)}")
           saveOk  =SAVE_INVALID
        }
      } else throw new Exception( "Viewhandler::doDb: bei ${domain.tablename} wurde keine gueltige Operation gefunden")

      if (saveOk)   
            nextview  =viewAftersave                                                           // beim Speichern naechsten View gemaess viewAftersave eintragen
            
      lastInsertIDValue = domain[idField]
      return saveOk
  
      
  }                                                // Grundsaetzliches DB-Update                                                                           

  // - Laesst die Submitbuttons auf Anderes transferieren.. muss vor Run gesetzt werden
  String translateSubmitbuttonValue( String s){
    String retval=s
    submitbuttonTranslation.each { 
      if (it[0]==s){
        retval= it[1]
      }
    }
    return retval
  }  

  // - Fuegt eine Uebersetzung der Submitbuttons hinzu
  void addSubmitbuttonTranslation(String text, String value){
     submitbuttonTranslation.add( [text ,value]  )
  }
  
  // - setzt die bindings, die sich durch die Bearbeitungsaktion veraendert haben
  void setBindings(){   
    
    //- binding zusammenstellen
    viewBindings = viewBindings +  [ 
                                             path:path         // path wird in bindings uebernommen
                                             ,action:action       // selbe Behandlung wie path
                                             ,submitbutton:submitbutton
                                             ,fields:fields
                                             ,domain:domain       // alle Methoden der Domain werden auch uebernommen
                                             
                                             ,render:controller.render // Funktionen des Controllers
                                             ,flash:controller.flash   // Funktionen des Controllers
                                             ,errorfields: errorfields // Liste der fehlerhaften Felder
                                             ]
  
    
  }                                                          // setze die ViewBinding-Variablen

  // - fuehrt den Save-Mode durch
  Boolean doEdit(){
    String idField =null 
    Boolean retval = true
    switch (submitbutton) {              
     case SUBMITBUTTON_NEW:                                                                    //==================================
                                                                                               // = Speichern des neuen Datensatzes=
                                                                                               //==================================
                                                                                               // daten aus CGI lesen und      
      fillDomainFromCGI()                                                                      // in Domain einfuegen
      if (saveOk) {                                                                            // # = true
                                                  // dann das eigentliche Einfuegen in die Tabelle
           idField=getIdFieldName(domain)
           fields.remove(idField)                                                                          // entfernen des keyfieldname weil Pk ja gleich mitgeneriert wird
           saveOk = doDb( DBOPERATION_INSERT)                                                              // Hier findet der Insert statt
       }
      if (!saveOk){
            getFieldsFromCGI()                                                                 // holen der Felder aus dem CGI
            this.submitbutton=SUBMITBUTTON_NEW                                                 // stehen lassen
       } else {
            this.submitbutton=''                                                               // hier wurde das domain verwensetzt, daher muss fuer die normale Anzeige 
                                                                                               // das domain wieder geloescht werden..
            domain.clear()                                                                    
            clearFields()
       }     
       setBindings()
                                                        
      break                          
    case SUBMITBUTTON_NEWEDIT:                                                                // ======== update / insert ==============
                                                                                              // ======== new and edit ==============
                                                                                              // ausgeloesst durch: Button "Neu&Edit"
         clearFields()
         setBindings()                                                            // Parameter an View uebergeben
          
         break
    case SUBMITBUTTON_SAVE:                                                                          //============================================
                                                                                                     //= ET: TABELLE METADATABY Update Record RUN==
                                                                                                     //============================================
      saveOk = fillDomainFromCGI()                                                                   // nur fuer diese Felder wird dann aktuelle reqcgi cgi generiert
      if (saveOk){
          saveOk = doDb( DBOPERATION_UPDATE)                                                              // Hier findet der eigentliche Update statt
      }
      
      if( !saveOk){
            getFieldsFromCGI()                                                                   // holen der Felder aus dem CGI
            this.submitbutton=SUBMITBUTTON_EDIT                                                  // stehen lassen
      } else {
            domain.clear()                                                                      // saveOk in der form Update muss hier wurde das domain verwensetzt, daher muss fuer die Anzeige 
            getFieldsFromDomain()                                                               // auf Erfolg geprueft werden
      }
      // die models holen
      setBindings()                                                                   // Parameter an View uebergeben

      break            
                                                                                              
    case SUBMITBUTTON_DELETE:                                                                 // == delete == aus der View
      retval =dbErase()
      nextview  =viewAfterdelete                                                              // Delete immer auf ListView zurueckspringen

      break
    case SUBMITBUTTON_SAVEEDIT:                                                               //============ update / insert ======= 
                                                                                              //============ save and edit ========
                                                                                              // ausgeloesst durch: Button "Speichern&Edit"
     
                                                                  // liegt immer in dem Fall vor: nachbearbeitung des mit edit neuden erstellten datasets  
      
                                                                  // daten aus CGI lesen und  
      saveOk = fillDomainFromCGI()                                // in Domain einfuegen
      
      viewAftersave = Viewhandler.DEFAULT_EDITVIEWER              // zum EDITVIEWER umlenken, statt nach der list nach dem Update                         
      
      if (saveOk){
          saveOk= doDb( DBOPERATION_UPDATE)
      }
      
      if( !saveOk){
            getFieldsFromCGI()                        // holen der Felder aus dem CGI
            this.submitbutton=SUBMITBUTTON_EDIT       // das SUBMITBUTTON wird so gesetzt, dass auf jeden fall im Edit gesprungen wird
      } else {
            getFieldsFromDomain()                     // bei erfolg die model-Daten wieder aus Domain-Klasse lesen
      }
      setBindings()                                   // bindings an View uebergeben 
      this.submitbutton=SUBMITBUTTON_EDIT             // erzwingen der Anzeige des Editfeldes
      
      break
      
    case SUBMITBUTTON_EDIT:
                                                                                              // geht ein: sobald submitbutton= "Editieren" wurde
                                                                                              // submitbutton="Speichern" 
                                                                                              // = fields mit werten aus = DAE.getdata.data mit key gleich id fuellen...
         
        def id = getIdFieldValue()
        if (id!=''){
          if ( !domain.get( id)){                                                                // hier muss nicht domain.EDIT verwendet werden, da nur die domain
                                                                                                    // mit den ggfs. editierten Feldern ausgefuellt sein soll
                                                                                                    // das set kommt erst beim "Update"
                                                                                                     
              controller.flash( "Viewhandler::fillFields: Kann domain mit id: '${htmlEncode(id)}' nicht finden")
              throw new Exception( "Viewhandler::fillFields: Kann domain mit id: '${id}' nicht finden")
          }
          // Alle Felder aus dem Domain holen
          domain.meta?.fields.each {                                                             // als Model-Daten setzen
              def value =domain.getProperty( it.key)
              if (value == null)
                      value = '' 
              fields[it.key] = value
          }
        } else { 
          controller.flash( "Viewhandler::fileFields: bei Edit muss eine FeldID uebergeben werden ")
          this.submitbutton=SUBMITBUTTON_EDIT
        }
        break
     
    default:
      // belassen wie gehabt ...
      break
   }
   return retval
  }  
  
 
  // - setzt den naechsten View gemaess WebFlow
  void handleWebFlow(){
     // ================
     //-Next-View holen-
     // ================
     if (WebFlow==null) return                                                                   // bei einem neuen Controller gibt es den WebFlow nicht!
     if (saveOk && WebFlow!=null)
       WebFlow.each {cond ,view ->                                                               // <submitbutton>:<view>, <submitbutton>:[<view>,<callbackparameter>
          switch (view){
            case String:
               if (cond == submitbutton){                                                        // abfragen der conditions
                 gridview =view                                                                  // setzen des naechsten views
               }
               break
            case List:
              if (cond == submitbutton){                                                        // abfragen der conditions
                 gridview =view[0]                                                               // setzen des naechsten views
                 viewBindings['callback']= view[1]                                               // Setzen des Callbacks..
               }
          }                  
       }                                                            
  }

  // - main loooop des Viewhandler:run   
  void run(){  
    // ====================================================
    //- Parameter -vom request- in die Instanzvar einlesen
    // ====================================================
    path            = controller.cgiparam(name:'path', nvl:'')                                  // path fuer das Template
    
    Boolean retval =true

    // ================================
    //- Deaktivieren anderer Templates-
    // ================================
    // gewisse Templates werden gemaess dem Layout deaktiviert
    switch (layout){
      case  MASKLAYOUT:                                                                          // bei Masken wird nicht auf den unteren Viewtyp beruecksichtigt
        gridview      = DEFAULT_EDITVIEWER
        editview      = DEFAULT_EDITVIEWER
        listview      = DEFAULT_LISTVIEWER
        break
      case  GRIDLAYOUT:                                          // gemaess des unteren Styles
        editview      = DEFAULT_EDITVIEWER
        listview      = DEFAULT_LISTVIEWER 
        gridview      = DEFAULT_GRIDVIEWER
        
    }

    // ======================
    //- Default des action-
    // ======================
    if (this.action==''             ) {this.action    = controller.cgiparam(name:'action', nvl:LISTACTION)     }           // action Liste
    if (submitbutton==''        ) {submitbutton= controller.cgiparam(name:'submitbutton', nvl:'')         }           // kein Submit-Button abgedrueckt

    submitbutton = translateSubmitbuttonValue( submitbutton)
    
    // ====================
    //- Controller checken-
    // ====================
      assert controller!=null:  'Grauenhafter Fehler: es wurde keine Referenz auf den Controller beim Initialiseren uebergeben'

    //- dauerhafte Ergebnisse in fields / viewBindings :
    // -------------------------------------------------
    viewBindings = viewBindings +  [ 
                                             path:path         // path wird in bindings uebernommen
                                             ,action:action
                                             ,submitbutton:submitbutton
                                             ,fields:fields
                                             ,controller:controller
                                             ,taglib: new Taglib(request:controller.request, db:controller.db, errorfields:errorfields)
                                             
                                             ,domain:domain       // alle Methoden der Domain werden auch uebernommen
                                             
                                             ,render:controller.render // Funktionen des Controllers
                                             ,flash:controller.flash   // Funktionen des Controllers
                                             ,errorfields: errorfields // Liste der fehlerhaften Felder
                                             
                                             ,disabled: false          // kann im Showaction auf true gesetzt werden, damit im Edit Formular alle inputs disabled werden
                                             ]
    
    // - ein Domain-Model ist bindbar
    if (domain!=null){
    
       switch (action) {              
         case SHOWACTION:                                                               //=============== Show ==================
                                                                                        // (Anzeigen)
             viewBindings['disabled']= true
             // -> ET
         case EDITACTION:                                                                                       
               //=================== Editieren =====================
               doEdit()                                                                                      // einlesen der Daten 
                                                                                                             // und naechster view ist der einzelne
                                                                                                             // sobald submitbutton= "Editieren" wurde
               handleWebFlow()
               controller.view( filename: nextview    // Parameter an View uebergeben
                                                     ,bindings:viewBindings)   
               break
                                 
         case GRIDACTION:                                                                                        
               // Preprocessor: Domain-> List. 
              
               retval = doEdit()
               if (retval) {
                 handleWebFlow()
                 controller.view( filename: gridview    // Parameter an View uebergeben
                                                     ,bindings:viewBindings)
               }
               break  
                             
        case LISTACTION:                                  
                controller.view( filename: listview     // Parameter an View uebergeben
                                                     ,bindings:viewBindings)
                break                     
         case null:   

          controller.view( filename: listview     // Parameter an View uebergeben
                                                     ,bindings:viewBindings)
                break                     
        default:
           controller.view( filename: listview     // Parameter an View uebergeben
                                                     ,bindings:viewBindings)
           break              
        }
    } else { 
       controller.view( filename: gridview     // Parameter an View uebergeben
                                                     ,bindings:viewBindings)
    }
  }
}
