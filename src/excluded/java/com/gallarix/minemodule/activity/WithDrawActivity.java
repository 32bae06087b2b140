/*
 * Withdrawal screen that shows the account, fee rate and balance passed by startSelf, takes an
 * amount and submits it. A TextWatcher on the amount field cleans each change in place and
 * recomputes the fee shown as amount times rate. The withdraw-all button copies the balance into
 * the field, which runs through the same watcher. The next button rejects an empty field and
 * otherwise calls putPageData, which sends the amount and closes the screen on success.
 */
package com.gallarix.minemodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.utils.FormatUtils;

import java.util.Objects;

public class WithDrawActivity extends MVPActivity {
    TextView tv_bank_card;
    TextView tv_rate;
    TextView tv_service_charge;
    TextView tv_money;
    EditText et_money;
    TextView tv_with_all;

    /**
     * Balance as the caller's string; it is shown as-is and copied verbatim into the field by the
     * withdraw-all button.
     */
    private String extraMoney;
    /**
     * Fee rate as a fraction: for example, 0.006 is displayed as 0.6% and charges 0.6 on an amount
     * of 100.
     */
    private double rate = 0;

    public static void startSelf(Activity activity, String extraMoney, String extraAccount, double rate) {
        activity.startActivity(new Intent(activity, WithDrawActivity.class)
                .putExtra("extra_money", extraMoney)
                .putExtra("extra_account", extraAccount)
                .putExtra("extra_rate", rate)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("提现");
        extraMoney = getIntent().getStringExtra("extra_money");
        String extraAccount = getIntent().getStringExtra("extra_account");
        rate = getIntent().getDoubleExtra("extra_rate", 0);

        tv_bank_card = findViewById(R.id.tv_bank_card);
        tv_rate = findViewById(R.id.tv_rate);
        tv_service_charge = findViewById(R.id.tv_service_charge);
        tv_money = findViewById(R.id.tv_money);
        et_money = findViewById(R.id.et_money);

        tv_bank_card.setText(extraAccount);

        // An absent or empty account replaces the text set just above with a not-bound notice.
        if (extraAccount == null || extraAccount.equals("")) {
            tv_bank_card.setText("暂未绑定银行卡");
        } else {
            tv_bank_card.setText(extraAccount);
        }

        tv_rate.setText("费率：" + FormatUtils.formatKeepOne(rate * 100) + "%");
        tv_service_charge.setText("服务费：0");
        tv_money.setText("当前余额：￥" + extraMoney + "元");

        et_money.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry: setText below fires onTextChanged again, and without this
            // flag the watcher would recurse.
            private boolean isEditing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isEditing) return;

                String input = s.toString();
                String filtered = input.replaceAll("[^\\d.]", ""); // 只保留数字和小数点

                // 处理多个小数点的情况
                int decimalPointIndex = filtered.indexOf(".");
                // Keeps the first point and strips later ones, so "1.2.3" becomes "1.23".
                if (decimalPointIndex != -1) {
                    filtered = filtered.substring(0, decimalPointIndex + 1) +
                            filtered.substring(decimalPointIndex + 1).replaceAll("\\.", "");
                }

                // 处理小数点后的位数
                if (decimalPointIndex != -1) {
                    // More than two digits after the point rejects the edit by keeping the raw
                    // text before the change position. For example, typing 5 at the end of "1.23"
                    // gives input "1.235" with start 4, so the field goes back to "1.23".
                    int decimalLength = filtered.length() - decimalPointIndex - 1;
                    if (decimalLength > 2) {
                        filtered = input.substring(0, start); // 删除输入
                    }
                }

                // 处理第一个输入是小数点的情况
                if (filtered.length() > 0) {
                    char firstChar = filtered.charAt(0);
                    if (firstChar == '.') {
                        // For example, ".5" becomes "0.5", so the amount has a leading digit.
                        filtered = "0" + filtered;
                    }
                }

                try {
                    isEditing = true;
                    // Writes back the cleaned text and moves the cursor to the end. The finally
                    // block clears the flag even if setText throws, so later edits are still
                    // processed.
                    et_money.setText(filtered);
                    et_money.setSelection(filtered.length());
                } finally {
                    isEditing = false;
                }

                // The fee is read from the field after cleanup. For example, "200" at rate 0.006
                // gives 1.2 before FormatUtils.formatKeepTwo formats it, and an empty field shows
                // 0.
                String inputStr = et_money.getText().toString().trim();
                if (inputStr.equals("")) {
                    tv_service_charge.setText("服务费：0");
                } else {
                    double v = Double.parseDouble(inputStr);
                    double detail = v * rate;
                    tv_service_charge.setText("服务费：" + FormatUtils.formatKeepTwo(detail));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.tv_with_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText runs the TextWatcher, so the balance is cleaned and the fee updated just
                // like typed input.
                et_money.setText(extraMoney);
            }
        });

        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty amount is rejected before the request is sent.
                if (et_money.getText().toString().trim().equals("")) {
                    showToast("请输入金额");
                    return;
                }
                putPageData();
            }
        });

    }

    private void putPageData() {
        // Sends the trimmed field text as the amount. On success it shows a toast and finishes the
        // screen; no other callback is overridden here.
        String inputMoney = et_money.getText().toString().trim();
        BizLayer.getInstance().getMineModule().withDraw(inputMoney, new AresSubscriber<Objects>() {
            @Override
            protected void onSuccess(Objects o) {
                showToast("提现成功！");
                finish();
            }
        });
    }
}
