/*
 * Holds a list of GameListBannerBean and a list of GameListBean, both null until set. The getters
 * return the stored lists themselves, not copies.
 */
package com.gallarix.zhujubase.network.entity.game;

import java.util.List;

public class GameBaseBean {
    private List<GameListBannerBean> banners;
    private List<GameListBean> list;

    public List<GameListBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<GameListBannerBean> banners) {
        this.banners = banners;
    }

    public List<GameListBean> getList() {
        return list;
    }

    public void setList(List<GameListBean> list) {
        this.list = list;
    }
}
