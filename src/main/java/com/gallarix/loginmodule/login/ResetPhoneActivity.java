/*
 * A screen for changing the bound phone number. getMsgCode asks the backend for a change code and,
 * on success, starts a 60-second countdown on the code button. The modify button checks the
 * lengths of the number and code, then calls accountPhoneUpdate. On success it posts ExitAppEvent,
 * logs out and finishes. The package-private fields mobile, type and isAgree can be filled from
 * intent extras by the ARouter injector.
 */
package com.gallarix.loginmodule.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.loginmodule.R;
import com.gallarix.loginmodule.databinding.ActivityResetPhoneBinding;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.constants.PreferenceConstant;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 修改绑定手机号
 */
@Route(path = RouterAccount.ACTIVITY_RESET_PHONE)
public class ResetPhoneActivity extends BaseViewBindingActivity<ActivityResetPhoneBinding> implements View.OnClickListener {


    /**
     * This holds the running countdown. stopTimer disposes and clears it, both before a new
     * countdown starts and in onDestroy.
     */
    private Disposable disposable;


    /**
     * The mobile field prefills the number box. When no extra supplies it, installViews falls back
     * to the saved LOGIN_MOBILE preference.
     */
    String mobile;//电话号

    @Override
    public ActivityResetPhoneBinding generateViewBinding() {
        return ActivityResetPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installViews();
    }

    private EditText etInputMobileNo;//填写的电话号

    int type;


    boolean isAgree;

    public void installViews() {
        etInputMobileNo = findViewById(R.id.et_input_mobile_no);
        //退出
        viewBinding.ivExit.setOnClickListener(this);
        //获取验证码
        viewBinding.tvGetCode.setOnClickListener(this);
        //修改手机号
        viewBinding.tvModify.setOnClickListener(this);

        // The fallback reads the stored login number and returns "" when none is saved.
        if (TextUtils.isEmpty(mobile)) {
            mobile = SharedPreferenceUtil.getInstance().getValue(PreferenceConstant.LOGIN_MOBILE, "");
        }

        // Only a non-empty number is written into the field, so the box stays blank otherwise.
        if (!TextUtils.isEmpty(mobile)) {
            etInputMobileNo.setText(mobile);
        }
    }

    @Override
    public void onClick(View v) {
        // All three clickable views share this listener and are told apart by id.
        if (v.getId() == R.id.iv_exit) {
            finish();

        } else if (v.getId() == R.id.tv_get_code) {
            getMsgCode();

        } else if (v.getId() == R.id.tv_modify) {
            String phone = viewBinding.etInputMobileNo.getText().toString();
            String code = viewBinding.etVerifyCode.getText().toString();
            // The checks are length-only: 11 characters for the number and 6 for the code. The
            // content is not validated.
            if (phone.length() != 11) {
                ToastUtil.showMessage("请输入完整的手机号");
                return;
            }
            if (code.length() != 6) {
                ToastUtil.showMessage("请输入完整的验证码");
                return;
            }
            // The progress shown here is dismissed in modifyPhone's onFinallyEnd, which runs after
            // either success or error.
            showMProgress();
            modifyPhone(phone, code);


        }
    }

    private void modifyPhone(String phone, String code) {
        BizLayer.getInstance().getAccountModule().accountPhoneUpdate(phone, code, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object result) {
                // A successful change sets RESULT_OK, broadcasts ExitAppEvent, clears the login
                // through RXingUtils.logout and closes the screen.
                ToastUtil.showMessage("手机号修改成功！");
                setResult(RESULT_OK);
                // 退出应用
                RxBus.getDefault().post(new ExitAppEvent());
                RXingUtils.logout();
                finish();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtil.showMessage(msg);
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                dismissMProgress();
            }
        });
    }

    private void getMsgCode() {
        String phone = etInputMobileNo.getText().toString();
        // A code is requested only for an 11-character number.
        if (phone.length() != 11) {
            ToastUtil.showMessage("请输入完整的手机号");
            return;
        }
        BizLayer.getInstance().getAccountModule().getAccountPhoneUpdateCode(phone, new AresSubscriber() {
            @Override
            protected void onSuccess(Object result) {
                // The countdown starts only after the backend accepts the request, so a failed
                // request leaves the button enabled.
                startCountCode();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtil.showMessage(msg);
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                dismissMProgress();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is passed on as RESULT_OK and this screen closes.
        if (resultCode == RESULT_CANCELED) return;
        setResult(RESULT_OK);
        finish();
    }


    public void startCountCode() {
        // Stopping first prevents two timers updating the button at once if a code is requested
        // again.
        stopTimer();
        // take(61) emits ticks 0..60. For example, tick 0 shows "60s再次获取" and tick 59 shows
        // "1s再次获取". Tick 60 restores "获取验证码" and re-enables the button. doOnSubscribe disables the
        // button as soon as the timer starts. Interval ticks arrive off the main thread, which is
        // why the UI work goes through runOnUiThread.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .doOnSubscribe(disposable -> viewBinding.tvGetCode.setEnabled(false))
                .subscribe(aLong -> runOnUiThread(() -> {
                    if (60 - aLong == 0) {
                        viewBinding.tvGetCode.setText("获取验证码");
                        viewBinding.tvGetCode.setEnabled(true);
                    } else {
                        viewBinding.tvGetCode.setText((60 - aLong) + "s再次获取");
                    }
                }), throwable -> {

                }, () -> {
                });
    }


    protected void stopTimer() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy so no later tick touches this screen's
        // views.
        stopTimer();
        super.onDestroy();
    }

    @Override
    public boolean hideTitleBar() {
        return true;
    }


}
