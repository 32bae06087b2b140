/*
 * Stand-in for RongCloud IMKit's ScrollMentionEvent (not served): a page event of the conversation page.
 */
package io.rong.imkit.event.uievent;

public class ScrollMentionEvent implements PageEvent {
}
