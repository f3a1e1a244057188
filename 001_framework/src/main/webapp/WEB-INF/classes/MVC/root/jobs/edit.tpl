<% def taglib = new framework.taglib.Taglib(request: request, db: db)
   def value = { name -> def v = fields[name] ?: rec?."$name"; v instanceof Date ? taglib.giveAsASCIIDate(v) : (v ?: '') } %>
${taglib.form(name: 'edit')}
<input type="hidden" name="path" value="${path}">
${taglib.addnew_save_action()}
<input type="hidden" name="id" value="${value('id')}">
<table>
${taglib.promptinput(name: 'title', prompt: 'Bezeichnung', value: value('title'), maxlength: '40')}
${taglib.promptinput(name: 'description', prompt: 'Beschreibung', value: value('description'))}
${taglib.promptinput(name: 'startdate', prompt: 'Beginn', value: value('startdate'))}
</table>
${taglib.getSaveAndDeleteButton()}
${taglib.endform()}
