/*
 * Shows a centered two-button prompt whose message comes from the fragment arguments, and reports
 * the user's choice to an optional listener before closing itself.
 */
package com.gallarix.zhujubase.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;

public class PermissionTipDialog extends CenterBaseDialog implements DialogInterface.OnKeyListener {

    private OnSelectListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_permission_tip;
    }

    @Override
    public void bindView(View v) {
        // The arguments must be set before the view is bound. When type is absent it defaults to
        // 0, and content is appended after a prefix that depends on type.
        String content = getArguments().getString("content");
        int type = getArguments().getInt("type", 0);
        TextView content_tv = v.findViewById(R.id.content_tv);
        content_tv.setText(getContext().getString(R.string.allow_or_not) + " 煮桔 去 " + content);
        // Type 1 overwrites the text set just above with the app name followed by the content; any
        // other type keeps the localized prefix.
        if (type == 1) {
            content_tv.setText(AppInfoUtils.getAppName(mActivity) + " " + content);
        }
        v.findViewById(R.id.cancel_tv).setOnClickListener(v12 -> {
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });
        v.findViewById(R.id.submit_tv).setOnClickListener(v1 -> {
            if (listener != null) {
                listener.select();
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        // This runs after the dialog exists and stops back presses and outside taps from
        // dismissing it, so only the two buttons close it.
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public interface OnSelectListener {
        void select();
        void cancel();
    }
}
