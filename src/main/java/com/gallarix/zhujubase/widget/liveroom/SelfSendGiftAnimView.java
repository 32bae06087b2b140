/*
 * Displays stacked gift banners for a live room. There are three rows for gifts from others, a
 * fourth row for the local user's own combo sends, and a reward-multiple badge or SVGA effect
 * placed over a row. showReceiveGift uses giftBasisInfoList to map a gift key to row 1 to 3, then
 * updates the matching row, fills the first free row, or replaces the row nearest expiry. Each row
 * keeps a 3 second CountDownTimer that is restarted on every update; its ticks record the time
 * left and its finish hides the row and frees it. setActivity must run before any show method.
 */
package com.gallarix.zhujubase.widget.liveroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.gift.GiftBatterManager;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.gift.ChatRoomRewardData;
import com.gallarix.zhujubase.network.entity.gift.GiftBasisInfo;
import com.gallarix.zhujubase.network.entity.gift.RewardData;
import com.gallarix.zhujubase.network.entity.gift.SelfSendGiftInfo;
import com.gallarix.zhujubase.network.entity.gift.SendChatRoomComboGiftResponse;
import com.gallarix.zhujubase.network.entity.gift.SendChatRoomGiftRequest;
import com.gallarix.zhujubase.network.entity.gift.SendGiftAnimViewInfo;
import com.gallarix.zhujubase.network.entity.gift.SendGiftRequest;
import com.gallarix.zhujubase.network.entity.gift.SendGiftResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelfSendGiftAnimView extends FrameLayout{
    /**
     * Backgrounds chosen by gift count. Index 0 is for counts above 500 and 1 for 201 to 500.
     * Index 2 is for counts up to 200 in rows one to three, and index 3 for counts up to 200 in
     * the fourth row.
     */
    private final int[] itemBgs = new int[]{R.mipmap.item_gift_1,R.mipmap.item_gift_2,R.mipmap.item_gift_3,R.mipmap.item_gift_4};
    /**
     * Index returned last time; it starts at 0, so the first call returns itemBgs[1].
     */
    private int preItemBgIndex = 0;
    /**
     * Flips between 0 and 1 on each call, so calls return itemBgs[1], itemBgs[0], itemBgs[1] in
     * turn. Both callers then set the count-based background right after, replacing this image.
     */
    private int getCurrentItemBgIndex(){
        preItemBgIndex = preItemBgIndex == 0 ? 1 : 0;
        return itemBgs[preItemBgIndex];
    }

    /** 最新动画 **/
    private RelativeLayout firstItem;
    /**
     * Row one's views. The row's gift info, timer and remaining time make up its state, and rows
     * two, three and four repeat the same set of fields.
     */
    private ImageView firstItemBg;
    private RoundImageView firstAvatar;
    private TextView firstName;
    private TextView firstInfo;
    private TextView tvFirstToName;
    private RoundImageView firstGiftView;
    private TextView firstGiftNum;
    /**
     * Replaced on every show or update of row one. The old timer is cancelled first, so only one
     * timer at a time can hide the row.
     */
    private CountDownTimer firstCountDownTimer;
    /**
     * Non-null while row one holds a gift. showReceiveGift treats null as a free row, and the
     * timer's finish sets it back to null.
     */
    private SendGiftAnimViewInfo firstGiftInfo;

    /** 次新动画 **/
    private RelativeLayout secondItem;
    private ImageView secondItemBg;
    private RoundImageView secondAvatar;
    private TextView secondName;
    private TextView secondInfo;
    private TextView tvSecondToName;
    private RoundImageView secondGiftView;
    private TextView secondGiftNum;
    private CountDownTimer secondCountDownTimer;
    private SendGiftAnimViewInfo secondGiftInfo;

    /** 再次新动画 **/
    private RelativeLayout thirdItem;
    private ImageView thirdItemBg;
    private RoundImageView thirdAvatar;
    private TextView thirdName;
    private TextView thirdInfo;
    private TextView tvThirdToName;
    private RoundImageView thirdGiftView;
    private TextView thirdGiftNum;
    private CountDownTimer thirdCountDownTimer;
    private SendGiftAnimViewInfo thirdGiftInfo;

    /**自己的送礼界面**/
    private RelativeLayout fourthItem;
    private ImageView fourthItemBg;
    private RoundImageView fourthAvatar;
    private TextView fourthName;
    private TextView fourthInfo;
    private TextView tvFourthToName;
    private RoundImageView fourthGiftView;
    private TextView fourthGiftNum;
    private CountDownTimer fourthCountDownTimer;
    /**
     * The fourth row's own copy, built in showFourthItem. Its count grows with each combo
     * increment, and it is cleared when the fourth timer finishes.
     */
    private SelfSendGiftInfo fourthGiftInfo;
    /**
     * Cancelled and cleared together with myTimeTask once createSendGiftTimer finds no pending
     * count.
     */
    private Timer sendGiftTimer;

    /**
     * Checked with isDestroyed at the start of every show method, so it must be set before the
     * first gift arrives.
     */
    private Activity activity;

    /**
     * Count thresholds. Up to 200 is the small tier, 201 to 500 the middle tier and above 500 the
     * top tier. The tier picks both the row background and which number pulse plays.
     */
    private final int middle = 200;// 中等值
    private final int big = 500; // 大值

    /**
     * One Animation per row, indexes 0 to 3 for rows one to four. They are loaded as separate
     * instances so each row's number pulse runs on its own object.
     */
    private final Animation[] animations = new Animation[4];
    private final Animation[] animations200 = new Animation[4];
    private final Animation[] animations500 = new Animation[4];

    /**
     * Maps a gift key to the row (1 to 3) showing it. Lookups and removals build a fresh
     * GiftBasisInfo without a row number and depend on its equals to find the stored entry.
     */
    private final List<GiftBasisInfo> giftBasisInfoList = new ArrayList<>();

    //动画
    private TranslateAnimation horizontalTranslateAnim;
    /**
     * Hold only the most recently started slide-in and vertical move. stopAnim cancels just these,
     * not earlier ones still playing on other rows.
     */
    private TranslateAnimation verticalTranslateAnim;
    //监听
    private SendGiftListener mSendGiftListener;

    //是否正在显示
    private boolean firstItemShowing = false, secondItemShowing = false;

    /**
     * Milliseconds left on each row's timer, written on every 500 ms tick and set to 0 on finish.
     * showShortestTime compares the first three to pick a row to replace.
     */
    private long firstRemainingTime, secondRemainingTime, thirdRemainingTime, fourthRemainingTime;

    /**
     * Plays on rl_multiple after the slide-in ends, and its end hides the badge, closing the badge
     * sequence.
     */
    private Animation receiveGiftAnim = null;
    private RelativeLayout rl_multiple;
    private TextView tv_multiple;
    private SVGAImageView treasure_chest;
    private SVGAParser treasure_chest_parser;
    /**
     * Slides the multiple badge sideways; it is built once in init and restarted for each reward.
     */
    private ObjectAnimator objectAnimatorX;
    /**
     * Sent with type 1397 combo requests from createSendGiftTimer.
     */
    private String roomId;

    public SelfSendGiftAnimView(Context context) {
        this(context,null);
    }

    public SelfSendGiftAnimView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelfSendGiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors end here, so the views and animations exist once any constructor
        // returns.
        init(context);
    }

    /**
     * Fills every slot of the array with a new instance loaded from the same animation resource.
     */
    private void initAnim(Context context,Animation[] animation,int id){
        for (int i = 0; i < animation.length; i++) {
            animation[i] = AnimationUtils.loadAnimation(context, id);
        }
    }

    /**
     * Number font shared by the four count views and by the text paint for the SVGA multiple.
     */
    private Typeface mFont;

    private void init(Context context) {
        // A separate instance from the row arrays, so the badge's closing animation does not share
        // state with a row's pulse.
        receiveGiftAnim = AnimationUtils.loadAnimation(context, R.anim.anim_num_batter);
        initAnim(context, animations,R.anim.anim_num_batter);
        initAnim(context, animations200,R.anim.anim_num_batter200);
        initAnim(context, animations500,R.anim.anim_num_batter200);

        // Loaded once from assets; Typeface.createFromAsset throws a RuntimeException if the file
        // cannot be found.
        mFont = Typeface.createFromAsset(context.getAssets(), "fonts/num2.ttf");


        // Inflated without a parent and then added as a child of this frame. The views are looked
        // up from this inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_gift_anim, null);
        addView(view);

        firstItem = (RelativeLayout) view.findViewById(R.id.item_first);
        firstItemBg = (ImageView) view.findViewById(R.id.iv_first_item_bg);
        firstAvatar = (RoundImageView) view.findViewById(R.id.item_first_avatar);
        firstName = (TextView) view.findViewById(R.id.tv_first_from_name);
        firstInfo = (TextView) view.findViewById(R.id.tv_first_to_info);
        tvFirstToName = (TextView) view.findViewById(R.id.tv_first_to_name);
        firstGiftView = (RoundImageView) view.findViewById(R.id.first_gift_view);
        firstGiftNum = (TextView) view.findViewById(R.id.tv_first_gift_num);
        firstGiftNum.setTypeface(mFont);

        secondItem = (RelativeLayout) view.findViewById(R.id.item_second);
        secondItemBg = (ImageView) view.findViewById(R.id.iv_second_item_bg);
        secondAvatar = (RoundImageView) view.findViewById(R.id.item_second_avatar);
        secondName = (TextView) view.findViewById(R.id.tv_second_from_name);
        secondInfo = (TextView) view.findViewById(R.id.tv_second_to_info);
        tvSecondToName = (TextView) view.findViewById(R.id.tv_second_to_name);
        secondGiftView = (RoundImageView) view.findViewById(R.id.second_gift_view);
        secondGiftNum = (TextView) view.findViewById(R.id.tv_second_gift_num);
        secondGiftNum.setTypeface(mFont);

        thirdItem = (RelativeLayout) view.findViewById(R.id.item_third);
        thirdItemBg = (ImageView) view.findViewById(R.id.iv_third_item_bg);
        thirdAvatar = (RoundImageView) view.findViewById(R.id.item_third_avatar);
        thirdName = (TextView) view.findViewById(R.id.tv_third_from_name);
        thirdInfo = (TextView) view.findViewById(R.id.tv_third_to_info);
        tvThirdToName = (TextView) view.findViewById(R.id.tv_third_to_name);
        thirdGiftView = (RoundImageView) view.findViewById(R.id.third_gift_view);
        thirdGiftNum = (TextView) view.findViewById(R.id.tv_third_gift_num);
        thirdGiftNum.setTypeface(mFont);

        fourthItem = (RelativeLayout) view.findViewById(R.id.item_fourth);
        fourthItemBg = (ImageView) view.findViewById(R.id.iv_fourth_item_bg);
        fourthAvatar = (RoundImageView) view.findViewById(R.id.item_fourth_avatar);
        fourthName = (TextView) view.findViewById(R.id.tv_fourth_from_name);
        fourthInfo = (TextView) view.findViewById(R.id.tv_fourth_to_info);
        tvFourthToName = (TextView) view.findViewById(R.id.tv_fourth_to_name);
        fourthGiftView = (RoundImageView) view.findViewById(R.id.fourth_gift_view);
        fourthGiftNum = (TextView) view.findViewById(R.id.tv_fourth_gift_num);
        fourthGiftNum.setTypeface(mFont);

        treasure_chest = (SVGAImageView)view.findViewById(R.id.treasure_chest);
        rl_multiple = (RelativeLayout)view.findViewById(R.id.rl_multiple);
        tv_multiple = (TextView) view.findViewById(R.id.tv_multiple);
        // The SVGA view plays a single loop and clears its frame once stopped, so a finished
        // effect leaves nothing on screen.
        treasure_chest.setClearsAfterStop(true);
        treasure_chest_parser = new SVGAParser(context);
        treasure_chest.setLoops(1);
        // Moves rl_multiple from minus dp_150 to dp_25 along x over 500 ms. The listener below
        // shows the badge on start and runs receiveGiftAnim on end; the end of receiveGiftAnim
        // hides the badge again.
        objectAnimatorX = ObjectAnimator.ofFloat(rl_multiple, "translationX", -getResources().getDimension(R.dimen.dp_150),getResources().getDimension(R.dimen.dp_25)).setDuration(500);
        // Sets the badge animation to 300 ms, replacing whatever duration the resource declares.
        receiveGiftAnim.setDuration(300);
        receiveGiftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_multiple.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        objectAnimatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

                // Made visible on start because stopRewardAnim and the end of receiveGiftAnim both
                // leave the badge GONE.
                rl_multiple.setVisibility(VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Chains the closing animation; its listener hides the badge when it ends.
                rl_multiple.startAnimation(receiveGiftAnim);
            }
        });
    }
    /**
     * Stored only for later combo requests; nothing on screen uses it.
     */
    public void setRoomId(String roomId){
        this.roomId = roomId;
    }

    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    /**
     * 收礼 触发加礼物数
     *
     * @param giftInfo
     */
    public void showReceiveGift(SendGiftAnimViewInfo giftInfo) {
        // Null input is ignored.
        if (giftInfo == null) return;
        GiftBasisInfo giftBasisInfo = new GiftBasisInfo(giftInfo);
        // Looks for a row already showing the same key. A match keeps the gift on its row and only
        // refreshes the count.
        int index = giftBasisInfoList.indexOf(giftBasisInfo);
        if (index > -1 && index < giftBasisInfoList.size()) {
            // getIndex is the row number stored when the row was shown; any other value falls to
            // default and changes nothing.
            switch (giftBasisInfoList.get(index).getIndex()) {
                case 1:
                    updateFirstItemNum(giftInfo);
                    break;
                case 2:
                    updateSecondItemNum(giftInfo);
                    break;
                case 3:
                    updateThirdItemNum(giftInfo);
                    break;
                default:
                    break;
            }
            return;
        } else if (firstGiftInfo == null) {
            // With no matching row, the rows are filled in order one, two, three, taking the first
            // whose info is null.
            showFirstItem(giftInfo);
            return;
        } else if (secondGiftInfo == null) {
            showSecondItem(giftInfo);
            return;
        } else if (thirdGiftInfo == null) {
            showThirdItem(giftInfo);
            return;
        }
        // All three rows are busy, so the row whose timer has the least time left is replaced.
        showShortestTime(firstRemainingTime, secondRemainingTime,thirdRemainingTime, giftInfo);
    }

    /**
     * Works only on row three. A gift with the same id as row three updates its count; any other
     * gift replaces row three's contents.
     */
    public void showReceiveUbiGift(SendGiftAnimViewInfo giftInfo) {

        if(thirdGiftInfo!=null&&giftInfo.getGiftId()==thirdGiftInfo.getGiftId()){
            updateThirdItemNum(giftInfo);
        }else{
            showThirdItem(giftInfo);
        }



    }

    /**
     * 比较大小显示消失时间最少
     *
     * @param oneTime
     * @param twoTime
     * @param threeTime
     * @param giftInfo
     */
    private void showShortestTime(long oneTime, long twoTime,long threeTime, SendGiftAnimViewInfo giftInfo) {
        // Strict comparisons send ties to the later row. For example, times 1000, 1000, 2000 pick
        // row two, and three equal times pick row three.
        if (oneTime < twoTime && oneTime<threeTime) {
            showFirstItem(giftInfo);
        } else if(twoTime<threeTime){
            showSecondItem(giftInfo);
        }else{
            showThirdItem(giftInfo);
        }
    }

    /**
     * 数字动画处理
     *
     * @param giftInfo
     */
    private void updateFirstItemNum(SendGiftAnimViewInfo giftInfo) {
        // Replaces the stored info with the new message and shows its count as given, without
        // adding to the old one. It then restarts the 3 second timer so the row stays up.
        firstGiftInfo = giftInfo;
        createFirstCountDownTimer();
        firstGiftNum.setText(firstGiftInfo.getGiftNum() + "");
        // For example, a count of 150 plays animations[0] with itemBgs[2], 350 plays
        // animations200[0] with itemBgs[1], and 600 plays animations500[0] with itemBgs[0].
        if (firstGiftInfo.getGiftNum() <= middle) {
            ((View)firstGiftNum.getParent()).startAnimation(animations[0]);
            firstItemBg.setImageResource(itemBgs[2]);
        } else if (firstGiftInfo.getGiftNum() <= big) {
            ((View)firstGiftNum.getParent()).startAnimation(animations200[0]);
            firstItemBg.setImageResource(itemBgs[1]);
        } else {
            ((View)firstGiftNum.getParent()).startAnimation(animations500[0]);
            firstItemBg.setImageResource(itemBgs[0]);
        }
    }

    /**
     * Row-two version of updateFirstItemNum, using slot 1 of each animation array.
     */
    private void updateSecondItemNum(SendGiftAnimViewInfo giftInfo) {
        secondGiftInfo = giftInfo;
        createSecondCountDownTimer();
        secondGiftNum.setText(secondGiftInfo.getGiftNum() + "");
        if (secondGiftInfo.getGiftNum() <= middle) {
            ((View)secondGiftNum.getParent()).startAnimation(animations[1]);
            secondItemBg.setImageResource(itemBgs[2]);
        } else if (secondGiftInfo.getGiftNum() <= big) {
            ((View)secondGiftNum.getParent()).startAnimation(animations200[1]);
            secondItemBg.setImageResource(itemBgs[1]);
        } else {
            ((View)secondGiftNum.getParent()).startAnimation(animations500[1]);
            secondItemBg.setImageResource(itemBgs[0]);
        }
    }
    /**
     * Row-three version of updateFirstItemNum, using slot 2 of each animation array.
     */
    private void updateThirdItemNum(SendGiftAnimViewInfo giftInfo) {
        thirdGiftInfo = giftInfo;
        createThirdCountDownTimer();
        thirdGiftNum.setText(thirdGiftInfo.getGiftNum() + "");
        if (thirdGiftInfo.getGiftNum() <= middle) {
            ((View)thirdGiftNum.getParent()).startAnimation(animations[2]);
            thirdItemBg.setImageResource(itemBgs[2]);
        } else if (thirdGiftInfo.getGiftNum() <= big) {
            ((View)thirdGiftNum.getParent()).startAnimation(animations200[2]);
            thirdItemBg.setImageResource(itemBgs[1]);
        } else {
            ((View)thirdGiftNum.getParent()).startAnimation(animations500[2]);
            thirdItemBg.setImageResource(itemBgs[0]);
        }
    }
    private void updateFourthItemNum(SelfSendGiftInfo giftInfo) {
        // Unlike rows one to three, the fourth row adds the increment to its running total: a
        // total of 5 plus an increment of 1 shows 6. The new total goes to sendComboGift before
        // the timer restarts.
        fourthGiftInfo.setGiftNum(fourthGiftInfo.getGiftNum() + giftInfo.getGiftNum());
        if(mSendGiftListener!=null){
            mSendGiftListener.sendComboGift(fourthGiftInfo);
        }
        createFourthCountDownTimer();
        fourthGiftNum.setText(fourthGiftInfo.getGiftNum() + "");
        // Counts up to 200 use itemBgs[3], the small-tier background kept for the fourth row.
        if (fourthGiftInfo.getGiftNum() <= middle) {
            ((View)fourthGiftNum.getParent()).startAnimation(animations[3]);
            fourthItemBg.setImageResource(itemBgs[3]);
        } else if (fourthGiftInfo.getGiftNum() <= big) {
            ((View)fourthGiftNum.getParent()).startAnimation(animations200[3]);
            fourthItemBg.setImageResource(itemBgs[1]);
        } else {
            ((View)fourthGiftNum.getParent()).startAnimation(animations500[3]);
            fourthItemBg.setImageResource(itemBgs[0]);
        }
    }
    private void showFirstItem(final SendGiftAnimViewInfo giftInfo) {
        // Returns before touching any state when the activity is destroyed.
        if (activity.isDestroyed()) return;
        // Drops the old gift's key before adding the new one with row number 1, so the old gift no
        // longer routes to row one.
        if (firstGiftInfo != null) {
            giftBasisInfoList.remove(new GiftBasisInfo(firstGiftInfo));
        }
        giftBasisInfoList.add(new GiftBasisInfo(giftInfo, 1));
        firstGiftInfo = giftInfo;
        firstItemShowing = true;
        firstItem.setVisibility(View.VISIBLE);
        // The avatar and gift icon load through ImageLoadUtil using each view's own context.
        ImageLoadUtil.loadIv(firstAvatar.getContext(),firstGiftInfo.getFromAvatar(),firstAvatar);
        firstName.setText(firstGiftInfo.getFromNick());
        tvFirstToName.setText(getContext().getString(R.string.reward) + firstGiftInfo.getToNick());
        firstInfo.setText(firstGiftInfo.getGiftName());
        ImageLoadUtil.loadIv(firstGiftView.getContext(),firstGiftInfo.getGiftIcon(),firstGiftView);
        firstGiftNum.setText(firstGiftInfo.getGiftNum() + "");
        // Picks the background by count tier but plays no number pulse; only the update methods
        // play it.
        if (firstGiftInfo.getGiftNum() <= middle){
            firstItemBg.setImageResource(itemBgs[2]);
        }else if (firstGiftInfo.getGiftNum() <= big){
            firstItemBg.setImageResource(itemBgs[1]);
        }else{
            firstItemBg.setImageResource(itemBgs[0]);
        }

        // Slides the row in from the right, then starts the timer that hides it after 3 seconds
        // unless an update restarts it.
        startHorizontalTranslateAnim(firstItem);
        createFirstCountDownTimer();
    }

    /**
     * Row-two version of showFirstItem, registering the key with row number 2.
     */
    private void showSecondItem(final SendGiftAnimViewInfo giftInfo) {
        if (activity.isDestroyed()) return;
        if (secondGiftInfo != null) {
            giftBasisInfoList.remove(new GiftBasisInfo(secondGiftInfo));
        }
        giftBasisInfoList.add(new GiftBasisInfo(giftInfo, 2));
        secondGiftInfo = giftInfo;
        secondRemainingTime = System.currentTimeMillis();
        secondItemShowing = true;
        secondItem.setVisibility(View.VISIBLE);
        ImageLoadUtil.loadIv(secondAvatar.getContext(),secondGiftInfo.getFromAvatar(),secondAvatar);
        secondName.setText(secondGiftInfo.getFromNick());
        tvSecondToName.setText(getContext().getString(R.string.reward) + secondGiftInfo.getToNick());
        secondInfo.setText(giftInfo.getGiftName());
        ImageLoadUtil.loadIv(secondGiftView.getContext(),giftInfo.getGiftIcon(),secondGiftView);
        secondGiftNum.setText(giftInfo.getGiftNum() + "");
        if (secondGiftInfo.getGiftNum() <= middle) {
            secondItemBg.setImageResource(itemBgs[2]);
        }else if (secondGiftInfo.getGiftNum() <= big){
            secondItemBg.setImageResource(itemBgs[1]);
        }else {
            secondItemBg.setImageResource(itemBgs[0]);
        }
        startHorizontalTranslateAnim(secondItem);
        createSecondCountDownTimer();
    }

    /**
     * Row-three version of showFirstItem, registering row number 3. It sets no showing flag, and
     * isShowing looks only at rows one and two.
     */
    private void showThirdItem(final SendGiftAnimViewInfo giftInfo) {
        if (activity.isDestroyed()) return;
        if (thirdGiftInfo != null) {
            giftBasisInfoList.remove(new GiftBasisInfo(thirdGiftInfo));
        }
        giftBasisInfoList.add(new GiftBasisInfo(giftInfo, 3));
        thirdGiftInfo = giftInfo;
        thirdItem.setVisibility(View.VISIBLE);
        thirdItemBg.setImageResource(getCurrentItemBgIndex());
        ImageLoadUtil.loadIv(thirdAvatar.getContext(),thirdGiftInfo.getFromAvatar(),thirdAvatar);
        thirdName.setText(giftInfo.getFromNick());
        tvThirdToName.setText(getContext().getString(R.string.reward) + giftInfo.getToNick());
        thirdInfo.setText(giftInfo.getGiftName());
        ImageLoadUtil.loadIv(thirdGiftView.getContext(),giftInfo.getGiftIcon(),thirdGiftView);
        thirdGiftNum.setText(giftInfo.getGiftNum() + "");
        if (thirdGiftInfo.getGiftNum() <= middle) {
            thirdItemBg.setImageResource(itemBgs[2]);
        }else if (thirdGiftInfo.getGiftNum() <= big){
            thirdItemBg.setImageResource(itemBgs[1]);
        }else {
            thirdItemBg.setImageResource(itemBgs[0]);
        }
        startHorizontalTranslateAnim(thirdItem);
        createThirdCountDownTimer();
    }
    /**
     * Shows the local user's own send. It copies the listed fields from giftInfo into a new object
     * with count giftNum, so later increments change the copy, not the caller's object.
     */
    private void showFourthItem(final SelfSendGiftInfo giftInfo,int giftNum) {
        if (activity.isDestroyed()) return;
        fourthGiftInfo = new SelfSendGiftInfo();
        fourthGiftInfo.setGiftNum(giftNum);
        fourthGiftInfo.setUserName(giftInfo.getUserName());
        fourthGiftInfo.setGiftName(giftInfo.getGiftName());
        fourthGiftInfo.setGiftId(giftInfo.getGiftId());
        fourthGiftInfo.setGiftIcon(giftInfo.getGiftIcon());
        fourthGiftInfo.setUnit(giftInfo.getUnit());
        fourthGiftInfo.setExpired(giftInfo.getExpired());
        fourthGiftInfo.setKtId(giftInfo.getKtId());
        fourthGiftInfo.setList(giftInfo.getList());
        fourthGiftInfo.setTabId(giftInfo.getTabId());
        fourthGiftInfo.setType(giftInfo.getType());
        fourthGiftInfo.setTypeId(giftInfo.getTypeId());
        fourthGiftInfo.setWareHouseId(giftInfo.getWareHouseId());
        // Reports the starting count through sendComboGift before the row appears.
        if(mSendGiftListener!=null){

            mSendGiftListener.sendComboGift(fourthGiftInfo);
        }
        fourthItem.setVisibility(View.VISIBLE);
        // Stays true until the fourth timer finishes.
        isShowSend = true;
        fourthItemBg.setImageResource(getCurrentItemBgIndex());
        // The sender's avatar and name come from the logged-in account, not from giftInfo.
        ImageLoadUtil.loadIv(fourthAvatar.getContext(),RXingUtils.getLoginAccount().getUserInfo().getAvatar(),fourthAvatar);
        fourthName.setText(RXingUtils.getLoginAccount().getUserInfo().getUserName());
        // With more than one recipient, the text shows getUserName followed by the size of the
        // list. With one recipient or a null list, it shows just getUserName.
        if(fourthGiftInfo.getList()!=null&&fourthGiftInfo.getList().size()>1){
            tvFourthToName.setText(getContext().getString(R.string.reward) +fourthGiftInfo.getUserName()+"等"+fourthGiftInfo.getList().size()+"个人");
        }else{
            tvFourthToName.setText(getContext().getString(R.string.reward) + fourthGiftInfo.getUserName());
        }
        fourthInfo.setText(fourthGiftInfo.getGiftName());
        ImageLoadUtil.loadIv(fourthGiftView.getContext(),fourthGiftInfo.getGiftIcon(),fourthGiftView);
        fourthGiftNum.setText(fourthGiftInfo.getGiftNum() + "");
        startHorizontalTranslateAnim(fourthItem);
        if (fourthGiftInfo.getGiftNum() <= middle) {
            fourthItemBg.setImageResource(itemBgs[3]);
        }else if (fourthGiftInfo.getGiftNum() <= big){
            fourthItemBg.setImageResource(itemBgs[1]);
        }else {
            fourthItemBg.setImageResource(itemBgs[0]);
        }
        createFourthCountDownTimer();
    }

    /**
     * True only when rows one and two are both up. Each row counts as up if its flag is set or its
     * view is visible; row three plays no part.
     */
    public boolean isShowing() {
        return (firstItemShowing || firstItem.getVisibility() == View.VISIBLE) &&
                (secondItemShowing  || secondItem.getVisibility() == View.VISIBLE);
    }

    private void startHorizontalTranslateAnim(View view) {
        // Starts one screen width to the right and decelerates to the laid-out position over 500
        // ms.
        horizontalTranslateAnim = new TranslateAnimation(
                DisplayUtils.getDisplayPxWidth(), 0, 0, 0);
        horizontalTranslateAnim.setDuration(500);
        horizontalTranslateAnim.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(horizontalTranslateAnim);
    }

    /**
     * 垂直移动动画
     *
     * @param view
     * @param duration
     */
    private void startVerticalTranslateAnim(final View view, int duration) {
        // A duration of zero or less skips the move.
        if (duration <= 0) return;
        // Moves the view up by 70 dp; when the move ends, the view's bottom margin is set to 10
        // dp.
        verticalTranslateAnim = new TranslateAnimation(0, 0, 0,
                -DisplayUtils.dp2px(70));
        verticalTranslateAnim.setDuration(duration);
        verticalTranslateAnim.setInterpolator(new DecelerateInterpolator());
        verticalTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setLayoutParam(view, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(verticalTranslateAnim);
    }


    /**
     * 把水平和垂直移动动画都停止掉
     */
    public void stopAnim() {
        // Cancels only the most recently created slide and vertical move, and skips either one
        // that was never made.
        if (horizontalTranslateAnim != null) {
            horizontalTranslateAnim.cancel();
        }
        if (verticalTranslateAnim != null) {
            verticalTranslateAnim.cancel();
        }
    }

    private void setLayoutParam(View view, boolean hasMargin) {
        // The cast requires the view's parent to supply LinearLayout params; params from any other
        // parent type throw ClassCastException here.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) view.getLayoutParams();
        // true sets the bottom margin to 0 and false sets it to 10 dp.
        if (hasMargin) {
            layoutParam.bottomMargin = DisplayUtils.dp2px(0);
        } else {
            layoutParam.bottomMargin = DisplayUtils.dp2px(10);
        }
        view.setLayoutParams(layoutParam);
    }

    /**
     * Null is allowed, because every call site checks mSendGiftListener before using it.
     */
    public void setSendGiftListener(SendGiftListener sendGiftListener) {
        mSendGiftListener = sendGiftListener;
    }

    /**
     * 创建计时器，先取消旧的计时器
     */
    private void createFirstCountDownTimer(){
        // Cancelling before replacing stops a stale timer from hiding the row in the middle of a
        // new 3 second window.
        if (firstCountDownTimer != null){
            firstCountDownTimer.cancel();
            firstCountDownTimer = null;
        }
        // 3000 ms in total with 500 ms ticks; each tick stores the time left, stepping down
        // roughly by 500 ms.
        firstCountDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                firstRemainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Hides the row with INVISIBLE, so its space in the layout is kept. It then frees
                // the slot by removing its key and setting its info to null.
                firstRemainingTime = 0;
                firstItem.setVisibility(View.INVISIBLE);
                firstItemShowing = false;
                // Also sets isNeedSend back to true; the fourth timer passes this flag to
                // sendGift.
                isNeedSend = true;
                giftBasisInfoList.remove(new GiftBasisInfo(firstGiftInfo));
                firstGiftInfo = null;
            }
        };
        firstCountDownTimer.start();
    }

    /**
     * Row-two timer with the same lifecycle as row one, except that it leaves isNeedSend alone.
     */
    private void createSecondCountDownTimer(){
        if (secondCountDownTimer != null){
            secondCountDownTimer.cancel();
            secondCountDownTimer = null;
        }
        secondCountDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondRemainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                secondRemainingTime = 0;
                secondItem.setVisibility(View.INVISIBLE);
                secondItemShowing = false;
                giftBasisInfoList.remove(new GiftBasisInfo(secondGiftInfo));
                secondGiftInfo = null;

            }
        };
        secondCountDownTimer.start();
    }
   /**
    * Row-three timer with the same lifecycle, but there is no showing flag to clear.
    */
   private void createThirdCountDownTimer(){
        if (thirdCountDownTimer != null){
            thirdCountDownTimer.cancel();
            thirdCountDownTimer = null;
        }
        thirdCountDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                thirdRemainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                thirdRemainingTime = 0;
                thirdItem.setVisibility(View.INVISIBLE);
                giftBasisInfoList.remove(new GiftBasisInfo(thirdGiftInfo));
                thirdGiftInfo = null;

            }
        };
        thirdCountDownTimer.start();
    }
    /**
     * The fourth row's timer also closes the send: if no update restarts it, the finished combo is
     * reported when it ends.
     */
    private void createFourthCountDownTimer(){
        if (fourthCountDownTimer != null){
            fourthCountDownTimer.cancel();
            fourthCountDownTimer = null;
        }
        fourthCountDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                fourthRemainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                fourthRemainingTime = 0;
                if(mSendGiftListener != null ){
                    // Gifts of type 1397 and 1398 skip sendGift here; those two types are the ones
                    // createSendGiftTimer handles.
                    if(fourthGiftInfo.getTypeId() != 1397 && fourthGiftInfo.getTypeId() != 1398){

                        mSendGiftListener.sendGift(fourthGiftInfo,isNeedSend);
                    }
                }
                // State is reset only after the callback, so the listener still receives the
                // finished info.
                fourthItem.setVisibility(View.INVISIBLE);
                isShowSend = false;
                fourthGiftInfo = null;
                isNeedSend = true;
            }
        };
        fourthCountDownTimer.start();
    }
    private void createSendGiftTimer(final int typeId) {
        // 有待发送的连击数时按礼物类型发送，否则停止定时任务
        if (lastSendGiftAnimViewInfo != null && lastSendGiftAnimViewInfo.getGiftNum() != 0){
            // Type 1397 goes to sendComboGift with the stored roomId and 1398 goes to
            // sendComboUbiGift. Other types send nothing but still have their count set to zero.
            if (typeId == 1397){
                sendComboGift(lastSendGiftAnimViewInfo, roomId);
            }else if (typeId == 1398){
                sendComboUbiGift(lastSendGiftAnimViewInfo);
            }
            // Setting the pending count to zero means each tick sends only what was added since
            // the last tick. For example, 3 queued clicks go out once, and the next tick, finding
            // 0, stops the timer.
            lastSendGiftAnimViewInfo.setGiftNum(0);
        }else{
            // Stops the periodic task once nothing is pending, so an idle timer does not keep
            // firing.
            if (sendGiftTimer != null){
                sendGiftTimer.cancel();
                sendGiftTimer = null;
            }
            if(myTimeTask!=null) {
                myTimeTask.cancel();
                myTimeTask  =null;
            }
        }
    }
    /**
     * Returns on null; otherwise it fills a SendGiftRequest from the info. The first list entry is
     * taken as the receiving uid, so the list must be non-null and non-empty.
     */
    public void sendComboUbiGift(SelfSendGiftInfo fourthGiftInfo){
        if(fourthGiftInfo == null) return;
        SendGiftRequest requestDiamond = new SendGiftRequest();
        requestDiamond.setAmount(String.valueOf(fourthGiftInfo.getGiftId()));
        requestDiamond.setIncomeUid(fourthGiftInfo.getList().get(0));
        requestDiamond.setNum(fourthGiftInfo.getGiftNum());
        requestDiamond.setIsWareHouse(fourthGiftInfo.getIsWareHouse());
        requestDiamond.setTabId(fourthGiftInfo.getTabId());
    }
    public void sendComboGift(SelfSendGiftInfo fourthGiftInfo,String roomId){
        if(fourthGiftInfo == null) return;
        // Joins the recipient ids with commas, so [a, b, c] becomes a,b,c; an empty list gives an
        // empty string. getList must be non-null, because it is read without a check.
        StringBuilder giftList = new StringBuilder();
        for(int i = 0 ;i<fourthGiftInfo.getList().size(); i++){
            if(i==0){
                giftList=new StringBuilder(fourthGiftInfo.getList().get(i));
            }else{
                giftList.append(",").append(fourthGiftInfo.getList().get(i));
            }
        }
        SendChatRoomGiftRequest requestDiamond = new SendChatRoomGiftRequest();

        requestDiamond.setGiftId(fourthGiftInfo.getGiftId());
        requestDiamond.setUidList(giftList.toString());
        requestDiamond.setGiftNum(fourthGiftInfo.getGiftNum());
        requestDiamond.setIsWareHouse(fourthGiftInfo.getIsWareHouse());
        requestDiamond.setRoomId(roomId);
        requestDiamond.setTabId(fourthGiftInfo.getTabId());
        requestDiamond.setWareHouseId(fourthGiftInfo.getWareHouseId());
        // Only onSuccess is overridden here. When the response carries reward info, the reward
        // diamond count is added to GiftBatterManager's total; for example, 100 plus 20 gives 120.
        BizLayer.getInstance().getGiftModule().postSendMyChatRoomComboGift(requestDiamond, new AresSubscriber<SendChatRoomComboGiftResponse>() {
            @Override
            protected void onSuccess(SendChatRoomComboGiftResponse chatRoomComboGiftResponse) {
                if(chatRoomComboGiftResponse!=null&&chatRoomComboGiftResponse.getRewardInfo()!=null){
                    double diamondNum  = GiftBatterManager.getInstance().getDiamondNum();
                    GiftBatterManager.getInstance().setDiamondNum(diamondNum+chatRoomComboGiftResponse.getRewardInfo().getRewardDiamondNum());
                }
            }
        });
    }

    /**
     * Callbacks to the host. sendComboGift receives the running copy on every fourth-row show and
     * increment. sendGift receives it when the fourth timer finishes, for types other than 1397
     * and 1398.
     */
    public interface SendGiftListener {
        void sendGift(SelfSendGiftInfo lastSendGiftAnimViewInfo,boolean isNeedSend);
        void sendUbiGift(SendGiftResult result,SelfSendGiftInfo fourthGiftInfo);
        void sendComboGift(SelfSendGiftInfo lastSendGiftAnimViewInfo);
    }
    /**
     * Pending combo info read by MyTimeTask and createSendGiftTimer; its count is the part not yet
     * sent.
     */
    private SelfSendGiftInfo lastSendGiftAnimViewInfo;
    /**
     * Passed to sendGift, and set back to true when row one or row four finishes.
     */
    private boolean isNeedSend  = true;
    private boolean isShowSend = false;
    /**
     * A TimerTask runs on java.util.Timer's background thread. run reads lastSendGiftAnimViewInfo
     * without a null check, so it must be set before the task is scheduled.
     */
    private class MyTimeTask extends TimerTask{
        @Override
        public void run() {
            createSendGiftTimer(lastSendGiftAnimViewInfo.getTypeId());
        }
    }
    private MyTimeTask myTimeTask = null;

    /**
     * Resets both reward effects. If the slide is running, end() jumps it to its end and fires the
     * end listener, which starts receiveGiftAnim; the clearAnimation after it removes that
     * animation before the badge is hidden.
     */
    public void stopRewardAnim(){
        treasure_chest.stopAnimation();
        treasure_chest.setVisibility(GONE);
        objectAnimatorX.end();
        rl_multiple.clearAnimation();
        rl_multiple.setVisibility(GONE);
    }

    /**
     * Reward effect for the sender's own gift, shown at fixed heights, after clearing any earlier
     * effect. An empty effect URL shows the text badge at dp_230 with the multiple as its text.
     */
    public void startUbiRewardAnim(RewardData chatRoomRewardData){
        stopRewardAnim();
        String url = chatRoomRewardData.getRewardEffectUrl();
        if(TextUtils.isEmpty(chatRoomRewardData.getRewardEffectUrl())){
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) rl_multiple.getLayoutParams();
            relativeParams.topMargin = (int) getResources().getDimension(R.dimen.dp_230);
            rl_multiple.setLayoutParams(relativeParams);
            rl_multiple.setVisibility(VISIBLE);
            tv_multiple.setText(chatRoomRewardData.getMultiple() + "倍");
            objectAnimatorX.start();
        }else{
            // The effect view is placed at dp_150. A URL starting with http is downloaded and its
            // text slot is filled with the multiple; any other value goes to the parser's
            // name-based overload and plays without that text.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) treasure_chest.getLayoutParams();
            relativeParams.topMargin = (int) getResources().getDimension(R.dimen.dp_150);
            treasure_chest.setLayoutParams(relativeParams);
            try {
                if(url.startsWith("http")) {
                    // Only this constructor can throw MalformedURLException; the catch prints it
                    // and shows nothing.
                    URL url1 = new URL(url);
                    treasure_chest_parser.parse(url1,new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            treasure_chest.setVisibility(VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            // The multiple is drawn into the SVGA through a text paint with the
                            // number font, a fixed color and dp_10 size, attached under the key
                            // the animation file defines.
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTypeface(mFont);
                            textPaint.setColor(Color.parseColor("#E61615"));
                            textPaint.setTextSize(getResources().getDimension(R.dimen.dp_10));
                            dynamicEntity.setDynamicText(chatRoomRewardData.getMultiple() + "倍", textPaint, "shuzi");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            treasure_chest.setImageDrawable(drawable);
                            treasure_chest.startAnimation();
                        }

                        // A parse failure leaves the effect GONE, as stopRewardAnim left it,
                        // because only onComplete makes it visible.
                        @Override
                        public void onError() {

                        }
                    });
                }else {
                    treasure_chest_parser.parse(url,new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            treasure_chest.setVideoItem(svgaVideoEntity);
                            treasure_chest.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as startUbiRewardAnim for a received reward, using a dp_170 margin for the badge
     * and dp_90 for the effect, and showing getRewardMultiple.
     */
    public void startUbiReceiveRewardAnim(ChatRoomRewardData chatRoomRewardData){
        stopRewardAnim();
        String url = chatRoomRewardData.getRewardEffectUrl();
        if(TextUtils.isEmpty(chatRoomRewardData.getRewardEffectUrl())) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) rl_multiple.getLayoutParams();
            relativeParams.topMargin = (int) getResources().getDimension(R.dimen.dp_170);
            rl_multiple.setLayoutParams(relativeParams);
            rl_multiple.setVisibility(VISIBLE);
            tv_multiple.setText(chatRoomRewardData.getRewardMultiple() + "倍");
            objectAnimatorX.start();
        }else{
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) treasure_chest.getLayoutParams();
            relativeParams.topMargin = (int) getResources().getDimension(R.dimen.dp_90);
            treasure_chest.setLayoutParams(relativeParams);
            try {
                // Same http and name-based branches as in startUbiRewardAnim.
                if(url.startsWith("http")) {
                    URL url1 = new URL(url);
                    treasure_chest_parser.parse(url1,new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            treasure_chest.setVisibility(VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTypeface(mFont);
                            textPaint.setColor(Color.parseColor("#E61615"));
                            textPaint.setTextSize(getResources().getDimension(R.dimen.dp_10));
                            dynamicEntity.setDynamicText(chatRoomRewardData.getRewardMultiple() + "倍", textPaint, "shuzi");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            treasure_chest.setImageDrawable(drawable);
                            treasure_chest.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }else {
                    treasure_chest_parser.parse(url,new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            treasure_chest.setVideoItem(svgaVideoEntity);
                            treasure_chest.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Places the reward effect beside the row showing the gift. The key is rebuilt from sender
     * name, receiver name and gift id, and a reward for the current user goes to the fourth row.
     */
    public void startRewardAnim(final ChatRoomRewardData chatRoomRewardData){
        GiftBasisInfo giftBasisInfo = new GiftBasisInfo();
        giftBasisInfo.setFromName(chatRoomRewardData.getSendNickName());
        giftBasisInfo.setToName(chatRoomRewardData.getReceiveName());
        giftBasisInfo.setGiftId(chatRoomRewardData.getGiftId());
        int indexItem = -1;
        // A match with the logged-in user's id selects row four, which is index 3.
        if(chatRoomRewardData.getRewardUid().equals(RXingUtils.getUserId())){
            indexItem = 3;
        }else {
            if (giftBasisInfoList.contains(giftBasisInfo)) {
                // indexItem is the row of the slot number stored inside the entry (slot 1 is
                // row 0), not the entry's position in giftBasisInfoList.
                indexItem = giftBasisInfoList.get(giftBasisInfoList.indexOf(giftBasisInfo)).getIndex() - 1;
            }
        }


        // A gift that is on no row and is not for this user gets no effect.
        if(indexItem ==-1) return;
        stopRewardAnim();
        String url = chatRoomRewardData.getRewardEffectUrl();
        if(TextUtils.isEmpty(chatRoomRewardData.getRewardEffectUrl())){
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) rl_multiple.getLayoutParams();
            // Badge top margin is one dp_61 per row down to and including this row, minus one
            // dp_15. For indexItem 2 that is three dp_61 minus one dp_15.
            relativeParams.topMargin = (int) (getResources().getDimension(R.dimen.dp_61) * (indexItem+1) -getResources().getDimension(R.dimen.dp_15));
            rl_multiple.setLayoutParams(relativeParams);
            tv_multiple.setText(chatRoomRewardData.getRewardMultiple() + "倍");
            objectAnimatorX.start();
        }else{
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) treasure_chest.getLayoutParams();
            // The cast applies before the multiplication, so the dp_61 pixel size is truncated to
            // an int and then multiplied. indexItem 0 puts the effect at margin 0, and 3 puts it
            // at three truncated dp_61 units.
            relativeParams.topMargin = (int) getResources().getDimension(R.dimen.dp_61) * indexItem;
            treasure_chest.setLayoutParams(relativeParams);
            try {
                if(url.startsWith("http")) {
                    URL url1 = new URL(url);
                    treasure_chest_parser.parse(url1,new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // As in the other reward methods, the effect becomes visible only once
                            // the downloaded file has parsed.
                            treasure_chest.setVisibility(VISIBLE);
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint textPaint = new TextPaint();
                            textPaint.setTypeface(mFont);
                            textPaint.setColor(Color.parseColor("#E61615"));
                            textPaint.setTextSize(getResources().getDimension(R.dimen.dp_10));
                            dynamicEntity.setDynamicText(chatRoomRewardData.getRewardMultiple() + "倍", textPaint, "shuzi");
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                            treasure_chest.setImageDrawable(drawable);
                            treasure_chest.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }else {
                    // Non-http values go to the name-based parse and play without the multiple
                    // text.
                    treasure_chest_parser.parse(url,new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            treasure_chest.setVideoItem(svgaVideoEntity);
                            treasure_chest.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
}
