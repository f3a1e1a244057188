/*
 * Stand-in of the wiki engine's tag TranslateTag for the fkinfo template pages: writes its body as wiki text: escaped, and [Name] as a link to
 * the page Name.
 */
package com.ecyrd.jspwiki.tags;

import com.ecyrd.jspwiki.WikiContext;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.jsp.JspException;

public class TranslateTag extends WikiTagBase {
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]");

    static String translate(WikiContext context, String text) {
        StringBuilder html = new StringBuilder();
        Matcher link = LINK.matcher(text);
        int last = 0;
        while (link.find()) {
            String name = link.group(1);
            html.append(escape(text.substring(last, link.start()))).append("<a class=\"wikipage\" href=\"")
                .append(escape(context.getURL(WikiContext.VIEW, name))).append("\">").append(escape(name)).append("</a>");
            last = link.end();
        }
        return html.append(escape(text.substring(last))).toString();
    }

    protected int doWikiStartTag() {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
        try {
            write(translate(context, bodyContent == null ? "" : bodyContent.getString()));
        } catch (IOException e) {
            throw new JspException(e);
        }
        return EVAL_PAGE;
    }
}
