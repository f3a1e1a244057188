import org.junit.Before
import org.junit.Test
import static org.junit.Assert.*

class PagesTest {
  def web = new Web()

  @Before void login() { web.page(path: '/login', username: 'admin', password: 'admin') }

  @Test void dialogGoesFromInformationToConfirm() {
    String info = web.page(path: '/root/dialog')
    assertTrue(info.contains('href="start.groovy?path=/root/dialog&amp;action=confirm"'))
    String confirm = web.page(path: '/root/dialog', action: 'confirm')
    assertTrue(confirm.contains('href="start.groovy?path=/root">Home</a>'))
    assertTrue(confirm.contains('href="start.groovy?path=/root/dialog">zur&uuml;ck</a>'))
  }

  @Test void reloadPageOffersChoicesAndSendsToJobs() {
    String view = web.page(path: '/root/reload')
    assertTrue(view.contains('href="start.groovy?path=/root/reload&amp;goto=jobs"'))
    assertTrue(view.contains('href="start.groovy?path=/root/reload&amp;goto=employees"'))
    web.page(path: '/root/reload', goto: 'jobs')
    assertEquals('/framework/start.groovy?path=/root/jobs', web.redirect)
  }

  @Test void jobsAreAddedChangedAndDeletedThroughCrud() {
    assertTrue(web.page(path: '/root/jobs').contains('Entwicklung'))
    String list = web.page(path: '/root/jobs', action: 'newadd', title: 'Lager', description: 'Waren', startdate: '1.2.2023')
    def id = (list =~ /id=(\d+)">\1<\/a><\/span><\/nobr><\/td>\s*<td[^>]*><nobr><span\s*>Lager/)[0][1]
    assertTrue(web.page(path: '/root/jobs', action: 'edit', id: id).contains('value="2023-02-01"'))
    list = web.page(path: '/root/jobs', action: 'save', submitbutton: 'speichern', id: id, title: 'Versand')
    assertTrue(list.contains('Versand'))
    list = web.page(path: '/root/jobs', action: 'save', submitbutton: 'delete', id: id)
    assertFalse(list.contains('Versand'))
  }

  @Test void emptyRequiredJobFieldForwardsWithErrorAndSavesNothing() {
    web.page(path: '/root/jobs', action: 'newadd', title: '', description: 'ohne Titel')
    assertTrue(web.redirect.contains('errorfields=title'))
    assertTrue(web.redirect.contains('action=new'))
    assertFalse(web.page(path: '/root/jobs').contains('ohne Titel'))
  }

  @Test void employeesGridShowsOnePageAtATime() {
    String first = web.page(path: '/root/employees', action: 'grid')
    assertTrue(first.contains('Anna'))
    assertFalse(first.contains('Frank'))
    String second = web.page(path: '/root/employees', action: 'grid', pageno: '2')
    assertTrue(second.contains('Frank'))
    assertFalse(second.contains('Anna'))
  }

  @Test void employeeRowIsChangedThroughTheGrid() {
    assertTrue(web.page(path: '/root/employees', action: 'grid', submitbutton: 'edit', id: '4').contains('value="David"'))
    String grid = web.page(path: '/root/employees', action: 'grid', submitbutton: 'save', id: '4', name: 'Dora', job: 'Lager', hired: '4.1.2021')
    assertTrue(grid.contains('>Dora</td>'))
    assertFalse(grid.contains('David'))
  }

  @Test void refusedEmployeeValueShowsItsError() {
    String grid = web.page(path: '/root/employees', action: 'grid', submitbutton: 'save', id: '5', name: 'Eva', hired: '32.13.2021')
    assertTrue(grid.contains('Umwandlungsfehler bei Datum'))
    assertTrue(web.page(path: '/root/employees', action: 'grid').contains('2021-07-01'))
  }
}
