package com.gallarix.zhuju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.UserDetailActivity;
import com.gallarix.zhuju.activity.AboutUsActivity;
import com.gallarix.zhuju.activity.JoinUsActivity;
import com.gallarix.zhuju.activity.SettingActivity;
import com.alibaba.fastjson.JSON;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.annotation.Config;

import java.util.List;

/** The main screen's mine tab: my profile header and counts, and its menu. */
@Config(qualifiers = "w360dp-h740dp")
public class MineTabTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.byId(id)).getText().toString();
    }

    @Test
    public void theMineTabShowsMyProfileAndItsEntriesOpenTheirPages() {
        phone.server.find("user", "userId", "10002").put("follows", new com.alibaba.fastjson.JSONArray(List.of("10001")));
        loggedInAs("13800000000");
        RXingUtils.saveLoginAccount(JSON.parseObject("{\"token\":\"token-of-13800000000\",\"userInfo\":{\"uid\":10001}}", UserLoginInfo.class));
        LitePal.initialize(phone.app); // as the splash screen's SDK start does
        open(RouterMain.ACTIVITY_MAIN);
        phone.tap("我的");

        assertEquals("10001", phone.server.last("user/profile/info").param("userId"));
        assertEquals("小橘", text("tvPersonName"));
        assertEquals("0", text("tv_follow_count"));
        assertEquals("1", text("tv_fans_count"));

        phone.tap("设置");
        assertTrue(phone.top() instanceof SettingActivity);
        phone.back().tap("关于我们");
        assertTrue(phone.top() instanceof AboutUsActivity);
        phone.back().tapId("img_join_us");
        assertTrue(phone.top() instanceof JoinUsActivity);
        phone.back().tap("我的动态");
        assertTrue(phone.top() instanceof UserDetailActivity);
        assertEquals("10001", phone.top().getIntent().getStringExtra("userId"));
    }
}
