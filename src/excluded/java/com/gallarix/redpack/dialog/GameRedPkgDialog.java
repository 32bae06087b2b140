/*
 * Bottom dialog for sending a group or activity red packet in one of two modes: lucky mode, with a
 * packet count and a total coin amount, or exclusive mode, aimed at one chosen user. The active
 * mode lives only in tvLuck's selected state, which both the post button's checks and postRed
 * read. The wallet balance is fetched once when the views bind and drives the over-balance notice.
 * The exclusive recipient comes back from GameTransHostActivity through onActivityResult. After a
 * successful send the dialog may post a chat event, then closes itself.
 */
package com.gallarix.redpack.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.utils.ToastUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.redpack.GameTransHostActivity;
import com.gallarix.redpack.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.im.SendRedPkgEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.tuiview.TUIView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

import java.math.BigInteger;

public class GameRedPkgDialog extends BottomBaseDialog {
    private EditText et_count;
    private EditText et_total;
    private RoundImageView img_avatar;
    private EditText et_exclusive_count;

    private LinearLayout ll_wallet_container;
    /**
     * Upper bound for the lucky-mode packet count, read from the "extra_user_count" argument; it
     * defaults to 0 when absent, in which case any positive count is clamped to 0.
     */
    private int userCount;
    private EditText et_msg;
    private TextView tv_msg_count;
    /**
     * Scenario code sent as scenarioType; 2 routes extraId as activityId, any other value as
     * chatGroupId, and 3 also triggers the chat event after a successful send.
     */
    private int extra_scenario_type;
    private String extraId;
    private TUITextView tvLuck;
    private TUITextView tvExclusive;
    private TUIView viewLuck;
    private TUIView viewExclusive;
    /**
     * Null until the wallet request succeeds; both amount watchers skip their balance check while
     * it is null.
     */
    private WalletBean walletEntry;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_red_pkg;
    }


    @Override
    public void bindView(View v) {
        // Arguments are read first because the user-count label and the count watcher depend on
        // them.
        userCount = getArguments().getInt("extra_user_count", 0);
        extraId = getArguments().getString("extra_game_id");
        extra_scenario_type = getArguments().getInt("extra_scenario_type", 0);
        tvLuck = findViewById(R.id.tv_luck);
        tvExclusive = findViewById(R.id.tv_exclusive);
        viewLuck = findViewById(R.id.view_luck);
        viewExclusive = findViewById(R.id.view_exclusive);
        et_count = findViewById(R.id.et_count);
        et_total = findViewById(R.id.et_total);
        img_avatar = findViewById(R.id.img_avatar);
        et_exclusive_count = findViewById(R.id.et_exclusive_count);
        ll_wallet_container = findViewById(R.id.ll_wallet_container);
        et_msg = findViewById(R.id.et_msg);
        tv_msg_count = findViewById(R.id.tv_msg_count);
        TextView mTvUserCount = findViewById(R.id.tv_user_count);
        mTvUserCount.setText("共" + userCount + "人");
        // Lucky mode starts selected; the containers' initial visibility comes from the layout.
        tvLuck.setSelected(true);
        viewLuck.setSelected(true);
        initClick();
        // The wallet request runs asynchronously, so amounts typed before it returns are not
        // checked until the field changes again.
        getCoin();
    }

    private void initClick() {
        LinearLayout ll_luck_container = findViewById(R.id.ll_luck_container);
        LinearLayout ll_exclusive_container = findViewById(R.id.ll_exclusive_container);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Each tab click sets all four selection flags and both container visibilities together,
        // so tvLuck.isSelected() stays the single indicator of the active mode.
        tvLuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLuck.setSelected(true);
                viewLuck.setSelected(true);
                tvExclusive.setSelected(false);
                viewExclusive.setSelected(false);
                ll_luck_container.setVisibility(View.VISIBLE);
                ll_exclusive_container.setVisibility(View.GONE);
            }
        });

        tvExclusive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLuck.setSelected(false);
                viewLuck.setSelected(false);
                tvExclusive.setSelected(true);
                viewExclusive.setSelected(true);
                ll_luck_container.setVisibility(View.GONE);
                ll_exclusive_container.setVisibility(View.VISIBLE);
            }
        });

        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = et_count.getText().toString();

                if (!temp.equals("")) {
                    // setText re-enters this watcher. The second pass sees a value equal to
                    // userCount, so it stops. Digits beyond int range are compared without overflow.
                    if (exceeds(temp, userCount)) {
                        // With userCount 5, typing "8" replaces the text with "5".
                        et_count.setText(String.valueOf(userCount));
                    }

                }
            }
        });

        // This watcher and the exclusive-amount watcher share ll_wallet_container, so the field
        // edited last decides whether the notice shows; an empty field leaves the notice
        // unchanged.
        et_total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = et_total.getText().toString();
                if (walletEntry != null && !temp.equals("")) {
                    // The balance is truncated to int before comparing. The wallet notice is shown
                    // when the amount exceeds it and hidden otherwise.
                    if (exceeds(temp, (int) walletEntry.getCandyNum())) {
                        ll_wallet_container.setVisibility(View.VISIBLE);
                    } else {
                        ll_wallet_container.setVisibility(View.GONE);
                    }
                }
            }
        });

        et_exclusive_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = et_exclusive_count.getText().toString();
                if (!temp.equals("") && walletEntry != null) {
                    if (exceeds(temp, (int) walletEntry.getCandyNum())) {
                        ll_wallet_container.setVisibility(View.VISIBLE);
                    } else {
                        ll_wallet_container.setVisibility(View.GONE);
                    }
                }
            }
        });

        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = et_msg.getText().toString();
                // The counter only reports the length against 16; this watcher does not trim the
                // text.
                tv_msg_count.setText(temp.length() + "/" + 16);
            }
        });

        findViewById(R.id.ll_select_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GameTransHostActivity.class);
                intent.putExtra("extra_type", extra_scenario_type);
                intent.putExtra("extra_id", extraId);
                // Request code 2 is the one onActivityResult matches to pick up the chosen user.
                startActivityForResult(intent, 2);
            }
        });
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.tv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; postRed sends the values as raw text.
                String count = et_count.getText().toString();
                String total = et_total.getText().toString();
                String msg = et_msg.getText().toString();
                String exclusiveCount = et_exclusive_count.getText().toString();

                if (tvLuck.isSelected()){
                    if (count.equals("")) {
                        ToastUtils.showToast(getContext(), "请输入红包数量");
                        return;
                    }
                    if (total.equals("")) {
                        ToastUtils.showToast(getContext(), "请输入糖币数量");
                        return;
                    }
                }else {

                    // Exclusive mode needs a user picked through the selector first, because
                    // targetUserId stays null until onActivityResult sets it.
                    if (targetUserId == null){
                        ToastUtils.showToast(getContext(), "请选择发送对象");
                        return;
                    }
                    if (exclusiveCount.equals("")){
                        ToastUtils.showToast(getContext(), "请输入糖币数量");
                        return;
                    }
                }

                // postRed reads the fields again itself instead of taking the values read above.
                postRed();

            }
        });

    }

    private void getCoin() {
        // Only onSuccess is overridden here, so walletEntry is set only when the request succeeds.
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {
            @Override
            protected void onSuccess(WalletBean entry) {
                walletEntry = entry;
            }
        });
    }

    /**
     * Parses temp as an integer of any size and compares it with limit; for example, "12" against
     * 10 gives true. Text that is not an integer, including an empty string, gives false, so
     * callers treat it as within the limit.
     */
    private static boolean exceeds(String temp, long limit) {
        try {
            return new BigInteger(temp).compareTo(BigInteger.valueOf(limit)) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void postRed() {
        String count = et_count.getText().toString();
        String total = et_total.getText().toString();
        String exclusiveCount = et_exclusive_count.getText().toString();
        String msg = et_msg.getText().toString();

        // Amounts go into the body as the typed strings. Lucky mode sends the count and total;
        // exclusive mode sends the target user and the exclusive amount.
        JSONObject body = new JSONObject();
        body.put("scenarioType", extra_scenario_type);
        if (tvLuck.isSelected()){
            body.put("redPacketNum", count);
            body.put("candyCoin", total);
        }else {
            body.put("targetUserId", targetUserId);
            body.put("candyCoin", exclusiveCount);
        }

        if (extra_scenario_type == 2) {
            body.put("activityId", extraId);
        } else {
            body.put("chatGroupId", extraId);
        }
        // An empty message falls back to a fixed greeting in the request only; the event below
        // still carries the raw text.
        if (msg.equals("")) {
            body.put("dsc", "大吉大利");
        } else {
            body.put("dsc", msg);
        }
        // redType is true for lucky mode and false for exclusive mode.
        body.put("redType", tvLuck.isSelected());
        // The balance message is resolved before the request and captured by the callback.
        String moneyNotEnough = getString(com.gallarix.zhujubase.R.string.money_not_enough);
        BizLayer.getInstance().getDynamicModule().addRedPkg(body, new AresSubscriber<RedPkgDetailBean>() {
            @Override
            protected void onSuccess(RedPkgDetailBean redPkgDetailBean) {
                // When isPay is set, the dialog shows the balance message and stays open, so no
                // event is posted and nothing is dismissed.
                if (redPkgDetailBean.isPay()) {
                    ToastUtil.showMessage(moneyNotEnough);
                    return;
                }
                // Only scenario 3 posts a chat event, addressed to extraId with type 3. Its coin
                // value is the candy coin amount sent in the request, for either mode.
                if (extra_scenario_type == 3) {
                    SendRedPkgEvent redPkgEvent = new SendRedPkgEvent();
                    redPkgEvent.setContent("「红包」");
                    redPkgEvent.setCandyCoin(body.getString("candyCoin"));
                    redPkgEvent.setRedPacketId(redPkgDetailBean.getRedPackageId());
                    redPkgEvent.setDsc(msg);
                    redPkgEvent.setTargetUid(extraId);
                    redPkgEvent.setType(3);
                    RxBus.getDefault().post(redPkgEvent);
                }
                ToastUtils.showToast(getContext(), "红包发送成功");
                // Reached only after a successful send; the balance case above returns before
                // this.
                dismissAllowingStateLoss();
            }
        });
    }
    /**
     * The chosen exclusive recipient; null until a selection comes back.
     */
    private String targetUserId;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a pick that does not return RESULT_OK, leave targetUserId and
        // the avatar unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            targetUserId = data.getStringExtra("extra_data");
            String extra_avatar = data.getStringExtra("extra_avatar");
            // The chosen avatar replaces img_avatar's image so the user can see who was picked.
            ImageLoadManger.loadIv(getContext(),extra_avatar,img_avatar);

        }
    }
}
