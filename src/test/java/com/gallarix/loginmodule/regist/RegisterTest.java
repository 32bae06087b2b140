/*
 * Takes a new number through code login to RegisterUploadAvatarActivity with
 * newUserAtTheAvatarPage, which returns the server record created for that number. The profile is
 * then completed two ways. One picks an avatar file, a nickname and 女, then checks the record and
 * the uploaded object; the other goes through the gender and birthday pages. Both end on the main
 * page with LOGIN_REGISTER set in SharedPreferenceUtil.
 */
package com.gallarix.loginmodule.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.AppTest;
import com.gallarix.index.MainActivity;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class RegisterTest extends AppTest {

    private JSONObject newUserAtTheAvatarPage() {
        open(RouterAccount.ACTIVITY_LOGIN).tapId("img_check").tap("验证码登录");
        phone.type("et_input_mobile_no", "13912345678").tap("获取验证码");
        phone.type("et_code", phone.server.codeFor("13912345678")).tap("登录");
        phone.top(RegisterUploadAvatarActivity.class);
        return phone.server.find("user", "phone", "13912345678");
    }

    @Test
    public void thePickedAvatarIsUploadedAndSentWithNicknameAndGender() throws Exception {
        JSONObject user = newUserAtTheAvatarPage();
        File photo = new File(phone.app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        phone.tapId("iv_upload").tap("从相册选择");
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setRealPath(photo.getPath());
        // The picker result is handed back as if the album had returned this PNG.
        phone.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(picked))));
        phone.type("et_name", "小新").tap("女").tap("完成");

        phone.top(MainActivity.class);
        assertEquals("小新", user.getString("nickName"));
        // 女 is stored as gender 1.
        assertEquals(1, user.getIntValue("gender"));
        String avatar = user.getString("avatar");
        // The avatar URL must start with the ossEndpoint followed by /tmpfile/. The rest of the
        // URL, after the endpoint and its slash, is the key of an object the server holds.
        assertTrue(avatar, avatar.startsWith(phone.server.ossEndpoint() + "/tmpfile/"));
        assertNotNull(phone.server.object(avatar.substring(phone.server.ossEndpoint().length() + 1)));
        assertTrue(SharedPreferenceUtil.getInstance().getValue(RXingUtils.LOGIN_REGISTER, false));
    }

    @Test
    public void genderThenBirthdayCompleteTheProfile() {
        newUserAtTheAvatarPage();
        // The gender page is opened by route from the avatar page. The birthday picker's default
        // is accepted with 确定, so only the yyyy-MM-dd shape of the date is checked.
        RouterAccount.RegisterChooseGenderActivity();
        phone.settle().tap("女").tap("下一步");
        phone.tapId("tv_choose_birthday").tap("确定");

        phone.tap("完成");

        phone.top(MainActivity.class);
        JSONObject user = phone.server.find("user", "phone", "13912345678");
        assertEquals(1, user.getIntValue("gender"));
        assertTrue(user.getString("birthday").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(SharedPreferenceUtil.getInstance().getValue(RXingUtils.LOGIN_REGISTER, false));
    }
}
