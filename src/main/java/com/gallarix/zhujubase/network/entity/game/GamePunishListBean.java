/*
 * Data holder for one punish card entry: its candy coin amount as a String, a picture URL, a card
 * id and a check flag.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GamePunishListBean {

    private String candyCoin;
    private String picUrl;
    private String punishCardId;
    /**
     * check starts as false and changes only through setCheck. The other fields are strings that
     * stay null until they are set.
     */
    private boolean check;

    public String getCandyCoin() {
        return candyCoin;
    }

    public void setCandyCoin(String candyCoin) {
        this.candyCoin = candyCoin;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPunishCardId() {
        return punishCardId;
    }

    public void setPunishCardId(String punishCardId) {
        this.punishCardId = punishCardId;
    }

}
