/*
 * Stand-in for RongCloud IMKit's BaseAdapter (not served): only its item click listener.
 */
package io.rong.imkit.widget.adapter;

import android.view.View;

public class BaseAdapter {
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }
}
