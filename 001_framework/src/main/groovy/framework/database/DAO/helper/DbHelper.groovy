/*
 * Opens a Groovy Sql connection from a map of url, username, password and driver class, keeping it
 * in the shared connection property. It also turns date strings into Date values. The strict
 * converter picks a pattern by regex and rejects partial parses, while the plain one relies on
 * SimpleDateFormat throwing.
 */
package framework.database.DAO.helper

import groovy.sql.Sql
import java.text.ParsePosition
import java.text.SimpleDateFormat

class DbHelper {
    // Opens the connection and stores it in the connection property
    def connect = {dbMap ->
        try {
            // As a closure property, connect writes the class's connection field. Any failure is
            // rethrown with the original message.
            connection = Sql.newInstance(dbMap.url,dbMap.username, dbMap.password, dbMap.driverClassName)
        }
        catch (Exception e) {
            throw new Exception ("Grauenvoller Datenbank Verbindungsfehler: "+ e.message)
        }
        return connection
    }

    /**
     * Datum aus der Oracle Datenbank Stringformat wird in eines vom Typ Date umgewandelt
     *
     * Diese Methode kann zwei standard ISO Datums Stringformate interpretieren. Das kurze Datum und das Lange mit der Uhrzeit.

     *
     * @param datum intepretiert zwei standard ISO Datums Stringformate. yyyy-MM-dd k:m  und  yyyy-MM-dd
     * @return ein Date == Kurze Datum wird auf 0:0 gesetzt
     */
    Date OraDateStringToDateExtend(String datum) {
        def pos = new ParsePosition(0)
        // Standard Datumsfromat
        String format = "yyyy-MM-dd k:m"

        // Determine the format of the given date string
        switch (datum) {
            // A date with two-digit hour and minute matches here. A date alone matches next. Other
            // input keeps the long format and fails the check below.
            case ~/^\d{4}\-\d{2}\-\d{2}\s\d{2}:\d{2}$/:
                format = "yyyy-MM-dd k:m"
                break
            case ~/^\d{4}\-\d{2}\-\d{2}$/:
                format = "yyyy-MM-dd"
                break
        }
        def formatter = new SimpleDateFormat(format, Locale.GERMAN)
        // With a ParsePosition, parse does not throw. On failure it returns null and sets the
        // error index.
        Date theDate = formatter.parse(datum, pos)

        // Requiring the index to reach the length rejects trailing characters the parser would
        // ignore.
        if (pos.getErrorIndex() != -1 || pos.getIndex() != datum.length()){
            // Wenn das Datum nicht komplett in das Format gesteckt werden konnte, oder es ein Formatfehler gibt: Exception!
            throw new Exception("Datumsumwandlungsfehler bei ${datum}")
        }

        return theDate
    }

    /**
     * Datum aus der Oracle Datenbank Stringformat wird in eines vom Typ Date umgewandelt
     * <p>
     *
     * @param datum ... Datum im Stringformat "yyyy-MM-dd k:m"
     * @return Date
     */

    Date OraDateStringToDate(String datum) {
        def formatter = new SimpleDateFormat ("yyyy-MM-dd k:m", java.util.Locale.GERMAN)
        // This throws ParseException on an unparseable start, but trailing text is silently
        // ignored.
        Date theDate = formatter.parse(datum)
        return theDate
    }

    /**
     * This stays null until connect succeeds.
     */
    def connection = null
}
