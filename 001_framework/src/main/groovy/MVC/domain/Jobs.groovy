/*
 * Declares the domain for the jobs table, with meta mapping each property to its column, type,
 * prompt and limits. It sets no before_write hook, so callers supply the id, as DaoTest does with
 * nextval.
 */
package MVC.domain

import framework.database.DAO.DataAccessObject

/** Domain der Tabelle jobs; der Schluessel kommt aus der Sequenz jobs_seq */
class Jobs extends DataAccessObject {
  Integer id
  String title
  String description
  Date startdate

  def meta = [
    tablename: 'jobs',
    sequencer: 'jobs_seq',
    idfield  : [db: 'ID', domain: 'id'],
    fields   : [
      id         : [dbfield: 'ID', type: 'Integer', prompt: 'Nr.'],
      title      : [dbfield: 'TITLE', type: 'String', prompt: 'Bezeichnung', nullable: false, maxsize: 40],
      description: [dbfield: 'DESCRIPTION', type: 'String', prompt: 'Beschreibung', maxsize: 200],
      startdate  : [dbfield: 'STARTDATE', type: 'Date', prompt: 'Beginn']
    ]
  ]
}
