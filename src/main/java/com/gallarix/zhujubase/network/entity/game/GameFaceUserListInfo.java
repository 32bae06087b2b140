/*
 * Pairs a player list with a separate total count; totalPlayers is stored independently and not
 * kept in step with the size of players, which stays null until set.
 */
package com.gallarix.zhujubase.network.entity.game;

import java.util.List;

public class GameFaceUserListInfo {
    private List<GameUserListBean> players;
    private int totalPlayers;

    public List<GameUserListBean> getPlayers() {
        return players;
    }

    public void setPlayers(List<GameUserListBean> players) {
        this.players = players;
    }

    public int getTotalPlayers() {
        return totalPlayers;
    }

    public void setTotalPlayers(int totalPlayers) {
        this.totalPlayers = totalPlayers;
    }
}
