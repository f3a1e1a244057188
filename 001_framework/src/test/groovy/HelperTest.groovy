/*
 * Tests helper classes one at a time: both Logging classes, DateConverter's German date-times,
 * field handling in Viewhandler and grid rows from Taglib. Each test builds its own objects, and
 * Web supplies request maps where a controller or taglib needs one.
 */
import framework.helper.DateConverter
import framework.helper.Viewhandler
import framework.taglib.Taglib
import org.junit.Test
import static org.junit.Assert.*
import MVC.domain.Employees
import MVC.domain.Jobs

class HelperTest {

  @Test void eachLoggingInstanceWritesOnceIntoItsOwnFileAlsoAfterReopening() {
    // Both Logging classes must pass the same checks.
    [framework.helper.Logging, framework.logging.Logging].each { type ->
      def files = (1..3).collect { File.createTempFile('log', '.log') }
      def first = type.newInstance(), second = type.newInstance()
      first.openLog('erster' + type.name, files[0].path)
      second.openLog('zweiter' + type.name, files[1].path)
      // Opening the same name and file again must not double the output, so eins appears once.
      first.openLog('erster' + type.name, files[0].path)
      first.info('eins')
      assertEquals(1, files[0].text.count('eins'))
      // A second logger under another name keeps its own file.
      assertFalse(files[1].text.contains('eins'))
      first.closeLog()
      // After closeLog the same logger can reopen on a new file.
      first.openLog('erster' + type.name, files[2].path)
      first.info('zwei')
      assertTrue(files[2].text.contains('zwei'))
      second.closeLog()
      first.closeLog()
    }
  }

  @Test void timesAroundMidnightAreRead() {
    def dc = new DateConverter()
    // An hour of 0 must read as just after midnight of that day. The next line round-trips the
    // German date-time format.
    assertEquals(Date.parse('yyyy-MM-dd HH:mm', '2021-01-04 00:30'), dc.fromString('4.1.2021 0:30'))
    assertEquals(Date.parse('yyyy-MM-dd HH:mm', '2021-01-04 00:05'), dc.fromString(dc.giveAsGermanDateTime(Date.parse('yyyy-MM-dd HH:mm', '2021-01-04 00:05'))))
  }

  @Test void viewhandlerListsIncludeFieldsAndClearsEveryField() {
    def employees = new Employees()
    employees.meta.includefields = ['hired']
    def vh = new Viewhandler(controller: [request: new Web().request(name: 'Eva')], domain: employees)
    // The expected set is hired from includefields plus name, the one field in the request.
    assertEquals(['hired', 'name'] as Set, vh.getUsedFields() as Set)
    vh.fields = [name: 'Eva']
    // clearFields sets every domain field to an empty string, not only the fields that were set.
    vh.clearFields()
    assertEquals([id: '', name: '', job: '', hired: ''], vh.fields)
  }

  @Test void gridRowKeepsCellsOutOfTheButtonForms() {
    def job = new Jobs(id: 2, title: 'Vertrieb')
    def taglib = new Taglib(request: new Web().request(path: '/root/jobs'))
    String row = taglib.gridRow(domain: job, values: [2], fieldnames: ['title'], gridbuttons: ['delete', 'edit'])
    // The title must appear only once, so it is not repeated inside the delete and edit button
    // forms.
    assertEquals(1, row.count('Vertrieb'))
  }
}
