/*
 * Formats each log record as one line: current time to the minute, level, colon and message.
 */
package framework.helper

import java.text.SimpleDateFormat
import java.util.logging.Formatter
import java.util.logging.LogRecord

class myFormat extends Formatter {
    String format(LogRecord rec) {
        String message = ""
        // Pattern HH counts hours 0 to 23; the time is taken at formatting, not from the record.
        def sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.GERMAN)
        message = sdf.format(new Date()) + " - "
        message += rec.getLevel()
        message += ":"
        message += rec.getMessage()
        message += "\n"
        return message.toString()
    }
}
