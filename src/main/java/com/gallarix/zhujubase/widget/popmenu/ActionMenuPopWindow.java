/*
 * Shows a vertical list of tappable text rows in a popup anchored to an activity. The Builder
 * collects MenuItem objects and hands them to the private constructor, which turns them into a
 * LinearLayout of rows and dividers. That layout is then installed as the popup's content. Each
 * row calls its item's callback when tapped and can then close the popup.
 */
package com.gallarix.zhujubase.widget.popmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ActionMenuPopWindow extends BasePopupWindow {

    private final Activity activity;

    /**
     * The content view is built before initPopupWindow runs, because initPopupWindow passes mView
     * to setContentView. Since the view is built here, items added to the Builder after build() do
     * not appear in this popup.
     */
    private ActionMenuPopWindow(Activity activity, List<MenuItem> menuItems) {
        super(activity);
        this.activity = activity;
        mView = buildContentView(menuItems);
        initPopupWindow();
    }

    @Override
    protected void initPopupWindow() {
        super.initPopupWindow();
        // The width is a fixed dimension resource cast to int, so any fraction of a pixel is
        // truncated. The height wraps the rows, so it grows with the number of items.
        popupWindow.setWidth((int) activity.getResources().getDimension(R.dimen.dp_135));
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.round_white_10));
        popupWindow.setContentView(mView);
        popupWindow.setElevation(DisplayUtils.dp2px(10.0F));
    }

    private View buildContentView(List<MenuItem> menuItems) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setBackgroundResource(R.drawable.round_white_10);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            TextView textView = new AppCompatTextView(activity);
            textView.setText(item.itemTitle);
            // A titleColor of 0 (the field's default when unset) falls back to the color resource.
            // For that reason, the color value 0 itself can never be used as a title color.
            textView.setTextColor(item.titleColor == 0 ? ContextCompat.getColor(activity, R.color.color_121311) : item.titleColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sp_13));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dp_48)));
            // Items without a listener get no click handler at all, so tapping them neither runs
            // anything nor closes the popup.
            if (item.clickListener != null) {
                textView.setOnClickListener(v -> {
                    item.clickListener.onClick();
                    // The callback always runs before the dismissal check. Setting
                    // dismissAfterClick to false keeps the popup open after the tap.
                    if (item.dismissAfterClick) {
                        dismiss();
                    }
                });
            }
            linearLayout.addView(textView);
            // Dividers go only between rows, never after the last one, so n items produce 2n-1
            // children. For example, 3 items give 3 rows and 2 dividers, and an empty list gives
            // an empty layout.
            if (i != menuItems.size() - 1) {
                View divider = new View(activity);
                divider.setBackgroundColor(Color.parseColor("#FFF0F0F6"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.setMarginStart((int) activity.getResources().getDimension(R.dimen.dp_15));
                layoutParams.setMarginEnd((int) activity.getResources().getDimension(R.dimen.dp_15));
                divider.setLayoutParams(layoutParams);
                linearLayout.addView(divider);
            }
        }
        return linearLayout;
    }

    public static class Builder {

        private final List<MenuItem> menuItems = new ArrayList<>();
        private Activity activity;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder addItem(MenuItem item) {
            menuItems.add(item);
            return this;
        }

        /**
         * The activity is whatever was last passed to with(); it is null if with() was never
         * called.
         */
        public ActionMenuPopWindow build() {
            return new ActionMenuPopWindow(activity, menuItems);
        }
    }
}
