/*
 * Holds one balance entry's createTime, amount and typeInfo, all as Strings behind plain
 * accessors.
 */
package com.gallarix.zhujubase.network.entity.store;

public class BalanceDetailInfo {
    private String createTime;
    /**
     * Kept as text, so totals across entries need each amount parsed first.
     */
    private String amount;
    private String typeInfo;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }
}
