// Mitarbeiter: Grid mit Blaettern ueber framework.helper.Viewhandler
import framework.helper.Viewhandler
import MVC.domain.Employees

// db and logger come from the script binding, and the domain gets the Sql handle db.dbh.
def employees = new Employees(db: db.dbh, log: logger)
// viewBindings hands pagesize 5 to the grid view.
def vh = new Viewhandler(controller: this, domain: employees, layout: Viewhandler.GRIDLAYOUT, viewAftersave: Viewhandler.DEFAULT_GRIDVIEWER,
                         viewBindings: [pagesize: 5])
vh.run()
return null
