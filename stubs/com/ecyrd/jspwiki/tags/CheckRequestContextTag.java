/*
 * Stand-in of the wiki engine's tag CheckRequestContextTag for the fkinfo template pages: shows its body when the request context is one of the given
 * ones ("view|info"), or with a leading "!" none of them.
 */
package com.ecyrd.jspwiki.tags;

import java.util.Arrays;

public class CheckRequestContextTag extends WikiTagBase {
    private String contexts;

    public void setContext(String contexts) { this.contexts = contexts; }

    protected int doWikiStartTag() {
        boolean not = contexts.startsWith("!");
        boolean listed = Arrays.asList((not ? contexts.substring(1) : contexts).split("\\|")).contains(context.getRequestContext());
        return bodyWhen(listed != not);
    }
}
