package com.gallarix.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.call.AgoraCallEvent;
import com.gallarix.zhujubase.network.entity.call.AgoraCallMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class KeepAliveServiceTest extends AppTest {
    private ServiceController<KeepAliveService> service;

    /** The main screen starts the service; then the app goes to the background. */
    @Before
    public void mainScreenStartsTheService() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN).top(MainActivity.class);
        Intent started = shadowOf(phone.app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(KeepAliveService.class, started).create().startCommand(0, 1);
        phone.back();
        assertNull(phone.top());
    }

    @After
    public void stopService() {
        service.destroy();
    }

    private static AgoraCallMsg call(int status, String initiateUid, String closeUid) {
        AgoraCallMsg msg = new AgoraCallMsg();
        msg.setStatus(status);
        msg.setInitiateUid(initiateUid);
        msg.setCloseUid(closeUid);
        return msg;
    }

    @Test
    public void anIncomingCallOpensTheMainScreenWithTheCall() {
        RxBus.getDefault().post(new AgoraCallEvent(call(1, "1001", null)));
        phone.wait(1000);

        AgoraCallMsg got = (AgoraCallMsg) phone.top(MainActivity.class).getIntent().getSerializableExtra("AgoraCallMsg");
        assertEquals("1001", got.getInitiateUid());
    }

    @Test
    public void aCallTheCallerHangsUpWithinASecondOpensNothing() {
        RxBus.getDefault().post(new AgoraCallEvent(call(1, "1001", null)));
        RxBus.getDefault().post(new AgoraCallEvent(call(2, "1001", "1001")));
        phone.wait(1000);

        assertNull(phone.top());
    }
}
