/*
 * Measures elapsed wall-clock milliseconds: the start closure stores a reference time, and
 * timestamp reports the difference from it, printing it to the console and returning it.
 */
package framework.helper

class Zeitmessung {

    long starttime
    long endtime
    String path

    /**
     * Holt die aktuelle Zeit und speichert sie in der Variable starttime
     */
    def start = {
        starttime = new Date().getTime()
        return starttime
    }

    /**
     * Holt die aktuelle Zeit und speichert sie in der Variable endtime
     */
    def getTime = {
        endtime = new Date().getTime()
        return endtime
    }

    /**
     * Erzeugt einen Ausgabe mit einer Nachicht und der Ausführungszeit in der Konsole.
     * @param message die auszugebende Nachricht.
     */
    String timestamp(message) {
        // Needs start to have run first; otherwise starttime is 0 and the result is milliseconds
        // since the epoch.
        Long times = new Date().getTime() - starttime
        String shortenPath = path
        if (!shortenPath) {
            shortenPath = ''
        }
        // Only the console line carries the path prefix, e.g. "[] Load: 12 ms" when path is unset.
        println sprintf("[${shortenPath}] %s: %d ms", message, times)
        return sprintf('%s: %d ms', message, times)
    }
}
