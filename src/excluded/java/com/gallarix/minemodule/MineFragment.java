/*
 * Builds the current user's profile page: a header with avatar, name, counts, gender, age, intro
 * and a background-image banner, a settings menu overlay, and two tabs of the user's activities
 * and posts. installViews binds the views and click targets, sets up the banner and tabs, and
 * requests profile data, and onResume requests it again. When a request succeeds, the result is
 * cached, kept in mPersonalDetail and copied into the views by initData, which also refills the
 * albums list that drives the banner. onClick routes taps to the settings overlay, other screens,
 * friend lists or a real-name check.
 */
package com.gallarix.minemodule;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.gallarix.minemodule.activity.MineOrderActivity;
import com.gallarix.minemodule.activity.SettingActivity;
import com.gallarix.minemodule.activity.SkillActivity;
import com.gallarix.minemodule.banner.BannerViewHolder;
import com.gallarix.minemodule.fragment.UserActivityFragment;
import com.gallarix.minemodule.fragment.UserDynamicFragment;
import com.gallarix.minemodule.wallet.UserAuthActivity;
import com.gallarix.minemodule.wallet.WalletActivity;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.plugin_widget.viewPager.ViewPagerAdapter;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.base.BaseFragment;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletConfigBean;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import com.gallarix.zhujubase.photoview.PhotoViewManager;
import com.gallarix.zhujubase.utils.PersonalDetailCacheManager;
import com.gallarix.zhujubase.voice.VoicePlayManager;
import com.gallarix.zhujubase.widget.PageIndicatorView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment {
    private TextView mTvName;
    private TextView followCount;
    private TextView fansCount;
    private TextView friendCount;
    private TextView likeCount;
    private RelativeLayout rlContainer;
    private TUITextView tv_gender;
    private TUITextView tv_constellation;
    private TextView tvDesc;
    /**
     * Null until the first successful profile response; initData is only called after this has
     * been set.
     */
    private PersonalDetailBasic mPersonalDetail;
    private RoundImageView imgAvatar;
    private MZBannerView<String> bannerView;
    private PageIndicatorView indicatorView;
    private PhotoViewManager photoViewManager;
    /**
     * Image URLs shown by the banner. initData puts at most the background image here, and the
     * banner click handler works on a copy.
     */
    private final List<String> albums = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void netWorkRequest() {

    }

    /**
     * getHttpData comes after initBannerView, so the banner and indicator fields are set before
     * any response reaches initData.
     */
    @Override
    public void installViews() {
        photoViewManager = PhotoViewManager.getInstance(AppUtils.getApp());
        mTvName = findViewById(R.id.tvPersonName);
        imgAvatar = findViewById(R.id.img_header);
        // The fragment itself is the click listener for every registered view, and onClick
        // dispatches the taps by view id.
        imgAvatar.setOnClickListener(this);
        followCount = findViewById(R.id.tv_follow_count);
        fansCount = findViewById(R.id.tv_fans_count);
        friendCount = findViewById(R.id.tv_friend_count);
        // Both the count number and its label open the same friend list, so each pair is
        // registered.
        findViewById(R.id.tv_follow_count1).setOnClickListener(this);
        findViewById(R.id.tv_fans_count1).setOnClickListener(this);
        findViewById(R.id.tv_friend_count1).setOnClickListener(this);

        followCount.setOnClickListener(this);
        fansCount.setOnClickListener(this);
        friendCount.setOnClickListener(this);

        likeCount = findViewById(R.id.tv_like_count);

        tv_gender = findViewById(R.id.tv_gender);
        tv_constellation = findViewById(R.id.tv_constellation);
        tvDesc = findViewById(R.id.tv_user_desc);

        findViewById(R.id.img_set).setOnClickListener(this);
        // rl_set_more is the settings menu overlay: img_set shows it, and tapping the overlay
        // itself hides it.
        rlContainer = findViewById(R.id.rl_set_more);
        rlContainer.setOnClickListener(this);
        findViewById(R.id.tv_account).setOnClickListener(this);
        findViewById(R.id.tv_help).setOnClickListener(this);
        findViewById(R.id.tv_order).setOnClickListener(this);
        findViewById(R.id.tv_skill).setOnClickListener(this);
        findViewById(R.id.tv_set).setOnClickListener(this);
        findViewById(R.id.tv_auth).setOnClickListener(this);


        findViewById(R.id.tv_edit_info).setOnClickListener(this);
        findViewById(R.id.tv_mine_wallet).setOnClickListener(this);

        initBannerView();


        getHttpData();

        initViews();
    }

    /**
     * The checks are separate ifs, but view ids are distinct, so at most one branch runs per tap.
     * Most menu entries hide the overlay before leaving the page.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_set) {
            rlContainer.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.rl_set_more) {
            rlContainer.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.tv_account) {
            rlContainer.setVisibility(View.GONE);
            RouterMine.AccountSecurityActivity();
        }
        if (v.getId() == R.id.tv_help) {
            rlContainer.setVisibility(View.GONE);
            RouterMain.goToWeb(getString(R.string.privacy_policy_url));
        }
        if (v.getId() == R.id.tv_order) {
            rlContainer.setVisibility(View.GONE);
            startActivity(new Intent(getContext(), MineOrderActivity.class));
        }

        if (v.getId() == R.id.tv_skill) {
            rlContainer.setVisibility(View.GONE);
            startActivity(new Intent(getContext(), SkillActivity.class));
        }

        if (v.getId() == R.id.tv_set) {
            rlContainer.setVisibility(View.GONE);
            SettingActivity.start(getActivity());
        }

        if (v.getId() == R.id.tv_auth) {
            //进来判断是否已经实名认证
            userAuth();
            rlContainer.setVisibility(View.GONE);
        }

        if (v.getId() == R.id.tv_edit_info) {
            RouterUser.PersonDetailEditActivity(RXingUtils.getUserId());
        }
        if (v.getId() == R.id.tv_mine_wallet) {
            startActivity(new Intent(getContext(), WalletActivity.class));
        }
        // The first argument of FriendListActivity picks the list: 0 for followed users, 1 for
        // fans and 2 for friends, as the inline comments mark. The user id comes from the
        // RXingUtils person detail, not from mPersonalDetail.
        if (v.getId() == R.id.tv_follow_count1 || v.getId() == R.id.tv_follow_count) {
            //关注
            RouterUser.FriendListActivity(0, RXingUtils.getPersonDetail().getBasic().getUserId());
        }
        if (v.getId() == R.id.tv_fans_count1 || v.getId() == R.id.tv_fans_count) {
            //粉丝
            RouterUser.FriendListActivity(1, RXingUtils.getPersonDetail().getBasic().getUserId());
        }
        if (v.getId() == R.id.tv_friend_count1 || v.getId() == R.id.tv_friend_count) {
            //朋友
            RouterUser.FriendListActivity(2, RXingUtils.getPersonDetail().getBasic().getUserId());
        }
    }

    /**
     * Asks the wallet config whether the user is already verified. If not, it opens
     * UserAuthActivity; otherwise it shows a toast saying verification is done. Only the success
     * path is handled here.
     */
    public void userAuth() {
        BizLayer.getInstance().getMineModule().walletConfig(new AresSubscriber<WalletConfigBean>() {
            @Override
            protected void onSuccess(WalletConfigBean data) {
                if (!data.isAuthed()) {
                    Intent intent = new Intent(mActivity, UserAuthActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("你已经实名认证了～");
                }
            }
        });
    }

    /**
     * Creates two tabs, activities and posts, both for the logged-in user's id; titles and
     * fragments are added in matching order.
     */
    private void initViews() {
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("活动");
        titles.add("动态");
        fragments.add(UserActivityFragment.getInstance(RXingUtils.getUserId()));
        fragments.add(UserDynamicFragment.getInstance(RXingUtils.getUserId()));
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        // An offscreen limit equal to the tab count (2) keeps both tab fragments alive while
        // switching between them.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(viewPager);

    }

    /**
     * Runs once from installViews. The listeners set here stay in place while initAlbum later
     * swaps in new pages.
     */
    private void initBannerView() {
        indicatorView = findViewById(R.id.indicator);
        bannerView = findViewById(R.id.banner_view);
        bannerView.setIndicatorRes(R.drawable.shape_indicator_selected, R.drawable.shape_indicator_normal);
        bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
        bannerView.setBannerPageClickListener((view, position) -> {
            // With no images there is nothing to open in the viewer.
            if (albums.size() == 0) {
                return;
            }
            // The viewer gets a new list of URLs converted with url2Webp. The tapped position
            // indexes photoList exactly as it indexes albums.
            List<String> photoList = new ArrayList<>();
            List<String> list = new ArrayList<>(albums);
            for (String path : list) {
                photoList.add(ImageLoadUtil.url2Webp(path));
            }
            list.clear();
            photoViewManager.showPhotoView(view, photoList, position);
        });
        bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the custom indicator in step with the banner, because initAlbum hides the
                // banner's own indicator.
                indicatorView.setPersonalSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initAlbum();
    }

    /**
     * Runs only when the user is logged in. On success the detail is cached in
     * PersonalDetailCacheManager before the views are filled, and any exception thrown while
     * filling them is printed rather than passed out of the callback.
     */
    public void getHttpData() {
        if (RXingUtils.isLogin()) {
            Map<String, String> param = new HashMap<>();
            param.put("userId", RXingUtils.getUserId());
            BizLayer.getInstance().getAccountModule().getFullInfoParts(param, new AresSubscriber<PersonalDetailBasic>() {
                @Override
                protected void onSuccess(PersonalDetailBasic data) {
                    PersonalDetailCacheManager.addPersonalDetail(data);
                    mPersonalDetail = data;
                    try {
                        initData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Rebuilds the banner pages from albums with looping turned off. The indicator shows only when
     * there is more than one image, so with one background image or none it is gone.
     */
    private void initAlbum() {
        indicatorView.setVisibility(albums.size() > 1 ? View.VISIBLE : View.GONE);
        indicatorView.initPersonalIndicator(albums.size());
        bannerView.setIndicatorVisible(false);
        bannerView.setPages(albums, BannerViewHolder::new);
        bannerView.setCanLoop(false);
    }


    /**
     * albums is cleared first, so repeated responses, such as one per onResume, never add the
     * background image twice. A null background leaves the banner empty.
     */
    public void initData() {
        albums.clear();
        if (mPersonalDetail.getBgImage() != null) {
            albums.add(mPersonalDetail.getBgImage());
        }
        initAlbum();
        ImageLoadManger.loadIv(mActivity, mPersonalDetail.getAvatar(), imgAvatar, R.mipmap.default_photo);
        mTvName.setText(mPersonalDetail.getNickName());
        followCount.setText(String.valueOf(mPersonalDetail.getFollowNum()));
        fansCount.setText(String.valueOf(mPersonalDetail.getFansNum()));
        friendCount.setText(String.valueOf(mPersonalDetail.getFriendNum()));
        likeCount.setText(String.valueOf(mPersonalDetail.getLikeNum()));
        // Gender 0 sets the gender tag to selected, and any other value clears it. The tag text is
        // the age plus a suffix, so 25 gives "25岁".
        tv_gender.setSelected(mPersonalDetail.getGender() == 0);
        tv_gender.setText(mPersonalDetail.getAge() + "岁");
        tv_constellation.setText(mPersonalDetail.getConstellation());
        // A null or empty intro shows a fixed placeholder line instead.
        if (mPersonalDetail.getIntro() == null || mPersonalDetail.getIntro().equals("")) {
            tvDesc.setText("这个人很懒，什么都没有留下");
        } else {
            tvDesc.setText(mPersonalDetail.getIntro());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page pauses any playing video through Jzvd and stops voice playback.
        Jzvd.goOnPlayOnPause();
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the profile again on every resume, so counts and details are refreshed when the
        // user returns to this page.
        getHttpData();
    }
}
