/*
 * Runs a one-tap phone number login through the JVerification SDK. installViews hands a custom
 * auth page config to the SDK and opens the auth page, whose result arrives in a VerifyListener.
 * On code 6000 the returned content is sent to the server by login, which saves the account and
 * routes to the main screen or to avatar upload. Code 6002 changes nothing. Any other code, a tap
 * on the custom "other way" view or a tap on the nav back image closes the auth page and opens SMS
 * login instead, with the same arguments each time.
 */
package com.gallarix.loginmodule.login;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.gallarix.loginmodule.R;
import com.gallarix.loginmodule.regist.RegisterUploadAvatarActivity;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.LoginBean;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;
import com.gallarix.zhujubase.utils.SpannableFactory;

/**
 * One Key Login Activity
 */
public class OneKeyLoginActivity extends MVPActivity<LoginPresenterImpl> implements LoginContract.View {
    /**
     * Tag for the SDK result and event logs.
     */
    private static final String TAG = "OneKeyLoginActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    public void installViews() {
        loginAuth();
    }


    private void loginAuth() {
        // The config is set before loginAuth so that the auth page opened below is built from it.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        JVerificationInterface.clearPreLoginCache();
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                Log.e(TAG, "[" + code + "]message=" + content + ", operator=" + operator);

                // The result is moved to the UI thread because each branch navigates or finishes
                // this activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On this code, content is used as the one-tap login token.
                        if (code == 6000) {
                            login(content);
                            Log.e("tag", "one key code ---->" + content);
                        } else if (code != 6002) {
                            // any other result falls back to SMS login
                            JVerificationInterface.dismissLoginAuthActivity();
                            // Uses the same call as the custom view and the back image, so every
                            // fallback opens SMS login the same way.
                            RouterAccount.SMSLoginActivity(OneKeyLoginActivity.this.mActivity,"","86",1,true);
                            finish();
                        }
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                Log.e(TAG, "[onEvent]. [" + i + "]message=" + s);
                // Auth page event 1 finishes this activity; any other event is only logged.
                if (i == 1) {
                    finish();
                }

            }
        });
    }

    /**
     * Exchanges the SDK token for an account through the account module. onError is not
     * overridden, so a failed request leaves this activity open, and onFinallyEnd closes any
     * progress indicator whatever the outcome.
     */
    public void login(String loginToken) {
        BizLayer.getInstance().getAccountModule().oneKeyLogin(loginToken, new AresSubscriber<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean loginBean) {
                UserLoginInfo userLoginInfo = new UserLoginInfo();
                // The authed flag comes straight from isRegistered, so an unregistered user is
                // saved as not authed but still has a token and uid.
                userLoginInfo.setAuthed(loginBean.isRegistered());
                userLoginInfo.setToken(loginBean.getToken());
                UserLoginInfo.LoginInfo loginInfo = new UserLoginInfo.LoginInfo();
                loginInfo.setUid(loginBean.getUserId());
                userLoginInfo.setUserInfo(loginInfo);
                // The account is saved before either route starts, whether or not the user is
                // registered.
                RXingUtils.saveLoginAccount(userLoginInfo);
                if (loginBean.isRegistered()) {
                    RouterMain.MainActivity();
                } else {
                    Intent intent = new Intent(mActivity, RegisterUploadAvatarActivity.class);
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                }
                // Both branches end here, so the caller gets RESULT_OK and this screen closes once
                // the next screen has been started.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }

    /**
     * 配置自定义ui
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        // Some values are set twice, and the later call should take effect: the logo offset ends
        // at 74, not 103; the number field at 249, not 190; the nav bar hidden rather than shown;
        // and the privacy box unchecked rather than checked.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setAuthBGImgPath("icon_one_key_bg");

        builder.setLogoOffsetY(103);
        builder.setNumFieldOffsetY(190);
        builder.setPrivacyState(true);

        builder.setNavHidden(false);
        builder.setNavTransparent(true);
        builder.setNavHidden(true);
        builder.setNavReturnImgPath("vector_fork");
        //logo
        builder.setLogoImgPath("icon_onekey_logo");
        int logoWidth = 99;
        // The same value is used for height and width, giving a square 99 by 99 logo.
        builder.setLogoHeight(logoWidth);
        builder.setLogoWidth(logoWidth);
        builder.setLogoOffsetY(74);
        //手机号码
        builder.setNumberColor(Color.WHITE);
        builder.setNumberSize(34);
        builder.setNumFieldOffsetY(249);
        //标语
        builder.setSloganTextSize(12);
        builder.setSloganTextColor(Color.WHITE);
        builder.setSloganOffsetY(305);

        //登录按钮
        builder.setLogBtnImgPath("icon_img_onekey_login");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键登录");
        // This width is used only by the login button.
        int width = 333;
        builder.setLogBtnTextSize(18);
        builder.setLogBtnOffsetY(382);
        builder.setLogBtnWidth(width);
        builder.setLogBtnHeight(60);

        //设置隐私条款
        builder.setUncheckedImgPath("icon_register_checkbox_uncheck");
        builder.setCheckedImgPath("icon_register_checkbox_check");
        builder.setPrivacyCheckboxSize(12);
        builder.setAppPrivacyColor(Color.rgb(0x77, 0x77, 0x77), Color.WHITE);
        builder.setPrivacyText("我已阅读并同意《", "", "", "并授权煮桔获取本机号码");
        builder.setAppPrivacyOne("》《用户服务协议", getString(R.string.user_agreement_url));
        builder.setAppPrivacyTwo("》《隐私协议》", getString(R.string.privacy_policy_url));
        builder.setPrivacyCheckboxHidden(false);
        // Starting unchecked means the hint toast passed to enableHintToast is the feedback when
        // login is tapped before the box is checked.
        builder.setPrivacyState(false);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);
        builder.enableHintToast(true, Toast.makeText(getContext(), "请先阅读并同意以下的协议", Toast.LENGTH_SHORT));
        //自定义其他按钮
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The view is placed 464dp (converted to px) below the top and centred horizontally; -1 is
        // RelativeLayout's TRUE value for a rule.
        layoutParams.setMargins(0, DisplayUtils.dp2px(464), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
        TextView customLayout = new TextView(this);
        customLayout.setText(SpannableFactory.create("其他方式登录")
                .foregroundResColor(R.color.color_777777)
                .fontSize(14, true)
                .build());
        customLayout.setGravity(Gravity.CENTER);
        customLayout.setBackground(getDrawable(R.drawable.shape_onekey_other));
        customLayout.setLayoutParams(layoutParams);
        // The click dismisses the auth page before routing, so the SDK page does not stay on top
        // of SMS login.
        builder.addCustomView(customLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                JVerificationInterface.dismissLoginAuthActivity();
                RouterAccount.SMSLoginActivity(OneKeyLoginActivity.this.mActivity,"","86",1,true);

                finish();
            }
        });
        // The nav layout is inflated with a null root, so only the layout params the builder
        // applies will take effect.
        View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.dialog_login_title, null, false);
        builder.addNavControlView(view, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Only the back image reacts; clicks on any other view in the nav layout are
                // ignored.
                if (view.getId() == R.id.img_back) {
                    JVerificationInterface.dismissLoginAuthActivity();
                    RouterAccount.SMSLoginActivity(OneKeyLoginActivity.this.mActivity,"","86",1,true);
                    finish();
                }
            }
        });
        return builder.build();
    }

}
