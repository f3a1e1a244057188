/*
 * Stand-in of the wiki engine's tag TabbedSectionTag for the fkinfo template pages: writes the menu of its tabs with their titles, the default
 * tab (or the first) active, then the tabs.
 */
package com.ecyrd.jspwiki.tags;

import java.io.IOException;
import javax.servlet.jsp.JspException;

public class TabbedSectionTag extends WikiTagBase {
    private String defaultTab;
    private StringBuilder menu = new StringBuilder();

    public void setDefaultTab(String defaultTab) { this.defaultTab = defaultTab; }

    void addTab(String id, String title, String url, String accesskey) {
        boolean active = id.equals(defaultTab) || (menu.length() == 0 && (defaultTab == null || defaultTab.length() == 0));
        menu.append("<a").append(active ? " class=\"activetab\"" : "").append(" href=\"").append(escape(url == null ? "#" + id : url))
            .append("\" accesskey=\"").append(escape(accesskey)).append("\">").append(escape(title)).append("</a>\n");
    }

    protected int doWikiStartTag() {
        menu.setLength(0);
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
        try {
            write("<div class=\"tabmenu\">\n" + menu + "</div>\n<div class=\"tabs\">" + (bodyContent == null ? "" : bodyContent.getString()) + "</div>\n");
        } catch (IOException e) {
            throw new JspException(e);
        }
        return EVAL_PAGE;
    }
}
