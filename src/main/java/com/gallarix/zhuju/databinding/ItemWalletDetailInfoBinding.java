/*
 * Binds the item_wallet_detail_info layout, a LinearLayout root with a label and a value text
 * view. inflate builds it and hands the root to bind. bind requires income_label and then
 * income_tv, and throws a NullPointerException carrying the resource name of the first missing id.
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

public final class ItemWalletDetailInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView incomeLabel;

    @NonNull
    public final TextView incomeTv;

    private ItemWalletDetailInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView incomeLabel, @NonNull TextView incomeTv) {
        this.rootView = rootView;
        this.incomeLabel = incomeLabel;
        this.incomeTv = incomeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the item root is returned; a non-null parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.item_wallet_detail_info, parent, false);
        // The manual addView means attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletDetailInfoBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // If both ids are missing, income_label is named, since the checks stop at the first null.
        missingId: {
            id = R.id.income_label;
            TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (incomeLabel == null) {
                break missingId;
            }

            id = R.id.income_tv;
            TextView incomeTv = ViewBindings.findChildViewById(rootView, id);
            if (incomeTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemWalletDetailInfoBinding((LinearLayout) rootView, incomeLabel, incomeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
