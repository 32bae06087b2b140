/*
 * Holds the keys of the main-screen tabs and reads the tab order from the cached view config
 * "main_menu", falling back to a built-in five-tab list. The tab lookups and the chat-room check
 * re-read that config on each call. isLimitConsumption separately checks the app's channel and
 * version code against limits in the cached text map.
 */
package com.gallarix.zhujubase;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.zhujubase.config.AppConfig;
import com.gallarix.zhujubase.config.AppConfigCacheManager;
import com.gallarix.zhujubase.network.entity.sysConfig.AppTextMapBean;

import java.util.List;

public class MainMenuContsant {

    //主页面菜单
    public static final String MAIN_MENU_NEARBY = "menuNearby";
    public static final String MAIN_MENU_CHATROOM = "menuChatRoom";
    public static final String MAIN_MENU_MSG = "menuMsg";
    public static final String MAIN_MENU_MINE = "menuMine";
    //未配置菜单时使用的默认菜单
    public static String DEFAULT_MAIN_MENU = "[\"menuNearby\",\"menuChatRoom\",\"menuMatch\",\"menuMsg\",\"menuMine\"]";

    public static List<String> getListMenu() {
        String json = AppConfigCacheManager.getInstance().getViewConfig("main_menu");
        boolean empty = TextUtils.isEmpty(json);
        // isEmpty short-circuits, so replace is never called on null; an array that is blank apart
        // from spaces, such as "[ ]", also falls back to the default.
        if (empty || TextUtils.equals("[]", json.replace(" ",""))) {
            json = DEFAULT_MAIN_MENU;
        }
        return JSONArray.parseArray(json, String.class);
    }

    public static int getIndex(String menu) {
        List<String> listMenu = getListMenu();
        // With the default list, "menuMsg" gives 3; a key not in the list gives 0, the first tab.
        for (int i = 0; i < listMenu.size(); i++) {
            if(TextUtils.equals(listMenu.get(i),menu)){
                return i;
            }
        }
        return 0;
    }
    public static int mMainPageIndex;

    public static boolean isHaveChatRoom(){
        List<String> listMenu = getListMenu();
        if(listMenu != null){
            return listMenu.contains(MAIN_MENU_CHATROOM);
        }
        return false;
    }

    /**
     * 判断当前渠道和版本是否被限制消费
     */
    public static boolean isLimitConsumption(){
        AppTextMapBean appTextMap = AppConfigCacheManager.getInstance().getAppTextMap();
        int versionCode = 0;
        try {
            PackageInfo info = AppConfig.context.getPackageManager()
                    .getPackageInfo(AppConfig.context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info can't be read, consumption is treated as unrestricted.
            return false;
        }
        List<AppTextMapBean.LimitBean> limits = appTextMap.getLimits();
        if (limits == null) return false;
        for (int i = 0; i < limits.size(); i++) {
            AppTextMapBean.LimitBean bean = limits.get(i);
            // A limit applies only when both the UMENG_CHANNEL meta-data and the installed version
            // code match the same entry.
            if (bean.channel.equals(AppInfoUtils.getAppMetaData("UMENG_CHANNEL")) && bean.versionCode == versionCode) {
                return true;
            }
        }
        return false;
    }
}
