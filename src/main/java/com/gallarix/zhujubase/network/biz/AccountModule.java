/*
 * Builds request bodies for the account, login, profile, friend, blacklist, report, bank card and
 * upload calls, and subscribes the caller's Observer to the result. Most methods follow the same
 * path: gather the arguments into a fastjson JSONObject (or take a map, request object or
 * multipart part), turn it into a JSON RequestBody with the inherited getRequestBody, get an
 * Observable from a NetLayer service, then call toSubscribe2Filter with a label string. The class
 * keeps no fields, so calls are independent and may come in any order. Every method returns void,
 * so results reach the caller only through the Observer.
 */
package com.gallarix.zhujubase.network.biz;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.AppUtils;
import com.gallarix.p_base.utils.MD5Util;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.network.NetLayer;
import com.gallarix.zhujubase.network.entity.login.GetSMSCodeRequest;
import com.gallarix.zhujubase.network.entity.login.LoginOrRegisterRequest;
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest;
import com.gallarix.zhujubase.utils.RegexUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Observer;

/**
 * user module
 */

public class AccountModule extends BaseModule {

    /**
     * Checks the mobile locally first, then posts it as userName together with the hashed password
     * under the label login.
     */
    public void postLogin(LoginOrRegisterRequest request, Observer observer) {
        // When the mobile does not match the digits pattern, a toast is shown and the method
        // returns before any request is made, so the observer gets no callback of any kind.
        if (!RegexUtils.isMatch("[0-9]+", request.getMobile())) {
            ToastUtil.showMessage(AppUtils.getContext().getString(R.string.please_fill_in_the_correct_mobile_phone_number));
            return;
        }

        JSONObject param = new JSONObject();
        param.put("userName", request.getMobile());
        // Only the MD5 digest of the password is sent; modifyPwd hashes the same way, so both
        // calls send the password in the same form.
        param.put("password", MD5Util.md5(request.getPassWord()));

        Observable mObservable = NetLayer.getInstance().getAccountService().postLogin(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "login");
    }


    //获取融云token
    public void getIMToken(Observer observer) {
        // An empty JSONObject still serializes to {}, so the request carries a JSON body rather
        // than none.
        JSONObject param = new JSONObject();
        Observable mObservable = NetLayer.getInstance().getAccountService().getRongInfo(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "profile/rong/info");
    }


    /**
     * Posts the code and phone as given; unlike postLogin, no local format check is made.
     */
    public void otherLogin(String code, String phone, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("code", code);
        param.put("phone", phone);

        Observable mObservable = NetLayer.getInstance().getAccountService().otherLogin(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "code/login");
    }

    public void oneKeyLogin(String token, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("token", token);

        // Sends only the token, under key token; nothing else goes into the body.
        Observable mObservable = NetLayer.getInstance().getAccountService().oneKeyLogin(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "fast/login");
    }



    /**
     * 获取国家及地区列表
     *
     * @param observer Observer
     */
    public void getCountryOrZoneCode(Observer observer) {

        // This service call takes no body, so getRequestBody is not used and only the label is
        // attached.
        Observable mObservable = NetLayer.getInstance().getAccountService().getCountryOrZoneCode();
        toSubscribe2Filter(mObservable, observer, "api/app/areacode");
    }

    /**
     * 修改密码
     */
    public void modifyPwd(String mobile, String cookie, String pwd, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("mobile", mobile);
        param.put("cookie", cookie);
        // Hashed with MD5Util.md5 like postLogin, so a password set here is sent in the same form
        // that login sends.
        param.put("password", MD5Util.md5(pwd));

        Observable mObservable = NetLayer.getInstance().getAccountService().modifyPwd(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "api/set/modifyPwd");
    }

    /**
     * 获取短信验证码
     */
    public void getVerifyCode(GetSMSCodeRequest request, Observer observer) {
        // The request object goes through the Object overload of getRequestBody, which serializes
        // its fields with JSON.toJSONString and does not log them. getLoginCode reaches the same
        // service call and label, but with a hand-built {"phone": ...} body.
        Observable mObservable = NetLayer.getInstance().getAccountService().postLoginVerifyCode(getRequestBody(request));
        toSubscribe2Filter(mObservable, observer, "login/code");
    }

    /**
     * 获取登录验证码
     * @param phoneNum 电话号码
     * @param observer
     */
    public void getLoginCode(String phoneNum, Observer observer) {

        JSONObject param = new JSONObject();
        param.put("phone", phoneNum);
        Observable mObservable = NetLayer.getInstance().getAccountService().postLoginVerifyCode(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "login/code");
    }


    public void getBindPhoneMsgCode(String phone, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);

        Observable mObservable = NetLayer.getInstance().getAccountService().getBindPhoneMsgCode(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "user/get/phone/code");

    }

    /**
     * The value from getPassWord is sent as the verification code under key code, so callers must
     * put the SMS code in that field, not a password.
     */
    public void bindPhone(LoginOrRegisterRequest request, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("phone", request.getMobile());
        param.put("code", request.getPassWord());

        Observable mObservable = NetLayer.getInstance().getAccountService().bindPhone(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "user/bind/phone");
    }

    public void wxLogin(String accountCode, Observer observer) {

        JSONObject param = new JSONObject();
        // The code is forwarded unchanged under key code, with no local check.
        param.put("code", accountCode);
        Observable mObservable = NetLayer.getInstance().getAccountService().wxLogin(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "wechat/login");
    }


    /**
     * 发送修改手机号短信
     * @param phone
     * @param observer
     */
    public void getAccountPhoneUpdateCode(String phone, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);

        Observable mObservable = NetLayer.getInstance().getAccountService().getAccountPhoneUpdateCode(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "account/phone/update/code");
    }


    /**
     * 修改手机号
     * @param phone
     * @param code
     * @param observer
     */
    public void accountPhoneUpdate(String phone, String code, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        param.put("code", code);

        Observable mObservable = NetLayer.getInstance().getAccountService().accountPhoneUpdate(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "account/phone/update");
    }

    /**
     * 好友列表
     *
     * @param type     1:粉丝，2:好友 ，0: 关注
     * @param observer
     */
    public void friendList(int type, String keyword, String userId, int current, int pageSize, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("current", current);
        param.put("pageSize", pageSize);
        param.put("userId", userId);
        // The keyword key is added only when keyword is non-empty, and keyword must not be null
        // because equals is called on it; paging values are sent exactly as given.
        if (!keyword.equals("")) {
            param.put("keyword", keyword);
        }

        // The type picks the endpoint: 0 is the follow list, 1 the fans list and 2 the friend
        // list. For example, friendList(1, "", "42", 1, 20, obs) posts
        // {"current":1,"pageSize":20,"userId":"42"} to the fans list. Any other type matches no
        // case, so no request is made and the observer is never called.
        switch (type) {
            case 0:
                toSubscribe2Filter(NetLayer.getInstance().getAccountService().followList(getRequestBody(param)), observer, "user/friend/follow/list");
                break;
            case 1:
                toSubscribe2Filter(NetLayer.getInstance().getAccountService().fansList(getRequestBody(param)), observer, "user/friend/fans/list");
                break;
            case 2:
                toSubscribe2Filter(NetLayer.getInstance().getAccountService().goodFriendList(getRequestBody(param)), observer, "user/friend/list");
                break;
        }
    }

    /**
     * 好友列表
     *
     * @param observer
     */
    public void friendList(String keyword, String userId, int current, int pageSize, Observer observer) {
        // Builds the same body as the typed overload but always calls the friend list, exactly
        // like type 2.
        JSONObject param = new JSONObject();
        param.put("current", current);
        param.put("pageSize", pageSize);
        param.put("userId", userId);
        if (!keyword.equals("")) {
            param.put("keyword", keyword);
        }

        toSubscribe2Filter(NetLayer.getInstance().getAccountService().goodFriendList(getRequestBody(param)), observer, "user/friend/list");
    }

    //群里的好友列表(去除以存在的)
    public void groupInviteFriendList(String rongGroupId, Observer observer) {
        JSONObject param = new JSONObject();
        // Asks for page 1 with a page size of 10000 instead of paging, and sends neither a userId
        // nor a keyword.
        param.put("current", 1);
        param.put("pageSize", 10000);
        param.put("rongGroupId", rongGroupId);

        Observable mObservable = NetLayer.getInstance().getAccountService().groupInviteFriendList(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "group/invite/friend/list");
    }

    public void blackList(int current, int pageSize, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("current", current);
        param.put("pageSize", pageSize);
        toSubscribe2Filter(NetLayer.getInstance().getAccountService().blackList(getRequestBody(param)), observer, "user/chat/blacklist/list");
    }

    public void cancelBlack(String userId, boolean blacklist, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("userId", userId);
        // The boolean is sent unchanged under key blocked, so both true and false reach the same
        // setting endpoint; the caller's flag decides the value, whatever the method name
        // suggests.
        param.put("blocked", blacklist);
        toSubscribe2Filter(NetLayer.getInstance().getAccountService().cancelBlack(getRequestBody(param)), observer, "user/chat/blacklist/setting");
    }

    public void getUserFullInfo(String userId, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("userId", userId);

        // getUserFullInfo, getFullInfoParts and getBasicUserInfoRequest all use the label
        // user/profile/info, but each calls a different service method.
        toSubscribe2Filter(NetLayer.getInstance().getAccountService().getUserFullInfo(getRequestBody(param)), observer, "user/profile/info");
    }

    public void getFullInfoParts(Map<String, String> map, Observer observer) {
        // The argument's static type is Map, so the Object overload of getRequestBody serializes
        // it, and unlike JSONObject bodies it is not written to the log.
        toSubscribe2Filter(NetLayer.getInstance().getAccountService().getFullInfoParts(getRequestBody(map)), observer, "user/profile/info");
    }


    public void bindPush(Map<String, String> map, Observer observer) {
        // The map takes the same Object overload path as getFullInfoParts, so its contents are not
        // logged.
        toSubscribe2Filter(NetLayer.getInstance().getAccountService().bindPush(getRequestBody(map)), observer, "push/device/update");

    }

    public void editUserInfo(JSONObject param, Observer observer) {

        toSubscribe2Filter(NetLayer.getInstance().getAccountService().editUserInfo(getRequestBody(param)), observer, "user/profile/edit");

    }
    /**
     * Takes the same kind of body as editUserInfo, but calls a separate service method with the
     * label user/upload/info.
     */
    public void registerEditUserInfo(JSONObject param, Observer observer) {
        toSubscribe2Filter(NetLayer.getInstance().getAccountService().registerEditUserInfo(getRequestBody(param)), observer, "user/upload/info");

    }


    /**
     * Wraps a single pair in a JSONObject and passes it to the JSONObject overload, so it reaches
     * the same profile edit endpoint and label. For example, editUserInfo("a", "b", obs) posts
     * {"a":"b"}.
     */
    public void editUserInfo(String key, String value, Observer observer) {

        JSONObject param = new JSONObject();
        param.put(key, value);
        editUserInfo(param, observer);
    }

    /**
     * 取消关注或者关注用户
     *
     * @param observer Observer
     */
    public void postFollowOrUnfollowUser(FollowUserStatusRequest request, Observer observer) {

        JSONObject param = new JSONObject();
        // Only the first id from getUidRels is sent, so the list must hold at least one entry; any
        // later ids are ignored.
        param.put("userId", request.getUidRels().get(0));

        // Status 1 follows; every other value, including 0 and negatives, takes the unfollow
        // branch.
        if (request.getStatus() == 1) {//关注
            toSubscribe2Filter(NetLayer.getInstance().getAccountService().postFollowOrfollowUser(getRequestBody(param)), observer, "user/friend/follow/create");

        } else {//取消关注
            toSubscribe2Filter(NetLayer.getInstance().getAccountService().postFollowOrUnfollowUser(getRequestBody(param)), observer, "user/friend/follow/delete");
        }
    }


    public void getBasicUserInfoRequest(String userId, Observer observer) {

        JSONObject param = new JSONObject();
        param.put("userId", userId);
        toSubscribe2Filter(NetLayer.getInstance().getAccountService().getOtherInfo(getRequestBody(param)), observer, "user/profile/info");
    }


    public void loadUserProfileList(Object[] userIds, Observer observer) {

        JSONObject param = new JSONObject();
        // The ids go out as a JSON array with a fixed page 1 of size 999, so callers have no
        // paging control.
        param.put("userIds", userIds);
        param.put("current", 1);
        param.put("pageSize", 999);
        Observable mObservable = NetLayer.getInstance().getAccountService().loadUserProfileList(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "user/info/query/list");
    }


    public void loadGroupProfileList(List<String> rongGroupIds, Observer observer) {

        JSONObject param = new JSONObject();
        // The list is sent as-is, with no paging fields added.
        param.put("rongGroupIds", rongGroupIds);

        Observable mObservable = NetLayer.getInstance().getAccountService().loadGroupProfileList(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "group/mine/info");
    }

    /**
     * 举报他人，有动态id时举报动态
     *
     * @param dynId   动态id
     * @param uid     举报用户的userId
     * @param type    举报原因
     * @param content 举报内容
     */
    public void relationInform(String dynId, String uid, int type, String content, List<String> reportPicList, Observer observer) {

        JSONObject param = new JSONObject();

        // A null dynId leaves the key out of the body entirely.
        if (dynId != null) {
            param.put("dynId", dynId);
        }
        param.put("targetUserId", uid);
        param.put("reportType", type);
        param.put("remark", content);
        param.put("reportPicList", reportPicList);

        // The same null test decides the route. A non-null dynId sends the body to the dynamic
        // service's report call under report/create; a null one sends it to the account service's
        // user report.
        if (dynId != null) {
            toSubscribe2Filter(NetLayer.getInstance().getDynamicService().dynamicReport(getRequestBody(param)), observer, "report/create");
        } else {
            toSubscribe2Filter(NetLayer.getInstance().getAccountService().relationInform(getRequestBody(param)), observer, "user/report");
        }
    }

    public void logoff(String canUid, Observer observer) {
        JSONObject param = new JSONObject();
        // The given id is sent under key canUid, with no local check.
        param.put("canUid", canUid);

        Observable mObservable = NetLayer.getInstance().getAccountService().logoff(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "cancel/account");
    }


    /**
     * Requests a code for a bank card update; bankCardUpdate later sends a code together with the
     * card number.
     */
    public void getBankCardMsg(String phone, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);

        Observable mObservable = NetLayer.getInstance().getAccountService().getBankCardMsg(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "bank/update/code");
    }


    public void bankCardUpdate(String bankCardNo, String code, Observer observer) {
        JSONObject param = new JSONObject();
        param.put("bankCardNo", bankCardNo);
        param.put("code", code);

        Observable mObservable = NetLayer.getInstance().getAccountService().bankCardUpdate(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "bank/update");
    }


    public void newVersion(Observer observer) {
        // Posts an empty {} body, as getIMToken does.
        JSONObject param = new JSONObject();

        Observable mObservable = NetLayer.getInstance().getAccountService().newVersion(getRequestBody(param));
        toSubscribe2Filter(mObservable, observer, "version");
    }


    /**
     * 上传图片 (multipart part "uploadFile")
     */
    public void uploadFile(MultipartBody.Part file, int gender, Observer observer) {
        // The multipart part and gender go straight to the service; no JSON body is built, so
        // getRequestBody and its logging are bypassed.
        Observable mObservable = NetLayer.getInstance().getAccountService().uploadFile(file, gender);
        toSubscribe2Filter(mObservable, observer, "upload/file");
    }

    /**
     * 上传视频 (multipart part "uploadFile")
     */
    public void uploadFileVideo(MultipartBody.Part file, Observer observer) {
        // Works like uploadFile, but without the gender argument and with the label upload/video.
        Observable mObservable = NetLayer.getInstance().getAccountService().uploadFileVideo(file);
        toSubscribe2Filter(mObservable, observer, "upload/video");
    }

}
