/*
 * Stand-in of the wiki engine's tag UserNameTag for the fkinfo template pages: writes the user's name as wiki text (the TranslateTag around it
 * escapes it).
 */
package com.ecyrd.jspwiki.tags;

public class UserNameTag extends WikiTagBase {
    protected int doWikiStartTag() throws java.io.IOException {
        if (context.getUserName() != null) write(context.getUserName());
        return SKIP_BODY;
    }
}
