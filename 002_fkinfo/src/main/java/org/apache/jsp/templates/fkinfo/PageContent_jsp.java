/*
 * Renders a wiki page's content area as a tabbed section: a view tab that includes PageTab.jsp,
 * and, inside a PageExistsTag, an attachments tab and an info tab. The attachments tab sits in a
 * PageTypeTag of type "page", and its title shows the attachment count. The JSTL bundle is set
 * first, so that later message lookups resolve against it. Each tag handler is borrowed from a
 * pool created in _jspInit, run through doStartTag, doAfterBody and doEndTag, and then returned to
 * its pool. Nested tags are split into invoke helpers that return true when a tag asks to skip the
 * rest of the page. Shared one-element int arrays count pushed body buffers, so a failing tag can
 * pop them before doCatch.
 */
package org.apache.jsp.templates.fkinfo;

import com.ecyrd.jspwiki.WikiContext;
import com.ecyrd.jspwiki.tags.IncludeTag;
import com.ecyrd.jspwiki.tags.LinkToParentTag;
import com.ecyrd.jspwiki.tags.PageExistsTag;
import com.ecyrd.jspwiki.tags.PageTypeTag;
import com.ecyrd.jspwiki.tags.ParentPageNameTag;
import com.ecyrd.jspwiki.tags.TabTag;
import com.ecyrd.jspwiki.tags.TabbedSectionTag;
import com.ecyrd.jspwiki.tags.TranslateTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.jstl.fmt.LocaleSupport;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.ParamTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;

public final class PageContent_jsp extends HttpJspBase implements JspSourceDependent {
   /**
    * Default JSP factory, fetched once in the static block. It supplies each request's PageContext
    * and, in _jspInit, the EL expression factory.
    */
   private static final JspFactory _jspxFactory;
   /**
    * List holding the single tag-library path added in the static block. getDependants hands out
    * this same list, not a copy.
    */
   private static List _jspx_dependants;
   /**
    * One pool per tag and attribute set. Handlers come from get and must go back through reuse
    * once their doEndTag or doFinally has run, including on every early return.
    */
   private TagHandlerPool setBundleBasenamePool;
   private TagHandlerPool tabbedSectionPool;
   private TagHandlerPool tabTitleIdAccesskeyPool;
   private TagHandlerPool includePagePool;
   private TagHandlerPool pageTypePool;
   private TagHandlerPool messageKeyPool;
   private TagHandlerPool paramPool;
   private TagHandlerPool linkToParentPool;
   private TagHandlerPool parentPageNameNobodyPool;
   private TagHandlerPool translatePool;
   private TagHandlerPool pageExistsPool;
   /**
    * Holds TabTag handlers just like tabTitleIdAccesskeyPool, but it is kept apart because the
    * info tab also sets a url attribute.
    */
   private TagHandlerPool tabUrlTitleIdAccesskeyPool;
   /**
    * Both values are looked up from the servlet context in _jspInit. The annotation processor is
    * null when the context holds no attribute under that class name.
    */
   private ExpressionFactory _el_expressionfactory;
   private AnnotationProcessor _jsp_annotationprocessor;

   static {
      _jspxFactory = JspFactory.getDefaultFactory();
      (_jspx_dependants = new ArrayList(1)).add("/WEB-INF/jspwiki.tld");
   }

   public Object getDependants() {
      return _jspx_dependants;
   }

   /**
    * Must run before _jspService, because every pool field stays null until it does. All twelve
    * pools are built from the same servlet config.
    */
   public void _jspInit() {
      this.setBundleBasenamePool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.tabbedSectionPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.tabTitleIdAccesskeyPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.includePagePool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.pageTypePool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.messageKeyPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.paramPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.linkToParentPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.parentPageNameNobodyPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.translatePool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.pageExistsPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this.tabUrlTitleIdAccesskeyPool = TagHandlerPool.getTagHandlerPool(this.getServletConfig());
      this._el_expressionfactory = _jspxFactory.getJspApplicationContext(this.getServletConfig().getServletContext()).getExpressionFactory();
      this._jsp_annotationprocessor = (AnnotationProcessor)this.getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
   }

   /**
    * Releases all twelve pools. _jspService must not run afterwards, since it would borrow
    * handlers from released pools.
    */
   public void _jspDestroy() {
      this.setBundleBasenamePool.release();
      this.tabbedSectionPool.release();
      this.tabTitleIdAccesskeyPool.release();
      this.includePagePool.release();
      this.pageTypePool.release();
      this.messageKeyPool.release();
      this.paramPool.release();
      this.linkToParentPool.release();
      this.parentPageNameNobodyPool.release();
      this.translatePool.release();
      this.pageExistsPool.release();
      this.tabUrlTitleIdAccesskeyPool.release();
   }

   /**
    * Builds the page in order: set the bundle, compute the attachment tab title, then drive the
    * tabbed section and its nested tabs. Every return inside the try is a skip-page request, and
    * the finally at the end still releases the page context.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
      PageContext pageContext = null;
      JspWriter out = null;
      JspWriter initialOut = null;
      PageContext jspPageContext = null;

      try {
         response.setContentType("text/html");
         // Arguments after the response: no error page URL, session required, an 8192-byte buffer,
         // and auto-flush on.
         pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
         jspPageContext = pageContext;
         pageContext.getServletContext();
         pageContext.getServletConfig();
         pageContext.getSession();
         out = pageContext.getOut();
         initialOut = out;
         out.write("\n");
         out.write("\n");
         out.write("\n");
         out.write("\n");
         out.write("\n");
         // Must come before the getLocalizedMessage calls below. Those calls resolve keys through
         // the localization context that this setBundle stores, using the templates.default
         // basename.
         if (this.invokeSetBundle(jspPageContext)) {
            return;
         }

         out.write('\n');
         // The wiki context is taken from the page context. Its page supplies both the attachment
         // list and, further down, the page name and the info URL.
         WikiContext c = WikiContext.findContext(pageContext);
         Collection attachments = c.getEngine().getAttachmentManager().listAttachments(c.getPage());
         // The localized tab label from key attach.tab. Call it T for the example below.
         String attTitle = LocaleSupport.getLocalizedMessage(pageContext, "attach.tab");
         int attCount = attachments.size();
         // With 3 attachments the title becomes "T (3)". With none it stays plain T, so an empty
         // list adds no "(0)".
         if (attCount != 0) {
            attTitle = attTitle + " (" + attCount + ")";
         }

         out.write('\n');
         out.write('\n');
         // Top-level handler, so its parent is null. The view tab and the PageExistsTag below both
         // name it as their parent.
         TabbedSectionTag _jspx_th_wiki_tabbedSection_0 = (TabbedSectionTag)this.tabbedSectionPool.get(TabbedSectionTag.class);
         _jspx_th_wiki_tabbedSection_0.setPageContext(jspPageContext);
         _jspx_th_wiki_tabbedSection_0.setParent(null);
         // Evaluates the EL expression for request parameter "tab". For example, ?tab=attach asks
         // the section to open the tab whose id is attach.
         _jspx_th_wiki_tabbedSection_0.setDefaultTab((String)PageContextImpl.proprietaryEvaluate("${param.tab}", String.class, jspPageContext, null, false));
         // Return codes follow the classic tag protocol: SKIP_BODY skips the body, EVAL_BODY_INCLUDE
         // writes it straight to out, any other value buffers it in a pushed BodyContent.
         int _jspx_eval_wiki_tabbedSection_0 = _jspx_th_wiki_tabbedSection_0.doStartTag();
         if (_jspx_eval_wiki_tabbedSection_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_wiki_tabbedSection_0 != Tag.EVAL_BODY_INCLUDE) {
               // This push has no counter array. If something throws while it is active, the outer
               // catch resets out to initialOut instead of popping.
               out = jspPageContext.pushBody();
               _jspx_th_wiki_tabbedSection_0.setBodyContent((BodyContent)out);
               _jspx_th_wiki_tabbedSection_0.doInitBody();
            }

            // The body repeats while doAfterBody returns EVAL_BODY_AGAIN, asking for another pass; the tab tags
            // inside are fetched from and returned to their pools on every pass.
            do {
               out.write("\n");
               out.write("\n");
               out.write("  ");
               // View tab: id pagecontent, accesskey v, title from key view.tab. Its attributes
               // match the pool it comes from.
               TabTag _jspx_th_wiki_tab_0 = (TabTag)this.tabTitleIdAccesskeyPool.get(TabTag.class);
               _jspx_th_wiki_tab_0.setPageContext(jspPageContext);
               _jspx_th_wiki_tab_0.setParent(_jspx_th_wiki_tabbedSection_0);
               _jspx_th_wiki_tab_0.setId("pagecontent");
               _jspx_th_wiki_tab_0.setTitle(LocaleSupport.getLocalizedMessage(pageContext, "view.tab"));
               _jspx_th_wiki_tab_0.setAccesskey("v");
               // A one-element array, so the invoke helpers can raise and lower the count of
               // bodies pushed under this tab. The catch below then pops exactly that many.
               int[] _jspx_push_body_count_wiki_tab_0 = new int[]{0};

               try {
                  int _jspx_eval_wiki_tab_0 = _jspx_th_wiki_tab_0.doStartTag();
                  if (_jspx_eval_wiki_tab_0 != Tag.SKIP_BODY) {
                     do {
                        out.write("\n");
                        out.write("    ");
                        // Includes PageTab.jsp inside the view tab. A true result means a tag
                        // asked to skip the page; the finally below still returns the tab handler
                        // to its pool.
                        if (this.invokeIncludePageTab(_jspx_th_wiki_tab_0, jspPageContext, _jspx_push_body_count_wiki_tab_0)) {
                           return;
                        }

                        out.write("\n");
                        out.write("    ");
                        PageTypeTag _jspx_th_wiki_pageType_0 = (PageTypeTag)this.pageTypePool.get(PageTypeTag.class);
                        _jspx_th_wiki_pageType_0.setPageContext(jspPageContext);
                        _jspx_th_wiki_pageType_0.setParent(_jspx_th_wiki_tab_0);
                        // Body shows the back-to-parent notice and the bracketed page name. The
                        // type set here is attachment.
                        _jspx_th_wiki_pageType_0.setType("attachment");
                        int[] _jspx_push_body_count_wiki_pageType_0 = new int[]{0};

                        try {
                           int _jspx_eval_wiki_pageType_0 = _jspx_th_wiki_pageType_0.doStartTag();
                           if (_jspx_eval_wiki_pageType_0 != Tag.SKIP_BODY) {
                              do {
                                 out.write("\n");
                                 out.write("      <div class=\"information\">\n");
                                 out.write("\t    ");
                                 // The message and param helpers add to this tag's counter
                                 // whenever they push a body. If anything in them throws, the
                                 // catch below can unwind those buffers.
                                 if (this.invokeBacktoparentMessage(_jspx_th_wiki_pageType_0, jspPageContext, _jspx_push_body_count_wiki_pageType_0)) {
                                    return;
                                 }

                                 out.write("\n");
                                 out.write("      </div>\n");
                                 out.write("      <div style=\"overflow:hidden;\">\n");
                                 out.write("        ");
                                 // TranslateTag has no try block of its own. Its pushed body is
                                 // counted on the enclosing pageType_0 counter, so a throw inside
                                 // is unwound by that tag's catch.
                                 TranslateTag _jspx_th_wiki_translate_0 = (TranslateTag)this.translatePool.get(TranslateTag.class);
                                 _jspx_th_wiki_translate_0.setPageContext(jspPageContext);
                                 _jspx_th_wiki_translate_0.setParent(_jspx_th_wiki_pageType_0);
                                 int _jspx_eval_wiki_translate_0 = _jspx_th_wiki_translate_0.doStartTag();
                                 if (_jspx_eval_wiki_translate_0 != Tag.SKIP_BODY) {
                                    if (_jspx_eval_wiki_translate_0 != Tag.EVAL_BODY_INCLUDE) {
                                       out = jspPageContext.pushBody();
                                       ++_jspx_push_body_count_wiki_pageType_0[0];
                                       _jspx_th_wiki_translate_0.setBodyContent((BodyContent)out);
                                       _jspx_th_wiki_translate_0.doInitBody();
                                    }

                                    // Writes the page name in brackets as the translate body; a
                                    // page named Foo gives "[Foo]". The loop runs again only while
                                    // doAfterBody returns EVAL_BODY_AGAIN.
                                    do {
                                       out.write('[');
                                       out.print(c.getPage().getName());
                                       out.write(']');
                                    } while(_jspx_th_wiki_translate_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

                                    // Pops only if doStartTag chose a buffered body. The counter
                                    // is lowered to match, so the catch will not pop it a second
                                    // time.
                                    if (_jspx_eval_wiki_translate_0 != Tag.EVAL_BODY_INCLUDE) {
                                       out = jspPageContext.popBody();
                                       --_jspx_push_body_count_wiki_pageType_0[0];
                                    }
                                 }

                                 // This handler has no finally, so both the skip-page path and the
                                 // normal path must call reuse themselves.
                                 if (_jspx_th_wiki_translate_0.doEndTag() == Tag.SKIP_PAGE) {
                                    this.translatePool.reuse(_jspx_th_wiki_translate_0);
                                    return;
                                 }

                                 this.translatePool.reuse(_jspx_th_wiki_translate_0);
                                 out.write("\n");
                                 out.write("      </div>\n");
                                 out.write("    ");
                              } while(_jspx_th_wiki_pageType_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                           }

                           // Returning here still runs the finally, which calls doFinally and puts
                           // the handler back in its pool.
                           if (_jspx_th_wiki_pageType_0.doEndTag() == Tag.SKIP_PAGE) {
                              return;
                           }
                        } catch (Throwable _jspx_exception) {
                           // The post-decrement loop pops once for each counted push. A count of 2
                           // pops twice and leaves -1, after which out is the writer that was
                           // current before those pushes.
                           while (_jspx_push_body_count_wiki_pageType_0[0]-- > 0) {
                              out = jspPageContext.popBody();
                           }
                           // Hands the throwable to the tag's own doCatch, which decides whether
                           // processing goes on after this tag.
                           _jspx_th_wiki_pageType_0.doCatch(_jspx_exception);
                        } finally {
                           _jspx_th_wiki_pageType_0.doFinally();
                           this.pageTypePool.reuse(_jspx_th_wiki_pageType_0);
                        }

                        out.write("    \n");
                        out.write("  ");
                     } while(_jspx_th_wiki_tab_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }

                  if (_jspx_th_wiki_tab_0.doEndTag() == Tag.SKIP_PAGE) {
                     return;
                  }
               } catch (Throwable _jspx_exception) {
                  while (_jspx_push_body_count_wiki_tab_0[0]-- > 0) {
                     out = jspPageContext.popBody();
                  }
                  _jspx_th_wiki_tab_0.doCatch(_jspx_exception);
               } finally {
                  _jspx_th_wiki_tab_0.doFinally();
                  this.tabTitleIdAccesskeyPool.reuse(_jspx_th_wiki_tab_0);
               }

               // Attachment and info tabs sit inside this tag. They are only written when its
               // doStartTag does not return SKIP_BODY.
               out.write("\n");
               out.write("\n");
               out.write("  ");
               PageExistsTag _jspx_th_wiki_pageExists_0 = (PageExistsTag)this.pageExistsPool.get(PageExistsTag.class);
               _jspx_th_wiki_pageExists_0.setPageContext(jspPageContext);
               _jspx_th_wiki_pageExists_0.setParent(_jspx_th_wiki_tabbedSection_0);
               int[] _jspx_push_body_count_wiki_pageExists_0 = new int[]{0};

               try {
                  int _jspx_eval_wiki_pageExists_0 = _jspx_th_wiki_pageExists_0.doStartTag();
                  if (_jspx_eval_wiki_pageExists_0 != Tag.SKIP_BODY) {
                     do {
                        out.write("\n");
                        out.write("\n");
                        out.write("  ");
                        PageTypeTag _jspx_th_wiki_pageType_1 = (PageTypeTag)this.pageTypePool.get(PageTypeTag.class);
                        _jspx_th_wiki_pageType_1.setPageContext(jspPageContext);
                        _jspx_th_wiki_pageType_1.setParent(_jspx_th_wiki_pageExists_0);
                        // The attachments tab is nested in a page-type check for type "page",
                        // while the info tab below is outside that check.
                        _jspx_th_wiki_pageType_1.setType("page");
                        int[] _jspx_push_body_count_wiki_pageType_1 = new int[]{0};

                        try {
                           int _jspx_eval_wiki_pageType_1 = _jspx_th_wiki_pageType_1.doStartTag();
                           if (_jspx_eval_wiki_pageType_1 != Tag.SKIP_BODY) {
                              do {
                                 out.write('\n');
                                 out.write(' ');
                                 out.write(' ');
                                 TabTag _jspx_th_wiki_tab_1 = (TabTag)this.tabTitleIdAccesskeyPool.get(TabTag.class);
                                 _jspx_th_wiki_tab_1.setPageContext(jspPageContext);
                                 _jspx_th_wiki_tab_1.setParent(_jspx_th_wiki_pageType_1);
                                 _jspx_th_wiki_tab_1.setId("attach");
                                 // Uses the title computed before the tabbed section began, count
                                 // suffix included.
                                 _jspx_th_wiki_tab_1.setTitle(attTitle);
                                 _jspx_th_wiki_tab_1.setAccesskey("a");
                                 int[] _jspx_push_body_count_wiki_tab_1 = new int[]{0};

                                 try {
                                    int _jspx_eval_wiki_tab_1 = _jspx_th_wiki_tab_1.doStartTag();
                                    if (_jspx_eval_wiki_tab_1 != Tag.SKIP_BODY) {
                                       do {
                                          out.write("\n");
                                          out.write("    ");
                                          // Includes AttachmentTab.jsp inside the attachments tab,
                                          // with the same skip-page convention as the view tab's
                                          // include.
                                          if (this.invokeIncludeAttachmentTab(_jspx_th_wiki_tab_1, jspPageContext, _jspx_push_body_count_wiki_tab_1)) {
                                             return;
                                          }

                                          out.write('\n');
                                          out.write(' ');
                                          out.write(' ');
                                       } while(_jspx_th_wiki_tab_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                    }

                                    if (_jspx_th_wiki_tab_1.doEndTag() == Tag.SKIP_PAGE) {
                                       return;
                                    }
                                 } catch (Throwable _jspx_exception) {
                                    while (_jspx_push_body_count_wiki_tab_1[0]-- > 0) {
                                       out = jspPageContext.popBody();
                                    }
                                    _jspx_th_wiki_tab_1.doCatch(_jspx_exception);
                                 } finally {
                                    _jspx_th_wiki_tab_1.doFinally();
                                    this.tabTitleIdAccesskeyPool.reuse(_jspx_th_wiki_tab_1);
                                 }

                                 out.write('\n');
                                 out.write(' ');
                                 out.write(' ');
                              } while(_jspx_th_wiki_pageType_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                           }

                           if (_jspx_th_wiki_pageType_1.doEndTag() == Tag.SKIP_PAGE) {
                              return;
                           }
                        } catch (Throwable _jspx_exception) {
                           while (_jspx_push_body_count_wiki_pageType_1[0]-- > 0) {
                              out = jspPageContext.popBody();
                           }
                           _jspx_th_wiki_pageType_1.doCatch(_jspx_exception);
                        } finally {
                           _jspx_th_wiki_pageType_1.doFinally();
                           this.pageTypePool.reuse(_jspx_th_wiki_pageType_1);
                        }

                        out.write("\n");
                        out.write("    \n");
                        out.write("  ");
                        // Comes from the url-aware pool because it sets url in addition to id,
                        // title and accesskey.
                        TabTag _jspx_th_wiki_tab_2 = (TabTag)this.tabUrlTitleIdAccesskeyPool.get(TabTag.class);
                        _jspx_th_wiki_tab_2.setPageContext(jspPageContext);
                        _jspx_th_wiki_tab_2.setParent(_jspx_th_wiki_pageExists_0);
                        _jspx_th_wiki_tab_2.setId("info");
                        _jspx_th_wiki_tab_2.setTitle(LocaleSupport.getLocalizedMessage(pageContext, "info.tab"));
                        // The tab's url is the wiki's INFO URL for the current page's name.
                        _jspx_th_wiki_tab_2.setUrl(c.getURL(WikiContext.INFO, c.getPage().getName()));
                        _jspx_th_wiki_tab_2.setAccesskey("i");
                        int[] _jspx_push_body_count_wiki_tab_2 = new int[]{0};

                        try {
                           int _jspx_eval_wiki_tab_2 = _jspx_th_wiki_tab_2.doStartTag();
                           if (_jspx_eval_wiki_tab_2 != Tag.SKIP_BODY) {
                              do {
                                 out.write('\n');
                                 out.write(' ');
                                 out.write(' ');
                              } while(_jspx_th_wiki_tab_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                           }

                           if (_jspx_th_wiki_tab_2.doEndTag() == Tag.SKIP_PAGE) {
                              return;
                           }
                        } catch (Throwable _jspx_exception) {
                           while (_jspx_push_body_count_wiki_tab_2[0]-- > 0) {
                              out = jspPageContext.popBody();
                           }
                           _jspx_th_wiki_tab_2.doCatch(_jspx_exception);
                        } finally {
                           _jspx_th_wiki_tab_2.doFinally();
                           this.tabUrlTitleIdAccesskeyPool.reuse(_jspx_th_wiki_tab_2);
                        }

                        out.write("\n");
                        out.write("    \n");
                        out.write("  ");
                     } while(_jspx_th_wiki_pageExists_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }

                  if (_jspx_th_wiki_pageExists_0.doEndTag() == Tag.SKIP_PAGE) {
                     return;
                  }
               } catch (Throwable _jspx_exception) {
                  while (_jspx_push_body_count_wiki_pageExists_0[0]-- > 0) {
                     out = jspPageContext.popBody();
                  }
                  _jspx_th_wiki_pageExists_0.doCatch(_jspx_exception);
               } finally {
                  _jspx_th_wiki_pageExists_0.doFinally();
                  this.pageExistsPool.reuse(_jspx_th_wiki_pageExists_0);
               }

               out.write('\n');
               out.write('\n');
            } while(_jspx_th_wiki_tabbedSection_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

            // Matches the push at the top of the section: only a buffered body was pushed, so only
            // then is one popped.
            if (_jspx_eval_wiki_tabbedSection_0 != Tag.EVAL_BODY_INCLUDE) {
               out = jspPageContext.popBody();
            }
         }

         // SKIP_PAGE means skip the rest of the page; the handler is still returned to its pool, and the
         // outer finally releases the page context.
         if (_jspx_th_wiki_tabbedSection_0.doEndTag() == Tag.SKIP_PAGE) {
            this.tabbedSectionPool.reuse(_jspx_th_wiki_tabbedSection_0);
            return;
         }

         // Normal completion returns the section handler to its pool. Nothing else is written
         // after it.
         this.tabbedSectionPool.reuse(_jspx_th_wiki_tabbedSection_0);
      } catch (Throwable t) {
         // SkipPageException is passed over silently. Any other throwable first drops unflushed
         // output, then goes to the page context's handlePageException.
         if (!(t instanceof SkipPageException)) {
            // out may still point at a pushed BodyContent, so it is reset to the page's own writer
            // before clearing.
            out = initialOut;
            if (out != null && out.getBufferSize() != 0) {
               try {
                  // Any IOException from clearing is ignored, so the original throwable is still
                  // the one handled.
                  out.clearBuffer();
               } catch (IOException e) {
               }
            }

            if (jspPageContext != null) {
               jspPageContext.handlePageException(t);
            }
         }
      } finally {
         // Runs on every exit: normal end, skip-page return or exception. This ensures the page
         // context is always handed back to the factory.
         _jspxFactory.releasePageContext(jspPageContext);
      }

   }

   /**
    * Sets the JSTL bundle basename templates.default. setBundle has no body, so doStartTag's
    * result is ignored. The method returns true only when doEndTag asks to skip the page, and in
    * both paths the handler is reused first.
    */
   private boolean invokeSetBundle(PageContext jspPageContext) throws Throwable {
      jspPageContext.getOut();
      SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag)this.setBundleBasenamePool.get(SetBundleTag.class);
      _jspx_th_fmt_setBundle_0.setPageContext(jspPageContext);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("templates.default");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
         this.setBundleBasenamePool.reuse(_jspx_th_fmt_setBundle_0);
         return true;
      }

      this.setBundleBasenamePool.reuse(_jspx_th_fmt_setBundle_0);
      return false;
   }

   /**
    * Includes PageTab.jsp with the view tab as parent. It returns false on normal completion, and
    * also when doCatch returns after a throw. It returns true only when doEndTag gives SKIP_PAGE,
    * and the finally reuses the handler on each path.
    */
   private boolean invokeIncludePageTab(JspTag _jspx_th_wiki_tab_0, PageContext jspPageContext, int[] _jspx_push_body_count_wiki_tab_0) throws Throwable {
      jspPageContext.getOut();
      IncludeTag _jspx_th_wiki_include_0 = (IncludeTag)this.includePagePool.get(IncludeTag.class);
      _jspx_th_wiki_include_0.setPageContext(jspPageContext);
      _jspx_th_wiki_include_0.setParent((Tag)_jspx_th_wiki_tab_0);
      _jspx_th_wiki_include_0.setPage("PageTab.jsp");
      int[] _jspx_push_body_count_wiki_include_0 = new int[]{0};

      try {
         _jspx_th_wiki_include_0.doStartTag();
         if (_jspx_th_wiki_include_0.doEndTag() != Tag.SKIP_PAGE) {
            return false;
         }
      } catch (Throwable _jspx_exception) {
         while (_jspx_push_body_count_wiki_include_0[0]-- > 0) {
            jspPageContext.popBody();
         }
         _jspx_th_wiki_include_0.doCatch(_jspx_exception);
         return false;
      } finally {
         _jspx_th_wiki_include_0.doFinally();
         this.includePagePool.reuse(_jspx_th_wiki_include_0);
      }

      return true;
   }

   /**
    * Writes the message for key info.backtoparentpage. Its body holds a param whose value is the
    * parent link, and any body it pushes is counted on the caller's pageType_0 counter. It returns
    * true when a nested tag or its own doEndTag asks to skip the page.
    */
   private boolean invokeBacktoparentMessage(JspTag _jspx_th_wiki_pageType_0, PageContext jspPageContext, int[] _jspx_push_body_count_wiki_pageType_0) throws Throwable {
      // A local writer. Pushing and popping here move the page context's current writer, and the
      // pop at the end makes the caller's writer current again.
      JspWriter out = jspPageContext.getOut();
      MessageTag _jspx_th_fmt_message_0 = (MessageTag)this.messageKeyPool.get(MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(jspPageContext);
      _jspx_th_fmt_message_0.setParent((Tag)_jspx_th_wiki_pageType_0);
      _jspx_th_fmt_message_0.setKey("info.backtoparentpage");
      int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_eval_fmt_message_0 != Tag.SKIP_BODY) {
         if (_jspx_eval_fmt_message_0 != Tag.EVAL_BODY_INCLUDE) {
            out = jspPageContext.pushBody();
            ++_jspx_push_body_count_wiki_pageType_0[0];
            _jspx_th_fmt_message_0.setBodyContent((BodyContent)out);
            _jspx_th_fmt_message_0.doInitBody();
         }

         do {
            out.write("\n");
            out.write("\t      ");
            // The nested param and link tags are written into this message's body. When they
            // report a skip, the method returns at once.
            if (this.invokeParam(_jspx_th_fmt_message_0, jspPageContext, _jspx_push_body_count_wiki_pageType_0)) {
               return true;
            }

            out.write("\n");
            out.write("        ");
         } while(_jspx_th_fmt_message_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

         if (_jspx_eval_fmt_message_0 != Tag.EVAL_BODY_INCLUDE) {
            out = jspPageContext.popBody();
            --_jspx_push_body_count_wiki_pageType_0[0];
         }
      }

      // Unlike the helpers with a try block, this one must call reuse itself on both exits.
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
         this.messageKeyPool.reuse(_jspx_th_fmt_message_0);
         return true;
      }

      this.messageKeyPool.reuse(_jspx_th_fmt_message_0);
      return false;
   }

   /**
    * A fmt:param with no value attribute, so its value is taken from its body, which here is the
    * link to the parent page. Pushed bodies are counted on the counter passed in from the
    * pageType_0 tag.
    */
   private boolean invokeParam(JspTag _jspx_th_fmt_message_0, PageContext jspPageContext, int[] _jspx_push_body_count_wiki_pageType_0) throws Throwable {
      JspWriter out = jspPageContext.getOut();
      ParamTag _jspx_th_fmt_param_0 = (ParamTag)this.paramPool.get(ParamTag.class);
      _jspx_th_fmt_param_0.setPageContext(jspPageContext);
      _jspx_th_fmt_param_0.setParent((Tag)_jspx_th_fmt_message_0);
      int _jspx_eval_fmt_param_0 = _jspx_th_fmt_param_0.doStartTag();
      if (_jspx_eval_fmt_param_0 != Tag.SKIP_BODY) {
         if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
            out = jspPageContext.pushBody();
            ++_jspx_push_body_count_wiki_pageType_0[0];
            _jspx_th_fmt_param_0.setBodyContent((BodyContent)out);
            _jspx_th_fmt_param_0.doInitBody();
         }

         do {
            // Writes the link tag into this param's body. True means a tag asked to skip the page.
            if (this.invokeLinkToParent(_jspx_th_fmt_param_0, jspPageContext, _jspx_push_body_count_wiki_pageType_0)) {
               return true;
            }
         } while(_jspx_th_fmt_param_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

         if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
            out = jspPageContext.popBody();
            --_jspx_push_body_count_wiki_pageType_0[0];
         }
      }

      if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE) {
         this.paramPool.reuse(_jspx_th_fmt_param_0);
         return true;
      }

      this.paramPool.reuse(_jspx_th_fmt_param_0);
      return false;
   }

   /**
    * Link to the parent page, placed in the param's body. It has its own try block and its own
    * counter, and the parent page name tag's output becomes the link body. It returns true only on
    * a skip-page request, and it returns false after doCatch.
    */
   private boolean invokeLinkToParent(JspTag _jspx_th_fmt_param_0, PageContext jspPageContext, int[] _jspx_push_body_count_wiki_pageType_0) throws Throwable {
      jspPageContext.getOut();
      LinkToParentTag _jspx_th_wiki_linkToParent_0 = (LinkToParentTag)this.linkToParentPool.get(LinkToParentTag.class);
      _jspx_th_wiki_linkToParent_0.setPageContext(jspPageContext);
      _jspx_th_wiki_linkToParent_0.setParent((Tag)_jspx_th_fmt_param_0);
      int[] _jspx_push_body_count_wiki_linkToParent_0 = new int[]{0};

      try {
         int _jspx_eval_wiki_linkToParent_0 = _jspx_th_wiki_linkToParent_0.doStartTag();
         if (_jspx_eval_wiki_linkToParent_0 != Tag.SKIP_BODY) {
            do {
               // The body is the parent page's name. The link's own counter is passed down in case
               // that tag ever needs unwinding.
               if (this.invokeParentPageName(_jspx_th_wiki_linkToParent_0, jspPageContext, _jspx_push_body_count_wiki_linkToParent_0)) {
                  return true;
               }
            } while(_jspx_th_wiki_linkToParent_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
         }

         if (_jspx_th_wiki_linkToParent_0.doEndTag() == Tag.SKIP_PAGE) {
            // This return still runs the finally, which calls doFinally and reuses the handler.
            return true;
         }
      } catch (Throwable _jspx_exception) {
         while (_jspx_push_body_count_wiki_linkToParent_0[0]-- > 0) {
            jspPageContext.popBody();
         }
         _jspx_th_wiki_linkToParent_0.doCatch(_jspx_exception);
         return false;
      } finally {
         _jspx_th_wiki_linkToParent_0.doFinally();
         this.linkToParentPool.reuse(_jspx_th_wiki_linkToParent_0);
      }

      return false;
   }

   /**
    * A tag without a body that writes the parent page's name as the link text. It returns false on
    * normal completion or after doCatch, and true when doEndTag asks to skip the page.
    */
   private boolean invokeParentPageName(JspTag _jspx_th_wiki_linkToParent_0, PageContext jspPageContext, int[] _jspx_push_body_count_wiki_linkToParent_0) throws Throwable {
      jspPageContext.getOut();
      ParentPageNameTag _jspx_th_wiki_parentPageName_0 = (ParentPageNameTag)this.parentPageNameNobodyPool.get(ParentPageNameTag.class);
      _jspx_th_wiki_parentPageName_0.setPageContext(jspPageContext);
      _jspx_th_wiki_parentPageName_0.setParent((Tag)_jspx_th_wiki_linkToParent_0);
      int[] _jspx_push_body_count_wiki_parentPageName_0 = new int[]{0};

      try {
         _jspx_th_wiki_parentPageName_0.doStartTag();
         if (_jspx_th_wiki_parentPageName_0.doEndTag() != Tag.SKIP_PAGE) {
            return false;
         }
      } catch (Throwable _jspx_exception) {
         while (_jspx_push_body_count_wiki_parentPageName_0[0]-- > 0) {
            jspPageContext.popBody();
         }
         _jspx_th_wiki_parentPageName_0.doCatch(_jspx_exception);
         return false;
      } finally {
         _jspx_th_wiki_parentPageName_0.doFinally();
         this.parentPageNameNobodyPool.reuse(_jspx_th_wiki_parentPageName_0);
      }

      return true;
   }

   /**
    * Same pattern as invokeIncludePageTab, but it includes AttachmentTab.jsp, with the attachments
    * tab as parent.
    */
   private boolean invokeIncludeAttachmentTab(JspTag _jspx_th_wiki_tab_1, PageContext jspPageContext, int[] _jspx_push_body_count_wiki_tab_1) throws Throwable {
      jspPageContext.getOut();
      IncludeTag _jspx_th_wiki_include_1 = (IncludeTag)this.includePagePool.get(IncludeTag.class);
      _jspx_th_wiki_include_1.setPageContext(jspPageContext);
      _jspx_th_wiki_include_1.setParent((Tag)_jspx_th_wiki_tab_1);
      _jspx_th_wiki_include_1.setPage("AttachmentTab.jsp");
      int[] _jspx_push_body_count_wiki_include_1 = new int[]{0};

      try {
         _jspx_th_wiki_include_1.doStartTag();
         if (_jspx_th_wiki_include_1.doEndTag() != Tag.SKIP_PAGE) {
            return false;
         }
      } catch (Throwable _jspx_exception) {
         while (_jspx_push_body_count_wiki_include_1[0]-- > 0) {
            jspPageContext.popBody();
         }
         _jspx_th_wiki_include_1.doCatch(_jspx_exception);
         return false;
      } finally {
         _jspx_th_wiki_include_1.doFinally();
         this.includePagePool.reuse(_jspx_th_wiki_include_1);
      }

      return true;
   }
}
