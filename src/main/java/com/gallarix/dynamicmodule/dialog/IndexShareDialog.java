/*
 * Bottom sheet that reports which share target the user tapped and then closes. Three option
 * buttons pass the codes 1, 2 and 3 to an optional listener, and the close button only dismisses.
 * Callers set the listener with setListener before the user taps. The hide_pyq argument can remove
 * the third option.
 */
package com.gallarix.dynamicmodule.dialog;

import android.view.View;
import android.widget.TextView;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;

/**
 * 分享dialog
 **/
public class IndexShareDialog extends BottomBaseDialog {
    private OnSelectOnClickListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share;
    }

    @Override
    public void bindView(View view) {
        if (getArguments() != null) {
            // A true hide_pyq argument hides the third option (code 3) with GONE. False or missing
            // arguments keep it shown.
            boolean isShowPYQ = getArguments().getBoolean("hide_pyq", false);
            TextView tvSharePyq = findViewById(R.id.tv_share_pyq);
            if (isShowPYQ){
                tvSharePyq.setVisibility(View.GONE);
            }
        }
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.tv_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap just closes the dialog and nothing is reported.
                if (null != listener){
                    listener.onShare(1);
                }
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onShare(2);
                }
                dismissAllowingStateLoss();
            }
        });

        findViewById(R.id.tv_share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener){
                    listener.onShare(3);
                }
                dismissAllowingStateLoss();
            }
        });

    }

    /**
     * Implementations receive 1, 2 or 3 to match the three share buttons in layout order of
     * wiring.
     */
    public interface OnSelectOnClickListener {
        /**
         * @param shareWhere 分享的地点
         */
        void onShare(int shareWhere);
    }

    public void setListener(OnSelectOnClickListener listener) {
        this.listener = listener;
    }
}
