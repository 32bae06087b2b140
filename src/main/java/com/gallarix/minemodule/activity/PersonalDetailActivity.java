/*
 * Shows a user's profile page: a background banner, avatar, name, counts, gender, age,
 * constellation and intro, plus two tab pages with that user's activities and posts. installViews
 * finds and wires the views, starts the profile request and builds the tabs. A successful reply is
 * cached, stored in mPersonalDetail and drawn by initData. The follow buttons post a follow or
 * unfollow and then request the profile again, so the buttons are redrawn from the fresh reply.
 * Comparing mUserId with the signed-in user's id picks between two button rows, and the title bar
 * fades from transparent to white as the page scrolls.
 */
package com.gallarix.minemodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.opensource.svgaplayer.SVGAImageView;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.banner.BannerViewHolder;
import com.gallarix.minemodule.fragment.UserActivityFragment;
import com.gallarix.minemodule.fragment.UserDynamicFragment;
import com.gallarix.zhuju.wallet.WalletActivity;
import com.gallarix.p_base.AppUtils;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.plugin_widget.viewPager.ViewPagerAdapter;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.arouter.RouterUser;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.MenuSelectDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import com.gallarix.zhujubase.photoview.PhotoViewManager;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.PersonalDetailCacheManager;
import com.gallarix.zhujubase.utils.ViewUtil;
import com.gallarix.zhujubase.utils.ViewUtils;
import com.gallarix.zhujubase.voice.VoicePlayManager;
import com.gallarix.zhujubase.widget.PageIndicatorView;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalDetailActivity extends BaseActivity {

    /**
     * Id of the user whose profile is shown, set from the launch Intent's "mUserId" extra. It is
     * sent in the profile request and the follow request, passed to both tab fragments and used
     * for navigation.
     */
    String mUserId;

    /**
     * Set from the "type" int extra; it stays at 0 when the extra is absent and the field was not
     * changed before.
     */
    int type;

    private ImageView mTitleLeftIv;
    private ImageView mTitleMoreIv;


    private MZBannerView<String> bannerView;
    /**
     * Background image URLs shown by the banner. The field is final, so the click listener and
     * initAlbum always see the same list, which initData empties and refills on each reply.
     */
    private final List<String> albums = new ArrayList<>();

    private TextView mTvName;
    private RoundImageView imgAvatar;

    private TextView followCount, fansCount, friendCount, likeCount; // 关注，粉丝，好友，点赞
    /**
     * Latest profile reply. It is null until the first request succeeds and again after finish,
     * which is why the chat and more-menu handlers check it.
     */
    private PersonalDetailBasic mPersonalDetail;


    /**
     * initData hides tvFollow, tvFollowed and tvFollowEach, then shows exactly one of them, picked
     * by the reply's follow status.
     */
    private TUITextView tvChat, tvFollow, tvFollowed; // 聊天、关注、已关注
    private TUILinearLayout tvFollowEach;
    private TUITextView tv_constellation; // 星座
    private TUITextView tvGender; // 性别
    private TextView tvDesc; // 简介
    private PageIndicatorView indicatorView;

    private Toolbar toolbar;
    private SVGAImageView svgaPersonalHomeDecoration;
    private PhotoViewManager photoViewManager;
    private TextView textViewTopNickName;

    /**
     * initViews makes exactly one of these two rows visible: the other row when mUserId differs
     * from the signed-in user's id, the self row when it matches.
     */
    private LinearLayout ll_other_btn_info;
    private LinearLayout ll_self_btn_info;

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_detail;
    }

    /**
     * 标题栏按状态栏高度往下移
     */
    private void initTitleContainerMargin(){
        RelativeLayout titleLayout = findViewById(R.id.person_title_layout);
        // The cast assumes the title layout's parent is a Toolbar; with any other parent it throws
        // ClassCastException.
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.setMargins(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void installViews() {
        setFullScreen(true);
        initTitleContainerMargin();

        photoViewManager = PhotoViewManager.getInstance(AppUtils.getApp());
        textViewTopNickName = findViewById(R.id.textViewTopNickName);
        mTitleLeftIv = findViewById(R.id.title_left_iv);
        mTvName = (TextView) findViewById(R.id.tvPersonName);
        // 头像
        imgAvatar = findViewById(R.id.img_avatar);

        // 关注，粉丝，好友
        followCount = (TextView) findViewById(R.id.tv_follow_count);
        fansCount = (TextView) findViewById(R.id.tv_fans_count);
        friendCount = (TextView) findViewById(R.id.tv_friend_count);
        followCount.setOnClickListener(this);
        fansCount.setOnClickListener(this);
        friendCount.setOnClickListener(this);

        findViewById(R.id.tv_follow_count1).setOnClickListener(this);
        findViewById(R.id.tv_fans_count1).setOnClickListener(this);
        findViewById(R.id.tv_friend_count1).setOnClickListener(this);

        likeCount = (TextView) findViewById(R.id.tv_like_count);

        tvGender = (TUITextView) findViewById(R.id.tv_gender); // 性别
        tv_constellation = (TUITextView) findViewById(R.id.tv_constellation); // 星座


        tvDesc = (TextView) findViewById(R.id.tv_user_desc); // 简介
        // Call order matters here. initListener assigns mTitleMoreIv, the follow buttons and both
        // button rows. initViews then toggles those rows, and the scroll listener and initData use
        // the buttons later.
        loadScrollView(); // 滑动监听
        initBannerView(); // 背景轮播
        initListener(); // 点击事件
        // The request is asynchronous. Its reply is handled on success by initData, which only
        // touches views that have already been found above.
        getHttpData();
        initViews();

    }

    /**
     * Builds two tabs, activities then posts, and gives each fragment mUserId. The offscreen limit
     * equals the tab count (2), so switching tabs keeps both fragments alive instead of recreating
     * them.
     */
    private void initViews() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewPager);
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titleList.add("活动");
        titleList.add("动态");

        fragments.add(UserActivityFragment.getInstance(mUserId));
        fragments.add(UserDynamicFragment.getInstance(mUserId));

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titleList));
        mViewPager.setOffscreenPageLimit(titleList.size());
        mTabLayout.setViewPager(mViewPager);

        // 自己看自己和别人看自己有不同的布局
        if (mUserId.equals(RXingUtils.getPersonDetail().getUserBasic().getUserId())) {
            ll_other_btn_info.setVisibility(View.GONE);
            ll_self_btn_info.setVisibility(View.VISIBLE);
        } else {
            ll_other_btn_info.setVisibility(View.VISIBLE);
            ll_self_btn_info.setVisibility(View.GONE);

        }

    }


    /**
     * <滑动顶部隐藏>
     */
    private void loadScrollView() {
        toolbar = findViewById(R.id.toolbar);
        NestedScrollView mScrollView = findViewById(R.id.scrollView);

        //监听滑动
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 300) {
                //修改标题栏颜色
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mTitleLeftIv.setImageResource(R.mipmap.icon_back_black);
                mTitleMoreIv.setImageResource(R.mipmap.icon_title_more_black);
                textViewTopNickName.setTextColor(ContextCompat.getColor(this, R.color.color_262628));
                textViewTopNickName.setVisibility(View.VISIBLE);
            } else {
                //按滑动距离修改标题栏透明度
                toolbar.setBackgroundColor(changeAlpha(ContextCompat.getColor(this, R.color.white), Math.abs(scrollY * 1.0f) / 300));
                mTitleLeftIv.setImageResource(R.mipmap.icon_back_white);
                mTitleMoreIv.setImageResource(R.mipmap.icon_title_more);
                textViewTopNickName.setTextColor(Color.WHITE);
                textViewTopNickName.setVisibility(View.GONE);

            }
        });
    }


    private void initBannerView(){
        indicatorView = findViewById(R.id.indicator);
        bannerView = findViewById(R.id.banner_view);
        bannerView.setIndicatorRes(R.drawable.shape_indicator_selected,R.drawable.shape_indicator_normal);
        bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
        // A tap converts every album URL to its webp form and opens the full-screen viewer at the
        // tapped position. An empty album does nothing.
        bannerView.setBannerPageClickListener((view, position) -> {
            if (albums == null || albums.size() == 0) {
                return;
            }
            // 转成webp地址后再预览大图
            List<String> temps = new ArrayList<>();
            // The conversion reads from a copy of albums. Clearing that copy afterwards leaves
            // both albums and the converted list untouched.
            List<String> albumList = new ArrayList<>(albums);

            for (String url : albumList) {
                temps.add(ImageLoadUtil.url2Webp(url));
            }
            albumList.clear();

            photoViewManager.showPhotoView(view, temps, position);
        });
        bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The banner's own indicator is hidden in initAlbum, so the custom indicator is
                // moved to the selected page here.
                indicatorView.setPersonalSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // On this first call, albums is still empty. The indicator starts hidden and the banner
        // has no pages until initData refills albums and calls initAlbum again.
        initAlbum();
    }

    /**
     * Besides wiring clicks, this finds the chat and follow buttons and both button rows, so it
     * must run before initViews and before any reply reaches initData.
     */
    public void  initListener() {
        findViewById(R.id.title_left_layout).setOnClickListener(this);
        mTitleMoreIv = findViewById(R.id.title_more_iv);
        mTitleMoreIv.setOnClickListener(this);
        mTitleMoreIv.setImageResource(R.mipmap.icon_title_more);
        tvChat = (TUITextView) findViewById(R.id.tv_chat);
        tvFollow = (TUITextView) findViewById(R.id.tv_follow);
        tvFollowed = (TUITextView) findViewById(R.id.tv_followed);
        tvFollowEach = (TUILinearLayout) findViewById(R.id.tv_follow_each);
        ll_other_btn_info = (LinearLayout) findViewById(R.id.ll_other_btn_info);
        ll_self_btn_info = (LinearLayout) findViewById(R.id.ll_self_btn_info);
        tvChat.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvFollowed.setOnClickListener(this);
        tvFollowEach.setOnClickListener(this);
        findViewById(R.id.tv_edit_info).setOnClickListener(this);
        findViewById(R.id.tv_mine_wallet).setOnClickListener(this);
    }

    /**
     * <标题栏透明度>
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * <详情接口>
     */
    public void getHttpData() {
        // Requests the full profile for mUserId. It is called once from installViews and again
        // after each successful follow or unfollow.
        Map<String, String > data = new HashMap<>();
        data.put("userId", mUserId);
        BizLayer.getInstance().getAccountModule().getFullInfoParts(data, new AresSubscriber<PersonalDetailBasic>() {
            @Override
            protected void onSuccess(PersonalDetailBasic personalDetailBasic) {
                PersonalDetailCacheManager.addPersonalDetail(personalDetailBasic);
                mPersonalDetail = personalDetailBasic;
                // An exception while filling the views is printed and swallowed. Views updated
                // before the exception keep their new values, and the rest keep their old ones.
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * <轮播图>
     */
    private void initAlbum() {
        // The custom indicator is visible only when there is more than one image. The banner's
        // built-in indicator is always hidden, and looping is turned off.
        indicatorView.setVisibility(albums.size() > 1 ? View.VISIBLE : View.GONE);
        indicatorView.initPersonalIndicator(albums.size());
        bannerView.setIndicatorVisible(false);
        bannerView.setPages(albums, BannerViewHolder::new);
        bannerView.setCanLoop(false);

    }

    private boolean isMe(){
        // TextUtils.equals accepts a null mUserId and counts two nulls as equal, so this check
        // never throws.
        return TextUtils.equals(RXingUtils.getUserId(),mUserId);
    }

    public void initData() {
        // 重新拉取详情时不重复添加背景图
        albums.clear();
        // A null background image leaves albums empty, so the banner shows no page.
        if (mPersonalDetail.getBgImage()!=null) {
            albums.add(mPersonalDetail.getBgImage());
        }
        initAlbum();
        ImageLoadManger.loadIv(mActivity, mPersonalDetail.getAvatar(), imgAvatar, R.mipmap.default_photo);
        mTvName.setText(mPersonalDetail.getNickName());
        followCount.setText(String.valueOf(mPersonalDetail.getFollowNum()));
        fansCount.setText(String.valueOf(mPersonalDetail.getFansNum()));
        friendCount.setText(String.valueOf(mPersonalDetail.getFriendNum()));
        likeCount.setText(String.valueOf(mPersonalDetail.getLikeNum()));
        // The view is selected only for gender code 0. The text is the age followed by the 岁
        // suffix, for example 25 gives "25岁".
        tvGender.setSelected(mPersonalDetail.getGender() == 0);
        tvGender.setText(mPersonalDetail.getAge() + "岁");
        tv_constellation.setText(mPersonalDetail.getConstellation());
        tvDesc.setText((mPersonalDetail.getIntro()));

        // 根据follow返回的状态控制显示模块
        tvFollow.setVisibility(View.GONE);
        tvFollowed.setVisibility(View.GONE);
        tvFollowEach.setVisibility(View.GONE);
        // Status 1 shows follow, 2 shows followed and 3 shows mutual follow. Any other value, such
        // as 0, falls back to the follow button.
        if (mPersonalDetail.getFollowStatus() == 1) {
            tvFollow.setVisibility(View.VISIBLE);
        } else if (mPersonalDetail.getFollowStatus() == 2) {
            tvFollowed.setVisibility(View.VISIBLE);
        } else if (mPersonalDetail.getFollowStatus() == 3) {
            tvFollowEach.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the double-click guard, so the base class sees every tap. Only
        // the handling below is skipped for taps that come too fast.
        super.onClick(v);
        //防抖动
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.title_left_layout) {
            finish();
        } else if (v.getId() == R.id.title_more_iv){
            // On one's own profile the more icon opens the profile editor instead of the block and
            // report menu.
            if (isMe()) {
                RouterUser.PersonDetailEditActivity(mUserId);
            }else {
                // Without a loaded profile or a user id, no menu is built.
                if (mPersonalDetail == null || mUserId == null) { return; }
                MenuSelectDialog dialog = new MenuSelectDialog(this, R.style.ActionSheetDialogStyle);
                dialog.setLogoutText("拉黑", "举报");
                // Item 0 asks for confirmation before blocking. Item 1 opens the report screen for
                // this user.
                dialog.setOnItemClickListener(position -> {
                    if (position == 0) {
                        AppDialogUtil.showNoTitleDialog(mActivity,
                                "拉黑后将无法查看该用户发布的活动、动态，不会收到对方发来的消息，是否确认？",
                                mActivity.getString(R.string.cancel),
                                mActivity.getString(R.string.sure), new AppDialogUtil.DialogClickInterface() {
                                    @Override
                                    public void onSureClick() {
                                        showToast("拉黑缺少接口");
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                    }
                    if (position == 1) {
                        RouterAccount.ReportActivity(mUserId);
                    }
                });

            }
        }else if (v.getId() == R.id.tv_chat) {
            // The conversation needs the nickname from the reply, so chat does nothing until the
            // profile has loaded.
            if (mPersonalDetail == null) { return; }
            RouterMessage.ConversationActivity(mUserId, mPersonalDetail.getNickName(), false);
        } else if (v.getId() == R.id.tv_follow) {
            // The follow button sends status 1. Both the followed and mutual buttons send status
            // 2, the unfollow code noted in follow.
            follow(1);
        } else if (v.getId() == R.id.tv_followed) {
            follow(2);
        } else if (v.getId() == R.id.tv_follow_each) {
            follow(2);
        } else if (v.getId() == R.id.tv_follow_count || v.getId() == R.id.tv_follow_count1) {
            // List types 0, 1 and 2 open the shown user's following, fans and friends lists. Both
            // the number view and its label view lead to the same list.
            RouterUser.FriendListActivity(0, mUserId);
        } else if (v.getId() == R.id.tv_fans_count || v.getId() == R.id.tv_fans_count1) {
            RouterUser.FriendListActivity(1, mUserId);
        } else if (v.getId() == R.id.tv_friend_count || v.getId() == R.id.tv_friend_count1) {
            RouterUser.FriendListActivity(2, mUserId);
        }else if (v.getId() == R.id.tv_edit_info){
            // The editor opens for the signed-in user's id rather than mUserId.
            RouterUser.PersonDetailEditActivity(RXingUtils.getUserId());
        } else if (v.getId() == R.id.tv_mine_wallet) {
            startActivity(new Intent(this, WalletActivity.class));
        }
    }

    /**
     * <关注、取关>
     */
    private void follow( final int status) {
        // 1:关注 2:取关
        FollowUserStatusRequest followUserStatusRequest = new FollowUserStatusRequest();
        // The request carries a one-element id list holding mUserId, plus the status. The page
        // only changes after the server replies and getHttpData fetches the profile again, so
        // nothing is updated locally beforehand.
        List<String> uidRels = new ArrayList<>();
        uidRels.add(mUserId);
        followUserStatusRequest.setUidRels(uidRels);
        followUserStatusRequest.setStatus(status);
        BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(followUserStatusRequest, new AresSubscriber<HttpResponse>() {
            @Override
            protected void onSuccess(HttpResponse httpResponse) {
                // 刷新当前页面状态
                getHttpData();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the reply after finish makes the handlers that check mPersonalDetail for null
        // do nothing from then on.
        if (mPersonalDetail != null) {
            mPersonalDetail = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page pauses any playing Jzvd video and stops voice playback.
        Jzvd.goOnPlayOnPause();
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource is checked for null before it is released. The viewer manager is cleared
        // and then nulled, so a second destroy pass does nothing.
        if (bannerView!=null) {
            bannerView.pause();
        }
        if (svgaPersonalHomeDecoration!=null) {
            svgaPersonalHomeDecoration.stopAnimation();
            svgaPersonalHomeDecoration.clear();
            svgaPersonalHomeDecoration = null;
        }
        if (photoViewManager!=null) {
            photoViewManager.clear();
            photoViewManager = null;
        }
    }


}
