/*
 * Receives the pay result that the WeChat open SDK delivers through this activity's launch intent,
 * then closes itself without a visible transition. onCreate makes the window transparent and hands
 * the intent to the SDK, which reports back through this handler's onResp. For a pay response,
 * onResp parses the attached extra data as a WeChatPaySignBean, stores the response code on it and
 * shows the SDK's error text unless the bean reports success or cancel. Every path through onResp
 * ends in finish.
 */
package com.gallarix.minemodule.wxapi;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.network.entity.goods.WeChatPaySignBean;
import com.gallarix.zhujubase.utils.EmptyUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //-----------微信支付结果通知-----------------
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            // Pay responses carry their extra data in the bundle under this key; when it is null
            // or empty there is nothing to parse, so the activity simply closes.
            String extData = bundle.getString("_wxapi_payresp_extdata");
            Log.e(TAG, resp.errCode + resp.errStr + extData);
            if (EmptyUtils.isEmpty(extData)) {
                finish();
                return;
            }

            WeChatPaySignBean signBean;
            Gson gson = new Gson();
            try {
                signBean = gson.fromJson(extData, WeChatPaySignBean.class);
            } catch (Exception ex) {
                finish();
                return;
            }

            if (signBean == null) {
                finish();
                return;
            }
            signBean.setCode(resp.errCode);
            if (!signBean.isSuccess() && !signBean.isCanceled()) {
                ToastUtil.showMessage(resp.errStr);
            }
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the transparent activity
        // disappears without a visible flash.
        this.overridePendingTransition(0, 0);
    }
}
