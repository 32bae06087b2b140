package com.gallarix.zhujubase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Shares a WeChat mini-program page as a card, through the WeChat app.
 */
public class WXShare {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final IWXAPI api;

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    public WXShare register() {
        api.registerApp(APP_ID);
        return this;
    }

    public void unregister() {
        api.unregisterApp();
    }

    /**
     * Sends the card to a chat: the page at path of the mini program userName, webpageUrl for
     * WeChat versions without mini programs. Type 1 asks for the trial build, 0 the release.
     */
    public void shareMiniProgram(int type, String webpageUrl, String userName, String path, String title,
                                 String description, Bitmap thumb) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = webpageUrl;
        program.userName = userName;
        program.path = path;
        program.miniprogramType = type == 1 ? WXMiniProgramObject.MINIPROGRAM_TYPE_TEST : WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** Whether the WeChat app is installed. */
    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> installed = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : installed) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
