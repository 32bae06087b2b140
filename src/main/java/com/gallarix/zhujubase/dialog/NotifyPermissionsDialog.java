/*
 * Asks the user to enable notifications, sending them to the system notification settings from the
 * submit button. When the dialog goes away, whether by close, submit or another route, the
 * registered listener learns whether the user chose to open the settings.
 */
package com.gallarix.zhujubase.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.utils.PermissionUtils;

public class NotifyPermissionsDialog extends CenterBaseDialog {

    /**
     * Stays false unless the submit button ran, so closing by the icon or any other dismissal
     * reports false.
     */
    private boolean isGoToOpen = false;
    private OnCloseListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_notify_permissions;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        ((TextView) v.findViewById(R.id.tv_content)).setText(getString(R.string.open_notify_miss));
        v.findViewById(R.id.btn_submit).setOnClickListener(
                view -> {
                    // Set before dismiss() because onDismiss reads it to report the user's choice.
                    isGoToOpen = true;
                    PermissionUtils.openNotificationPermissionSetting(getContext());
                    dismiss();
                });
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs for every way the dialog closes, so this is the single place the outcome
        // is reported.
        if (listener != null) {
            listener.onClose(isGoToOpen);
        }
    }

    public interface OnCloseListener {
        void onClose(boolean isGoToOpen);
    }
}
