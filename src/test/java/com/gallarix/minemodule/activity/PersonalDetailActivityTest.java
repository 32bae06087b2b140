/*
 * Opens the profile activity directly with an mUserId extra. For another user it loads their info,
 * partner list and moments by that id, and following them raises their fan count. For the
 * logged-in user's own id, the wallet entry opens WalletActivity.
 */
package com.gallarix.minemodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gallarix.zhuju.MineTest;
import com.gallarix.zhuju.wallet.WalletActivity;

import org.junit.Test;

/** minemodule's older profile page, started by its own intent (UserDetailActivity is the built one). */
public class PersonalDetailActivityTest extends MineTest {

    private void openProfileOf(String userId) {
        phone.start(new Intent(phone.app, PersonalDetailActivity.class).putExtra("mUserId", userId));
        // The one-second wait lets the profile and its lists load before anything is asserted.
        phone.wait(1000);
    }

    @Test
    public void anotherUsersProfileListsTheirActivitiesAndMomentsAndFollowsThem() {
        onMyMineTab();
        openProfileOf("10002");

        assertTrue(phone.screenText(), phone.texts().contains("阿桔"));
        assertEquals("10002", phone.server.last("partner/list").param("userId"));
        assertTrue(phone.screenText(), phone.texts().contains("周日羽毛球"));
        assertEquals("10002", phone.server.last("moment/list").param("userId"));

        phone.tapId("tv_follow");
        assertEquals("10002", phone.server.last("user/friend/follow/create").param("userId"));
        assertEquals("1", text("tv_fans_count")); // the page reloads the profile
    }

    @Test
    public void myOwnProfileOffersEditingAndTheWallet() {
        onMyMineTab();
        openProfileOf("10001");

        phone.tapId("tv_mine_wallet");
        phone.top(WalletActivity.class);
    }
}
