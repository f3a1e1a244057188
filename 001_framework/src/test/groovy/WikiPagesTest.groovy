// Die Vorlagenseiten des Wikis (002_fkinfo) ueber ihr eigenes _jspService mit der Jasper-Laufzeit
import com.ecyrd.jspwiki.WikiContext
import com.ecyrd.jspwiki.WikiEngine
import com.ecyrd.jspwiki.WikiPage
import javax.servlet.RequestDispatcher
import javax.servlet.ServletConfig
import javax.servlet.ServletContext
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import javax.servlet.http.HttpSession
import javax.servlet.jsp.JspFactory
import org.apache.jasper.runtime.JspFactoryImpl
import org.apache.jsp.templates.fkinfo.PageActionsTop_jsp
import org.apache.jsp.templates.fkinfo.PageContent_jsp
import org.apache.jsp.templates.fkinfo.UserBox_jsp
import org.junit.Test
import static org.junit.Assert.*

class WikiPagesTest {
  static { JspFactory.setDefaultFactory(new JspFactoryImpl()) }
  // The page map gives Main one attachment, Main/plan.txt, and a MoreMenu page. /framework/ is the
  // prefix of every link.
  def engine = new WikiEngine('/framework/', [Main: 'Start', 'Main/plan.txt': '', MoreMenu: '[Hilfe]'])

  // Plain maps hold the application, request and session attributes, so a test can set session
  // values directly.
  Map appAttributes = [:], attributes = [:], sessionAttributes = [:]
  // Groovy coerces the closure maps to the servlet interfaces. A method missing from a map throws
  // if a page calls it.
  def app = [getAttribute: { appAttributes[it] }, setAttribute: { k, v -> appAttributes[k] = v }, getInitParameter: { null }, getResource: { null }] as ServletContext
  def session = [getAttribute: { sessionAttributes[it] }, setAttribute: { k, v -> sessionAttributes[k] = v }] as HttpSession
  Map params = [:]
  // getRequestDispatcher runs the compiled page instead of dispatching. For example,
  // /templates/fkinfo/UserBox.jsp becomes org.apache.jsp.templates.fkinfo.UserBox_jsp, so the
  // includes in wiki.groovy work here.
  def request = [getAttribute: { attributes[it] }, setAttribute: { k, v -> attributes[k] = v }, removeAttribute: { attributes.remove(it) },
                 getSession: { session }, getParameter: { params[it] }, getParameterNames: { Collections.enumeration(params.keySet()) },
                 getHeaders: { Collections.enumeration(['de']) }, getLocales: { Collections.enumeration([Locale.GERMAN]) },
                 getServletPath: { '/templates/fkinfo/Page.jsp' }, getContextPath: { '/framework' },
                 getRequestDispatcher: { path -> [include: { rq, rs -> run(Class.forName('org.apache.jsp' + path.replace('/', '.').replace('.jsp', '_jsp'))) }] as RequestDispatcher }] as HttpServletRequest
  def text = new StringWriter()
  // getWriter wraps the same StringWriter on every call, so everything the pages write, across
  // includes, collects in text.
  def response = [getWriter: { new PrintWriter(text, true) }, setContentType: {}, setLocale: {}, getCharacterEncoding: { 'UTF-8' }, isCommitted: { false }] as HttpServletResponse

  /** fuehrt die Seite ueber ihr _jspService aus */
  void run(Class page) {
    // Each run creates and initializes a new page instance before calling _jspService.
    def servlet = page.newInstance()
    // The config hands every page the shared application context, and the servlet name is the page
    // class's simple name.
    servlet.init([getServletContext: { app }, getInitParameter: { null }, getServletName: { page.simpleName }] as ServletConfig)
    servlet._jspService(request, response)
  }

  /** liefert, was die Seite fuer die Wiki-Seite und den Benutzer (null: nicht angemeldet) schreibt */
  String render(Class page, String pageName, String user, Set permissions) {
    // Clears earlier output so the result holds only this render.
    text.buffer.length = 0
    // The pages read the page, the user, the login state and the permissions from the context
    // under ATTR_CONTEXT. A null user gives an anonymous context.
    request.setAttribute(WikiContext.ATTR_CONTEXT, new WikiContext(engine, new WikiPage(pageName), WikiContext.VIEW, user, user != null, permissions))
    run(page)
    return text.toString()
  }

  /** liefert, was wiki.groovy fuer die Wiki-Seite schreibt */
  String wiki(String pageName) {
    // Clears earlier output, and the page parameter then tells wiki.groovy which page to show.
    text.buffer.length = 0
    params.page = pageName
    // Only request and response are bound. wiki.groovy reads the user from sessionAttributes
    // through the session map and builds its own WikiEngine from its pages map, so this test's
    // engine is not used.
    new GroovyShell(new Binding(request: request, response: response)).evaluate(new File(Web.ROOT, 'wiki.groovy'))
    return text.toString()
  }

  @Test void userBoxGreetsByUserStatus() {
    String anonymous = render(UserBox_jsp, 'Main', null, ['login'] as Set)
    // An anonymous user gets a login link that redirects back to the page, and no logout link.
    assertTrue(anonymous.contains('Guten Tag (nicht angemeldet)'))
    assertTrue(anonymous.contains('href="/framework/Login.jsp?redirect=Main"'))
    assertFalse(anonymous.contains('Logout.jsp'))
    String admin = render(UserBox_jsp, 'Main', 'admin', ['edit'] as Set)
    // A logged-in user's name links to the wiki page of that name.
    assertTrue(admin.contains('Guten Tag <a class="wikipage" href="/framework/Wiki.jsp?page=admin">admin</a> (angemeldet)'))
    assertTrue(admin.contains('href="/framework/Logout.jsp"'))
    assertTrue(admin.contains('href="/framework/UserPreferences.jsp?redirect=Main"'))
    assertFalse(admin.contains('Login.jsp'))
  }

  @Test void pageActionsFollowPermissionsAndPageType() {
    String page = render(PageActionsTop_jsp, 'Main', 'admin', ['edit', 'comment'] as Set)
    // The edit permission gives an edit link with access key e.
    assertTrue(page.contains('<a href="/framework/Edit.jsp?page=Main" accesskey="e"'))
    assertTrue(page.contains('value="/framework/Comment.jsp?page=Main"'))
    assertTrue(page.contains('value="/framework/Wiki.jsp?page=Main&skin=raw"'))
    assertTrue(page.contains('value="/framework/Workflow.jsp"'))
    assertTrue(page.contains('<a class="wikipage" href="/framework/Wiki.jsp?page=Hilfe">Hilfe</a>'))
    assertFalse(page.contains('NewGroup.jsp'))
    String attachment = render(PageActionsTop_jsp, 'Main/plan.txt', 'admin', ['edit'] as Set)
    // For the attachment Main/plan.txt, the edit link points to the parent page Main.
    assertTrue(attachment.contains('<a href="/framework/Edit.jsp?page=Main" accesskey="e" class="action edit"'))
    String anonymous = render(PageActionsTop_jsp, 'Main', null, [] as Set)
    // Without permissions, neither edit nor workflow is offered.
    assertFalse(anonymous.contains('Edit.jsp'))
    assertFalse(anonymous.contains('Workflow.jsp'))
  }

  @Test void pageContentShowsTabsAndParent() {
    String page = render(PageContent_jsp, 'Main', null, [] as Set)
    assertTrue(page.contains('>Ansicht</a>'))
    // Main has one attachment in the engine map, and the tab counts it.
    assertTrue(page.contains('>Anhänge (1)</a>'))
    assertTrue(page.contains('href="/framework/PageInfo.jsp?page=Main" accesskey="i">Info</a>'))
    // A top-level page has no back link.
    assertFalse(page.contains('Zurück zu'))
    String attachment = render(PageContent_jsp, 'Main/plan.txt', 'admin', [] as Set)
    assertTrue(attachment.contains('Zurück zu <a class="wikipage" href="/framework/Wiki.jsp?page=Main">Main</a>'))
    // The slash in the attachment name is encoded as %2F in the link.
    assertTrue(attachment.contains('<a class="wikipage" href="/framework/Wiki.jsp?page=Main%2Fplan.txt">Main/plan.txt</a>'))
    // An attachment has no attachments tab of its own.
    assertFalse(attachment.contains('Anhänge'))
    // Neu is not in the engine map, and its page shows no Info link.
    assertFalse(render(PageContent_jsp, 'Neu', null, [] as Set).contains('Info'))
  }

  @Test void wikiPageIncludesTheThreePagesForTheSessionUser() {
    String anonymous = wiki('Main')
    assertTrue(anonymous.contains('<div id="actionsTop" class="pageactions">'))
    assertTrue(anonymous.contains('href="/framework/PageInfo.jsp?page=Main"'))
    // With an empty session, wiki.groovy grants only login, so there is a login link and no edit
    // link.
    assertTrue(anonymous.contains('href="/framework/Login.jsp?redirect=Main"'))
    assertFalse(anonymous.contains('Edit.jsp'))
    // rechte lacks edit, but wiki.groovy adds edit and comment for every logged-in user, which the
    // edit link then shows.
    sessionAttributes.putAll(user: 'admin', rechte: ['user', 'jobs'])
    String admin = wiki('Main/plan.txt')
    assertTrue(admin.contains('<a href="/framework/Edit.jsp?page=Main" accesskey="e" class="action edit"'))
    assertTrue(admin.contains('Zurück zu <a class="wikipage" href="/framework/Wiki.jsp?page=Main">Main</a>'))
    assertTrue(admin.contains('href="/framework/Logout.jsp"'))
    assertTrue(admin.contains('>admin</a> (angemeldet)'))
  }
}
