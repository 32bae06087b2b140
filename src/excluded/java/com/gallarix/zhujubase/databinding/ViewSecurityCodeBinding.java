/*
 * Binds a code-entry layout made of one EditText and six TextViews inside a RelativeLayout root.
 * inflate loads the view_security_code layout and optionally adds it to a parent. bind then
 * resolves the seven children in the order et, then item_code_iv1 through item_code_iv6. The
 * binding holds no state beyond these final references, so each instance points only at the views
 * of the single layout it was bound to.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ViewSecurityCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final TextView itemCodeIv1;

    @NonNull
    public final TextView itemCodeIv2;

    @NonNull
    public final TextView itemCodeIv3;

    @NonNull
    public final TextView itemCodeIv4;

    @NonNull
    public final TextView itemCodeIv5;

    @NonNull
    public final TextView itemCodeIv6;

    private ViewSecurityCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
            @NonNull TextView itemCodeIv1, @NonNull TextView itemCodeIv2,
            @NonNull TextView itemCodeIv3, @NonNull TextView itemCodeIv4,
            @NonNull TextView itemCodeIv5, @NonNull TextView itemCodeIv6) {
        this.rootView = rootView;
        this.et = et;
        this.itemCodeIv1 = itemCodeIv1;
        this.itemCodeIv2 = itemCodeIv2;
        this.itemCodeIv3 = itemCodeIv3;
        this.itemCodeIv4 = itemCodeIv4;
        this.itemCodeIv5 = itemCodeIv5;
        this.itemCodeIv6 = itemCodeIv6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return the parent rather than the layout root, and
        // bind would then search the parent as if it were the code layout; inflating detached and
        // then calling addView keeps bind working on the real root.
        View root = inflater.inflate(R.layout.view_security_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSecurityCodeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first missing view, so the error names
        // only the earliest gap: with item_code_iv3 and item_code_iv5 both absent, the exception
        // reports item_code_iv3.
        missingId: {
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.item_code_iv1;
            TextView itemCodeIv1 = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeIv1 == null) {
                break missingId;
            }

            id = R.id.item_code_iv2;
            TextView itemCodeIv2 = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeIv2 == null) {
                break missingId;
            }

            id = R.id.item_code_iv3;
            TextView itemCodeIv3 = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeIv3 == null) {
                break missingId;
            }

            id = R.id.item_code_iv4;
            TextView itemCodeIv4 = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeIv4 == null) {
                break missingId;
            }

            id = R.id.item_code_iv5;
            TextView itemCodeIv5 = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeIv5 == null) {
                break missingId;
            }

            id = R.id.item_code_iv6;
            TextView itemCodeIv6 = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeIv6 == null) {
                break missingId;
            }

            // The seven children are passed in field order; a root that is not a RelativeLayout
            // fails the cast with ClassCastException before the binding is built.
            return new ViewSecurityCodeBinding((RelativeLayout) rootView, et, itemCodeIv1,
                    itemCodeIv2, itemCodeIv3, itemCodeIv4, itemCodeIv5, itemCodeIv6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
