/*
 * Bridge object for page script running in a WebView. Each exposed method closes the hosting
 * screen, but only when the given Context is an Activity. The withdraw method first posts an
 * OpenWithdrawEvent on the default EventBus, so another subscriber can act after this screen
 * closes.
 */
package com.gallarix.zhuju.vm;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.gallarix.zhujubase.event.main.OpenWithdrawEvent;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptInterface {
    private Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void webGoBack(int changeNumber) {
        if (!(context instanceof Activity)) return;
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void goBackMinePage() {
        if (!(context instanceof Activity)) return;
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void showWithdrawPop(){
        // The Activity check comes before posting, so a non-Activity context also means no event
        // is sent.
        if (!(context instanceof Activity)) return;
        EventBus.getDefault().post(new OpenWithdrawEvent());
        ((Activity) context).finish();
    }
}
