/*
 * This is the login entry screen. Its three login buttons (WeChat, SMS code and password) each
 * refuse to start until the agreement checkbox is selected. The WeChat button sends an auth
 * request through the WeChat SDK. onWxTokenEvent receives WXToken events from EventBus, exchanges
 * the token with the backend, saves the account and chooses the next screen. onCreate registers on
 * EventBus and subscribes to the RxBus LoginCloseEvent. onDestroy undoes both, so those two calls
 * must stay paired.
 */
package com.gallarix.loginmodule.login;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallarix.loginmodule.R;
import com.gallarix.loginmodule.databinding.ActivityLoginBinding;
import com.gallarix.loginmodule.regist.RegisterUploadAvatarActivity;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.activity.BaseViewBindingActivity;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.LoginCloseEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.login.WXToken;
import com.gallarix.zhujubase.network.entity.user.LoginBean;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;
import com.gallarix.zhujubase.utils.SpannableFactory;
import com.gallarix.zhujubase.widget.LoginTextPaint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 登录页面
 */
@Route(path = RouterAccount.ACTIVITY_LOGIN)
public class LoginActivity extends BaseViewBindingActivity<ActivityLoginBinding> {

    /**
     * This is created and registered in installViews. The WeChat button uses it to send the auth
     * request.
     */
    IWXAPI iwxapi; //微信api
    /**
     * This is kept only so that onDestroy can unsubscribe from the LoginCloseEvent stream.
     */
    private Subscription loginClose;

    // 应用的APP_ID
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public ActivityLoginBinding generateViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is what lets onWxTokenEvent receive WXToken posts. It is removed in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Whenever a LoginCloseEvent is posted on RxBus, this screen finishes.
        loginClose = RxBus.getDefault().observerRxBus(LoginCloseEvent.class, event -> finish());
        installViews();
    }

    public void installViews() {
        //注册微信
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // The app is registered with the same APP_ID before any sendReq call, which happens later
        // from the button.
        iwxapi.registerApp(APP_ID);

        // 用户协议点击
        LoginTextPaint userAgreement = new LoginTextPaint() {
            /**
             * 点击事件的回调方法
             *
             * @param widget view
             */
            @Override
            public void onClick(View widget) {
                RouterMain.goToWeb(getString(R.string.user_agreement_url));
            }
        };

        // 隐私政策点击
        LoginTextPaint privacyPolicy = new LoginTextPaint() {
            /**
             * 点击事件的回调方法
             *
             * @param widget view
             */
            @Override
            public void onClick(View widget) {
                RouterMain.goToWeb(getString(R.string.privacy_policy_url));
            }
        };

        //协议点击
        TextView tvProtocol = findViewById(R.id.tv_protocol);
        // Without LinkMovementMethod, the clickable spans built below would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The result is "我已阅读并同意《用户服务协议》和《隐私权政策》". The two bracketed titles open web pages whose
        // URLs come from string resources.
        tvProtocol.setText(SpannableFactory.create("我已阅读并同意")
                .append("《用户服务协议》").click(userAgreement)
                .append("和")
                .append("《隐私权政策》").click(privacyPolicy)
                .build());
        //微信登陆
        viewBinding.tvWxLogin.setOnClickListener(v -> {
            //微信登陆
            if (!viewBinding.imgCheck.isSelected()) {
                // The selected state of imgCheck acts as the agreement flag. All three login
                // buttons check it first.
                showToast("请先阅读并同意用户服务协议和隐私权政策");
            } else {
                if (isWeChatInstalled(this)) {
                    // The request asks for scope snsapi_userinfo with state "login". The token
                    // that comes back is handled in onWxTokenEvent.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "login";
                    iwxapi.sendReq(req);
                } else {
                    Toast.makeText(this, "请安装微信应用", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //验证码登陆
        viewBinding.tvYzmLogin.setOnClickListener(v -> {
            if (!viewBinding.imgCheck.isSelected()) {
                showToast("请先阅读并同意用户服务协议和隐私权政策");
            } else {
                // SMS-code login opens PhoneLoginActivity with a scene transition. This screen
                // stays open underneath.
                startActivity(new Intent(this, PhoneLoginActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
        });

        //密码登陆
        viewBinding.tvPwdLogin.setOnClickListener(v -> {
            if (!viewBinding.imgCheck.isSelected()) {
                showToast("请先阅读并同意用户服务协议和隐私权政策");
            } else {
                // Password login follows the same pattern, opening PasswordLoginActivity.
                startActivity(new Intent(this, PasswordLoginActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
        });

        //勾选
        viewBinding.imgCheck.setOnClickListener(v -> {
            // Each tap flips the agreement flag that the login buttons read.
            viewBinding.imgCheck.setSelected(!viewBinding.imgCheck.isSelected());
        });
    }

    /**
     * This looks up the WeChat package with PackageManager. NameNotFoundException means the
     * package is not installed, so the method returns false.
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribing matches the RxBus subscription made in onCreate, so finish is not called
        // after the screen is destroyed.
        loginClose.unsubscribe();
    }

    //微信回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxTokenEvent(WXToken event) {
        // An empty token is dropped without contacting the backend.
        if (event.getToken().isEmpty()) return;
        // The backend exchanges the WeChat token for a LoginBean carrying the session token, the
        // user id and flags for follow-up pages.
        BizLayer.getInstance().getAccountModule().wxLogin(event.getToken(), new AresSubscriber<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean result) {
                // The token, uid and the two popup flags are packed into UserLoginInfo and
                // persisted before navigating.
                UserLoginInfo userInfo = new UserLoginInfo();
                userInfo.setToken(result.getToken());
                UserLoginInfo.LoginInfo info = new UserLoginInfo.LoginInfo();
                info.setUid(result.getUserId());
                info.setPopBindPhonePage(result.isPopBindPhonePage());
                info.setPopUploadAvatar(result.isPopAvatarPage());
                userInfo.setUserInfo(info);
                // 存储用户信息
                RXingUtils.saveLoginAccount(userInfo);

                // The order decides the route. Phone binding comes first, then avatar upload,
                // otherwise the main screen. This screen finishes on every success path.
                if (result.isPopBindPhonePage()) {
                    startActivity(new Intent(LoginActivity.this, BindPhoneActivity.class), ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                } else if (result.isPopUploadAvatar()) {
                    startActivity(new Intent(LoginActivity.this, RegisterUploadAvatarActivity.class), ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                } else {
                    RouterMain.MainActivity();
                }
                finish();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // A failure shows the server message and leaves the screen open so the user can
                // try again.
                ToastUtil.showMessage(msg);
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
            }
        });
    }

    @Override
    public boolean hideTitleBar() {
        // Returning true makes the base activity hide its title bar for this screen.
        return true;
    }
}
