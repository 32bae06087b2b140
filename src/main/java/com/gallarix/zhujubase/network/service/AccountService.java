/*
 * Retrofit interface for account endpoints: several login routes, verification codes, profile
 * reads and edits, account deletion, phone and bank card changes, follow, fan and friend lists,
 * the blacklist, push binding, password change, reports, and image and video upload. Each method
 * returns an RxJava Observable of HttpResponse, and Retrofit sends the request only once something
 * subscribes. Most methods post a RequestBody that the caller builds, so the field names and
 * values come from the call site. Paths resolve against the base URL of the Retrofit instance that
 * creates the service. Several methods share user/profile/info and differ only in the bean they
 * parse into.
 */
package com.gallarix.zhujubase.network.service;

import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.entity.home.UserInfoBean;
import com.gallarix.zhujubase.network.entity.login.countryCode.GetZoneResponse;
import com.gallarix.zhujubase.network.entity.loginout.LogoffEntity;
import com.gallarix.zhujubase.network.entity.mine.FileBean;
import com.gallarix.zhujubase.network.entity.mine.FriendBaseBean;
import com.gallarix.zhujubase.network.entity.user.GroupProfileBase;
import com.gallarix.zhujubase.network.entity.user.LoginBean;
import com.gallarix.zhujubase.network.entity.user.PersonalDetail;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;
import com.gallarix.zhujubase.network.entity.user.UserProfileList;
import com.gallarix.zhujubase.network.entity.user.VersionBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 登陆业务相关
 */
public interface AccountService {
    /**
     * 登陆接口
     */
    @POST("login")
    Observable<HttpResponse<LoginBean>> postLogin(@Body RequestBody params);


    /**
     * 第三方登陆的接口 code码登陆
     */
    @POST("code/login")
    Observable<HttpResponse<LoginBean>> otherLogin(@Body RequestBody params);

    /**
     * 第三方登陆的接口 微信一键登陆 微信id登陆
     */
    @POST("wechat/login")
    Observable<HttpResponse<LoginBean>> wxLogin(@Body RequestBody params);

    /**
     * 第三方登陆的接口 绑定手机号
     */
    @POST("user/bind/phone")
    Observable<HttpResponse<LoginBean>> bindPhone(@Body RequestBody params);

    /**
     * 第三方登陆的接口 一键登陆的手机接口
     */
    @POST("fast/login")
    Observable<HttpResponse<LoginBean>> oneKeyLogin(@Body RequestBody params);

    /**
     * 获取手机验证码
     */
    @POST("login/code")
    Observable<HttpResponse> postLoginVerifyCode(@Body RequestBody params);

    /**
     * 获取绑定手机验证码
     */
    @POST("user/get/phone/code")
    Observable<HttpResponse> getBindPhoneMsgCode(@Body RequestBody params);

    /**
     * 注册编辑用户信息
     */
    @POST("user/upload/info")
    Observable<HttpResponse<HttpResponse>> registerEditUserInfo(@Body RequestBody params);

    /**
     * 获取用户的基本资料
     */
    @POST("user/profile/info")
    Observable<HttpResponse<UserInfoBean>> getUserFullInfo(@Body RequestBody params);

    /**
     * 版本号查询接口
     */
    @POST("version")
    Observable<HttpResponse<VersionBean>> newVersion(@Body RequestBody params);

    /**
     * 获取用户的基本资料
     */
    @POST("user/profile/info")
    Observable<HttpResponse<PersonalDetailBasic>> getFullInfoParts(@Body RequestBody params);

    /**
     * 用户的信息查询 包括其他用户
     */
    @POST("user/info/query/list")
    Observable<HttpResponse<UserProfileList>> loadUserProfileList(@Body RequestBody params);

    /**
     * 群的信息查询
     */
    @POST("group/mine/info")
    Observable<HttpResponse<GroupProfileBase>> loadGroupProfileList(@Body RequestBody params);

    /**
     * 编辑资料
     */
    @POST("user/profile/edit")
    Observable<HttpResponse<PersonalDetail>> editUserInfo(@Body RequestBody params);

    /**
     * 注销账号
     */
    @POST("cancel/account")
    Observable<HttpResponse<LogoffEntity>> logoff(@Body RequestBody body);

    /**
     * 获取国家或者地区list
     */
    @GET("api/app/areacode")
    Observable<HttpResponse<GetZoneResponse>> getCountryOrZoneCode();

    /**
     * 修改账号手机的验证码
     */
    @POST("account/phone/update/code")
    Observable<HttpResponse> getAccountPhoneUpdateCode(@Body RequestBody body);

    /**
     * 修改账号手机
     */
    @POST("account/phone/update")
    Observable<HttpResponse> accountPhoneUpdate(@Body RequestBody body);

    /**
     * 绑定银行卡信息
     */
    @POST("bank/update")
    Observable<HttpResponse<Object>> bankCardUpdate(@Body RequestBody body);

    /**
     * 绑定卡的信息获取验证码
     */
    @POST("bank/update/code")
    Observable<HttpResponse<Object>> getBankCardMsg(@Body RequestBody body);

    /**
     * 获取关注的列表
     */
    @POST("user/friend/follow/list")
    Observable<HttpResponse<FriendBaseBean>> followList(@Body RequestBody params);

    /**
     *  获取用户的粉丝列表
     */
    @POST("user/friend/fans/list")
    Observable<HttpResponse<FriendBaseBean>> fansList(@Body RequestBody params);

    /**
     *  获取用户的好友列表
     */
    @POST("user/friend/list")
    Observable<HttpResponse<FriendBaseBean>> goodFriendList(@Body RequestBody params);

    /**
     *  群邀请好友的列表
     */
    @POST("group/invite/friend/list")
    Observable<HttpResponse<FriendBaseBean>> groupInviteFriendList(@Body RequestBody params);

    /**
     *  获取用户详情
     */
    @POST("user/profile/info")
    Observable<HttpResponse<PersonalDetailBasic>> getOtherInfo(@Body RequestBody params);

    /**
     * 设置拉黑
     */
    /**
     * 黑名单列表 (current, pageSize)
     */
    @POST("user/chat/blacklist/list")
    Observable<HttpResponse<java.util.List<com.gallarix.zhujubase.network.entity.mine.BlackListBean>>> blackList(@Body RequestBody params);

    /**
     * Posts the caller's RequestBody to the blacklist setting path and declares a raw
     * HttpResponse, so no bean type is applied to the returned data. blackList above is the call
     * that reads the blacklist back as a list of BlackListBean.
     */
    @POST("user/chat/blacklist/setting")
    Observable<HttpResponse> cancelBlack(@Body RequestBody params);

    /**
     * 关注用户
     */
    @POST("user/friend/follow/create")
    Observable<HttpResponse> postFollowOrfollowUser(@Body RequestBody params);

    /**
     * 取消关注
     */
    @POST("user/friend/follow/delete")
    Observable<HttpResponse> postFollowOrUnfollowUser(@Body RequestBody params);

    /**
     * 获取用户的融云用户信息
     */
    @POST("profile/rong/info")
    Observable<HttpResponse<UserLoginInfo>> getRongInfo(@Body RequestBody params);

    /**
     * 绑定推送
     */
    @POST("push/device/update")
    Observable<HttpResponse> bindPush(@Body RequestBody params);

    /**
     * 修改密码
     */
    @POST("api/set/modifyPwd")
    Observable<HttpResponse> modifyPwd(@Body RequestBody params);

    /**
     * 举报
     */
    @POST("user/report")
    Observable<HttpResponse<Object>> relationInform(@Body RequestBody body);

    /**
     * 上传图片
     */
    @Multipart
    @POST("upload/file")
    Observable<HttpResponse<FileBean>> uploadFile(@Part MultipartBody.Part file, @Query("gender") int gender);

    /**
     * 上传视频
     */
    @Multipart
    @POST("upload/video")
    Observable<HttpResponse<FileBean>> uploadFileVideo(@Part MultipartBody.Part file);
}
