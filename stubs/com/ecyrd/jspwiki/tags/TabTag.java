/*
 * Stand-in of the wiki engine's tag TabTag for the fkinfo template pages: one tab of a TabbedSectionTag: its content, or with a url only
 * its entry in the tab menu.
 */
package com.ecyrd.jspwiki.tags;

import java.io.IOException;
import javax.servlet.jsp.JspException;

public class TabTag extends WikiTagBase {
    private String id;
    private String title;
    private String url;
    private String accesskey;

    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setUrl(String url) { this.url = url; }
    public void setAccesskey(String accesskey) { this.accesskey = accesskey; }

    protected int doWikiStartTag() throws IOException {
        ((TabbedSectionTag) findAncestorWithClass(this, TabbedSectionTag.class)).addTab(id, title, url, accesskey);
        if (url != null) return SKIP_BODY;
        write("<div id=\"" + escape(id) + "\" class=\"tab\">");
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        try {
            if (url == null) write("</div>");
        } catch (IOException e) {
            throw new JspException(e);
        }
        return EVAL_PAGE;
    }
}
