package com.gallarix.zhujubase.event.main;

import com.gallarix.zhujubase.event.BaseBusEvent;

/**
 * The main screen switched to the tab at this position of its bottom bar.
 */
public class MainSwitchEvent extends BaseBusEvent {
    private final int index;

    public MainSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
