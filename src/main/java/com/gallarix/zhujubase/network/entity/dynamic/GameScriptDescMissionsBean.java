/*
 * Describes one mission of a script with an int id and two strings, each exposed through a plain
 * getter and setter.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

public class GameScriptDescMissionsBean {

    /**
     * Reads 0 until set, because it is a primitive int.
     */
    private int missionId;
    private String missionLevel;
    /**
     * Kept as a raw string; this class does not check the URL's form.
     */
    private String videoUrl;

    public int getMissionId() {
        return missionId;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public String getMissionLevel() {
        return missionLevel;
    }

    public void setMissionLevel(String missionLevel) {
        this.missionLevel = missionLevel;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
