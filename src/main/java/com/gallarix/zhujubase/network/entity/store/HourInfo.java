/*
 * Holds one hour choice as display text, a full time string and a check flag, all given to the
 * only constructor and changeable later through setters.
 */
package com.gallarix.zhujubase.network.entity.store;

public class HourInfo {
    private String hourText;
    private String fullTime;
    private boolean check;
    public HourInfo(String hourText,String fullTime,boolean check){
        this.hourText=hourText;
        this.check=check;
        this.fullTime=fullTime;
    }

    public String getHourText() {
        return hourText;
    }

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    public void setHourText(String hourText) {
        this.hourText = hourText;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        // Returns hourText alone, or hourText followed by a space and a fixed marker when check is
        // true; a null hourText prints as the text null.
        return hourText +(check?" 选中":"");
    }
}
