/*
 * Pairs a rule name with a price kept as a String, so any number parsing or formatting happens
 * outside this class.
 */
package com.gallarix.zhujubase.network.entity.store;

public class StoreProductInfo {
    private String ruleName;
    private String price;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
