package com.gallarix;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.config.AppConfigCacheManager;
import com.gallarix.zhujubase.gift.GiftManager;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.host.Phone;

/**
 * A test of one of the app's jobs: a phone with the stand-in server, on which the test opens the
 * job's route and acts as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Phone phone;

    @Before
    public void startPhone() {
        // PictureSelector drops a second open within 600 ms of the last (by the clock, which
        // starts anew in each test): forget the previous test's open
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        phone = new Phone();
        // the app starts anew: the process-wide gift list is not loaded yet
        GiftManager.getInstance().mDiamondGiftList.clear();
    }

    @After
    public void stopPhone() {
        phone.shutdown();
    }

    /** Opens a route as the app's Router classes do. */
    protected Phone open(String route) {
        ARouter.getInstance().build(route).navigation();
        return phone.settle();
    }

    /** The app holds a session of this user, as after an earlier login. */
    protected void loggedInAs(String phoneNo) {
        String token = "token-of-" + phoneNo;
        JSONObject user = phone.server.find("user", "phone", phoneNo);
        user.put("token", token);
        RXingUtils.saveLoginAccount(JSON.parseObject("{\"token\":\"" + token + "\",\"userInfo\":{\"uid\":" + user.getString("userId") + "}}", UserLoginInfo.class));
        // as the splash screen's start does
        LitePal.initialize(phone.app);
        AppConfigCacheManager.getInstance().setContext(phone.app);
    }

    protected void assertToast(String text) {
        assertEquals(text, phone.toast());
    }
}
