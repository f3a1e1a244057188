/*
 * Converts date strings into Date values and back, and builds SQL between-conditions for parts of
 * a year. fromString cleans up the input, picks one SimpleDateFormat pattern by matching it
 * against anchored regexes, parses strictly and returns a java.sql.Timestamp, or throws on
 * failure. The giveAs methods format a value with fixed German-locale patterns and return null
 * instead of throwing. Each method except SQLJahresanteil clears lastError on entry and fills it
 * from a caught exception, so lastError only reflects the latest such call on the instance.
 */
package framework.helper

import java.text.SimpleDateFormat

/** Umwandlung verschiedener Datums- und Zeitangaben, Eingaben
 *   lastError Fehlermeldung der letzten Anfrage
 */
class DateConverter {
    String lastError = ''

    /** Rueckgabe der Datumsangabe als Datum (java.sql.Timestamp)
     *  oder   eine Konstante vom Typ String 'now()', dann wird die aktuelle Zeit geliefert
     *  Fuehrende und abschliessende Leerzeichen werden entfernt, mehrere Leerzeichen werden zu einem, Kommas werden zu Punkten
     *  moegliche Eingaben   d.m.jjjj | ddmmjj | jjjjmmdd | jjjj-mm-tt mit führenden und abschließenden Leerzeichen Tabulatoren
     *                       d,m,jjjj
     *  und mit Zeit
     *                       ddmmjjhhmm
     *                       jjjjmmddhhmm
     *                       d.m.jjjj h:mm | d.m.jjjj h.mm
     *                       jjjj-mm-tt h:mm
     *  now()
     *  h:mm
     * Fehler         eine Exception wird geworfen und
     *                lastError enthaelt den Grund fuer den Fehler
     */
    Date fromString(String datum){
        Date theDate = null
        lastError = ''
        if(datum == 'now()') datum = giveAsASCIIDateTime(new Date())
        // fuehrende Leerzeichen Entfernen
        datum = (datum=~/^\s*/).replaceAll('')
        // abschliessende Leerzeichen Entfernen
        datum = (datum =~/\s*$/).replaceAll('')
        // mehrere Leerzeichen werden zu einem
        datum = (datum=~/\s+/).replaceAll(' ')
        // Kommas werden zum Punkt
        datum = (datum=~/,/).replaceAll('.')
        // Every regex below is anchored and they differ in length or separators, so at most one of
        // them assigns dFormat.
        String dFormat = null
        // Six digits as day, month and two-digit year, e.g. '150309' parses as 15.3.2009;
        // SimpleDateFormat places the two-digit year within a window around the current date.
        if(datum =~ /^(01|02|03|04|05|06|07|08|09|10|11|12|13|14|15|16|17|18|19|20|21|22|23|24|25|26|27|28|29|30|31)(01|02|03|04|05|06|07|08|09|10|11|12)\d{2}$/) dFormat='ddMMyy'
        if(datum =~ /^(01|02|03|04|05|06|07|08|09|10|11|12|13|14|15|16|17|18|19|20|21|22|23|24|25|26|27|28|29|30|31)(01|02|03|04|05|06|07|08|09|10|11|12)\d{2}\d{4}$/) dFormat='ddMMyyHHmm'
        if(datum =~ /^\d{1,2}\.\d{1,2}\.\d{4}$/) dFormat='d.M.yyyy'
        if(datum =~ /^\d{8}$/) dFormat='yyyyMMdd'
        if(datum =~ /^\d{12}$/) dFormat='yyyyMMddHHmm'
        // A dot between hour and minute, e.g. '7.3.2009 9.05'; the comma rule above also lets
        // '7,3,2009 9,05' reach this pattern.
        if(datum =~ /^\d{1,2}\.\d{1,2}\.\d{4} \d{1,2}\.\d{2}$/) dFormat='d.M.yyyy H.m'       
        if(datum =~ /^\d{1,2}\.\d{1,2}\.\d{4} \d{1,2}:\d{2}$/) dFormat='d.M.yyyy H:m'
        if(datum =~ /^\d{4}-\d{2}-\d{2}$/) dFormat='yyyy-MM-dd'
        if(datum =~ /^\d{4}-\d{2}-\d{2} \d{1,2}:\d{2}$/) dFormat='yyyy-MM-dd H:m'
        // A bare time gets no date part, so the result falls on the formatter's default date,
        // 1.1.1970.
        if(datum =~ /^\d{1,2}:\d{2}$/) dFormat='H:m'
        def formatter = new SimpleDateFormat(dFormat ?: '',Locale.GERMAN)   // ohne passendes Muster scheitert parse
        try{
            // Non-lenient parsing rejects values such as '31.2.2009' or a month 13 in '20091301'
            // instead of rolling them into the next month or year.
            formatter.setLenient(false)
            theDate = formatter.parse(datum)
            // Timestamp extends Date, so callers get a Date with millisecond precision.
            return new java.sql.Timestamp(theDate.getTime())
        }catch(Exception e){
          lastError = e.message
          // The message contains the cleaned string, not the raw input.
          throw new Exception('Datenumwandlungsfehler bei '+datum+' '+e.message)
        }
    }
    String giveAsASCIIDate(datum){
        lastError=''
        def formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.GERMAN)
        try {
            // format accepts a Date or a Number of epoch milliseconds; any other argument throws
            // and yields null.
            return formatter.format(datum)
        }catch(Exception e){
            lastError = e.message
            return null
        }
    }
    String giveAsASCIIDateTime(datum){
      lastError=''
      // HH: Stunde 0..23
      def formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.GERMAN)
      try {
          return formatter.format(datum)
      }catch(Exception e){
          lastError = e.message
          return null
      }
    }
    String giveAsGermanDate(datum){
      lastError=''
      def formatter = new SimpleDateFormat("d.M.yyyy",Locale.GERMAN)
      try {
          return formatter.format(datum)
      }catch(Exception e){
          lastError = e.message
          return null
      }
    }
    String giveAsGermanDateTime(datum){
      lastError=''
      // HH gives hours 0..23, so midnight appears as '00:..'.
      def formatter = new SimpleDateFormat("d.M.yyyy HH:mm",Locale.GERMAN)
      try {
          return formatter.format(datum)
      }catch(Exception e){
          lastError = e.message
          return null
      }
    }
  /** Rueckgabe der SQL Bedingung bezogen auf den Jahresanteil kennzeichen fuer ein Jahr jahr
   *  zurueckgegeben wird z.B. für ein Halbjahr
   *  "between to_date('1.1.2009','dd.mm.yyyy') and to_date('30.6.2009','dd.mm.yyyy')"
   *  kennzeichen sind: 1J=Jahr,1HJ=1. Halbjahr,2HJ=2. Halbjahr,Q1=1.Quartal,Q2=2. Quartal,Q3=3. Q,Q4=4.Q,M1=Januar,M2,M3....M12
   *  ungueltige kennzeichen fuehren zu einer Exception
   */
  String SQLJahresanteil(String kennzeichen,String jahr){
    String result = ''
    jahr = jahr?.trim()
    // ==~ requires the whole trimmed string to match, so '2009' passes while '09a' fails; a null
    // year stays null through ?. and is rejected here too.
    if(!(jahr ==~ /\d{1,4}/)) throw new Exception('DateConverter:: Ungueltiges Jahr '+jahr)
    switch(kennzeichen){
    case '1J': result = "between to_date('1.1.${jahr}','dd.mm.yyyy') and to_date('31.12.${jahr}','dd.mm.yyyy')"
        break
    case '1HJ': result =  "between to_date('1.1.${jahr}','dd.mm.yyyy') and to_date('30.6.${jahr}','dd.mm.yyyy')"
        break
    case '2HJ': result =  "between to_date('1.7.${jahr}','dd.mm.yyyy') and to_date('31.12.${jahr}','dd.mm.yyyy')"
        break
    case 'Q1': result =  "between to_date('1.1.${jahr}','dd.mm.yyyy') and to_date('31.3.${jahr}','dd.mm.yyyy')"
        break
    case 'Q2': result =  "between to_date('1.4.${jahr}','dd.mm.yyyy') and to_date('30.6.${jahr}','dd.mm.yyyy')"
        break
    case 'Q3': result =  "between to_date('1.7.${jahr}','dd.mm.yyyy') and to_date('30.9.${jahr}','dd.mm.yyyy')"
        break
    case 'Q4': result =  "between to_date('1.10.${jahr}','dd.mm.yyyy') and to_date('31.12.${jahr}','dd.mm.yyyy')"
        break
    case ['M1','M2','M3','M4','M5','M6','M7','M8','M9','M10','M11','M12']:
        // Removing the leading M leaves the month number, e.g. 'M10' gives '10' and the condition
        // runs from 1.10 of the year to last_day of that month, so month lengths are worked out by
        // the database.
        String monat = (kennzeichen=~/^M/).replaceFirst('')
        result =  "between to_date('1.${monat}.${jahr}','dd.mm.yyyy') and last_day(to_date('1.${monat}.${jahr}','dd.mm.yyyy'))"
        break
    default:
        // A null or unknown kennzeichen ends up here.
        throw new Exception('DateConverter:: Ungueltiges Kennzeichen '+kennzeichen)
    }
    return result
  }
}
