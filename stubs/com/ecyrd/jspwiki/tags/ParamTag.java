/*
 * Stand-in of the wiki engine's tag ParamTag for the fkinfo template pages: hands a name and value to the LinkTag around it.
 */
package com.ecyrd.jspwiki.tags;

public class ParamTag extends WikiTagBase {
    private String name;
    private String value;

    public void setName(String name) { this.name = name; }
    public void setValue(String value) { this.value = value; }

    protected int doWikiStartTag() {
        ((LinkTag) findAncestorWithClass(this, LinkTag.class)).addParam(name, value);
        return SKIP_BODY;
    }
}
