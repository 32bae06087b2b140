/*
 * Stand-in for RongCloud IMKit's PageEvent (not served): something a kit page's view model tells
 * its page.
 */
package io.rong.imkit.event.uievent;

public interface PageEvent {
}
