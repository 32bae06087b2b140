/*
 * A screen where the user types the SMS code sent to mobile. installViews shows the number,
 * disables resend and starts a 60-second countdown. A finished code is dispatched by type: 1 calls
 * otherLogin and routes to the main screen or avatar registration, and 3 calls accountPhoneUpdate.
 * Tapping resend calls getMsgCode, which requests a new code from the endpoint for the same type
 * and restarts the countdown on success. Any other type does nothing on completion or resend.
 */
package com.gallarix.loginmodule.login;

import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.loginmodule.R;
import com.gallarix.loginmodule.regist.RegisterUploadAvatarActivity;
import com.gallarix.loginmodule.widget.VerifyEditText;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.LoginBean;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 验证码页面
 */

@Route(path = RouterAccount.ACTIVITY_VERIFY_CODE)
public class VerifyCodeActivity extends BaseActivity {

    /**
     * This is the resend countdown. It is replaced through stopTimer each time startCountCode
     * runs.
     */
    private Disposable disposable;

    /**
     * mobile, zone, type, accessToken and openId are package-private so the ARouter injector can
     * set them from extras.
     */
    String mobile;

    String zone;

    int type;

    String accessToken;

    String openId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    private TextView tvCountDownTime;

    @Override
    public void installViews() {
        // The screen uses full-screen mode with a transparent color.
        setFullScreen(true, R.color.transparent);
        findViewById(R.id.iv_close_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_mobile_number)).setText(mobile);

        tvCountDownTime = findViewById(R.id.tv_countdonw_time);
        tvCountDownTime.setOnClickListener(this);
        // Resend stays disabled until the countdown reaches its last tick.
        tvCountDownTime.setEnabled(false);

        ((VerifyEditText) findViewById(R.id.edit_security_code)).addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String code) {
                if (type == 1) {
                    goOtherRegister(code);
                }
                if (type == 3) {
                    phoneUpdate(code);
                }
            }
        });
        // The countdown starts as soon as the views are set up.
        stateCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) {
            if (!countDownDisposable.isDisposed()) {
                countDownDisposable.dispose();
            }
            countDownDisposable = null;
        }
        // This stops the resend timer so it cannot update views after the screen is destroyed.
        stopTimer();
    }

    private Disposable countDownDisposable;

    private void stateCountDown() {
        startCountCode();
    }

    public void startCountCode() {
        // Disposing the old timer first keeps a resend from running two countdowns at once.
        stopTimer();
        // Ticks 0..59. The label counts down from 60s to 2s. At tick 59 (60 - 59 == 1) resend
        // becomes selected and enabled. Ticks arrive off the main thread, hence runOnUiThread.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .doOnSubscribe(disposable -> tvCountDownTime.setEnabled(false))
                .subscribe(aLong -> runOnUiThread(() -> {
                    if (60 - aLong == 1) {
                        tvCountDownTime.setSelected(true);
                        tvCountDownTime.setEnabled(true);
                    } else {
                        tvCountDownTime.setSelected(false);
                        tvCountDownTime.setText("重新获取（" + (60 - aLong) + "s）");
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

    //其他账号登入带code
    private void goOtherRegister(String code) {
        // The entered code and the mobile field are sent to otherLogin. The LoginBean's
        // isRegistered flag becomes the stored authed state.
        BizLayer.getInstance().getAccountModule().otherLogin(code, mobile, new AresSubscriber<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean result) {
                //登陆成功跳转
                UserLoginInfo userInfo = new UserLoginInfo();
                userInfo.setAuthed(result.isRegistered());
                userInfo.setToken(result.getToken());
                UserLoginInfo.LoginInfo info = new UserLoginInfo.LoginInfo();
                info.setUid(result.getUserId());
                userInfo.setUserInfo(info);

                // 存储用户信息
                RXingUtils.saveLoginAccount(userInfo);

                // A registered user goes to the main screen and a new one goes to avatar upload.
                // Both paths then return RESULT_OK and finish.
                if (result.isRegistered()) {
                    // 跳转至首页
                    RouterMain.MainActivity();
                } else {
                    //注册
                    Intent intent = new Intent(mActivity, RegisterUploadAvatarActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                }

                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                // closeProgress runs after success or failure, so any progress view is always
                // dismissed.
                closeProgress();
            }
        });
    }

    //修改手机号
    private void phoneUpdate(String code) {
        // The mobile field and the entered code update the bound number. Success shows a toast and
        // finishes without setting a result.
        BizLayer.getInstance().getAccountModule().accountPhoneUpdate(mobile, code, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object result) {
                //提示手机号修改成功
                ToastUtil.showMessage("手机号修改成功！");
                finish();
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }

    @Override
    protected void onClick(int viewId) {
        super.onClick(viewId);
        //关闭
        if (viewId == R.id.iv_close_left) {
            finish();
        }

        //重新获取验证码
        if (viewId == R.id.tv_countdonw_time) {
            // The countdown label doubles as the resend button and is clickable only once enabled.
            getMsgCode();
        }
    }

    private void getMsgCode() {
        // The number is checked by length only, 11 characters, before anything is sent.
        if (mobile.length() != 11) {
            ToastUtil.showMessage("请输入完整的手机号");
            return;
        }
        // type picks the code endpoint: the login code for 1 and the phone-change code for 3.
        // Other values send nothing.
        if (type == 1) {
            BizLayer.getInstance().getAccountModule().getLoginCode(mobile, new AresSubscriber() {
                @Override
                protected void onSuccess(Object result) {
                    // The countdown restarts only after the backend confirms a new code was sent.
                    stateCountDown();
                }

                @Override
                protected void onError(int code, String msg) {
                    super.onError(code, msg);
                    ToastUtil.showMessage(msg);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                    closeProgress();
                }
            });
        } else if (type == 3) {
            BizLayer.getInstance().getAccountModule().getAccountPhoneUpdateCode(mobile, new AresSubscriber() {
                @Override
                protected void onSuccess(Object result) {
                    stateCountDown();
                }

                @Override
                protected void onError(int code, String msg) {
                    super.onError(code, msg);
                    ToastUtil.showMessage(msg);
                }

                @Override
                protected void onFinallyEnd() {
                    super.onFinallyEnd();
                    closeProgress();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a child screen is passed up and this screen closes. Any other result
        // keeps it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            mActivity.finish();
        }
    }

}
