/*
 * Binds the toolbar button item layout, whose LinearLayout root must contain one ImageView with id
 * iv_icon. Both inflate overloads lead into bind, which either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ItemToolbtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    private ItemToolbtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolbtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolbtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only supplies layout params here; attaching is done separately
        // afterwards, and attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_toolbtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolbtnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            // findChildViewById searches only below the root, so iv_icon cannot be the root
            // itself; the result type is inferred as ImageView, and a view of another class under
            // that id raises ClassCastException.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            return new ItemToolbtnBinding((LinearLayout) rootView, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
