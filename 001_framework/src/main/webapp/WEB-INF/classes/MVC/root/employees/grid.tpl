<% String pageno = taglib.cgiparam(name: 'pageno', nvl: '1')
   taglib.StandardCGIParameter = ['path', 'action']
   String sql = db.getSelectLimit(pageno: pageno, pagesize: pagesize, table: 'employees', domain: domain, server: server, orderby: 'id') %>
${taglib.listwidget(table: 'employees', db: db, pagesize: pagesize, filterwidget: false)}
<table>
${taglib.listheader(th: ['Nr.', 'Name', 'Job', 'Eintritt', ''])}
<% domain.eachDomainWithSql(sql) { e -> %>
${taglib.gridRow(domain: e, values: [e.id, e.name, e.job, taglib.giveAsASCIIDate(e.hired)], gridbuttons: ['delete', 'edit'], addhidden: ['pageno=' + pageno])}
<% } %>
</table>
${taglib.form(name: 'edit')}
<input type="hidden" name="path" value="${path}"><input type="hidden" name="action" value="grid"><input type="hidden" name="pageno" value="${pageno}">
<% if (submitbutton == 'edit') { %><input type="hidden" name="id" value="${fields.id ?: ''}"><% } %>
<table>
${taglib.promptinput(name: 'name', prompt: 'Name', value: fields.name ?: '', fromcgi: false)}
${taglib.promptinput(name: 'job', prompt: 'Job', value: fields.job ?: '', fromcgi: false)}
${taglib.promptinput(name: 'hired', prompt: 'Eintritt', value: fields.hired ? taglib.giveAsASCIIDate(fields.hired) : '', fromcgi: false)}
</table>
${taglib.gridSubmitbutton(action, submitbutton)}
${taglib.endform()}
