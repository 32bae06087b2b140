/*
 * Stand-in for RongCloud IMKit's RongRefreshHeader (not served): the "loading" line shown while
 * older messages load.
 */
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RongRefreshHeader extends TextView {
    public RongRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载中…");
        setPadding(0, 24, 0, 24);
    }
}
