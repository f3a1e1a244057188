// Routes on the 'goto' parameter: empty renders view.tpl, 'jobs' and 'employees' reload their
// path, other values throw.
String action = cgiparam(name: 'goto', nvl: '')
switch (action) {
	case '': view filename: 'view.tpl', bindings: [path:path]; break
	case 'jobs': reload 'path=/root/jobs'; break
 	case 'employees': reload 'path=/root/employees' ; break
	default: throw new Exception("eine bisland unbekannte Action '$action' stellt sich vor.")
}
return null
