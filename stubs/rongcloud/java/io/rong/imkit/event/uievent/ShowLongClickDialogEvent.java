/*
 * Stand-in for RongCloud IMKit's ShowLongClickDialogEvent (not served): a page event of the conversation page.
 */
package io.rong.imkit.event.uievent;

public class ShowLongClickDialogEvent implements PageEvent {
}
