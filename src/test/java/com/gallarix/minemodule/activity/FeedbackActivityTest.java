/*
 * Follows feedback from the mine tab. Typing updates a character counter, and picking a photo adds
 * it to the image list. Submitting sends the chosen category, the text and the image URLs to the
 * server.
 */
package com.gallarix.minemodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.zhuju.MineTest;
import com.luck.picture.lib.basic.PictureSelector;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/** Feedback with a photo, from the about-us page's feedback row. */
public class FeedbackActivityTest extends MineTest {

    @Test
    public void feedbackWithAPhotoReachesTheServer() throws Exception {
        onMyMineTab();
        phone.tap("关于我们").tap("意见反馈");
        phone.type("et_content", "希望增加夜间模式");
        // The counter shows typed length over 400; the text is eight characters, so it reads
        // 8/400.
        assertEquals("8/400", text("tv_number"));

        ((RecyclerView) phone.byId("rv_feedback")).getChildAt(0).performClick();
        phone.settle().finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo("bug.png")))));
        phone.wait(500);
        // The one photo plus the first cell make two items.
        assertEquals(2, ((RecyclerView) phone.byId("rv_feedback")).getAdapter().getItemCount());
        assertEquals("the upload's progress dialog is closed", 1, phone.windows().size());

        phone.tapId("tv_style").tap("功能问题").tap("提交");
        StandInServer.Request sent = phone.server.last("api/app/feedBackSubmit");
        assertEquals("功能问题", sent.param("style"));
        assertEquals("希望增加夜间模式", sent.param("content"));
        // imgUrl ends with a comma, so each URL is followed by a separator, the last one included.
        assertTrue(sent.param("imgUrl"), sent.param("imgUrl").endsWith(","));
        assertEquals("提交成功", phone.toast());
    }
}
