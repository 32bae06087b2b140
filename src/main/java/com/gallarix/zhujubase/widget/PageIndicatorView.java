/*
 * A centered horizontal row of dots that marks the current page. initIndexIndicator or
 * initPersonalIndicator must run first: it drops any earlier dots, inflates count new ones and
 * marks the first as selected. Each set...Page method then repaints every dot with its own pair of
 * selected and unselected drawables. An index outside 0..count-1 leaves all dots unselected.
 */
package com.gallarix.zhujubase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {

    private Context mContext = null;
    /**
     * Given in dp; init converts both values to pixels once.
     */
    private int dotSize = 3;
    private int margins = 5;
    private List<ImageView> indicatorViews = null;


    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        mContext = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        dotSize = DisplayUtils.dip2px(dotSize);
        margins = DisplayUtils.dip2px(margins);
    }

    /***
     * 游戏指示器
     */
    public void initIndexIndicator(int count) {
        // The list is created once and then reused. Later calls clear it and remove the old
        // children, so dots never pile up.
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<ImageView>();
        } else {
            indicatorViews.clear();
            this.removeAllViews();
        }
        for (int i = 0; i < count; i++) {
            // Inflated with a null parent, so the root's layout_ attributes are dropped and
            // addView gives it default wrap_content params.
            View v = LayoutInflater.from(mContext).inflate(R.layout.game_index_dot, null);
            ImageView dot = (ImageView) v.findViewById(R.id.v_dot);
            dot.setImageResource(R.drawable.shape_personal_dot_light_unselect);
            addView(v);
            indicatorViews.add(dot);
        }
        // A count of 0 or less leaves no dots and skips selecting the first one.
        if (indicatorViews.size() > 0) {
            indicatorViews.get(0).setImageResource(R.drawable.shape_personal_dot_light_select);
        }
    }


    /***
     * 个人主页顶部滚动
     */
    public void initPersonalIndicator(int count) {
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<ImageView>();
        } else {
            indicatorViews.clear();
            this.removeAllViews();
        }
        for (int i = 0; i < count; i++) {
            // Same as initIndexIndicator, except each dot comes from personal_dot.
            View v = LayoutInflater.from(mContext).inflate(R.layout.personal_dot, null);
            ImageView dot = (ImageView) v.findViewById(R.id.v_dot);
            dot.setImageResource(R.drawable.shape_personal_dot_light_unselect);
            addView(v);
            indicatorViews.add(dot);
        }
        if (indicatorViews.size() > 0) {
            indicatorViews.get(0).setImageResource(R.drawable.shape_personal_dot_light_select);
        }
    }

    /***
     * 送礼物指示器
     */
    public void setSelectedPage(int index) {
        // Each position is compared with the index, e.g. with 4 dots and index 2 only the third
        // dot gets the selected drawable. This needs an init method to have run, because the list
        // is null until then.
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == index) {
                indicatorViews.get(i).setImageResource(R.drawable.shape_gift_dot_light_select);
            } else {
                indicatorViews.get(i).setImageResource(R.drawable.shape_gift_dot_light_unselect);
            }
        }
    }

    /***
     * 个人主页顶部指示器
     */
    public void setPersonalSelectedPage(int index) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == index) {
                indicatorViews.get(i).setImageResource(R.drawable.shape_personal_dot_light_select);
            } else {
                indicatorViews.get(i).setImageResource(R.drawable.shape_personal_dot_light_unselect);
            }
        }
    }

    /**
     * The same loop as above, using the index-style drawables.
     */
    public void setIndexSelectedPage(int index) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == index) {
                indicatorViews.get(i).setImageResource(R.drawable.shape_index_light_select);
            } else {
                indicatorViews.get(i).setImageResource(R.drawable.shape_index_light_unselect);
            }
        }
    }
}
