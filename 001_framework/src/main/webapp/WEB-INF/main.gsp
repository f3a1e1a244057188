<html>
<head><title>framework</title>${css}${javascript}</head>
<body>
<div class="user">Angemeldet: ${user} <a href="start.groovy?path=${logoutpath}">Abmelden</a></div>
<div class="menu">${menu}</div>
${linkbar}
${flash}
<div class="body">${body}</div>
${help}
</body>
</html>
