package framework.database.DAO

import framework.database.DAO.helper.DbHelper
import framework.database.DAO.helper.QueryBuilder
import framework.helper.DateConverter
import groovy.sql.GroovyResultSet
import groovy.sql.Sql
import java.sql.Timestamp
import java.util.logging.Logger
import oracle.sql.TIMESTAMP

/**
* Abstrakte Basisklasse fuer alles, was ein DAO sein will.
*
* <font color=red>Version: 2.10 E 040</font>
*
*/
public abstract class DataAccessObject {

/** Konstante f&uuml;r eine Einfuegeoperation */
 public static final String MODE_INSERT="insert"

/** Konstante f&uuml;r eine Updateoperation */
 public static final String MODE_UPDATE="update"

/** Konstante f&uuml;r eine Loeschoperation  */
 public static final String MODE_DELETE="delete"

/** Konstante f&uuml;r eine Leseoperation  */
 public static final String MODE_READ="read"

/** Konstante f&uuml;r eine unbekannte Operation */
 public static final String MODE_UNKNOWN="unknown"

 public static final String MODE_ERROR="error"

 public static final def FORM_ACCEPT_CHARSET_UTF_8="UTF-8"
 public static final def FORM_ACCEPT_CHARSET_ISO_8859_1="ISO-8859-1"
 public static final def RESPONSE_CHARSET_UTF_8="UTF-8"
 public static final def RESPONSE_CHARSET_ISO_8859_1="ISO-8859-1"

/**
  * DAO Framework Versionsnummer
  */
 static final String VERSION ="2.10E040"

/**
  * gibt den erlaubten Zeichensatz beim Empfang von Formularvariablen  vor. default: UTF-8
  */
 String formAceptCharset=FORM_ACCEPT_CHARSET_UTF_8

 Sql db
 String lastSql=""
 String writeMode=""
 String sqlError=""

 boolean EMPTY_IS_NULL = true
 boolean DECIMALPOINT_IS_COMMA = true

 String fromCharset=""
 String toCharset= ""

 List errors =[]
 Object log = null

/**
 * Soll in eigenen Event Log Meldungen geschrieben werden?
 */
 Boolean writeLogMessage = true

 Boolean isOk = true

 Logger logger = Logger.getLogger("DateAccessOboject")

/**
* Verarbeitet ein SQL-Statement; gibt nur den ersten Datensatz zurueck
*
*@param: String
*   SQL-Statement
*/
 Object firstRow = { param-> db.firstRow(param) }


 /**
  * Closure, um den WHERE-Teil f&uuml;r einen Update zu erzeugen
  */
 Object getWhere={

  String where =" WHERE "

  where+= meta?.idfield['db']+" = ? "

  return where
 }

/**
 * Gibt den Wert des IdFeldes zur&uuml;ck (beim Update wird das gebraucht)
 */
 Object getIdValue={
 def value = null
 meta?.fields.each{field->

  if(getDbfieldname(field).equalsIgnoreCase(meta?.idfield['db'])) {
    value = this."$field.key"
  }
 }

 return value

}


 /**
  * Loescht alle Felder der Domain (durchlaeuft alle Felder, welche im Hash meta festgelegt wurden).
  */
 Object clear={

  meta?.fields.each{field->

     this."$field.key"=null

  }

 clearErrors()
}

/**
* Loescht einen Datensatz durch Anwenden des ID Feldes. Vergl. Metahash
* @return
*    Wurde ein Satz geloescht?
*/
 Object delete={

  String deleteStm="delete from $tablename "
  List deleteValues=[]
  Integer cnt = null

  deleteStm+=getWhere()
  deleteValues.add(getIdValue())

  lastSql=deleteStm+" ["+deleteValues.join(', ')+"]"

 try {
 meta?.before_write?.call([mode: MODE_DELETE])
} catch (Exception e) {
    throw new Exception("${this.getClass().getName()}:: Es trat ein Fehler im  before_write von Event auf\n\"${e.message}\"" )
}

  cnt=db.executeUpdate(deleteStm,deleteValues)


  writeMode=MODE_DELETE

writeLog("Loeschen : $writeMode\n$lastSql")

 return cnt==0?false:true

}


/**
 * Loescht Saetze unter einer Bedingung
 * @param String where Bedingung
 * @return integer Anzahl der geloeschten  Records
 */
 Object deleteAll={param->
   assert param.where != null: "deleteAll muss Option where  haben "
  String stm= "delete from $tablename where "+param.where
 return db.executeUpdate(stm)
 }


/**
 * Gibt den Wert des meta-Elements 'prompt' zurueck
 * @param String
 *   Name des Feldes
 * @return String
 *   Inhalt von meta.fields.prompt
 */
 Object getPrompt={name->

  def field = null

  try {
   field = meta.fields.get(name)

  } catch (Exception e) {
      throw new Exception( "Fehler beim Prompt $name")
  }

 return field.prompt?:""
 }

/**
 * Setzt bei einem HTML-Post alle Felder in dem Domain-Objekt
 * @param param
 *   Map mit request und optional include (Liste der zu setzenden Felder)
 */
Object setFromCgi = {param->

 Boolean isOk = true

 errors = []
 String value = null

 meta?.fields.each{field->

 if ( param.include != null && !param.include.grep(field.key)) return null

  // Parameter aus HTML-Formular ziehen
  value = param.request.getParameter(field.key)

  value=URLDecoder.decode(value?:"",formAceptCharset)

 if(field.value?.cgi!=null) {

 if(!(field.value.cgi['type'] in "checkbox")) {
        throw new Exception("DataAccessObject:: bei Feld '$field.key' ungueltige cgi option '${field.value.cgi['type']}'")
 }

 // Falls eine Checkbox nicht gefuellt ist, ist der Wert ein Leerstring
 if((value?:"")=="") {
   value=field.value.cgi['default']
  } else {
    value = field.value.cgi['checked']
  }

 }

 if(field.value.set!=null) {
   value = field.value.set.call(value)
 }

 if(field.value.after_cgi!=null) {
   value = field.value.after_cgi.call(value)
 }

// Je nach Wert wird das  Feld genullt, siehe auch EMPTY_IS_NULL
 if(EMPTY_IS_NULL && value =~ /^\s*$/ ) {
     value = null
     this."$field.key" = null
 }

 try {
   isOk = setDomainField(value,field.key) && isOk
   return isOk
 } catch (Exception e) {
   throw new Exception("${this.getClass().getName()}::setDomainField: ${e.message}")
 }

}

return isOk

}

/**
 * Findet den vorherigen Datensatz und laedt ihn in die Domain.
 *
 * @param param
 *   Map
 * @param key
 *   String: Feld, nach dem sortiert wird; default ist das ID-Feld
 * @param value
 *   Vergleichswert; default ist der Wert des ID-Feldes der Domain
 * @return
 *   Ergebnis von get()
 */
 Object findPrivious={param->

  if(param==null) param=[:]

 String tablename = meta?.tablename
 String idfield   = meta?.idfield['db']

 String key = param.get('key',idfield)
 String value = param.get('value',this."${meta?.idfield['domain']}" )

 String sql = """
         select *
           from $tablename
          where $idfield = (select $idfield
                                  from $tablename
                                 where $key = (select MAX($key)
                                                      from $tablename
                                                     where $key < ?));
         """

   def rec = db.firstRow(sql,[value])?.getAt(idfield)

 return rec == null ? false : get(rec)

}

/**
 * Findet den naechsten Datensatz und laedt ihn in die Domain.
 *
 * @param param
 *   Map
 * @param key
 *   String: Feld, nach dem sortiert wird; default ist das ID-Feld
 * @param value
 *   Vergleichswert; default ist der Wert des ID-Feldes der Domain
 * @return
 *   Ergebnis von get()
 */
 Object findNext={param->

  if(param==null) param=[:]

 String tablename = meta?.tablename
 String idfield   = meta?.idfield['db']

 String key = param.get('key',idfield)
 String value = param.get('value',this."${meta?.idfield['domain']}" )

 String sql = """
         select *
           from $tablename
          where $idfield = (select $idfield
                                  from $tablename
                                 where $key = (select MIN($key)
                                                      from $tablename
                                                     where $key > ?));
         """

   def rec = db.firstRow(sql,[value])?.getAt(idfield)

 return rec == null ? false : get(rec)


}

 /**
 * Findet den ersten Datensatz und laedt ihn in die Domain.
 *
 * @param key
 *   String: (optional) Feld, nach dem sortiert wird; default ist das ID-Feld
 * @return
 *   Ergebnis von get()
 */
 Object findFirst={param->

  if(param==null) param=[:]

 String tablename = meta?.tablename
 String idfield   = meta?.idfield['db']

 String key = param.get('key',idfield)

 String sql = """
         select *
           from $tablename
          where $idfield = (select $idfield
                                  from $tablename
                                 where $key = (select MIN($key)
                                                      from $tablename));
         """

   def rec = db.firstRow(sql)[idfield]

 return get(rec)

}

/**
 * Findet den letzten Datensatz und laedt ihn in die Domain.
 *
 * @param key String (default:ID-Feld) Feld, nach dem sortiert wird
 * @return
 *   Ergebnis von get()
 */
 Object findLast ={param->

  if(param==null) param=[:]

 String tablename = meta?.tablename
 String idfield   = meta?.idfield['db']

 String key = param.get('key',idfield)

 String sql = """
         select *
           from $tablename
          where $idfield = (select $idfield
                                  from $tablename
                                 where $key = (select MAX($key)
                                                      from $tablename));
         """

   def rec = db.firstRow(sql)[idfield]

 return get(rec)

}


 String getTablename() {
 return meta?.tablename
 }


/** Oeffnet eine Verbindung zur Datenbank ueber DbHelper.connect(param)
  * @param String
  */
 void open(Object param){
  db = new DbHelper().connect(param)
 }

/** Fuehrt einen Sql-Query aus und gibt nur den ersten Satz zurueck.<br>
  * @param String
  */
 Object firstRow(String sql) {
  return db.firstRow(sql)
 }

/** Gibt den Namen des DB Feldes des uebergebenen Feldobjektes zurueck. Wenn es keins gibt, wird der Schluessel des Feldes zurueckgegeben
  * @return String
  **/
 String getDbfieldname(def field ) {
  return field.value?.dbfield==null?field.key:field.value?.dbfield
 }

/** Alternative Moeglichkeit fuer eine Standarddatenbank Verbindung
  */
 Object connect(Object param ) {
     return new DbHelper( param)
 }

 void beginTransaction() {
 db.useConnection.autoCommit = false

}

 void commit(){
 db.commit()
 }

 void rollback(){
   db.rollback()
 }

 void autocommit(){
   db.useConnection.autoCommit=true
 }

 void clearErrors(){
   errors = []
   isOk = true

 }

 void isOK() {
   isOk = true
 }

 void isNotOK() {
   isOk = false
 }

 String idFieldName(){
  return meta?.idfield['db']
 }

 Boolean hasErrors() {
	 return !isOk
 }


/** Faengt unbekannte Methodenaufrufe ab; Aufrufe der Form eachDomainBy* werden an doEachDomainBy weitergegeben
  * @param string Methodenname
  * @param obj Parameter der Methode
  */
 Object methodMissing(String name, Object args ){

// eachDomainByFeldname(*), z.B. eachDomainByAdressAndNameAndFirmaEqual()
 if(name in ~/^eachDomainBy\w+$/) {
   doEachDomainBy(name,args )
 }
 return null

 }

 String getColumnnameFromDomainfield(String s) {

 String columnname = null

 if(meta?.fields.get(s)!=null) {
   columnname =  meta?.fields[s]?.get("dbfield")
 } else {
    // ersten Buchstaben klein schreiben, z.B. "Name" -> "name"
    if(s!=null) {
      if(s.size()==1) { s = s.toLowerCase() }
        else
          { s = s[0].toLowerCase()+s[(1..s.size()-1)]}
    }

 columnname =  meta?.fields[s]?.get("dbfield")

 }

 if(columnname==null) throw new Exception("kann Feld '$s' nicht zu DB-Feld aufgeloesen.")


 return columnname

 }

/** eachDomainByFeldname(*)<br>
  * z.B. eachDomainByAdressAndNameAndFirmaEqual()<br>
  * Operatoren als Teil des Methodennamens: Equal, NotEqual, GreaterThan, GreaterThanEquals, LessThan, LessThanEquals,
  * Like, NotLike, IsNull, IsNotNull; verknuepft mit And bzw. Or.<br>
  * args[0] ist eine Map mit conditions, orderby, offset und max; das letzte Argument ist die Closure, die je Satz aufgerufen wird.
  */
 void doEachDomainBy(String name,Object args ){

 name = (name=~/^eachDomainBy/).replaceFirst("")

 List clauses = []
 List fields

 fields=name.split('And|Or')
 name.eachMatch('And|Or') {   clauses << it }

 String query    = ""
 Integer iOperator = 0
 Integer iClauses = 0
 List  values = []

 fields.each {field->

 String operator = iOperator >= clauses.size()? "" : ( clauses[iOperator] ?:"".toLowerCase())
 iOperator++
 String column = ""

 if(iClauses < args[0].conditions.size() && !(field ==~ /.*Is(Not)?Null$/)) {
  values << args[0].conditions[iClauses]
 }

     switch (field)
     {
         case ~/.*NotEqual$/:
           column = (field=~/NotEqual$/).replaceFirst("")
           query += "${getColumnnameFromDomainfield(column)} <> ? $operator "
           iClauses++
             break
         case ~/.*Equal$/:
           column = (field=~/Equal$/).replaceFirst("")
           query += "${getColumnnameFromDomainfield(column)} = ? $operator "
           iClauses++
           break
         case ~/.*GreaterThan$/:
             column = (field=~/GreaterThan$/).replaceFirst("")
             query += "${getColumnnameFromDomainfield(column)} > ? $operator "
             iClauses++
             break
         case ~/.*GreaterThanEquals$/:
             column = (field=~/GreaterThanEquals$/).replaceFirst("")
             query += "${getColumnnameFromDomainfield(column)} >= ? $operator "
             iClauses++
             break
         case ~/.*LessThanEquals$/:
             column = (field=~/LessThanEquals$/).replaceFirst("")
             query += "${getColumnnameFromDomainfield(column)} <= ? $operator "
             iClauses++
             break
         case ~/.*LessThan$/:
              column = (field=~/LessThan$/).replaceFirst("")
              query += "${getColumnnameFromDomainfield(column)} < ? $operator "
              iClauses++
             break
         case ~/.*NotLike$/:
             column = (field=~/NotLike$/).replaceFirst("")
             query += "${getColumnnameFromDomainfield(column)} NOT LIKE ? $operator "
             iClauses++
             break
         case ~/.*Like$/:
             column = (field=~/Like$/).replaceFirst("")
             query += "${getColumnnameFromDomainfield(column)} LIKE ? $operator "
             iClauses++
             break
         case ~/.*IsNotNull$/:
            column = (field=~/IsNotNull$/).replaceFirst("")
            query += "${getColumnnameFromDomainfield(column)} IS NOT NULL $operator "
             break
         case ~/.*IsNull$/:
             column = (field=~/IsNull$/).replaceFirst("")
             query += "${getColumnnameFromDomainfield(column)} IS NULL $operator "
             break
         default:
           query += "${getColumnnameFromDomainfield(field)} = ? $operator "
           iClauses++
         break
     }
 }

 List orderbyList = []

 args[0].orderby.each {item-> orderbyList << getColumnnameFromDomainfield(item) }

 String sql = "select * from ${meta?.tablename} where $query ${orderbyList.size()>0?'order by '+orderbyList.join(','):''}"

 Integer offset = args[0].get('offset',0)
 Integer max = args[0].get('max',null)

  Long cntRec = max ? max : 0
  Long cntOff = offset ? offset : 0

  lastSql = "$sql $values"

   db.eachRow(sql,values) {

    if(cntOff>0) {
          cntOff--
          return null
      }

    if(max==null) cntRec=1
     else
    cntRec--
    if(cntRec<0) return null

    fillDomainFields(it)

   meta?.after_read?.call()

    return args[(args.size()-1)].call(this)

    }

}

/**
 *  Schreibt eine Meldung ins Log, wenn log gesetzt und writeLogMessage aktiv ist.
 *  @param message
 *    String
 */
 void writeLog(String message) {
   if(log!=null && writeLogMessage) log.info(message)
 }

/**
* Ist der Wert Null
*/
 Boolean isNull(Object value)
 {
  if(value==null) return true
  if(value =~ /^\s*$/) return true
  return false
 }


/**
* Ist der Wert nicht Null? = NOT NULL
*/
 Object notNull(Object value, Object field) {
  if(isNull(value)) return false
  return true
 }

/** Ruft den naechsten Wert einer Oracle Sequenz auf; ohne Namen wird meta.sequencer bzw. meta.nextval benutzt
  * @param sequencename
  */
 Object nextval(Object name) {

 if(name==null) {

 name = meta.sequencer
 if(name==null && meta.nextval!=null) {

 return meta.nextval.call()

 }

 }

  String sql = "select ${name}.nextval from dual"
  return db.firstRow(sql)[0]

 }

/** Standardselect fuer die DAO-Klasse. Vergesse nicht, dass die Rueckgabe ein Column-Object ist.
 *  @param String SQL-Statement
 *  @param Closure Was passieren soll
 */
 void eachRow(String sql,Closure closure) {
  db.eachRow(sql) { closure.call(it) }
 }


/** Erstellt anhand der Metadaten eine Liste von Feldern mit Komma Trennzeichen, die fuer einen Select-Statement die erste Zeile sein sollen.<br>
  */
 String giveFieldList() {

        List fieldlist=[]

        meta?.fields.each {item->

         String s = item.value?.dbfield==null?item.key:item.value?.dbfield
         String fieldtype = item.value?.type==null?"String":item.value?.type

         if(fieldtype in("OraDate")) {
         fieldlist.add("to_char($s,'YYYY-MM-DD HH24:MI') as \"$s\"")
         } else {
         fieldlist.add(s)
         }

        }

        return fieldlist.join(",")


 }


/** Fuellt die Felder des Domain-Objektes (this) mittels einer Zeile des ResultSet/Datenbankquery
  * @param rec Zeile des Query-Ergebnisses
  * Ein after_read des Feldes wird vor dem Setzen aufgerufen.
  */
 void fillDomainFields(Object rec) {

 meta?.fields.each {

  String s = it.value?.dbfield==null?it.key:it.value?.dbfield
  def fieldvalue = null

  if(rec instanceof GroovyResultSet) {
   Integer colInx = rec.findColumn(s).toInteger()-1
   fieldvalue = rec[colInx]
  } else {
   fieldvalue = rec.get(s)
  }

  if(it.value?.after_read!=null) {
  try {
   fieldvalue= it.value.after_read.call(fieldvalue)
  } catch (Exception ex) {
  throw new Exception("In Domain: ${this.getClass().getName()} im after_read des Feldes $s mit Wert '$fieldvalue' trat ein Fehler auf ${ex.message}")
  }

  }

  if(fieldvalue!=null) {

    try {
      switch (it.value?.type)
      {
        case "OraDate":
          if(fieldvalue in java.sql.Date) {
            try {
              this."$it.key" = new Timestamp( fieldvalue.getTime())
            } catch (Exception ex) {
              throw new Exception("(1) DAO: [OraDate] Timestampumwandlungsproblem (java.sql.Date): "+ex.message+"\n")
            }
          } else {
            try {
              this."$it.key" = new DbHelper().OraDateStringToDate( fieldvalue )
            } catch (Exception ex) {
              throw new Exception("(2) DAO: [OraDate] Timestampumwandlungsproblem (java.sql.Date): "+ex.message+"\n")
            }
          }
          break

        case "Date":
          if(fieldvalue in java.sql.Date) {
            try {
              this."$it.key" = new Timestamp( fieldvalue.getTime())
            } catch (Exception ex) {
              throw new Exception("(1) DAO: Timestampumwandlungsproblem (java.sql.Date): "+ex.message+"\n")
            }
          } else if(fieldvalue in Timestamp) {
            try {
              this."$it.key" = new Timestamp( fieldvalue.getTime())
            } catch (Exception ex) {
              throw new Exception("(2) DAO: Timestampumwandlungsproblem (java.sql.Date): "+ex.message+"\n")
            }
          } else if(fieldvalue in TIMESTAMP) {
            try {
              this."$it.key" = fieldvalue?.timestampValue()
            } catch (Exception ex) {
              throw new Exception("(3) DAO: Oracle Timestampumwandlungsproblem (oracle.sql.TIMESTAMP): "+ex.message+"\n")
            }
          } else {
            try {
              this."$it.key" = new Timestamp( fieldvalue.getTime())
            } catch (Exception ex) {
              throw new Exception("(4) DAO: Feld:$s  Timestampumwandlungsproblem (unbekannter Type): "+ex.message+"\n")
            }
          }
          break

        default:
        this."$it.key"= fieldvalue
          break
      }

    } catch (Exception ex){
        throw new Exception( "DAO: DB->domain Feld:$s ${ex.getMessage()}\n")
    }
  } else {
    this."$it.key"= null
  }
}
}


/** Loest im Domain-Objekt die Uebertragung eines Datensatzes in das Domain-Objekt aus.
  * @param Object ID des Datensatzes oder Map mit where bzw. id (und optional over als Schluesselfeld)
  * @return Wurde ein Satz gefunden?
  */
 Boolean get(Object param) {

 assert param != null: "Methode get benoetigt parameter "+getTablename()

 writeMode = MODE_UNKNOWN
 String listClause=giveFieldList()

 def id = null
 String keyField = null
 String where = null
 def rec  = null


  // ******** Zugriff mit MAP
  if(param instanceof Map) {

  if(param.where!=null) {
    keyField = param.get('where',' (1=1) ')
    lastSql="select $listClause from $tablename WHERE ${keyField}"
    rec=db.firstRow(lastSql)
  } else {
    id=param.get('id',null)
    if(param.over!=null) {
      keyField = (param.over==null)?meta?.idfield['db']: param.over
    } else {
      keyField = meta?.idfield['db']
    }
    lastSql="select $listClause from $tablename WHERE ${keyField} = ?"
    rec=db.firstRow(lastSql,[id])
  }

  } else {
  // ******** Zugriff ohne MAP

   id = param
   keyField = meta?.idfield['db']

   lastSql="select $listClause from $tablename WHERE $keyField = ?"
   rec=db.firstRow(lastSql,[id])

  }

  writeLog("get: Keyfield: $keyField")
  writeLog("get: $lastSql ["+id+"]")



  if(rec==null) {

     meta?.fields.each{it->

     this."$it.key"=null

   }

  return false

  }

  fillDomainFields(rec)

  writeMode=MODE_READ

  meta?.after_read?.call()

  return true

 }

 /** Speichert einen Datensatz ab; entweder fuegt er ihn ein, oder aktualisiert ihn.
  *	@param Hashmap Einstellungen:  'mode':String   'update' | 'insert' | Leerstring<br>
  *   		'' fuehrt beide aus   -- update, wenn kein Satz aktualisiert wurde insert<br>
  *   		'include' Liste der zu speichernden Felder
  */
 Boolean save(Map map ) {

    if(map==null) map = [:]

    if(meta?.validate!=null) {
      try {
      sqlError = meta?.validate.call([ mode: map.get('mode','') ])
      lastSql = ''

      if((sqlError?:"")!="") return false

      } catch (Exception ex) {
       throw new Exception( "DataAccessObject::validate (domain)\n${ex.getMessage()}\n${sqlError}" )
      }

    }

// before_write der einzelnen Felder
    meta?.fields.each {field->
        if(field.value?.before_write!=null) {
          this."$field.key" = field.value.before_write.call( this."$field.key" )
        }
    }

// before_write der Domain
    try {
    meta?.before_write?.call([mode: map.get('mode','')])
    } catch (Exception ex) {
    throw new Exception("${getClass().getName()}:: Es trat ein Fehler im  before_write von Event auf\n\"${ex.getMessage()}\"" )
    }


    List insertValues=[]
    List updateValues=[]
    String updateStm="update $tablename set "
    String insertStm="insert into $tablename ("

    Integer cnt=null

    def fieldvalue=null

    meta?.fields.each{field->

    String fieldname= field.value?.dbfield==null?field.key:field.value?.dbfield
    fieldvalue =  this."$field.key"

    // nur die Felder aus include (und das ID-Feld) speichern
    if(map.include!=null) {
      if(field.key != (meta.idfield['domain']?:"") && !map.include.grep(field.key)) return null
    }

    if(fieldvalue!=null)
        {

          switch (field.value?.type)
        {
            case "Date":
               fieldvalue = new Timestamp( fieldvalue.getTime())
              break
            case "OraDate":
                fieldvalue = new Timestamp( fieldvalue.getTime())
              break
          }
        }
     insertValues.add(fieldvalue)
     updateValues.add(fieldvalue)

     if(updateValues.size()>1) {
          updateStm+=', '
          insertStm+=', '
     }

     updateStm+=fieldname+" = ?"
     insertStm+=fieldname

   return insertStm
   }

 updateStm+=getWhere()
 updateValues.add(getIdValue())

 insertStm+=') values ('

 for(int i=0;i<insertValues.size();i++) {

 insertStm+= i==0?'?':",?"
 }

 insertStm+=')'

// ******************************************************************
// * update, insert, store-Modus
// ******************************************************************


 switch ( map.get("mode","") )
 {
   case "":
        lastSql=updateStm+" ["+updateValues.join(', ')+"]"
        try  { cnt=db.executeUpdate(updateStm,updateValues)
               } catch(Exception ex) {
               sqlError="smartinsert(update): ${ex.getMessage()}\n${insertStm},${insertValues.join(",")}";return false
              }

        writeMode=MODE_UPDATE
        if(cnt==0) {
           lastSql=insertStm+" ["+insertValues.join(', ')+"]"

           try  {
                 cnt=db.executeUpdate(insertStm,insertValues)
                }
           catch(Exception ex) {
           sqlError="smartinsert(insert): ${ex.getMessage()}\n${insertStm},${insertValues.join(",")}"
           return false
           }
           writeMode=MODE_INSERT
           }

        break
    case MODE_INSERT:
          lastSql=insertStm+" ["+insertValues.join(', ')+"]"
          cnt=1
          try {
          cnt=db.executeUpdate(insertStm,insertValues)
          } catch(Exception ex) {
          sqlError="insert: ${ex.getMessage()}\n${insertStm}\n[${insertValues.join(',')}]"
            cnt=0
           return false
          }
          writeMode=MODE_INSERT
          break
    case MODE_UPDATE:
          lastSql=updateStm+" ["+updateValues.join(', ')+"]"
          try  {
                cnt=db.executeUpdate(updateStm,updateValues)
               } catch(Exception ex ) {
               sqlError="update: ${ex.getMessage()}\n${updateStm}\n[${updateValues.join(',')}]"; return false
               }

          writeMode=MODE_UPDATE
          break
    default:
          writeMode=MODE_UNKNOWN
}

writeLog("save: writeMode: $writeMode\n$lastSql")

    if(cnt==0) {
         writeMode=MODE_ERROR
         return false
    }



    try {
    meta?.after_write?.call([mode: map.get('mode','')])
    } catch (Exception ex) {
    throw new Exception( "${getClass().getName()}:: Es trat ein Fehler im  before_write von Event auf\n\"${ex.getMessage()}\"" )
    }

    return true

} //save

/**
 *  Gibt den Datenbankfeldnamen zurueck, wenn bei dem Domainobjekt ein Datenbankfeld festgelegt ist,
 *  sonst einen Leerstring.
 *  @param fieldname (Domainwert)
 *  @return Datenbankfeldname
 */
 String getDbFieldName( String  name ) {
 def field = meta.fields.get(name)
 return field.dbfield?:''
 }

/*
* Gibt den Type des Domain-Feldes zurueck
*/
 String getType( String  name ) {
 def field = meta.fields.get(name)
 return field.type?:''
 }

/** setzt ein Domainfeld mit umwandlung anhand meta['fields']
 * @param value  Muss kein String sein. Bei null wird das Feld nicht zugewiesen
 *   kann Errors enthalten
 * @param fieldname Name des Domain-Feld welches gesetzt werden soll
 */
 Boolean setDomainField( Object value, String fieldname) {

  Boolean isOk = true


  def field = meta?.fields[fieldname]
  if(field==null)  throw new Exception("${getClass().getName()}::setDomainField: Kann Feldname ${fieldname} in Metadaten (meta) nicht finden ")

  if(value!=null)
  {

  if(fromCharset!="" && toCharset!="") { value = new String((value?:"").getBytes(fromCharset), toCharset) }

  if(field?.type!=null) {

  switch(field?.type) {
     case "Integer":
        try {
            this."${fieldname}" = value.toInteger()
        } catch (Exception ex) {

            sqlError = "Feld '$fieldname' kann nicht in Zahl umgewandelt werden; Inhalt: '$value'"

        errors.add(['field':fieldname,'message':'Zahlenumwandlungsfehler bei Ganzzahlwert','value':value])
        this."${fieldname}" = null
        isOk = false
         } //try
        break
     case "Long":
        try {
            this."${fieldname}" = value.toLong()
        } catch (Exception ex) {

            sqlError = "Feld '$fieldname' kann nicht in Zahl (Long) umgewandelt werden; Inhalt: '$value'"

        errors.add(['field':fieldname,'message':'Zahlenumwandlungsfehler bei Ganzzahlwert (Long)','value':value])
        this."${fieldname}" = null
        isOk = false
        }//try
        break
     case "Double":
        try {

            String auxValue = value
            if(DECIMALPOINT_IS_COMMA)auxValue = (auxValue=~/\,/).replaceFirst(".")

            this."${fieldname}" = auxValue.toDouble()
        } catch (Exception ex) {
            sqlError = "Feld '$fieldname' kann nicht in Zahl umgewandelt werden; Inhalt: '$value'"
        errors.add(['field':fieldname,'message':'Zahlenumwandlungsfehler bei Dezimalzahl','value':value])
        this."${fieldname}" = null
        isOk = false
        } //try
        break
     case "Date":
     case "OraDate":
           Date theDate = null
           def dc = new DateConverter()
           try {
                theDate = dc.fromString(value)
            this."${fieldname}" = theDate
        } catch (Exception ex) {
            theDate = null

            sqlError = "Feld '$fieldname' kann nicht in Datum umgewandelt werden; Inhalt: '$value'"

        errors.add(['field':fieldname,'message':'Umwandlungsfehler bei Datum','value':value])
        this."${fieldname}" = null
        isOk = false
        } //try
       break
     case "String":
       this."${fieldname}" = value
       break
     default: throw new Exception( "DAO:setDomainField: Unbekannter Datentyp ${field?.type}")
    }

     } else { // hier keine Type-Uebergabe in der Hashmap meta
          this."${fieldname}" = value
    }
  }

// Darf das Feld nicht leer sein?
  if(field?.nullable == false) if((value?:"")=~/^\s*$/){
    errors.add(['field':fieldname,'message':'Feld darf nicht leer sein','value':value?:""])
    this."${fieldname}" = null
    isOk = false
    }

// Hat das Feld eine maximale Laenge?
   if(field?.maxsize!=null) if((value?:"").size()>field.maxsize)  {
     errors.add(['field':fieldname,'message':"Feld darf nicht mehr als ${field.maxsize} Zeichen enthalten",'value':''])
    this."${fieldname}" = null
    isOk = false
   }

// Existiert eine Validate-Closure im Feld?
   if(field?.validate!=null) {
     String errorMessage = field?.validate?.call( value )
     if(errorMessage!='') {
        errors.add(['field':fieldname,'message':errorMessage,'value':''])
        this."${fieldname}" = null
        isOk = false
         }
    }

 if(!isOk) this.isOk = false
    return isOk

 } //setDomainField

/** Gibt eine Schleife ueber alle Saetze einer Tabelle zurueck.
 */
 void findAll(Closure closure)  {

  String sql="select * from "+meta?.tablename
    db.eachRow(sql) {
    closure.call(it)
    }

 }

 /**
  * generische each-Schleife ueber die Tabelle der Domain mit where, order by, max und offset.
  * Je Satz werden die Domainfelder gefuellt, after_read aufgerufen und dann die Closure.
  */
  void eachDomain( String where, String orderby, Integer max, Integer offset, Closure closure, List values = [] ){

        Long cntRec = max ? max : 0
        Long cntOff = offset ? offset : 0

        String whereclause = ""
        String orderbyclause = ""

        if(where!=null) { whereclause = "where $where" }

        if(orderby!=null) { orderbyclause = "order by $orderby" }

        String sql = "select * from ${meta?.tablename} $whereclause $orderbyclause "

        writeLog("eachDomain::\n$sql $values")

         db.eachRow(sql, values) {

          if(cntOff>0) {
                cntOff--
                return null
            }

          if(max==null) cntRec=1
           else
          cntRec--
          if(cntRec<0) return null

          fillDomainFields(it)

        meta?.after_read?.call()

          return closure.call(this)

        }

  }

/** each-Schleife ueber alle Saetze
  */
  void eachDomain(Closure closure) { eachDomain(null,null,null,null,closure) }

/** each-Schleife fuer bestimmte where clause
  */
  void eachDomain(String where, Closure closure) { eachDomain(where,null,null,null,closure) }

/** each-Schleife fuer bestimmte where und order clause
  */
  void eachDomain(String where, String orderby, Closure closure) { eachDomain(where, orderby, null,null,closure) }

/** each-Schleife mit Map: where, orderby, offset, max und criteria (QueryBuilder oder Closure fuer einen QueryBuilder)
  */
  void eachDomain(Map param, Closure closure) {
        if(param==null) param=[:]

       String where = param.get('where','(1=1)')
       String orderby = param.get('orderby')
       Integer offset = param.get('offset',0)
       Integer max = param.get('max',null)
       def criteria = param.get('criteria',null)
       List values = []

       if(criteria!=null) {
         if(criteria in QueryBuilder) {
            where = criteria.getWhere()
            values = criteria.values

            if(criteria.getOrderby()!="") orderby=criteria.getOrderby()
            lastSql = where + " " + orderby
         } else {
          def qb = new QueryBuilder( domain: this )
          qb.call(criteria)
          where = qb.getWhere()
          values = qb.values

          if(qb.getOrderby()!="") orderby=qb.getOrderby()

          lastSql = where
         }

       }

       eachDomain(where,orderby,max,offset,closure,values)

  }


/**
  * Fuehrt ein eigenes SQL aus und fuellt je Zeile die Domain; danach wird die Closure aufgerufen.
  * Darf mit Vorsicht verwendet werden
  */
  void eachDomainWithSql(String sql, Closure closure) {


        db.eachRow(sql) {
        fillDomainFields(it)
       meta?.after_read?.call()

        return closure.call(this)

        }

  }


/** Gibt eine Schleife ueber die Saetze nach einem where zurueck.
 * @param where
 *   where Klausel ohne das Wort where, z.B. "age > 18"
 * @param orderby
 *   orderby Klausel ohne die Worte order by, z.B. "id asc"
 * @param top
 *   von welchem Datensatz
 * @param number
 *   wie viele Zeilen
 */
  void eachDomainWithLimit( String where, String orderby, Integer top,Integer number, Closure closure ){

        Integer cnt = 0

        String whereclause = ""
        String orderbyclause = ""

        if(where!=null) { whereclause = "where $where" }

        if(orderby!=null) { orderbyclause = "order by $orderby" }

        String sql = "select * from ${meta?.tablename} $whereclause $orderbyclause "


         db.eachRow(sql) {
          cnt++
          if(cnt<top) return null
          if(cnt>=top+number) return null

          fillDomainFields(it)
         meta?.after_read?.call()

          return closure.call(this)

        }

   }


/**
 * Ermittelt etwas mittels select count(*) ...
 *
 * @param param
 *   param.where
 * @return
 */
  Integer sqlCount(Map param) {

  Integer retval = 0

  String sql = "select count(*) from "+meta.tablename


  if(param==null) param=[:]

  if(param.get('where')!=null ) {
   sql +=" where $param.where"
  }

  try {

   retval = db.firstRow(sql)[0]

  } catch (Exception ex) {
  throw new Exception("In ${getClass().getName()} bei sqlCount trats ein Fehler auf "+ex.getMessage())
  }

 return retval
}

/**
 * Ermittelt etwas mittels select sum(...
 *
 * @param param where, field
 */
  Double sqlSum(Map param) {


  if(param==null) param=[:]

  if(param.get('field')==null ) {
   throw new Exception("${getClass().getName()} fehlt der Parameter field")
  }

  String sql = "select SUM("+param.field+") from "+meta.tablename

  Double retval = 0

  if(param.get('where')!=null ) {
   sql +=" where $param.where"
  }

  try {

   retval = db.firstRow(sql)[0]

  } catch (Exception ex) {
  throw new Exception("In ${getClass().getName()} bei sqlCount trats ein Fehler auf "+ex.getMessage())
  }

 return retval
}


/**
 * Ermittelt etwas mittels select avg ...
 *
 * @param param
 *   param.where, param.field
 * @return
 */
  Double sqlAvg(Map param) {


  if(param==null) param=[:]

  if(param.get('field')==null ) {
   throw new Exception("${getClass().getName()} fehlt der Parameter field")
  }

  String sql = "select AVG("+param.field+") from "+meta.tablename

  Double retval = 0

  if(param.get('where')!=null ) {
   sql +=" where $param.where"
  }

  try {

   retval = db.firstRow(sql)[0]

  } catch (Exception ex) {
  throw new Exception("In ${getClass().getName()} bei sqlCount trats ein Fehler auf "+ex.getMessage())
  }

 return retval
}

/**
 * Ermittelt etwas mittels select min(...
 *
 * @param param
 *   param.where, param.field
 * @return
 */
  Double sqlMin(Map param) {


  if(param==null) param=[:]

  if(param.get('field')==null ) {
   throw new Exception("${getClass().getName()} fehlt der Parameter field")
  }

  String sql = "select MIN("+param.field+") from "+meta.tablename

  Double retval = 0

  if(param.get('where')!=null ) {
   sql +=" where $param.where"
  }

  try {

   retval = db.firstRow(sql)[0]

  } catch (Exception ex) {
  throw new Exception("In ${getClass().getName()} bei sqlCount trats ein Fehler auf "+ex.getMessage())
  }

 return retval
}

/**
 * Ermittelt etwas mittels select max(...
 *
 * @param param
 *   param.where, param.field
 * @return
 */
  Double sqlMax(Map param) {


  if(param==null) param=[:]

  if(param.get('field')==null ) {
   throw new Exception("${getClass().getName()} fehlt der Parameter field")
  }

  String sql = "select MAX("+param.field+") from "+meta.tablename

  Double retval = 0

  if(param.get('where')!=null ) {
   sql +=" where $param.where"
  }

  try {

   retval = db.firstRow(sql)[0]

  } catch (Exception ex) {
  throw new Exception("In ${getClass().getName()} bei sqlCount trats ein Fehler auf "+ex.getMessage())
  }

 return retval
}


/** Geht alle Felder in meta durch.
  * @param Closure
  */
 void allFields(Closure closure) {
   meta.fields.each{ closure.call(it) }
 }

 /**
  * Liefert einen QueryBuilder fuer diese Domain
  */
  QueryBuilder getQueryBuilder() {
   def qb = new QueryBuilder( domain: this )
   setResolveStrategy(Closure.DELEGATE_ONLY)

   return qb
  }

/**
 * Querybuilder with delegate
 * @param Object Delegate
 * @return QueryBuilder
 */
  QueryBuilder getQueryBuilder(Object domain) {
   def qb = new QueryBuilder( domain: domain )
   setResolveStrategy(Closure.DELEGATE_ONLY)

   return qb
  }

}// END OF CLASS DataAccessObject
