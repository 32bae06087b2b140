/*
 * Pairs a list of RechargeBean entries with a balance held as a double; the list is kept by
 * reference and is null until set, and balance defaults to 0.0.
 */
package com.gallarix.zhujubase.network.entity.goods;

import java.util.List;

public class RechargeBaseBean {
    private List<RechargeBean> list;
    private double balance;

    public List<RechargeBean> getList() {
        return list;
    }

    public void setList(List<RechargeBean> list) {
        this.list = list;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
