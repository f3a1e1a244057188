/*
 * Declares the domain for the employees table. The four properties hold one row, and meta maps
 * each to its column, type, prompt and limits for the inherited data access code. On insert,
 * before_write takes a missing id from employees_seq.
 */
package MVC.domain

import framework.database.DAO.DataAccessObject

/** Domain der Tabelle employees; beim Einfuegen ohne Schluessel wird er aus employees_seq geholt */
class Employees extends DataAccessObject {
  Integer id
  String name
  String job
  Date hired

  def meta = [
    tablename   : 'employees',
    sequencer   : 'employees_seq',
    idfield     : [db: 'ID', domain: 'id'],
    fields      : [
      id   : [dbfield: 'ID', type: 'Integer', prompt: 'Nr.'],
      name : [dbfield: 'NAME', type: 'String', prompt: 'Name', nullable: false, maxsize: 40],
      job  : [dbfield: 'JOB', type: 'String', prompt: 'Job', maxsize: 40],
      hired: [dbfield: 'HIRED', type: 'Date', prompt: 'Eintritt']
    ],
    before_write: { p -> if (p.mode == MODE_INSERT && id == null) id = nextval(null) }
  ]
}
