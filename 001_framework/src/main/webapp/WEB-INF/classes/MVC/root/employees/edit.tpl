${taglib.form(name: 'edit')}
<input type="hidden" name="path" value="${path}"><input type="hidden" name="action" value="grid"><input type="hidden" name="submitbutton" value="save">
<input type="hidden" name="id" value="${fields.id ?: ''}">
<table>
${taglib.promptinput(name: 'name', prompt: 'Name', value: fields.name ?: '', fromcgi: false, disabled: disabled)}
${taglib.promptinput(name: 'job', prompt: 'Job', value: fields.job ?: '', fromcgi: false, disabled: disabled)}
</table>
<input type="submit" value="speichern">
${taglib.endform()}
