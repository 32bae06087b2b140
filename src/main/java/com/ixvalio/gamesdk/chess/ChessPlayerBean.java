/*
 * Holds one player's seat as parsed from the board-data message: id, nickname, avatar and
 * remaining time.
 */
package com.ixvalio.gamesdk.chess;

public class ChessPlayerBean {
    public String uid;
    public String uname;//昵称
    /**
     * Boxed so it stays null when the player object is absent; ChessPlay checks for null before
     * comparing it with 0.
     */
    public Integer timeLimit;
    public String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
