/*
 * Opens the detail of seeded moment 401 through RouterDynamic, using a bean that carries only the
 * id. The test posts a comment, replies to it and to its own reply, likes the moment, and then
 * checks the comment thread and the like on the server.
 */
package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;

import org.junit.Test;

import java.util.List;

public class DynamicDetailActivityTest extends AppTest {

    @Test
    public void aMomentIsCommentedRepliedAndLiked() {
        loggedInAs("13800000000");
        DynamicListBean bean = new DynamicListBean();
        bean.setMomentId(401);
        RouterDynamic.DynamicDetailActivity(bean);
        phone.settle();
        assertTrue(phone.texts().contains("今天天气真好，一起去爬山吧"));
        // A null toast means that loading the detail raised no message.
        assertNull(phone.toast());

        send("好呀");
        // Tapping a comment's text makes the next send a reply to it; both replies are expected to
        // carry the first comment's id as parentId.
        phone.tap("好呀");
        send("几点出发");
        phone.tap("几点出发");
        send("八点");
        phone.tapId("tv_like_count2");

        List<JSONObject> comments = phone.server.records("comment");
        assertEquals(3, comments.size());
        String top = comments.get(0).getString("commentId");
        assertEquals(top, comments.get(1).getString("parentId"));
        assertEquals(top, comments.get(2).getString("parentId"));
        // "几点出发" was posted by the logged-in user, 10001, so replying to it records 10001 as
        // replyUserId.
        assertEquals("10001", comments.get(2).getString("replyUserId"));
        assertTrue(phone.texts().containsAll(List.of("好呀", "几点出发", "八点", "赞1")));
        assertTrue(phone.server.find("moment", "momentId", 401).getJSONArray("likes").contains("10001"));
    }

    /** Types a comment and presses the keyboard's send key. */
    private void send(String text) {
        // Typing fills the box; the editor action below then presses send, and settle lets the
        // result show before the next step.
        phone.type("chatroom_msg_edit", text);
        ((EditText) phone.byId("chatroom_msg_edit")).onEditorAction(EditorInfo.IME_ACTION_SEND);
        phone.settle();
    }
}
