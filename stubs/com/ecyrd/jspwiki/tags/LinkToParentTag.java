/*
 * Stand-in of the wiki engine's tag LinkToParentTag for the fkinfo template pages: a link around its body to the parent page of an attachment.
 */
package com.ecyrd.jspwiki.tags;

import com.ecyrd.jspwiki.WikiContext;
import java.io.IOException;
import javax.servlet.jsp.JspException;

public class LinkToParentTag extends WikiTagBase {
    private String parent;

    protected int doWikiStartTag() throws IOException {
        parent = context.getPage().getParentName();
        if (parent == null) return SKIP_BODY;
        write("<a class=\"wikipage\" href=\"" + escape(context.getURL(WikiContext.VIEW, parent)) + "\">");
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        try {
            if (parent != null) write("</a>");
        } catch (IOException e) {
            throw new JspException(e);
        }
        return EVAL_PAGE;
    }
}
