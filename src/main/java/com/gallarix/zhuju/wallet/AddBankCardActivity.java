/*
 * Screen for editing the bank card. It fills the phone field from the user's full profile,
 * requests an SMS code for that phone, and submits the card number with the code, finishing once
 * the server accepts. After a code request succeeds, the code button runs a 60-second RxJava
 * countdown and stays disabled until it completes. Views are looked up in onCreate after
 * super.onCreate, and both buttons send their taps to onClick(int) with the tapped view's id.
 */
package com.gallarix.zhuju.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.home.UserInfoBean;
import com.gallarix.zhujubase.rx.AsyncCall;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * CheckResult is suppressed because startCountCode does not keep the Disposable returned by
 * subscribe; that stream's lifetime is bound through bindOnDestroy instead.
 */
@SuppressLint("CheckResult")
public class AddBankCardActivity extends MVPActivity{
    private String number;
    EditText et_phone;
    EditText tv_verify_code;
    TextView tv_get_code;
    TUITextView tv_next;
    EditText tv_number;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("修改银行卡");
    }

    public static void startSelf(Context context, String number) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("extra_id",number);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the screen was started without the extra_id extra.
        number = getIntent().getStringExtra("extra_id");

        tv_number = findViewById(R.id.tv_number);
        et_phone = findViewById(R.id.et_phone);
        tv_get_code = findViewById(R.id.tv_get_code);
        // The activity itself is the click listener, and onClick(int) below receives the id of the
        // tapped view.
        tv_get_code.setOnClickListener(this);
        tv_verify_code = findViewById(R.id.tv_verify_code);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        // the card's phone starts as my bound phone (as minemodule's copy did)
        getAccountBindInfo();

    }

    /**
     * Fills the phone field with the signed-in user's phone, which the user can still edit before
     * asking for a code. Only success is handled, so a failed lookup leaves the field as it was.
     */
    private void getAccountBindInfo() {
        BizLayer.getInstance().getAccountModule().getUserFullInfo(RXingUtils.getUserId(),new AresSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                 et_phone.setText(userInfoBean.getPhone());
            }
        });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == R.id.tv_get_code){
            String phone = et_phone.getText().toString().trim();
            // Only the length is checked, which must be exactly 11 after trimming. An 11-digit
            // entry goes on to getCode, while a 10-digit one shows a toast and sends nothing.
            if (phone.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
            getCode(phone);
        }

        // The checks run in order: the card number must not be empty, the code must not be empty,
        // and the code must be exactly 6 characters. The first check that fails shows its toast
        // and stops.
        if (id == R.id.tv_next){
            String trim = tv_number.getText().toString().trim();
            String trim1 = tv_verify_code.getText().toString().trim();
            if (trim.equals("")){
                showToast("请输入银行卡号");
                return;
            }
            if (trim1.equals("")){
                showToast("请输入验证码");
                return;
            }
            if (trim1.length() != 6) {
                showToast("请输入正确的验证码");
                return;
            }
            putPageData();
        }
    }


    private void getCode(String phone) {
        BizLayer.getInstance().getAccountModule().getBankCardMsg(phone, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                startCountCode();
            }
        });
    }

    private void putPageData() {
        // The fields are read again here rather than passed in, so the values sent are whatever
        // they hold when putPageData runs.
        String trim = tv_number.getText().toString().trim();
        String trim1 = tv_verify_code.getText().toString().trim();
        BizLayer.getInstance().getAccountModule().bankCardUpdate(trim, trim1, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                showToast("编辑成功！");
                finish();
            }
        });
    }


    public void startCountCode() {
        // interval(0, 1, SECONDS) emits 0 at once and then one tick per second. take(61) keeps
        // ticks 0 through 60, so the label counts 60s down to 0s over about a minute before
        // completion restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .doOnSubscribe(disposable -> tv_get_code.setEnabled(false))
                .subscribe(time -> {
                            // time is the Long tick index; for example, tick 15 shows "45s".
                            tv_get_code.setText((60 - (Long) time) + "s");
                            tv_get_code.setEnabled(false);
                        },
                        throwable -> {
                        },
                        () -> {
                            tv_get_code.setText("获取验证码");
                            tv_get_code.setEnabled(true);
                        }
                );
    }
}
