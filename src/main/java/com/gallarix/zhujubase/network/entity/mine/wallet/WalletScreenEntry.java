/*
 * Holds a filterName and a check flag; with no declared constructor, a new entry starts with a
 * null name and check set to false.
 */
package com.gallarix.zhujubase.network.entity.mine.wallet;

public class WalletScreenEntry {
    private String filterName;
    private boolean check;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
