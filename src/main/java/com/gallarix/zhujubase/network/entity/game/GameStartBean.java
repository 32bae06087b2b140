/*
 * Holds a single boolean flag, which defaults to false until set.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GameStartBean {

    private boolean havePopup;

    public boolean isHavePopup() {
        return havePopup;
    }

    public void setHavePopup(boolean havePopup) {
        this.havePopup = havePopup;
    }
}
