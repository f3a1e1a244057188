// Wiki: legt den WikiContext der verlangten Seite (Parameter page) mit Benutzer und Rechten der Session an
// und bindet die drei Vorlagenseiten von templates/fkinfo ein (Seiten: siehe pages, Anhaenge heissen "Seite/Datei")
import com.ecyrd.jspwiki.WikiContext
import com.ecyrd.jspwiki.WikiEngine
import com.ecyrd.jspwiki.WikiPage

def pages = [Main: 'Willkommen, siehe [Hilfe].', 'Main/plan.txt': '', Hilfe: 'Anmelden auf start.groovy.', MoreMenu: '[Main] [Hilfe]']
def sess = request.getSession(false)
String user = sess?.getAttribute('user')
// angemeldete Benutzer duerfen bearbeiten und kommentieren, alle anderen sich anmelden
Set permissions = user ? (sess.getAttribute('rechte') + ['edit', 'comment']) as Set : ['login'] as Set
def page = new WikiPage(request.getParameter('page') ?: 'Main')
request.setAttribute(WikiContext.ATTR_CONTEXT, new WikiContext(new WikiEngine(request.contextPath + '/', pages), page, WikiContext.VIEW, user, user != null, permissions))
response.setContentType('text/html;charset=UTF-8')
['PageActionsTop', 'PageContent', 'UserBox'].each { request.getRequestDispatcher("/templates/fkinfo/${it}.jsp").include(request, response) }
