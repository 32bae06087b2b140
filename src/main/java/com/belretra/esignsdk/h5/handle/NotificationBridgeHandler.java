/*
 * Handles a JSON message from the web page that carries "action" and "params" strings. Each
 * message is first passed by reflection to the notification method of a bridge class loaded by
 * name. Then, for the "record" and "businessRes" actions, it goes to the optional listener. A
 * parse or reflection error is printed and ends handling, so the listener is not reached.
 */
package com.belretra.esignsdk.h5.handle;

import android.app.Activity;
import android.content.Context;

import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBridgeHandler implements BridgeHandler {

    public Activity mContext;
    /**
     * Listener set only by the two-argument constructor; when it is null, messages still reach the
     * reflective call but no callback runs.
     */
    public OnNotification mNotification;

    public interface OnNotification {
        void record(String record);

        void backToFinish();

        void businessResult(String state);
    }

    public NotificationBridgeHandler(Activity context) {
        mContext = context;
    }

    public NotificationBridgeHandler(Activity context, OnNotification notification) {
        mContext = context;
        mNotification = notification;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String action = jsonObject.optString("action");
            // optString gives an empty string for an absent key, so {"action":"record"} still goes
            // ahead with params equal to "".
            String params = jsonObject.optString("params");
            // The implementation class is looked up at runtime by name
            Class<?> mClassType = Class.forName("com.belretra.esignsdk.h5.jsbridge.JsBridgeInterfaceImp");
            Class[] paramsClass = new Class[] {Context.class, String.class, String.class};
            Method method = mClassType.getDeclaredMethod("notification", paramsClass);
            // newInstance needs an accessible no-argument constructor, and a new instance is made
            // for each message; an exception here skips the listener dispatch below.
            method.invoke(mClassType.newInstance(), mContext, action, params);

            if ("record".equals(action)){
                if (mNotification != null && params != null) {
                    mNotification.record(params);
                    return;
                }
            }
            if ("businessRes".equals(action)){
                if (mNotification != null && params != null){
                    mNotification.businessResult(params);
                }
            }
        } catch (JSONException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | InstantiationException e) {
            e.printStackTrace();
        }
    }
}
