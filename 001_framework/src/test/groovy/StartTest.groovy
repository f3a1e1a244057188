import org.junit.Test
import static org.junit.Assert.*

class StartTest {
  def web = new Web()

  @Test void loginWithGoodPasswordSetsUserAndRedirectsToStart() {
    web.page(path: '/login', username: 'admin', password: 'admin')
    assertEquals('admin', web.session.user)
    assertEquals(['user', 'jobs'], web.session.rechte)
    assertEquals('/framework/start.groovy?path=/root', web.redirect)
  }

  @Test void loginWithWrongPasswordShowsError() {
    String html = web.page(path: '/login', username: 'admin', password: 'falsch')
    assertNull(web.session.user)
    assertTrue(html.contains('Fehlerhafte Anmeldung'))
    assertTrue(html.contains('name="password"'))
  }

  @Test void logoutRemovesUser() {
    web.page(path: '/login', username: 'admin', password: 'admin')
    web.page(path: '/root/logout')
    assertNull(web.session.user)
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
    assertFalse(html.contains('path=/root/jobs'))
    assertTrue(html.contains('path=/root/employees'))
  }
}
