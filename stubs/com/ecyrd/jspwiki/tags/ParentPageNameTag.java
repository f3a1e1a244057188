/*
 * Stand-in of the wiki engine's tag ParentPageNameTag for the fkinfo template pages: writes the name of the parent page of an attachment, or
 * of the page itself.
 */
package com.ecyrd.jspwiki.tags;

public class ParentPageNameTag extends WikiTagBase {
    protected int doWikiStartTag() throws java.io.IOException {
        String parent = context.getPage().getParentName();
        write(escape(parent == null ? pageName() : parent));
        return SKIP_BODY;
    }
}
