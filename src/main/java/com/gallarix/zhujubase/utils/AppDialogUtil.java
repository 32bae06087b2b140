/*
 * Shows two-button custom dialogs inflated from layout resources, fills their text views and wires
 * the cancel and confirm clicks to a caller's callback. Each text argument is an Object that may
 * be a literal String or an Integer string resource id, resolved by getString through the
 * application held in AppConfig. Every click dismisses the dialog first and then calls the
 * matching callback method. The activity argument is cast to FragmentActivity, so any other
 * Activity type throws ClassCastException.
 */
package com.gallarix.zhujubase.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialog.v3.CustomDialog;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.config.AppConfig;

public class AppDialogUtil {
    /**
     * Keeps the layout's own button labels and sets only the content text.
     */
    public static void showNoTitleDialog(Activity activity, Object content, DialogClickInterface mDialogClickInterface) {
        CustomDialog.show((FragmentActivity) activity, R.layout.dialog_no_title_default, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText(getString(content));
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        mDialogClickInterface.onCancelClick();
                    }
                });
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        mDialogClickInterface.onSureClick();
                    }
                });
            }
        });
    }


    /**
     * Same as the overload above, but also sets the cancel and confirm button labels from cancel
     * and confirm.
     */
    public static void showNoTitleDialog(Activity activity, Object content, Object cancel, Object confirm, DialogClickInterface mDialogClickInterface) {
        CustomDialog.show((FragmentActivity) activity, R.layout.dialog_no_title_default, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText(getString(content));
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_cancel.setText(getString(cancel));
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        mDialogClickInterface.onCancelClick();
                    }
                });
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                tv_sure.setText(getString(confirm));
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        mDialogClickInterface.onSureClick();
                    }
                });
            }
        });
    }

    /**
     * Uses the layout that has a title view. Title, content and both button labels are resolved
     * the same way as content.
     */
    public static void showTitleDialog(Activity activity, Object title, Object content, Object cancel, Object positive, DialogClickInterface mDialogClickInterface) {

        CustomDialog.show((FragmentActivity) activity, R.layout.dialog_has_title_default, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText(getString(title));
                TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText(getString(content));
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_cancel.setText(getString(cancel));
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        mDialogClickInterface.onCancelClick();
                    }
                });
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                tv_sure.setText(getString(positive));
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        mDialogClickInterface.onSureClick();
                    }
                });
            }
        });
    }

    /**
     * Returns null for any other type, including null or a Long, and TextView shows null as empty
     * text. For example, the String "5" is shown as it is, while the Integer 5 is looked up as a
     * resource id.
     */
    private static String getString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof Integer) {
            // The Integer is treated as a string resource id, and an id with no string resource
            // throws Resources.NotFoundException.
            return AppConfig.application.getString((Integer) obj);
        }
        return null;
    }

    /**
     * Callback for the two buttons. Each method runs once per click, after the dialog has been
     * told to dismiss.
     */
    public interface DialogClickInterface {
        void onCancelClick();

        void onSureClick();
    }
}
