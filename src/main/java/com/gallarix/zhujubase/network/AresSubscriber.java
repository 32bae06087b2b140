/*
 * RxJava 1 subscriber that passes each result to onSuccess and turns any failure into error codes,
 * optional toasts and a logout event. onError sorts the throwable into a server-reported
 * AresException, the two Retrofit HttpException types, an unknown host, and anything else; each
 * path calls the overridable onError overloads, and onFinallyEnd runs last after both completion
 * and error.
 */
package com.gallarix.zhujubase.network;

import android.text.TextUtils;
import android.util.Log;

import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.LogDataUtils;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_network.excep.HttpErrorMsg;
import com.gallarix.plugin_network.response.AresException;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;
import com.gallarix.zhujubase.manager.DomainManager;

import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class AresSubscriber<T> extends Subscriber<T> {

    /**
     * Set only in the AresException branch and never cleared, so later branches pass whatever an
     * earlier AresException on this subscriber stored, or null.
     */
    private HttpResponse response;
    private String mApiName;

    public void setApiName(String apiName) {
        this.mApiName = apiName;
    }

    @Override
    public void onCompleted() {
        onFinallyEnd();
    }

    @Override
    public void onError(Throwable e) {

        LogDataUtils.e("PRETTY_LOGGER_ERROR", Log.getStackTraceString(e));
        LogDataUtils.e("AresSubscriber-[" + mApiName + "]", e.toString());


        if (e instanceof AresException) {
            AresException aresException = ((AresException) e);
            response = aresException.response;
            // The server message is toasted unless the subclass turns onErrorToast off, the status
            // is 947, or there is no message.
            if (onErrorToast() && aresException.status != 947
                    && response != null
                    && !TextUtils.isEmpty(response.msg)) {
                ToastUtil.showMessage(response.msg);
            }
            LogDataUtils.e(" [" + mApiName + "]--------onError = 【" + response + "】");
            // Status 1001 gets only the two-argument callback; every other status gets both, in
            // that order.
            if (aresException.status == 1001) {
                onError(aresException.status, aresException.info);
            } else {
                onError(aresException.status, aresException.info);
                onError(aresException.status, aresException.info, response);
            }
            // onErrorCode runs after the callbacks, so a status such as 1001 or 1004 posts
            // ExitAppEvent only after the subclass has handled the error.
            onErrorCode(aresException.status);

        } else if (e instanceof HttpException) {
            LogDataUtils.e("PRETTY_LOGGER_ERROR", "HttpException:" + e);
            int error = ((HttpException) e).code();
            LogDataUtils.e("PRETTY_LOGGER_ERROR", "HttpException:" + error + "\t\t" + e);
            String httpErrorMessage = HttpErrorMsg.getHttpErrorMessage(error, "");
            // This branch never calls onErrorCode, so an HTTP 401 of this exception type does not
            // trigger logout.
            onError(error, httpErrorMessage);

        } else if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            LogDataUtils.e("PRETTY_LOGGER_ERROR", "retrofit2:" + e);
            int error = ((retrofit2.adapter.rxjava.HttpException) e).code();

            String httpErrorMessage = HttpErrorMsg.getHttpErrorMessage(error, "");
            // For 401 neither the toast nor onError runs and only the logout in onErrorCode
            // follows; 403 skips the toast but still reaches onError and logout.
            if (error != 401) {
                if (error != 403 && onSystemErrorToast()) {
                    ToastUtil.showMessage(httpErrorMessage);
                }

                onError(error, httpErrorMessage);
            }
            onErrorCode(error);
        } else if (e instanceof UnknownHostException) {

            LogDataUtils.e("PRETTY_LOGGER_ERROR", "UnknownHostException:" + e);
            String toastInfo = "";
            // The toast text stays empty while the network is up, so only an offline device gets a
            // readable message.
            if (!NetworkUtils.isNetAvailable()) {
                toastInfo = AppUtils.getContext().getString(R.string.network_not_connected);
            }

            if (onSystemErrorToast()) {
                ToastUtil.showMessage(toastInfo);
            }

            // fall back to the stored domain, or fetch one again
            String domain = DomainManager.getInstance().getDomain();
            // Saving a domain also makes NetLayer rebuild its services through HttpUrlManager.
            if (!TextUtils.isEmpty(domain)) {
                HttpUrlManager.saveHttpUrl(domain);
            } else {
                DomainManager.getInstance().init(true);
            }

            // Code 1000 marks an unreachable host; onErrorCode is not called, so no logout
            // follows.
            onError(1000, toastInfo);
            onError(1000, toastInfo, response);
        } else {
            String toastInfo = "";
            if (!NetworkUtils.isNetAvailable()) {
                toastInfo = AppUtils.getContext().getString(R.string.network_not_connected);
            }

            if (onSystemErrorToast()) {
                ToastUtil.showMessage(toastInfo);
            }

            // Reported as 1001 without calling onErrorCode, so unlike an AresException with status
            // 1001 this path posts no ExitAppEvent.
            onError(1001, toastInfo);
            onError(1001, toastInfo, response);
        }

        onFinallyEnd();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * The default handlers toast the info text; subclasses override one or both to react to
     * errors.
     */
    protected void onError(int errorCode, String info) {
        ToastUtil.showMessage(info);
    }

    protected void onError(int errorCode, String info, HttpResponse<T> response) {
        ToastUtil.showMessage(info);
    }

    protected HttpResponse getResponse() {
        return response;
    }

    // these codes mean the login is no longer valid
    private void onErrorCode(int errorCode) {
        switch (errorCode) {
            case 401:
            case 403:
            case 1001:
            case 1004:
            case 1005:
            case 1006: {
                Log.i("gz-base", "logout::token失效");
                RxBus.getDefault().post(new ExitAppEvent());
            }
            break;
        }
    }

    protected abstract void onSuccess(T t);

    protected void onFinallyEnd() {
    }

    /**
     * 服务器返回的信息，是否升值前台提示
     *
     * @return true
     */
    public boolean onErrorToast() {
        return true;
    }

    /**
     * Defaults to false, so network-level toasts stay off unless a subclass overrides this.
     */
    public boolean onSystemErrorToast() {
        return false;
    }
}
