/*
 * Stand-in for RongCloud IMKit's ScrollEvent (not served): the conversation page scrolls to a position.
 */
package io.rong.imkit.event.uievent;

public class ScrollEvent implements PageEvent {
    private final int position;

    public ScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
