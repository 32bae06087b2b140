/*
 * Base fragment that inflates the subclass layout in initView, or on first visibility through
 * lazyLoadView when loadLayoutLazy returns true. netWorkRequest fires the first time the fragment
 * becomes visible, either through setUserVisibleHint in a pager or through onHiddenChanged under
 * show and hide. isNetWorking guards that request, and it is delayed 100 ms if onActivityCreated
 * has not yet run. The fragment also records the largest soft keyboard height and releases Rx
 * subscriptions and handler messages in onDestroy. It stops voice playback in onStop.
 */
package com.gallarix.zhujubase.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.KeyboardUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.application.BaseFra;
import com.gallarix.zhujubase.event.BaseBusEvent;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.voice.VoicePlayManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseFragment extends BaseFra {

    /**
     * Static and mutable, so a change made from any fragment applies to every BaseFragment.
     */
    public static int PAGE_SIZE = 10;
    public Handler handler = new MyHandler(this);
    public int mCurrentPage = 1;
    private final List<Subscription> mSubscriptions = new ArrayList<>();
    /**
     * Set to true just before netWorkRequest, and this class never sets it back. Once a request
     * has started, the visibility hooks stop requesting.
     */
    public boolean isNetWorking;
    /**
     * True once lazyLoadView has run, so initView and setUserVisibleHint skip it after that.
     */
    public boolean isViewLazyLoaded;
    protected boolean isVisibleToUser;
    /**
     * Set in onActivityCreated; until then the visibility hooks post their request with a 100 ms
     * delay instead of calling it directly.
     */
    private boolean isViewInitiated;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private int keyHeight = 0;

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // A subclass returns false from isRegisterSoftInputChangeLister to skip the keyboard
        // listener; mOnGlobalLayoutListener then stays null when onDestroyView passes it to
        // KeyboardUtils.
        if(isRegisterSoftInputChangeLister()){
            keyboardHeight();
        }
    }

    protected void keyboardHeight() {
        // The returned listener is kept so onDestroyView removes this exact one. Only a new
        // maximum is stored: 600 then 800 are stored, and a later 700 is skipped.
        mOnGlobalLayoutListener = KeyboardUtils.registerSoftInputChangedListener(mActivity, keyHeight -> {
                if(keyHeight> this.keyHeight){
                    SharedPreferenceUtil.getInstance().putValue("keyboard_height",keyHeight);
                    this.keyHeight = keyHeight;
                }
        });
    }



    @Override
    public int getPositionTag() {
        return PagerAdapter.POSITION_NONE;
    }

    // 是否延迟到可见时再加载布局，默认不延迟
    protected boolean loadLayoutLazy() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.unRegisterSoftInputChangedListener(mActivity,mOnGlobalLayoutListener);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        // With lazy layout, installViews runs here before any content view is set. If the fragment
        // is already visible, lazyLoadView follows at once.
        if (!loadLayoutLazy()) {
            setContentView(getLayoutId());
        }
        installViews();
        if (isVisibleToUser && !isViewLazyLoaded)
            lazyLoadView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isViewInitiated && isVisibleToUser && !isViewLazyLoaded) {
            lazyLoadView();
        }
        //Fragment切换的时候才调用fragment的生命周期
        if (!isViewInitiated && isVisibleToUser && !isNetWorking) {
            // If the hint arrives as true before onActivityCreated, the request is posted 100 ms
            // later and the method returns; a true hint after it calls netWorkRequest at once.
            handler.postDelayed(() -> {
                isNetWorking = true;
                netWorkRequest();
            },100);
            return;
        }
        if (isViewInitiated && isVisibleToUser && !isNetWorking) {
            isNetWorking = true;
            netWorkRequest();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same rule as setUserVisibleHint, applied to show and hide: becoming shown requests data,
        // with a 100 ms delay if onActivityCreated has not run.
        if(!isViewInitiated&&!hidden&&!isNetWorking){
            handler.postDelayed(() -> {
                isNetWorking = true;
                netWorkRequest();
            },100);
            return;
        }
        if(isViewInitiated&&!hidden&&!isNetWorking){
            isNetWorking = true;
            netWorkRequest();
        }

    }

    protected void lazyLoadView() {
        // The flag is set before inflating; when loadLayoutLazy is false, the layout was already
        // set in initView and only the flag changes.
        isViewLazyLoaded = true;
        if (loadLayoutLazy())
            setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    protected boolean isRegisterSoftInputChangeLister(){
        return true;
    }

    public abstract void installViews();

    /**
     * 联网请求
     */
    public abstract void netWorkRequest();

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
        if (mActivity == null)
            return new View(AppUtils.getContext());
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_view, null);
        // Tapping the placeholder retries by calling netWorkRequest directly, without going
        // through the isNetWorking check.
        view.findViewById(R.id.empty_layout).setOnClickListener((view1) -> {
            netWorkRequest();
        });
        ImageView image_Empty = (ImageView) view.findViewById(R.id.iamge_empty);
        TextView text_Empty = (TextView) view.findViewById(R.id.text_empty);
        image_Empty.setImageResource(resId);
        text_Empty.setText(msg);
        return view;
    }

    /**
     * 刷新屏幕
     */
    public void refreshScreen() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null or already-unsubscribed entries are skipped, and the list is then cleared.
        for (Subscription subscription : mSubscriptions) {
            if (subscription == null || subscription.isUnsubscribed()) {
                continue;
            }
            subscription.unsubscribe();
        }
        mSubscriptions.clear();

        // Removes every pending message, including the delayed netWorkRequest runnables, so none
        // of them run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the fragment stops, not only when its activity finishes.
        VoicePlayManager.getInstance().stopPlay();
    }

    /**
     * 绑定 Rx 事件
     *
     * @param event
     * @param consumer
     * @param <E>
     */

    protected <E extends BaseBusEvent> void observerRxBus(Class<E> event, Action1<E> consumer) {
        Subscription subscription = RxBus.getDefault().observerRxBus(event, consumer);
        mSubscriptions.add(subscription);
    }

    protected <E extends BaseBusEvent> void observerRxBusSticky(Class<E> event, Action1<E> consumer) {
        // Sticky subscriptions go into the same list and are released in onDestroy like the
        // others.
        Subscription subscription = RxBus.getDefault().observerRxBusSticky(event, consumer);
        mSubscriptions.add(subscription);
    }

    /**
     * Holds the fragment only through a WeakReference, and being static it has no implicit
     * reference to an outer instance.
     */
    private static class MyHandler extends Handler {

        WeakReference<Fragment> reference;

        public MyHandler(Fragment fragment) {
            reference = new WeakReference<>(fragment);
        }
    }
}
