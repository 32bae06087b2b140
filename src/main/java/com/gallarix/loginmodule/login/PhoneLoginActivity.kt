/*
 * Signs a user in with a mobile number, a selectable country code and a 6-character SMS code.
 * Tapping get-code asks the account module to send a code, and on success starts a 60-second
 * countdown that keeps the button disabled. Tapping confirm validates the fields and calls
 * otherLogin. LoginSubscriber then saves the token, opens the avatar screen or the main route, and
 * finishes with RESULT_OK. The zone picker returns its choice through onActivityResult with
 * request code 2. The countdown disposable is shared by startCountCode, stopTimer and onDestroy.
 */
package com.gallarix.loginmodule.login

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gallarix.loginmodule.R
import com.gallarix.loginmodule.databinding.ActivityPhoneNumberLoginBinding
import com.gallarix.loginmodule.regist.RegisterUploadAvatarActivity
import com.gallarix.p_base.utils.KeyboardUtils
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.arouter.RouterAccount
import com.gallarix.zhujubase.arouter.RouterMain
import com.gallarix.zhujubase.config.AppConfigCacheManager
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.login.LoginOrRegisterRequest
import com.gallarix.zhujubase.network.entity.user.LoginBean
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo
import com.gallarix.zhujubase.utils.AppDialogUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 验证码登录页面
 *
 **/
class PhoneLoginActivity : BaseViewBindingActivity<ActivityPhoneNumberLoginBinding>(), View.OnClickListener {
    private lateinit var tvCountryCode: TextView
    private lateinit var tvGetCode: TextView

    override fun generateViewBinding() : ActivityPhoneNumberLoginBinding = ActivityPhoneNumberLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installViews()
    }

    /**
     * Must run after super.onCreate, which is expected to set the content view so viewBinding and
     * findViewById resolve.
     */
    fun installViews() {
        tvCountryCode = viewBinding.tvCountryCode
        tvCountryCode.setOnClickListener(this)
        tvGetCode = viewBinding.tvGetCode
        tvGetCode.setOnClickListener(this)
        // The label holds the zone with a leading "+". Readers strip it before use.
        tvCountryCode.text = "+" + RXingUtils.getDefaultZonde()
        viewBinding.ivTitleLeft.setOnClickListener(this)
        findViewById<View>(R.id.tv_sure).setOnClickListener(this)
    }

    /**
     * v is nullable, so each branch compares v?.id; a null view matches nothing and is ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_title_left) {
            finish()
        } else if (v?.id == R.id.tv_sure) {
            KeyboardUtils.hideSoftInput(this)
            onPhoneLoginClick()
        } else if (v?.id == R.id.tv_get_code) {
            getMsgCode()
        } else if (v?.id == R.id.tv_country_code) {
            RouterAccount.RegisterSelectZone(this)
        }
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    private fun onPhoneLoginClick() {
        val phone = viewBinding.etInputMobileNo.text.toString()
        val code = viewBinding.etCode.text.toString()
        // Strips the "+" and parses the rest, e.g. "+1" becomes 1. It is parsed before the length
        // checks run.
        val nationCode = tvCountryCode.text.toString().replace("+", "").toInt()
        if (phone.length != 11) {
            showToast("请输入完整的手机号")
            return
        }
        // The SMS code must be exactly 6 characters; it travels in the passWord field of the
        // request.
        if (code.length != 6) {
            showToast("请输入完整的验证码")
            return
        }
        val request = LoginOrRegisterRequest()
        request.mobile = phone
        request.passWord = code
        request.nationCode = nationCode
        showMProgress()
        phoneLogin(request)
    }

    private fun phoneLogin(mLoginOrRegisterRequest: LoginOrRegisterRequest) {
        mLoginOrRegisterRequest.shumeiDeviceId = AppConfigCacheManager.getInstance().deviceId
        // Only the code and the mobile number are passed on; the request object itself is not
        // sent.
        BizLayer.getInstance().accountModule.otherLogin(
            mLoginOrRegisterRequest.passWord, mLoginOrRegisterRequest.mobile,
            LoginSubscriber()
        )
    }

    /**
     * Unlike password login, it does not copy isRegistered into authed.
     */
    private inner class LoginSubscriber : AresSubscriber<LoginBean>() {
        override fun onSuccess(userLoginInfo: LoginBean) {
            val userLogin = UserLoginInfo()
            userLogin.token = userLoginInfo.token
            val loginInfo = UserLoginInfo.LoginInfo()
            loginInfo.uid = userLoginInfo.userId
            loginInfo.popUploadAvatar = userLoginInfo.isPopUploadAvatar
            loginInfo.popBindPhonePage = userLoginInfo.isPopBindPhonePage

            userLogin.userInfo = loginInfo
            RXingUtils.saveLoginAccount(userLogin)

            // The bind-phone flag is saved but not checked here; only the avatar flag chooses a
            // different screen.
            if (userLoginInfo.isPopUploadAvatar) {
                val intent = Intent(
                    this@PhoneLoginActivity,
                    RegisterUploadAvatarActivity::class.java
                )
                startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(this@PhoneLoginActivity)
                        .toBundle()
                )
            }else{
                RouterMain.MainActivity()
            }
            // Set on both branches, so the caller always gets RESULT_OK after a successful login.
            setResult(RESULT_OK)
            finish()
        }

        override fun onError(code: Int, info: String) {
            super.onError(code, info)
            onErrorCode(code)
        }

        override fun onFinallyEnd() {
            super.onFinallyEnd()
            // Hides the progress indicator shown in onPhoneLoginClick.
            dismissMProgress()
        }
    }

    private fun onErrorCode(code: Int) {
        // 账号未注册
        if (code == 302) {
            AppDialogUtil.showTitleDialog(this, R.string.hint, R.string.account_not_register, R.string.cancel, R.string.register_now, object : AppDialogUtil.DialogClickInterface {
                override fun onSureClick() {
                    // Passes the typed number and the zone without its "+" so SMS login can
                    // register with both.
                    RouterAccount.SMSLoginActivity(
                        this@PhoneLoginActivity,
                        viewBinding.etInputMobileNo.text.toString(),
                        tvCountryCode.text.toString().replace("+", ""),
                        1, true
                    )
                }

                override fun onCancelClick() {}
            })
        }
    }

    /**
     * A cancelled result returns early. Code 3 and any unlisted code finish with RESULT_OK, and 5
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_CANCELED) return
        when (requestCode) {
            3 -> {
                setResult(RESULT_OK)
                finish()

            }

            5 -> {}

            // The zone picker's answer comes back under the "countryNumber" extra.
            2 -> setCountryCode(data!!.getStringExtra("countryNumber"))

            else -> {
                setResult(RESULT_OK)
                finish()

            }
        }
    }

    /**
     * Writes the returned text as-is; whether it has a "+" depends on the picker.
     */
    private fun setCountryCode(countryCode: String?) {
        tvCountryCode.text = countryCode
    }

    /**
     * The running countdown, or null when none is active.
     */
    private var disposable: Disposable? = null

    /**
     * The number needs 11 characters before any request is sent. The countdown starts only once
     * the server confirms the code was sent.
     */
    private fun getMsgCode() {
        val phone = viewBinding.etInputMobileNo.text.toString()
        if (phone.length != 11) {
            ToastUtil.showMessage("请输入完整的手机号")
            return
        }
        BizLayer.getInstance().accountModule.getLoginCode(phone, object : AresSubscriber<Any?>() {
            override fun onSuccess(o: Any?) {
                startCountCode()
            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                // The server's message is shown as-is.
                ToastUtil.showMessage(info)
            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
            }
        })
    }

    fun startCountCode() {
        // Disposes any earlier countdown so two timers never write to the button at once.
        stopTimer()
        // interval(0, 1s).take(61) emits 0 through 60 once per second, so the label runs from 60
        // down to 1 before resetting. The button is disabled as soon as the subscription starts.
        disposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).take(61).doOnSubscribe {
                viewBinding.tvGetCode.isEnabled = false
            }.subscribe(Consumer { aLong ->
                val thisTime = aLong as Long
                val count = 60L
                // interval emits on RxJava's computation scheduler by default, so view updates are
                // posted to the main thread.
                runOnUiThread {
                    // At tick 60 the remainder is 0, which restores the label and enables the
                    // button. At tick 0 the label shows 60.
                    if (count - thisTime == 0L) {
                        viewBinding.tvGetCode.text = "获取验证码"
                        viewBinding.tvGetCode.isEnabled = true
                    } else viewBinding.tvGetCode.text = "已发送（" + (count - thisTime) + "）"
                }
            }, {}) {}
    }

    /**
     * Safe to call with no timer running; it clears the field so a later start begins fresh.
     */
    protected fun stopTimer() {
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * Stops the countdown so it no longer touches views after the screen is gone.
     */
    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }
}
