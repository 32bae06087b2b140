package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * The home tab switched to the page at this position (0 activities, 1 moments).
 */
public class IndexMainSwitchEvent extends BaseBusEvent {
    private final int position;

    public IndexMainSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
