/*
 * Tests of the moment pager opened for user 10002 at moment 401. One test follows the author and
 * likes and comments on the moment, through the pager and its detail screen, checking the counts
 * on screen and the records on the server. The other adds a second moment that holds only a
 * picture, drags to it, and checks that its row holds no player. pause() waits in real time so the
 * app's fast-tap filter accepts the next tap.
 */
package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterDynamic;

import org.junit.Test;

public class DynamicVideoScrollerPageActivityTest extends AppTest {

    @Test
    public void aUsersMomentIsFollowedLikedAndCommentedInThePager() throws Exception {
        loggedInAs("13800000000");
        JSONObject photo = new JSONObject();
        photo.put("fileType", 1);
        photo.put("fileUrl", phone.server.ossEndpoint() + "/moment/hill.png");
        // Adds a picture to the server's own record of moment 401 before the pager loads it.
        phone.server.find("moment", "momentId", 401).getJSONArray("contentUrlList").add(photo);
        RouterDynamic.DynamicVideoScrollerPageActivity("10002", "401");
        phone.settle();
        assertTrue(phone.texts().contains("今天天气真好，一起去爬山吧"));

        phone.tapId("img_add");
        assertToast("关注成功！");
        // Each pause separates two taps that the app would otherwise treat as one fast double tap.
        pause();
        phone.tapId("tv_like");
        assertEquals("1", ((android.widget.TextView) phone.byId("tv_like")).getText().toString());
        pause();
        phone.tapId("tv_comment");
        phone.type("chatroom_msg_edit", "真好看").tap("发送");

        // After one comment the sheet is expected to show the count "1条评论" and the comment text.
        assertTrue(phone.texts().containsAll(java.util.List.of("1条评论", "真好看")));
        phone.tapId("img_close");
        // Closing the comment sheet must leave the pager's comment count at 1.
        assertEquals("1", ((android.widget.TextView) phone.byId("tv_comment")).getText().toString());
        pause();
        phone.tap("查看详情");
        assertEquals("杭州", ((android.widget.TextView) phone.byId("tv_time")).getText().toString());
        // the detail's comment button opens the comments, which its close button closes
        pause();
        phone.tapId("tv_msg").tapId("img_close");
        assertFalse(phone.texts().contains("发送"));
        JSONObject me = phone.server.find("user", "userId", "10001");
        assertTrue(me.getJSONArray("follows").contains("10002"));
        assertTrue(phone.server.find("moment", "momentId", 401).getJSONArray("likes").contains("10001"));
        assertEquals("真好看", phone.server.records("comment").get(0).getString("content"));
    }

    @Test
    public void snappingToAMomentOfPicturesPlaysNoVideo() {
        loggedInAs("13800000000");
        // Serialising and parsing again gives an independent copy, so the changes below leave
        // moment 401 as it was.
        JSONObject pictures = JSON.parseObject(phone.server.find("moment", "momentId", 401).toJSONString());
        pictures.put("momentId", 402);
        pictures.put("createTime", "2026-12-15 10:00:00");
        pictures.put("contentUrlList", JSON.parseArray("[{\"fileType\":1,\"fileUrl\":\"" + phone.server.ossEndpoint() + "/moment/hill.png\"}]"));
        phone.server.records("moment").add(pictures);
        RouterDynamic.DynamicVideoScrollerPageActivity("10002", "401");
        // Dragging the list by -400 moves it to the next item, the picture moment at position 1.
        phone.settle().drag("rv_discover", -400);

        RecyclerView pager = (RecyclerView) phone.byId("rv_discover");
        ViewGroup row = (ViewGroup) pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_container);
        // only the prepare view, no player
        assertEquals(1, row.getChildCount());
    }

    /** The app drops a second tap within 500 ms of wall-clock time (FastClickUtils). */
    private static void pause() throws InterruptedException {
        // Thread.sleep advances the wall clock, not Robolectric's; 600 ms clears the 500 ms window
        // with a margin.
        Thread.sleep(600);
    }
}
