/*
 * Stand-in for RongCloud IMKit's PageDestroyEvent (not served): a page event of the conversation page.
 */
package io.rong.imkit.event.uievent;

public class PageDestroyEvent implements PageEvent {
}
