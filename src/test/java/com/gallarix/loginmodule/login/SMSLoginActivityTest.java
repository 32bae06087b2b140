/*
 * Covers the SMS login page. A code request opens VerifyCodeActivity, a picked country changes the
 * zone sent along with it, and the one-key entry falls back to this page.
 */
package com.gallarix.loginmodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gallarix.AppTest;
import com.gallarix.index.MainActivity;
import com.gallarix.loginmodule.select.SelectCountryAndZoneCodeActivity;
import com.gallarix.zhujubase.arouter.RouterAccount;

import org.junit.Test;

public class SMSLoginActivityTest extends AppTest {

    @Test
    public void theCodeTypedOnTheVerifyPageLogsIn() {
        open(RouterAccount.ACTIVITY_SMS_LOGIN);
        phone.type("et_input_mobile_no", "13800000000").tapId("img_check").tap("获取验证码");
        phone.top(VerifyCodeActivity.class);
        assertTrue(phone.texts().contains("13800000000"));

        // Typing the issued code is enough to log in, with no button tapped.
        phone.type("edit_security_code", phone.server.codeFor("13800000000"));

        phone.top(MainActivity.class);
    }

    @Test
    public void theCountryPickedByItsLetterComesBackAsTheZoneCode() {
        open(RouterAccount.ACTIVITY_SMS_LOGIN).tap("+86");
        phone.top(SelectCountryAndZoneCodeActivity.class);

        // The 日本 entry picked after the letter touch sets +81, which then reaches
        // VerifyCodeActivity as the zone extra.
        touchLetter(phone.byId("country_sidebar"), 17); // R
        phone.tap("日本");

        phone.top(SMSLoginActivity.class);
        assertEquals("+81", ((TextView) phone.byId("tv_country_code")).getText().toString());

        phone.type("et_input_mobile_no", "09012345678").tapId("img_check").tap("获取验证码");
        assertEquals("+81", phone.top(VerifyCodeActivity.class).getIntent().getStringExtra("zone"));
    }

    @Test
    public void oneKeyLoginOnAPhoneWithoutSimFallsBackToSmsLogin() {
        phone.start(new Intent(phone.app, OneKeyLoginActivity.class));

        phone.top(SMSLoginActivity.class);
    }

    /**
     * Splits the bar's height into 27 equal bands and touches the middle of band index at x 5. For
     * a bar 540 px high, index 17 gives y = 540 × 17.5 / 27 = 350. A down and an up 50 ms apart
     * make the tap, and settle runs afterwards.
     */
    private void touchLetter(View bar, int index) {
        float y = bar.getHeight() * (index + 0.5f) / 27;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, y, 0));
        phone.settle();
    }
}
