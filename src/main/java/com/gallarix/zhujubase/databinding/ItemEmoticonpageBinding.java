/*
 * Binds a page of the emoticon layout: a RelativeLayout root with a single GridView, gv_emotion.
 * Callers either inflate the layout or bind an existing view. bind either returns a binding whose
 * gvEmotion is set or throws a NullPointerException with the resource name of gv_emotion.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.zhujubase.R;

public final class ItemEmoticonpageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridView gvEmotion;

    private ItemEmoticonpageBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvEmotion) {
        this.rootView = rootView;
        this.gvEmotion = gvEmotion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmoticonpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmoticonpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, lends its layout params to the inflated root; actual attachment
        // happens only on request in the next step.
        View root = inflater.inflate(R.layout.item_emoticonpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmoticonpageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gv_emotion;
            // The lookup covers the root's children and their descendants, not the root, so a
            // GridView used as the root would not be found.
            GridView gvEmotion = ViewBindings.findChildViewById(rootView, id);
            if (gvEmotion == null) {
                break missingId;
            }

            return new ItemEmoticonpageBinding((RelativeLayout) rootView, gvEmotion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
