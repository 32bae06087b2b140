/*
 * A horizontally centered row of page dots, one per page, with one dot drawn in the selected
 * style. initPersonalIndicator rebuilds the dots for a given page count and selects the first one.
 * setPersonalSelectedPage then marks one index as selected and all the others as unselected. The
 * dot drawables and the personal_dot layout come from the shared base module's resources.
 */
package com.gallarix.dynamicmodule.view;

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

public class IndexPageIndicatorView extends LinearLayout {

    private int dotSize = 10; //圆点的大小
    private int margins = 5;  //圆点的间距

    private List<ImageView> indicatorViews = null;
    private Context context;

    public IndexPageIndicatorView(Context context) {
        this(context, null);
    }

    public IndexPageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexPageIndicatorView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        dotSize = DisplayUtils.dip2px(dotSize);
        margins = DisplayUtils.dip2px(margins);
    }


    /**
     * 指示器
     *
     * @param pageCount
     */
    public void initPersonalIndicator(int pageCount) {
        // On a second call the old dots are removed from both the list and the view, so repeated
        // calls do not stack extra dots.
        if (indicatorViews == null) {
            indicatorViews = new ArrayList<>();
        } else {
            indicatorViews.clear();
            removeAllViews();
        }
        // A page count of zero or less leaves the row empty, and no dot is selected.
        for (int i = 0; i < pageCount; i++) {
            // The dot is inflated without a parent, so the root layout params from its XML are
            // dropped, and addView gives it the default LinearLayout params instead.
            View view = LayoutInflater.from(context).inflate(R.layout.personal_dot, null);
            ImageView imageView = view.findViewById(R.id.v_dot);
            imageView.setImageResource(R.drawable.shape_index_dot_light_unselect);
            addView(view);
            indicatorViews.add(imageView);
        }
        if (indicatorViews.size() > 0) {
            indicatorViews.get(0).setImageResource(R.drawable.shape_index_dot_light_select);//选中某一个
        }
    }

    /**
     * 指示器选中
     * @param index
     */
    public void setPersonalSelectedPage(int index) {
        // An index outside 0 to size - 1 leaves every dot unselected. A call made before
        // initPersonalIndicator does nothing.
        if(indicatorViews != null){
            for (int i = 0; i < indicatorViews.size(); i++) {
                if (i == index) {
                    indicatorViews.get(i).setImageResource(R.drawable.shape_index_dot_light_select);
                } else {
                    indicatorViews.get(i).setImageResource(R.drawable.shape_index_dot_light_unselect);
                }
            }
        }
    }
}
