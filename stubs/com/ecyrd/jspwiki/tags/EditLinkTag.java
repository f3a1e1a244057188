/*
 * Stand-in of the wiki engine's tag EditLinkTag for the fkinfo template pages: the link to edit the page.
 */
package com.ecyrd.jspwiki.tags;

import com.ecyrd.jspwiki.WikiContext;

public class EditLinkTag extends WikiTagBase {
    protected int doWikiStartTag() throws java.io.IOException {
        writeLink(context.getURL(WikiContext.EDIT, pageName()), pageName());
        return SKIP_BODY;
    }
}
