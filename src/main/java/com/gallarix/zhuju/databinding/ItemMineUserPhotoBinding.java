/*
 * Wraps the item_mine_user_photo layout, a FrameLayout root with a delete icon and a photo view,
 * in a binding object. The inflate overloads create the views and pass the root to bind. bind
 * requires both child ids, checking img_del before img_photo, and throws a NullPointerException
 * naming the first one absent.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundFImageView;
import com.gallarix.zhuju.R;

public final class ItemMineUserPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgDel;

    @NonNull
    public final RoundFImageView imgPhoto;

    private ItemMineUserPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDel,
            @NonNull RoundFImageView imgPhoto) {
        this.rootView = rootView;
        this.imgDel = imgDel;
        this.imgPhoto = imgPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root. When
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mine_user_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineUserPhotoBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // If both children are missing, the message names img_del, because id still holds the
        // first lookup that failed.
        missingId: {
            id = R.id.img_del;
            ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
            if (imgDel == null) {
                break missingId;
            }

            id = R.id.img_photo;
            RoundFImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
            return new ItemMineUserPhotoBinding((FrameLayout) rootView, imgDel, imgPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
