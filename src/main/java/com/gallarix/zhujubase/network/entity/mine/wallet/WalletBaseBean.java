/*
 * Holds two independent lists of WalletBean, list and transactionsList; each getter returns the
 * stored list itself, and each stays null until its setter runs.
 */
package com.gallarix.zhujubase.network.entity.mine.wallet;

import java.util.List;

public class WalletBaseBean {
    private List<WalletBean> list;
    private List<WalletBean> transactionsList;

    public List<WalletBean> getList() {
        return list;
    }

    public void setList(List<WalletBean> list) {
        this.list = list;
    }

    public List<WalletBean> getTransactionsList() {
        return transactionsList;
    }

    public void setTransactionsList(List<WalletBean> transactionsList) {
        this.transactionsList = transactionsList;
    }
}
