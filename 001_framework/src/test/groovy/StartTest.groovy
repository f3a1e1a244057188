/*
 * Tests login, logout, menu entries by right, flash output and the login template. Most tests go
 * through Web.page and read Web's session map and redirect. Some build a Work directly to call
 * setLogintemplate or addFunction between init and run or getMenubar. Login runs through
 * CheckUser, which stores user and rechte in the session.
 */
import framework.Work
import org.junit.Test
import static org.junit.Assert.*

class StartTest {
  def web = new Web()

  @Test void loginWithGoodPasswordSetsUserAndRedirectsToStart() {
    web.page(path: '/login', username: 'admin', password: 'admin')
    assertEquals('admin', web.session.user)
    // CheckUser splits admin's rights column at commas into this list.
    assertEquals(['user', 'jobs'], web.session.rechte)
    // A successful login redirects to the root path.
    assertEquals('/framework/start.groovy?path=/root', web.redirect)
  }

  @Test void loginWithWrongPasswordShowsError() {
    String html = web.page(path: '/login', username: 'admin', password: 'falsch')
    // On failure no user is stored, and the login form is shown again with the error.
    assertNull(web.session.user)
    assertTrue(html.contains('Fehlerhafte Anmeldung'))
    assertTrue(html.contains('name="password"'))
  }

  @Test void logoutRemovesUser() {
    web.page(path: '/login', username: 'admin', password: 'admin')
    web.page(path: '/root/logout')
    assertNull(web.session.user)
    // Logout removes both session attributes.
    assertNull(web.session.rechte)
  }

  @Test void menuShowsEntriesByRight() {
    web.page(path: '/login', username: 'admin', password: 'admin')
    String admin = web.page(path: '/root')
    assertTrue(admin.contains('path=/root/jobs'))
    assertTrue(admin.contains('path=/root/logout'))
    def gast = new Web()
    gast.page(path: '/login', username: 'gast', password: 'gast')
    String html = gast.page(path: '/root')
    // gast lacks the jobs right, so the jobs entry is hidden while employees stays.
    assertFalse(html.contains('path=/root/jobs'))
    assertTrue(html.contains('path=/root/employees'))
  }

  @Test void flashFromTheRequestIsShownAsText() {
    web.page(path: '/login', username: 'admin', password: 'admin')
    String html = web.page(path: '/root', flash: 'a <b>fett</b>')
    // The flash parameter is escaped and shown as text, not as markup.
    assertTrue(html.contains('a &lt;b&gt;fett&lt;/b&gt;'))
    assertFalse(html.contains('<b>fett</b>'))
  }

  @Test void loginTemplateCanBeSetByAController() {
    def work = new Work(request: web.request([:]), response: web.response(), servername: 'localhost', environment: 'development', logger: Web.logger)
    work.init()
    // setLogintemplate is a closure property. It is called after init and before run, and the page
    // still shows the password field.
    work.setLogintemplate.call('template://login.gsp')
    assertTrue(work.run().contains('name="password"'))
  }

  @Test void extraLinksWithoutTextOrHiddenDoNotBreakTheMenu() {
    web.page(path: '/login', username: 'admin', password: 'admin')
    def work = new Work(request: web.request(path: '/root'), response: web.response(), servername: 'localhost', environment: 'development', logger: Web.logger)
    work.init()
    // display no hides the entry. A link without text must not produce an empty text element.
    work.addFunction(path: '/root/jobs', text: 'versteckt', display: 'no')
    work.addFunction(path: '/root/dialog', cgiparameter: ['action=confirm'])
    String bar = work.navigate.getMenubar('linkbar', '/root', ['user', 'jobs'])
    assertFalse(bar.contains('versteckt'))
    assertFalse(bar.contains('<text/>'))
    // cgiparameter entries are appended to the href with a plain &.
    assertTrue(bar.contains('href="start.groovy?path=/root/dialog&action=confirm" title=""'))
  }
}
