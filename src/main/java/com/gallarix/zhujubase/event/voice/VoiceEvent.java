/*
 * Immutable value posted on the bus; its public final fields are read directly, with no getters.
 */
package com.gallarix.zhujubase.event.voice;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * Voice playback state: 0 started, 1 stopped, 2 a countdown tick with the seconds left.
 */
public class VoiceEvent extends BaseBusEvent {
    public final int state;
    public final String playId;
    public final int totalTime;
    public final int leftTime;

    /**
     * Sets leftTime to totalTime, so VoiceEvent(0, id, 30) carries leftTime 30.
     */
    public VoiceEvent(int state, String playId, int totalTime) {
        this(state, playId, totalTime, totalTime);
    }

    public VoiceEvent(int state, String playId, int totalTime, int leftTime) {
        this.state = state;
        this.playId = playId;
        this.totalTime = totalTime;
        this.leftTime = leftTime;
    }
}
