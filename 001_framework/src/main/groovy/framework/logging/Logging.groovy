/*
 * Writes log messages to a file through a java.util.logging Logger. Call openLog first: it gets
 * the named logger, opens the file handler and attaches it. info then logs through that logger,
 * and closeLog flushes and closes the file.
 */
package framework.logging

import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.Logger
import java.util.logging.SimpleFormatter

class Logging{

    def request
    static final String base = "/WEB-INF/log"

    /**
     * The logger opened last on this instance.
     */
    Logger logger
    Handler fLog
    Formatter formatter

    public void openLog(String name, String filename){
        logger = Logger.getLogger(name)
        try {
            // the file handler is created only once and appends to an existing file
            if (fLog == null) {
                fLog = new FileHandler(filename, true)
            }
        } catch (Exception e) {
            throw new Exception("Fehler beim erstellen des logfiles OS Message: ${e.message}\n")
        }
        formatter = new SimpleFormatter()
        fLog.setFormatter(formatter)
        // Level.ALL keeps the logger from filtering out any message before it reaches the handler.
        logger.setLevel(Level.ALL)
        if (!(fLog in logger.handlers)) logger.addHandler(fLog)
    }

    public void info(String text){
        logger.info(text)
    }

    /**
     * fLog is only set by openLog, so calling this first fails on null.
     */
    public void closeLog(){
        fLog.flush()
        logger.removeHandler(fLog)
        fLog.close()
        fLog = null
    }
}
