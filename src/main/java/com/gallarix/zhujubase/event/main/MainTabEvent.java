/*
 * Event holding a string key and an int matchType. Both constructors require the key. The
 * one-argument form leaves matchType at 0.
 */
package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

public class MainTabEvent extends BaseBusEvent {
    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    private String event;
    private int matchType;

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /**
     * matchType stays 0 here, the same value an explicit 0 would give.
     */
    public MainTabEvent(String event) {
        this.event = event;
    }

    public MainTabEvent(String event,int matchType) {
        this.event = event;
        this.matchType = matchType;
    }
}
