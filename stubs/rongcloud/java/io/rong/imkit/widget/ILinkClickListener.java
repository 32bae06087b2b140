/*
 * Stand-in for RongCloud IMKit's ILinkClickListener (not served).
 */
package io.rong.imkit.widget;

public interface ILinkClickListener {
    boolean onLinkClick(String link);
}
