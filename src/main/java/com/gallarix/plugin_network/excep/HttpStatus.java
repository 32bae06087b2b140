/*
 * Integer codes shared by the network layer, in three nested groups: custom response-body
 * statuses, HTTP status codes, and reserved codes for errors that cannot be classified. The groups
 * overlap in value: 401 is both ResponseStatus.TOKEN_NO and HttpCode.REQUEST_REFUSE, and 1001 is
 * both ResponseStatus.TOKEN_INVALID and UnknownCode.UNKNOWN_ERROR. A bare int therefore does not
 * say which group it came from.
 */
package com.gallarix.plugin_network.excep;

/**
 * HttpErrorMsg switches on these constants as case labels, so they must stay compile-time
 * constants.
 */
public class HttpStatus {

    /**
     * 自定义响应体状态
     */
    public static class ResponseStatus {

        /**
         * 响应成功
         */
        public static final int STATUS_SUCCESS = 0;
        /**
         * 没有数据
         */
        public static final int NODATA = 101;

        /**
         * 会话不存在
         */
        public static final int NOT_REGISTER = 302;

        /**
         * 重新登录
         */
        public static final int RLY_LOGIN_ERROR = -200;
        /**
         * 没有网络
         */
        public static final int NO_NETWORK = -100;

        /**
         * 校验码错误
         */
        public static final int VERIFICATION_INVALID = 109;

        /**
         * token 过期
         */
        public static final int TOKEN_INVALID = 1001;

        /**
         * Same value as HttpCode.REQUEST_REFUSE, so HttpErrorMsg.getErrorMessage reports it with
         * the access-denied message.
         */
        public static final int TOKEN_NO = 401;

        /**
         * Mapped by getErrorMessage to the account-not-opened message.
         */
        public static final int ACCOUNT_NOT_OPEN = 4004;

        public static final int PWD_ERROR = 4008;
        /**
         * getErrorMessage passes the caller's own message through for this status instead of a
         * resource string.
         */
        public static final int PARAMETER_ERROR = 4010;
        /**
         * getErrorMessage gives this the same generic server message as HTTP 500.
         */
        public static final int SYSTEM_ERROR = 5001;
    }

    /**
     * HTTP 响应码
     */
    public static class HttpCode {
        /**
         * 400:错误的请求
         */
        public static final int REQUEST_SYNTAX = 400;

        /**
         * 401:未授权
         */
        public static final int REQUEST_REFUSE = 401;

        /**
         * 403:禁止
         */
        public static final int REQUEST_FORBID = 403;
        /**
         * 404:未找到
         */
        public static final int ADDRESS_ERROR = 404;
        /**
         * 405:方法禁用
         */
        public static final int ADDRESS_NOT_FOUNT = 405;

        /**
         * getHttpErrorMessage maps this value to the expired-login message; getErrorMessage does
         * not handle it.
         */
        public static final int TOKEN_INVALID = 406;

        /**
         * 500:服务器内部错误
         */
        public static final int SERVER_ERROR = 500;

        /**
         * 501:尚未实施
         */
        public static final int SERVER_NOT_HOLD = 501;

        /**
         * 502:错误网关
         */
        public static final int SERVER_GATEWAY_ERROR = 502;

        /**
         * 503:服务不可用
         */
        public static final int SERVER_MAINTAIN = 503;
    }

    /**
     * 预留编码内部未识别的错误
     */
    public static class UnknownCode {

        /**
         * 接口请求与反序列化未知错误  用于发生解析错误时使用
         */
        public static final int SERVER_CALL_ERROR = 1000;

        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 1001;

    }

}
