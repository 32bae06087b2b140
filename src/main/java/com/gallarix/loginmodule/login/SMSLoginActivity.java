/*
 * Collects a mobile number and agreement consent, then requests an SMS login code. installViews
 * finishes the screen on any LoginCloseEvent and fills the number from the extra or the saved
 * preference. It also builds the agreement line with two clickable links. Get code works only with
 * the consent box selected and an 11-character number. On success it opens the verify code screen
 * with the number and the country code text, then finishes. onActivityResult puts a picked country
 * number into the code field and finishes on other results.
 */
package com.gallarix.loginmodule.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.loginmodule.R;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.application.BaseApp;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.constants.PreferenceConstant;
import com.gallarix.zhujubase.event.main.LoginCloseEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.utils.SpannableFactory;
import com.gallarix.zhujubase.widget.LoginTextPaint;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * 短信登录
 */
@Route(path = RouterAccount.ACTIVITY_SMS_LOGIN)
public class SMSLoginActivity extends BaseActivity {

    @Autowired
    String mobile;

    @Autowired
    int type;

    @Autowired
    boolean isAgree = false;

    private EditText etInputMobileNo;
    private TextView tvCountryCode;
    private TUIImageView imgCheck;
    private TUITextView tv_pwd_login;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void installViews() {
        // Any LoginCloseEvent posted on the bus closes this screen, wherever the login completed.
        observerRxBus(LoginCloseEvent.class, (LoginCloseEvent s) -> {
            finish();
        });
        setFullScreen(true, R.color.transparent);
        etInputMobileNo = findViewById(R.id.et_input_mobile_no);
        tvCountryCode = findViewById(R.id.tv_country_code);
        tv_pwd_login = findViewById(R.id.tv_pwd_login);
        tv_pwd_login.setOnClickListener(this);
        // The password login entry is made visible only when this flag is set; otherwise it keeps
        // its layout visibility.
        if (BaseApp.isShowLoginRegister()) {
            tv_pwd_login.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.iv_exit).setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);
        // The extra wins when it is non-empty; a null or "" extra falls back to the saved
        // LOGIN_MOBILE value, defaulting to "".
        if (TextUtils.isEmpty(mobile)) {
            mobile = SharedPreferenceUtil.getInstance().getValue(PreferenceConstant.LOGIN_MOBILE, "");
        }

        if (!TextUtils.isEmpty(mobile)) {
            etInputMobileNo.setText(mobile);
        }
        imgCheck = findViewById(R.id.img_check);
        imgCheck.setOnClickListener(this);
        LoginTextPaint userAgreementClick = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                RouterMain.goToWeb(getString(R.string.user_agreement_url));
            }
        };
        LoginTextPaint privacyPolicyClick = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                RouterMain.goToWeb(getString(R.string.privacy_policy_url));
            }
        };
        TextView tvProtocol = findViewById(R.id.tv_protocol);
        // LinkMovementMethod is needed for the click spans in the agreement text to receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(SpannableFactory.create("我已阅读并同意")
                .append("《用户服务协议》").click(userAgreementClick)
                .append("和")
                .append("《隐私权政策》").click(privacyPolicyClick)
                .build()
        );
    }


    @Override
    protected void onClick(int id) {
        super.onClick(id);
        if (id == R.id.tv_get_code) {
            // The selected state of the check image is the consent flag; without it, only a toast
            // is shown and no code is requested.
            if (!imgCheck.isSelected()) {
                showToast("请阅读并同意《用户服务协议》和《隐私权政策》");
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            getMsgCode();
        } else if (id == R.id.tv_country_code) {
            RouterAccount.RegisterSelectZone(mActivity);
        } else if (id == R.id.iv_exit) {
            mActivity.finish();
        } else if (id == R.id.img_check) {
            imgCheck.setSelected(!imgCheck.isSelected());
        } else if (id == R.id.tv_pwd_login) {
            RouterAccount.PasswordLoginActivity(SMSLoginActivity.this, 1);
        }
    }

    private void getMsgCode() {
        String mobile = etInputMobileNo.getText().toString();
        // Only the length is checked, whatever the country code: "13800138000" passes, while a
        // 10-character entry is rejected with a toast.
        if (mobile.length() != 11) {
            ToastUtil.showMessage("请输入完整的手机号");
            return;
        }
        BizLayer.getInstance().getAccountModule().getLoginCode(mobile, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object result) {
                // The number sent with the request and the country code shown on screen are both
                // forwarded, and this screen closes so back does not return to it.
                RouterAccount.VerifyCodeActivity(SMSLoginActivity.this, mobile, tvCountryCode.getText().toString(), 1);
                finish();
            }

            @Override
            protected void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                // The server message is toasted after the base error handling runs.
                ToastUtil.showMessage(message);
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. Request 2 returns a
        // countryNumber extra, which is shown in the country code field. Any other request that
        // returns a result finishes this screen with RESULT_OK.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 2) {
            String countryNumber = data.getStringExtra("countryNumber");
            // The picked country number replaces the text later forwarded to the verify code
            // screen.
            setCountryCode(countryNumber);
        } else {
            setResult(RESULT_OK);
            mActivity.finish();
        }
    }

    private void setCountryCode(String countryCode) {
        tvCountryCode.setText(countryCode);
    }

}
