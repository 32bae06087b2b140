/*
 * Wraps a list of GamePunishListBean entries. The list stays null until setList is called.
 */
package com.gallarix.zhujubase.network.entity.game;

import java.util.List;

public class GamePunishListBase {


    private List<GamePunishListBean> list;

    public List<GamePunishListBean> getList() {
        return list;
    }

    public void setList(List<GamePunishListBean> list) {
        this.list = list;
    }
}
