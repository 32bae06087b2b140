/*
 * Screen that changes the user's bank card. It loads the account's phone number, requests an SMS
 * code for that number, and submits the new card number together with the code. onCreate wires the
 * views and starts the phone lookup, and onClick routes taps on the get-code and next buttons. A
 * successful code request starts a 60-second countdown that keeps the code button disabled, and a
 * successful update shows a toast and closes the screen. The card number and code are read from
 * the inputs again at submit time rather than cached.
 */
package com.gallarix.minemodule.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.home.UserInfoBean;
import com.gallarix.zhujubase.rx.AsyncCall;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AddBankCardActivity extends MVPActivity {

    EditText tv_number;
    TextView et_phone;
    TextView tv_get_code;
    EditText tv_verify_code;
    TUITextView tv_next;
    private String number;
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("修改银行卡");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below assume super.onCreate has already set the content view, because
        // findViewById finds nothing before that.
        super.onCreate(savedInstanceState);
        // Stored from the launch extra; the bank card screen launches this activity with an empty
        // string.
        number = getIntent().getStringExtra("extra_id");
        tv_number = findViewById(R.id.tv_number);
        et_phone = findViewById(R.id.et_phone);
        tv_get_code = findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        tv_verify_code = findViewById(R.id.tv_verify_code);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        getAccountBindInfo();
    }


    private void getAccountBindInfo() {
        BizLayer.getInstance().getAccountModule().getUserFullInfo(RXingUtils.getUserId(), new AresSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean result) {
                // Fills et_phone, which the get-code branch of onClick checks and then sends.
                et_phone.setText(result.getPhone());
            }
        });
    }

    @Override
    protected void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tv_get_code) {
            // The field is empty until getAccountBindInfo returns, so a tap before then sends
            // nothing.
            if (et_phone.getText().toString().trim().equals("")) {
                showToast("未获取到手机号，请稍后重试");
                return;
            }
            getCode(et_phone.getText().toString());
        }
        if (viewId == R.id.tv_next) {
            String car_number = tv_number.getText().toString().trim();
            String verify_code = tv_verify_code.getText().toString().trim();
            // Checks run in order: card number, empty code, then code length. The first failure
            // shows its toast and stops, so putPageData only runs with a non-empty card number and
            // a six-character code; "12345", for example, is rejected as too short.
            if (car_number.equals("")) {
                showToast("请输入银行卡号");
                return;
            }
            if (verify_code.equals("")) {
                showToast("请输入验证码");
                return;
            }
            if (verify_code.length() != 6) {
                showToast("请输入正确的验证码");
                return;
            }
            putPageData();
        }
    }

    /**
     * The countdown starts only from onSuccess, so a failed request leaves the button enabled for
     * another try.
     */
    private void getCode(String phone) {
        BizLayer.getInstance().getAccountModule().getBankCardMsg(phone, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object result) {
                startCountCode();
            }
        });
    }

    private void putPageData() {
        String bankCardNo = tv_number.getText().toString().trim();
        String code = tv_verify_code.getText().toString().trim();
        BizLayer.getInstance().getAccountModule().bankCardUpdate(bankCardNo,code, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object result) {
                showToast("编辑成功！");
                finish();
            }
        });
    }

    public void startCountCode() {
        // interval(0, 1s) emits 0, 1, 2 and so on starting at once, and take(61) stops after 61
        // ticks. The label therefore runs from 60s down to 0s over about a minute, after which the
        // completion action restores the label and re-enables the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabled at subscription so the button is already off before the first
                        // tick is delivered.
                        tv_get_code.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tv_get_code.setText((60 - aLong) + "s");
                        tv_get_code.setEnabled(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        tv_get_code.setText("获取验证码");
                        tv_get_code.setEnabled(true);

                    }
                });
    }




}
