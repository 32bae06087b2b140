/*
 * Binds the item_order layout, a LinearLayout root with seventeen required child views, to public
 * final fields. inflate builds the tree and delegates to bind. bind resolves each id in
 * alphabetical field order, from fl_order_container to tv_used_time, and stops at the first one
 * that is absent. On success the private constructor receives the cast root and all seventeen
 * views, so no field of a returned binding is null.
 */
package com.gallarix.zhuju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public final class ItemOrderBinding implements ViewBinding {
    /**
     * Layout root; getRoot returns it typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flOrderContainer;

    @NonNull
    public final ImageView imgCall;

    @NonNull
    public final RoundImageView imgCover;

    @NonNull
    public final ImageView imgOrderStatus;

    @NonNull
    public final TextView tvActualPrice;

    /**
     * Typed as TUITextView rather than TextView. If the layout declares tv_add_order on another
     * view class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TUITextView tvAddOrder;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvOpenDoor;

    @NonNull
    public final TextView tvOrderMonth;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsedTime;

    /**
     * Argument order must match the call in bind. Most parameters share the type TextView, so a
     * swapped pair would still compile and bind the wrong views.
     */
    private ItemOrderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flOrderContainer, @NonNull ImageView imgCall,
            @NonNull RoundImageView imgCover, @NonNull ImageView imgOrderStatus,
            @NonNull TextView tvActualPrice, @NonNull TUITextView tvAddOrder,
            @NonNull TextView tvDetail, @NonNull TextView tvEndTime, @NonNull TextView tvOpenDoor,
            @NonNull TextView tvOrderMonth, @NonNull TextView tvOrderPrice,
            @NonNull TextView tvOrderTime, @NonNull TextView tvRoomName, @NonNull TextView tvShare,
            @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvUsedTime) {
        this.rootView = rootView;
        this.flOrderContainer = flOrderContainer;
        this.imgCall = imgCall;
        this.imgCover = imgCover;
        this.imgOrderStatus = imgOrderStatus;
        this.tvActualPrice = tvActualPrice;
        this.tvAddOrder = tvAddOrder;
        this.tvDetail = tvDetail;
        this.tvEndTime = tvEndTime;
        this.tvOpenDoor = tvOpenDoor;
        this.tvOrderMonth = tvOrderMonth;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderTime = tvOrderTime;
        this.tvRoomName = tvRoomName;
        this.tvShare = tvShare;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.tvUsedTime = tvUsedTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the item root even when a parent is given;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // id is reassigned before every lookup, so on break it identifies the failed one. For
        // example, if img_cover and tv_share are both absent, the error names img_cover, the
        // earlier check.
        missingId: {
            id = R.id.fl_order_container;
            FrameLayout flOrderContainer = ViewBindings.findChildViewById(rootView, id);
            if (flOrderContainer == null) {
                break missingId;
            }

            id = R.id.img_call;
            ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
            if (imgCall == null) {
                break missingId;
            }

            id = R.id.img_cover;
            RoundImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_order_status;
            ImageView imgOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_actual_price;
            TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvActualPrice == null) {
                break missingId;
            }

            id = R.id.tv_add_order;
            TUITextView tvAddOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvAddOrder == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_open_door;
            TextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenDoor == null) {
                break missingId;
            }

            id = R.id.tv_order_month;
            TextView tvOrderMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderMonth == null) {
                break missingId;
            }

            id = R.id.tv_order_price;
            TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPrice == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_used_time;
            TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the item_order root is not a
            // LinearLayout.
            return new ItemOrderBinding((LinearLayout) rootView, flOrderContainer, imgCall,
                    imgCover, imgOrderStatus, tvActualPrice, tvAddOrder, tvDetail, tvEndTime,
                    tvOpenDoor, tvOrderMonth, tvOrderPrice, tvOrderTime, tvRoomName, tvShare,
                    tvStartTime, tvTitle, tvUsedTime);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
