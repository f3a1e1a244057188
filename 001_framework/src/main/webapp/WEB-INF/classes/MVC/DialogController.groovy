/*
 * Shows a two-step demo dialog chosen by the action parameter: information first, then
 * confirmation.
 */
import framework.helper.Dialog

def dialog = new Dialog(controller:this)

String action = cgiparam(name:'action', nvl:'')

switch(action) {
    // A missing action becomes '' via nvl, so the first request lands here; OK reloads this path
    // with action=confirm.
    case '':  // Gibt es schon einen Eventnamen?
    	dialog.information(message:'Ein Testdialog<br />Wenn Sie OK Dr&uuml;cken wird ein Confirmationsdialog aufgerufen',
			okurl:"path=${path}&action=confirm")
    break    	
    
    // Any other action value matches no case, so no dialog is shown.
    case 'confirm':
		dialog.confirm(message:'Was soll geschehen?<br />Sie k&ouml;nnen zum Start (home) oder die Prozedur nochmals aufrufen (zur&uuml;ck).',
			okurl:"path=/root",
			backurl:"path=${path}",
			buttons:['Home', 'zur&uuml;ck'])
    break
}
	
return null
