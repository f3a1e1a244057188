/*
 * Stand-in of the wiki engine's request context, for the fkinfo template pages:
 * the page asked for, the request context (view, info, ...), the user and their permissions.
 */
package com.ecyrd.jspwiki;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;
import javax.servlet.jsp.PageContext;

public class WikiContext {
    public static final String VIEW = "view";
    public static final String INFO = "info";
    public static final String EDIT = "edit";
    public static final String COMMENT = "comment";
    /** request attribute that holds the context of the current request */
    public static final String ATTR_CONTEXT = WikiContext.class.getName();

    private final WikiEngine engine;
    private final WikiPage page;
    private final String requestContext;
    private final String userName;
    private final boolean authenticated;
    private final Set<String> permissions;

    public WikiContext(WikiEngine engine, WikiPage page, String requestContext, String userName, boolean authenticated, Set<String> permissions) {
        this.engine = engine;
        this.page = page;
        this.requestContext = requestContext;
        this.userName = userName;
        this.authenticated = authenticated;
        this.permissions = permissions;
    }

    public static WikiContext findContext(PageContext pageContext) {
        return (WikiContext) pageContext.getAttribute(ATTR_CONTEXT, PageContext.REQUEST_SCOPE);
    }

    public WikiEngine getEngine() { return engine; }
    public WikiPage getPage() { return page; }
    public String getRequestContext() { return requestContext; }
    public String getUserName() { return userName; }
    public boolean isAuthenticated() { return authenticated; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    /** URL of the jsp that serves the given request context for a page */
    public String getURL(String context, String pageName) {
        String jsp = INFO.equals(context) ? "PageInfo.jsp" : EDIT.equals(context) ? "Edit.jsp" : COMMENT.equals(context) ? "Comment.jsp" : "Wiki.jsp";
        return engine.getBaseURL() + jsp + "?page=" + encode(pageName);
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
