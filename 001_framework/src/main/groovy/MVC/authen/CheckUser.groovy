package MVC.authen

/**
 * Meldet einen Benutzer aus der Tabelle users an: bei Erfolg stehen in der Session
 * 'user' (Name) und 'rechte' (Liste der Rechte aus der komma-getrennten Spalte rights).
 */
class CheckUser {

  def check(Map param) {
    def request = param.request
    String username = request.getParameter('username')
    String password = request.getParameter('password')
    def row = param.db.dbh.firstRow('select rights from users where username = ? and password = ?', [username, password])
    if (row == null) return false
    def sess = request.getSession()
    sess.setAttribute('user', username)
    sess.setAttribute('rechte', (row.rights ?: '').split(',').collect { it.trim() }.findAll { it })
    return true
  }

  def logout(sess) {
    sess.removeAttribute('user')
    sess.removeAttribute('rechte')
  }
}
