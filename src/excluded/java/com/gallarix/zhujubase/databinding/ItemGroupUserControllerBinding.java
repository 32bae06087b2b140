/*
 * Wraps a row layout that holds a check image, a rounded header image and a name label, and
 * exposes the three children as fields next to the LinearLayout root. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind resolves each child by id in a fixed order and either
 * returns a fully populated binding or throws, so an instance never holds a null view.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public final class ItemGroupUserControllerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TUIImageView imgCheck;

    @NonNull
    public final RoundImageView imgHeader;

    @NonNull
    public final TextView tvName;

    private ItemGroupUserControllerBinding(@NonNull LinearLayout rootView,
            @NonNull TUIImageView imgCheck, @NonNull RoundImageView imgHeader,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgHeader = imgHeader;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupUserControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupUserControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the root still takes its layout params
        // from the parent and is added by hand below; with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_group_user_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupUserControllerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any missing child jump straight to the throw while id still holds
        // the id that failed; for example, a layout lacking img_header stops at the second check
        // and reports that name, and tv_name is never looked up.
        missingId: {
            id = R.id.img_check;
            TUIImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.img_header;
            RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the given root is not a
            // LinearLayout.
            return new ItemGroupUserControllerBinding((LinearLayout) rootView, imgCheck, imgHeader,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
