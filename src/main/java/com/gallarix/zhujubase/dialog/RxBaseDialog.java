/*
 * Base DialogFragment that tracks one shown instance per dialog class in a shared static map,
 * keyed by class name, and shows new dialogs by reflection through showDialog. Showing a class
 * again dismisses the earlier instance of that class, and dismiss() goes through the same map. It
 * also keeps RxBus subscriptions opened by subclasses and releases them in onDestroy. On each
 * onStart it hands its text, image and view maps to any customizer callbacks that have been set.
 */
package com.gallarix.zhujubase.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gallarix.zhujubase.event.BaseBusEvent;
import com.gallarix.zhujubase.event.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public abstract class RxBaseDialog extends DialogFragment {

    /**
     * Static and shared across all activities: at most one entry per class name, pointing at the
     * most recently shown instance of that class.
     */
    protected static HashMap<String, RxBaseDialog> mDialogFragments = new HashMap<>();
    /**
     * 设置文本
     */
    protected DialogFragmentSetText mDialogFragmentSetText;
    /**
     * 设置中弹窗按钮点击事件后回调事件
     */
    protected DialogFragmentResultListener mDialogFragmentResultListener = new DialogFragmentResultListener() {

        @Override
        public void confirm(String... result) {

        }

        @Override
        public void cancel(String... result) {

        }
    };
    /**
     * 保存生成的RxBus
     */
    private final List<Subscription> mSubscriptions = new ArrayList<>();
    /**
     * 保存生成的Subscriber
     */
    protected List<Subscriber> mSubscriberList = new ArrayList<>();
    /**
     * 保存生成的TextView
     */
    protected HashMap<String, TextView> mTextMaps = new HashMap<>();
    /**
     * 保存生成的ImageView
     */
    protected HashMap<String, ImageView> mImageMaps = new HashMap<>();
    /**
     * 保存生成的View
     */
    protected HashMap<String, View> mViewMaps = new HashMap<>();
    /**
     * 注册自定义TextView
     */
    protected DialogFragmentSetText1 mDialogFragmentSetText1;
    /**
     * 注册自定义ImageView
     */
    protected DialogFragmentSetImage mDialogFragmentSetImage;
    /**
     * 注册自定义View
     */
    protected DialogFragmentSetView mDialogFragmentSetView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guards against a subclass having set the list to null, since onDestroy iterates it.
        if (mSubscriberList == null) {
            mSubscriberList = new ArrayList<>();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Customizers run on every onStart, not just the first, in the order text, image, view,
        // then text with views.
        if (mDialogFragmentSetText != null) {
            mDialogFragmentSetText.customDialogText(mTextMaps);
        }
        if (mDialogFragmentSetImage != null) {
            mDialogFragmentSetImage.customDialogImage(mImageMaps);
        }
        if (mDialogFragmentSetView != null) {
            mDialogFragmentSetView.customDialogView(mViewMaps);
        }
        if (mDialogFragmentSetText1 != null) {
            mDialogFragmentSetText1.customDialogText(mTextMaps, mViewMaps);
        }
    }

    /**
     * 注册RxBus验证的事件
     */
    protected <E extends BaseBusEvent> void observerRxBus(Class<E> clz, Action1<E> onNext) {
        // Keeping the subscription is what lets onDestroy end it; otherwise events would keep
        // reaching a destroyed dialog.
        Subscription mSubscription = RxBus.getDefault().observerRxBus(clz, onNext);
        mSubscriptions.add(mSubscription);
    }

    /**
     * 注册RxBus验证的事件
     */
    protected <E extends BaseBusEvent> void observerRxBusSticky(Class<E> clz, Action1<E> onNext) {
        Subscription mSubscription = RxBus.getDefault().observerRxBusSticky(clz, onNext);
        mSubscriptions.add(mSubscription);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes the entry only if it still points at this instance, so an older dialog of the
        // same class closing late does not drop the newer one that replaced it.
        RxBaseDialog rxBaseDialog = mDialogFragments.get(getClass().getName());
        if (rxBaseDialog == this) {
            mDialogFragments.remove(getClass().getName());
        }
    }

    public static RxBaseDialog showDialog(FragmentActivity mActivity, Class<? extends RxBaseDialog> clz) {
        return showDialog(mActivity, clz, null);
    }

    public static RxBaseDialog showDialog(FragmentActivity mActivity, Class<? extends RxBaseDialog> clz, Bundle bundle) {
        // Returns null without showing anything if there is no activity or it is finishing or
        // destroyed.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return null;
        }
        // Once the activity's state is saved, show() would throw IllegalStateException on commit,
        // so nothing is shown and null is returned.
        if (!mActivity.getSupportFragmentManager().isStateSaved()) {
            RxBaseDialog mDialogFragment = null;
            try {
                // Needs a public no-argument constructor; reflection failures are printed and the
                // method falls through to return null.
                mDialogFragment = clz.newInstance();
                if (bundle != null) {
                    mDialogFragment.setArguments(bundle);
                }
                // The new dialog is shown first, then any earlier instance of the same class is
                // dismissed and the map entry replaced, so the class keeps one registered
                // instance.
                mDialogFragment.show(mActivity.getSupportFragmentManager(), clz.getName());
                RxBaseDialog tempDialogFragment = mDialogFragments.get(clz.getName());
                if (tempDialogFragment != null) {
                    tempDialogFragment.dismissAllowingStateLoss();
                    mDialogFragments.remove(clz.getName());
                }
                mDialogFragments.put(clz.getName(), mDialogFragment);
                return mDialogFragment;
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void dismissDialog(String tag) {
        // The map is looked up by tag, so the dialog dismissed may be a different instance than
        // this one; only if none is registered does this instance dismiss itself.
        RxBaseDialog tempDialogFragment = mDialogFragments.get(tag);
        if (tempDialogFragment != null) {
            tempDialogFragment.dismissAllowingStateLoss();
            mDialogFragments.remove(tag);
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Routes through the registry by class name, so calling dismiss on any instance closes
        // whichever instance of this class is registered.
        dismissDialog(getClass().getName());
    }

    public void setOnCustomDialogText(DialogFragmentSetText setText) {
        mDialogFragmentSetText = setText;
    }

    public void setOnCustomDialogText1(DialogFragmentSetText1 setText) {
        mDialogFragmentSetText1 = setText;
    }

    public void setOnCustomDialogImage(DialogFragmentSetImage setImage) {
        mDialogFragmentSetImage = setImage;
    }

    public void setOnCustomDialogView(DialogFragmentSetView setView) {
        this.mDialogFragmentSetView = setView;
    }

    /**
     * 自定义Dialog文本的接口<br/>
     * Description 自定义接口
     */
    public interface DialogFragmentSetText {
        void customDialogText(HashMap<String, TextView> mTextMaps);
    }

    public interface DialogFragmentSetText1 {
        void customDialogText(HashMap<String, TextView> textViewMaps, HashMap<String, View> viewMaps);
    }

    /**
     * 自定义Dialog图片的接口
     */
    public interface DialogFragmentSetImage {
        void customDialogImage(HashMap<String, ImageView> mImageMaps);
    }

    public interface DialogFragmentSetView {
        void customDialogView(HashMap<String, View> mViewMaps);
    }

    /**
     * 用于接收对话框选择结果的接口
     */
    public interface DialogFragmentResultListener {
        /**
         * 点击确定后的回调
         *
         * @param result 自定义返回结果（选填）
         */
        void confirm(String... result);

        /**
         * 点击取消后的回调
         *
         * @param result 自定义返回结果（选填）
         */
        void cancel(String... result);
    }

    /**
     * 注册中弹出窗点击事件后的回调监听
     *
     * @param listener 接口
     */
    public void setOnDialogFragmentResultListener(DialogFragmentResultListener listener) {
        mDialogFragmentResultListener = listener;
    }

    protected void setTransParentDialog() {
        // getDialog() must be non-null here, so this belongs after the dialog has been created,
        // for example in onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // The dim flag stays on but with zero strength, so the content behind shows through
            // without darkening.
            windowParams.dimAmount = 0.0f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null or already ended subscriptions are skipped; the list is cleared after.
        for (Subscription mSubscription : mSubscriptions) {
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
        }
        mSubscriptions.clear();
        // Unlike the subscription loop, there is no null check on elements here.
        for (Subscriber mSubscriber : mSubscriberList) {
            if (!mSubscriber.isUnsubscribed()) {
                mSubscriber.unsubscribe();
            }
        }
        mSubscriberList.clear();
    }
}
