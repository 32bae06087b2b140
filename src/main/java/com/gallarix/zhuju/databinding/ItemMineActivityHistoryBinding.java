/*
 * Binds the item_mine_activity_history layout to typed fields, so callers reach its thirteen named
 * views without searching the tree themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and then calls
 * the private constructor. If the layout lacks any of the twelve child ids, bind throws a
 * NullPointerException naming that id, so a returned binding has every field set. Instances hold
 * nothing beyond these final references.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;

public final class ItemMineActivityHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind also stores this same object in
     * rlUserContainer.
     */
    @NonNull
    private final TUILinearLayout rootView;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgStatus;

    /**
     * This field is not found by id: bind assigns the root view itself here, so it and getRoot()
     * always refer to one object.
     */
    @NonNull
    public final TUILinearLayout rlUserContainer;

    @NonNull
    public final RecyclerView rvPicInfo;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTimeAddress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RoundImageView tvUserAvatar1;

    @NonNull
    public final RoundImageView tvUserAvatar2;

    @NonNull
    public final RoundImageView tvUserAvatar3;

    @NonNull
    public final RoundImageView tvUserAvatar4;

    @NonNull
    public final RoundImageView tvUserAvatar5;

    @NonNull
    public final TextView tvUserCount;

    private ItemMineActivityHistoryBinding(@NonNull TUILinearLayout rootView,
            @NonNull ImageView imgMore, @NonNull ImageView imgStatus,
            @NonNull TUILinearLayout rlUserContainer, @NonNull RecyclerView rvPicInfo,
            @NonNull TextView tvTag, @NonNull TextView tvTimeAddress, @NonNull TextView tvTitle,
            @NonNull RoundImageView tvUserAvatar1, @NonNull RoundImageView tvUserAvatar2,
            @NonNull RoundImageView tvUserAvatar3, @NonNull RoundImageView tvUserAvatar4,
            @NonNull RoundImageView tvUserAvatar5, @NonNull TextView tvUserCount) {
        this.rootView = rootView;
        this.imgMore = imgMore;
        this.imgStatus = imgStatus;
        this.rlUserContainer = rlUserContainer;
        this.rvPicInfo = rvPicInfo;
        this.tvTag = tvTag;
        this.tvTimeAddress = tvTimeAddress;
        this.tvTitle = tvTitle;
        this.tvUserAvatar1 = tvUserAvatar1;
        this.tvUserAvatar2 = tvUserAvatar2;
        this.tvUserAvatar3 = tvUserAvatar3;
        this.tvUserAvatar4 = tvUserAvatar4;
        this.tvUserAvatar5 = tvUserAvatar5;
        this.tvUserCount = tvUserCount;
    }

    @Override
    @NonNull
    public TUILinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and comes back
     * detached for the caller to attach.
     */
    @NonNull
    public static ItemMineActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so it returns the layout root rather than the
        // parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.item_mine_activity_history, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true,
        // or calling addView on null throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineActivityHistoryBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // id is set before each lookup, so after a break it names the view that was not found. For
        // example, with tv_tag and tv_title both missing, only tv_tag is reported, because it is
        // checked first.
        missingId: {
            id = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.img_status;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            // This cast runs after img_more and img_status are found; a root of another type
            // throws ClassCastException instead of the missing-id error.
            TUILinearLayout rlUserContainer = (TUILinearLayout) rootView;

            id = R.id.rv_pic_info;
            RecyclerView rvPicInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvPicInfo == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_time_address;
            TextView tvTimeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAddress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_avatar1;
            RoundImageView tvUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAvatar1 == null) {
                break missingId;
            }

            id = R.id.tv_user_avatar2;
            RoundImageView tvUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAvatar2 == null) {
                break missingId;
            }

            id = R.id.tv_user_avatar3;
            RoundImageView tvUserAvatar3 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAvatar3 == null) {
                break missingId;
            }

            id = R.id.tv_user_avatar4;
            RoundImageView tvUserAvatar4 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAvatar4 == null) {
                break missingId;
            }

            id = R.id.tv_user_avatar5;
            RoundImageView tvUserAvatar5 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAvatar5 == null) {
                break missingId;
            }

            id = R.id.tv_user_count;
            TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCount == null) {
                break missingId;
            }

            return new ItemMineActivityHistoryBinding((TUILinearLayout) rootView, imgMore,
                    imgStatus, rlUserContainer, rvPicInfo, tvTag, tvTimeAddress, tvTitle,
                    tvUserAvatar1, tvUserAvatar2, tvUserAvatar3, tvUserAvatar4, tvUserAvatar5,
                    tvUserCount);
        }
        // getResourceName turns the int id into its package:type/entry name, so the error shows
        // the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
