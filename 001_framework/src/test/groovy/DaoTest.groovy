import groovy.sql.Sql
import org.junit.Test
import static org.junit.Assert.*
import MVC.domain.Jobs

class DaoTest {
  static Sql dbh = Sql.newInstance("jdbc:h2:mem:dao;DB_CLOSE_DELAY=-1;MODE=Oracle;INIT=RUNSCRIPT FROM '${Web.ROOT}/WEB-INF/schema.sql'", 'org.h2.Driver')
  Jobs job = new Jobs(db: dbh)

  @Test void getSaveAndDeleteById() {
    assertTrue(job.get(2))
    assertEquals('Vertrieb', job.title)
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
    assertFalse(new Jobs(db: dbh).get(id))
    assertFalse(new Jobs(db: dbh).get(999))
  }

  @Test void emptyRequiredAndTooLongValuesAreRefused() {
    def request = [getParameter: [title: ' ', description: 'x' * 201, startdate: '2023-02-01'].&get]
    assertFalse(job.setFromCgi(request: request))
    assertEquals(['title', 'description'], job.errors*.field)
    assertEquals('Feld darf nicht leer sein', job.errors[0].message)
    assertEquals('Feld darf nicht mehr als 200 Zeichen enthalten', job.errors[1].message.toString())
  }

  @Test void criteriaAndCountSelectRows() {
    List titles = []
    job.eachDomain(criteria: { like(title: '%n%'); order(id: 'desc') }) { titles << it.title }
    assertEquals(['Buchhaltung', 'Entwicklung'], titles)
    assertEquals(3, job.sqlCount(where: '(1=1)'))
    assertEquals(1, job.sqlCount(where: "title like 'B%'"))
  }
}
