/*
 * Builds a parameterised SQL WHERE fragment and an ORDER BY clause from Groovy builder calls. Each
 * comparison node maps domain field names to columns through domain, appends '?' placeholders and
 * collects their values in order in values. The and, or and not nodes open a parenthesis, which
 * nodeCompleted closes when that node ends. Nodes are integers giving their nesting depth, so
 * groups can tell which open parenthesis belongs to which node. State carries over between queries
 * until reset is called.
 */
package framework.database.DAO.helper

public class QueryBuilder extends groovy.util.BuilderSupport{
    def level = 0
    List whereList = []
    List values = []    // Werte zu den Platzhaltern (?) in where
    List groups = []    // Ebenen der noch offenen Klammern (and, or, not)

    /**
     * Number of parentheses opened by and, or and not that are not yet closed; a node named call
     * closes all of them at once.
     */
    Integer klammern = 0
    /**
     * Tells newCondition whether to put ' AND ' before the next condition; it is false right after
     * an opening parenthesis, so the first condition in a group gets no leading AND.
     */
    Boolean andNeed=true
    def domain
    String getWhere(){
        whereList.join(null)
    }
    String orderby=''

    /**
     * Each attribute entry becomes one condition, and the entries are joined with lop; for example
     * equalOr(a: 1, b: 2) adds the column of a, '= ? OR ', the column of b and '= ? ', and appends
     * 1 and 2 to values.
     */
    protected void newCondition(def attr,def operator,def lop){
        if ((where?:'').size() > 0 && andNeed) whereList.add(' AND ')
        List list = []
        attr.each { fldname, fldvalue ->
            String column = domain.getColumnnameFromDomainfield(fldname)

            if (operator in "IN"){
                // A single value for IN is wrapped in a list, so in(x: 5) yields 'IN (?)' and
                // in(x: [1, 2]) yields 'IN (?,?)'.
                List inValues = (fldvalue instanceof Collection) ? fldvalue as List : [fldvalue]
                values.addAll(inValues)
                list.add("${column} ${operator} (${inValues.collect { '?' }.join(',')}) ")
            }else{
                values.add(fldvalue)
                list.add("${column} ${operator} ? ")
            }  
        }
        whereList.add(list.join(" ${lop} "))
        andNeed = true
    }
    
    /**
     * Replaces any earlier ORDER BY; order(a: 'ASC', b: 'DESC') gives the column of a with ASC,
     * then ', ', then the column of b with DESC.
     */
    void makeOrderBy(Map attr){
        String orderclause = ''
        attr.each{ name,value ->
            orderclause += "${ orderclause == '' ? '' : ', '}${domain.getDbFieldName(name)} ${value}"
        }
        orderby = orderclause
    } 
    
    protected def createNode(def name) {
        // The call node gets null, which nodeCompleted treats as the end of the whole query.
        if (name == "call") return null
        return createNode(name,null,null)
    }
    
    protected def createNode(def name, def value) {    
        return createNode(name,null,value)
    }
    
    protected def createNode(def name, Map attr) {
        return createNode(name,attr, null)
    }

    protected def createNode(def name, Map attr, def value) {
        String lop = 'AND'
        // a trailing Or/And on the node name sets how its conditions are joined
        switch(name){
            case ~/^.*Or$/: lop = 'OR'; name = (name =~ /Or$/).replaceFirst('')
                break
            case ~/^.*And$/:lop = 'AND'; name = (name =~ /And$/).replaceFirst('')
                break
        }
        // current is the parent's depth, so a top-level node gets 1 and each child one more than
        // its parent.
        def nodeLevel = current ? current : 0
        switch(name) {
            case "and" :
                // With earlier conditions present, and { equal(x: 1); less(y: 5) } adds ' AND (',
                // then the x condition without AND, then ' AND ' with the y condition, then ')'.
                whereList.add((where ?: '').size() > 0 ? ' AND (' : ' (')
                klammern++
                andNeed = false
                break
            case "or" :
                whereList.add((where ?: '').size() > 0 ? ' OR (' : ' (')
                klammern++
                andNeed = false
                break
            case "not" :
                if ( (where ?: '').size() > 0 && andNeed ) whereList.add(' AND ')
                whereList.add(' NOT (')
                klammern++
                andNeed = false
                break
            case "equal" :
                newCondition(attr,'=',lop)
                break
            case "notequal" :
                newCondition(attr,'<>',lop)
                break
            case "greater" :
                newCondition(attr,">",lop)
                break
            case "greaterequals" :
                newCondition(attr,">=",lop)
                break
            case "less" :
                newCondition(attr,"<",lop)
                break
            case "lessequals" :
                newCondition(attr,"<=",lop)
                break
            case "like" :
                newCondition(attr,"LIKE",lop)
                andNeed = true
                break
            case "notlike" :
                newCondition(attr,"NOT LIKE",lop)
                andNeed = true
                break
            case "in" :
                newCondition(attr,"IN",lop)
                andNeed = true
                break
            case "order" :
                makeOrderBy(attr)
                break
            default:
                throw new Exception("Ein unbekannte Operator '${name}' stellt sich vor")
        }
        // Only group nodes record their depth, because only they own a parenthesis to close.
        if (name in ['and', 'or', 'not']) groups.add(nodeLevel + 1)
        return nodeLevel + 1
    }
        
    @Override
    void setParent(Object parent, Object child) {
        // nodes are not linked to each other
    }
    
    void nodeCompleted(Object parent,Object node){
        // A group's children sit one level deeper, so only the group's own completion matches the
        // last recorded depth and closes its parenthesis.
        if ( node == null ) whereList.add( ')' * klammern  )
        else if ( groups && node == groups.last() ) {    // eine Gruppe schliesst ihre eigene Klammer
            groups.remove(groups.size() - 1)
            klammern--
            whereList.add(')')
        }
    }
    
    /**
     * Clears all state, including the open-parenthesis count and ORDER BY, so the builder can be
     * reused.
     */
    void reset(){
        level = 0 
        whereList = []
        values = []
        groups = []
        orderby = ''
        klammern = 0 
        andNeed = true
    }
}
