/*
 * Holds the details of one script (剧本详情). It repeats the basic fields of GameScriptBean and adds a
 * list of missions. Unlike GameScriptBean, it has no parcel support and no using or checked flags,
 * and each getter and setter simply reads or replaces its field.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.util.List;

/**
 * 剧本详情
 */
public class GameScriptDescBean {

    private String cover;
    private String dsc;
    /**
     * This is a primitive int, so it reads 0 until it is set.
     */
    private int gameId;
    /**
     * Both suggestion fields are free text and are not parsed as numbers here.
     */
    private String suggestDuration;
    private String suggestPeopleNum;
    private String title;
    /**
     * Stored as the list reference passed to the setter, and null until set.
     */
    private List<GameScriptDescMissionsBean> missions;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public List<GameScriptDescMissionsBean> getMissions() {
        return missions;
    }

    public void setMissions(List<GameScriptDescMissionsBean> missions) {
        this.missions = missions;
    }

    public String getSuggestDuration() {
        return suggestDuration;
    }

    public void setSuggestDuration(String suggestDuration) {
        this.suggestDuration = suggestDuration;
    }

    public String getSuggestPeopleNum() {
        return suggestPeopleNum;
    }

    public void setSuggestPeopleNum(String suggestPeopleNum) {
        this.suggestPeopleNum = suggestPeopleNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
