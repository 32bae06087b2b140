/*
 * Binds a menu entry layout: a LinearLayout root containing one TUITextView under tv_content. Both
 * inflate overloads reduce to bind. bind returns the binding when tv_content is found and
 * otherwise throws a NullPointerException naming that id.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemMenuSelectBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TUITextView tvContent;

    private ItemMenuSelectBaseBinding(@NonNull LinearLayout rootView,
            @NonNull TUITextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuSelectBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuSelectBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout root and not the parent; with
        // attachToParent true, the caller must supply a parent.
        View root = inflater.inflate(R.layout.item_menu_select_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuSelectBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            // The lookup result is typed by this variable, so a view of another class under
            // tv_content fails with ClassCastException instead of returning null.
            TUITextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemMenuSelectBaseBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
