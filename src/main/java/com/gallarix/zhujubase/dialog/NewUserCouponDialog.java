/*
 * Shows a centered, untitled coupon dialog whose close image dismisses it and whose get image
 * passes the tap to the registered listener.
 */
package com.gallarix.zhujubase.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.gallarix.zhujubase.R;

public class NewUserCouponDialog extends BaseDialog {
    private OnClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the no-title flag and
        // centered theme to apply.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.DialogCenterCustomeStyle);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_new_user_coupon;
    }

    @Override
    public void bindView(View v) {
        findViewById(R.id.img_close).setOnClickListener(view -> dismissAllowingStateLoss());
        findViewById(R.id.img_get).setOnClickListener(view -> {
            // The listener is called directly and the dialog stays open, so setOnClickListener
            // must be given a listener before this image can be tapped.
            listener.submitClick();
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnClickListener {
        void submitClick();
    }
}
