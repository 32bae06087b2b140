/*
 * Turns numeric error codes into user-facing messages read from string resources through the
 * application from AppUtils.getApp(). getHttpErrorMessage covers HTTP status codes.
 * getErrorMessage covers the custom response statuses plus most of the same HTTP codes. In both
 * methods, a caller-supplied message survives only for code 400 when it is non-empty, for
 * PARAMETER_ERROR, and for unmatched codes.
 */
package com.gallarix.plugin_network.excep;

import android.text.TextUtils;

import com.gallarix.p_base.AppUtils;
import com.gallarix.plugin_network.R;

public class HttpErrorMsg {

        /**
         * Reassigns the incoming message and returns it. Example: (400, "bad name") gives "bad
         * name", (400, "") gives the server_is_wandering string, and (999, null) falls to the
         * default and gives "".
         */
        public static String getHttpErrorMessage(int httpErrorCode, String httpErrorMsg) {
            switch (httpErrorCode) {
                case HttpStatus.HttpCode.ADDRESS_ERROR:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.request_server_failed);
                    break;
                case HttpStatus.HttpCode.REQUEST_FORBID:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.the_server_prohibits_your_access);
                    break;
                case HttpStatus.HttpCode.REQUEST_REFUSE:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.access_to_the_server_is_denied);
                    break;
                case HttpStatus.HttpCode.REQUEST_SYNTAX:
                    // The caller's text takes precedence here; null or empty text falls back to
                    // the generic server message.
                    httpErrorMsg = TextUtils.isEmpty(httpErrorMsg) ? AppUtils.getApp().getString(R.string.server_is_wandering) : httpErrorMsg;
                    break;
                case HttpStatus.HttpCode.SERVER_ERROR:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.server_is_wandering);
                    break;
                // Codes 502 and 501 share one message resource.
                case HttpStatus.HttpCode.SERVER_GATEWAY_ERROR:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.the_server_does_not_support_the_function_required_to_implement_the_request);
                    break;
                case HttpStatus.HttpCode.SERVER_NOT_HOLD:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.the_server_does_not_support_the_function_required_to_implement_the_request);
                    break;
                case HttpStatus.HttpCode.SERVER_MAINTAIN: //503
                    httpErrorMsg = AppUtils.getApp().getString(R.string.the_server_did_not_answer_please_try_again_later);
                    break;
                // Code 405 yields the banned device or account message, not a not-found text.
                case HttpStatus.HttpCode.ADDRESS_NOT_FOUNT:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.your_device_or_account_has_been_banned);
                    break;
                // This 406 case exists only in this method; getErrorMessage has no 406 branch and
                // sends it to its default.
                case HttpStatus.HttpCode.TOKEN_INVALID:
                    httpErrorMsg = AppUtils.getApp().getString(R.string.login_information_has_expired_please_login_again);
                    break;
                default:
                    // Null and empty both become "", so this branch never returns null.
                    httpErrorMsg = TextUtils.isEmpty(httpErrorMsg) ? "" : httpErrorMsg;
            }
            return httpErrorMsg;
        }



        /**
         * Accepts either a ResponseStatus or an HttpCode value in one switch. This works because
         * no case label here shares a number with another. Example: 1001 matches
         * ResponseStatus.TOKEN_INVALID and returns the expired-login text, and 401 matches
         * REQUEST_REFUSE.
         */
        public static String getErrorMessage(int errorCode, String defaultMsg) {
            String msg;
            switch (errorCode) {
                // The negative codes -200 and -100 are app-side statuses, so they cannot collide
                // with HTTP codes.
                case HttpStatus.ResponseStatus.RLY_LOGIN_ERROR:
                    msg = AppUtils.getApp().getString(R.string.login_info_exception);
                    break;

                case HttpStatus.ResponseStatus.NO_NETWORK:
                    msg = AppUtils.getApp().getString(R.string.unable_to_connect_to_the_network_temporarily);
                    break;

                case HttpStatus.ResponseStatus.VERIFICATION_INVALID:
                    msg = AppUtils.getApp().getString(R.string.verify_code_error_try_again);
                    break;

                case HttpStatus.ResponseStatus.NODATA:
                    msg = AppUtils.getApp().getString(R.string.no_data_fond);
                    break;

                case HttpStatus.ResponseStatus.PWD_ERROR:
                    msg = AppUtils.getApp().getString(R.string.pwd_error);
                    break;

                case HttpStatus.ResponseStatus.PARAMETER_ERROR:
                    // Unlike the default branch, defaultMsg is returned unchanged here, so a null
                    // argument comes back as null.
                    msg = defaultMsg;
                    break;

                // Custom status 5001 and HTTP 500 both resolve to the same server_is_wandering
                // text.
                case HttpStatus.ResponseStatus.SYSTEM_ERROR:
                    msg = AppUtils.getApp().getString(R.string.server_is_wandering);
                    break;

                case HttpStatus.ResponseStatus.ACCOUNT_NOT_OPEN:
                    msg = AppUtils.getApp().getString(R.string.the_account_has_not_been_opened);
                    break;
                case HttpStatus.ResponseStatus.TOKEN_INVALID:
                    msg = AppUtils.getApp().getString(R.string.login_information_has_expired_please_login_again);
                    break;

                case HttpStatus.HttpCode.ADDRESS_ERROR:
                    msg = AppUtils.getApp().getString(R.string.request_server_failed);
                    break;

                case HttpStatus.HttpCode.ADDRESS_NOT_FOUNT:
                    msg = AppUtils.getApp().getString(R.string.your_device_or_account_has_been_banned);
                    break;

                // 401 also equals ResponseStatus.TOKEN_NO, which has no branch of its own, so that
                // status gets the access-denied message.
                case HttpStatus.HttpCode.REQUEST_REFUSE:
                    msg = AppUtils.getApp().getString(R.string.access_to_the_server_is_denied);
                    break;

                case HttpStatus.HttpCode.REQUEST_FORBID:
                    msg = AppUtils.getApp().getString(R.string.the_server_prohibits_your_access);
                    break;

                case HttpStatus.HttpCode.REQUEST_SYNTAX:
                    msg = TextUtils.isEmpty(defaultMsg) ? AppUtils.getApp().getString(R.string.server_is_wandering) : defaultMsg;
                    break;

                case HttpStatus.HttpCode.SERVER_ERROR:
                    msg = AppUtils.getApp().getString(R.string.server_is_wandering);
                    break;

                case HttpStatus.HttpCode.SERVER_GATEWAY_ERROR:
                    msg = AppUtils.getApp().getString(R.string.the_server_does_not_support_the_function_required_to_implement_the_request);
                    break;

                case HttpStatus.HttpCode.SERVER_NOT_HOLD:
                    msg = AppUtils.getApp().getString(R.string.the_server_does_not_support_the_function_required_to_implement_the_request);
                    break;

                case HttpStatus.HttpCode.SERVER_MAINTAIN: //503
                    msg = AppUtils.getApp().getString(R.string.the_server_did_not_answer_please_try_again_later);
                    break;

                default:
                    // Statuses with no branch, such as STATUS_SUCCESS, NOT_REGISTER and HTTP 406,
                    // land here.
                    msg = TextUtils.isEmpty(defaultMsg) ? "" : defaultMsg;
                    break;

            }

            return msg;
        }

}
