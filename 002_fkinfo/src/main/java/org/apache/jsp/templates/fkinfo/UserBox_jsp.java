/*
 * Renders an HTML user box for a wiki page: a div holding greeting spans guarded by user-status
 * checks, a login link, a logout link, a preferences link and a clearing div. _jspInit builds one
 * tag handler pool per tag and attribute combination, _jspService writes the markup in order and
 * drives each tag through the standard start, body, after-body and end calls, and _jspDestroy
 * releases the pools. Leaf tags are rendered by private helper methods that return true when a
 * tag's doEndTag answers SKIP_PAGE, and every caller then returns at once. Nested tags share int[]
 * counters of pushed body buffers, so a thrown exception can restore the writer.
 */
package org.apache.jsp.templates.fkinfo;

import com.ecyrd.jspwiki.WikiContext;
import com.ecyrd.jspwiki.tags.CheckRequestContextTag;
import com.ecyrd.jspwiki.tags.LinkTag;
import com.ecyrd.jspwiki.tags.ParamTag;
import com.ecyrd.jspwiki.tags.PermissionTag;
import com.ecyrd.jspwiki.tags.TranslateTag;
import com.ecyrd.jspwiki.tags.UserCheckTag;
import com.ecyrd.jspwiki.tags.UserNameTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;

/**
 * Servlet for this page: HttpJspBase routes each request to _jspService, and JspSourceDependent
 * exposes the dependency list below. The pools and factories are instance fields set in _jspInit
 * and shared by every request, so per-request state lives only in the locals of _jspService and
 * the helpers.
 */
public final class UserBox_jsp
    extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by every instance; it hands out and later takes back the PageContext for each request,
   * and supplies the JspApplicationContext used in _jspInit.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Holds one entry, the path of the tag library descriptor this page uses. It is filled once in
   * the static block and returned by getDependants, so the container can tell when that file has
   * changed.
   */
  private static List _jspx_dependants;

  static {
    // Filled once at class load, before any instance exists; a capacity of 1 matches the single
    // entry added.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/WEB-INF/jspwiki.tld");
  }

  /**
   * One pool per distinct tag and attribute set, named after the tag prefix, the tag name and its
   * attributes, with nobody marking use without a body. A tag used in two shapes gets two pools:
   * wiki:Link with a body (login and preferences links) comes from the jsp/format pool, while the
   * bodiless logout link comes from the jsp/format/nobody pool; fmt:message likewise splits
   * between the key and key/nobody pools. A handler taken with get must go back with reuse to the
   * same pool.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fsetBundle_005fbasename_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus;
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey;
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fparam;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fTranslate;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fUserName_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fPermission_005fpermission;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat_005fnobody;

  /**
   * Both set once in _jspInit from the servlet context: the expression factory comes from the JSP
   * application context, and the annotation processor is whatever the context stores under that
   * class's name, so it may be null.
   */
  private ExpressionFactory _el_expressionfactory;
  private AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the shared static list itself rather than a copy.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request; every pool that _jspService and the helpers take handlers from
   * is created here, so a request served earlier would find null pools. Each pool is configured
   * from the servlet config it is given.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005ffmt_005fsetBundle_005fbasename_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ffmt_005fparam = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fTranslate = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fUserName_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fPermission_005fpermission = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    // Looked up by the fully qualified class name; if the context holds no such attribute, the
    // field is set to null.
    _jsp_annotationprocessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
  }

  /**
   * Counterpart of _jspInit, called once when the servlet is taken out of service. It releases
   * every pool created there, so the pooled handlers can free whatever they hold.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005ffmt_005fsetBundle_005fbasename_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.release();
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.release();
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.release();
    _005fjspx_005ftagPool_005ffmt_005fparam.release();
    _005fjspx_005ftagPool_005fwiki_005fTranslate.release();
    _005fjspx_005ftagPool_005fwiki_005fUserName_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext.release();
    _005fjspx_005ftagPool_005fwiki_005fPermission_005fpermission.release();
    _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat.release();
    _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat_005fnobody.release();
  }

  /**
   * Writes the fragment for one request, in document order: it sets the message bundle, finds the
   * wiki context, emits the three greeting checks, the login block, the logout block and the
   * preferences block, then closes the div. Any helper that returns true, or any inline doEndTag
   * that returns SKIP_PAGE, ends the method early, and the outer finally still releases the page
   * context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Declared outside the try so the catch and finally can see them. _jspx_out keeps the base
    // writer because out is swapped for body buffers while buffered tags run.
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      // Set before any output is written: plain text/html, with no charset given here.
      response.setContentType("text/html");
      // Arguments are no error page URL (null), session required (true), an 8192-character buffer,
      // and autoflush (true). With autoflush on, output that fills the 8192 characters is flushed
      // to the client rather than raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // Copied so that the catch block can test this variable against null before using it; it
      // stays null if getPageContext throws.
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // out is the page's base writer at this point; _jspx_out keeps it so the catch can put it
      // back after buffered tags have replaced out.
      out = pageContext.getOut();
      _jspx_out = out;

      // Each literal write reproduces the page's own markup and whitespace in order. Removing or
      // reordering these writes changes the bytes sent, even where only newlines and spaces are
      // written.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Must run before any fmt:message below so that their keys resolve against
      // templates.default. A true result means the tag asked to skip the rest of the page, so
      // rendering stops here with nothing more written.
      if (_jspx_meth_fmt_005fsetBundle_005f0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\n');

// Looked up from the page context and used only as the source of the page name, which becomes the
// redirect parameter of the login and preferences links.
WikiContext wikiContext = WikiContext.findContext( pageContext );

      out.write("\n");
      // Opened here and closed by the final write at the end of the try block.
      out.write("<div class=\"userbox\">\n");
      out.write("\n");
      out.write("  ");
      // Greeting checks for the statuses anonymous, asserted and authenticated, run one after
      // another. Each helper writes its span only when its UserCheck tag lets the body run, and
      // returns true only on SKIP_PAGE.
      if (_jspx_meth_wiki_005fUserCheck_005f0(_jspx_page_context))
        return;
      out.write('\n');
      out.write(' ');
      out.write(' ');
      if (_jspx_meth_wiki_005fUserCheck_005f1(_jspx_page_context))
        return;
      out.write('\n');
      out.write(' ');
      out.write(' ');
      if (_jspx_meth_wiki_005fUserCheck_005f2(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("  ");
      out.write('\n');
      out.write(' ');
      out.write(' ');
      //  wiki:UserCheck
      UserCheckTag _jspx_th_wiki_005fUserCheck_005f3 = (UserCheckTag) _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.get(UserCheckTag.class);
      _jspx_th_wiki_005fUserCheck_005f3.setPageContext(_jspx_page_context);
      // Top-level tag, so it has no parent; each nested tag below names its enclosing handler as
      // its parent.
      _jspx_th_wiki_005fUserCheck_005f3.setParent(null);
      _jspx_th_wiki_005fUserCheck_005f3.setStatus("notAuthenticated");
      // One-element array used as a mutable counter of the body buffers pushed within this tag.
      // Because it is passed by reference, pushes anywhere below can be unwound in this tag's
      // catch. It starts at 0, rises by one per pushBody and falls by one per popBody.
      int[] _jspx_push_body_count_wiki_005fUserCheck_005f3 = new int[] { 0 };
      try {
        // Any result other than SKIP_BODY runs the body. The do/while repeats the body for as long
        // as doAfterBody returns EVAL_BODY_AGAIN, so a tag that answers anything else gets exactly
        // one pass.
        int _jspx_eval_wiki_005fUserCheck_005f3 = _jspx_th_wiki_005fUserCheck_005f3.doStartTag();
        if (_jspx_eval_wiki_005fUserCheck_005f3 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write(' ');
            out.write(' ');
            //  wiki:CheckRequestContext
            CheckRequestContextTag _jspx_th_wiki_005fCheckRequestContext_005f0 = (CheckRequestContextTag) _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext.get(CheckRequestContextTag.class);
            _jspx_th_wiki_005fCheckRequestContext_005f0.setPageContext(_jspx_page_context);
            // The parent link lets the nested handler find its enclosing tags at run time.
            _jspx_th_wiki_005fCheckRequestContext_005f0.setParent(_jspx_th_wiki_005fUserCheck_005f3);
            _jspx_th_wiki_005fCheckRequestContext_005f0.setContext("!login");
            int[] _jspx_push_body_count_wiki_005fCheckRequestContext_005f0 = new int[] { 0 };
            try {
              int _jspx_eval_wiki_005fCheckRequestContext_005f0 = _jspx_th_wiki_005fCheckRequestContext_005f0.doStartTag();
              if (_jspx_eval_wiki_005fCheckRequestContext_005f0 != Tag.SKIP_BODY) {
                do {
                  out.write("\n");
                  out.write("    ");
                  //  wiki:Permission
                  PermissionTag _jspx_th_wiki_005fPermission_005f0 = (PermissionTag) _005fjspx_005ftagPool_005fwiki_005fPermission_005fpermission.get(PermissionTag.class);
                  _jspx_th_wiki_005fPermission_005f0.setPageContext(_jspx_page_context);
                  _jspx_th_wiki_005fPermission_005f0.setParent(_jspx_th_wiki_005fCheckRequestContext_005f0);
                  _jspx_th_wiki_005fPermission_005f0.setPermission("login");
                  int[] _jspx_push_body_count_wiki_005fPermission_005f0 = new int[] { 0 };
                  try {
                    int _jspx_eval_wiki_005fPermission_005f0 = _jspx_th_wiki_005fPermission_005f0.doStartTag();
                    if (_jspx_eval_wiki_005fPermission_005f0 != Tag.SKIP_BODY) {
                      do {
                        out.write("\n");
                        // The href value is whatever the Link tag writes, followed by the closing
                        // quote that is written after the tag finishes.
                        out.write("      <a href=\"");
                        //  wiki:Link
                        LinkTag _jspx_th_wiki_005fLink_005f0 = (LinkTag) _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat.get(LinkTag.class);
                        _jspx_th_wiki_005fLink_005f0.setPageContext(_jspx_page_context);
                        _jspx_th_wiki_005fLink_005f0.setParent(_jspx_th_wiki_005fPermission_005f0);
                        _jspx_th_wiki_005fLink_005f0.setJsp("Login.jsp");
                        _jspx_th_wiki_005fLink_005f0.setFormat("url");
                        int[] _jspx_push_body_count_wiki_005fLink_005f0 = new int[] { 0 };
                        try {
                          int _jspx_eval_wiki_005fLink_005f0 = _jspx_th_wiki_005fLink_005f0.doStartTag();
                          // doStartTag has three outcomes here. SKIP_BODY skips the Param,
                          // EVAL_BODY_INCLUDE runs it straight into the current writer, and any
                          // other value, such as EVAL_BODY_BUFFERED, pushes a BodyContent so the
                          // body's output is captured for the tag.
                          if (_jspx_eval_wiki_005fLink_005f0 != Tag.SKIP_BODY) {
                            if (_jspx_eval_wiki_005fLink_005f0 != Tag.EVAL_BODY_INCLUDE) {
                              // out now points at the new buffer. setBodyContent and doInitBody
                              // must follow in this order before the first body pass, and the
                              // counter goes from 0 to 1 so the catch knows one buffer must be
                              // popped.
                              out = _jspx_page_context.pushBody();
                              _jspx_push_body_count_wiki_005fLink_005f0[0]++;
                              _jspx_th_wiki_005fLink_005f0.setBodyContent((BodyContent) out);
                              _jspx_th_wiki_005fLink_005f0.doInitBody();
                            }
                            do {
                              //  wiki:Param
                              ParamTag _jspx_th_wiki_005fParam_005f0 = (ParamTag) _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody.get(ParamTag.class);
                              _jspx_th_wiki_005fParam_005f0.setPageContext(_jspx_page_context);
                              _jspx_th_wiki_005fParam_005f0.setParent(_jspx_th_wiki_005fLink_005f0);
                              _jspx_th_wiki_005fParam_005f0.setName("redirect");
                              _jspx_th_wiki_005fParam_005f0.setValue(wikiContext.getPage().getName());
                              _jspx_th_wiki_005fParam_005f0.doStartTag();
                              // On SKIP_PAGE the handler is returned to the pool before leaving,
                              // because the early return skips the reuse on the normal path below.
                              if (_jspx_th_wiki_005fParam_005f0.doEndTag() == Tag.SKIP_PAGE) {
                                _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody.reuse(_jspx_th_wiki_005fParam_005f0);
                                return;
                              }
                              _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody.reuse(_jspx_th_wiki_005fParam_005f0);
                              // Only EVAL_BODY_AGAIN repeats the Param pass; any other answer
                              // leaves the loop after one parameter.
                              int evalDoAfterBody = _jspx_th_wiki_005fLink_005f0.doAfterBody();
                              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            // Undoes the push above only when one happened. popBody returns the
                            // enclosing writer, which restores out, and the counter goes back from
                            // 1 to 0.
                            if (_jspx_eval_wiki_005fLink_005f0 != Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.popBody();
                              _jspx_push_body_count_wiki_005fLink_005f0[0]--;
                            }
                          }
                          // Called whether or not the body ran. SKIP_PAGE from it stops the whole
                          // page, and the finally below still returns the handler to its pool.
                          if (_jspx_th_wiki_005fLink_005f0.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                          }
                        } catch (Throwable _jspx_exception) {
                          // Pops one buffer per recorded push, restoring out to the writer that
                          // was current before the tag. For example, an exception during the Param
                          // pass after one push leaves the counter at 1, so one popBody runs; the
                          // post-decrement leaves the counter at -1, which is never read again.
                          // The exception then goes to the tag's doCatch.
                          while (_jspx_push_body_count_wiki_005fLink_005f0[0]-- > 0)
                            out = _jspx_page_context.popBody();
                          _jspx_th_wiki_005fLink_005f0.doCatch(_jspx_exception);
                        } finally {
                          // Runs on success, on early return and on exception alike, so the
                          // handler is cleaned up and returned to its pool once on every path.
                          _jspx_th_wiki_005fLink_005f0.doFinally();
                          _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat.reuse(_jspx_th_wiki_005fLink_005f0);
                        }
                        // Closes the href value and adds the class and title attributes. The title
                        // text and the link text come from the two message helpers.
                        out.write("\" \n");
                        out.write("        class=\"action login\"\n");
                        out.write("        title=\"");
                        // The helpers get the Permission tag as parent and its push counter, so
                        // any body buffer pushed below is counted at that level.
                        if (_jspx_meth_fmt_005fmessage_005f3(_jspx_th_wiki_005fPermission_005f0, _jspx_page_context, _jspx_push_body_count_wiki_005fPermission_005f0))
                          return;
                        out.write('"');
                        out.write('>');
                        if (_jspx_meth_fmt_005fmessage_005f4(_jspx_th_wiki_005fPermission_005f0, _jspx_page_context, _jspx_push_body_count_wiki_005fPermission_005f0))
                          return;
                        out.write("</a>\n");
                        out.write("    ");
                        // An EVAL_BODY_AGAIN answer here would write the whole anchor a second
                        // time.
                        int evalDoAfterBody = _jspx_th_wiki_005fPermission_005f0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                    }
                    if (_jspx_th_wiki_005fPermission_005f0.doEndTag() == Tag.SKIP_PAGE) {
                      return;
                    }
                  } catch (Throwable _jspx_exception) {
                    // Pops every buffer recorded in this counter, including any that the message
                    // helpers record through the array they were given.
                    while (_jspx_push_body_count_wiki_005fPermission_005f0[0]-- > 0)
                      out = _jspx_page_context.popBody();
                    _jspx_th_wiki_005fPermission_005f0.doCatch(_jspx_exception);
                  } finally {
                    _jspx_th_wiki_005fPermission_005f0.doFinally();
                    _005fjspx_005ftagPool_005fwiki_005fPermission_005fpermission.reuse(_jspx_th_wiki_005fPermission_005f0);
                  }
                  out.write('\n');
                  out.write(' ');
                  out.write(' ');
                  // Ends the !login body after the Permission block, unless the tag asks for
                  // another pass.
                  int evalDoAfterBody = _jspx_th_wiki_005fCheckRequestContext_005f0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_wiki_005fCheckRequestContext_005f0.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } catch (Throwable _jspx_exception) {
              while (_jspx_push_body_count_wiki_005fCheckRequestContext_005f0[0]-- > 0)
                out = _jspx_page_context.popBody();
              _jspx_th_wiki_005fCheckRequestContext_005f0.doCatch(_jspx_exception);
            } finally {
              _jspx_th_wiki_005fCheckRequestContext_005f0.doFinally();
              _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext.reuse(_jspx_th_wiki_005fCheckRequestContext_005f0);
            }
            out.write('\n');
            out.write(' ');
            out.write(' ');
            // Closes the login block; an EVAL_BODY_AGAIN answer from the UserCheck would rerun the
            // whole nested login check.
            int evalDoAfterBody = _jspx_th_wiki_005fUserCheck_005f3.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_wiki_005fUserCheck_005f3.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } catch (Throwable _jspx_exception) {
        while (_jspx_push_body_count_wiki_005fUserCheck_005f3[0]-- > 0)
          out = _jspx_page_context.popBody();
        _jspx_th_wiki_005fUserCheck_005f3.doCatch(_jspx_exception);
      } finally {
        _jspx_th_wiki_005fUserCheck_005f3.doFinally();
        _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.reuse(_jspx_th_wiki_005fUserCheck_005f3);
      }
      out.write("\n");
      out.write("  \n");
      out.write("  ");
      // Logout block: a single authenticated check whose helper writes the Logout.jsp link. Unlike
      // the login link, it carries no redirect parameter.
      if (_jspx_meth_wiki_005fUserCheck_005f4(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("  ");
      //  wiki:CheckRequestContext
      CheckRequestContextTag _jspx_th_wiki_005fCheckRequestContext_005f1 = (CheckRequestContextTag) _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext.get(CheckRequestContextTag.class);
      _jspx_th_wiki_005fCheckRequestContext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_wiki_005fCheckRequestContext_005f1.setParent(null);
      _jspx_th_wiki_005fCheckRequestContext_005f1.setContext("!prefs");
      int[] _jspx_push_body_count_wiki_005fCheckRequestContext_005f1 = new int[] { 0 };
      try {
        int _jspx_eval_wiki_005fCheckRequestContext_005f1 = _jspx_th_wiki_005fCheckRequestContext_005f1.doStartTag();
        if (_jspx_eval_wiki_005fCheckRequestContext_005f1 != Tag.SKIP_BODY) {
          do {
            out.write('\n');
            out.write(' ');
            out.write(' ');
            //  wiki:CheckRequestContext
            CheckRequestContextTag _jspx_th_wiki_005fCheckRequestContext_005f2 = (CheckRequestContextTag) _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext.get(CheckRequestContextTag.class);
            _jspx_th_wiki_005fCheckRequestContext_005f2.setPageContext(_jspx_page_context);
            _jspx_th_wiki_005fCheckRequestContext_005f2.setParent(_jspx_th_wiki_005fCheckRequestContext_005f1);
            _jspx_th_wiki_005fCheckRequestContext_005f2.setContext("!preview");
            int[] _jspx_push_body_count_wiki_005fCheckRequestContext_005f2 = new int[] { 0 };
            try {
              int _jspx_eval_wiki_005fCheckRequestContext_005f2 = _jspx_th_wiki_005fCheckRequestContext_005f2.doStartTag();
              if (_jspx_eval_wiki_005fCheckRequestContext_005f2 != Tag.SKIP_BODY) {
                do {
                  out.write("\n");
                  out.write("    <a href=\"");
                  //  wiki:Link
                  LinkTag _jspx_th_wiki_005fLink_005f2 = (LinkTag) _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat.get(LinkTag.class);
                  _jspx_th_wiki_005fLink_005f2.setPageContext(_jspx_page_context);
                  _jspx_th_wiki_005fLink_005f2.setParent(_jspx_th_wiki_005fCheckRequestContext_005f2);
                  _jspx_th_wiki_005fLink_005f2.setJsp("UserPreferences.jsp");
                  _jspx_th_wiki_005fLink_005f2.setFormat("url");
                  int[] _jspx_push_body_count_wiki_005fLink_005f2 = new int[] { 0 };
                  try {
                    int _jspx_eval_wiki_005fLink_005f2 = _jspx_th_wiki_005fLink_005f2.doStartTag();
                    if (_jspx_eval_wiki_005fLink_005f2 != Tag.SKIP_BODY) {
                      // Same buffered-body handling as the login link: a push raises this link's
                      // counter from 0 to 1, and the pop below lowers it back.
                      if (_jspx_eval_wiki_005fLink_005f2 != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_push_body_count_wiki_005fLink_005f2[0]++;
                        _jspx_th_wiki_005fLink_005f2.setBodyContent((BodyContent) out);
                        _jspx_th_wiki_005fLink_005f2.doInitBody();
                      }
                      do {
                        //  wiki:Param
                        ParamTag _jspx_th_wiki_005fParam_005f1 = (ParamTag) _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody.get(ParamTag.class);
                        _jspx_th_wiki_005fParam_005f1.setPageContext(_jspx_page_context);
                        _jspx_th_wiki_005fParam_005f1.setParent(_jspx_th_wiki_005fLink_005f2);
                        _jspx_th_wiki_005fParam_005f1.setName("redirect");
                        // The page name from the local wikiContext is used again, here as the
                        // redirect value for the preferences page.
                        _jspx_th_wiki_005fParam_005f1.setValue(wikiContext.getPage().getName());
                        _jspx_th_wiki_005fParam_005f1.doStartTag();
                        if (_jspx_th_wiki_005fParam_005f1.doEndTag() == Tag.SKIP_PAGE) {
                          _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody.reuse(_jspx_th_wiki_005fParam_005f1);
                          return;
                        }
                        _005fjspx_005ftagPool_005fwiki_005fParam_005fvalue_005fname_005fnobody.reuse(_jspx_th_wiki_005fParam_005f1);
                        int evalDoAfterBody = _jspx_th_wiki_005fLink_005f2.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_wiki_005fLink_005f2 != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                        _jspx_push_body_count_wiki_005fLink_005f2[0]--;
                      }
                    }
                    if (_jspx_th_wiki_005fLink_005f2.doEndTag() == Tag.SKIP_PAGE) {
                      return;
                    }
                  } catch (Throwable _jspx_exception) {
                    while (_jspx_push_body_count_wiki_005fLink_005f2[0]-- > 0)
                      out = _jspx_page_context.popBody();
                    _jspx_th_wiki_005fLink_005f2.doCatch(_jspx_exception);
                  } finally {
                    _jspx_th_wiki_005fLink_005f2.doFinally();
                    _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat.reuse(_jspx_th_wiki_005fLink_005f2);
                  }
                  out.write("\"\n");
                  // Adds accesskey p to this link; the login and logout anchors carry no access
                  // key.
                  out.write("      class=\"action prefs\" accesskey=\"p\"\n");
                  out.write("      title=\"");
                  // The title and link text come from the actions.prefs keys through two helpers
                  // that share the inner context tag's counter.
                  if (_jspx_meth_fmt_005fmessage_005f7(_jspx_th_wiki_005fCheckRequestContext_005f2, _jspx_page_context, _jspx_push_body_count_wiki_005fCheckRequestContext_005f2))
                    return;
                  out.write('"');
                  out.write('>');
                  if (_jspx_meth_fmt_005fmessage_005f8(_jspx_th_wiki_005fCheckRequestContext_005f2, _jspx_page_context, _jspx_push_body_count_wiki_005fCheckRequestContext_005f2))
                    return;
                  out.write("\n");
                  out.write("    </a>\n");
                  out.write("  ");
                  int evalDoAfterBody = _jspx_th_wiki_005fCheckRequestContext_005f2.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_wiki_005fCheckRequestContext_005f2.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } catch (Throwable _jspx_exception) {
              while (_jspx_push_body_count_wiki_005fCheckRequestContext_005f2[0]-- > 0)
                out = _jspx_page_context.popBody();
              _jspx_th_wiki_005fCheckRequestContext_005f2.doCatch(_jspx_exception);
            } finally {
              _jspx_th_wiki_005fCheckRequestContext_005f2.doFinally();
              _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext.reuse(_jspx_th_wiki_005fCheckRequestContext_005f2);
            }
            out.write('\n');
            out.write(' ');
            out.write(' ');
            // Ends the outer !prefs body after the inner check has written or skipped the link.
            int evalDoAfterBody = _jspx_th_wiki_005fCheckRequestContext_005f1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_wiki_005fCheckRequestContext_005f1.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } catch (Throwable _jspx_exception) {
        while (_jspx_push_body_count_wiki_005fCheckRequestContext_005f1[0]-- > 0)
          out = _jspx_page_context.popBody();
        _jspx_th_wiki_005fCheckRequestContext_005f1.doCatch(_jspx_exception);
      } finally {
        _jspx_th_wiki_005fCheckRequestContext_005f1.doFinally();
        _005fjspx_005ftagPool_005fwiki_005fCheckRequestContext_005fcontext.reuse(_jspx_th_wiki_005fCheckRequestContext_005f1);
      }
      // Writes the clearing div and the closing tag of the box opened at the start; this is
      // reached only when no tag asked to skip the page.
      out.write("\n");
      out.write("\n");
      out.write("  <div class=\"clearbox\"></div>\n");
      out.write("\n");
      out.write("</div>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns on SKIP_PAGE, so the page context always
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets templates.default as the bundle for the fmt:message tags that follow. Like every helper
   * below, it returns true only when its tag's doEndTag asks to skip the page, and the caller must
   * then return immediately without writing more.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f0(PageContext _jspx_page_context)  throws Throwable {
    // The result is not kept; this tag has no body, so no writer is needed.
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_005fsetBundle_005f0 = (SetBundleTag) _005fjspx_005ftagPool_005ffmt_005fsetBundle_005fbasename_005fnobody.get(SetBundleTag.class);
    _jspx_th_fmt_005fsetBundle_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fsetBundle_005f0.setParent(null);
    _jspx_th_fmt_005fsetBundle_005f0.setBasename("templates.default");
    _jspx_th_fmt_005fsetBundle_005f0.doStartTag();
    // Both paths hand the handler back to the pool before returning.
    if (_jspx_th_fmt_005fsetBundle_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fsetBundle_005fbasename_005fnobody.reuse(_jspx_th_fmt_005fsetBundle_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fsetBundle_005fbasename_005fnobody.reuse(_jspx_th_fmt_005fsetBundle_005f0);
    return false;
  }

  /**
   * Writes the anonymous greeting span when the UserCheck tag, given status anonymous, lets its
   * body run. Output goes to the writer that is current at call time, which is the page's base
   * writer here.
   */
  private boolean _jspx_meth_wiki_005fUserCheck_005f0(PageContext _jspx_page_context)
          throws Throwable {
    // Local copy of the writer; the pops in the catch reassign it so that it stays on the writer
    // that is current after unwinding.
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:UserCheck
    UserCheckTag _jspx_th_wiki_005fUserCheck_005f0 = (UserCheckTag) _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.get(UserCheckTag.class);
    _jspx_th_wiki_005fUserCheck_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fUserCheck_005f0.setParent(null);
    _jspx_th_wiki_005fUserCheck_005f0.setStatus("anonymous");
    int[] _jspx_push_body_count_wiki_005fUserCheck_005f0 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fUserCheck_005f0 = _jspx_th_wiki_005fUserCheck_005f0.doStartTag();
      if (_jspx_eval_wiki_005fUserCheck_005f0 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("    <span class=\"username anonymous\">\n");
          out.write("      ");
          // The message helper gets this tag as parent and this tag's counter; it pushes no buffer
          // itself, so the counter stays 0.
          if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_wiki_005fUserCheck_005f0, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f0))
            return true;
          out.write("\n");
          out.write("    </span>\n");
          out.write("  ");
          int evalDoAfterBody = _jspx_th_wiki_005fUserCheck_005f0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // Reached after the body loop or when the body was skipped. A SKIP_PAGE result returns true,
      // and the finally still recycles the handler.
      if (_jspx_th_wiki_005fUserCheck_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      // The counter is 0 on every path through this method, so this loop pops nothing and the
      // exception goes straight to doCatch.
      while (_jspx_push_body_count_wiki_005fUserCheck_005f0[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fUserCheck_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fUserCheck_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.reuse(_jspx_th_wiki_005fUserCheck_005f0);
    }
    return false;
  }

  /**
   * Writes the message for key fav.greet.anonymous. The tag is bodiless, so it pushes no buffer.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(JspTag _jspx_th_wiki_005fUserCheck_005f0, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f0)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    // The cast is needed because the parent arrives typed as JspTag while setParent takes a Tag.
    _jspx_th_fmt_005fmessage_005f0.setParent((Tag) _jspx_th_wiki_005fUserCheck_005f0);
    _jspx_th_fmt_005fmessage_005f0.setKey("fav.greet.anonymous");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Same shape as the anonymous check, for status asserted. Its greeting message carries a
   * parameter built from the user name, and the helpers below record their buffer pushes in this
   * method's counter.
   */
  private boolean _jspx_meth_wiki_005fUserCheck_005f1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:UserCheck
    UserCheckTag _jspx_th_wiki_005fUserCheck_005f1 = (UserCheckTag) _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.get(UserCheckTag.class);
    _jspx_th_wiki_005fUserCheck_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fUserCheck_005f1.setParent(null);
    _jspx_th_wiki_005fUserCheck_005f1.setStatus("asserted");
    int[] _jspx_push_body_count_wiki_005fUserCheck_005f1 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fUserCheck_005f1 = _jspx_th_wiki_005fUserCheck_005f1.doStartTag();
      if (_jspx_eval_wiki_005fUserCheck_005f1 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("    <span class=\"username asserted\">\n");
          out.write("      ");
          // Up to three nested helpers may push buffers onto this method's counter: the message,
          // its param and the Translate tag.
          if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_wiki_005fUserCheck_005f1, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f1))
            return true;
          out.write("\n");
          out.write("    </span>\n");
          out.write("  ");
          int evalDoAfterBody = _jspx_th_wiki_005fUserCheck_005f1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fUserCheck_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      // Example: if UserName throws and its doCatch rethrows after the message, param and
      // Translate have each pushed a buffer, the counter here is 3, and three popBody calls bring
      // out back to the base writer.
      while (_jspx_push_body_count_wiki_005fUserCheck_005f1[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fUserCheck_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fUserCheck_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.reuse(_jspx_th_wiki_005fUserCheck_005f1);
    }
    return false;
  }

  /**
   * Writes the fav.greet.asserted message with one argument. Its body is buffered when doStartTag
   * asks for it, and that body only runs the fmt:param below, so the whitespace written around the
   * param lands in the buffer rather than on the page.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_th_wiki_005fUserCheck_005f1, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f1)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((Tag) _jspx_th_wiki_005fUserCheck_005f1);
    _jspx_th_fmt_005fmessage_005f1.setKey("fav.greet.asserted");
    int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_eval_fmt_005fmessage_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_005fmessage_005f1 != Tag.EVAL_BODY_INCLUDE) {
        // The push is recorded in the calling UserCheck's counter rather than in a counter of its
        // own, so an exception further down is unwound by that UserCheck's catch.
        out = _jspx_page_context.pushBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f1[0]++;
        _jspx_th_fmt_005fmessage_005f1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_005fmessage_005f1.doInitBody();
      }
      do {
        out.write("\n");
        out.write("      ");
        if (_jspx_meth_fmt_005fparam_005f0(_jspx_th_fmt_005fmessage_005f1, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f1))
          return true;
        out.write("\n");
        out.write("    ");
        int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // The normal-path pop restores out and the counter, for example from 1 back to 0 once the
      // param has popped its own buffer.
      if (_jspx_eval_fmt_005fmessage_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f1[0]--;
      }
    }
    // doEndTag is reached with the body already popped, so whatever the tag writes goes to the
    // enclosing writer.
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Supplies the message argument. Under the standard fmt:param behaviour with no value attribute,
   * the argument is taken from its body, which is the Translate tag's output.
   */
  private boolean _jspx_meth_fmt_005fparam_005f0(JspTag _jspx_th_fmt_005fmessage_005f1, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f1)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    org.apache.taglibs.standard.tag.rt.fmt.ParamTag _jspx_th_fmt_005fparam_005f0 = (org.apache.taglibs.standard.tag.rt.fmt.ParamTag) _005fjspx_005ftagPool_005ffmt_005fparam.get(org.apache.taglibs.standard.tag.rt.fmt.ParamTag.class);
    _jspx_th_fmt_005fparam_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fparam_005f0.setParent((Tag) _jspx_th_fmt_005fmessage_005f1);
    int _jspx_eval_fmt_005fparam_005f0 = _jspx_th_fmt_005fparam_005f0.doStartTag();
    if (_jspx_eval_fmt_005fparam_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_005fparam_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        // Second push on the same counter: after the message's push, the counter reads 2 here.
        _jspx_push_body_count_wiki_005fUserCheck_005f1[0]++;
        _jspx_th_fmt_005fparam_005f0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_005fparam_005f0.doInitBody();
      }
      do {
        if (_jspx_meth_wiki_005fTranslate_005f0(_jspx_th_fmt_005fparam_005f0, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f1))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_005fparam_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_005fparam_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f1[0]--;
      }
    }
    if (_jspx_th_fmt_005fparam_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fparam.reuse(_jspx_th_fmt_005fparam_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fparam.reuse(_jspx_th_fmt_005fparam_005f0);
    return false;
  }

  /**
   * Runs wiki:Translate over a body made of the user name wrapped in square brackets, so for a
   * user name X the tag receives [X].
   */
  private boolean _jspx_meth_wiki_005fTranslate_005f0(JspTag _jspx_th_fmt_005fparam_005f0, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f1)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:Translate
    TranslateTag _jspx_th_wiki_005fTranslate_005f0 = (TranslateTag) _005fjspx_005ftagPool_005fwiki_005fTranslate.get(TranslateTag.class);
    _jspx_th_wiki_005fTranslate_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fTranslate_005f0.setParent((Tag) _jspx_th_fmt_005fparam_005f0);
    int _jspx_eval_wiki_005fTranslate_005f0 = _jspx_th_wiki_005fTranslate_005f0.doStartTag();
    if (_jspx_eval_wiki_005fTranslate_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_wiki_005fTranslate_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        // Third push on the shared counter. The message, the param and this tag make 3 while the
        // body runs, and the count drops by one as each level pops.
        _jspx_push_body_count_wiki_005fUserCheck_005f1[0]++;
        _jspx_th_wiki_005fTranslate_005f0.setBodyContent((BodyContent) out);
        _jspx_th_wiki_005fTranslate_005f0.doInitBody();
      }
      do {
        // The brackets are written into whatever out is at that moment, which is the Translate
        // buffer when one was pushed.
        out.write('[');
        if (_jspx_meth_wiki_005fUserName_005f0(_jspx_th_wiki_005fTranslate_005f0, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f1))
          return true;
        out.write(']');
        int evalDoAfterBody = _jspx_th_wiki_005fTranslate_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_wiki_005fTranslate_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f1[0]--;
      }
    }
    if (_jspx_th_wiki_005fTranslate_005f0.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fwiki_005fTranslate.reuse(_jspx_th_wiki_005fTranslate_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fwiki_005fTranslate.reuse(_jspx_th_wiki_005fTranslate_005f0);
    return false;
  }

  /**
   * Emits the current user name through a bodiless wiki:UserName. It has its own counter, which is
   * always 0, so its catch pops nothing and only calls doCatch.
   */
  private boolean _jspx_meth_wiki_005fUserName_005f0(JspTag _jspx_th_wiki_005fTranslate_005f0, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f1)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:UserName
    UserNameTag _jspx_th_wiki_005fUserName_005f0 = (UserNameTag) _005fjspx_005ftagPool_005fwiki_005fUserName_005fnobody.get(UserNameTag.class);
    _jspx_th_wiki_005fUserName_005f0.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fUserName_005f0.setParent((Tag) _jspx_th_wiki_005fTranslate_005f0);
    int[] _jspx_push_body_count_wiki_005fUserName_005f0 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fUserName_005f0.doStartTag();
      if (_jspx_th_wiki_005fUserName_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      // Pop results are discarded because this method keeps no local writer.
      while (_jspx_push_body_count_wiki_005fUserName_005f0[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fUserName_005f0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fUserName_005f0.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fUserName_005fnobody.reuse(_jspx_th_wiki_005fUserName_005f0);
    }
    return false;
  }

  /**
   * Authenticated greeting, parallel to the asserted one: the same nesting of message, param,
   * Translate and UserName, with its own counter array passed through all four helpers.
   */
  private boolean _jspx_meth_wiki_005fUserCheck_005f2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:UserCheck
    UserCheckTag _jspx_th_wiki_005fUserCheck_005f2 = (UserCheckTag) _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.get(UserCheckTag.class);
    _jspx_th_wiki_005fUserCheck_005f2.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fUserCheck_005f2.setParent(null);
    _jspx_th_wiki_005fUserCheck_005f2.setStatus("authenticated");
    int[] _jspx_push_body_count_wiki_005fUserCheck_005f2 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fUserCheck_005f2 = _jspx_th_wiki_005fUserCheck_005f2.doStartTag();
      if (_jspx_eval_wiki_005fUserCheck_005f2 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("    <span class=\"username authenticated\">\n");
          out.write("      ");
          if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_wiki_005fUserCheck_005f2, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f2))
            return true;
          out.write("\n");
          out.write("    </span>\n");
          out.write("  ");
          int evalDoAfterBody = _jspx_th_wiki_005fUserCheck_005f2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fUserCheck_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fUserCheck_005f2[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fUserCheck_005f2.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fUserCheck_005f2.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.reuse(_jspx_th_wiki_005fUserCheck_005f2);
    }
    return false;
  }

  /**
   * Writes the fav.greet.authenticated message. The indentation written in its body differs from
   * the asserted message but, as there, lands in the buffered body.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_th_wiki_005fUserCheck_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f2)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent((Tag) _jspx_th_wiki_005fUserCheck_005f2);
    _jspx_th_fmt_005fmessage_005f2.setKey("fav.greet.authenticated");
    int _jspx_eval_fmt_005fmessage_005f2 = _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_eval_fmt_005fmessage_005f2 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_005fmessage_005f2 != Tag.EVAL_BODY_INCLUDE) {
        // First push on the authenticated UserCheck's counter, taking it from 0 to 1.
        out = _jspx_page_context.pushBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f2[0]++;
        _jspx_th_fmt_005fmessage_005f2.setBodyContent((BodyContent) out);
        _jspx_th_fmt_005fmessage_005f2.doInitBody();
      }
      do {
        out.write("\n");
        out.write("        ");
        if (_jspx_meth_fmt_005fparam_005f1(_jspx_th_fmt_005fmessage_005f2, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f2))
          return true;
        out.write("\n");
        out.write("      ");
        int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_005fmessage_005f2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f2[0]--;
      }
    }
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }

  /**
   * Argument for the authenticated greeting, taken from the body that Translate writes.
   */
  private boolean _jspx_meth_fmt_005fparam_005f1(JspTag _jspx_th_fmt_005fmessage_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f2)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    org.apache.taglibs.standard.tag.rt.fmt.ParamTag _jspx_th_fmt_005fparam_005f1 = (org.apache.taglibs.standard.tag.rt.fmt.ParamTag) _005fjspx_005ftagPool_005ffmt_005fparam.get(org.apache.taglibs.standard.tag.rt.fmt.ParamTag.class);
    _jspx_th_fmt_005fparam_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fparam_005f1.setParent((Tag) _jspx_th_fmt_005fmessage_005f2);
    int _jspx_eval_fmt_005fparam_005f1 = _jspx_th_fmt_005fparam_005f1.doStartTag();
    if (_jspx_eval_fmt_005fparam_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_005fparam_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f2[0]++;
        _jspx_th_fmt_005fparam_005f1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_005fparam_005f1.doInitBody();
      }
      do {
        if (_jspx_meth_wiki_005fTranslate_005f1(_jspx_th_fmt_005fparam_005f1, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f2))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_005fparam_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_005fparam_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f2[0]--;
      }
    }
    if (_jspx_th_fmt_005fparam_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fparam.reuse(_jspx_th_fmt_005fparam_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fparam.reuse(_jspx_th_fmt_005fparam_005f1);
    return false;
  }

  /**
   * Second Translate over the bracketed user name, identical to the asserted path except for the
   * counter it updates.
   */
  private boolean _jspx_meth_wiki_005fTranslate_005f1(JspTag _jspx_th_fmt_005fparam_005f1, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f2)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:Translate
    TranslateTag _jspx_th_wiki_005fTranslate_005f1 = (TranslateTag) _005fjspx_005ftagPool_005fwiki_005fTranslate.get(TranslateTag.class);
    _jspx_th_wiki_005fTranslate_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fTranslate_005f1.setParent((Tag) _jspx_th_fmt_005fparam_005f1);
    int _jspx_eval_wiki_005fTranslate_005f1 = _jspx_th_wiki_005fTranslate_005f1.doStartTag();
    if (_jspx_eval_wiki_005fTranslate_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_wiki_005fTranslate_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f2[0]++;
        _jspx_th_wiki_005fTranslate_005f1.setBodyContent((BodyContent) out);
        _jspx_th_wiki_005fTranslate_005f1.doInitBody();
      }
      do {
        out.write('[');
        if (_jspx_meth_wiki_005fUserName_005f1(_jspx_th_wiki_005fTranslate_005f1, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f2))
          return true;
        out.write(']');
        int evalDoAfterBody = _jspx_th_wiki_005fTranslate_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_wiki_005fTranslate_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
        _jspx_push_body_count_wiki_005fUserCheck_005f2[0]--;
      }
    }
    if (_jspx_th_wiki_005fTranslate_005f1.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fwiki_005fTranslate.reuse(_jspx_th_wiki_005fTranslate_005f1);
      return true;
    }
    _005fjspx_005ftagPool_005fwiki_005fTranslate.reuse(_jspx_th_wiki_005fTranslate_005f1);
    return false;
  }

  /**
   * Bodiless user name tag for the authenticated greeting, handled the same way as in the asserted
   * path.
   */
  private boolean _jspx_meth_wiki_005fUserName_005f1(JspTag _jspx_th_wiki_005fTranslate_005f1, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:UserName
    UserNameTag _jspx_th_wiki_005fUserName_005f1 = (UserNameTag) _005fjspx_005ftagPool_005fwiki_005fUserName_005fnobody.get(UserNameTag.class);
    _jspx_th_wiki_005fUserName_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fUserName_005f1.setParent((Tag) _jspx_th_wiki_005fTranslate_005f1);
    int[] _jspx_push_body_count_wiki_005fUserName_005f1 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fUserName_005f1.doStartTag();
      if (_jspx_th_wiki_005fUserName_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fUserName_005f1[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fUserName_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fUserName_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fUserName_005fnobody.reuse(_jspx_th_wiki_005fUserName_005f1);
    }
    return false;
  }

  /**
   * Title attribute text of the login link, key actions.login.title, written straight into the
   * anchor's title value.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(JspTag _jspx_th_wiki_005fPermission_005f0, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fPermission_005f0)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent((Tag) _jspx_th_wiki_005fPermission_005f0);
    _jspx_th_fmt_005fmessage_005f3.setKey("actions.login.title");
    _jspx_th_fmt_005fmessage_005f3.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f3);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f3);
    return false;
  }

  /**
   * Visible text of the login link, key actions.login, written between the opening tag and </a>.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(JspTag _jspx_th_wiki_005fPermission_005f0, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fPermission_005f0)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f4.setParent((Tag) _jspx_th_wiki_005fPermission_005f0);
    _jspx_th_fmt_005fmessage_005f4.setKey("actions.login");
    _jspx_th_fmt_005fmessage_005f4.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f4);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f4);
    return false;
  }

  /**
   * Writes the logout anchor when the UserCheck tag, given status authenticated, lets its body
   * run. The same status also guards the authenticated greeting, but the two checks run
   * separately, each with its own handler.
   */
  private boolean _jspx_meth_wiki_005fUserCheck_005f4(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wiki:UserCheck
    UserCheckTag _jspx_th_wiki_005fUserCheck_005f4 = (UserCheckTag) _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.get(UserCheckTag.class);
    _jspx_th_wiki_005fUserCheck_005f4.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fUserCheck_005f4.setParent(null);
    _jspx_th_wiki_005fUserCheck_005f4.setStatus("authenticated");
    int[] _jspx_push_body_count_wiki_005fUserCheck_005f4 = new int[] { 0 };
    try {
      int _jspx_eval_wiki_005fUserCheck_005f4 = _jspx_th_wiki_005fUserCheck_005f4.doStartTag();
      if (_jspx_eval_wiki_005fUserCheck_005f4 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("   <a href=\"");
          // The href value comes from the bodiless Link helper. All three helpers share this tag's
          // counter, though none of them pushes a buffer.
          if (_jspx_meth_wiki_005fLink_005f1(_jspx_th_wiki_005fUserCheck_005f4, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f4))
            return true;
          out.write("\" \n");
          out.write("     class=\"action logout\"\n");
          out.write("     title=\"");
          if (_jspx_meth_fmt_005fmessage_005f5(_jspx_th_wiki_005fUserCheck_005f4, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f4))
            return true;
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_005fmessage_005f6(_jspx_th_wiki_005fUserCheck_005f4, _jspx_page_context, _jspx_push_body_count_wiki_005fUserCheck_005f4))
            return true;
          out.write("</a>\n");
          out.write("   ");
          out.write('\n');
          out.write(' ');
          out.write(' ');
          int evalDoAfterBody = _jspx_th_wiki_005fUserCheck_005f4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_wiki_005fUserCheck_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fUserCheck_005f4[0]-- > 0)
        out = _jspx_page_context.popBody();
      _jspx_th_wiki_005fUserCheck_005f4.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fUserCheck_005f4.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fUserCheck_005fstatus.reuse(_jspx_th_wiki_005fUserCheck_005f4);
    }
    return false;
  }

  /**
   * Bodiless link to Logout.jsp in url format, with no parameter attached, unlike the login and
   * preferences links. Its own counter stays 0, so its catch pops nothing.
   */
  private boolean _jspx_meth_wiki_005fLink_005f1(JspTag _jspx_th_wiki_005fUserCheck_005f4, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f4)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wiki:Link
    LinkTag _jspx_th_wiki_005fLink_005f1 = (LinkTag) _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat_005fnobody.get(LinkTag.class);
    _jspx_th_wiki_005fLink_005f1.setPageContext(_jspx_page_context);
    _jspx_th_wiki_005fLink_005f1.setParent((Tag) _jspx_th_wiki_005fUserCheck_005f4);
    _jspx_th_wiki_005fLink_005f1.setJsp("Logout.jsp");
    _jspx_th_wiki_005fLink_005f1.setFormat("url");
    int[] _jspx_push_body_count_wiki_005fLink_005f1 = new int[] { 0 };
    try {
      _jspx_th_wiki_005fLink_005f1.doStartTag();
      if (_jspx_th_wiki_005fLink_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
    } catch (Throwable _jspx_exception) {
      while (_jspx_push_body_count_wiki_005fLink_005f1[0]-- > 0)
        _jspx_page_context.popBody();
      _jspx_th_wiki_005fLink_005f1.doCatch(_jspx_exception);
    } finally {
      _jspx_th_wiki_005fLink_005f1.doFinally();
      _005fjspx_005ftagPool_005fwiki_005fLink_005fjsp_005fformat_005fnobody.reuse(_jspx_th_wiki_005fLink_005f1);
    }
    return false;
  }

  /**
   * Title text of the logout link, key actions.logout.title.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(JspTag _jspx_th_wiki_005fUserCheck_005f4, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f4)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f5.setParent((Tag) _jspx_th_wiki_005fUserCheck_005f4);
    _jspx_th_fmt_005fmessage_005f5.setKey("actions.logout.title");
    _jspx_th_fmt_005fmessage_005f5.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f5);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f5);
    return false;
  }

  /**
   * Visible text of the logout link, key actions.logout, written between > and </a>.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(JspTag _jspx_th_wiki_005fUserCheck_005f4, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fUserCheck_005f4)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f6.setParent((Tag) _jspx_th_wiki_005fUserCheck_005f4);
    _jspx_th_fmt_005fmessage_005f6.setKey("actions.logout");
    _jspx_th_fmt_005fmessage_005f6.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f6);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f6);
    return false;
  }

  /**
   * Title of the preferences link, key actions.prefs.title, with the inner !preview context tag as
   * parent.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(JspTag _jspx_th_wiki_005fCheckRequestContext_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fCheckRequestContext_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f7.setParent((Tag) _jspx_th_wiki_005fCheckRequestContext_005f2);
    _jspx_th_fmt_005fmessage_005f7.setKey("actions.prefs.title");
    _jspx_th_fmt_005fmessage_005f7.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f7);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f7);
    return false;
  }

  /**
   * Visible text of the preferences link, key actions.prefs, followed by the newline and closing
   * </a> written by the caller.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(JspTag _jspx_th_wiki_005fCheckRequestContext_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_wiki_005fCheckRequestContext_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f8.setParent((Tag) _jspx_th_wiki_005fCheckRequestContext_005f2);
    _jspx_th_fmt_005fmessage_005f8.setKey("actions.prefs");
    _jspx_th_fmt_005fmessage_005f8.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f8);
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f8);
    return false;
  }
}
