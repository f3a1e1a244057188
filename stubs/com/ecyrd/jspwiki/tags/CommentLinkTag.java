/*
 * Stand-in of the wiki engine's tag CommentLinkTag for the fkinfo template pages: the link to comment on the page.
 */
package com.ecyrd.jspwiki.tags;

import com.ecyrd.jspwiki.WikiContext;

public class CommentLinkTag extends WikiTagBase {
    protected int doWikiStartTag() throws java.io.IOException {
        writeLink(context.getURL(WikiContext.COMMENT, pageName()), pageName());
        return SKIP_BODY;
    }
}
