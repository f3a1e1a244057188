/*
 * Tests the database helper that Work sets up in init, with Web supplying the request and response
 * maps. exec runs SQL with bind values, and on failure it returns false and keeps the SQL error.
 * getSelectLimit builds a page-limited select from a page number or a start row, or selects
 * everything.
 */
import framework.Work
import org.junit.Before
import org.junit.Test
import static org.junit.Assert.*
import MVC.domain.Employees

class DatabaseTest {
  Work work = new Work(request: new Web().request([:]), response: new Web().response(), servername: 'localhost', environment: 'development', logger: Web.logger)

  /**
   * init must run before work.db and work.navigate can be used.
   */
  @Before void init() { work.init() }

  @Test void execRunsSqlWithValuesAndKeepsItsError() {
    assertTrue(work.db.exec(sql: 'insert into jobs (id, title) values (?, ?)', values: [50, 'Pforte']))
    assertEquals('Pforte', work.db.dbh.firstRow('select title from jobs where id = 50').title)
    assertTrue(work.db.exec(sql: 'delete from jobs where id = 50'))
    // An insert that gives only the id fails in the database, and lastSQLError then starts with
    // SQLERROR.
    assertFalse(work.db.exec(sql: 'insert into jobs (id) values (?)', values: [51]))
    assertTrue(work.db.lastSQLError.startsWith('SQLERROR'))
  }

  @Test void selectLimitPagesOrSelectsAll() {
    def server = work.navigate.getServerobject()
    def select = { pageno -> work.db.getSelectLimit(pageno: pageno, pagesize: 3, table: 'employees', domain: new Employees(), server: server, orderby: 'id') }
    // Page 2 with a page size of 3 gives ids 4, 5 and 6.
    assertEquals([4, 5, 6], work.db.dbh.rows(select('2'))*.ID)
    // pageno 0 turns paging off and returns every row.
    assertEquals(work.db.dbh.firstRow('select count(*) from employees')[0], work.db.dbh.rows(select('0')).size())
    String vertrieb = work.db.getSelectLimit(pageno: '0', table: 'employees', domain: new Employees(), server: server, where: "job = 'Vertrieb'")
    assertEquals(work.db.dbh.firstRow("select count(*) from employees where job = 'Vertrieb'")[0], work.db.dbh.rows(vertrieb).size())
    // from 3 with pagesize 2 starts at the third row by id and gives ids 3 and 4.
    String from = work.db.getSelectLimit(from: 3, pagesize: 2, table: 'employees', domain: new Employees(), server: server, orderby: 'id')
    assertEquals([3, 4], work.db.dbh.rows(from)*.ID)
  }
}
