/*
 * Builds and submits a red-packet request from a bottom dialog with two modes. In luck mode a
 * count of packets shares a total of candy coins; in exclusive mode an amount goes to one chosen
 * user. bindView reads the launch arguments, binds the views and wires the listeners, then starts
 * a wallet fetch whose result is kept in walletEntry for the balance checks made while typing. The
 * mode is recorded only in the selected state of the luck tab, which the post validation and
 * postRed both read. In exclusive mode a user must first be picked through a separate activity
 * whose result arrives in onActivityResult. Posting validates the active mode's fields, then
 * postRed sends a JSON body and either closes the dialog or routes to recharge.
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
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.RedPkgDetailBean;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBean;
import com.gallarix.zhujubase.utils.RechargeUtil;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.tuiview.TUIView;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

import java.math.BigInteger;

public class GameRedPkgAddDialog extends BottomBaseDialog {
    private EditText et_count;
    private EditText et_total;
    private EditText et_msg;
    private EditText et_exclusive_count;
    private TUITextView tvLuck;
    private TUIView viewLuck;
    private TUITextView tvExclusive;
    private TUIView viewExclusive;
    private TextView tv_msg_count;
    /**
     * Upper bound for the luck-mode count, taken from extra_user_count. It is 0 when the argument
     * is absent, and then the count watcher resets any positive entry to 0.
     */
    private int userCount;
    private RoundImageView img_avatar;
    /**
     * Null until the wallet request succeeds; until then both amount watchers leave the recharge
     * container unchanged.
     */
    private WalletBean walletEntry;
    /**
     * Sent as activityId when the scenario type is 2 or 4, otherwise as chatGroupId, and passed to
     * the user picker as extra_id.
     */
    private String extraId;
    private int extra_scenario_type;
    private int gameType;
    private boolean isGroup;
    /**
     * Stays null until a user is picked in the activity started with request code 2;
     * exclusive-mode posting is refused while it is null.
     */
    private String targetUserId;
    private LinearLayout ll_wallet_container;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_red_pkg;
    }

    @Override
    public void bindView(View v) {
        // Defaults apply when an argument is missing: user count 0, scenario type 0, game type 1
        // and not a group.
        userCount = getArguments().getInt("extra_user_count", 0);
        extraId = getArguments().getString("extra_game_id");
        extra_scenario_type = getArguments().getInt("extra_scenario_type", 0);
        gameType = getArguments().getInt("extra_game_type", 1);
        isGroup = getArguments().getBoolean("extra_is_group", false);

        tvLuck = (TUITextView) findViewById(R.id.tv_luck);
        tvExclusive = (TUITextView) findViewById(R.id.tv_exclusive);

        viewLuck = (TUIView) findViewById(R.id.view_luck);
        viewExclusive = (TUIView) findViewById(R.id.view_exclusive);
        et_count = (EditText) findViewById(R.id.et_count);
        et_total = (EditText) findViewById(R.id.et_total);
        img_avatar = (RoundImageView) findViewById(R.id.img_avatar);
        et_exclusive_count = (EditText) findViewById(R.id.et_exclusive_count);
        ll_wallet_container = (LinearLayout) findViewById(R.id.ll_wallet_container);
        et_msg = (EditText) findViewById(R.id.et_msg);
        tv_msg_count = (TextView) findViewById(R.id.tv_msg_count);

        TextView tv_user_count = (TextView) findViewById(R.id.tv_user_count);
        tv_user_count.setText("共" + userCount + "人");

        // Starts in luck mode; tvLuck.isSelected() is the single flag that the post check and
        // postRed later use to tell the modes apart.
        tvLuck.setSelected(true);
        viewLuck.setSelected(true);

        initClick();
        getCoin();
    }

    private void initClick() {
        LinearLayout ll_luck_container = (LinearLayout) findViewById(R.id.ll_luck_container);
        LinearLayout ll_exclusive_container = (LinearLayout) findViewById(R.id.ll_exclusive_container);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvLuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click sets the selected state of both tab views and swaps which input
                // container is visible. The text in the other mode's fields is kept across
                // switches.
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
                // Clamps the count to userCount: with userCount 5, typing 8 rewrites the field to
                // 5. The setText call fires this watcher again, but 5 does not exceed 5, so it
                // stops there. Empty and non-numeric text are left alone, because exceeds returns
                // false for them.
                String countStr = et_count.getText().toString();
                if (!countStr.equals("")) {
                    if (exceeds(countStr, userCount)) {
                        et_count.setText(String.valueOf(userCount));
                    }
                }
            }
        });
        et_total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the total exceeds the balance (compared as an int), the recharge container
                // is shown. Lowering the total to within the balance hides it again.
                String countStr = et_total.getText().toString();
                if (walletEntry != null) {
                    if (!countStr.equals("")) {
                        if (exceeds(countStr, (int) walletEntry.getCandyNum())) {
                            ll_wallet_container.setVisibility(View.VISIBLE);
                        } else {
                            ll_wallet_container.setVisibility(View.GONE);
                        }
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
                String s1 = et_exclusive_count.getText().toString();
                if (!s1.equals("")) {
                    if (walletEntry != null) {
                        // Same balance check as the total field, applied to the exclusive amount.
                        // Both watchers drive the one recharge container, so the field edited last
                        // decides its visibility.
                        if (exceeds(s1, (int) walletEntry.getCandyNum())) {
                            ll_wallet_container.setVisibility(View.VISIBLE);
                        } else {
                            ll_wallet_container.setVisibility(View.GONE);
                        }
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
                String s1 = et_msg.getText().toString();
                // Shows the current length against 16, for example 4/16 after four characters.
                tv_msg_count.setText(s1.length() + "/16");
            }
        });
        findViewById(R.id.ll_select_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GameTransHostActivity.class);
                // The picker mode is 3 for a group and 2 otherwise; request code 2 must match the
                // check in onActivityResult.
                if (isGroup) {
                    intent.putExtra("extra_type", 3);
                } else {
                    intent.putExtra("extra_type", 2);
                }
                intent.putExtra("extra_id", extraId);
                intent.putExtra("extra_game_type", gameType);
                startActivityForResult(intent, 2);
            }
        });
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user top up from the container that appears when an entered amount
                // exceeds the balance.
                RechargeUtil.toRecharge(getActivity(), false);
            }
        });
        findViewById(R.id.tv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = et_count.getText().toString();
                String total = et_total.getText().toString();
                String msg = et_msg.getText().toString();
                String exclusive_count = et_exclusive_count.getText().toString();
                // Luck mode requires a count from 1 to 100 and a total from 1 to 10000. Exclusive
                // mode requires a chosen user and an amount from 1 to 10000. postRed reads the
                // fields again rather than taking these values.
                if (tvLuck.isSelected()) {
                    // An empty count and a zero count get the same prompt. The cap of 100 is
                    // separate from the userCount clamp applied while typing: with userCount 150,
                    // a count of 120 passes the watcher but is rejected here.
                    if (count.isEmpty() || new BigInteger(count).signum() == 0) {
                        ToastUtils.showToast(getContext(), "请输入红包数量");
                        return;
                    }
                    if (exceeds(count, 100)) {
                        ToastUtils.showToast(getContext(), "红包人数不能超过100人");
                        return;
                    }
                    if (total.isEmpty()) {
                        ToastUtils.showToast(getContext(), "请输入糖币数量");
                        return;
                    }
                    if (new BigInteger(total).signum() == 0) {
                        ToastUtils.showToast(getContext(), "糖币最小个数为1");
                        return;
                    }
                    if (exceeds(total, 10000)) {
                        ToastUtils.showToast(getContext(), "糖币总数每次不能超过10000个");
                        return;
                    }
                } else {
                    // The target is checked before the amount, so a missing user is reported even
                    // when the amount is also empty.
                    if (targetUserId == null) {
                        ToastUtils.showToast(getContext(), "请选择发送对象");
                        return;
                    }
                    if (exclusive_count.isEmpty()) {
                        ToastUtils.showToast(getContext(), "请输入糖币数量");
                        return;
                    }
                    if (new BigInteger(exclusive_count).signum() == 0) {
                        ToastUtils.showToast(getContext(), "糖币最小个数为1");
                        return;
                    }
                    if (exceeds(exclusive_count, 10000)) {
                        ToastUtils.showToast(getContext(), "糖币总数每次不能超过10000个");
                        return;
                    }

                }
                postRed();
            }
        });
    }

    private void getCoin() {
        // Only the success path is handled here; if the request fails, walletEntry stays null and
        // the balance hint is never shown.
        BizLayer.getInstance().getMineModule().wallet(new AresSubscriber<WalletBean>() {
            @Override
            protected void onSuccess(WalletBean walletEntry) {
                GameRedPkgAddDialog.this.walletEntry = walletEntry;
            }
        });
    }

    /**
     * Compares the decimal text with limit as arbitrary-precision integers, so text too long for
     * an int or long, such as 99999999999, still compares correctly without overflow. Text that
     * does not parse, including an empty string, counts as not exceeding: exceeds("150", 100) is
     * true and exceeds("abc", 100) is false.
     */
    private static boolean exceeds(String temp, long limit) {
        try {
            return new BigInteger(temp).compareTo(BigInteger.valueOf(limit)) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Counts and amounts are sent as the raw field strings, not as numbers. The text of the other
     * mode is read but only the selected mode's fields go into the body.
     */
    private void postRed() {
        String count = et_count.getText().toString();
        String total = et_total.getText().toString();
        String exclusive_count = et_exclusive_count.getText().toString();
        String msg = et_msg.getText().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("scenarioType", extra_scenario_type);
        if (tvLuck.isSelected()) {
            jsonObject.put("redPacketNum", count);
            jsonObject.put("candyCoin", total);
        } else {
            jsonObject.put("targetUserId", targetUserId);
            jsonObject.put("candyCoin", exclusive_count);
        }
        // Scenario types 2 and 4 attach extraId as an activity; every other value, including the
        // default 0, attaches it as a chat group.
        if (extra_scenario_type == 2 || extra_scenario_type == 4) {
            jsonObject.put("activityId", extraId);
        } else {
            jsonObject.put("chatGroupId", extraId);
        }
        // An empty message is replaced by a fixed default greeting.
        if (msg.equals("")) {
            jsonObject.put("dsc", "大吉大利");
        } else {
            jsonObject.put("dsc", msg);
        }
        // redType is true for luck mode and false for exclusive mode.
        jsonObject.put("redType", tvLuck.isSelected());
        // The not-enough-money text is resolved before the request is sent and captured for use in
        // the callback.
        String moneyNotEnough = getString(com.gallarix.zhujubase.R.string.money_not_enough);
        BizLayer.getInstance().getDynamicModule().addRedPkg(jsonObject, new AresSubscriber<RedPkgDetailBean>() {
            @Override
            protected void onSuccess(RedPkgDetailBean redPkgDetailBean) {
                // A success response with isPay set is handled as insufficient balance: recharge
                // opens and the dialog stays open with its inputs. Otherwise a success toast shows
                // and the dialog closes.
                if (redPkgDetailBean.isPay()) {
                    RechargeUtil.toRecharge(getActivity(), false);
                    ToastUtil.showMessage(moneyNotEnough);
                    return;
                }
                ToastUtils.showToast(getContext(), "红包发送成功");
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 2 changes the target; a cancelled pick keeps
        // any earlier choice and avatar.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                targetUserId = data.getStringExtra("extra_data");
                String avatar = data.getStringExtra("extra_avatar");
                ImageLoadManger.loadIv(getContext(), avatar, img_avatar);
            }
        }
    }
}
