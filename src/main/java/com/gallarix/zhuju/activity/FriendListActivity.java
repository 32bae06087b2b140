/*
 * Shows a two-page pager for one user: a following list (关注) and a followers list (粉丝). Both pages
 * are FriendListFragment instances built with a type index and the injected mUserId. mType picks
 * the page shown first. TabLayoutMediator links the pager to the tabs and gives each tab a custom
 * TextView. PageChangeCallback restyles those TextViews whenever the selected page changes. The
 * back area calls finish through the onClick override.
 */
package com.gallarix.zhuju.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.zhujubase.arouter.RouterUser;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gallarix.zhuju.R;
import com.gallarix.zhuju.fragment.FriendListFragment;
import com.gallarix.zhujubase.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**关注、粉丝页
 * */
@Route(path = RouterUser.ACTIVITY_FRIEND_LIST_ACTIVITY)
public class FriendListActivity extends BaseActivity {
    /**
     * Filled by ARouter from the route extras; it is the starting page index, 0 for following and
     * 1 for followers, in titleList order.
     */
    @Autowired()
    public int mType;

    /**
     * Handed unchanged to both fragments, so both lists belong to the same user.
     */
    @Autowired()
    public String mUserId;

    TabLayout mTabLayout;
    ViewPager2 mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void installViews() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewPager);
        // The size of this list sets the page count. Its order also sets each tab's label.
        List<String> titleList = new ArrayList<>();
        titleList.add("关注");
        titleList.add("粉丝");
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return titleList.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Only position 0 yields type 0; every other position yields type 1, so a third
                // title would repeat the followers list.
                if (position == 0) {
                    return FriendListFragment.newInstance(0, mUserId);
                }
                return FriendListFragment.newInstance(1, mUserId);
            }
        };
        mViewPager.setAdapter(adapter);

        //viewPager2与TabLayout联动
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            // Every tab starts white at size 20. PageChangeCallback then dims the unselected tabs
            // to size 18.
            TextView textView = new TextView(mActivity);
            textView.setGravity(Gravity.CENTER);
            textView.setText(titleList.get(position));
            textView.setTextSize(20);
            textView.setTextColor(getResources().getColor(R.color.color_white));
            textView.setTypeface(Typeface.DEFAULT);
            tab.setCustomView(textView);
        });
        // The callback restyles only tabs that already exist, and the tabs are created by
        // mediator.attach() below.
        mViewPager.registerOnPageChangeCallback(new PageChangeCallback());
        // With mType 1 the followers page opens first; with 0, the following page.
        mViewPager.setCurrentItem(mType);
        mediator.attach();
        // Routed to this class's onClick, which finishes only for this id.
        findViewById(R.id.left_layout).setOnClickListener(this);
    }

    /**
     * An inner class, so it reads the activity's mTabLayout and mActivity directly.
     */
    class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            int tabCount = mTabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                // Skips tabs that are missing or whose custom view is not a TextView, so casting
                // below cannot fail.
                if (tab != null && tab.getCustomView() instanceof TextView) {
                    TextView tabView = (TextView) tab.getCustomView();
                    // The selected tab gets white at size 20. The others get color_50_white at
                    // size 18, which sets them apart by both colour and size.
                    if (tab.getPosition() == position) {
                        tabView.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                        tabView.setTextSize(20);
                        tabView.setTypeface(Typeface.DEFAULT);
                    } else {
                        tabView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_50_white));
                        tabView.setTextSize(18);
                        tabView.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Keeps the base class's click handling before checking for the back area.
        super.onClick(v);
        if (v.getId() == R.id.left_layout) {
            finish();
        }
    }
}
