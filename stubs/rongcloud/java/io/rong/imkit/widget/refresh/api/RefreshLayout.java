/*
 * Stand-in for RongCloud IMKit's RefreshLayout (not served): the refresh layout as its listeners
 * see it.
 */
package io.rong.imkit.widget.refresh.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
