/*
 * Opens the SMS login page by its router path and calls BaseAct.showLoadingView(). It checks that
 * the loading page becomes visible and the normal content layout is set to GONE, so it takes up no
 * space.
 */
package com.gallarix.zhujubase.application;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.gallarix.AppTest;
import com.gallarix.loginmodule.login.SMSLoginActivity;
import com.gallarix.zhujubase.arouter.RouterAccount;

import org.junit.Test;

public class BaseActTest extends AppTest {

    @Test
    public void theLoadingPageTakesThePlaceOfTheContent() {
        BaseAct screen = open(RouterAccount.ACTIVITY_SMS_LOGIN).top(SMSLoginActivity.class);

        screen.showLoadingView();

        assertEquals(View.VISIBLE, screen.mLayoutPage.getVisibility());
        assertEquals(View.GONE, screen.mNormalLayout.getVisibility());
    }
}
