/*
 * Receives WeChat Pay results from the SDK through onResp and reposts them as a WeChatPaySignBean
 * on EventBus. The pay request's extra data is parsed back into a WeChatPayBean so its tag travels
 * with the result. The invisible activity finishes after every response, without a transition.
 */
package com.gallarix.zhuju.wxapi;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallarix.zhujubase.network.entity.goods.WeChatPayBean;
import com.gallarix.zhujubase.network.entity.goods.WeChatPaySignBean;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置空白背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WXAPIFactory.createWXAPI(this, APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            // The extra data attached to the pay request is read from the response bundle under
            // this key.
            String extData = bundle.getString("_wxapi_payresp_extdata");
            Gson gson = new Gson();
            WeChatPayBean bean;
            // If the extra data is not valid JSON or parses to null, the activity closes without
            // posting, so no subscriber hears of that payment result.
            try {
                bean = gson.fromJson(extData, WeChatPayBean.class);
            } catch (Exception e) {
                finish();
                return;
            }
            if (bean == null) {
                finish();
                return;
            }
            WeChatPaySignBean signBean = new WeChatPaySignBean();
            signBean.setCode(resp.errCode);
            // The error string is carried in the noncestr field, and the error code in code.
            signBean.setNoncestr(resp.errStr);
            signBean.setTag(bean.getTag());
            EventBus.getDefault().post(signBean);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
