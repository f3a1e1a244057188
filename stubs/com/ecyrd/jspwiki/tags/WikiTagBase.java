/*
 * Stand-in: common part of the wiki engine's tags for the fkinfo template pages. Each tag
 * reads the WikiContext of the request, writes to the page and shows or skips its body.
 */
package com.ecyrd.jspwiki.tags;

import com.ecyrd.jspwiki.WikiContext;
import java.io.IOException;
import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TryCatchFinally;

public abstract class WikiTagBase extends BodyTagSupport implements TryCatchFinally {
    protected WikiContext context;
    private String format;

    public void setFormat(String format) { this.format = format; }

    public int doStartTag() throws JspException {
        context = WikiContext.findContext(pageContext);
        try {
            return doWikiStartTag();
        } catch (IOException e) {
            throw new JspException(e);
        } catch (ServletException e) {
            throw new JspException(e);
        }
    }

    protected abstract int doWikiStartTag() throws IOException, ServletException, JspException;

    protected int bodyWhen(boolean show) { return show ? EVAL_BODY_INCLUDE : SKIP_BODY; }

    protected void write(String text) throws IOException { pageContext.getOut().write(text); }

    /** the url alone for format "url", else an anchor with the given text */
    protected void writeLink(String url, String text) throws IOException {
        write("url".equals(format) ? url : "<a class=\"wikipage\" href=\"" + escape(url) + "\">" + escape(text) + "</a>");
    }

    protected String pageName() { return context.getPage().getName(); }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public void doCatch(Throwable t) throws Throwable { throw t; }

    public void doFinally() { }
}
