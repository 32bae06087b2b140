package com.gallarix.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallarix.AppTest;
import com.gallarix.loginmodule.login.LoginActivity;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;

import org.junit.Test;

/** The main screen. Its + sheet's three actions: DynamicAddActivityTest, GameAddActivityTest, FaceToFaceTest. */
public class MainActivityTest extends AppTest {

    @Test
    public void anExpiredLoginLogsOutToTheLoginPage() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).top(MainActivity.class);
        open(RouterMine.ACTIVITY_SETTING);

        RxBus.getDefault().post(new ExitAppEvent());
        phone.settle();

        phone.top(LoginActivity.class);
        assertEquals("", RXingUtils.getLoginToken());
        // no page of the ended session is left under the login page
        phone.back();
        assertNull(phone.top());
    }
}
