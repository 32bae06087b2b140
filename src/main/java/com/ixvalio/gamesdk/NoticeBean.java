/*
 * Holds one notice entry with its type, uid, text and num, and is delivered through
 * ControlCallback.onNoticeMessage. type and num are boxed, so they stay null until set.
 */
package com.ixvalio.gamesdk;

public class NoticeBean {

    /**
     * type : 0
     * text : 进入房间
     */

    public Integer type;
    public String uid;
    public String text;
    public Integer num;

    public Integer getNum() {
        return num;
    }

    public String getText() {
        return text;
    }

    public Integer getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
