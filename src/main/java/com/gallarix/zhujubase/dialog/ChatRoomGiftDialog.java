/*
 * Bottom gift panel for sending a gift to one user, showing a single gift tab, the wallet's candy
 * balance and a send button. Picking a gift stores it in mGift and restarts a countdown label on
 * the send button; pressing send checks connectivity, the selection and the cached balance, then
 * posts the gift. On success it broadcasts a SendGiftEvent, plays the gift animation chosen by
 * file type and reloads the balance. Selection state lives in the GiftManager and
 * GiftBatterManager singletons, which initData prepares before the tab is built.
 */
package com.gallarix.zhujubase.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_widget.tableBar.SlidingTabLayout;
import com.gallarix.plugin_widget.viewPager.ViewPagerAdapter;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.SendGiftEvent;
import com.gallarix.zhujubase.event.main.UmoneyNotEnoughEvent;
import com.gallarix.zhujubase.gift.GiftBatterManager;
import com.gallarix.zhujubase.gift.GiftManager;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.gift.Gift;
import com.gallarix.zhujubase.network.entity.gift.GiftBatterInfo;
import com.gallarix.zhujubase.network.entity.gift.PayStatusBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;
import com.gallarix.zhujubase.utils.FastClickUtils;
import com.gallarix.zhujubase.utils.RechargeUtil;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomGiftDialog extends BottomBaseDialog implements View.OnClickListener {
    private ViewPager viewPager;
    private TextView tvDiamond;
    private TUITextView mSendButton;
    private Gift mGift;
    private SlidingTabLayout slidingTabLayout;
    private MyCountDownTimer countDownTimer;
    /**
     * Target user id from the "intent_user_id" argument; an empty or missing value becomes "0".
     */
    private String hisUid;

    /**
     * Scenario type sent with every gift request; nothing in this class changes it from 1.
     */
    private int fromSource = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_conversation_gift;
    }

    @Override
    public void bindView(View v) {
        hisUid = getArguments().getString("intent_user_id");
        if (TextUtils.isEmpty(hisUid)) hisUid = "0";
        slidingTabLayout = v.findViewById(R.id.sliding_tab_layout);
        viewPager = v.findViewById(R.id.view_pager);
        tvDiamond = v.findViewById(R.id.gift_footer_diamond);
        mSendButton = v.findViewById(R.id.gift_footer_send);
        mSendButton.setOnClickListener(this);

        // The recharge row and the balance text share this handler, but onClick only has branches
        // for the recharge row and the send button, so taps on the balance do nothing.
        findViewById(R.id.layout_recharge).setOnClickListener(this);
        tvDiamond.setOnClickListener(this);
        GiftManager.getInstance().getGiftListData();
        initData();
        iniDiamondData();
        initGiftData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化礼物选中位置和钻石数据
     */
    public void initData() {
        // If the last element of the stored index is -1, the first element is reset to 0 and saved
        // back, e.g. {3, -1} becomes {0, -1}. The tab selection gets a clone, so later edits to
        // one array do not change the other.
        int[] count = GiftManager.getInstance().getSelectUbiIndex();
        if (count[count.length - 1] == -1) {
            count[0] = 0;
            GiftManager.getInstance().setSelectUbiIndex(count);
        }
        GiftManager.getInstance().setSelectUbiTab(count.clone());
        GiftBatterManager.getInstance().initDiamond();
    }

    private void initGiftData() {

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("礼物");

        // The only tab is type 1, built from the diamond gift list.
        ChatRoomGiftItemFragment diamondFragment = ChatRoomGiftItemFragment.newInstance(1, GiftManager.getInstance().getDiamondGiftList());
        diamondFragment.setOnSelectGiftClickListener(new ChatRoomGiftItemFragment.OnSelectGiftClickListener() {
            @Override
            public void onSelect(int id, Gift giftTypes) {
                mGift = giftTypes;
                int giftId = giftTypes.getId();
                // Despite its name, sendGift only updates the send button's countdown; the gift
                // itself is sent from onClick.
                sendGift(giftId);
            }
        });
        fragments.add(diamondFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps every page alive; with one fragment the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int[] selectData = GiftManager.getInstance().getSelectTab();
                // Index 1 of the shared selection array holds the current page.
                selectData[1] = position;
                GiftManager.getInstance().setSelectTab(selectData);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_recharge) {
            RechargeUtil.toRecharge(getActivity(), false);
        } else if (v.getId() == R.id.gift_footer_send) {
            // Repeated taps within the FastClickUtils window are dropped.
            if (FastClickUtils.isFastClick()) {
                return;
            }
            if (NetworkUtils.isConnected()) {
                if (mGift == null) {
                    ToastUtil.showMessage(getString(R.string.please_select_gift));
                    return;
                } else {
                    // Every send is a single gift from tab 1.
                    mGift.setTabId(1);
                    mGift.setNum(1);
                }
                // Compares against the cached balance in GiftBatterManager, not the wallet text;
                // when the balance is short, the toast and recharge only happen if a top activity
                // exists, and the send is abandoned either way.
                if (GiftBatterManager.getInstance().getDiamondNum() < mGift.getWorth()) {
                    FragmentActivity activity = ActivityManagerUtils.getInstance().getTopActivity();
                    if (activity != null) {
                        ToastUtil.showMessage(getString(R.string.money_not_enough));
                        RechargeUtil.toRecharge(activity, false);
                    }
                    return;
                }

                JSONObject params = new JSONObject();
                params.put("giftId", mGift.getGiftId());//礼物ID
                params.put("scenarioType", fromSource);//场景类型
                params.put("userId", hisUid);//用户ID

                // Read now, while the fragment is attached, because getString in the async
                // callback would throw if the dialog had been detached by then.
                String moneyNotEnough = getString(R.string.money_not_enough);
                BizLayer.getInstance().getGiftModule().postSendGiftToOther(params, new AresSubscriber<PayStatusBean>() {

                    @Override
                    protected void onSuccess(PayStatusBean payStatusBean) {
                        // A true isPay() is handled as insufficient funds: the toast and recharge
                        // run, and no event or animation follows.
                        if (payStatusBean.isPay()) {
                            ToastUtil.showMessage(moneyNotEnough);
                            RechargeUtil.toRecharge(getActivity(), false);
                            return;
                        }

                        ToastUtil.showMessage("赠送成功！");
                        // the chat's gift message (sent by the message tab)
                        SendGiftEvent sent = new SendGiftEvent();
                        sent.setType(1);
                        sent.setTargetUid(hisUid);
                        sent.setGiftIcon(mGift.getGiftIcon());
                        sent.setCandyCoin(mGift.getCandyCoin());
                        sent.setGiftName(mGift.getGiftName());
                        sent.setGiftId(String.valueOf(mGift.getGiftId()));
                        RxBus.getDefault().post(sent);
                        String mGfUrl = mGift.getGiftPlayUrl();

                        // The animation type comes from the URL suffix: svga is 1, gif is 2, mp4
                        // or vap is 3; any other suffix, or a null URL, plays nothing.
                        if (null != mGfUrl) {
                            if (mGfUrl.endsWith("svga")) {
                                DialogManager.showGiftAnim(ActivityManagerUtils.getInstance()
                                        .getTopActivity(), mGfUrl, 1);
                            } else if (mGfUrl.endsWith("gif")) {
                                DialogManager.showGiftAnim(ActivityManagerUtils.getInstance()
                                        .getTopActivity(), mGfUrl, 2);
                            } else if (mGfUrl.endsWith("mp4") || mGfUrl.endsWith("vap")) {
                                DialogManager.showGiftAnim(ActivityManagerUtils.getInstance()
                                        .getTopActivity(), mGfUrl, 3);
                            }
                        }
                        // Reloads the footer balance after a successful send.
                        iniDiamondData();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        super.onError(code, msg);
                        // After the base error handling, this code also broadcasts
                        // UmoneyNotEnoughEvent to other listeners.
                        if (code == 934) {//余额不足
                            RxBus.getDefault().post(new UmoneyNotEnoughEvent());
                        }
                    }
                });

            } else {
                ToastUtil.showMessage(getString(R.string.rc_network_exception));
            }
        }
    }

    private void iniDiamondData() {
        // Only updates the footer text, e.g. a candy count of 120 shows "120糖币"; it does not touch
        // the cached balance in GiftBatterManager that onClick checks.
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {

            @Override
            protected void onSuccess(WalletBean walletBean) {
                tvDiamond.setText(walletBean.getCandyNum() + "糖币");
            }
        });
    }

    private void sendGift(int giftId) {
        // Any running countdown is cancelled first so two timers never write the label. With combo
        // info, e.g. a time of 5000 ms, the label shows the double-click text plus "5s" and a
        // one-second countdown starts; without it, the label goes back to the plain send text.
        GiftBatterInfo info = GiftBatterManager.getInstance().getTimeByGiftId(giftId);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (info != null) {
            mSendButton.setText(getString(R.string.double_click) + (int) (info.getTime() / 1000) + "s");
            countDownTimer = new MyCountDownTimer(info.getTime(), 1000);
            countDownTimer.start();
        } else {
            mSendButton.setText(getString(R.string.send_gift));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks from updating the button after destruction; the shared gift
        // cache info is cleared as well.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        GiftManager.getInstance().setGiftCacheInfo(null);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated, e.g. 2600 ms gives 2; at 0 the label is left for
            // onFinish.
            int s = (int) (millisUntilFinished / 1000);
            if (s > 0) {
                mSendButton.setText(getString(R.string.double_click) + s + "s");
            }
        }

        @Override
        public void onFinish() {
            // Drops the reference and restores the plain send label.
            countDownTimer = null;
            mSendButton.setText(getString(R.string.send_gift));
        }
    }
}
