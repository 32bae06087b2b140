/*
 * Plain holder for two separate FriendUserBean lists, friends and list; each setter stores the
 * given reference as is, so each getter returns null until its setter runs.
 */
package com.gallarix.zhujubase.network.entity.mine;

import java.util.List;

public class FriendBaseBean {

    private List<FriendUserBean> friends;
    private List<FriendUserBean> list;


    public List<FriendUserBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendUserBean> friends) {
        this.friends = friends;
    }

    public List<FriendUserBean> getList() {
        return list;
    }

    public void setList(List<FriendUserBean> list) {
        this.list = list;
    }
}
