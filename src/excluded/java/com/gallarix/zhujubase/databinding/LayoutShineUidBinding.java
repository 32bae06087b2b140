/*
 * Binds the layout_shine_uid layout: a LinearLayout root holding an ImageView under
 * iv_nice_account_label and a TextView under personal_info_uid. Instances come from inflate or
 * bind. bind looks up ivNiceAccountLabel first and personalInfoUid second. The first view that is
 * absent ends the lookup with a NullPointerException carrying its resource name, so a returned
 * binding always has both fields set.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class LayoutShineUidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNiceAccountLabel;

    @NonNull
    public final TextView personalInfoUid;

    private LayoutShineUidBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNiceAccountLabel, @NonNull TextView personalInfoUid) {
        this.rootView = rootView;
        this.ivNiceAccountLabel = ivNiceAccountLabel;
        this.personalInfoUid = personalInfoUid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShineUidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShineUidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return the parent instead of the layout root, so
        // the root is attached separately and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.layout_shine_uid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShineUidBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_nice_account_label;
            ImageView ivNiceAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivNiceAccountLabel == null) {
                break missingId;
            }

            id = R.id.personal_info_uid;
            TextView personalInfoUid = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoUid == null) {
                break missingId;
            }

            return new LayoutShineUidBinding((LinearLayout) rootView, ivNiceAccountLabel,
                    personalInfoUid);
        }
        // Reached only through a break; getResourceName turns the failing id back into its
        // package:type/name form for the message, and throws Resources.NotFoundException if the id
        // is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
