/*
 * Holds identifiers and settings for one game room as five mutable fields with plain accessors.
 * The id here is a String, and gameType defaults to 0 when unset; nothing is validated or derived.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GameFaceInfoBean {
    private String id;
    private int gameType;
    private String rongRoomId;
    /**
     * roomPassword is stored and returned as the plain string that was set.
     */
    private String roomPassword;
    private String quickGameId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getRongRoomId() {
        return rongRoomId;
    }

    public void setRongRoomId(String rongRoomId) {
        this.rongRoomId = rongRoomId;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public String getQuickGameId() {
        return quickGameId;
    }

    public void setQuickGameId(String quickGameId) {
        this.quickGameId = quickGameId;
    }
}
