package com.gallarix.minemodule.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gallarix.AppTest;

import org.junit.Test;

/** minemodule's skill certificate page, started by its own intent (no built screen has an entry for it). */
public class SkillActivityTest extends AppTest {

    @Test
    public void theExamIsNotOpenYet() {
        loggedInAs("13800000000");
        phone.start(new Intent(phone.app, SkillActivity.class));
        assertTrue(phone.screenText(), phone.texts().contains("技能证书"));
        phone.tap("参加考试");
        assertToast("开发中");
    }
}
