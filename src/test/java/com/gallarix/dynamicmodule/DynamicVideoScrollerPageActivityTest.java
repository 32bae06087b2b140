package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        phone.server.find("moment", "momentId", 401).getJSONArray("contentUrlList").add(photo);
        RouterDynamic.DynamicVideoScrollerPageActivity("10002", "401");
        phone.settle();
        assertTrue(phone.texts().contains("今天天气真好，一起去爬山吧"));

        phone.tapId("img_add");
        assertToast("关注成功！");
        pause();
        phone.tapId("tv_like");
        assertEquals("1", ((android.widget.TextView) phone.byId("tv_like")).getText().toString());
        pause();
        phone.tapId("tv_comment");
        phone.type("chatroom_msg_edit", "真好看").tap("发送");

        assertTrue(phone.texts().containsAll(java.util.List.of("1条评论", "真好看")));
        phone.tapId("img_close");
        assertEquals("1", ((android.widget.TextView) phone.byId("tv_comment")).getText().toString());
        pause();
        phone.tap("查看详情");
        assertEquals("杭州", ((android.widget.TextView) phone.byId("tv_time")).getText().toString());
        JSONObject me = phone.server.find("user", "userId", "10001");
        assertTrue(me.getJSONArray("follows").contains("10002"));
        assertTrue(phone.server.find("moment", "momentId", 401).getJSONArray("likes").contains("10001"));
        assertEquals("真好看", phone.server.records("comment").get(0).getString("content"));
    }

    /** The app drops a second tap within 500 ms of wall-clock time (FastClickUtils). */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }
}
