/*
 * Stand-in for RongCloud IMKit's IViewProviderListener (not served): a click on a part of an item.
 */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
