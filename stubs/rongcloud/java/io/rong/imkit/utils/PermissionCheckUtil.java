/*
 * Stand-in for RongCloud IMKit's PermissionCheckUtil (not served).
 */
package io.rong.imkit.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Tells which of the asked permissions were refused. */
    public static void showRequestPermissionFailedAlter(Context context, String[] permissions, int[] grantResults) {
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i].substring(permissions[i].lastIndexOf('.') + 1));
            }
        }
        // This alert has only an OK button, while the kit's version also offers to open the app's
        // settings page.
        new AlertDialog.Builder(context)
                .setMessage("需要以下权限才能继续：" + refused)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
