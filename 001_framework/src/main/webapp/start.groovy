// Einstiegspunkt (Server.entrypoint in mframe.xml): erzeugt framework.Work je Request und gibt die Seite aus
import framework.Work
import framework.helper.Logging
import framework.helper.Zeitmessung

// One logger serves every request through application scope. The first request creates it and the
// WEB-INF/log directory.
def logger = application.getAttribute('logger')
if (logger == null) {
  def dir = new File(application.getRealPath('/WEB-INF/log'))
  dir.mkdirs()
  logger = new Logging()
  logger.openLog('framework', new File(dir, 'framework.log').path)
  application.setAttribute('logger', logger)
}
def stoppuhr = new Zeitmessung()
stoppuhr.start()

def work = new Work(request: request, response: response, servername: 'localhost', environment: 'development', logger: logger, stoppuhr: stoppuhr)
work.init()
String page = work.run()
// If a controller has already redirected or forwarded, the response is committed and the page is
// not written.
if (!response.isCommitted()) {
  response.setContentType('text/html;charset=UTF-8')
  out.print(page)
}
