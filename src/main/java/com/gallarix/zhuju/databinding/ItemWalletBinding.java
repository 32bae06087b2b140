/*
 * Binds the item_wallet layout, a LinearLayout root with nine required children including two
 * nested LinearLayout containers, to public fields. inflate creates the tree and hands the root to
 * bind. bind looks up img_avatar through tv_title_time in order and throws a NullPointerException
 * naming the first id not found. Only bind calls the private constructor, so each field of a
 * returned binding is non-null.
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

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView imgAvatar;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final TextView tvCandy;

    @NonNull
    public final TextView tvContent;

    /**
     * Declared as TUITextView; bind's assignment throws ClassCastException if the tv_money view in
     * the layout is of another class.
     */
    @NonNull
    public final TUITextView tvMoney;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDesc;

    @NonNull
    public final TextView tvTitleTime;

    /**
     * Parameter order must track the call in bind; with five TextView parameters, a swapped pair
     * still compiles.
     */
    private ItemWalletBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgAvatar,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
            @NonNull TextView tvCandy, @NonNull TextView tvContent, @NonNull TUITextView tvMoney,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
            @NonNull TextView tvTitleTime) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.llContent = llContent;
        this.llHeader = llHeader;
        this.tvCandy = tvCandy;
        this.tvContent = tvContent;
        this.tvMoney = tvMoney;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
        this.tvTitleTime = tvTitleTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the item root; a given parent only lends its layout
        // params.
        View root = inflater.inflate(R.layout.item_wallet, parent, false);
        // Attachment is manual, so a true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Each lookup sets id first. For example, with ll_header and tv_money missing, the error
        // names ll_header, because bind stops at the first failure.
        missingId: {
            id = R.id.img_avatar;
            RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.tv_candy;
            TextView tvCandy = ViewBindings.findChildViewById(rootView, id);
            if (tvCandy == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TUITextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_time;
            TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the item_wallet root is not a
            // LinearLayout.
            return new ItemWalletBinding((LinearLayout) rootView, imgAvatar, llContent, llHeader,
                    tvCandy, tvContent, tvMoney, tvTitle, tvTitleDesc, tvTitleTime);
        }
        // Turns the failed int id into its resource name, so the exception text names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
