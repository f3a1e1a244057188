/*
 * Stand-in of the wiki engine's tag UserCheckTag for the fkinfo template pages: shows its body by the user's status: anonymous (no name),
 * asserted (a name, not logged in), authenticated, or notAuthenticated.
 */
package com.ecyrd.jspwiki.tags;

public class UserCheckTag extends WikiTagBase {
    private String status;

    public void setStatus(String status) { this.status = status; }

    protected int doWikiStartTag() {
        boolean named = context.getUserName() != null;
        boolean authenticated = named && context.isAuthenticated();
        String current = authenticated ? "authenticated" : named ? "asserted" : "anonymous";
        return bodyWhen(status.equals(current) || ("notAuthenticated".equals(status) && !authenticated));
    }
}
