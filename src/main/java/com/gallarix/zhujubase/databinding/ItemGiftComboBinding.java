/*
 * Binds the gift combo item: a RelativeLayout root holding a DonutProgress, two ImageViews, a
 * GiftNumTextView and a TextView under tv_diamond_num. Callers reach bind through either inflate
 * overload or pass an inflated view directly. bind looks up five children by id in order and
 * reuses the root for the sixth field. The first missing child aborts with a NullPointerException
 * naming its id, so a returned binding never holds null.
 */
package com.gallarix.zhujubase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.gallarix.plugin_widget.GiftNumTextView;
import com.gallarix.zhujubase.R;

public final class ItemGiftComboBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DonutProgress donutProgress;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Always the same object as rootView, so changes made through rlBatter apply to the whole
     * item.
     */
    @NonNull
    public final RelativeLayout rlBatter;

    @NonNull
    public final GiftNumTextView tvCombo;

    @NonNull
    public final TextView tvDiamondNum;

    private ItemGiftComboBinding(@NonNull RelativeLayout rootView,
            @NonNull DonutProgress donutProgress, @NonNull ImageView ivGiftIcon,
            @NonNull ImageView ivIcon, @NonNull RelativeLayout rlBatter,
            @NonNull GiftNumTextView tvCombo, @NonNull TextView tvDiamondNum) {
        this.rootView = rootView;
        this.donutProgress = donutProgress;
        this.ivGiftIcon = ivGiftIcon;
        this.ivIcon = ivIcon;
        this.rlBatter = rlBatter;
        this.tvCombo = tvCombo;
        this.tvDiamondNum = tvDiamondNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftComboBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftComboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view the layout root, which both bind and the
        // rlBatter cast rely on; a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.item_gift_combo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftComboBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.donut_progress;
            DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
            if (donutProgress == null) {
                break missingId;
            }

            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root layout itself is the rl_batter view
            RelativeLayout rlBatter = (RelativeLayout) rootView;

            // rlBatter needs no null check because it is the root, and findChildViewById would
            // never return the root anyway. The remaining lookups resume with tv_combo, and id is
            // reassigned first, so a missing tv_combo reports tv_combo, not iv_icon.
            id = R.id.tv_combo;
            GiftNumTextView tvCombo = ViewBindings.findChildViewById(rootView, id);
            if (tvCombo == null) {
                break missingId;
            }

            id = R.id.tv_diamond_num;
            TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondNum == null) {
                break missingId;
            }

            // The root is cast twice, once here for rootView and once earlier for rlBatter; a root
            // of another type already fails at the earlier cast.
            return new ItemGiftComboBinding((RelativeLayout) rootView, donutProgress, ivGiftIcon,
                    ivIcon, rlBatter, tvCombo, tvDiamondNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
