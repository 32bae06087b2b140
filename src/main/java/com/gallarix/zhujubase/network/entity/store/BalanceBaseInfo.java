/*
 * Wraps one list of BalanceDetailInfo; the getter returns the stored list itself, which is null
 * until set.
 */
package com.gallarix.zhujubase.network.entity.store;

import java.util.List;

public class BalanceBaseInfo {
    private List<BalanceDetailInfo> list;

    public List<BalanceDetailInfo> getList() {
        return list;
    }

    public void setList(List<BalanceDetailInfo> list) {
        this.list = list;
    }
}
