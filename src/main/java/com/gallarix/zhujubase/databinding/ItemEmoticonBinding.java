/*
 * Binds an emoticon cell whose LinearLayout root wraps a RoundImageView and a nested LinearLayout
 * found under id ly_root. Both inflate overloads end in bind, which resolves iv_emoticon and then
 * ly_root. If a view is missing, bind throws a NullPointerException naming the first missing view
 * in that order.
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

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;

public final class ItemEmoticonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivEmoticon;

    /**
     * Separate from rootView: findChildViewById never matches the root itself, so ly_root has to
     * be a descendant for bind to succeed.
     */
    @NonNull
    public final LinearLayout lyRoot;

    private ItemEmoticonBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivEmoticon, @NonNull LinearLayout lyRoot) {
        this.rootView = rootView;
        this.ivEmoticon = ivEmoticon;
        this.lyRoot = lyRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the layout root; with attachToParent true, a
        // non-null parent is required for addView.
        View root = inflater.inflate(R.layout.item_emoticon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmoticonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_emoticon;
            RoundImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoticon == null) {
                break missingId;
            }

            id = R.id.ly_root;
            LinearLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
            if (lyRoot == null) {
                break missingId;
            }

            // A ClassCastException here means the view handed to bind is not a LinearLayout.
            return new ItemEmoticonBinding((LinearLayout) rootView, ivEmoticon, lyRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
