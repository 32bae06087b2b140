/*
 * Passes a JSON message from the web page to the getRecordFile method of a bridge class loaded by
 * name. The call gets the activity plus the message's "action" and "params" strings. No listener
 * callback is made, and any parse or reflection error is only printed.
 */
package com.belretra.esignsdk.h5.handle;

import android.app.Activity;
import android.content.Context;

import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordBridgeHandler implements BridgeHandler {

    public Activity mContext;
    public OnNotification mNotification;

    public interface OnNotification {
        void backToFinish();
    }

    public RecordBridgeHandler(Activity context) {
        mContext = context;
    }

    public RecordBridgeHandler(Activity context, OnNotification notification) {
        mContext = context;
        mNotification = notification;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String action = jsonObject.optString("action");
            String params = jsonObject.optString("params");
            // The implementation class is looked up at runtime by name
            Class<?> mClassType = Class.forName("com.belretra.esignsdk.h5.jsbridge.JsBridgeInterfaceImp");
            Class[] paramsClass = new Class[] {Context.class, String.class, String.class};
            // The lookup uses exact parameter types, so the class itself must declare
            // getRecordFile(Context, String, String); getDeclaredMethod does not find an inherited
            // one.
            Method method = mClassType.getDeclaredMethod("getRecordFile", paramsClass);
            // Each message creates a fresh instance through its no-argument constructor, so no
            // state carries over between calls.
            method.invoke(mClassType.newInstance(), mContext, action, params);
        } catch (JSONException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | InstantiationException e) {
            e.printStackTrace();
        }
    }
}
