/*
 * Holds a tab's int type, its title and a check flag, all set by the single constructor.
 */
package com.gallarix.zhujubase.network.entity.mine.set;

public class TabSelectInfo {
    private int type;
    private String title;
    private boolean check;

    public TabSelectInfo(int type, String title, boolean check) {
        this.type = type;
        this.title = title;
        this.check = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Returns the same field as isCheck; the two names read identical state, so either can be
     * used.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
