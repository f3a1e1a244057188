/*
 * Wraps a java.util.logging Logger with a file handler so callers can write leveled messages to a
 * file. An openLog or createLog call must come first: it looks up the named logger, creates the
 * handler once per instance, sets its formatter and attaches it, and the level methods then
 * forward to that logger.
 */
package framework.helper

import java.util.logging.FileHandler
import java.util.logging.Handler
import java.util.logging.Logger

/** 
 * Logging-Helper - creates Logfiles for debugging / audit-trail purposes
 */
public class Logging {

	def request
	static final String base = "WEB-INF/log"
	/**
	 * The logger opened last on this instance.
	 */
	Logger logger
	Handler fLog = null

	/**
	 * Opens a file for logging.
	 * @param name Name of logger
	 * @param filename File
	 * @param append Append to an existing file
	 */
	void createLog (String name, String filename, boolean append) {
		logger = Logger.getLogger(name)
		try {
			// A second open on the same instance reuses the existing handler and ignores the new
			// filename and append flag.
			if ( this.fLog == null ) {
				this.fLog = new FileHandler(filename,append)
			}
		} 
		catch ( Exception e ) {
			throw new Exception( "Fehler beim erstellen des logfiles OS Message: ${e.message}\n" )
		}
		this.fLog.setFormatter(new myFormat())
		if (!(this.fLog in logger.handlers)) logger.addHandler(this.fLog)
	}

	// Creating log-files
	void openLog(name,filename) 		 { createLog( name, filename, true ) }
	void openLog(name,filename,append) { createLog( name, filename, append )}

	/**
	 * Two String arguments select this overload over the untyped one; it behaves like createLog
	 * with append true.
	 */
	void openLog(String name, String filename) {	
		logger = Logger.getLogger(name)
		try {
			if ( this.fLog == null ) {
				this.fLog = new FileHandler(filename,true)
			}
		} 
		catch ( Exception e ) {
			throw new Exception( "Fehler beim erstellen des logfiles OS Message: ${e.message}\n" )
		}
		this.fLog.setFormatter(new myFormat())
		if (!(this.fLog in logger.handlers)) logger.addHandler(this.fLog)
	}

	void   severe( String text ) {	logger.severe(text) }
	void   warning( String text ) {	logger.warning(text) }
	void   info( String text ) {	logger.info(text) }
	void   config( String text ) {	logger.config(text) }
	void   fine( String text ) {	logger.fine(text) }
	void   finer( String text ) { logger.finer(text) }
	void   finest( String text ){ logger.finest(text) }
	void   closeLog() { logger.removeHandler(fLog); fLog.close(); fLog = null }

}
