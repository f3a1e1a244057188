/*
 * Stand-in of a wiki page for the fkinfo template pages: its name; an attachment is named
 * "Parent/file" and has the page before the last slash as its parent.
 */
package com.ecyrd.jspwiki;

public class WikiPage {
    private final String name;

    public WikiPage(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    /** the page this attachment belongs to, or null for an ordinary page */
    public String getParentName() {
        int slash = name.lastIndexOf('/');
        return slash < 0 ? null : name.substring(0, slash);
    }
}
