<a href="start.groovy?path=${path}&action=grid">Bearbeiten im Grid</a>
<table>
${taglib.listheader(th: ['Nr.', 'Name', 'Job', 'Eintritt'])}
<% domain.eachDomain(where: '(1=1)', orderby: 'id') { e -> %>
${taglib.listrow(tr: true, td: [e.id, e.name, e.job, taglib.giveAsASCIIDate(e.hired)])}
<% } %>
</table>
