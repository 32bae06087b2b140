/*
 * Holds two independent lists of OrderListBean, list and orderList; nothing here keeps them in
 * step, each getter returns the stored list itself, and each stays null until its setter runs.
 */
package com.gallarix.zhujubase.network.entity.mine.wallet;

import java.util.List;

public class OrderBaseBean {
    private List<OrderListBean> list;
    private List<OrderListBean> orderList;

    public List<OrderListBean> getList() {
        return list;
    }

    public void setList(List<OrderListBean> list) {
        this.list = list;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }
}
