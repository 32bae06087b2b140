/*
 * Stand-in for RongCloud IMKit's RefreshState (not served).
 */
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None, RefreshFinish, LoadFinish
}
