/*
 * Stand-in for RongCloud IMKit's ShowWarningDialogEvent (not served): a page event of the conversation page with a text.
 */
package io.rong.imkit.event.uievent;

public class ShowWarningDialogEvent implements PageEvent {
    private final String message;

    public ShowWarningDialogEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
