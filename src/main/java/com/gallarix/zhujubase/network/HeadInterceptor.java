/*
 * OkHttp interceptor that stamps each request with the login token, device and app headers, and an
 * MD5 signature, then unwraps Base64-encoded data in signed responses. The signature is md5(token
 * + encoded query) for GET and md5(token + body text) for other methods with a JSON body; other
 * requests carry no s header. A response with an s header has its body read once, its data string
 * decoded, and the body replaced, since the original body cannot be read twice.
 */
package com.gallarix.zhujubase.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.p_base.utils.Base64Utils;
import com.gallarix.p_base.utils.MD5Util;
import com.gallarix.p_base.utils.TLogManager;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

public class HeadInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();


        // Stays empty when there is nothing to sign, which keeps the s header off the request.
        String sing = "";
        boolean sent = false;
        Response response = null;
        ByteString byteStr = null;
        try {
            String token = RXingUtils.getLoginToken();
            HttpUrl url = request.url();
            if ("GET".equals(request.method())) {
                if (!TextUtils.isEmpty(url.encodedQuery())) {
                    String uri = url.encodedQuery();


                    sing += MD5Util.md5(token+uri);
                }
            } else {
                RequestBody body = request.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    // Only bodies whose media subtype is exactly json are signed; form or
                    // multipart bodies go unsigned.
                    if (mediaType != null && "json".equals(mediaType.subtype())) {
                        Buffer buf = new Buffer();
                        body.writeTo(buf);
                        String params = buf.readByteString().utf8();

                        sing += MD5Util.md5(token+params);
                    }
                }
            }

            requestBuilder.addHeader("token",token);
            requestBuilder.addHeader("oaid", "");
            requestBuilder.addHeader("deviceId", DeviceUtils.getDeviceUuid(AppConfig.application).replace("-",""));

            requestBuilder.addHeader("client", "android");// 客户端名称
            requestBuilder.addHeader("deviceBrand", DeviceUtils.getDeviceBrand()); // 手机品牌名称
            requestBuilder.addHeader("deviceName", DeviceUtils.getSystemModel()); // 手机型号
            requestBuilder.addHeader("apiVersion", "410"); // api版本号
            requestBuilder.addHeader("appOsVersion", DeviceUtils.getSysVersion()); // android系统版本号
            requestBuilder.addHeader("appVersionCode", AppInfoUtils.getAppVersionCode(AppConfig.context) + ""); // 应用版本号
            requestBuilder.addHeader("appVersionName", AppInfoUtils.getAppVersionName(AppConfig.context)); // 打包的时候的版本号
            requestBuilder.addHeader("appPackage", AppInfoUtils.getAppPackageName()); // 应用包名

            if (!TextUtils.isEmpty(sing))
                requestBuilder.addHeader("s", sing);
            // From here on an exception means the network call was made, so the catch block must
            // not send the request a second time.
            sent = true;
            response = chain.proceed(requestBuilder.build());
            // a signed response carries its "data" field Base64-encoded
            String aresSign = response.header("s");
            ResponseBody body = response.body();
            if (body != null && !TextUtils.isEmpty(aresSign)) {
                // byteString reads and closes the body, so a fresh ResponseBody is built from the
                // rewritten text below.
                byteStr = body.byteString();
                String content = byteStr.utf8();
                JSONObject jsonObject = JSONObject.parseObject(content);
                if (jsonObject.get("data") != null) {
                    String dataStr = jsonObject.get("data").toString();
                    String decodeStr = new String(Base64Utils.decode(dataStr));
                    // Example: for {"code":0,"data":"D"} where D decodes to {"a":1}, the quoted
                    // "D" is replaced, giving {"code":0,"data":{"a":1}}.
                    content = content.replace("\"" + dataStr + "\"", decodeStr);
                }
                response = response.newBuilder()
                        .body(ResponseBody.create(content, body.contentType()))
                        .build();
            }

            return response;
        } catch (Exception e) {
            // If anything throws before the request is sent, it is sent with whatever headers
            // were added so far.
            TLogManager.loge("network", "HeadIntercepter", "请求header添加异常:" + e.getMessage());
            // If the body was already read, the untouched bytes are returned, so a failed decode
            // still yields the server's original content.
            if (byteStr != null)
                return response.newBuilder().body(ResponseBody.create(byteStr, response.body().contentType())).build();
            // A failure after sending is rethrown as an IOException, the only checked type
            // intercept may throw.
            if (sent)
                throw e instanceof IOException ? (IOException) e : new IOException(e);
        }

        return chain.proceed(requestBuilder.build());
    }
}
