/*
 * Stand-in for RongCloud IMKit's RouteUtils (not served): opens a link in the phone's browser (the
 * kit's own web page is not part of the stand-in).
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RouteUtils {
    public static void routeToWebActivity(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
