/*
 * Base activity for screens: onCreate sets up a weak-reference handler and ARouter injection,
 * styles a transparent status bar, and installs the subclass layout from getLayoutId and
 * installViews. It then registers a soft-keyboard listener and keeps the screen on. Rx bus
 * subscriptions made through observerRxBus are collected in one list. onDestroy unsubscribes them
 * and also drops pending handler messages and the keyboard listener. Lifecycle callbacks log the
 * name of the activity that ActivityManagerUtils reports as current. Helpers show and close one
 * reused progress dialog, which onStop closes again, and build empty or network-error placeholder
 * views.
 */
package com.gallarix.zhujubase.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.p_base.utils.TLogManager;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.application.BaseAct;
import com.gallarix.zhujubase.event.BaseBusEvent;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;
import com.gallarix.zhujubase.voice.VoicePlayManager;
import com.gallarix.zhujubase.widget.ProgressDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseActivity extends BaseAct {

    /**
     * Page size offered to subclasses for paged loading, used together with mCurrentPage, which
     * starts at 1.
     */
    public static final int PAGE_SIZE = 20;
    private static final String TAG_MODULE = "life cycle";
    /**
     * Created by the first showMProgress call and reused after that; closeProgress only cancels it
     * and nothing here sets it back to null.
     */
    private ProgressDialog mProgressDialog;
    protected Handler mHandler;
    public int mCurrentPage = 1;
    /**
     * Read by setFullScreen during onCreate and by the API 30+ step right after it; true gives
     * light status bar icons, false gives dark icons. Changing it later has no effect until
     * setFullScreen runs again.
     */
    public boolean isDark;
    /*内部维护的所有Subscription，销毁页面时集中解绑*/
    private final List<Subscription> mSubscriptions = new ArrayList<>();
    /**
     * Largest soft keyboard height reported so far; stays 0 until the keyboard first opens.
     */
    public int keyHeight = 0;

    public void showToast(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * Follows ActivityManagerUtils' current activity down to its simple class name and returns
     * "BaseActivity" if any link in that chain is null; the name may belong to an activity other
     * than this one.
     */
    private String getTopActivityName() {
        if (ActivityManagerUtils.getInstance() == null || ActivityManagerUtils.getInstance().getActivity() == null
                || ActivityManagerUtils.getInstance().getActivity().getClass() == null
                || ActivityManagerUtils.getInstance().getActivity().getClass().getSimpleName() == null)
            return "BaseActivity";
        else
            return ActivityManagerUtils.getInstance().getActivity().getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TLogManager.loge(TAG_MODULE, getTopActivityName(), "生命周期  ------  onCreate");
        // The handler exists before the layout and installViews run, so subclass setup can already
        // post to it; onDestroy removes everything queued on it.
        mHandler = new MyHandler(this);
        ARouter.getInstance().inject(this);
        // Status bar styling runs before setContentView and gives the status bar area the
        // transparent colour; isDark is read as it stands at this point.
        setFullScreen(false, R.color.transparent);
        setContentView(getLayoutId());
        installViews();
        // Registered after installViews; onDestroy unregisters it.
        keyboardHeight();
        // On API 30 and above this applies the same status bar appearance that setFullScreen chose
        // from isDark.
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().getInsetsController().setSystemBarsAppearance(
                    isDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
        //全局屏幕恒久强亮  android:keepScreenOn="true"
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void keyboardHeight() {
        // Every change calls mSoftInputHeight, but only a new maximum is stored: reported heights
        // 600, 800, 700 store 600, then 800, skip 700, and leave both keyHeight and
        // "keyboard_height" at 800.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, keyHeight -> {
                mSoftInputHeight(keyHeight);
                if(keyHeight> this.keyHeight){
                    SharedPreferenceUtil.getInstance().putValue("keyboard_height",keyHeight);
                    this.keyHeight = keyHeight;
                }
        });
    }

    // 软键盘高度变化时回调，子类按需重写
    public void mSoftInputHeight(int softInputHeight) {

    }

    /**
     * 绑定 Rx 事件  内部维护的所有Subscription，销毁页面时集中解绑
     *
     * @param event
     * @param consumer
     * @param <E>
     */
    protected <E extends BaseBusEvent> void observerRxBus(Class<E> event, Action1<E> consumer) {
        // Each subscription is kept so that onDestroy can unsubscribe it.
        Subscription subscription = RxBus.getDefault().observerRxBus(event, consumer);
        mSubscriptions.add(subscription);
    }

    @Override
    protected void onResume() {
        TLogManager.loge(TAG_MODULE, getTopActivityName(), "生命周期  ------  onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        TLogManager.loge(TAG_MODULE, getTopActivityName(), "生命周期  ------  onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        TLogManager.loge(TAG_MODULE, getTopActivityName(), "生命周期  ------  onDestroy");
        // Cleanup runs after super.onDestroy; null or already-unsubscribed entries are skipped,
        // and the list is cleared so a repeated pass finds nothing.
        super.onDestroy();
        //处理内存泄漏
        for (Subscription subscription : mSubscriptions) {
            if (subscription == null || subscription.isUnsubscribed()) {
                continue;
            }
            subscription.unsubscribe();
        }
        mSubscriptions.clear();
        // A null token removes every pending callback and message on this handler, so delayed work
        // cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }

    /**
     * 刷新屏幕
     */
    public void refreshScreen() {
    }


    /**
     * 隐藏底部虚拟导航栏
     */
    public void hindBottomBar() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Assigning systemUiVisibility replaces any flags set earlier on the window attributes;
        // the immersive sticky flag lets the navigation bar reappear briefly after a swipe and
        // then hide again.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().setAttributes(params);
    }

    /**
     * 设置全屏
     *
     * @param isfullscreen
     */
    public void setFullScreen(boolean isfullscreen, int color) {
        // The window is laid out behind the status and navigation bars, and the status bar is
        // transparent so content draws under it; mStatusBarLayout then fills the bar area.
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);//设置透明
        //设置状态栏字体样式
        View decorView = mActivity.getWindow().getDecorView();
        // This call replaces the flags set above instead of adding to them. Dark pages end with
        // LAYOUT_STABLE | LAYOUT_FULLSCREEN, which gives light icons. Other pages end with
        // LAYOUT_FULLSCREEN | LIGHT_STATUS_BAR, which gives dark icons.
        if (isDark) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // color is a colour resource id resolved through ContextCompat, not a colour value; for
        // example, the one-argument overload passes R.color.white.
        if (isfullscreen) {
            mStatusBarLayout.setVisibility(View.GONE);
        } else {
            mStatusBarLayout.setBackgroundColor(ContextCompat.getColor(mActivity, color));
            mStatusBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setFullScreen(boolean isfullscreen) {
        setFullScreen(isfullscreen, R.color.white);
    }

    /**
     * 以下为对话框方法封装
     */

    public void showMProgress() {
        // This form clears any earlier text on every call, even when the dialog is already
        // showing.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(this);
        }

        mProgressDialog.setShowContent("");
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showMProgress(String content) {
        // Cancelable is turned off only when this overload creates the dialog. Text is applied
        // only while the dialog is hidden, so a second call with new text while it is up keeps the
        // old text.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.setShowContent(content);
            mProgressDialog.show();
        }
    }

    public abstract int getLayoutId();

    /**
     * 初始化View操作
     */
    public abstract void installViews();

    public void closeProgress() {
        // Does nothing when the dialog was never created or is not showing; onStop calls it so no
        // dialog stays up once the activity stops.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /*
        网络错误的默认 Veiw
     */
    public View getErrorView(String errorMsg) {
        return getEmptyView(R.mipmap.icon_network_error, errorMsg);
    }

    /*
        空页面数据默认的NO_Data_ Veiw
     */
    public View getEmptyView() {
        return getEmptyView(R.mipmap.icon_empty_data, getString(R.string.page_empty));
    }

    /*
        空数据默认的NO_Data_默认的NO_Data_ Veiw
     */
    public View getEmptyView(String msg) {
        return getEmptyView(R.mipmap.icon_empty_data, msg);
    }

    /*
        空页面数据默认的NO_Data_ Veiw
     */
    public View getEmptyView(int resId, String msg) {
        // With no activity, a blank View on the application context is returned so callers still
        // get a non-null view.
        if (mActivity == null)
            return new View(AppUtils.getContext());
        // Inflated with no parent, so the caller attaches the view and supplies its layout params.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_view, null);
        ImageView image_Empty = (ImageView) view.findViewById(R.id.iamge_empty);
        TextView text_Empty = (TextView) view.findViewById(R.id.text_empty);
        image_Empty.setImageResource(resId);
        text_Empty.setText(msg);
        return view;
    }

    @Override
    public void finish() {
        super.finish();
        // Voice playback stops whenever the activity finishes, after super.finish.
        VoicePlayManager.getInstance().stopPlay();
    }

    /**
     * A static nested class holding the activity only through a WeakReference, so queued messages
     * do not keep the activity strongly reachable.
     */
    private static class MyHandler extends Handler {
        WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }
    }

    @Override
    protected void onStop() {
        TLogManager.loge(TAG_MODULE, getTopActivityName(), "生命周期  ------  onStop");
        super.onStop();
        // Closing the dialog here keeps it from staying up after the activity is no longer
        // visible.
        closeProgress();
    }
}
