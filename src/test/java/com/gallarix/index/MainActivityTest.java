package com.gallarix.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.DynamicAddActivity;
import com.gallarix.loginmodule.login.LoginActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTest {

    @Test
    public void thePlusButtonOpensTheCreateSheet() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).tap("+");
        assertTrue(phone.texts().containsAll(Arrays.asList("面对面", "发起活动", "发动态")));

        phone.tap("发动态");

        phone.top(DynamicAddActivity.class);
    }

    @Test
    public void anExpiredLoginLogsOutToTheLoginPage() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).top(MainActivity.class);

        RxBus.getDefault().post(new ExitAppEvent());
        phone.settle();

        phone.top(LoginActivity.class);
        assertEquals("", RXingUtils.getLoginToken());
    }
}
