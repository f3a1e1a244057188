/*
 * Renders the top page-actions bar as an HTML fragment: an edit link, a drop-down of further
 * actions, and a hidden more-menu filled from an inserted wiki page. _jspService writes the fixed
 * markup. At each dynamic spot it calls a private helper that borrows a tag handler from a pool,
 * sets its page context, parent and attributes, runs the tag lifecycle and hands the handler back.
 * Helpers nest in the same shape as the tags and write through the page context's current writer.
 * A helper returns true only when some tag asks to skip the rest of the page, and every caller
 * then returns at once.
 */
package org.apache.jsp.templates.fkinfo;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * One servlet instance serves every request, so per-request state lives only in locals and the
 * page context. The fields hold only the dependency list, the tag handler pools and the two
 * objects looked up once in _jspInit.
 */
public final class PageActionsTop_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all requests: _jspService uses it to obtain and release the page context for each
   * request, and _jspInit uses it to reach the JSP application context of this servlet's context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Filled once by the static block below and handed out unchanged by getDependants; it holds a
   * single entry, the path of the wiki tag library descriptor that the tags on this page come
   * from.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Sized for the one path added on the next line.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/WEB-INF/jspwiki.tld");
  }

  /**
   * One handler pool per tag class and attribute set. A helper takes a handler with get and must
   * give it back with reuse once the tag has finished, on the skip-page path as well as the normal
   * one. The fmt message pool is shared by sixteen helpers, the request-context and page-type
   * pools by four each, the permission pool by three, and the base-URL, parent-name and jsp-format
   * link pools by two each; each remaining pool serves one helper.
   */
  private org.apache.jasper.runtime.TagHandlerPool _008fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005feditLink_0026_005fformat_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fbaseURL_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fparentPageName_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fpageExists_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fcommentLink_0026_005fformat_005fnobody;
  /**
   * Pool for the link tag that carries a body; its only user is the raw-page link, whose nested
   * param tag may be run against buffered body content.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005flink_0026_005fformat;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fparam_0026_005fvalue_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fuserCheck_0026_005fstatus;
  /**
   * Pool for link tags given both a target JSP and a format and no body; it serves the workflow
   * link and the new-group link.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005flink_0026_005fjsp_005fformat_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fwiki_005finsertPage_0026_005fpage_005fnobody;

  /**
   * Set once in _jspInit from the JSP application context of this servlet's context; no method in
   * this class reads it again.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Looked up in _jspInit as a servlet-context attribute keyed by the processor class's name;
   * getAttribute gives null when no such attribute is set, and the cast lets null through.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Hands the runtime the list built in the static block, so the tag library descriptor is
   * reported as something this page depends on.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before the first request. Every pool must exist before _jspService calls a helper,
   * since each helper calls get on its pool field and a pool still null at that point would throw.
   * Each pool is built from this servlet's own config.
   */
  public void _jspInit() {
    _008fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005feditLink_0026_005fformat_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fbaseURL_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fparentPageName_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fpageExists_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fcommentLink_0026_005fformat_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005flink_0026_005fformat = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fparam_0026_005fvalue_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fuserCheck_0026_005fstatus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005flink_0026_005fjsp_005fformat_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005finsertPage_0026_005fpage_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The expression factory comes from the JSP application context that the factory keeps for
    // this servlet context, so all pages in the same web application share it.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Pairs with _jspInit: each of the fifteen pools created there is released here, in the same
   * order, letting the pools let go of the handlers they still hold.
   */
  public void _jspDestroy() {
    _008fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext.release();
    _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission.release();
    _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype.release();
    _005fjspx_005ftagPool_005fwiki_005feditLink_0026_005fformat_005fnobody.release();
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fbaseURL_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fparentPageName_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fpageExists_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fcommentLink_0026_005fformat_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005flink_0026_005fformat.release();
    _005fjspx_005ftagPool_005fwiki_005fparam_0026_005fvalue_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fuserCheck_0026_005fstatus.release();
    _005fjspx_005ftagPool_005fwiki_005flink_0026_005fjsp_005fformat_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005finsertPage_0026_005fpage_005fnobody.release();
  }

  /**
   * Writes the whole fragment for one request. The order of writes is the order of the markup:
   * bundle, outer div and form, edit entry, select with its options, more button and more menu.
   * Each helper call sits between two fixed writes, so its output lands at exactly that spot; a
   * true result from any helper ends the method early, and the finally block still releases the
   * page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context and writer are obtained, so the content type is in place
      // before any byte can reach the response.
      response.setContentType("text/html");
      // Arguments in order: this servlet, the request and response, no error page URL, a session
      // is needed, an 8192-character buffer, and auto-flush on. The buffer lets the catch block
      // discard partial output as long as nothing has been flushed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      // Kept in its own variable for the catch and finally blocks; if getPageContext throws, it
      // stays null, the catch then skips handlePageException, and the finally block passes null
      // on.
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Remembers the top-level writer. Nested helpers may push body writers, and the catch block
      // goes back to this one before clearing the buffer.
      _jspx_out = out;
      
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      // Must come first: the message tags further down resolve their keys through the bundle this
      // tag sets for the page, so any message written before it would not see the
      // templates.default base name. A true result means the bundle tag asked to skip the page,
      // and nothing else is written.
      if (_jspx_meth_fmt_005fbundle_005f0(_jspx_page_context))
        return;
      out.write('\n');
      out.write("\n");
      out.write("\n");
      // Opens the wrapper div, the form and the list; each is closed by the writes at the end of
      // the try block, but only on the normal path, since an early return leaves them open.
      out.write("<div id=\"actionsTop\" class=\"pageactions\"> \n");
      // The empty action is a starting value; the select's onchange handler overwrites it with the
      // chosen option's value before navigating.
      out.write("  <form class=\"wikiform\" method=\"get\" action=\"\" >\n");
      out.write("  <ul>\n");
      out.write("\n");
      out.write("  ");
      // Produces the edit entry as its own list item before the select; it writes nothing when its
      // request-context tag skips its body.
      if (_jspx_meth_wiki_005fcheckRequestContext_005f0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("  ");
      out.write("\n");
      out.write("  <li>\n");
      out.write("  <select name=\"actionsMore\" id=\"actionsMore\"\n");
      // The &amp;&amp; inside this attribute is decoded by the browser to &&. Index 0 and disabled
      // options are ignored. Any other choice becomes the form action and the new location, and
      // the selection resets to 0, so the placeholder shows again and choosing the same entry
      // later still fires onchange.
      out.write("      onchange=\"if ((this.selectedIndex != 0) &amp;&amp; (!this.options[this.selectedIndex].disabled)) location.href=this.form.action=this.options[this.selectedIndex].value; this.selectedIndex = 0;\">\n");
      // The placeholder option at index 0 carries an empty value and is preselected; its text
      // comes from the actions.more key.
      out.write("    <option class=\"actionsMore\" value=\"\" selected='selected'>");
      if (_jspx_meth_fmt_005fmessage_005f4(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("\n");
      out.write("    ");
      // Adds the comment option, guarded by request context, page existence and the comment
      // permission in turn.
      if (_jspx_meth_wiki_005fcheckRequestContext_005f1(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    \n");
      out.write("    ");
      // Adds the raw-page option; its context list is wider than the one guarding the edit and
      // comment entries.
      if (_jspx_meth_wiki_005fcheckRequestContext_005f2(_jspx_page_context))
        return;
      out.write("\n");
      out.write("  \n");
      out.write("    ");
      // Adds the workflow option, guarded by a request-context check and then a user-status check.
      if (_jspx_meth_wiki_005fcheckRequestContext_005f3(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("    ");
      // Adds the create-group option, guarded only by the createGroups permission, with no
      // request-context check around it.
      if (_jspx_meth_wiki_005fpermission_005f2(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("  </select>\n");
      out.write("  </li>\n");
      // The list item starts hidden through its inline style; nothing in this class changes that
      // style.
      out.write("  <li id=\"morebutton\" style=\"display:none\">\n");
      out.write("    <a href=\"#\" class=\"action more\">");
      // Uses the same actions.more key as the placeholder option, so the button and the drop-down
      // show the same text.
      if (_jspx_meth_fmt_005fmessage_005f15(_jspx_page_context))
        return;
      out.write("</a>\n");
      out.write("    <div id=\"moremenu\" >\n");
      out.write("      ");
      // The menu's content comes from the wiki page named MoreMenu, inserted inside the div at
      // this point.
      if (_jspx_meth_wiki_005finsertPage_005f0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </div>\n");
      out.write("  </li>\n");
      out.write("\n");
      out.write("  </ul>\n");
      out.write("\n");
      out.write("  </form>\n");
      out.write("</div>\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag ended the page on purpose, so its output is neither
      // cleared nor reported as an error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means unbuffered output with nothing left to clear; with the 8192
        // buffer requested above, whatever is still unflushed is thrown away. An IOException from
        // clearing is swallowed so the original throwable still reaches handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // With no error page given when the context was obtained, handlePageException passes the
        // throwable up to the container as an exception instead of forwarding.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skip-page result and the exception
      // path, so each request gives its page context back exactly once.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Top-level helper for the bundle tag. It has no try block: the handler is put back with reuse
   * on both the skip-page and the normal path, and true is returned only when doEndTag returns
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_005fbundle_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_005fbundle_005f0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _008fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    _jspx_th_fmt_005fbundle_005f0.setPageContext(_jspx_page_context);
    // Null parent marks a tag written directly in the page, not nested in another tag.
    _jspx_th_fmt_005fbundle_005f0.setParent(null);
    // Every message key on this page, from actions.edit to actions.creategroup, is looked up
    // through this base name.
    _jspx_th_fmt_005fbundle_005f0.setBasename("templates.default");
    // The tag has no body, so the result of doStartTag is not looked at; only doEndTag decides
    // whether the page goes on.
    _jspx_th_fmt_005fbundle_005f0.doStartTag();
    if (_jspx_th_fmt_005fbundle_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename_005fnobody
              .reuse(_jspx_th_fmt_005fbundle_005f0);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fbundle_0026_005fbasename_005fnobody
            .reuse(_jspx_th_fmt_005fbundle_005f0);
    return false;
  }

  /**
   * Guards the edit entry. If doStartTag returns SKIP_BODY, nothing from the nested permission and
   * page-type tags is written, but doEndTag still runs. The finally block runs doFinally and puts
   * the handler back even when a nested helper returns true from inside the try.
   */
  private boolean _jspx_meth_wiki_005fcheckRequestContext_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:CheckRequestContext
    com.ecyrd.jspwiki.tags.CheckRequestContextTag _jspx_th_wiki_005fcheckRequestContext_005f0 = (com.ecyrd.jspwiki.tags.CheckRequestContextTag) _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext.get(com.ecyrd.jspwiki.tags.CheckRequestContextTag.class);
    _jspx_th_wiki_005fcheckRequestContext_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fcheckRequestContext_005f0.setParent(null);
    // The tag decides from this pipe-separated list whether its body runs; the comment options use
    // the same list, the raw-page option a longer one.
    _jspx_th_wiki_005fcheckRequestContext_005f0.setContext("view|info|diff|upload");
    // A one-element array counts the body writers pushed on behalf of this tag; nothing here
    // pushes one, so it stays zero and the catch block pops nothing.
    int[] _jspx_push_body_count_wiki_005fcheckRequestContext_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fcheckRequestContext_005f0 = _jspx_th_wiki_005fcheckRequestContext_005f0
              .doStartTag();
      // Any result other than SKIP_BODY runs the body at least once, written straight to the
      // current writer.
      if (_jspx_eval_wiki_005fcheckRequestContext_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("    ");
          // The nested helper gets this handler as the parent to set on its own tag; a true result
          // passes the skip-page request up to _jspService.
          if (_jspx_meth_wiki_005fpermission_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fcheckRequestContext_005f0,
                  _jspx_page_context))
            return true;
          out.write('\n');
          out.write(' ');
          out.write(' ');
          // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN; each repeat writes
          // the whole body again, so two passes would give two edit list items.
          int evalDoAfterBody = _jspx_th_wiki_005fcheckRequestContext_005f0
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // The tag's own end result can still stop the page even after its body has run normally.
      if (_jspx_th_wiki_005fcheckRequestContext_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      // Pops as many body writers as the count says were pushed, so the page context's writer
      // stack is back where this method found it before doCatch runs; here the count is zero and
      // no pop happens.
      while (_jspx_push_body_count_wiki_005fcheckRequestContext_005f0[0]-- > 0)
        out = _jspx_page_context.popBody();
      // The throwable goes to the tag's doCatch; if doCatch does not rethrow, the method carries
      // on to return false and the page keeps rendering after this block.
      _jspx_th_wiki_005fcheckRequestContext_005f0.doCatch(_jspx_exception);
    } finally {
      // doFinally runs before the handler returns to its pool, so the tag can reset state before
      // another use.
      _jspx_th_wiki_005fcheckRequestContext_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext
              .reuse(_jspx_th_wiki_005fcheckRequestContext_005f0);
    }
    return false;
  }

  /**
   * Nested in the first request-context tag. It checks the edit permission, and its body is one
   * list item holding whichever edit link the two page-type tags let through.
   */
  private boolean _jspx_meth_wiki_005fpermission_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fcheckRequestContext_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:Permission
    com.ecyrd.jspwiki.tags.PermissionTag _jspx_th_wiki_005fpermission_005f0 = (com.ecyrd.jspwiki.tags.PermissionTag) _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission.get(com.ecyrd.jspwiki.tags.PermissionTag.class);
    _jspx_th_wiki_005fpermission_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpermission_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fcheckRequestContext_005f0);
    // The permission name is handed to the tag as a plain string; the tag's own check decides from
    // it whether the list item is written.
    _jspx_th_wiki_005fpermission_005f0.setPermission("edit");
    int[] _jspx_push_body_count_wiki_005fpermission_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpermission_005f0 = _jspx_th_wiki_005fpermission_005f0
              .doStartTag();
      if (_jspx_eval_wiki_005fpermission_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          // The list item is opened and closed inside the permission body, so without the
          // permission not even an empty item appears.
          out.write("\t<li>\n");
          out.write("        ");
          // The page-type check for ordinary pages runs first, then the one for attachments; both
          // write into the same list item.
          if (_jspx_meth_wiki_005fpageType_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpermission_005f0,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("        ");
          if (_jspx_meth_wiki_005fpageType_005f1(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpermission_005f0,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("    </li>\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fpermission_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpermission_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpermission_005f0[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpermission_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpermission_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission
              .reuse(_jspx_th_wiki_005fpermission_005f0);
    }
    return false;
  }

  /**
   * Writes the edit anchor for an ordinary page: the href comes from the edit-link tag, the title
   * from the actions.edit.title key and the visible text from the actions.edit key. Nothing is
   * written when the page-type tag skips its body.
   */
  private boolean _jspx_meth_wiki_005fpageType_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpermission_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:PageType
    com.ecyrd.jspwiki.tags.PageTypeTag _jspx_th_wiki_005fpageType_005f0 = (com.ecyrd.jspwiki.tags.PageTypeTag) _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype.get(com.ecyrd.jspwiki.tags.PageTypeTag.class);
    _jspx_th_wiki_005fpageType_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpageType_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpermission_005f0);
    // Only the type name is passed; the tag compares it against the current page.
    _jspx_th_wiki_005fpageType_005f0.setType("page");
    int[] _jspx_push_body_count_wiki_005fpageType_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpageType_005f0 = _jspx_th_wiki_005fpageType_005f0
              .doStartTag();
      if (_jspx_eval_wiki_005fpageType_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("          <a href=\"");
          // The edit-link tag writes only an address here, which is why it sits inside the quotes
          // of the href attribute.
          if (_jspx_meth_wiki_005feditLink_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f0,
                  _jspx_page_context))
            return true;
          // Both edit anchors use the same access key, e; the attachment anchor below is the other
          // one.
          out.write("\" accesskey=\"e\"  class=\"action edit\"\n");
          out.write("            title=\"");
          if (_jspx_meth_fmt_005fmessage_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f0,
                  _jspx_page_context))
            return true;
          // These three single-character writes close the title attribute and the start tag, so
          // the message that follows becomes the anchor text.
          out.write('"');
          out.write(' ');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f1(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f0,
                  _jspx_page_context))
            return true;
          out.write("</a>\n");
          out.write("        ");
          int evalDoAfterBody = _jspx_th_wiki_005fpageType_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpageType_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpageType_005f0[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpageType_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpageType_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype
              .reuse(_jspx_th_wiki_005fpageType_005f0);
    }
    return false;
  }

  /**
   * No-body helper for the edit-link tag. The push count is never raised, so on an exception the
   * catch goes straight to doCatch; the finally block still returns the handler to its pool.
   */
  private boolean _jspx_meth_wiki_005feditLink_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:EditLink
    com.ecyrd.jspwiki.tags.EditLinkTag _jspx_th_wiki_005feditLink_005f0 = (com.ecyrd.jspwiki.tags.EditLinkTag) _005fjspx_005ftagPool_005fwiki_005feditLink_0026_005fformat_005fnobody.get(com.ecyrd.jspwiki.tags.EditLinkTag.class);
    _jspx_th_wiki_005feditLink_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005feditLink_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f0);
    // The url format is what lets the tag's output be placed inside an attribute value.
    _jspx_th_wiki_005feditLink_005f0.setFormat("url");
    int[] _jspx_push_body_count_wiki_005feditLink_005f0 = new int[] { 0 };
    try {
      // With no body, the result of doStartTag is not looked at; doEndTag alone decides whether
      // the page goes on.
      _jspx_th_wiki_005feditLink_005f0.doStartTag();
      if (_jspx_th_wiki_005feditLink_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005feditLink_005f0[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005feditLink_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005feditLink_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005feditLink_0026_005fformat_005fnobody
              .reuse(_jspx_th_wiki_005feditLink_005f0);
    }
    return false;
  }

  /**
   * Writes the text for the edit anchor's title attribute; the page-type tag handler is set as the
   * parent.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f0);
    // Looked up through the templates.default bundle set at the top of the page.
    _jspx_th_fmt_005fmessage_005f0.setKey("actions.edit.title");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    // The handler is put back in both branches, because this helper has no finally block to do it.
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f0);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Writes the visible text of the edit anchor, placed between the start and end tags.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f0);
    _jspx_th_fmt_005fmessage_005f1.setKey("actions.edit");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f1);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Writes the edit anchor for an attachment. Its href is built from three pieces: the base URL,
   * the fixed text Edit.jsp?page=, and the parent page name. With base B and parent name P the
   * href reads B, then Edit.jsp?page=, then P, so it points at the parent page, not at the
   * attachment.
   */
  private boolean _jspx_meth_wiki_005fpageType_005f1(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpermission_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:PageType
    com.ecyrd.jspwiki.tags.PageTypeTag _jspx_th_wiki_005fpageType_005f1 = (com.ecyrd.jspwiki.tags.PageTypeTag) _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype.get(com.ecyrd.jspwiki.tags.PageTypeTag.class);
    _jspx_th_wiki_005fpageType_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpageType_005f1
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpermission_005f0);
    // Same pool and tag class as the page check above, with a different type string.
    _jspx_th_wiki_005fpageType_005f1.setType("attachment");
    int[] _jspx_push_body_count_wiki_005fpageType_005f1 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpageType_005f1 = _jspx_th_wiki_005fpageType_005f1
              .doStartTag();
      if (_jspx_eval_wiki_005fpageType_005f1 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("          <a href=\"");
          // The base URL is written first so the fixed Edit.jsp text that follows is joined onto
          // it without a separator.
          if (_jspx_meth_wiki_005fbaseURL_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f1,
                  _jspx_page_context))
            return true;
          // The parameter name ends the fixed text, and the parent page name written next becomes
          // its value.
          out.write("Edit.jsp?page=");
          if (_jspx_meth_wiki_005fparentPageName_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f1,
                  _jspx_page_context))
            return true;
          // Mirrors the ordinary-page anchor: same access key and class, with the title and text
          // taken from the editparent keys.
          out.write("\" accesskey=\"e\" class=\"action edit\"\n");
          out.write("            title=\"");
          if (_jspx_meth_fmt_005fmessage_005f2(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f1,
                  _jspx_page_context))
            return true;
          out.write('"');
          out.write(' ');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f3(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f1,
                  _jspx_page_context))
            return true;
          out.write("</a>\n");
          out.write("        ");
          int evalDoAfterBody = _jspx_th_wiki_005fpageType_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpageType_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpageType_005f1[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpageType_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpageType_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype
              .reuse(_jspx_th_wiki_005fpageType_005f1);
    }
    return false;
  }

  /**
   * Writes the wiki's base URL as a no-body tag. Both attachment anchors and the attachment
   * comment option call a helper of this shape, each with its own handler taken from the shared
   * base-URL pool.
   */
  private boolean _jspx_meth_wiki_005fbaseURL_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f1,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:BaseURL
    com.ecyrd.jspwiki.tags.BaseURLTag _jspx_th_wiki_005fbaseURL_005f0 = (com.ecyrd.jspwiki.tags.BaseURLTag) _005fjspx_005ftagPool_005fwiki_005fbaseURL_005fnobody.get(com.ecyrd.jspwiki.tags.BaseURLTag.class);
    _jspx_th_wiki_005fbaseURL_005f0.setPageContext(_jspx_page_context);
    // Parent is the attachment page-type tag whose body holds this call.
    _jspx_th_wiki_005fbaseURL_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f1);
    int[] _jspx_push_body_count_wiki_005fbaseURL_005f0 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fbaseURL_005f0.doStartTag();
      if (_jspx_th_wiki_005fbaseURL_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fbaseURL_005f0[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fbaseURL_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fbaseURL_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fbaseURL_005fnobody
              .reuse(_jspx_th_wiki_005fbaseURL_005f0);
    }
    return false;
  }

  /**
   * Writes the parent page name that completes the page parameter in the attachment edit link.
   */
  private boolean _jspx_meth_wiki_005fparentPageName_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f1,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:ParentPageName
    com.ecyrd.jspwiki.tags.ParentPageNameTag _jspx_th_wiki_005fparentPageName_005f0 = (com.ecyrd.jspwiki.tags.ParentPageNameTag) _005fjspx_005ftagPool_005fwiki_005fparentPageName_005fnobody.get(com.ecyrd.jspwiki.tags.ParentPageNameTag.class);
    _jspx_th_wiki_005fparentPageName_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fparentPageName_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f1);
    int[] _jspx_push_body_count_wiki_005fparentPageName_005f0 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fparentPageName_005f0.doStartTag();
      if (_jspx_th_wiki_005fparentPageName_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fparentPageName_005f0[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fparentPageName_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fparentPageName_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fparentPageName_005fnobody
              .reuse(_jspx_th_wiki_005fparentPageName_005f0);
    }
    return false;
  }

  /**
   * Title text for the attachment edit anchor, from the actions.editparent.title key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f1,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f1);
    _jspx_th_fmt_005fmessage_005f2.setKey("actions.editparent.title");
    _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f2);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Visible text for the attachment edit anchor, from the actions.editparent key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f1,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f1);
    _jspx_th_fmt_005fmessage_005f3.setKey("actions.editparent");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f3);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Writes the placeholder option's text. It is a top-level tag, so its parent is null, unlike the
   * nested message helpers.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent(null);
    // The same key is used again by the more-button helper near the end of the file.
    _jspx_th_fmt_005fmessage_005f4.setKey("actions.more");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f4);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * Guards the comment options inside the select, using the same context list as the edit entry.
   * Its body holds only the page-existence check, so a skipped body leaves no option.
   */
  private boolean _jspx_meth_wiki_005fcheckRequestContext_005f1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:CheckRequestContext
    com.ecyrd.jspwiki.tags.CheckRequestContextTag _jspx_th_wiki_005fcheckRequestContext_005f1 = (com.ecyrd.jspwiki.tags.CheckRequestContextTag) _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext.get(com.ecyrd.jspwiki.tags.CheckRequestContextTag.class);
    _jspx_th_wiki_005fcheckRequestContext_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fcheckRequestContext_005f1.setParent(null);
    _jspx_th_wiki_005fcheckRequestContext_005f1.setContext("view|info|diff|upload");
    int[] _jspx_push_body_count_wiki_005fcheckRequestContext_005f1 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fcheckRequestContext_005f1 = _jspx_th_wiki_005fcheckRequestContext_005f1
              .doStartTag();
      if (_jspx_eval_wiki_005fcheckRequestContext_005f1 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("    ");
          // The comment options appear only when this page-existence tag also lets its body run.
          if (_jspx_meth_wiki_005fpageExists_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fcheckRequestContext_005f1,
                  _jspx_page_context))
            return true;
          out.write("  \n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fcheckRequestContext_005f1
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fcheckRequestContext_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fcheckRequestContext_005f1[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fcheckRequestContext_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fcheckRequestContext_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext
              .reuse(_jspx_th_wiki_005fcheckRequestContext_005f1);
    }
    return false;
  }

  /**
   * Second level of the comment guard: the comment-permission check runs inside this tag's body,
   * so both must pass before any comment option is written.
   */
  private boolean _jspx_meth_wiki_005fpageExists_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fcheckRequestContext_005f1,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:PageExists
    com.ecyrd.jspwiki.tags.PageExistsTag _jspx_th_wiki_005fpageExists_005f0 = (com.ecyrd.jspwiki.tags.PageExistsTag) _005fjspx_005ftagPool_005fwiki_005fpageExists_005fnobody.get(com.ecyrd.jspwiki.tags.PageExistsTag.class);
    _jspx_th_wiki_005fpageExists_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpageExists_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fcheckRequestContext_005f1);
    int[] _jspx_push_body_count_wiki_005fpageExists_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpageExists_005f0 = _jspx_th_wiki_005fpageExists_005f0
              .doStartTag();
      if (_jspx_eval_wiki_005fpageExists_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("  \n");
          out.write("    ");
          if (_jspx_meth_wiki_005fpermission_005f1(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageExists_005f0,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fpageExists_005f0
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpageExists_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpageExists_005f0[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpageExists_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpageExists_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpageExists_005fnobody
              .reuse(_jspx_th_wiki_005fpageExists_005f0);
    }
    return false;
  }

  /**
   * Third level of the comment guard. It checks the comment permission, and its body holds two
   * page-type checks, one writing a comment option for ordinary pages and one for attachments.
   */
  private boolean _jspx_meth_wiki_005fpermission_005f1(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageExists_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:Permission
    com.ecyrd.jspwiki.tags.PermissionTag _jspx_th_wiki_005fpermission_005f1 = (com.ecyrd.jspwiki.tags.PermissionTag) _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission.get(com.ecyrd.jspwiki.tags.PermissionTag.class);
    _jspx_th_wiki_005fpermission_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpermission_005f1
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageExists_005f0);
    // The permission name is handed to the tag as a plain string.
    _jspx_th_wiki_005fpermission_005f1.setPermission("comment");
    int[] _jspx_push_body_count_wiki_005fpermission_005f1 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpermission_005f1 = _jspx_th_wiki_005fpermission_005f1
              .doStartTag();
      if (_jspx_eval_wiki_005fpermission_005f1 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("      ");
          if (_jspx_meth_wiki_005fpageType_005f2(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpermission_005f1,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("      ");
          if (_jspx_meth_wiki_005fpageType_005f3(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpermission_005f1,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fpermission_005f1
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpermission_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpermission_005f1[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpermission_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpermission_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission
              .reuse(_jspx_th_wiki_005fpermission_005f1);
    }
    return false;
  }

  /**
   * Writes the comment option for an ordinary page; its value, the address the select navigates
   * to, comes from the comment-link tag in url format.
   */
  private boolean _jspx_meth_wiki_005fpageType_005f2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpermission_005f1,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:PageType
    com.ecyrd.jspwiki.tags.PageTypeTag _jspx_th_wiki_005fpageType_005f2 = (com.ecyrd.jspwiki.tags.PageTypeTag) _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype.get(com.ecyrd.jspwiki.tags.PageTypeTag.class);
    _jspx_th_wiki_005fpageType_005f2.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpageType_005f2
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpermission_005f1);
    _jspx_th_wiki_005fpageType_005f2.setType("page");
    int[] _jspx_push_body_count_wiki_005fpageType_005f2 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpageType_005f2 = _jspx_th_wiki_005fpageType_005f2
              .doStartTag();
      if (_jspx_eval_wiki_005fpageType_005f2 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          // Whatever lands in this value attribute becomes both the form action and the browser
          // location when the option is chosen.
          out.write("        <option class=\"action comment\" value=\"");
          if (_jspx_meth_wiki_005fcommentLink_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f2,
                  _jspx_page_context))
            return true;
          out.write("\" \n");
          out.write("          title=\"");
          if (_jspx_meth_fmt_005fmessage_005f5(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f2,
                  _jspx_page_context))
            return true;
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f6(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f2,
                  _jspx_page_context))
            return true;
          // A newline and tabs follow the text inside the option; browsers usually ignore such
          // whitespace in an option label.
          out.write("\n");
          out.write("\t\t</option>\n");
          out.write("      ");
          int evalDoAfterBody = _jspx_th_wiki_005fpageType_005f2
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpageType_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpageType_005f2[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpageType_005f2.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpageType_005f2.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype
              .reuse(_jspx_th_wiki_005fpageType_005f2);
    }
    return false;
  }

  /**
   * No-body helper for the comment-link tag. Nothing pushes a body writer, so on an exception the
   * catch only calls doCatch.
   */
  private boolean _jspx_meth_wiki_005fcommentLink_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:CommentLink
    com.ecyrd.jspwiki.tags.CommentLinkTag _jspx_th_wiki_005fcommentLink_005f0 = (com.ecyrd.jspwiki.tags.CommentLinkTag) _005fjspx_005ftagPool_005fwiki_005fcommentLink_0026_005fformat_005fnobody.get(com.ecyrd.jspwiki.tags.CommentLinkTag.class);
    _jspx_th_wiki_005fcommentLink_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fcommentLink_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f2);
    // The url format keeps the tag's output fit for the option's value attribute.
    _jspx_th_wiki_005fcommentLink_005f0.setFormat("url");
    int[] _jspx_push_body_count_wiki_005fcommentLink_005f0 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fcommentLink_005f0.doStartTag();
      if (_jspx_th_wiki_005fcommentLink_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fcommentLink_005f0[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fcommentLink_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fcommentLink_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fcommentLink_0026_005fformat_005fnobody
              .reuse(_jspx_th_wiki_005fcommentLink_005f0);
    }
    return false;
  }

  /**
   * Title for the ordinary-page comment option, from the actions.comment.title key; the attachment
   * option uses the same key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f2);
    _jspx_th_fmt_005fmessage_005f5.setKey("actions.comment.title");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f5);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }

  /**
   * Visible text of the ordinary-page comment option, from the actions.comment key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f6
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f2);
    _jspx_th_fmt_005fmessage_005f6.setKey("actions.comment");
    _jspx_th_fmt_005fmessage_005f6.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f6);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f6);
    return false;
  }

  /**
   * Writes the comment option for an attachment. Its value is the base URL, then
   * Comment.jsp?page=, then the parent page name, so choosing it goes to commenting on the parent
   * page: with base B and parent P the value reads B, then Comment.jsp?page=, then P.
   */
  private boolean _jspx_meth_wiki_005fpageType_005f3(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpermission_005f1,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:PageType
    com.ecyrd.jspwiki.tags.PageTypeTag _jspx_th_wiki_005fpageType_005f3 = (com.ecyrd.jspwiki.tags.PageTypeTag) _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype.get(com.ecyrd.jspwiki.tags.PageTypeTag.class);
    _jspx_th_wiki_005fpageType_005f3.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpageType_005f3
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpermission_005f1);
    // Same type string as the attachment edit check, so the attachment edit anchor and this option
    // are written under the same page-type condition.
    _jspx_th_wiki_005fpageType_005f3.setType("attachment");
    int[] _jspx_push_body_count_wiki_005fpageType_005f3 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpageType_005f3 = _jspx_th_wiki_005fpageType_005f3
              .doStartTag();
      if (_jspx_eval_wiki_005fpageType_005f3 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("         <option class=\"action comment\" value=\"");
          // Same three-part construction as the attachment edit href, with the Comment.jsp target
          // in place of Edit.jsp.
          if (_jspx_meth_wiki_005fbaseURL_005f1(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f3,
                  _jspx_page_context))
            return true;
          out.write("Comment.jsp?page=");
          if (_jspx_meth_wiki_005fparentPageName_005f1(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f3,
                  _jspx_page_context))
            return true;
          out.write("\"\n");
          out.write("           title=\"");
          if (_jspx_meth_fmt_005fmessage_005f7(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f3,
                  _jspx_page_context))
            return true;
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f8(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpageType_005f3,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("\t\t</option>\n");
          out.write("      ");
          int evalDoAfterBody = _jspx_th_wiki_005fpageType_005f3
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpageType_005f3.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpageType_005f3[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpageType_005f3.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpageType_005f3.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpageType_0026_005ftype
              .reuse(_jspx_th_wiki_005fpageType_005f3);
    }
    return false;
  }

  /**
   * Second base-URL helper, taking its own handler from the same pool as the first.
   */
  private boolean _jspx_meth_wiki_005fbaseURL_005f1(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f3,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:BaseURL
    com.ecyrd.jspwiki.tags.BaseURLTag _jspx_th_wiki_005fbaseURL_005f1 = (com.ecyrd.jspwiki.tags.BaseURLTag) _005fjspx_005ftagPool_005fwiki_005fbaseURL_005fnobody.get(com.ecyrd.jspwiki.tags.BaseURLTag.class);
    _jspx_th_wiki_005fbaseURL_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fbaseURL_005f1
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f3);
    int[] _jspx_push_body_count_wiki_005fbaseURL_005f1 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fbaseURL_005f1.doStartTag();
      if (_jspx_th_wiki_005fbaseURL_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fbaseURL_005f1[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fbaseURL_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fbaseURL_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fbaseURL_005fnobody
              .reuse(_jspx_th_wiki_005fbaseURL_005f1);
    }
    return false;
  }

  /**
   * Writes the parent page name that ends the Comment.jsp address.
   */
  private boolean _jspx_meth_wiki_005fparentPageName_005f1(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f3,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:ParentPageName
    com.ecyrd.jspwiki.tags.ParentPageNameTag _jspx_th_wiki_005fparentPageName_005f1 = (com.ecyrd.jspwiki.tags.ParentPageNameTag) _005fjspx_005ftagPool_005fwiki_005fparentPageName_005fnobody.get(com.ecyrd.jspwiki.tags.ParentPageNameTag.class);
    _jspx_th_wiki_005fparentPageName_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fparentPageName_005f1
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f3);
    int[] _jspx_push_body_count_wiki_005fparentPageName_005f1 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fparentPageName_005f1.doStartTag();
      if (_jspx_th_wiki_005fparentPageName_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fparentPageName_005f1[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fparentPageName_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fparentPageName_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fparentPageName_005fnobody
              .reuse(_jspx_th_wiki_005fparentPageName_005f1);
    }
    return false;
  }

  /**
   * Title for the attachment comment option, from the same key as the ordinary-page option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f3,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f7
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f3);
    _jspx_th_fmt_005fmessage_005f7.setKey("actions.comment.title");
    _jspx_th_fmt_005fmessage_005f7.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f7);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f7);
    return false;
  }

  /**
   * Visible text for the attachment comment option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpageType_005f3,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f8
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpageType_005f3);
    _jspx_th_fmt_005fmessage_005f8.setKey("actions.comment");
    _jspx_th_fmt_005fmessage_005f8.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f8);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f8);
    return false;
  }

  /**
   * Guards the raw-page option. Its context list also holds edit, comment and preview, so this
   * option can appear in contexts where the edit entry and the comment options do not.
   */
  private boolean _jspx_meth_wiki_005fcheckRequestContext_005f2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:CheckRequestContext
    com.ecyrd.jspwiki.tags.CheckRequestContextTag _jspx_th_wiki_005fcheckRequestContext_005f2 = (com.ecyrd.jspwiki.tags.CheckRequestContextTag) _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext.get(com.ecyrd.jspwiki.tags.CheckRequestContextTag.class);
    _jspx_th_wiki_005fcheckRequestContext_005f2.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fcheckRequestContext_005f2.setParent(null);
    _jspx_th_wiki_005fcheckRequestContext_005f2.setContext("view|info|diff|upload|edit|comment|preview");
    int[] _jspx_push_body_count_wiki_005fcheckRequestContext_005f2 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fcheckRequestContext_005f2 = _jspx_th_wiki_005fcheckRequestContext_005f2
              .doStartTag();
      if (_jspx_eval_wiki_005fcheckRequestContext_005f2 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("    <option class=\"action rawpage\" value=\"");
          // The option value is the link tag's url output, which also depends on the param tag
          // nested in that link.
          if (_jspx_meth_wiki_005flink_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fcheckRequestContext_005f2,
                  _jspx_page_context))
            return true;
          out.write("\"\n");
          out.write("       title=\"");
          if (_jspx_meth_fmt_005fmessage_005f9(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fcheckRequestContext_005f2,
                  _jspx_page_context))
            return true;
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f10(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fcheckRequestContext_005f2,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("    </option>\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fcheckRequestContext_005f2
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fcheckRequestContext_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fcheckRequestContext_005f2[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fcheckRequestContext_005f2.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fcheckRequestContext_005f2.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext
              .reuse(_jspx_th_wiki_005fcheckRequestContext_005f2);
    }
    return false;
  }

  /**
   * The only helper whose tag may buffer its body. A buffered body gets its own body-content
   * writer, and the push count tracks it so both the normal path and the catch block can restore
   * the writer stack.
   */
  private boolean _jspx_meth_wiki_005flink_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fcheckRequestContext_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:Link
    com.ecyrd.jspwiki.tags.LinkTag _jspx_th_wiki_005flink_005f0 = (com.ecyrd.jspwiki.tags.LinkTag) _005fjspx_005ftagPool_005fwiki_005flink_0026_005fformat.get(com.ecyrd.jspwiki.tags.LinkTag.class);
    _jspx_th_wiki_005flink_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005flink_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fcheckRequestContext_005f2);
    // The url format makes the link tag emit only the address, fit for the option's value
    // attribute.
    _jspx_th_wiki_005flink_005f0.setFormat("url");
    int[] _jspx_push_body_count_wiki_005flink_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005flink_005f0 = _jspx_th_wiki_005flink_005f0
              .doStartTag();
      if (_jspx_eval_wiki_005flink_005f0 != Tag.SKIP_BODY) {
        // a buffered body is captured in its own body content
        if (_jspx_eval_wiki_005flink_005f0 != Tag.EVAL_BODY_INCLUDE) {
          // The counter is raised right after the push, so if setBodyContent or doInitBody throws,
          // the catch still knows one writer must be popped. With a count of 1 the loop pops once
          // and stops.
          BodyContent content = _jspx_page_context.pushBody();
          _jspx_push_body_count_wiki_005flink_005f0[0]++;
          _jspx_th_wiki_005flink_005f0.setBodyContent(content);
          _jspx_th_wiki_005flink_005f0.doInitBody();
        }
        do {
          // The nested param tag runs once per body pass, with the link handler as its parent.
          if (_jspx_meth_wiki_005fparam_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005flink_005f0,
                  _jspx_page_context))
            return true;
          int evalDoAfterBody = _jspx_th_wiki_005flink_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops exactly the writer pushed above and lowers the count to match, so the catch block
        // will not pop it a second time.
        if (_jspx_eval_wiki_005flink_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
          _jspx_push_body_count_wiki_005flink_005f0[0]--;
        }
      }
      if (_jspx_th_wiki_005flink_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005flink_005f0[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005flink_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005flink_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005flink_0026_005fformat
              .reuse(_jspx_th_wiki_005flink_005f0);
    }
    return false;
  }

  /**
   * No-body helper for the param tag nested in the raw-page link. It sets the pair skin and raw on
   * a tag whose parent is the link handler, the route by which a nested tag can reach the tag that
   * encloses it.
   */
  private boolean _jspx_meth_wiki_005fparam_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005flink_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:Param
    com.ecyrd.jspwiki.tags.ParamTag _jspx_th_wiki_005fparam_005f0 = (com.ecyrd.jspwiki.tags.ParamTag) _005fjspx_005ftagPool_005fwiki_005fparam_0026_005fvalue_005fname_005fnobody.get(com.ecyrd.jspwiki.tags.ParamTag.class);
    _jspx_th_wiki_005fparam_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fparam_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005flink_005f0);
    // Name and value are set before doStartTag, as every attribute must be before the tag runs.
    _jspx_th_wiki_005fparam_005f0.setName("skin");
    _jspx_th_wiki_005fparam_005f0.setValue("raw");
    _jspx_th_wiki_005fparam_005f0.doStartTag();
    if (_jspx_th_wiki_005fparam_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fwiki_005fparam_0026_005fvalue_005fname_005fnobody
              .reuse(_jspx_th_wiki_005fparam_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fwiki_005fparam_0026_005fvalue_005fname_005fnobody
            .reuse(_jspx_th_wiki_005fparam_005f0);
    return false;
  }

  /**
   * Title for the raw-page option, from the actions.rawpage.title key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f9(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fcheckRequestContext_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f9
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fcheckRequestContext_005f2);
    _jspx_th_fmt_005fmessage_005f9.setKey("actions.rawpage.title");
    _jspx_th_fmt_005fmessage_005f9.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f9);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f9);
    return false;
  }

  /**
   * Visible text of the raw-page option, from the actions.rawpage key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f10(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fcheckRequestContext_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f10
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fcheckRequestContext_005f2);
    _jspx_th_fmt_005fmessage_005f10.setKey("actions.rawpage");
    _jspx_th_fmt_005fmessage_005f10.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f10);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f10);
    return false;
  }

  /**
   * Guards the workflow option with a single context string that starts with an exclamation mark;
   * the tag decides from this string whether its body, the user-status check, runs.
   */
  private boolean _jspx_meth_wiki_005fcheckRequestContext_005f3(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:CheckRequestContext
    com.ecyrd.jspwiki.tags.CheckRequestContextTag _jspx_th_wiki_005fcheckRequestContext_005f3 = (com.ecyrd.jspwiki.tags.CheckRequestContextTag) _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext.get(com.ecyrd.jspwiki.tags.CheckRequestContextTag.class);
    _jspx_th_wiki_005fcheckRequestContext_005f3.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fcheckRequestContext_005f3.setParent(null);
    _jspx_th_wiki_005fcheckRequestContext_005f3.setContext("!workflow");
    int[] _jspx_push_body_count_wiki_005fcheckRequestContext_005f3 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fcheckRequestContext_005f3 = _jspx_th_wiki_005fcheckRequestContext_005f3
              .doStartTag();
      if (_jspx_eval_wiki_005fcheckRequestContext_005f3 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("    ");
          // The option itself is written only inside the user-status tag, so both checks must let
          // their bodies run.
          if (_jspx_meth_wiki_005fuserCheck_005f0(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fcheckRequestContext_005f3,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fcheckRequestContext_005f3
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fcheckRequestContext_005f3.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fcheckRequestContext_005f3[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fcheckRequestContext_005f3.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fcheckRequestContext_005f3.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fcheckRequestContext_0026_005fcontext
              .reuse(_jspx_th_wiki_005fcheckRequestContext_005f3);
    }
    return false;
  }

  /**
   * Checks the user status given as authenticated; its body writes the workflow option, whose
   * value is the Workflow.jsp link.
   */
  private boolean _jspx_meth_wiki_005fuserCheck_005f0(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fcheckRequestContext_005f3,
          PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:UserCheck
    com.ecyrd.jspwiki.tags.UserCheckTag _jspx_th_wiki_005fuserCheck_005f0 = (com.ecyrd.jspwiki.tags.UserCheckTag) _005fjspx_005ftagPool_005fwiki_005fuserCheck_0026_005fstatus.get(com.ecyrd.jspwiki.tags.UserCheckTag.class);
    _jspx_th_wiki_005fuserCheck_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fuserCheck_005f0
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fcheckRequestContext_005f3);
    // The status is passed as a plain string for the tag to test.
    _jspx_th_wiki_005fuserCheck_005f0.setStatus("authenticated");
    int[] _jspx_push_body_count_wiki_005fuserCheck_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fuserCheck_005f0 = _jspx_th_wiki_005fuserCheck_005f0
              .doStartTag();
      if (_jspx_eval_wiki_005fuserCheck_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("      <option class=\"action workflow\" value=\"");
          if (_jspx_meth_wiki_005flink_005f1(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fuserCheck_005f0,
                  _jspx_page_context))
            return true;
          out.write("\" \n");
          out.write("        title=\"");
          if (_jspx_meth_fmt_005fmessage_005f11(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fuserCheck_005f0,
                  _jspx_page_context))
            return true;
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f12(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fuserCheck_005f0,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("      </option>\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fuserCheck_005f0
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fuserCheck_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fuserCheck_005f0[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fuserCheck_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fuserCheck_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fuserCheck_0026_005fstatus
              .reuse(_jspx_th_wiki_005fuserCheck_005f0);
    }
    return false;
  }

  /**
   * No-body link to Workflow.jsp in url format, taken from the pool for links given both a JSP and
   * a format.
   */
  private boolean _jspx_meth_wiki_005flink_005f1(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fuserCheck_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:Link
    com.ecyrd.jspwiki.tags.LinkTag _jspx_th_wiki_005flink_005f1 = (com.ecyrd.jspwiki.tags.LinkTag) _005fjspx_005ftagPool_005fwiki_005flink_0026_005fjsp_005fformat_005fnobody.get(com.ecyrd.jspwiki.tags.LinkTag.class);
    _jspx_th_wiki_005flink_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005flink_005f1
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fuserCheck_005f0);
    // The target page is named directly, not taken from the current wiki page.
    _jspx_th_wiki_005flink_005f1.setJsp("Workflow.jsp");
    _jspx_th_wiki_005flink_005f1.setFormat("url");
    int[] _jspx_push_body_count_wiki_005flink_005f1 = new int[] { 0 };
    try {
      _jspx_th_wiki_005flink_005f1.doStartTag();
      if (_jspx_th_wiki_005flink_005f1.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005flink_005f1[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005flink_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005flink_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005flink_0026_005fjsp_005fformat_005fnobody
              .reuse(_jspx_th_wiki_005flink_005f1);
    }
    return false;
  }

  /**
   * Title for the workflow option, from the actions.workflow.title key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f11(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fuserCheck_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f11
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fuserCheck_005f0);
    _jspx_th_fmt_005fmessage_005f11.setKey("actions.workflow.title");
    _jspx_th_fmt_005fmessage_005f11.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f11);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f11);
    return false;
  }

  /**
   * Visible text of the workflow option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f12(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fuserCheck_005f0,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f12
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fuserCheck_005f0);
    _jspx_th_fmt_005fmessage_005f12.setKey("actions.workflow");
    _jspx_th_fmt_005fmessage_005f12.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f12);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f12);
    return false;
  }

  /**
   * Top-level guard for the create-group option; unlike the other options it has no
   * request-context tag around it, so only the createGroups permission decides whether the option
   * is written.
   */
  private boolean _jspx_meth_wiki_005fpermission_005f2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:Permission
    com.ecyrd.jspwiki.tags.PermissionTag _jspx_th_wiki_005fpermission_005f2 = (com.ecyrd.jspwiki.tags.PermissionTag) _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission.get(com.ecyrd.jspwiki.tags.PermissionTag.class);
    _jspx_th_wiki_005fpermission_005f2.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fpermission_005f2.setParent(null);
    // The permission name is passed as a plain string.
    _jspx_th_wiki_005fpermission_005f2.setPermission("createGroups");
    int[] _jspx_push_body_count_wiki_005fpermission_005f2 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fpermission_005f2 = _jspx_th_wiki_005fpermission_005f2
              .doStartTag();
      if (_jspx_eval_wiki_005fpermission_005f2 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("      <option class=\"action creategroup\" value=\"");
          if (_jspx_meth_wiki_005flink_005f2(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpermission_005f2,
                  _jspx_page_context))
            return true;
          out.write("\" \n");
          out.write("        title=\"");
          if (_jspx_meth_fmt_005fmessage_005f13(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpermission_005f2,
                  _jspx_page_context))
            return true;
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f14(
                  (javax.servlet.jsp.tagext.JspTag) _jspx_th_wiki_005fpermission_005f2,
                  _jspx_page_context))
            return true;
          out.write("\n");
          out.write("      </option>\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_wiki_005fpermission_005f2
                  .doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fpermission_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fpermission_005f2[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fpermission_005f2.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fpermission_005f2.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fpermission_0026_005fpermission
              .reuse(_jspx_th_wiki_005fpermission_005f2);
    }
    return false;
  }

  /**
   * No-body link to NewGroup.jsp in url format; it shares its pool with the workflow link.
   */
  private boolean _jspx_meth_wiki_005flink_005f2(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpermission_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:Link
    com.ecyrd.jspwiki.tags.LinkTag _jspx_th_wiki_005flink_005f2 = (com.ecyrd.jspwiki.tags.LinkTag) _005fjspx_005ftagPool_005fwiki_005flink_0026_005fjsp_005fformat_005fnobody.get(com.ecyrd.jspwiki.tags.LinkTag.class);
    _jspx_th_wiki_005flink_005f2.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005flink_005f2
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpermission_005f2);
    // As with the workflow link, a fixed target JSP is set before the format.
    _jspx_th_wiki_005flink_005f2.setJsp("NewGroup.jsp");
    _jspx_th_wiki_005flink_005f2.setFormat("url");
    int[] _jspx_push_body_count_wiki_005flink_005f2 = new int[] { 0 };
    try {
      _jspx_th_wiki_005flink_005f2.doStartTag();
      if (_jspx_th_wiki_005flink_005f2.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005flink_005f2[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005flink_005f2.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005flink_005f2.doFinally();
      _005fjspx_005ftagPool_005fwiki_005flink_0026_005fjsp_005fformat_005fnobody
              .reuse(_jspx_th_wiki_005flink_005f2);
    }
    return false;
  }

  /**
   * Title for the create-group option, from the actions.creategroup.title key.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f13(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpermission_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f13
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpermission_005f2);
    _jspx_th_fmt_005fmessage_005f13.setKey("actions.creategroup.title");
    _jspx_th_fmt_005fmessage_005f13.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f13);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f13);
    return false;
  }

  /**
   * Visible text of the create-group option, the last option written before the select closes.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f14(
          javax.servlet.jsp.tagext.JspTag _jspx_th_wiki_005fpermission_005f2,
          PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f14
            .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wiki_005fpermission_005f2);
    _jspx_th_fmt_005fmessage_005f14.setKey("actions.creategroup");
    _jspx_th_fmt_005fmessage_005f14.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f14);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f14);
    return false;
  }

  /**
   * Writes the more button's text. It is a top-level tag with a null parent and the same key as
   * the placeholder option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_005fmessage_005f15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f15.setParent(null);
    _jspx_th_fmt_005fmessage_005f15.setKey("actions.more");
    _jspx_th_fmt_005fmessage_005f15.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == Tag.SKIP_PAGE) {
      _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
              .reuse(_jspx_th_fmt_005fmessage_005f15);
      return true;
    }
    _008fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody
            .reuse(_jspx_th_fmt_005fmessage_005f15);
    return false;
  }

  /**
   * Top-level no-body helper that inserts the wiki page named MoreMenu into the more-menu div. As
   * with the other no-body helpers, only doEndTag can end the page early, and the handler always
   * goes back to its pool in the finally block.
   */
  private boolean _jspx_meth_wiki_005finsertPage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:InsertPage
    com.ecyrd.jspwiki.tags.InsertPageTag _jspx_th_wiki_005finsertPage_005f0 = (com.ecyrd.jspwiki.tags.InsertPageTag) _005fjspx_005ftagPool_005fwiki_005finsertPage_0026_005fpage_005fnobody.get(com.ecyrd.jspwiki.tags.InsertPageTag.class);
    _jspx_th_wiki_005finsertPage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005finsertPage_005f0.setParent(null);
    // The page name is fixed, so every request inserts the same page whatever page is being
    // viewed.
    _jspx_th_wiki_005finsertPage_005f0.setPage("MoreMenu");
    int[] _jspx_push_body_count_wiki_005finsertPage_005f0 = new int[] { 0 };
    try {
      _jspx_th_wiki_005finsertPage_005f0.doStartTag();
      if (_jspx_th_wiki_005finsertPage_005f0.doEndTag() == Tag.SKIP_PAGE)
        return true;
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005finsertPage_005f0[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005finsertPage_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005finsertPage_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005finsertPage_0026_005fpage_005fnobody
              .reuse(_jspx_th_wiki_005finsertPage_005f0);
    }
    return false;
  }
}
