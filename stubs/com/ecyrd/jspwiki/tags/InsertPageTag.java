/*
 * Stand-in of the wiki engine's tag InsertPageTag for the fkinfo template pages: writes the text of a wiki page, when the wiki holds it.
 */
package com.ecyrd.jspwiki.tags;

public class InsertPageTag extends WikiTagBase {
    private String page;

    public void setPage(String page) { this.page = page; }

    protected int doWikiStartTag() throws java.io.IOException {
        if (context.getEngine().pageExists(page)) write(TranslateTag.translate(context, context.getEngine().getText(page)));
        return SKIP_BODY;
    }
}
