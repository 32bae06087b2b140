/*
 * Stand-in for RongCloud IMKit's SmoothScrollEvent (not served): the conversation page scrolls to a position.
 */
package io.rong.imkit.event.uievent;

public class SmoothScrollEvent implements PageEvent {
    private final int position;

    public SmoothScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
