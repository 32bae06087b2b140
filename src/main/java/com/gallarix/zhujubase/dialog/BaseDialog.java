/*
 * Base for the app's fragment-hosted dialogs: subclasses supply a layout, a gravity and a bindView
 * hook, and the base inflates the layout, wires the views and sizes the window full-width at that
 * gravity when it starts. The lifecycle order matters: onAttach captures the host activity,
 * onCreate applies the style, onCreateView fills rootView and then calls bindView, and onStart
 * adjusts the window. Static helpers create and add a dialog by class, and each instance also
 * offers a lazily built progress indicator and empty or error placeholder views.
 */
package com.gallarix.zhujubase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.widget.ProgressDialog;

public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {

    public FragmentActivity mActivity;

    protected View rootView;

    public Handler mHandler = new Handler();

    private ProgressDialog mProgressDialog;

    public BaseDialog() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity; setting the
        // field here, before onCreate, lets subclasses use mActivity from onCreate on.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that calls setStyle again after super.onCreate replaces this style, because
        // the last call before the dialog is built wins.
        setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
        if (null == mActivity)
            mActivity = getActivity();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before bindView runs so that findViewById inside bindView can
        // resolve views.
        rootView = inflater.inflate(getLayoutRes(), container, false);
        bindView(rootView);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public final <E extends View> E findViewById(int id) {
        E ret = null;
        try {
            ret = (E) rootView.findViewById(id);
        } catch (ClassCastException ex) {
            LogDataUtils.e("Could not cast View to concrete class.", ex);
            throw ex;
        }
        return ret;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // A color of 0 makes the window background fully transparent, so only the inflated
            // layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();       //位置
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    /*
     *  设置不变暗
     */
    protected void setTransParentDialog() {
        // Needs the Dialog to exist (onStart or later); dimAmount 0 keeps the dim flag set but
        // applies no darkening.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0;  //取消背景加深
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; //设置背景加深属性
            window.setAttributes(params);
        }
    }

    public abstract int getGravity();

    public abstract void bindView(View rootView);

    public abstract int getLayoutRes();

    public static <T extends BaseDialog> T showDialog(FragmentActivity activity, Class<T> cls) {
        return showDialog(activity, cls, null);
    }

    /**
     * Instantiates cls by reflection, so it needs a public no-arg constructor; returns null when
     * activity is null or instantiation fails. The fragment is tagged with the class name and
     * added with commitAllowingStateLoss, which runs later, so the returned dialog has no views
     * yet and the add can be lost if state was already saved.
     */
    public static <T extends BaseDialog> T showDialog(FragmentActivity activity, Class<T> cls, Bundle args) {
        if (null == activity)
            return null;
        T dialog = null;
        try {
            dialog = cls.newInstance();
            if (null != args) {
                dialog.setArguments(args);
            }
            dialog.mActivity = activity;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(dialog, cls.getName());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public static BaseDialog showGiftDialog(FragmentActivity activity, BaseDialog dialog) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Every dialog added here gets the same fixed tag, unlike showDialog, which tags by class
        // name.
        fragmentTransaction.add(dialog, "UBiDialogFragment");
        fragmentTransaction.commitAllowingStateLoss();
        return dialog;
    }

    public void showMProgress() {

        // Created once and reused; showing is skipped while the host activity is finishing or
        // destroyed, so no window is shown on a dead activity.
        if (mProgressDialog == null)
            mProgressDialog = new ProgressDialog(mActivity);

        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mProgressDialog.show();
        }
    }

    public void showMProgress(String content) {

        if (mProgressDialog == null)
            mProgressDialog = new ProgressDialog(mActivity);

        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mProgressDialog.setShowContent(content);
            mProgressDialog.show();
        }
    }

    public boolean isShowing() {

        if (getDialog() == null) {
            return false;
        } else {
            return getDialog().isShowing();
        }
    }

    public void closeProgress() {
        if (null != mProgressDialog)
            mProgressDialog.cancel();
    }

    public View getErrorView(String errorStr) {
        return getEmptyView(R.mipmap.icon_network_error, errorStr);
    }

    public View getEmptyView() {
        return getEmptyView(R.mipmap.icon_empty_data, getString(R.string.page_empty));
    }

    public View getEmptyView(String errorStr) {
        return getEmptyView(R.mipmap.icon_empty_data, errorStr);
    }

    public View getEmptyView(int iamgeResId, String errorStr) {
        if (mActivity == null) {
            // With no activity, returns an empty placeholder view built from the application
            // context.
            return new View(AppUtils.getContext());
        }

        // Inflated with no parent, so the caller has to attach the view itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_view, null);
        ImageView iamgeView = view.findViewById(R.id.iamge_empty);
        TextView textView = view.findViewById(R.id.text_empty);

        iamgeView.setImageResource(iamgeResId);
        textView.setText(errorStr);
        return view;
    }
}
