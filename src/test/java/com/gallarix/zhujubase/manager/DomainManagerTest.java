/*
 * After consent is accepted on the splash screen, DomainManager reads the domain from the file
 * host in the background. The test keeps settling the phone until the domain equals the server's
 * URL or 20 seconds of wall time pass, then asserts the match.
 */
package com.gallarix.zhujubase.manager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.activity.SplashActivity;

import org.junit.Test;

public class DomainManagerTest extends AppTest {

    @Test
    public void acceptingConsentReadsTheDomainFileOfTheFileHost() {
        phone.start(new Intent(phone.app, SplashActivity.class)).tap("同意");

        // The loop ends as soon as the domain matches or the deadline passes; a timeout shows up
        // as the mismatch in the assertion after it.
        for (long end = System.currentTimeMillis() + 20000;
             !phone.server.url().equals(DomainManager.getInstance().getDomain()) && System.currentTimeMillis() < end; ) {
            phone.settle();
        }

        assertEquals(phone.server.url(), DomainManager.getInstance().getDomain());
    }
}
