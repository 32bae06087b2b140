/*
 * Wraps a PopupWindow bound to an Activity. initPopupWindow makes it touchable and focusable,
 * routes outside touches to dismiss, and relays its close callback to an optional listener. show
 * centers it on the Activity's decor view, and showAsDropDown anchors it to a view. dismiss also
 * resets the Activity window's alpha to 1. mView and the item and click listeners are stored for
 * subclasses and are not read here.
 */
package com.gallarix.zhujubase.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public class BasePopupWindow implements PopupWindow.OnDismissListener,View.OnTouchListener {
    protected Activity mContext;
    protected LayoutInflater inflater;
    protected View mView;
    protected PopupWindow popupWindow;
    protected Window window;
    /**
     * item点击事件监听器
     */
    protected AdapterView.OnItemClickListener onItemClickListener;
    /**
     * 点击事件监听器
     */
    protected View.OnClickListener clickListener;

    /**
     * 构造方法
     */
    public BasePopupWindow(Activity context) {
        this.mContext = context;
        popupWindow = new PopupWindow(context);
        inflater = LayoutInflater.from(context);
        window = context.getWindow();
    }

    /**
     * 初始化窗口
     */
    protected void initPopupWindow() {
        // The constructor does not call this, so the outside-touch handling and the dismiss relay
        // work only after it has run.
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(this);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // An ACTION_OUTSIDE touch is consumed and closes the popup through dismiss(), which also
        // restores the window alpha. Any other touch returns false so the popup handles it
        // normally.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * 设置item点击事件监听器
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置点击事件监听器
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss() {
        // PopupWindow calls this on every close. Here only the caller's listener is notified.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void show() {
        // Centers the popup over the whole Activity window with no offset.
        showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The alpha is restored even when popupWindow is null, undoing any lower alpha set on the
        // Activity window.
        WindowManager.LayoutParams lp = window
                .getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    /**
     * 是否显示中
     */
    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * popwindow关闭监听器
     */
    private PopupWindow.OnDismissListener onDismissListener;

    /**
     * 关闭监听器
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


}
