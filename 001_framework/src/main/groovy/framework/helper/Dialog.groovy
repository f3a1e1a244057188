/*
 * Renders simple HTML dialogs through the injected controller, one render call per markup
 * fragment. Each dialog centers a div holding the message and link buttons whose hrefs point at
 * start.groovy with the given URL appended as its query string, escaped by attr.
 */
package framework.helper

/*
 * Helperclass to display messages to the user
 */
class Dialog{


	/**
	 * Must offer render(String); nothing is drawn until it is set.
	 */
	def controller
	
	/**
	 * Confirmation-Dialog - User must confirm his choice
	 *
	 * @param param Map-Parameters - Parameters are:
	 *  - okurl : URL to open if User selects Ok-Button in Confirmation-Dialog
	 *  - backurl : Back-llink to fall back to if user selects Cancel-Button of Confirmation-Dialog
	 *  - buttons : List of Button-Properties - first element (Button ok) do not need to be set (defaults to 'Ok')
	 */
	void confirm(Map param){

				if (!param) param = [:]
				// Groovy's get with a default stores an empty buttons list into the caller's map
				// when absent, and indexing past the list's end yields null, so labels fall back:
				// buttons ['Yes'] gives 'Yes' and 'Cancel'.
				String btnOk = (param.get('buttons',[]))[0] ?: 'Ok'
				String btnCancel = (param.get('buttons',[]))[1] ?: 'Cancel'
		
				controller.render('<center>')
				controller.render('<div class="dialog">')
				controller.render(' <br />')
				controller.render("   ${param.message} <br/><br/>")
				controller.render("<a class=\"msk-hdr2\" href=\"start.groovy?${attr(param.okurl)}\">${btnOk}</a> ")
				controller.render("<a class=\"msk-hdr2\" href=\"start.groovy?${attr(param.backurl)}\">${btnCancel}</a> ")
				controller.render('<br>&nbsp;')
				controller.render('</div>')
				controller.render('</center>')
	}

	/**
	 * Information-Dialog - This Dialog displays Information
	 * @param param Map-Parameters - Parameters are:
	 *  - okurl : URL to open if User selects Ok-Button in Information-Dialog
	 *  - buttons : List of Button-Properties - first element (Button ok) do not need to be set (defaults to 'Ok')
	 */
	void information(Map param){
				if (!param) param = [:]
				String btnOk = (param.get('buttons',[]))[0] ?: 'Ok'
		
				controller.render('<center>')
				controller.render('<div class="dialog">')
				controller.render(' <br />')
				controller.render("   ${param.message} <br/><br/>")
				controller.render("<a class=\"msk-hdr2\" href=\"start.groovy?${attr(param.okurl)}\">${btnOk}</a> ")
				controller.render('<br>&nbsp;')
				controller.render('</div>')
				controller.render('</center>')		
	}

	/**
	 * Escapes the five HTML-special characters for a double-quoted attribute, ampersand first so
	 * later entities are not re-escaped: a=1&b="x" becomes a=1&amp;b=&quot;x&quot;.
	 */
	private static String attr(value) {
		String s = String.valueOf(value)
		return s.replace('&', '&amp;').replace('"', '&quot;').replace("'", '&#39;').replace('<', '&lt;').replace('>', '&gt;')
	}

}
