/*
 * Holds one item of text or media content as five mutable fields with plain accessors. contentType
 * is an int stored without range checks. Nothing here uses that type to choose between txtContent
 * and the cover or attarUrl fields, and unset strings read null.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GamePunishPriceBean {
    private String dsc;
    private String txtContent;
    private String contentCover;
    private int contentType;
    private String attarUrl;

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getTxtContent() {
        return txtContent;
    }

    public void setTxtContent(String txtContent) {
        this.txtContent = txtContent;
    }

    public String getContentCover() {
        return contentCover;
    }

    public void setContentCover(String contentCover) {
        this.contentCover = contentCover;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getAttarUrl() {
        return attarUrl;
    }

    public void setAttarUrl(String attarUrl) {
        this.attarUrl = attarUrl;
    }
}
