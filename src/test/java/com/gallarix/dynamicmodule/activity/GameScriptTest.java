/*
 * As host of activity 301, lists its game scripts, opens one to read its detail and picks it.
 * Picking stores the script's id on the activity record.
 */
package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gallarix.AppTest;

import org.junit.Test;

import java.util.List;

public class GameScriptTest extends AppTest {

    @Test
    public void theHostPicksAScriptFromTheListAfterReadingItsDetail() {
        loggedInAs("13800000000");
        // The script list is requested for the activity id passed in extra_id.
        phone.start(new Intent(phone.app, GameScriptListActivity.class).putExtra("extra_id", "301").putExtra("extra_host", true)).wait(1000);
        assertEquals("301", phone.server.last("game/script/list").param("activityId"));
        assertTrue(phone.screenText(), phone.texts().containsAll(List.of("游戏剧本", "古宅疑云", "海岛求生", "2-4人", "约3小时")));

        phone.tap("海岛求生").top(GameScriptDetailActivity.class);
        // The tapped script's detail is fetched by its gameId, here 2.
        assertEquals("2", phone.server.last("game/script/detail").param("gameId"));
        assertTrue(phone.screenText(), phone.texts().containsAll(List.of("海岛求生", "剧本简介\n流落荒岛，合作找到离岛的办法。", "第1关")));
        phone.tap("选择此剧本");
        assertEquals("2", phone.server.find("partner", "id", "301").getString("scriptGameId"));
    }
}
