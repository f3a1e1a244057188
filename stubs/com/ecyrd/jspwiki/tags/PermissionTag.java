/*
 * Stand-in of the wiki engine's tag PermissionTag for the fkinfo template pages: shows its body when the user has the given permission.
 */
package com.ecyrd.jspwiki.tags;

public class PermissionTag extends WikiTagBase {
    private String permission;

    public void setPermission(String permission) { this.permission = permission; }

    protected int doWikiStartTag() {
        return bodyWhen(context.hasPermission(permission));
    }
}
