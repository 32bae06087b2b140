/*
 * Checks a set of Android runtime permissions and, when some are missing, explains them in a
 * PermissionTipDialog before asking the system for them, reporting the outcome through
 * OnCallBackListener. Both checkPermission overloads resolve a FragmentActivity and hand off to
 * checkPermission2, which uses getPermissionLabel to build the explanation from the labels of
 * denied permissions only. If that text does not end in a full-width comma, open is called at
 * once. Otherwise the dialog's confirm button starts the RxPermissions request and its cancel
 * button reports notOpen.
 */
package com.gallarix.zhujubase.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gallarix.p_base.permission.RxPermissions;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.dialog.CenterBaseDialog;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionsUtils {

    private static PermissionsUtils mInstance;

    public static PermissionsUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsUtils();
        }
        return mInstance;
    }


    /**
     * Copies the array into a list and delegates. A null array fails in Collections.addAll before
     * any dialog appears, while a null list is treated as empty by checkPermission2.
     */
    public void checkPermission(Activity activity, String[] permissions, String needPermissionFor, OnCallBackListener listener) {
        List<String> permissionsList = new ArrayList<>();
        Collections.addAll(permissionsList, permissions);
        checkPermission(activity, permissionsList, needPermissionFor, listener);
    }


    private void openPermission(FragmentActivity activity, String needPermissionFor) {
        Bundle bundle = new Bundle();
        bundle.putString("content", activity.getString(R.string.video_call_need_some_permission_go_set, needPermissionFor));
        bundle.putInt("type", 1);
        PermissionTipDialog fragment = CenterBaseDialog.showDialog(activity, PermissionTipDialog.class, bundle);
        fragment.setOnSelectListener(new PermissionTipDialog.OnSelectListener() {
            @Override
            public void select() {
                start(activity);

            }

            @Override
            public void cancel() {
                fragment.dismissAllowingStateLoss();
            }
        });
    }

    public void checkPermission(Activity activity, List<String> permissionsList, String needPermissionFor, OnCallBackListener listener) {
        FragmentActivity activity1;
        if (activity instanceof FragmentActivity) {
            activity1 = (FragmentActivity) activity;
        } else {
            // Plain Activity callers fall back to the top activity.
            activity1 = ActivityManagerUtils.getInstance().getTopActivity();
        }

        checkPermission2(activity1, permissionsList, needPermissionFor, listener);
    }


    public void checkPermission2(FragmentActivity activity, List<String> pers, String needPermissionFor, OnCallBackListener listener) {
        if (pers == null) {
            pers = new ArrayList<>();
        }
        // Labels are appended only for permissions that are still denied, in list order. Granted
        // permissions and unrecognized permission strings add nothing.
        StringBuffer content = getPermissionLabel(activity, pers, new StringBuffer());

        // For example, with camera granted and record audio denied, only the record audio label is
        // collected. If that label ends in '，', the dialog is shown with the comma trimmed. If
        // nothing was denied, the text is empty and the else branch reports open straight away.
        if (content.toString().endsWith("，")) {
            String tip = content.toString().substring(0, content.toString().length() - 1);
            Bundle bundle = new Bundle();
            bundle.putString("content", activity.getString(R.string.apply_some_permission_support_some_function, new StringBuffer().append(tip).toString(), needPermissionFor));
            activity.getString(R.string.not_get_this_permission, tip);
            // pers is reassigned above, so this effectively final copy is what the anonymous
            // callbacks can capture.
            List<String> finalPers = pers;
            PermissionTipDialog fragment = CenterBaseDialog.showDialog(activity, PermissionTipDialog.class, bundle);
            fragment.setOnSelectListener(new PermissionTipDialog.OnSelectListener() {
                @Override
                public void select() {
                    // Requests the whole list again, including permissions already granted,
                    // because the array is built from finalPers rather than from the denied
                    // subset. A true result passes that whole list to open.
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(finalPers.toArray(new String[finalPers.size()]))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        if (listener != null) {
                                            listener.open(finalPers);
                                        }
                                    } else {
                                        // The labels are rebuilt after the request, so the message
                                        // names only the permissions still denied after the user
                                        // answered.
                                        StringBuffer sb = new StringBuffer();
                                        sb = getPermissionLabel(activity, finalPers, sb);
                                        // This branch looks for the same comma checked before
                                        // the dialog. Without a match, the raw label text
                                        // is toasted and passed to notOpen unchanged.
                                        if (sb.toString().endsWith("，")) {
                                            String errorResult = sb.toString().substring(0, sb.toString().length() - 1);
                                            sb = new StringBuffer();
                                            sb.append(errorResult).append(activity.getString(R.string.not_get_this_permission, errorResult));
                                        }
                                        ToastUtil.showMessage(sb.toString());
                                        if (listener != null) {
                                            listener.notOpen(finalPers, sb.toString());
                                        }
                                    }
                                }
                            });
                }

                // Declining in the explanation dialog skips the system request entirely and
                // reports notOpen with the refuse string as its content.
                @Override
                public void cancel() {
                    if (listener != null) {
                        listener.notOpen(finalPers, activity.getString(R.string.refuse));
                    }
                }
            });
        } else {
            // Reached when nothing needed explaining, so the original list, possibly empty after
            // the null check, is reported as open.
            if (listener != null) {
                listener.open(pers);
            }
        }

    }

    /**
     * Appends to the given buffer and returns it rather than a new one, so callers pass a fresh
     * buffer to keep old text out. Permissions outside the six handled cases are silently ignored.
     */
    public StringBuffer getPermissionLabel(FragmentActivity activity, List<String> pers, StringBuffer content) {
        for (int i = 0; i < pers.size(); i++) {
            if (lacksPermission(AppConfig.context, pers.get(i))) {
                continue;
            }
            switch (pers.get(i)) {
                case Manifest.permission.MODIFY_AUDIO_SETTINGS:
                    content.append(activity.getString(R.string.permission_modify_audio_setting));
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    content.append(activity.getString(R.string.permission_read_phone_state));
                    break;
                case Manifest.permission.CAMERA:
                    content.append(activity.getString(R.string.permission_camera));
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    content.append(activity.getString(R.string.permission_write_external_storage));
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    content.append(activity.getString(R.string.permission_read_external_storage));
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    content.append(activity.getString(R.string.permission_record_audio));
                    break;
                default:
                    break;
            }
        }
        return content;
    }


    // Despite its name, returns true when the permission is NOT denied (i.e. granted)
    public boolean lacksPermission(Context context, String permission) {
        // -1 is the value checkSelfPermission returns for a denied permission, so any other result
        // counts as granted.
        return ContextCompat.checkSelfPermission(context, permission) != -1;
    }

    /**
     * Opens this app's system settings details page in a new task kept out of history and recents,
     * so the user can grant permissions by hand. Nothing is reported back when the user returns.
     */
    public void start(Activity activity) {
        Intent mIntent = new Intent();
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mIntent.setData(Uri.parse("package:" + activity.getPackageName()));
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(mIntent);
    }

    /**
     * open receives the list that was checked. notOpen also receives the message text, which is
     * either the rebuilt labels or the refuse string.
     */
    public interface OnCallBackListener {
        void open(List<String> pers);

        void notOpen(List<String> pers, String content);
    }
}
