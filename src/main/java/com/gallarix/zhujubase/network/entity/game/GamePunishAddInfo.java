/*
 * Data holder for a candy coin count, stored as a String, and a pay flag that stays false until
 * setPay is called.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GamePunishAddInfo {

    private String candyCoinCount;
    private boolean pay;

    public String getCandyCoinCount() {
        return candyCoinCount;
    }

    public void setCandyCoinCount(String candyCoinCount) {
        this.candyCoinCount = candyCoinCount;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
