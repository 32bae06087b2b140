/*
 * Shows up to two stacked gift panels that slide in from the left, each with sender and receiver,
 * gift image and a running count, and reports each gift's final count when its panel times out.
 * The initial gift from the arguments fills the first panel; updateGift adds a second distinct
 * gift or bumps the count of one already shown. Each panel has its own two-second CountDownTimer
 * that every bump restarts, and mGiftMap, shared by updateGift and the timers, maps gift id to
 * count. The dialog dismisses itself once the timers have emptied the map.
 */
package com.gallarix.zhujubase.gift;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.network.entity.gift.Gift;

import java.util.HashMap;
import java.util.Map;

public class GiftAnimDialogFragment extends BaseDialog {

    private Gift mGift;
    private String mUserName;
    private RoundImageView rivhoto1;//首个视图 用户头像
    private TextView firstGiftText;//首个视图 显示的文本
    private TextView tvFirstGiftDetail;//显示的文本 送出去的礼物
    private ImageView firstGiftImg;//首个视图 礼物显示的图片
    private TextView firstGiftNumTv;//首个视图 礼物数量View
    private View firtGiftView;//首个视图
    private ImageView secGiftgif;//第二个视图 用于展示礼物动画
    private ImageView secGiftImg;//第二个视图 礼物显示的图片
    private TextView secGiftText;//第二个视图 显示的文本
    private TextView secGiftNumTv;//第二个视图 礼物数量View
    private View secGiftView;//第二个视图
    private FrameLayout flowersLayout;

    /**
     * Gift id to current count for the gifts on screen; updateGift never adds a third id, and a
     * timer's finish removes its panel's id.
     */
    private final Map<Integer, Integer> mGiftMap = new HashMap<>();
    private Typeface mFont;
    private Animation mGiftAnim = null;
    private GiftCountDownTimer mFirstTimer, mSecTimer;
    private SendGiftListener mSendGiftListener;

    /**
     * Set by a timer finish only once the map is empty; dismissDialog does nothing while it is
     * false.
     */
    private boolean isNormalAnimStop = false;

    private final boolean isSpecialAnimStop = true;

    /**
     * False from the moment a new gift starts sliding in until its slide ends, so count bumps
     * during the 500 ms slide are dropped.
     */
    private boolean isStart = false;


    /**
     * Tell a GiftCountDownTimer which panel, first or second, it clears on finish.
     */
    private final int FIRST_FLAG = 1;
    private final int SEC_FLAG = 2;

    public GiftAnimDialogFragment() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_ubi_send_anim_gift;
    }

    @Override
    public void bindView(View v) {
        // Arguments must hold a Serializable Gift under gift and the receiver name under username,
        // and they are read before initView, which displays mGift.
        Bundle arguments = getArguments();
        mGift = (Gift) arguments.getSerializable("gift");
        mUserName = arguments.getString("username");

        initView(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog);
        mFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/num1.ttf");
        // One Animation instance is shared by both count views in startScaleAnim.
        mGiftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_click_likes);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // Styles the window as transparent, hugging the left edge, full width and as tall as its
        // content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.LEFT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * An id not in mGiftMap opens a panel; an id already there raises its count and restarts its
     * panel timer.
     */
    public void updateGift(Gift gift) {
        Integer giftTag = mGiftMap.get(gift.getId());
        // 送礼物的第一个动画出现
        if (null == giftTag) {
            // Both panels are busy, so a third distinct gift is ignored without being recorded.
            if (mGiftMap.size() >= 2) {
                return;
            }
            // Count bumps for any gift stay blocked until this slide-in ends and sets isStart
            // again.
            isStart = false;
            if (mGiftMap.size() == 0) {
                createFirstCountDownTimer();
                startFadeAnim(flowersLayout, firtGiftView, firstGiftImg, firstGiftText, tvFirstGiftDetail, rivhoto1, firstGiftNumTv, gift.getId(), gift.getIcon(), gift.getUnit(), gift.getName(), gift.getNum());
            } else if (mGiftMap.size() == 1) {
                // With one gift tracked, the second panel is used only while the first is still
                // showing; otherwise the first panel has already timed out and hidden, so it is
                // reused.
                if (firtGiftView.getVisibility() == View.VISIBLE) {
                    createSecCountDownTimer();
                    startFadeAnim(flowersLayout, secGiftView, secGiftImg, secGiftText, null, rivhoto1, secGiftNumTv, gift.getId(), gift.getIcon(), gift.getUnit(), gift.getName(), gift.getNum());
                } else {
                    createFirstCountDownTimer();
                    startFadeAnim(flowersLayout, firtGiftView, firstGiftImg, firstGiftText, tvFirstGiftDetail, rivhoto1, firstGiftNumTv, gift.getId(), gift.getIcon(), gift.getUnit(), gift.getName(), gift.getNum());
                }
            }
            // The count starts at 1 in the map while the panel shows gift.getNum() from the gift
            // itself.
            mGiftMap.put(gift.getId(), 1);
        } else {
            if (!isStart) {
                return;
            }
            Integer firstTag = (Integer) firtGiftView.getTag();
            Integer secTag = (Integer) secGiftView.getTag();
            // Pre-increments the stored count, e.g. 4 becomes 5; with worth unit 2, worth 10 and
            // 40 diamonds left, 10 × 5 = 50 exceeds 40, so the toast shows and the map keeps 4.
            int num = ++giftTag;

            // 价值单位为2时校验剩余钻石是否足够
            if (gift.getWorthUnit() == 2 && gift.getWorth() * num > RXingUtils.getRemainDiamond()) {
                ToastUtil.showMessage(R.string.money_not_enough);
                return;
            }

            // The panel whose tag equals the gift id gets the new count and a fresh two-second
            // timer; if neither tag matches, only the map is updated.
            if (firstTag == gift.getId()) {
                startScaleAnim(firstGiftNumTv, num);
                createFirstCountDownTimer();
            } else if (secTag == gift.getId()) {
                startScaleAnim(secGiftNumTv, num);
                createSecCountDownTimer();
            }
            mGiftMap.put(gift.getId(), num);
        }
    }


    /**
     * Cancels any running first-panel timer before starting a new one, so a bump extends the
     * panel's life instead of an older timer hiding it.
     */
    private void createFirstCountDownTimer() {
        if (mFirstTimer != null) {
            mFirstTimer.cancel();
            mFirstTimer = null;
        }

        mFirstTimer = new GiftCountDownTimer(2000, 500, FIRST_FLAG);
        mFirstTimer.start();
    }

    private void createSecCountDownTimer() {
        if (mSecTimer != null) {
            mSecTimer.cancel();
            mSecTimer = null;
        }

        mSecTimer = new GiftCountDownTimer(2000, 500, SEC_FLAG);
        mSecTimer.start();
    }


    private void initView(View view) {
        // Finds both panels' views, applies the number font, configures the window, then shows the
        // initial gift in the first panel with its own count.
        rivhoto1 = view.findViewById(R.id.riv_photo_1);

        firtGiftView = view.findViewById(R.id.gift_panel_1);
        firstGiftText = view.findViewById(R.id.tv_you_give_1);
        tvFirstGiftDetail = view.findViewById(R.id.tv_gift_1);
        firstGiftImg = view.findViewById(R.id.dialog_gift_image_1);
        firstGiftNumTv = view.findViewById(R.id.dialog_gift_num_1);
        firstGiftNumTv.setTypeface(mFont);

        secGiftView = view.findViewById(R.id.gift_panel_2);
        secGiftgif = view.findViewById(R.id.dialog_gift_gif_2);
        secGiftImg = view.findViewById(R.id.dialog_gift_image_2);
        secGiftText = view.findViewById(R.id.dialog_gift_info_2);
        secGiftNumTv = view.findViewById(R.id.dialog_gift_num_2);
        secGiftNumTv.setTypeface(mFont);

        flowersLayout = view.findViewById(R.id.rlt_animation_layout);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.getAttributes().gravity = Gravity.LEFT;
            // A non-focusable window does not take input focus, and touches outside it pass to the
            // window behind.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialog.setCanceledOnTouchOutside(false);

        // 倒计时
        if (mFirstTimer == null) {
            // Reuses an existing first timer, otherwise creates one; either way the first panel's
            // two-second countdown starts here.
            mFirstTimer = new GiftCountDownTimer(2000, 500, FIRST_FLAG);
        }
        mFirstTimer.start();
        // Seeds the map with the initial gift's full count, which its timer later reports to the
        // listener.
        mGiftMap.put(mGift.getId(), mGift.getNum());

        startFadeAnim(flowersLayout, firtGiftView, firstGiftImg, firstGiftText, tvFirstGiftDetail, rivhoto1, firstGiftNumTv, mGift.getId(), mGift.getIcon(), mGift.getUnit(), mGift.getName(), mGift.getNum());
    }


    /**
     * 礼物从左侧滑入的动画方法
     *
     * @param view        需要设置动画的view
     * @param giftId      送出礼物的ID
     * @param giftText    礼物要显示的文本
     * @param giftImgPath 礼物显示的图片
     * @param giftNum     礼物的数量
     */
    private void startFadeAnim(FrameLayout layout, View view, ImageView giftImg, TextView giftText, TextView tvGiftdetailt, RoundImageView rivHoto, TextView giftNumText, final int giftId, final String giftImgPath, String unit, String name, final int giftNum) {
        if (view == null) return;

        // Starts one display width left of its place, e.g. -1080 px on a 1080 px wide display, and
        // decelerates to 0 over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(-DisplayUtils.getDisplayPxWidth(), 0, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //设置礼物要显示的信息
                ImageLoadUtil.loadIv(giftImg.getContext(), giftImgPath, giftImg);
                // Avatar and name are those of the logged-in account, so the text reads sender to
                // mUserName.
                ImageLoadUtil.loadCircle(rivHoto.getContext(), RXingUtils.getLoginAccount().getUserInfo().getAvatar(), rivHoto, R.mipmap.icon_placeholder);
                giftText.setText(RXingUtils.getLoginAccount().getUserInfo().getUserName() + " to " + mUserName);
                if (tvGiftdetailt != null) {
                    // Only the first panel passes a detail view; it shows giftNum, unit and name
                    // joined without spaces.
                    tvGiftdetailt.setText(giftNum + unit + name);
                }
                startScaleAnim(giftNumText, giftNum);

                //动画执行开始；标记
                isStart = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //设置每个礼物view的tag，可以是具体内容也可以设置为礼物的ID
        view.setTag(giftId);
        //先将控件显示出来
        view.setVisibility(View.VISIBLE);

        // Tag and visibility are set before the slide starts, so updateGift and the timers can
        // match this panel by gift id at once.
        view.startAnimation(translateAnimation);
    }

    /**
     * 缩放展示动画
     *
     * @param view    需要设置动画的view
     * @param giftNum 礼物数量
     */
    private void startScaleAnim(TextView view, final int giftNum) {
        //先将控件显示出来
        view.setVisibility(View.VISIBLE);
        //设置显示的具体内容为数字
        view.setText("X " + giftNum);
        //为控件设置缩放动画
        view.startAnimation(mGiftAnim);
    }

    /**
     * Countdown for one panel; on finish it reports that panel's gift, forgets it and hides the
     * panel.
     */
    private class GiftCountDownTimer extends CountDownTimer {
        private final int flag;

        //flag 用于区分执行方法是第几个view在执行动画
        public GiftCountDownTimer(long millisInFuture, long countDownInterval, int flag) {
            super(millisInFuture, countDownInterval);
            this.flag = flag;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //这里不处理具体内容
        }

        @Override
        public void onFinish() {
            try {
                if (flag == FIRST_FLAG) {
                    //动画结束从map中移除指定的礼物
                    Integer tag = (Integer) firtGiftView.getTag();
                    Integer num = mGiftMap.get(tag);
                    // The listener gets the tagged gift id and its final count, with sendSelf,
                    // tabId and bigType taken from the initial mGift.
                    if (tag != null && num != null && mSendGiftListener != null)
                        mSendGiftListener.sendGift(mGift.isSendSelf(), mGift.getTabId(), mGift.getBigType(), tag, num);
                    // Removing the id frees a slot so updateGift can open a new gift on this
                    // panel.
                    mGiftMap.remove(tag);
                    //动画结束将view隐藏
                    firtGiftView.setVisibility(View.GONE);
                } else if (flag == SEC_FLAG) {
                    //动画结束从map中移除指定的礼物
                    Integer tag = (Integer) secGiftView.getTag();
                    Integer num = mGiftMap.get(tag);
                    if (tag != null && num != null && mSendGiftListener != null)
                        mSendGiftListener.sendGift(mGift.isSendSelf(), mGift.getTabId(), mGift.getBigType(), tag, num);
                    mGiftMap.remove(tag);
                    //动画结束将view隐藏
                    secGiftView.setVisibility(View.GONE);
                }

                // Only when neither panel still holds a gift does the dialog close.
                if (mGiftMap.size() == 0) {
                    isNormalAnimStop = true;
                    dismissDialog();
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Makes the dialog cancelable again before dismissing, and dismisses only after a timer has
     * emptied the map.
     */
    private void dismissDialog() {
        try {
            if (isNormalAnimStop) {
                setCancelable(true);
                dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getGravity() {
        return Gravity.LEFT;
    }

    public void setSendGiftListener(SendGiftListener listener) {
        this.mSendGiftListener = listener;
    }

    /**
     * Called once per panel timeout with the gift id and its accumulated count.
     */
    public interface SendGiftListener {
        void sendGift(boolean sendSelf, int tabId, int bigType, int giftId, int num);
    }
}
