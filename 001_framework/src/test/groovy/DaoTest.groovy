/*
 * Tests the DataAccessObject layer against an in-memory H2 database in Oracle mode, built from the
 * webapp's schema.sql, through Jobs and the local PlainJob domain. The one static Sql handle is
 * shared by every test, so rows written by one test remain unless it deletes them. JUnit builds a
 * new test instance per method, so each test gets a fresh Jobs object. The tests cover keyed
 * reads, saves and deletes, validation from request parameters, criteria and dynamic finders, key
 * navigation and the taglib's class list.
 */
import groovy.sql.Sql
import org.junit.Test
import static org.junit.Assert.*
import MVC.domain.Jobs
import framework.database.DAO.DataAccessObject
import framework.taglib.Taglib

/** Domain ohne dbfield beim Schluessel, mit leer erlaubtem Titel und after_read, das ein java.util.Date liefert */
class PlainJob extends DataAccessObject {
  Integer id
  String title
  Date startdate
  /**
   * id has no dbfield, so its column comes only from idfield.db. after_read turns a non-null value
   * into a java.util.Date with the same time, so it compares equal to Date.parse.
   */
  def meta = [tablename: 'jobs', idfield: [db: 'ID', domain: 'id'],
              fields: [id: [type: 'Integer'], title: [dbfield: 'TITLE', type: 'String', nullable: true],
                       startdate: [dbfield: 'STARTDATE', type: 'Date', after_read: { it == null ? null : new Date(it.time) }]]]
}

class DaoTest {
  /**
   * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and MODE=Oracle
   * makes H2 accept Oracle-style SQL.
   */
  static Sql dbh = Sql.newInstance("jdbc:h2:mem:dao;DB_CLOSE_DELAY=-1;MODE=Oracle;INIT=RUNSCRIPT FROM '${Web.ROOT}/WEB-INF/schema.sql'", 'org.h2.Driver')
  Jobs job = new Jobs(db: dbh)

  @Test void getSaveAndDeleteById() {
    // Row 2 of the seeded data is expected to be Vertrieb.
    assertTrue(job.get(2))
    assertEquals('Vertrieb', job.title)
    // Jobs has no before_write hook, so the key is taken from the sequence before the insert.
    job.id = job.nextval()
    job.title = 'Einkauf'
    assertTrue(job.save(mode: 'insert'))
    def id = job.id
    job.description = 'Waren bestellen'
    assertTrue(job.save(mode: 'update'))
    def again = new Jobs(db: dbh)
    assertTrue(again.get(id))
    assertEquals('Waren bestellen', again.description)
    assertTrue(again.delete())
    // A deleted key and a key that never existed both make get return false rather than throw.
    assertFalse(new Jobs(db: dbh).get(id))
    assertFalse(new Jobs(db: dbh).get(999))
  }

  @Test void emptyRequiredAndTooLongValuesAreRefused() {
    // A map whose getParameter is bound to Map.get serves as the request. The title is blank and
    // the description has 201 characters, one over maxsize 200.
    def request = [getParameter: [title: ' ', description: 'x' * 201, startdate: '2023-02-01'].&get]
    assertFalse(job.setFromCgi(request: request))
    // There is one error per refused field, in field order. startdate parses and adds none.
    assertEquals(['title', 'description'], job.errors*.field)
    assertEquals('Feld darf nicht leer sein', job.errors[0].message)
    assertEquals('Feld darf nicht mehr als 200 Zeichen enthalten', job.errors[1].message.toString())
    // In PlainJob the title is nullable, so the same blank title passes.
    assertTrue(new PlainJob(db: dbh).setFromCgi(request: [getParameter: [id: '7', title: ' '].&get]))
  }

  @Test void criteriaAndCountSelectRows() {
    List titles = []
    // like keeps titles containing n, and the descending id order decides that Buchhaltung comes
    // before Entwicklung.
    job.eachDomain(criteria: { like(title: '%n%'); order(id: 'desc') }) { titles << it.title }
    assertEquals(['Buchhaltung', 'Entwicklung'], titles)
    // sqlCount takes a raw where clause, and (1=1) counts all three seeded rows.
    assertEquals(3, job.sqlCount(where: '(1=1)'))
    assertEquals(1, job.sqlCount(where: "title like 'B%'"))
  }

  @Test void criteriaTakeValuesAsParametersAndCloseEachGroup() {
    List ids = []
    // A quote inside a literal would break the SQL. Getting no rows without an error shows the
    // value goes in as a bind parameter.
    job.eachDomain(criteria: { equal(title: "Vertrieb's") }) { ids << it.id }
    assertEquals([], ids)
    // Each and or or group must close its own parenthesis for the combined filter to yield rows 1
    // and 2 in ascending order.
    job.eachDomain(criteria: { like(title: '%n%'); and { equal(id: 1) }; or { equal(id: 2) }; order(id: 'asc') }) { ids << it.id }
    assertEquals([1, 2], ids)
  }

  @Test void dynamicFinderAndLimitSelectTheRightRows() {
    List ids = []
    // The method name encodes StartdateIsNull Or IdNotEqual, and conditions gives the single value
    // for IdNotEqual. Row 2 is the only one left out.
    job.eachDomainByStartdateIsNullOrIdNotEqual(conditions: [2], orderby: ['id']) { ids << it.id }
    assertEquals([1, 3], ids)
    ids = []
    // With no where clause, ordered by id, the arguments 1 and 2 are expected to give the first
    // two rows.
    job.eachDomainWithLimit(null, 'id', 1, 2) { ids << it.id }
    assertEquals([1, 2], ids)
  }

  @Test void findFirstAndPreviousMoveByKey() {
    // Ordered by title, the first row is Buchhaltung.
    assertTrue(job.findFirst(key: 'title'))
    assertEquals('Buchhaltung', job.title)
    assertTrue(job.get(1))
    // No row comes before row 1, so findPrivious returns false.
    assertFalse(job.findPrivious())
  }

  @Test void idWithoutDbfieldSavesAndDeletesAndDatesStay() {
    def plain = new PlainJob(db: dbh)
    assertTrue(plain.get(1))
    // after_read makes the stored start date equal to a plain Date.
    assertEquals(Date.parse('yyyy-MM-dd', '2020-01-15'), plain.startdate)
    // The key is fixed at 60, since PlainJob has no sequencer.
    plain.id = 60
    assertTrue(plain.save(mode: 'insert'))
    plain.title = 'Pforte'
    assertTrue(plain.save(mode: 'update'))
    assertTrue(plain.delete())
    // The check goes through Jobs, which reads the same table, to confirm the row is gone.
    assertFalse(new Jobs(db: dbh).get(60))
  }

  @Test void classListPreselectsTheSelectedKey() {
    // The lov table is created on demand. A merge keyed on lovKey keeps reruns from adding
    // duplicate rows.
    dbh.execute("create table if not exists lov (lovClass varchar(10), lovKey varchar(10))")
    dbh.execute("merge into lov key (lovKey) values ('class', 'a'), ('class', 'b')")
    String select = new Taglib().getLOVKlassen(db: [dbh: dbh], selected: 'b')
    // Only the selected key b carries selected="selected". The spacing matches the taglib output
    // exactly.
    assertTrue(select.contains('<option value="b"  selected="selected"  >b</option>'))
    assertTrue(select.contains('<option value="a"  >a</option>'))
  }
}
