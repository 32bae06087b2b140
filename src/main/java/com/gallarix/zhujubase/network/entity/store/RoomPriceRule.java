/*
 * Holds one price rule as plain fields with a getter and setter each. Nothing is checked or
 * derived, so a rule that was never set reads as id 0, a null name, price 0.0, duration 0 and
 * check false.
 */
package com.gallarix.zhujubase.network.entity.store;

public class RoomPriceRule {
    private int templateContentId;
    private String ruleName;
    private double price;
    private int duration;
    /**
     * This is the rule's only flag, read through isCheck and written through setCheck; setting it
     * on one rule leaves every other rule untouched.
     */
    private boolean check;

    public int getTemplateContentId() {
        return templateContentId;
    }

    public void setTemplateContentId(int templateContentId) {
        this.templateContentId = templateContentId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
