/*
 * Carries a single boolean flag about a newcomer window, which stays false until it is set.
 */
package com.gallarix.zhujubase.network.entity.home;

public class CouponTipInfo {
    private boolean popNewcomerWindow;

    public boolean isPopNewcomerWindow() {
        return popNewcomerWindow;
    }

    public void setPopNewcomerWindow(boolean popNewcomerWindow) {
        this.popNewcomerWindow = popNewcomerWindow;
    }
}
