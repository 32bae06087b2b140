/*
 * Supplies device strings (OS release, brand, model and a device id), each cached first in a
 * static field and then in SharedPreferenceUtil, so later calls and later launches return the same
 * value. The OS values are read from Build only when both caches are empty. The device id starts
 * as a random UUID saved under cacheDeviceId. When the privacy-consent flag is set and no id is
 * cached yet, that UUID is turned into a name-based UUID and the result is stored under the same
 * key.
 */
package com.gallarix.zhujubase.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.gallarix.p_base.utils.SharedPreferenceUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUtils {
    private static String uuid;
    private static String sysVersion;
    private static String brand;
    private static String model;

    private DeviceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getSysVersion() {
        if (TextUtils.isEmpty(sysVersion)) {
            // An empty string counts as not stored, which is the default passed to getValue.
            sysVersion = SharedPreferenceUtil.getInstance().getValue("SysVersion", "");
            if (TextUtils.isEmpty(sysVersion)) {
                sysVersion = Build.VERSION.RELEASE;
                SharedPreferenceUtil.getInstance().putValue("SysVersion", sysVersion);
            }
        }
        return sysVersion;
    }

    public static String getAndroidID(Context applicationContext) {
        // Ignores the context and returns the persisted random id from getUUID.
        return getUUID();
    }

    public static String getDeviceBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = SharedPreferenceUtil.getInstance().getValue("DeviceBrand", "");
            if (TextUtils.isEmpty(brand)) {
                brand = android.os.Build.BRAND;
                SharedPreferenceUtil.getInstance().putValue("DeviceBrand", brand);
            }
        }
        return brand;
    }

    public static String getSystemModel() {
        if (TextUtils.isEmpty(model)) {
            model = SharedPreferenceUtil.getInstance().getValue("SystemModel", "");
            if (TextUtils.isEmpty(model)) {
                model = Build.MODEL;
                SharedPreferenceUtil.getInstance().putValue("SystemModel", model);
            }
        }
        return model;
    }

    public static String getDeviceUuid(Context context) {
        if (TextUtils.isEmpty(uuid)) {
            String cacheDeviceId = SharedPreferenceUtil.getInstance().getValue("cacheDeviceId", "");
            if (TextUtils.isEmpty(cacheDeviceId)) {
                // Consent flag, read as false when it was never stored.
                boolean isClickPrivateDialogYes = SharedPreferenceUtil.getInstance().getValue("isClickPrivateDialogYes", false);
                if (isClickPrivateDialogYes) {
                    String androidId = getAndroidID(context);
                    Log.d("androidIds-1", androidId);
                    // Hashes the freshly stored random id into a version 3 name-based UUID. This
                    // value then overwrites cacheDeviceId, so later getUUID calls return the
                    // hashed value.
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
                    SharedPreferenceUtil.getInstance().putValue("cacheDeviceId", uuid);
                    Log.d("androidIds-2", uuid + "");
                } else {
                    // Without consent the random id is used directly and stays stored, so later
                    // calls find it cached and never hash it.
                    uuid = getUUID();
                }
            } else {
                uuid = cacheDeviceId;
            }
        }
        return uuid;
    }

    private static String getUUID() {
        // Shares the cacheDeviceId key with getDeviceUuid.
        String uuid = SharedPreferenceUtil.getInstance().getValue("cacheDeviceId", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferenceUtil.getInstance().putValue("cacheDeviceId", uuid);
        }
        return uuid;
    }

}
