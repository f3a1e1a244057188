<ul>
  <li><a href="start.groovy?path=${path}&amp;goto=jobs">Jobs</a></li>
  <li><a href="start.groovy?path=${path}&amp;goto=employees">Mitarbeiter</a></li>
</ul>
