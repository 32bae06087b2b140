package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * Asks the video pager to stop its video (type 2) or to play the last one again (any other type).
 */
public class IndexVideoEvent extends BaseBusEvent {
    private final int type;

    public IndexVideoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
