package com.gallarix.redpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallarix.AppTest;

import org.junit.Test;

/**
 * The participant picker of a game (activity 501: 阿桔 and 青柠 play) for the callers in the game
 * room (transfer host, punish target): a row is checked, then 确定 hands the user back.
 */
public class GameTransHostActivityTest extends AppTest {

    private GameTransHostActivity pick(int type) {
        loggedInAs("13800000000");
        phone.start(new Intent(phone.app, GameTransHostActivity.class)
                .putExtra("extra_type", type).putExtra("extra_id", "501").putExtra("extra_game_type", 1));
        return phone.top(GameTransHostActivity.class);
    }

    @Test
    public void aPunishTargetIsCheckedAndConfirmed() {
        GameTransHostActivity picker = pick(4);
        assertTrue(phone.texts().contains("指定惩罚人"));
        assertEquals("501", phone.server.last("game/play/payer/list").param("activityId"));

        phone.tap("确定");
        assertNull("nothing checked: the page stays", shadowOf(picker).getResultIntent());
        phone.tap("青柠").tap("确定");

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("10003", shadowOf(picker).getResultIntent().getStringExtra("extra_data"));
        assertEquals("青柠", shadowOf(picker).getResultIntent().getStringExtra("extra_user_name"));
    }

    @Test
    public void theNewHostIsTheLastRowChecked() {
        GameTransHostActivity picker = pick(1);
        assertTrue(phone.texts().contains("转移给谁"));

        phone.tap("青柠").tap("阿桔").tap("确定");

        assertEquals("10002", shadowOf(picker).getResultIntent().getStringExtra("extra_data"));
    }
}
