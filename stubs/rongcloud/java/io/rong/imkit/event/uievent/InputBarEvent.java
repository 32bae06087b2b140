/*
 * Stand-in for RongCloud IMKit's InputBarEvent (not served): the page's input bar is to show a text
 * again (a recalled message re-edited).
 */
package io.rong.imkit.event.uievent;

public class InputBarEvent implements PageEvent {
    public enum Type {
        ReEdit
    }

    public Type mType;
    public String mExtra;

    public InputBarEvent(Type type, String extra) {
        mType = type;
        mExtra = extra;
    }
}
