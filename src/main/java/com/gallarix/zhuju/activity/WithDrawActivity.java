/*
 * Withdrawal form that shows the available amount, bound account and fee rate passed in through
 * startSelf, lets the user type an amount, and submits it through BizLayer's mine module. A
 * TextWatcher on the amount field rewrites each edit into a plain decimal with at most two
 * fractional digits. The same watcher recomputes the fee as amount times rate on every change. The
 * "withdraw all" button fills the field with the full available amount, which runs the same
 * watcher, and the next button submits only a non-empty amount, closing the screen on success.
 */
package com.gallarix.zhuju.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.wallet.WalletBaseBean;
import com.gallarix.zhujubase.utils.FormatUtils;

public class WithDrawActivity extends MVPActivity { //提现

    TextView tv_bank_card;
    TextView tv_money;
    TextView tv_rate;
    TextView tv_service_charge;
    EditText et_money;

    public static void startSelf(Activity activity, String money, String account, double rate) {
        activity.startActivity(new Intent(activity, WithDrawActivity.class)
                .putExtra("extra_money", money)
                .putExtra("extra_account", account)
                .putExtra("extra_rate", rate)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    private String extraMoney;

    /**
     * Fee rate as a fraction: it is multiplied by 100 for the percentage label and by the entered
     * amount for the fee. It defaults to 0 when the extra is absent, which makes every fee 0.
     */
    private double rate = 0;

    @Override
    public void installViews() {
        this.mTitleBar.setTitle("提现");
        extraMoney = getIntent().getStringExtra("extra_money");
        String extraAccount = getIntent().getStringExtra("extra_account");
        rate = getIntent().getDoubleExtra("extra_rate", 0);
        tv_bank_card = findViewById(R.id.tv_bank_card);
        tv_rate = findViewById(R.id.tv_rate);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        tv_money = findViewById(R.id.tv_money);
        et_money = findViewById(R.id.et_money);

        tv_bank_card.setText(extraAccount);

        if (extraAccount != null && !extraAccount.equals("")) {
            tv_bank_card.setText(extraAccount);
        } else {
            tv_bank_card.setText("暂未绑定银行卡");
        }

        // A rate of 0.006 becomes 0.6, which is passed to formatKeepOne and followed by a percent
        // sign.
        tv_rate.setText("费率：" + FormatUtils.formatKeepOne(rate*100)+"%");
        tv_service_charge.setText("手续费：" + "0");
        tv_money.setText("可提现资产：" + "￥" + extraMoney + "元");
        et_money.addTextChangedListener(new TextWatcher() {
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // setText below fires this watcher again; the flag makes that nested call return
                // at once, so the text is not filtered twice or looped.
                if (isEditing) return;

                String input = s.toString();

                // 过滤非数字或点的输入
                String filtered = input.replaceAll("[^\\d.]", "");

                // 只保留第一个小数点，忽略其他点
                int firstDot = filtered.indexOf(".");
                if (firstDot != -1) {
                    int pos = firstDot + 1;
                    // Example: "1.2.3" keeps the first dot and drops the rest, giving "1.23".
                    filtered = filtered.substring(0, pos) + filtered.substring(pos).replaceAll("\\.", "");
                }

                // 限制最多两位小数
                if (firstDot != -1) {
                    int decimalDigits = filtered.length() - firstDot - 1;
                    if (decimalDigits > 2) {
                        // When the edit would leave more than two decimals, the characters just
                        // inserted are cut out of the raw input; typing "4" after "1.23" (start 4,
                        // count 1) restores "1.23".
                        filtered = input.substring(0, start) + input.substring(start + count);
                    }
                }

                // 防止以"."开头，补"0"，如 ".5" -> "0.5"
                if (filtered.length() > 0 && filtered.charAt(0) == '.') {
                    filtered = "0" + filtered;
                }

                try {
                    isEditing = true;
                    et_money.setText(filtered);
                    // Rewriting the text moves the caret, so it is put back at the end.
                    et_money.setSelection(filtered.length());
                } finally {
                    isEditing = false;
                }

                String money = et_money.getText().toString().trim();
                if(money.equals("")){
                    tv_service_charge.setText("手续费：" + "0");
                }else{
                    // The fee is computed from the text actually in the field: 100 at a rate of
                    // 0.006 gives 0.6, which is handed to formatKeepTwo. A lone "." never reaches
                    // here, since it was already turned into "0.".
                    double s2 = Double.parseDouble(money)*rate;
                    tv_service_charge.setText("手续费：" + FormatUtils.formatKeepTwo(s2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.findViewById(R.id.tv_with_all)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This goes through the watcher like typed input, so the full amount is
                        // filtered and the fee updated.
                        et_money.setText(extraMoney);
                    }
                });
        this.findViewById(R.id.tv_next)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String money = et_money.getText().toString().trim();
                        // Only emptiness is checked here; any further check of the amount is left
                        // to the withDraw request.
                        if(money.equals("")){
                            showToast("请输入金额");
                            return;
                        }
                        putPageData();
                    }
                });

    }

    private void putPageData() {
        String money = et_money.getText().toString().trim();
        BizLayer.getInstance().getMineModule().withDraw(money, new AresSubscriber<WalletBaseBean>() {
            @Override
            protected void onSuccess(WalletBaseBean data) {
                ToastUtils.showShort("提现申请已提交！");
                finish();
            }

            @Override
            protected void onError(int code, String msg) {
                // The base handler runs first, then the server's message is shown as a toast; the
                // screen stays open so the user can try again.
                super.onError(code, msg);
                ToastUtil.showMessage(msg);
            }
        });
    }



}
