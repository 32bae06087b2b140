/*
 * Holds a single check flag, which stays false until setCheck is called with true.
 */
package com.gallarix.zhujubase.network.entity.message;

public class GroupUserControllerBean {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
