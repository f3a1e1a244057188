/*
 * Reads the table's autoincrement counter from sqlite_sequence, returning null when the lookup
 * throws.
 */
package framework.database.DAO

class SQLite extends DataAccessObject {
	
	// holt den Autoincrementwert
	Integer lastInsert()
	{
		Integer lastInsert=null

		String sql="select seq from sqlite_sequence where name = '${getTablename()}'"

		try {
			lastInsert=firstRow(sql)['seq']
		}
		catch (Exception ex) {
			return null
		}
		return lastInsert
	}
}
