/*
 * Reports user 10002. A first 下一步 with no reason is refused; then 涉嫌欺诈 is picked, a photo is
 * returned through the picker, and a text is typed and submitted. The server's first report record
 * must carry the target, reportType 3 for that reason, the text, and a picture URL whose key after
 * the ossEndpoint prefix names a stored object.
 */
package com.gallarix.loginmodule.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class ReportActivityTest extends AppTest {

    @Test
    public void aReasonATextAndAPhotoReachTheServer() throws Exception {
        loggedInAs("13800000000");
        RouterAccount.ReportActivity("10002");
        phone.settle().tap("下一步");
        assertToast("请选择举报类型");

        phone.tap("涉嫌欺诈（网络兼职、婚恋等）").tap("下一步");
        phone.tapId("photo_riv");
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo()))));
        phone.type("report_et", "冒充商家收定金").tap("提交");

        assertToast("举报成功！");
        JSONObject report = phone.server.records("report").get(0);
        assertEquals("10002", report.getString("targetUserId"));
        assertEquals(3, report.getIntValue("reportType"));
        assertEquals("冒充商家收定金", report.getString("remark"));
        String url = report.getJSONArray("reportPicList").getString(0);
        assertNotNull(phone.server.object(url.substring(phone.server.ossEndpoint().length() + 1)));
    }

    /**
     * Writes a blank 30×30 PNG named proof.png in the cache dir and wraps its path, as both path
     * and real path, in a LocalMedia for the picker result.
     */
    private LocalMedia photo() throws Exception {
        File file = new File(phone.app.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }
}
