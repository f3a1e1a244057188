/*
 * Runs whole requests through Web.page and checks the HTML, or the redirect that Work records in
 * Web. The @Before login stores admin in Web's session map, and all later page calls of the test
 * use that same Web. The tests walk the dialog and reload controllers, the jobs CRUD and the paged
 * employees grid. They also cover refused input, forwarded error values and deleting a missing
 * key. Saves go to the shared database.
 */
import org.junit.Before
import org.junit.Test
import static org.junit.Assert.*

class PagesTest {
  // JUnit builds a new Web for each test, so every test starts with an empty session before the
  // login.
  def web = new Web()

  @Before void login() { web.page(path: '/login', username: 'admin', password: 'admin') }

  @Test void dialogGoesFromInformationToConfirm() {
    String info = web.page(path: '/root/dialog')
    // &amp; is the escaped ampersand inside the href.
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
    // goto makes the controller redirect instead of render, and the target includes the context
    // path /framework.
    assertEquals('/framework/start.groovy?path=/root/jobs', web.redirect)
  }

  @Test void jobsAreAddedChangedAndDeletedThroughCrud() {
    assertTrue(web.page(path: '/root/jobs').contains('Entwicklung'))
    String list = web.page(path: '/root/jobs', action: 'newadd', title: 'Lager', description: 'Waren', startdate: '1.2.2023')
    // The regex finds the link whose text equals its own id, in the cell just before the title
    // Lager, and takes the new id from it.
    def id = (list =~ /id=(\d+)">\1<\/a><\/span><\/nobr><\/td>\s*<td[^>]*><nobr><span\s*>Lager/)[0][1]
    String edit = web.page(path: '/root/jobs', action: 'edit', id: id)
    // The date was entered as 1.2.2023 and shows in ISO form in the edit field.
    assertTrue(edit.contains('value="2023-02-01"'))
    assertTrue(edit.contains("onClick=\"this.value='delete';if (!confirm('wirklich l&ouml;schen?')) return false\""))
    // jobs.groovy translates speichern to save.
    list = web.page(path: '/root/jobs', action: 'save', submitbutton: 'speichern', id: id, title: 'Versand')
    assertTrue(list.contains('Versand'))
    // delete is already an action name and removes the row.
    list = web.page(path: '/root/jobs', action: 'save', submitbutton: 'delete', id: id)
    assertFalse(list.contains('Versand'))
  }

  @Test void emptyRequiredJobFieldForwardsWithErrorAndSavesNothing() {
    web.page(path: '/root/jobs', action: 'newadd', title: '', description: 'ohne Titel')
    // A missing required field redirects back to the new form and names the field.
    assertTrue(web.redirect.contains('errorfields=title'))
    assertTrue(web.redirect.contains('action=new'))
    // The refused entry was not inserted.
    assertFalse(web.page(path: '/root/jobs').contains('ohne Titel'))
  }

  @Test void employeesGridShowsOnePageAtATime() {
    // With page size 5, Anna is on page 1 and Frank on page 2.
    String first = web.page(path: '/root/employees', action: 'grid')
    assertTrue(first.contains('Anna'))
    assertFalse(first.contains('Frank'))
    String second = web.page(path: '/root/employees', action: 'grid', pageno: '2')
    assertTrue(second.contains('Frank'))
    assertFalse(second.contains('Anna'))
  }

  @Test void employeeRowIsChangedThroughTheGrid() {
    assertTrue(web.page(path: '/root/employees', action: 'grid', submitbutton: 'edit', id: '4').contains('value="David"'))
    // The grid saves the edited row in place and shows it again.
    String grid = web.page(path: '/root/employees', action: 'grid', submitbutton: 'save', id: '4', name: 'Dora', job: 'Lager', hired: '4.1.2021')
    assertTrue(grid.contains('>Dora</td>'))
    assertFalse(grid.contains('David'))
  }

  @Test void refusedEmployeeValueShowsItsError() {
    // 32.13.2021 cannot be converted, and the grid shows the conversion error.
    String grid = web.page(path: '/root/employees', action: 'grid', submitbutton: 'save', id: '5', name: 'Eva', hired: '32.13.2021')
    assertTrue(grid.contains('Umwandlungsfehler bei Datum'))
    // The stored date still appears, so the refused save wrote nothing.
    assertTrue(web.page(path: '/root/employees', action: 'grid').contains('2021-07-01'))
  }

  /** liefert den Parameter aus der Weiterleitung, wie ihn der Server liest */
  String forwarded(String name) { URLDecoder.decode((web.redirect =~ /[?&]${name}=([^&]*)/)[0][1], 'UTF-8') }

  @Test void refusedJobValueIsForwardedWhole() {
    web.page(path: '/root/jobs', action: 'newadd', title: 'Lager', startdate: '3 & 4')
    // The value comes back whole with its ampersand after URL decoding, so it was encoded in the
    // redirect.
    assertEquals('startdate Umwandlungsfehler bei Datum 3 & 4', forwarded('flash'))
  }

  @Test void deletingAMissingEmployeeShowsTheGridWithTheError() {
    String grid = web.page(path: '/root/employees', action: 'grid', submitbutton: 'delete', id: '999')
    // Deleting id 999 shows the error inside the grid, which still lists its rows.
    assertTrue(grid.contains('kann domain mit id :999 nicht finden'))
    assertTrue(grid.contains('Anna'))
  }
}
