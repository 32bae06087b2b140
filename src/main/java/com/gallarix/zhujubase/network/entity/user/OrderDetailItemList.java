/*
 * Pairs an info String with a label. The only constructor takes info first and label second, so
 * arguments passed in the wrong order are stored in the wrong fields.
 */
package com.gallarix.zhujubase.network.entity.user;

public class OrderDetailItemList {
    private String info;
    private String label;

    public OrderDetailItemList(String info, String label) {
        this.info = info;
        this.label = label;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
