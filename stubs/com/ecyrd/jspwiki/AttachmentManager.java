/*
 * Stand-in of the wiki engine's attachment manager for the fkinfo template pages: the
 * attachments of a page are the engine's pages named "Page/file".
 */
package com.ecyrd.jspwiki;

import java.util.ArrayList;
import java.util.Collection;

public class AttachmentManager {
    private final Collection<String> pageNames;

    AttachmentManager(Collection<String> pageNames) {
        this.pageNames = pageNames;
    }

    public Collection<WikiPage> listAttachments(WikiPage page) {
        Collection<WikiPage> attachments = new ArrayList<WikiPage>();
        for (String name : pageNames) {
            if (name.startsWith(page.getName() + "/")) attachments.add(new WikiPage(name));
        }
        return attachments;
    }
}
