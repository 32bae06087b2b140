/*
 * Holds a single pay flag, which is false until setPay is called.
 */
package com.gallarix.zhujubase.network.entity.gift;

public class PayStatusBean {

    private boolean pay;

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
