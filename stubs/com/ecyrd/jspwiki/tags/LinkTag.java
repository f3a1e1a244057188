/*
 * Stand-in of the wiki engine's tag LinkTag for the fkinfo template pages: the link to the given jsp, or to the view of the page, with the
 * params of the ParamTags in its body.
 */
package com.ecyrd.jspwiki.tags;

import com.ecyrd.jspwiki.WikiContext;
import java.io.IOException;
import javax.servlet.jsp.JspException;

public class LinkTag extends WikiTagBase {
    private String jsp;
    private StringBuilder params = new StringBuilder();

    public void setJsp(String jsp) { this.jsp = jsp; }

    void addParam(String name, String value) {
        params.append(params.length() == 0 ? "" : "&").append(WikiContext.encode(name)).append('=').append(WikiContext.encode(value));
    }

    protected int doWikiStartTag() {
        params.setLength(0);
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
        String url = jsp == null ? context.getURL(WikiContext.VIEW, pageName()) : context.getEngine().getBaseURL() + jsp;
        if (params.length() > 0) url += (url.contains("?") ? "&" : "?") + params;
        try {
            writeLink(url, pageName());
        } catch (IOException e) {
            throw new JspException(e);
        }
        return EVAL_PAGE;
    }
}
