/*
 * Shows the user's orders as three tabbed pages under a fixed title. Each page is an OrderFragment
 * built for status index 0, 1 or 2. installViews stores the tab strip and pager in fields before
 * calling initViews, which needs both to be set.
 */
package com.gallarix.minemodule.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.fragment.OrderFragment;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.plugin_widget.viewPager.ViewPagerAdapter;
import com.gallarix.zhujubase.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MineOrderActivity extends BaseActivity {

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order;
    }


    @Override
    public void installViews() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewPager);
        initViews();
        mTitleBar.setTitle("我的订单");
    }

    private void initViews() {
        List<String> tabList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        tabList.add("待支付");
        tabList.add("已支付");
        tabList.add("已关闭");
        // Fragments are added in the same order as the titles above, because the adapter pairs
        // titles and pages by position.
        fragments.add(OrderFragment.getInstance(0));
        fragments.add(OrderFragment.getInstance(1));
        fragments.add(OrderFragment.getInstance(2));

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabList));
        // Keeping all three pages offscreen means switching tabs does not recreate a fragment.
        mViewPager.setOffscreenPageLimit(tabList.size());
        mTabLayout.setViewPager(mViewPager);
    }
}
