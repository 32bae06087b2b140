/*
 * Shows a layout-driven dialog as a DialogFragment and sizes and positions its window through
 * overridable hooks. showDialog creates a subclass by reflection, attaches optional arguments and
 * adds it to the activity's fragment manager. The framework then calls onCreateView, which
 * inflates getLayoutId() into rootView and hands it to initView. In onStart the window gets its
 * gravity, width, height and cancel behaviour from the hooks, and a listener set with
 * setOnDialogDismiss runs after each dismissal.
 */
package com.quasadex.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Host activity, set by showDialog before the fragment is added and set again from the
     * attached context.
     */
    protected FragmentActivity mActivity;
    /**
     * Optional callback run from onDismiss; when it is null, dismissal notifies no one.
     */
    private OnBaseDialogDismissListener onBaseDialogDismiss;
    /**
     * Null until onCreateView runs, so findViewById fails before then.
     */
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not a FragmentActivity.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps an activity already set by onAttach or showDialog and falls back to getActivity()
        // only when neither has set one.
        if (mActivity == null) {
            mActivity = getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the dialog window; container
        // only supplies layout params.
        rootView = inflater.inflate(getLayoutId(), container, false); // 绑定layout
        initView(rootView);
        return rootView;
    }

    public static <T extends BaseDialog> T showDialog(FragmentActivity activity, Class<T> clazz) {
        return showDialog(activity, clazz, null);
    }

    /**
     * 实例化对象，并显示不同类型的Dialog
     */
    public static <T extends BaseDialog> T showDialog(FragmentActivity activity, Class<T> clazz, Bundle bundle) {
        T target = null;
        // Returns null here, and also when the class has no accessible no-argument constructor, in
        // which case the stack trace is printed instead.
        if (activity == null) return target;
        try {
            target = clazz.newInstance();
            if (bundle != null) {
                target.setArguments(bundle); // 设置参数
            }
            target.mActivity = activity;
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // The class name is the tag, so two dialogs of one class share a tag.
            ft.add(target, clazz.getName());
            // The add runs later and asynchronously, so the returned instance has no view yet; it
            // is also allowed after the activity's state is saved.
            ft.commitAllowingStateLoss();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * 返回dialog的布局资源id，每个子类都必须实现该方法
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 绑定view，一个什么样界面效果，就必须实现该方法
     */
    public abstract void initView(View rootView);

    /**
     * dialog窗口的宽度
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public abstract int getGravity();

    /**
     * 获取当前dialog是否showing
     */
    public boolean isShowing() {
        // Returns false until the fragment has created its Dialog.
        return getDialog() == null ? false : getDialog().isShowing();
    }

    /**
     * 如果是true，该 dialog点击空余区域，可以退出
     * 如果是false，该 dialog点击空余区域或按下返回键，都无法解散该dialog
     */
    public boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent so the inflated layout's own background defines the visible shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = getGravity();
            layoutParams.width = getWidth();
            layoutParams.height = getHeight();
            window.setAttributes(layoutParams);
        }
        dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // setCanceledOnTouchOutside是false情况下，用户点击返回键，Dialog是应该显示，而不应该dismiss掉的。只有点击确定或者取消按钮的时候，才会真正意义退出
                return getCanceledOnTouchOutside() == false && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onBaseDialogDismiss != null) {
            onBaseDialogDismiss.onDismiss();
        }
    }

    public void setOnDialogDismiss(OnBaseDialogDismissListener onBaseDialogDismiss) {
        this.onBaseDialogDismiss = onBaseDialogDismiss;
    }

    public final <E extends View> E findViewById(int resId) {
        // Searches only the inflated layout, not the dialog window.
        return rootView.<E>findViewById(resId);
    }

    public interface OnBaseDialogDismissListener {
        public void onDismiss();
    }

}
