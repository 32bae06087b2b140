/*
 * Static helpers that keep the login session in SharedPreferenceUtil. The account and personal
 * detail are stored as JSON strings, the token and gender as plain values, and the country and
 * zone through the system-value methods. Being logged in means only that a non-empty token is
 * stored, so saveLoginAccount and logout keep the token and account in step. Saving profile
 * details also pushes the nickname and avatar to the IM service found through ARouter.
 */
package com.gallarix.zhujubase;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.IService.message.IMessageService;
import com.gallarix.zhujubase.constants.PreferenceConstant;
import com.gallarix.zhujubase.gift.GiftBatterManager;
import com.gallarix.zhujubase.network.entity.login.countryCode.GetZoneResponse;
import com.gallarix.zhujubase.network.entity.user.PersonalDetail;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

public class RXingUtils {

    private static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    private static final String PERSONINFO_DETAIL = "PERSONINFO_DETAIL";
    private static final String GENDER = "GENDER";
    private static final String COUNTRY_AND_ZONE = "COUNTRY_AND_ZONE";

    public static void saveCountryAndZone(GetZoneResponse response){
        SharedPreferenceUtil.getInstance().putSystemValue(COUNTRY_AND_ZONE, JSON.toJSONString(response));
    }

    public static GetZoneResponse getCountryAndZone(){
        // An empty string means nothing was saved, which gives null instead of a parse.
        String value = SharedPreferenceUtil.getInstance().getSystemValue(COUNTRY_AND_ZONE, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return JSON.parseObject(value, GetZoneResponse.class);
    }


    /**登陆标识*/
    public static final String LOGIN_REGISTER = "login_register_status";
    private static final String LOGIN_TOKEN = "LOGIN_TOKEN";

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLoginToken());
    }

    public static int getGender() {
        return SharedPreferenceUtil.getInstance().getValue(GENDER, 0);
    }

    public static void setGender(int gender) {
        // A zero gender is ignored, so it can't overwrite a stored value; only logout resets it to
        // 0.
        if (gender == 0) return;
        SharedPreferenceUtil.getInstance().putValue(GENDER, gender);
    }

    public static void logout() {
        SharedPreferenceUtil.getInstance().putValue(GENDER, 0);
        saveLoginAccount(null);
        saveLoginToken("");
        // The IM service is looked up at call time and may be absent, so its logout runs only when
        // one is found.
        IMessageService im = ARouter.getInstance().navigation(IMessageService.class);
        if (im != null) im.logout();
    }

    public static void saveLoginAccount(UserLoginInfo loginDate) {

        // An account without user info is treated like null: both the account and the token are
        // cleared, which logs the user out.
        if (loginDate == null || loginDate.getUserInfo() == null) {
            SharedPreferenceUtil.getInstance().putValue(LOGIN_ACCOUNT, "");
            saveLoginToken("");
        } else {
            SharedPreferenceUtil.getInstance().putValue(LOGIN_ACCOUNT, JSON.toJSONString(loginDate));
            // The mobile number is read back by parsing the JSON just stored, then saved under its
            // own key.
            SharedPreferenceUtil.getInstance().putValue(PreferenceConstant.LOGIN_MOBILE, getLoginAccount().getUserInfo()==null ? null : getLoginAccount().getUserInfo().getMobile());
            saveLoginToken(loginDate.getToken());
        }
    }

    public static UserLoginInfo getLoginAccount() {
        // Returns an empty UserLoginInfo, not null, when no account is stored.
        UserLoginInfo info = new UserLoginInfo();
        String value = SharedPreferenceUtil.getInstance().getValue(LOGIN_ACCOUNT, "");
        if (TextUtils.isEmpty(value)) {
            return info;
        }
        return JSON.parseObject(value, UserLoginInfo.class);
    }

    public static void savePersonDetail(PersonalDetailBasic user) {
        // Only the basic part is stored, wrapped in a new PersonalDetail; a null user is still
        // written this way.
        PersonalDetail personalDetail = new PersonalDetail();
        personalDetail.setUserBasic(user);
        SharedPreferenceUtil.getInstance().putValue(PERSONINFO_DETAIL, JSON.toJSONString(personalDetail));
        if(user != null){
            // The IM profile gets an avatar URL made by url2webp at size 150.
            ARouter.getInstance().navigation(IMessageService.class).updateUserInfo(user.getUserId(),user.getNickName(), ImageLoadUtil.url2webp(user.getAvatar(),150),null);
        }
    }

    public static PersonalDetail getPersonDetail() {
        String value = SharedPreferenceUtil.getInstance().getValue(PERSONINFO_DETAIL, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return JSON.parseObject(value, PersonalDetail.class);
    }

    public static String getUserId() {
        String value = SharedPreferenceUtil.getInstance().getValue(LOGIN_ACCOUNT, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        // Parses the stored account on each call; when none is stored, null is returned above.
        UserLoginInfo userLoginInfo = JSON.parseObject(value, UserLoginInfo.class);
        return userLoginInfo.getUserInfo().getUid().toString();
    }

    public static void saveLoginToken(String token) {
        SharedPreferenceUtil.getInstance().putValue(LOGIN_TOKEN, token);
    }

    public static String getLoginToken() {
        return SharedPreferenceUtil.getInstance().getValue(LOGIN_TOKEN,"");
    }

    public static String getDefaultZonde() {
        // Always the fixed zone "86", independent of the saved country and zone.
        return "86";
    }

    /**
     * The balance the wallet last reported (wallet/mine), kept by GiftBatterManager.
     */
    public static double getRemainDiamond() {
        // Reads the live value from the GiftBatterManager singleton; nothing is stored here.
        return GiftBatterManager.getInstance().getDiamondNum();
    }
}
