/*
 * Screen for binding a phone number: the user picks a country code, requests an SMS code, then
 * submits the number and code to the account module. Requesting a code starts a 60-second RxJava
 * countdown that locks the get-code button; the disposable field holds it so that a new request or
 * onDestroy can cancel it. LoginSubscriber handles the bind result: it either opens the avatar
 * upload screen or saves the token and opens the main screen, then finishes with RESULT_OK. The
 * country code comes back through onActivityResult and is kept only as the label's text.
 */
package com.gallarix.loginmodule.login

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarix.loginmodule.R
import com.gallarix.loginmodule.databinding.ActivityBindPhoneNumberBinding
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
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * 绑定手机号
 */
@Route(path = RouterAccount.ACTIVITY_BIND_PHONE_NUMBER)
class BindPhoneActivity : BaseViewBindingActivity<ActivityBindPhoneNumberBinding>(), View.OnClickListener {

    /**
     * Assigned in installViews, which onCreate calls after super.onCreate; touching them before
     * that throws.
     */
    private lateinit var tvCountryCode: TextView
    private lateinit var tvGetCode: TextView

    private var disposable: Disposable? = null

    override fun generateViewBinding(): ActivityBindPhoneNumberBinding {
        return ActivityBindPhoneNumberBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean { return true }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installViews()
    }

    fun installViews() {
        tvCountryCode = viewBinding.tvCountryCode
        tvCountryCode.setOnClickListener(this)

        tvGetCode = viewBinding.tvGetCode
        tvGetCode.setOnClickListener(this)
        // Shown with a leading plus sign, which onBindPhoneClick strips again before parsing.
        tvCountryCode.text = "+" + RXingUtils.getDefaultZonde()

        viewBinding.ivTitleLeft.setOnClickListener(this)
        findViewById<View>(R.id.tv_sure).setOnClickListener(this)
    }

    /**
     * One listener serves all four clickable views and routes by view id; a null view matches no
     * branch.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_title_left) {
            finish()
        } else if (v?.id == R.id.tv_sure) {
            KeyboardUtils.hideSoftInput(this)
            onBindPhoneClick()
        } else if (v?.id == R.id.tv_get_code) {
            getMsgCode()
        } else if (v?.id == R.id.tv_country_code) {
            RouterAccount.RegisterSelectZone(this)
        }
    }


    private fun onBindPhoneClick() {
        val phone = viewBinding.etInputMobileNo.text.toString()
        val code = viewBinding.etCode.text.toString()
        // The country code is read back from the label text, so a label of +86 yields 86.
        val countryCode = tvCountryCode.text.toString().replace("+", "").toInt()

        // Both checks go by length only: the phone must be exactly 11 characters and the code
        // exactly 6, otherwise a toast is shown and nothing is sent.
        if (phone.length != 11) {
            showToast("请输入完整的手机号")
            return
        }
        if (code.length != 6) {
            showToast("请输入完整的验证码")
            return
        }

        val loginOrRegisterRequest = LoginOrRegisterRequest()
        loginOrRegisterRequest.mobile = phone
        // The SMS code is sent in the passWord field of the request.
        loginOrRegisterRequest.passWord = code
        loginOrRegisterRequest.nationCode = countryCode

        // The progress indicator shown here is dismissed in both onError and onFinallyEnd of
        // LoginSubscriber.
        showMProgress()
        bindPhone(loginOrRegisterRequest)
    }

    private fun bindPhone(loginOrRegisterRequest: LoginOrRegisterRequest) {
        // Adds the cached device id just before sending, so every bind request carries it.
        loginOrRegisterRequest.shumeiDeviceId = AppConfigCacheManager.getInstance().deviceId
        BizLayer.getInstance().accountModule.bindPhone(loginOrRegisterRequest,LoginSubscriber())
    }

    private inner class LoginSubscriber : AresSubscriber<LoginBean>() {
        override fun onSuccess(userLoginInfo: LoginBean) {
            // 判断用户上传头像
            if (userLoginInfo.isPopAvatarPage) {
                // 跳转到头像页
                val intent = Intent(this@BindPhoneActivity, RegisterUploadAvatarActivity::class.java)
                // Starts the avatar screen with a scene transition, while this screen still
                // finishes below with RESULT_OK.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this@BindPhoneActivity).toBundle())
            } else {
                // Builds a minimal UserLoginInfo holding only the token and user id, then saves it
                // and opens the main screen.
                val loginAccount = UserLoginInfo()
                loginAccount.token = userLoginInfo.token
                val loginInfo = UserLoginInfo.LoginInfo()
                loginInfo.uid = userLoginInfo.userId
                loginAccount.userInfo = loginInfo
                RXingUtils.saveLoginAccount(loginAccount)
                RouterMain.MainActivity()
            }
            setResult(RESULT_OK)
            finish()

        }

        override fun onError(code: Int, info: String) {
            super.onError(code, info)
            showToast(info)
            dismissMProgress()
        }

        override fun onFinallyEnd() {
            super.onFinallyEnd()
            dismissMProgress()
        }
    }

    private fun onErrorCode(code: Int) {
        if (code == 302) {
            AppDialogUtil.showTitleDialog(this, R.string.hint, R.string.account_not_register,
                    R.string.cancel, R.string.register_now, object : AppDialogUtil.DialogClickInterface {
                override fun onSureClick() {
                    val etInputMobileNo = viewBinding.etInputMobileNo
                    val mMobileNo = etInputMobileNo.text.toString()
                    RouterAccount.SMSLoginActivity(this@BindPhoneActivity, mMobileNo,
                            tvCountryCode.text.toString().replace("+", ""),
                            1, true)
                }

                override fun onCancelClick() {
                    // none
                }
            })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled result returns early, so data is read only for other result codes.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            2 -> {
                // For request code 2, the countryNumber extra replaces the label text as it is.
                setCountryCode(data!!.getStringExtra("countryNumber"))
            }

            // Code 3 and any unlisted code finish this screen with RESULT_OK.
            3 -> {
                setResult(RESULT_OK)
                finish()
            }

            5 -> {

            }

            else -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun setCountryCode(countryNumber: String?) {
        tvCountryCode.text = countryNumber
    }

    private fun getMsgCode() {
        val etInputMobileNo = viewBinding.etInputMobileNo
        val mMobileNo = etInputMobileNo.text.toString()
        // The only check before the request is the 11-character length, and the countdown starts
        // only after the server call succeeds.
        if (mMobileNo.length != 11) {
            ToastUtil.showMessage("请输入完整的手机号")
            return
        }
        BizLayer.getInstance().getAccountModule().getBindPhoneMsgCode(mMobileNo, object : AresSubscriber<Any?>() {
            override fun onSuccess(o: Any?) {
                startCountCode()
            }

            override fun onError(code: Int, info: String) {
                super.onError(code, info)
                ToastUtil.showMessage(info)
            }

            override fun onFinallyEnd() {
                super.onFinallyEnd()
            }
        })
    }

    /**
     * 60秒倒计时
     */
    fun startCountCode() {
        // Disposing any earlier countdown first keeps two timers from writing to the same button.
        stopTimer()
        // interval(0, 1, SECONDS) emits 0 at once and then one value per second; take(61) stops
        // after value 60, which gives 61 ticks over 60 seconds.
        val observable1 = Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
        // The button is disabled as soon as the subscription starts, before the first tick
        // arrives.
        val observable2: Observable<Long> = observable1.doOnSubscribe { viewBinding.tvGetCode.isEnabled = false }
        disposable = observable2.subscribe(
                Consumer {
                    // interval emits on RxJava's computation scheduler by default, so view updates
                    // are posted to the UI thread.
                    runOnUiThread {
                        // Tick 0 shows 60 and tick 59 shows 1; tick 60 reaches 0, which restores
                        // the label and re-enables the button.
                        val countDownTime: Long = 60 - it
                        if (countDownTime == 0L) {
                            viewBinding.tvGetCode.text = "获取验证码"
                            viewBinding.tvGetCode.isEnabled = true
                        } else {
                            viewBinding.tvGetCode.text = "已发送（$countDownTime）"
                        }
                    }
                },
                Consumer {

                },
                Action {}
        )

    }


    protected fun stopTimer() {
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    override fun onDestroy() {
        // Disposing here stops further ticks once the activity is being destroyed.
        stopTimer()
        super.onDestroy()
    }
}
