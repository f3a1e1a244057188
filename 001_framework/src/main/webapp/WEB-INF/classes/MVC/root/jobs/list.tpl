<% def taglib = new framework.taglib.Taglib(request: request, db: db) %>
<table>
${taglib.listheader(th: ['Nr.', 'Bezeichnung', 'Beschreibung', 'Beginn'])}
<% domain.eachDomain(where: '(1=1)', orderby: 'id') { job ->
     String link = '<a href="start.groovy?path=' + path + '&action=edit&id=' + job.id + '">' + job.id + '</a>' %>
${taglib.listrow(tr: true, td: [link, job.title, job.description, taglib.giveAsASCIIDate(job.startdate)])}
<% } %>
</table>
