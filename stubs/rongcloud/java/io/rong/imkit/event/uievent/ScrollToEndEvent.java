/*
 * Stand-in for RongCloud IMKit's ScrollToEndEvent (not served): a page event of the conversation page.
 */
package io.rong.imkit.event.uievent;

public class ScrollToEndEvent implements PageEvent {
}
