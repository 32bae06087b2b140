/*
 * Gives each subclass a shared screen frame: a status bar spacer, a title bar and a container that
 * holds the subclass's own content, drawn edge to edge under a transparent status bar. onCreate
 * inflates the base binding and calls initView, which asks the subclass for getContent and places
 * the result in the container. It then applies setFullScreen and registers the activity with
 * ActivityManagerUtils, and onDestroy removes it again. The class also offers a lazily created
 * progress dialog and toasts. Touch dispatch hides the soft keyboard when a press lands outside a
 * focused EditText.
 */
package com.gallarix.zhujubase.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.gallarix.p_base.utils.ToastUtil
import com.gallarix.zhujubase.R
import com.gallarix.zhujubase.databinding.BvBaseActivityBinding
import com.gallarix.zhujubase.utils.ActivityManagerUtils
import com.gallarix.zhujubase.utils.ScreenUtils
import com.gallarix.zhujubase.utils.ViewUtils
import com.gallarix.zhujubase.widget.MCTitlebar
import com.gallarix.zhujubase.widget.ProgressDialog

abstract class BaseActivity:FragmentActivity() {
    /**
     * Lazy, so the main-thread handler is built only on first use.
     */
    val mHandler: Handler by  lazy {
        Handler(Looper.getMainLooper())
    }
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Read by onCreate and setFullScreen to pick dark or light status bar icons, so it must be set
     * before they run to take effect.
     */
    var isDark = false
    lateinit var titleBar: MCTitlebar

    protected lateinit var mStatusBarLayout: View

    private lateinit var viewBinding : BvBaseActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view is built, so injected fields are ready by the time
        // getContent is called.
        ARouter.getInstance().inject(this)
        viewBinding = BvBaseActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // getContent is invoked here, inside super.onCreate, so subclass state assigned after
        // super.onCreate returns is not yet available to it.
        initView()
        setFullScreen(false, R.color.transparent)
        ActivityManagerUtils.getInstance().addActivity(this)
        // On API 30 and later the light status bar appearance is also set through the insets
        // controller, and cleared when isDark is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController: WindowInsetsController = window.insetsController!!
            windowInsetsController.setSystemBarsAppearance(if (isDark) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }
    }

    private fun initView() {
        mStatusBarLayout = findViewById(R.id.status_bar_layout)
        val layoutParams: ViewGroup.LayoutParams = mStatusBarLayout.getLayoutParams()
        // The spacer takes the status bar height and the full screen width, so content laid out
        // edge to edge starts below the status bar.
        layoutParams.height = ViewUtils.getStatusBarHeight(this)
        layoutParams.width = ScreenUtils.getScreenWidth()
        mStatusBarLayout.layoutParams = layoutParams
        titleBar = viewBinding.baseTitlebar
        viewBinding.baseFlContent.addView(getContent())
        if (hideTitleBar()){
            viewBinding.baseTitlebar.visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // Checked only on ACTION_DOWN, and a subclass can opt out by overriding shouldHide.
            if (isShouldHideKeyboard(v, ev)&&shouldHide()) {
                if (v != null) {
                    val windowToken = v.windowToken
                    if (windowToken != null) {
                        val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        im.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Edges count as outside. With the field at left 100 and top 200, sized 300 by 50, a
            // press at (100, 220) hides the keyboard, while one at (101, 220) does not.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }


    open fun showMProgress() {
        if (null == mProgressDialog) {
            mProgressDialog = ProgressDialog(this)
        }
        // Clears any message left by the other overload before showing.
        mProgressDialog!!.setShowContent("")
        if (!mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
    }

    open fun showMProgress(msg: String?) {
        if (null == mProgressDialog) {
            mProgressDialog = ProgressDialog(this)
            // Only a dialog first created here is made non-cancelable; one first created by the
            // no-argument overload keeps its default.
            mProgressDialog!!.setCancelable(false)
        }
        // While the dialog is already showing, a new message is ignored.
        if (!mProgressDialog!!.isShowing) {
            mProgressDialog!!.setShowContent(msg)
            mProgressDialog!!.show()
        }
    }

    open fun dismissMProgress() {
        if (null != mProgressDialog) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    open fun showToast(msg: String?) {
        ToastUtil.showMessage(msg)
    }

    fun setFullScreen(isHideStatuHeight: Boolean, colorId: Int) {
        // The translucent status flag set here is cleared again below, so the final look comes
        // from the layout flags and the transparent status bar color.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor: View = this.window.decorView;
        val ui: Int;
        if (isDark) {
            ui = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            ui = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This assignment replaces the option value set above, so only these flags remain; when
        // isDark is false the status bar icons are drawn dark.
        decor.systemUiVisibility = ui;
        if (isHideStatuHeight) {
            mStatusBarLayout.visibility = View.GONE
        } else {
            // colorId must be a color resource id, since it is resolved through
            // ContextCompat.getColor.
            mStatusBarLayout.setBackgroundColor(ContextCompat.getColor(this, colorId))
            mStatusBarLayout.visibility = View.VISIBLE
        }
    }

    fun setFullScreen(isHideStatuHeight: Boolean) {
        // The one-argument form paints the spacer white.
        setFullScreen(isHideStatuHeight,R.color.white)
    }

    open fun hideTitleBar():Boolean{
        return false
    }
    open fun shouldHide() = true

    /**
     * Called once from initView during onCreate; the returned view is added to the base content
     * container.
     */
    abstract fun getContent(): View

    override fun onDestroy() {
        super.onDestroy()
        ActivityManagerUtils.getInstance().remove(this)
    }

}
