/*
 * Holds a check flag, a content string and an int position, all set together by the only
 * constructor.
 */
package com.gallarix.zhujubase.network.entity.store;

public class CashBackInfo {
    private boolean check;
    private String content;
    /**
     * Stored exactly as passed; nothing here checks it against any list size, so a stale or
     * negative position is kept unchanged.
     */
    private int position;

    public CashBackInfo(boolean check, String content, int position) {
        this.check = check;
        this.content = content;
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
