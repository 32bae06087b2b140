/*
 * Pairs a start time, kept as an unparsed String, with an int duration; neither is validated, and
 * unset values read as null and 0.
 */
package com.gallarix.zhujubase.network.entity.store;

public class RoomReserveInfo {
    private String startTime;
    private int duration;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
