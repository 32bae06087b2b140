/*
 * Binds the item_order_detail_item layout, a LinearLayout root holding two text views. inflate
 * produces the views and passes the root to bind. bind requires tv_create_time and then
 * tv_item_title, and throws a NullPointerException naming the first one it cannot find.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhuju.R;

public final class ItemOrderDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvItemTitle;

    private ItemOrderDetailItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCreateTime, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.tvCreateTime = tvCreateTime;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the item root, not the parent, is returned. addView below
        // attaches it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_order_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailItemBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Break target: when both ids are missing, only tv_create_time is reported, since id still
        // holds it.
        missingId: {
            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemOrderDetailItemBinding((LinearLayout) rootView, tvCreateTime,
                    tvItemTitle);
        }
        // The resource name of the failed id goes into the message in place of its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
