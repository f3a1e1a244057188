<html>
<head><title>Anmeldung</title>${css}</head>
<body>
${flash}
<form method="post" action="start.groovy">
  <input type="hidden" name="path" value="${loginpath}">
  <input type="hidden" name="redirectto" value="${redirectto}">
  <table>
    <tr><th>Benutzer</th><td><input type="text" name="username"></td></tr>
    <tr><th>Passwort</th><td><input type="password" name="password"></td></tr>
  </table>
  <input type="submit" value="Anmelden">
</form>
</body>
</html>
