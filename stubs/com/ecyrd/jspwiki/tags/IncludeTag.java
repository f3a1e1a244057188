/*
 * Stand-in of the wiki engine's tag IncludeTag for the fkinfo template pages: includes another page of the same template directory, when
 * the application holds it.
 */
package com.ecyrd.jspwiki.tags;

import java.io.IOException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class IncludeTag extends WikiTagBase {
    private String page;

    public void setPage(String page) { this.page = page; }

    protected int doWikiStartTag() throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        String self = (String) request.getAttribute("javax.servlet.include.servlet_path");
        if (self == null) self = request.getServletPath();
        String path = self.substring(0, self.lastIndexOf('/') + 1) + page;
        if (pageContext.getServletContext().getResource(path) != null) pageContext.include(path);
        return SKIP_BODY;
    }
}
