/*
 * Searches as 10001 for users by part of a name and follows one from the results. The follow is
 * then checked in two places: the server's user record and the button's new label.
 */
package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.activity.SearchActivity;

import org.junit.Test;

import java.util.List;

public class SearchActivityTest extends AppTest {

    @Test
    public void aUserFoundByNameIsFollowed() {
        loggedInAs("13800000000");
        phone.start(new Intent(phone.app, SearchActivity.class)).type("et_content", "桔");
        assertTrue(phone.texts().containsAll(List.of("阿桔", "关注")));

        phone.tap("关注");

        // The follow is stored on the follower's record, with 10002 added to the follows list of
        // 10001.
        assertTrue(phone.server.find("user", "userId", "10001").getJSONArray("follows").contains("10002"));
        assertTrue(phone.texts().contains("已关注"));
    }
}
