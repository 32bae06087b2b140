package com.gallarix.zhujubase.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Opens an app page from a link that a web page, a message or a push carries.
 */
public class UrlUtil {

    /**
     * The link is a JSON object (see the JSONObject form) or a route URL such as
     * "/mine/WalletActivity?type=1", whose query parameters go to the page.
     */
    public static void turnToARoutePage4JO(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.trim().startsWith("{")) {
            JSONObject jo;
            try {
                jo = JSONObject.parseObject(url);
            } catch (JSONException e) {
                return;
            }
            turnToARoutePage4JO(jo);
        } else {
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        }
    }

    /**
     * {"path": route, ...}: opens the route with the other fields as the page's extras.
     */
    public static void turnToARoutePage4JO(JSONObject jo) {
        if (jo == null || TextUtils.isEmpty(jo.getString("path"))) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(jo.getString("path"));
        for (Map.Entry<String, Object> e : jo.entrySet()) {
            Object value = e.getValue();
            if (e.getKey().equals("path") || value == null) {
                continue;
            }
            if (value instanceof Integer) {
                postcard.withInt(e.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                postcard.withLong(e.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(e.getKey(), (Boolean) value);
            } else {
                postcard.withString(e.getKey(), value.toString());
            }
        }
        postcard.navigation();
    }
}
