/*
 * Under Robolectric, sends NotificationBridgeHandler four messages in turn and logs each listener
 * callback as text. Only the "record" and "businessRes" actions are expected to reach the
 * listener, in the order sent. The "close" message and a non-JSON string must add nothing, and the
 * non-JSON one must not throw.
 */
package com.belretra.esignsdk.h5.handle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;
import com.gallarix.zhujubase.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationBridgeHandlerTest {

    @Test
    public void thePagesRecordAndBusinessResultReachTheScreenOtherMessagesDoNot() {
        BaseApplication.initEsign();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        NotificationBridgeHandler handler = new NotificationBridgeHandler(activity, new NotificationBridgeHandler.OnNotification() {
            public void record(String record) {
                heard.add("record " + record);
            }

            public void backToFinish() {
                heard.add("finish");
            }

            public void businessResult(String state) {
                heard.add("result " + state);
            }
        });
        // The page callback overrides nothing; the test checks only what the listener receives.
        CallBackFunction page = new CallBackFunction() {
        };

        // Here params is a JSON string holding escaped JSON. The expected entry `record
        // {"fileId":"f1"}` shows that the listener gets the inner text unescaped.
        handler.handler("{\"action\":\"record\",\"params\":\"{\\\"fileId\\\":\\\"f1\\\"}\"}", page);
        handler.handler("{\"action\":\"businessRes\",\"params\":\"success\"}", page);
        handler.handler("{\"action\":\"close\",\"params\":\"\"}", page);
        handler.handler("not json", page);

        // No "finish" entry is expected, so the "close" action must not reach backToFinish.
        assertEquals(Arrays.asList("record {\"fileId\":\"f1\"}", "result success"), heard);
    }
}
