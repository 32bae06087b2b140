/*
 * Wraps a list of GameListBean items. The list is null until setItems is called.
 */
package com.gallarix.zhujubase.network.entity.game;

import java.util.List;

public class PartnerBaseBean {


    private List<GameListBean> items;

    public List<GameListBean> getItems() {
        return items;
    }

    public void setItems(List<GameListBean> items) {
        this.items = items;
    }

}
