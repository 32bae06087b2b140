/*
 * Title bar that inflates view_title_bar into itself and offers setters for the centre title, the
 * left icon area and the right icon or text area, showing or hiding each area as content arrives.
 * Text arguments take either a String or an int string resource id. Colour and background setters
 * take colour resource ids, resolved through ContextCompat, and ignore values that are zero or
 * negative. The divider line starts hidden and can be shown through setLineViewVisibility or the
 * public viewLine field.
 */
package com.gallarix.plugin_widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class AppTitleBar extends LinearLayout {

    private Resources mRes;
    private Context mContext;

    private View mTitleView = null;

    private RelativeLayout mLeftLayout, mRightLayout;
    private ImageView mLeftIv, mTitleRightIv;
    private TextView mTitleContentTv, mTitleRightTv;
    private LinearLayout mTopLayout;
    public View viewLine;
    private View StatusBarLayout;

    public AppTitleBar(Context context) {
        super(context);
        init(context);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mRes = getResources();
        mContext = context;
        initData(context);
    }

    private void initData(Context context) {
        // Inflating with this as root attaches the layout to the bar and returns the bar itself,
        // so each lookup below searches the bar's own children.
        mTitleView = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        mTopLayout = mTitleView.findViewById(R.id.layout_top);
        mLeftIv = mTitleView.findViewById(R.id.iv_left);
        mLeftLayout = mTitleView.findViewById(R.id.rl_left);
        mTitleContentTv = mTitleView.findViewById(R.id.tv_title_content);
        mRightLayout = mTitleView.findViewById(R.id.rl_right);
        mTitleRightTv = mTitleView.findViewById(R.id.tv_title_right);
        mTitleRightIv = (ImageView) mTitleView.findViewById(R.id.iv_title_right);
        viewLine = mTitleView.findViewById(R.id.view_line);

        if(viewLine!=null){
            viewLine.setVisibility(View.GONE);
        }
        StatusBarLayout=findViewById(R.id.statubar_layout);
    }

    /**
     * Only a VISIBLE view is changed to GONE; an INVISIBLE view stays as it is.
     */
    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only a GONE view is made VISIBLE, so a view set to INVISIBLE elsewhere stays hidden.
     */
    private void showView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the title and the left area and hides the whole right area. Use the two-argument form
     * when a right icon is needed.
     */
    public void setTitle(Object title) {
        showView(mTitleView);
        showView(mTitleContentTv);
        showView(mLeftIv);
        showView(mLeftLayout);

        hideView(mRightLayout);

        setTitleContent(title);
    }

    /**
     * The right area is shown first, but setRightDrawable hides it again when rightDrawable is
     * null.
     */
    public void setTitle(Object title, Integer rightDrawable) {
        showView(mTitleView);
        showView(mTitleContentTv);
        showView(mLeftIv);
        showView(mLeftLayout);
        showView(mRightLayout);

        setTitleContent(title);
        setRightDrawable(rightDrawable);
    }

    public void setLineViewVisibility(int visibility) {
        viewLine.setVisibility(visibility);
    }

    /**
     * A null argument leaves the current text unchanged. Any other non-String value is cast to int
     * as a string resource id. An exception such as a bad cast or a missing resource is swallowed,
     * and the old text stays.
     */
    public void setTitleContent(Object titleContent) {
        if (titleContent == null) {
            return;
        }
        try {
            if (titleContent instanceof String) {
                mTitleContentTv.setText((String) titleContent);
            } else {
                mTitleContentTv.setText(mRes.getString((int) titleContent));
            }
        } catch (Exception e) {
        }
    }

    /**
     * titleColor is a colour resource id, not an ARGB value; 0 or a negative value is ignored.
     */
    public void setTitleColor(int titleColor) {
        if (titleColor > 0) {
            mTitleContentTv.setTextColor(ContextCompat.getColor(mContext, titleColor));
        }
    }

    /**
     * Unlike setTitleContent, this method has no catch, so a value that is neither String nor
     * Integer throws ClassCastException here.
     */
    public void setRightContent(Object rightContent) {
        showView(mTitleRightTv);
        showView(mRightLayout);

        // Null hides both the right text and the whole right area, which also hides a right icon
        // set earlier.
        if (rightContent == null) {
            hideView(mRightLayout);
            hideView(mTitleRightTv);
        } else if (rightContent instanceof String) {
            mTitleRightTv.setText((String) rightContent);
        } else {
            mTitleRightTv.setText(mRes.getString((int) rightContent));
        }
    }

    public void setRightDrawable(Integer rightDrawable) {
        showView(mRightLayout);
        showView(mTitleRightIv);

        // Null hides the icon and the whole right area, including any right text.
        if (rightDrawable == null) {
            hideView(mTitleRightIv);
            hideView(mRightLayout);
        } else {
            mTitleRightIv.setImageResource(rightDrawable);
        }
    }

    /**
     * Null hides the icon and its area. A positive id sets and shows both. Zero or a negative id
     * hides the area, which also hides the icon shown on the first line.
     */
    public void setLeftDrawable(Integer leftDrawable) {
        showView(mLeftIv);

        if (leftDrawable == null) {
            hideView(mLeftIv);
            hideView(mLeftLayout);
        } else if (leftDrawable instanceof Integer) {
            if ((int) leftDrawable > 0) {
                mLeftIv.setImageResource(leftDrawable);
                showView(mLeftIv);
                showView(mLeftLayout);
            } else {
                hideView(mLeftLayout);
            }
        }
    }

    /**
     * Listeners go on the surrounding layouts, not the icons, so the whole area responds to taps.
     */
    public void setLeftBtnListener(OnClickListener listener) {
        mLeftLayout.setOnClickListener(listener);
    }

    public void setRightBtnListener(OnClickListener listener) {
        mRightLayout.setOnClickListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * This overload colours the inner top layout rather than the bar, using a colour resource id.
     */
    public void setBackground(int background) {
        if (background > 0) {
            mTopLayout.setBackgroundColor(ContextCompat.getColor(mContext, background));
        }
    }

    /**
     * This override routes the platform method to the resource-id overload, so its argument is
     * also resolved as a colour resource id.
     */
    public void setBackgroundColor(int background) {
        setBackground(background);
    }

    /**
     * Like the title colour, this takes a colour resource id and skips values that are not
     * positive.
     */
    public void setRightTextColor(int textColor) {
        if (textColor > 0) {
            mTitleRightTv.setTextColor(ContextCompat.getColor(mContext, textColor));
        }
    }
}
