/*
 * Extends the data access object with closures that run SQL on a held connection handle, build
 * paged select statements and collect domain objects into a list. exec turns any exception into a
 * false result and keeps the message in lastSQLError, so callers must check the return value.
 * getSelectLimit looks up the paginatesql template by the environment field, so environment must
 * be set before it is called. paginateList hands the where and orderby options to the domain's
 * eachDomain.
 */
package framework.database

import framework.database.DAO.DataAccessObject
import groovy.text.SimpleTemplateEngine

class Database extends DataAccessObject{

  static final def defaultdbname="mydatabase"
  
  /**
   * Written only by exec: the failure message, a newline, then the SQL that failed.
   */
  String lastSQLError=""
  String productName=""
  String productVersion="" 
  /**
   * exec calls execute on this handle, passing values only when param.values is not null.
   */
  def dbh
  /**
   * Key that picks which environment entry's paginatesql template getSelectLimit renders.
   */
  String environment=""
  
  
  

  /* -------------------------------------------------------------------------------------------------
   * Executes param.sql (with param.values, if given) on the current connection.
   * On failure the message is kept in lastSQLError and false is returned.
   * -------------------------------------------------------------------------------------------------
   */
  def exec={ param ->
        if(param.values==null){
            try{
              dbh.execute(param.sql)
            }catch(Exception e){
              lastSQLError=e.message+"\n"+param.sql
              return false
            }
              
          } else {
            try{
              dbh.execute(param.sql,param.values)
            }catch(Exception e){
              // Unlike the branch without values, this message is quoted and prefixed with
              // SQLERROR.
              lastSQLError="SQLERROR: '${e.message}'"+"\n"+param.sql
              return false

            }
          }
        return true  
    }

    
    
    // Builds the select for one page from the paginatesql template of the current environment
    def getSelectLimit={param ->
      if (param==null) param=[:]
      Integer pagesize=param.get("pagesize",16)
      String orderby=(param.orderby!=null)?" order by ${param.orderby} ":""
      Integer pageno=param.pageno?.toInteger()
      Integer from=param.get("from",null)
      if (from==null){
        assert param.pageno!=null: "getSelectLimit: die Option pageno fehlt"
        // Example: pageno 3 with the default pagesize 16 gives from 33 and then to 48.
        from=(pageno==1)?1:(pageno-1)*pagesize+1
      }
      Integer to=from+pagesize-1
      String where=param.get("where" ," (1=1)")
      
      String sql=param.server.database[0].environments[0].get(this.environment).paginatesql[0].text()
      String fromextend=param.get("fromextend","")
    
      def template=new SimpleTemplateEngine().createTemplate(sql)
      
      List list=[]
      if (param.listclause==null){
        if (param.domain==null) throw new Exception("Database::getSelectLimit: weder listclause noch domain Option angegeben")
        param.domain.meta.fields.each{field ->
            String fieldname=(field.value?.dbfield==null)?field.key:field.value?.dbfield
            list.add(fieldname)
            
          }
      }else list=param.get("listclause",[])
      
      
      
      // page 0 selects all rows of the condition without paging
      if (pageno==0){
        // Page 0 skips the template and ignores from, to and pagesize.
        sql="select "+list.join(",")+" from ${param.table} ${fromextend} where ${where} ${orderby}"
      } else {
        sql=template.make([fields: list.join(","),table:param.table ,where:where, from: from, to: to ,orderby:orderby,fromextend:param.fromextend,pagesize:pagesize])
      }
      
      return sql
     
    }
    
    /**
     * Each object that eachDomain yields is added to the list in the order given, and domain must
     * be supplied.
     */
    def paginateList={param ->
      List list=[]
      def domain=param.get("domain",null)
      String where=param.get("where",null)
      String orderby=param.get("orderby",null)
      domain.eachDomain (
        [where : where, orderby : orderby],
        {d -> list.add(d)}
      )
      return list 
    }

}
