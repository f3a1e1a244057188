/*
 * Stand-in of the wiki engine for the fkinfo template pages: the base URL of the wiki and the
 * pages it holds (name and text; attachments are named "Parent/file").
 */
package com.ecyrd.jspwiki;

import java.util.Map;

public class WikiEngine {
    private final String baseURL;
    private final Map<String, String> pages;

    public WikiEngine(String baseURL, Map<String, String> pages) {
        this.baseURL = baseURL;
        this.pages = pages;
    }

    public String getBaseURL() { return baseURL; }
    public boolean pageExists(String name) { return pages.containsKey(name); }
    public String getText(String name) { return pages.get(name); }
    public AttachmentManager getAttachmentManager() { return new AttachmentManager(pages.keySet()); }
}
