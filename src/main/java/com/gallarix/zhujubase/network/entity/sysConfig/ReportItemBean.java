/*
 * Pairs a content String with a select flag, both set by the only constructor; setSelect then
 * changes the flag in place on that same object.
 */
package com.gallarix.zhujubase.network.entity.sysConfig;

public class ReportItemBean {
    private String content;
    private boolean select;

    public ReportItemBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
