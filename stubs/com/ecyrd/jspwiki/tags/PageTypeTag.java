/*
 * Stand-in of the wiki engine's tag PageTypeTag for the fkinfo template pages: shows its body when the page is of the given type, "page" or
 * "attachment".
 */
package com.ecyrd.jspwiki.tags;

public class PageTypeTag extends WikiTagBase {
    private String type;

    public void setType(String type) { this.type = type; }

    protected int doWikiStartTag() {
        return bodyWhen("attachment".equals(type) == (context.getPage().getParentName() != null));
    }
}
