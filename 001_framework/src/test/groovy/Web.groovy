// Nachbildung von Request, Session und Response, mit der die Tests Work wie start.groovy aufrufen
import framework.Work
import framework.helper.Logging

class Web {
  static String ROOT = System.getProperty('webapp', new File('001_framework/src/main/webapp').absolutePath)
  static def logger = new Logging()
  static { logger.openLog('test', File.createTempFile('framework', '.log').path) }

  Map session = [:]
  String redirect
  def headers = [:]

  def request(Map params) {
    def sess = [getAttribute: { session[it] }, setAttribute: { k, v -> session[k] = v }, removeAttribute: { session.remove(it) }]
    [getRealPath: { ROOT + '/' }, getSession: { sess }, getParameter: { params[it]?.toString() },
     getParameterNames: { Collections.enumeration(params.keySet()) }, getQueryString: { null },
     getHeader: { '' }, getRequestDispatcher: { url -> [forward: { rq, rs -> redirect = url }] }]
  }

  def response() { [sendRedirect: { redirect = it }, setHeader: { k, v -> headers[k] = v }] }

  /** ruft Work fuer die Parameter auf und liefert die Seite */
  String page(Map params) {
    def work = new Work(request: request(params), response: response(), servername: 'localhost', environment: 'development', logger: logger)
    work.init()
    return work.run().toString()
  }
}
