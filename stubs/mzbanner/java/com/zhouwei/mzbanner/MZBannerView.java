/*
 * Stand-in for MZBannerView (not served by any registry here): a ViewPager of pages made by the
 * caller's holders, with a row of indicator dots; a tap on a page reaches the click listener.
 * No automatic paging and no page scaling effect.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {
    public enum IndicatorAlign {LEFT, CENTER, RIGHT}

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private final List<T> pages = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> creator;
    private BannerPageClickListener clickListener;
    private int selectedRes;
    private int normalRes;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicators, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPages(List<T> data, MZHolderCreator<? extends MZViewHolder<T>> holderCreator) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        creator = holderCreator;
        viewPager.setAdapter(new Adapter());
        indicators.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            indicators.addView(new ImageView(getContext()));
        }
        showIndicator(0);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setIndicatorVisible(boolean visible) {
        indicators.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int selected, int normal) {
        selectedRes = selected;
        normalRes = normal;
        showIndicator(viewPager.getCurrentItem());
    }

    public void setIndicatorAlign(IndicatorAlign align) {
        int gravity = align == IndicatorAlign.LEFT ? Gravity.START : align == IndicatorAlign.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicators.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        indicators.requestLayout();
    }

    /** Pages turn only by hand here, so looping changes nothing. */
    public void setCanLoop(boolean canLoop) {
    }

    /**
     * This does nothing here, unlike MZBannerView, where start() begins turning the pages on a
     * timer and pause() stops it.
     */
    public void start() {
    }

    public void pause() {
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == position ? selectedRes : normalRes;
            // A zero resource leaves that dot with no image, and both resources are zero until
            // setIndicatorRes runs, unlike MZBannerView, which shows its own default dot images.
            if (res != 0) {
                ((ImageView) indicators.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
