/*
 * Receives WeChat SDK callbacks: each incoming intent is handed to the SDK, which calls onReq or
 * onResp. A login response is turned into a WXToken event on EventBus for whichever screen
 * listens, and the activity then closes itself.
 */
package com.gallarix.zhuju.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallarix.zhujubase.network.entity.login.WXToken;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxAPI.registerApp(APP_ID);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new callback rather than the one
        // the activity was created with.
        setIntent(intent);
        wxAPI.handleIntent(getIntent(), this);
        Log.i("wxentry", "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i("wxentry", "WXEntryActivity onReq:" + req);
    }


    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 is handled as a login response, since it is cast to SendAuth.Resp; type 2 is only
        // logged as sharing.
        if (baseResp.getType() == 2) {
            Log.i("wxentry", "微信分享操作.....");
        } else if (baseResp.getType() == 1) {

            SendAuth.Resp sendAuthResp = ((SendAuth.Resp) baseResp);
            String code = sendAuthResp.code;
            Log.i("wxentry", "微信登录操作.....");
            // Only the auth code is posted; nothing else from the response is kept.
            EventBus.getDefault().post(new WXToken(code));
        }
        // This runs for every response type, so the entry screen never stays open.
        finish();
    }
}
