/*
 * Shows a user's friend lists as three swipeable pages linked to a tab strip. Each page is a
 * FriendListFragment for the same mUserId, with list index 0, 1 or 2. The page shown first comes
 * from mType, so the ARouter injector must fill both fields before installViews runs. Tapping the
 * left header area closes the screen.
 */
package com.gallarix.minemodule.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.fragment.FriendListFragment;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.plugin_widget.viewPager.ViewPagerAdapter;
import com.gallarix.zhujubase.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends BaseActivity {


    // Filled from the intent extras by FriendListActivity$$ARouter$$Autowired
    public int mType;
    public String mUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void installViews() {

        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewPager);

        List<Fragment> fragments = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        // Fragment order must match title order, because the adapter pairs them by position: page
        // i shows list index i.
        fragments.add(FriendListFragment.newInstance(0,mUserId));
        tabList.add("关注");

        fragments.add(FriendListFragment.newInstance(1,mUserId));
        tabList.add("粉丝");

        fragments.add(FriendListFragment.newInstance(2,mUserId));
        tabList.add("好友");

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabList));
        // The limit equals the page count, so all three fragments stay alive while swiping instead
        // of being rebuilt.
        viewPager.setOffscreenPageLimit(tabList.size());
        tabLayout.setViewPager(viewPager);

        // mType selects the starting page, e.g. 1 opens the second tab with its list index 1
        // fragment.
        viewPager.setCurrentItem(mType);

        findViewById(R.id.left_layout).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.left_layout) {
            finish();
        }
    }
}
