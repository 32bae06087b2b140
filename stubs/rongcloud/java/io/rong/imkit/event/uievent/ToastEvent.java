/*
 * Stand-in for RongCloud IMKit's ToastEvent (not served): a page event of the conversation page with a text.
 */
package io.rong.imkit.event.uievent;

public class ToastEvent implements PageEvent {
    private final String message;

    public ToastEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
