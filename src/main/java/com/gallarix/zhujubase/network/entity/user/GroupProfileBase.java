/*
 * Wraps the group profile list returned by AccountService.loadGroupProfileList; the list stays
 * null until it is set.
 */
package com.gallarix.zhujubase.network.entity.user;

import java.util.List;

/**
 * 我的群资料列表
 */
public class GroupProfileBase {
    private List<GroupProfileList> list;

    public List<GroupProfileList> getList() {
        return list;
    }

    public void setList(List<GroupProfileList> list) {
        this.list = list;
    }
}
