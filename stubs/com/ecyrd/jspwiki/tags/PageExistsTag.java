/*
 * Stand-in of the wiki engine's tag PageExistsTag for the fkinfo template pages: shows its body when the wiki holds the page.
 */
package com.ecyrd.jspwiki.tags;

public class PageExistsTag extends WikiTagBase {
    protected int doWikiStartTag() {
        return bodyWhen(context.getEngine().pageExists(pageName()));
    }
}
