/*
 * Holds an int id, a typeName and a check flag, with three constructors that fill different
 * subsets of these fields.
 */
package com.gallarix.zhujubase.network.entity.store;

public class PartnerTypeInfo {
    private int id;
    private String typeName;
    private boolean check;

    public PartnerTypeInfo() {
    }

    /**
     * Leaves id at 0, the same as the no-argument form.
     */
    public PartnerTypeInfo(String typeName, boolean check) {
        this.typeName = typeName;
        this.check = check;
    }

    /**
     * Takes check first and typeName last, the reverse of the two-argument form.
     */
    public PartnerTypeInfo(boolean check, int id, String typeName) {
        this.check = check;
        this.id = id;
        this.typeName = typeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
