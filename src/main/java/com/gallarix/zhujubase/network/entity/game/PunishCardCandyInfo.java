/*
 * Holds a single candy coin value, stored as a String rather than as a number.
 */
package com.gallarix.zhujubase.network.entity.game;

public class PunishCardCandyInfo {
    private String candyCoin;

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }
}
