/*
 * Bottom sheet for sending one diamond gift to a chosen user during a game. bindView reads the
 * game id, wires the buttons, fills a four-column gift grid from GiftManager and loads the wallet
 * balance. Taps in the grid come back through GiftSelectManager into selectGiftData, which sets
 * mGift. The recipient is picked in GameTransHostActivity and returned through onActivityResult,
 * which sets userId. sendGift needs both values before it posts the gift, and it reloads the
 * balance on success; the observer registered in initRecycle is removed again in onDestroyView.
 */
package com.gallarix.dynamicmodule.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.redpack.GameTransHostActivity;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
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
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;
import com.gallarix.zhujubase.widget.widget.RCImageView;

import java.util.ArrayList;
import java.util.List;

public class GameGiftDialog extends BottomBaseDialog implements GiftSelectManager.GiveGiftSelectChangedObservable {

    private RCImageView imgAvatar;
    private TextView tv_user_name;
    private TextView tvDiamonds;
    /**
     * Replaced in initRecycle by the list from GiftManager; selectGiftData flips the chosen flag
     * on these same items and passes them back to the adapter.
     */
    private List<Gift> dataList = new ArrayList<>();

    /**
     * Last gift reported by selectGiftData; while it is null, sendGift stops with a prompt to
     * select a gift.
     */
    private Gift mGift;
    private GiftItemAdapter giftItemAdapter;
    private String gameId;
    /**
     * Recipient id returned by the picker in onActivityResult; while it is null, sendGift stops
     * with a prompt to choose a recipient.
     */
    private String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_gift;
    }

    @Override
    public void bindView(View rootView) {
        // Without arguments the method returns before any view lookup, listener or request, so the
        // dialog stays unwired.
        if (getArguments() == null) return;
        this.gameId = getArguments().getString("extra_game_id");
        initViewClick();
        initRecycle();
        // This has to come after initViewClick, because the wallet callback writes into
        // tvDiamonds, which is looked up there.
        iniDiamondData();
    }

    private void initViewClick() {
        imgAvatar = findViewById(R.id.img_avatar);
        tv_user_name = findViewById(R.id.tv_user_name);
        tvDiamonds = findViewById(R.id.tv_diamonds);

        findViewById(R.id.tv_top_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.tv_gift_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Opens the recipient picker with type 2 and the game id; request code 2 is the value
        // onActivityResult checks.
        findViewById(R.id.ll_send_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GameTransHostActivity.class);
                intent.putExtra("extra_type", 2);
                intent.putExtra("extra_id", gameId);
                startActivityForResult(intent, 2);
            }
        });
    }

    private void initRecycle() {
        RecyclerView rv_gift_list = findViewById(R.id.rv_gift_list);
        rv_gift_list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftItemAdapter = new GiftItemAdapter(getActivity(), 1);
        rv_gift_list.setAdapter(giftItemAdapter);

        dataList = GiftManager.getInstance().getDiamondGiftList();
        giftItemAdapter.initData(dataList);
        // Lets grid taps reach selectGiftData; the matching unregister is in onDestroyView.
        GiftSelectManager.getInstance().registerGiveGiftChangedObservable(this);
    }

    private void iniDiamondData() {
        // Fetches the wallet and shows its candy count followed by a unit label; sendGift calls
        // this again after a successful send.
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {
            @Override
            protected void onSuccess(WalletBean data) {
                tvDiamonds.setText(data.getCandyNum() + "糖币");
            }
        });
    }

    private void sendGift() {
        // The guards run in order: debounce, connectivity, gift chosen, recipient chosen, then
        // balance; every guard after the debounce shows a message before returning.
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
        } else if (userId == null) {
            ToastUtil.showMessage("请选择送礼对象");
            return;
        }
        // Sets the shared Gift object to tab 1 and a quantity of one before its worth is compared
        // with the balance.
        mGift.setTabId(1);
        mGift.setNum(1);

        // Example: a gift worth 100 with a balance of 80 stops here. The message appears only when
        // ActivityManagerUtils reports a top activity, but the send is skipped either way.
        if (GiftBatterManager.getInstance().getDiamondNum() < mGift.getWorth()) {
            if (ActivityManagerUtils.getInstance().getTopActivity()!=null) {
                ToastUtil.showMessage(getString(R.string.money_not_enough));
            }
            return;
        }

        // The request body carries the gift id, scenario type 2, the recipient and the game id
        // under the key activityId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("giftId", mGift.getGiftId());
        jsonObject.put("scenarioType", 2);
        jsonObject.put("userId", userId);
        jsonObject.put("activityId", gameId);

        BizLayer.getInstance().getGiftModule().postSendGiftToOther(jsonObject, new AresSubscriber<PayStatusBean>() {
            @Override
            protected void onSuccess(PayStatusBean data) {
                ToastUtil.showMessage("赠送成功！");
                // Reloads the wallet so the balance label shows the amount after the send.
                iniDiamondData();
            }

            @Override
            protected void onError(int code, String error) {
                super.onError(code, error);
                ToastUtil.showMessage(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GiftSelectManager.getInstance().unRegisterGiveGiftChangedObservable(this);
    }

    @Override
    public void selectGiftData(int tabId, Gift gift) {
        if (gift != null) {
            // Example: for a list of three gifts whose middle item has the same id, every flag is
            // cleared, num ends at 1, and only that item is marked chosen; with no match, num
            // stays -1 and nothing is marked.
            int num = -1;
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChoosed(false);
                if (gift.getGiftId() == dataList.get(i).getGiftId()) {
                    num = i;
                }
            }
            if (num >= 0) {
                dataList.get(num).setChoosed(true);
            }
            giftItemAdapter.initData(dataList);
            // Stored even when no list item matched, so sendGift uses whichever gift was reported.
            mGift = gift;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker launched with code 2 counts; a cancelled pick keeps
        // the previous recipient.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            userId = data.getStringExtra("extra_data");
            String avatar = data.getStringExtra("extra_avatar");
            ImageLoadManger.loadIv(getContext(), avatar, imgAvatar);
            String userName = data.getStringExtra("extra_user_name");
            tv_user_name.setText(userName);
            // Shows the picked recipient's avatar and name next to the stored id.
            imgAvatar.setVisibility(View.VISIBLE);
            tv_user_name.setVisibility(View.VISIBLE);
        }
    }
}
