/*
 * A compound view that inflates view_layout_gender_age into itself and shows a gender icon on a
 * matching background next to an age number. Every constructor inflates at once, so the child
 * views exist before setUserInfo is called.
 */
package com.gallarix.zhujubase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallarix.zhujubase.R;

/*****************************
 * @Description: 性别年龄
 ******************************/
public class GenderAgeView extends LinearLayout {

    private final Context mContext;

    private LinearLayout mItemLayout;
    private ImageView mGenderIv;
    private TextView mAgeTv;

    public GenderAgeView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public GenderAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public GenderAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public GenderAgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout's views are added under this LinearLayout and the
        // returned root is this view itself.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_layout_gender_age, this, true);
        mItemLayout = rootView.findViewById(R.id.item_layout);
        mGenderIv = rootView.findViewById(R.id.gender_iv);
        mAgeTv = rootView.findViewById(R.id.age_tv);
    }

    public void setUserInfo(int sex, int age) {
        // Only sex 2 selects the girl icon and background. Any other value, including 0, shows the
        // boy ones.
        if (sex == 2) {
            mGenderIv.setImageResource(R.mipmap.icon_girl);
            mItemLayout.setBackgroundResource(R.drawable.round_gender_girl);
        } else {
            mGenderIv.setImageResource(R.mipmap.icon_boy);
            mItemLayout.setBackgroundResource(R.drawable.round_gender_boy);
        }
        // String.valueOf is needed because setText(int) would read the age as a string resource
        // id.
        mAgeTv.setText(String.valueOf(age));
    }
}
