/*
 * Keeps one shared cache of app-wide configuration. init clears the saved login event, then
 * requests the system config, nationality list, language list and domain setup through the
 * business layer. Each successful response is written as a JSON string to shared preferences.
 * getSystemConfig lazily parses the stored system config into a bean and falls back to an empty
 * bean. The config request drops the in-memory bean so the next read picks up the new JSON.
 * isNewVersion reads the installed version through the context field, so setContext must be called
 * before it.
 */
package com.gallarix.zhujubase.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.AppInfoUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.constants.PreferenceConstant;
import com.gallarix.zhujubase.manager.DomainManager;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.sysConfig.AppTextMapBean;
import com.gallarix.zhujubase.network.entity.sysConfig.CountryBean;
import com.gallarix.zhujubase.network.entity.sysConfig.SystemConfigBean;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import java.util.List;

/**
 * App 配置类
 */
public class AppConfigCacheManager {
    private static AppConfigCacheManager mInstance;
    private final String TAG = AppConfigCacheManager.class.getSimpleName();
    /**
     * Parsed system config. Null means the next getSystemConfig call re-reads it from preferences.
     */
    private SystemConfigBean systemConfig;
    private AppTextMapBean appTextMap;
    private final String mDeviceId = "";

    public AppConfigCacheManager() {
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static AppConfigCacheManager getInstance() {
        if (mInstance == null) mInstance = new AppConfigCacheManager();
        return mInstance;
    }

    public void init() {
        // The event is cleared and the account written back only when a saved account with user
        // info exists.
        if (RXingUtils.getLoginAccount() != null && RXingUtils.getLoginAccount().getUserInfo() != null) {
            UserLoginInfo userLoginInfo = RXingUtils.getLoginAccount();
            userLoginInfo.setEvent("");
            RXingUtils.saveLoginAccount(userLoginInfo);
        }


        // Each request reports through its own subscriber, and none of the calls here reads
        // another's result.
        loadAppSysConfig();
        getNationalList();
        getLanguageList();
        DomainManager.getInstance().init(false);
    }


    public void getNationalList() {
        BizLayer.getInstance().getSystemModule().getNationalList(new AresSubscriber<List<CountryBean>>() {
            @Override
            protected void onSuccess(List<CountryBean> result) {
                Log.e(TAG, JSONObject.toJSONString(result));
                // The list is stored as a JSON array string, so readers have to parse it back
                // themselves.
                SharedPreferenceUtil.getInstance().putValue(PreferenceConstant.SYSTEM_NATIONAL_LIST, JSONObject.toJSONString(result));
            }
        });
    }

    public void getLanguageList() {
        BizLayer.getInstance().getSystemModule().getLanguageList(new AresSubscriber<List<CountryBean>>() {
            @Override
            protected void onSuccess(List<CountryBean> result) {
                Log.e(TAG, JSONObject.toJSONString(result));
                SharedPreferenceUtil.getInstance().putValue(PreferenceConstant.SYSTEM_LANGUAGE_LIST, JSONObject.toJSONString(result));
            }
        });
    }


    public AppTextMapBean getAppTextMap() {
        // Created empty on first access and kept. Nothing in this class fills it.
        if (appTextMap == null) {
            appTextMap = new AppTextMapBean();
        }
        return appTextMap;
    }

    public String getViewConfig(String config) {
        return SharedPreferenceUtil.getInstance().getValue(config, "");
    }

    public SystemConfigBean getSystemConfig() {
        if (systemConfig == null) {
            // Falls back to an empty bean when nothing is stored or the stored JSON cannot be
            // parsed, so callers get a default object instead of an exception.
            String configEntity = SharedPreferenceUtil.getInstance().getValue(PreferenceConstant.SYSTEM_CONFIG_ENTITY, "");
            if (TextUtils.isEmpty(configEntity)) {
                systemConfig = new SystemConfigBean();
            } else {
                try {
                    systemConfig = JSON.parseObject(configEntity, SystemConfigBean.class);
                } catch (Exception e) {
                    systemConfig = new SystemConfigBean();
                }
            }
        }
        return systemConfig;
    }

    private void loadAppSysConfig() {
        BizLayer.getInstance().getSystemModule().loadAppSysConfig(new AresSubscriber<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject baseBean) {
                SharedPreferenceUtil.getInstance().putValue(PreferenceConstant.LOAD_APP_SYS_CONFIG, JSONObject.toJSONString(baseBean));
                // getSystemConfig reads this key: the version check and the customer phone come from it
                SharedPreferenceUtil.getInstance().putValue(PreferenceConstant.SYSTEM_CONFIG_ENTITY, JSONObject.toJSONString(baseBean));
                // Dropping the cached bean makes the next getSystemConfig re-parse the JSON just
                // stored.
                systemConfig = null;
            }

            @Override
            protected void onError(int code, String msg) {
                // On failure the stored config and the cached bean stay as they were.
                super.onError(code, msg);
            }
        });
    }

    public static final String HIDE_TYPE_MAIN_MENU = "main_menu";

    public String getDeviceId() {
        return mDeviceId;
    }

    public boolean isNewVersion() {
        SystemConfigBean configBean = AppConfigCacheManager.getInstance().getSystemConfig();
        // Long.parseLong throws NumberFormatException if versionCode is not a decimal number. For
        // example, a stored version code "120" against an installed 118 returns true, and equal
        // values return false.
        if (configBean != null && Long.parseLong(configBean.getVersionCode()) > AppInfoUtils.getAppVersionCode(context)) {
            return true;
        }
        return false;
    }

    /**
     * Generic callback: over receives a result of type D, and error receives the failure.
     */
    public interface DataCallBackEvent<D> {

        void over(D d);

        void error(Throwable e);
    }
    public boolean isLoginOut = false;
}
