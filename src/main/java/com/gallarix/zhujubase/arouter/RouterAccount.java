/*
 * Holds the account-flow route paths and static helpers that open each screen through ARouter,
 * adding extras under fixed keys that the target screens read by name. Helpers taking an Activity
 * start the target for a result, so the answer comes back to that activity's onActivityResult
 * under a code from AccountRequestCode.
 */
package com.gallarix.zhujubase.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录注册 路由列表
 */
public class RouterAccount {
    /**
     * 登录页面
     */
    public static final String ACTIVITY_LOGIN = "/login/LoginActivity";
    public static final String ACTIVITY_REGISTER_CHOOSE_GENDER = "/register/RegisterChooseGenderActivity";
    public static final String ACTIVITY_RESET_PHONE = "/login/ResetPhoneActivity";
    /**
     * 短信验证码登录
     */
    public static final String ACTIVITY_SMS_LOGIN = "/login/SMSLoginActivity";
    /**
     * 验证码页面
     */
    public static final String ACTIVITY_VERIFY_CODE = "/login/GetCodeActivity";
    public static final String ACTIVITY_BIND_PHONE_NUMBER = "/login/BindPhoneNumberActivity";
    /**
     * 举报列表
     */
    public static final String ACTIVITY_REPORT = "/report/ReportActivity";
    /**
     * 密码登录
     */
    public static final String ACTIVITY_PASSWORD_LOGIN = "/login/PasswordLoginActivity";
    /**
     * 选择国家和区号
     */
    public static final String ACTIVITY_SELECT_ZONE = "/login/SelectCountryAndZoneCodeActivity";
    /**
     * 重置密码
     */
    public static final String ACTIVITY_RESET_PASSWORD = "/login/ResetPasswordActivity";

    /**
     * 登录页面
     */
    public static void LoginActivity() {
        // Plain navigation with no extras and no result.
        ARouter.getInstance()
                .build(ACTIVITY_LOGIN)
                .navigation();
    }

    /**
     * 跳转注册
     */
    public static void RegisterChooseGenderActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_REGISTER_CHOOSE_GENDER)
                .navigation();
    }


    /**
     * 进入修改更换手机页面
     */
    public static void ResetPhoneActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_RESET_PHONE)
                .navigation();
    }


    /**
     * 短信验证码登录页面
     */
    public static void SMSLoginActivity(Activity context, String mobile, String zone, int type, boolean isAgree) {
        // Started for a result with REQUEST_CODE_LOGIN; type and isAgree are passed as given for
        // the SMS screen to interpret.
        ARouter.getInstance()
                .build(ACTIVITY_SMS_LOGIN)
                .withString("mobile", mobile)
                .withString("zone", zone)
                .withInt("type", type)
                .withBoolean("isAgree", isAgree)
                .navigation(context, AccountRequestCode.REQUEST_CODE_LOGIN);
    }

    /**
     * 进入验证码页面
     */
    public static void VerifyCodeActivity(Activity context, String mobile, String zone, int type) {
        // Uses the same mobile, zone and type keys as the SMS login helper, but returns under
        // REQUEST_VERIFY_CODE.
        ARouter.getInstance()
                .build(ACTIVITY_VERIFY_CODE)
                .withString("mobile", mobile)
                .withString("zone", zone)
                .withInt("type", type)
                .navigation(context, AccountRequestCode.REQUEST_VERIFY_CODE);
    }

    /**
     * 密码登录页面
     */
    public static void PasswordLoginActivity(Activity context, int requestCode) {
        // The caller picks the request code, so it should not clash with the AccountRequestCode
        // values if the same activity handles those results too.
        ARouter.getInstance()
                .build(ACTIVITY_PASSWORD_LOGIN)
                .navigation(context, requestCode);
    }

    /**
     * 选择国家和区号页面, 结果回到 REQUEST_SELECT_ZONE
     */
    public static void RegisterSelectZone(Activity context) {
        ARouter.getInstance()
                .build(ACTIVITY_SELECT_ZONE)
                .navigation(context, AccountRequestCode.REQUEST_SELECT_ZONE);
    }

    /**
     * 举报选择类型 页面
     */
    public static void ReportActivity(String mUserId) {
        // The key mUserId is matched by name on the report screen.
        ARouter.getInstance()
                .build(ACTIVITY_REPORT)
                .withString("mUserId", mUserId)
                .navigation();
    }

    /**
     * The codes are distinct (2 to 5), so one onActivityResult can tell the account screens'
     * results apart; being an inner class does not matter since the members are compile-time
     * constants.
     */
    public class AccountRequestCode {
        public static final int REQUEST_CODE_LOGIN = 3;
        public static final int REQUEST_VERIFY_CODE = 4;
        public static final int REQUEST_SELECT_ZONE = 2;
        public static final int REQUEST_FORGET_PASSWD_CODE = 5;
    }
}
