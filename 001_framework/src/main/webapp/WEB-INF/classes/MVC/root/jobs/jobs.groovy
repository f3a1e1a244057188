// Jobs: Liste, Neuanlage, Bearbeiten und Loeschen ueber framework.helper.CRUD
import framework.helper.CRUD
import MVC.domain.Jobs

def jobs = new Jobs(db: db.dbh, log: logger)
// Both the list and the edit bindings carry the domain and the current path for their views.
def crud = new CRUD(domain: jobs, request: request, response: response, addFunction: addFunction, flash: flash, view: view,
                    listBindings: [domain: jobs, path: path], editBindings: [domain: jobs, path: path])
// Maps the German button labels to the actions CRUD knows, so pressing speichern saves and löschen
// deletes.
crud.addSubmitbuttonTranslation('speichern', 'save')
crud.addSubmitbuttonTranslation('l\u00f6schen', 'delete')
crud.run()
return null
