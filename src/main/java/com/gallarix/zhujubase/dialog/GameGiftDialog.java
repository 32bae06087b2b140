/*
 * Bottom sheet for sending one diamond gift to a chosen user inside a game or group. bindView
 * reads the game id, game type and group flag, wires the buttons, fills the grid from
 * GiftManager's diamond list, registers for selection changes and loads the wallet balance. The
 * recipient is chosen by starting GameTransHostActivity with request code 2, and onActivityResult
 * stores the returned user id and shows avatar and name. sendGift checks click rate, network,
 * selected gift, recipient and balance in that order, then posts the gift and reloads the balance
 * on success.
 */
package com.gallarix.zhujubase.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.redpack.GameTransHostActivity;
import com.gallarix.zhujubase.gift.GiftBatterManager;
import com.gallarix.zhujubase.gift.GiftManager;
import com.gallarix.zhujubase.gift.GiftSelectManager;
import com.gallarix.zhujubase.gift.adapter.GiftItemAdapter;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.gift.Gift;
import com.gallarix.zhujubase.network.entity.gift.PayStatusBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;
import com.gallarix.zhujubase.utils.FastClickUtils;
import com.gallarix.zhujubase.utils.RechargeUtil;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;
import com.gallarix.zhujubase.widget.widget.RCImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏模块赠送礼物弹窗
 */
public class GameGiftDialog extends BottomBaseDialog implements GiftSelectManager.GiveGiftSelectChangedObservable {

    private GiftItemAdapter giftItemAdapter;
    /**
     * Set only by selectGiftData; null until the user picks a gift.
     */
    private Gift mGift;
    private List<Gift> dataList = new ArrayList<>();
    private RCImageView imgAvatar;
    private TextView tv_user_name;
    private TextView tvDiamonds;
    private String gameId;
    private boolean isGroup;
    private int gameType;
    /**
     * Null until a recipient comes back from GameTransHostActivity; sendGift refuses to send while
     * it is null.
     */
    private String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_gift;
    }

    @Override
    public void bindView(View rootView) {
        // Without arguments nothing is bound and the dialog is not registered as an observer.
        if (getArguments() == null) {
            return;
        }
        // A missing game type reads as 1, which later gives scenarioType 2 for non-group sends.
        gameType = getArguments().getInt("extra_game_type", 1);
        gameId = getArguments().getString("extra_game_id");
        isGroup = getArguments().getBoolean("extra_is_group");
        initViewClick();
        initRecycle();
        iniDiamondData();
    }

    private void initViewClick() {
        imgAvatar = (RCImageView) findViewById(R.id.img_avatar);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tvDiamonds = (TextView) findViewById(R.id.tv_diamonds);
        findViewById(R.id.tv_top_up).setOnClickListener(v -> {
            RechargeUtil.toRecharge(getActivity(), false);
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            sendGift();
        });
        findViewById(R.id.ll_send_contact).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GameTransHostActivity.class);
            // extra_type is 3 for a group and 2 otherwise; request code 2 must match the check in
            // onActivityResult.
            if (isGroup) {
                intent.putExtra("extra_type", 3);
            } else {
                intent.putExtra("extra_type", 2);
            }
            intent.putExtra("extra_id", gameId);
            intent.putExtra("extra_game_type", gameType);
            intent.putExtra("extra_user_id", userId);
            startActivityForResult(intent, 2);
        });
    }

    private void initRecycle() {
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_gift_list);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftItemAdapter = new GiftItemAdapter(getActivity(), 1);
        rvList.setAdapter(giftItemAdapter);
        // The field now points at GiftManager's list, so selectGiftData flips flags on those same
        // objects.
        dataList = GiftManager.getInstance().getDiamondGiftList();
        giftItemAdapter.initData(dataList);
        // Registered last, after the adapter that selectGiftData updates exists.
        GiftSelectManager.getInstance().registerGiveGiftChangedObservable(this);
    }

    private void iniDiamondData() {
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {
            @Override
            protected void onSuccess(WalletBean bean) {
                // Only onSuccess is overridden here, so a failed call leaves the balance label as
                // it was.
                tvDiamonds.setText(bean.getCandyNum() + "糖币");
            }
        });
    }

    private void sendGift() {
        // Each guard returns early, so at most one toast is shown per tap.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showMessage(getString(R.string.rc_network_exception));
            return;
        }
        if (mGift == null) {
            ToastUtil.showMessage(getString(R.string.please_select_gift));
            return;
        }
        if (userId == null) {
            ToastUtil.showMessage("请选择送礼对象");
            return;
        }
        // 设置礼物类型 设置礼物数量
        mGift.setTabId(1);
        mGift.setNum(1);
        // Compares the price with GiftBatterManager's diamond count, not with the wallet figure
        // shown in the label; the toast and recharge only run when a top activity exists.
        if (GiftBatterManager.getInstance().getDiamondNum() < mGift.getWorth()) {
            FragmentActivity context = ActivityManagerUtils.getInstance().getTopActivity();
            if (context != null) {
                ToastUtil.showMessage(getString(R.string.money_not_enough));
                RechargeUtil.toRecharge(context, false);
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Group sends use scenarioType 3 with rongGroupId; otherwise gameType 1 gives scenarioType
        // 2 and any other value gives 4, e.g. gameType 2 sends scenarioType 4 with activityId and
        // gameType.
        if (isGroup) {
            jsonObject.put("giftId", mGift.getGiftId());
            jsonObject.put("rongGroupId", gameId);
            jsonObject.put("scenarioType", 3);
            jsonObject.put("userId", userId);
        } else {
            jsonObject.put("giftId", mGift.getGiftId());
            if (gameType == 1) {
                jsonObject.put("scenarioType", 2);
            } else {
                jsonObject.put("scenarioType", 4);
            }
            jsonObject.put("userId", userId);
            jsonObject.put("activityId", gameId);
            jsonObject.put("gameType", gameType);
        }
        BizLayer.getInstance().getGiftModule().postSendGiftToOther(jsonObject, new AresSubscriber<PayStatusBean>() {
            @Override
            protected void onSuccess(PayStatusBean payStatusBean) {
                ToastUtil.showMessage("赠送成功!");
                iniDiamondData();
            }

            @Override
            protected void onError(int i, String errorMsg) {
                super.onError(i, errorMsg);
                // Error code 934 also opens the recharge flow before the error toast.
                if (i == 934) {
                    RechargeUtil.toRecharge(getActivity(), false);
                }
                ToastUtil.showMessage(errorMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initRecycle.
        GiftSelectManager.getInstance().unRegisterGiveGiftChangedObservable(this);
    }

    @Override
    public void selectGiftData(int giftSelectType, Gift gift) {
        // A null gift leaves both the flags and mGift unchanged.
        if (gift != null) {
            int position = -1;
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChoosed(false);
                if (gift.getGiftId() == dataList.get(i).getGiftId()) {
                    position = i;
                }
            }
            if (position >= 0) {
                dataList.get(position).setChoosed(true);
            }
            giftItemAdapter.initData(dataList);
            // mGift is the object from the callback, which need not be the same instance as the
            // list item.
            mGift = gift;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 2 updates the recipient.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            userId = data.getStringExtra("extra_data");
            String avatar = data.getStringExtra("extra_avatar");
            ImageLoadManger.loadIv(getContext(), avatar, imgAvatar);
            String userName = data.getStringExtra("extra_user_name");
            tv_user_name.setText(userName);
            imgAvatar.setVisibility(View.VISIBLE);
            tv_user_name.setVisibility(View.VISIBLE);
        }
    }
}
