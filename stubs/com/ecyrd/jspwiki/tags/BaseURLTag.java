/*
 * Stand-in of the wiki engine's tag BaseURLTag for the fkinfo template pages: writes the base URL of the wiki.
 */
package com.ecyrd.jspwiki.tags;

public class BaseURLTag extends WikiTagBase {
    protected int doWikiStartTag() throws java.io.IOException {
        write(context.getEngine().getBaseURL());
        return SKIP_BODY;
    }
}
