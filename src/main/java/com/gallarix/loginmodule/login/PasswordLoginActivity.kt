/*
 * Signs a user in with an 11-character mobile number and a password. A tap on the confirm button
 * checks both fields, shows a progress indicator and posts a LoginOrRegisterRequest, with the
 * device id attached, through the account module. LoginSubscriber receives the outcome. On success
 * it saves the token and user flags, opens the bind-phone screen, the avatar upload screen or the
 * main route, and finishes with RESULT_OK. Error code 302 offers to switch to SMS login with the
 * typed number, and a LoginCloseEvent posted on the bus also closes the screen.
 */
package com.gallarix.loginmodule.login

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.loginmodule.R
import com.gallarix.loginmodule.regist.RegisterUploadAvatarActivity
import com.gallarix.p_base.utils.KeyboardUtils
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.arouter.RouterAccount
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.base.BaseActivity
import com.gallarix.zhujubase.config.AppConfigCacheManager
import com.gallarix.zhujubase.event.main.LoginCloseEvent
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.login.LoginOrRegisterRequest
import com.gallarix.zhujubase.network.entity.user.LoginBean
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo
import com.gallarix.zhujubase.utils.AppDialogUtil

/**
 * 密码登录
 **/
@Route(path = RouterAccount.ACTIVITY_PASSWORD_LOGIN)
class PasswordLoginActivity : BaseActivity() {

    /**
     * Bound in installViews; reading either field earlier throws, because both are lateinit.
     */
    private lateinit var etPwd: EditText
    private lateinit var etInputMobileNo: EditText

    override fun getLayoutId(): Int = R.layout.activity_password_login
    /**
     * The base activity routes clicks on the two registered views to onClick(clickId).
     */
    override fun installViews() {
        mTitleBar.visibility = View.GONE
        // 设置透明着色标题
        setFullScreen(true, R.color.transparent)
        etPwd = findViewById(R.id.et_passwd)
        etInputMobileNo = findViewById(R.id.et_input_mobile_no)
        findViewById<View>(R.id.iv_title_left).setOnClickListener(this)
        findViewById<View>(R.id.tv_sure).setOnClickListener(this)
        // Lets another screen close this one by posting a LoginCloseEvent, for example after login
        // finishes elsewhere.
        observerRxBus(LoginCloseEvent::class.java) { finish() }
    }

    /**
     * Back closes the screen. Confirm hides the keyboard first so the toast or dialog that follows
     * is not covered.
     */
    override fun onClick(clickId: Int) {
        super.onClick(clickId)
        if (clickId == R.id.iv_title_left) {
            mActivity.finish()
        } else if (clickId == R.id.tv_sure) {
            KeyboardUtils.hideSoftInput(this)
            onLoginClick()
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so an empty password is only
     * reported once the number is valid.
     */
    private fun onLoginClick() {
        val phone = etInputMobileNo.text.toString()
        val pwd = etPwd.text.toString()

        // Only the length is checked, not the digits: "1234567890a" passes, and a 10-character
        // number is rejected.
        if (phone.length != 11) {
            showToast("请输入完整的手机号")
            return
        }

        if (pwd.isEmpty()) {
            showToast("请输入密码")
            return
        }

        val request = LoginOrRegisterRequest()
        request.mobile = phone
        request.passWord = pwd
        showMProgress()
        login(request)
    }

    private fun login(mLoginOrRegisterRequest: LoginOrRegisterRequest) {
        // The device id is read at send time, so a value cached after the screen opened is still
        // used.
        mLoginOrRegisterRequest.shumeiDeviceId = AppConfigCacheManager.getInstance().deviceId
        BizLayer.getInstance().accountModule.postLogin(
            mLoginOrRegisterRequest,
            LoginSubscriber()
        )
    }

    /**
     * Inner class, so its callbacks can start activities and finish this screen.
     */
    private inner class LoginSubscriber : AresSubscriber<LoginBean>() {
        override fun onSuccess(userLoginInfo: LoginBean) {
            val userLogin = UserLoginInfo()
            userLogin.authed = userLoginInfo.isRegistered
            userLogin.token = userLoginInfo.token
            val loginInfo = UserLoginInfo.LoginInfo()
            loginInfo.uid = userLoginInfo.userId
            loginInfo.popBindPhonePage = userLoginInfo.isPopBindPhonePage
            loginInfo.popUploadAvatar = userLoginInfo.isPopUploadAvatar
            userLogin.userInfo = loginInfo
            RXingUtils.saveLoginAccount(userLogin)
            // Bind-phone wins when both flags are set; the avatar screen opens only when
            // bind-phone is false.
            if (userLoginInfo.isPopBindPhonePage) {
                val intent = Intent(
                    this@PasswordLoginActivity,
                    BindPhoneActivity::class.java
                )
                startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(this@PasswordLoginActivity).toBundle()
                )
            } else if (userLoginInfo.isPopUploadAvatar) {
                val intent = Intent(
                    this@PasswordLoginActivity,
                    RegisterUploadAvatarActivity::class.java
                )
                startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(this@PasswordLoginActivity).toBundle()
                )
            } else {
                RouterMain.MainActivity()
            }
            // Runs on every success path, so the screen that opened this one sees RESULT_OK
            // whichever next screen was chosen.
            setResult(RESULT_OK)
            finish()
        }

        override fun onError(code: Int, info: String) {
            super.onError(code, info)
            onErrorCode(code)
        }

        /**
         * The progress indicator shown in onLoginClick is closed here.
         */
        override fun onFinallyEnd() {
            super.onFinallyEnd()
            closeProgress()
        }
    }

    /**
     * Any error code other than 302 shows no dialog here beyond what the base onError does.
     */
    private fun onErrorCode(code: Int) {
        // 账号未注册
        if (code == 302) {
            AppDialogUtil.showTitleDialog(
                mActivity,
                R.string.hint,
                R.string.account_not_register,
                R.string.cancel,
                R.string.register_now,
                object : AppDialogUtil.DialogClickInterface {
                    // Hands the typed number to SMS login with an empty zone string, since this
                    // screen has no country code field.
                    override fun onSureClick() {
                        RouterAccount.SMSLoginActivity(
                            mActivity,
                            etInputMobileNo.text.toString(),
                            "",
                            1,
                            true
                        )
                    }

                    override fun onCancelClick() {}
                })
        }
    }

    /**
     * Results from screens started for a result; a cancelled result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            3 -> {
                mActivity.setResult(RESULT_OK)
                mActivity.finish()
            }

            // Request code 5 returns without finishing; every other code except 3 and 5 finishes
            // with RESULT_OK, as 3 does.
            5 -> {}

            else -> {
                mActivity.setResult(RESULT_OK)
                mActivity.finish()

            }
        }
    }
}
