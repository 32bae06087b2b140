/*
 * Stand-in for MZBannerView's page holder (the library is not served by any registry here).
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and fills it with that page's data. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
