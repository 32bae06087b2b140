package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class MenuSelectDialogTest extends AppTest {
    private final Integer[] chosen = new Integer[1];

    /** The menu of another person's page (PersonalDetailActivity): block or report. */
    @Test
    public void choosingReportHandsBackItsPosition() {
        phone.start(new Intent(phone.app, Activity.class));
        MenuSelectDialog dialog = new MenuSelectDialog(phone.top(), R.style.ActionSheetDialogStyle);
        dialog.setLogoutText("拉黑", "举报");
        dialog.setOnItemClickListener(position -> chosen[0] = position);
        phone.settle();

        phone.tap("举报");

        assertEquals(Integer.valueOf(1), chosen[0]);
        assertFalse(phone.texts().contains("拉黑"));
    }

    /** The account page's delete-account sheet (AccountSecurityActivity): cancel chooses nothing. */
    @Test
    public void cancelOfTheOneItemMenuChoosesNothing() {
        phone.start(new Intent(phone.app, Activity.class));
        new MenuSelectDialog(phone.top(), R.style.ActionSheetDialogStyle)
                .setOnItemClickListener(position -> chosen[0] = position);
        phone.settle();

        phone.tap("取消");

        assertNull(chosen[0]);
        assertFalse(phone.texts().contains("注销账号"));
    }

    /** The feedback page's kind of problem (FeedbackActivity). */
    @Test
    public void listMenuHandsBackTheTappedItem() {
        phone.start(new Intent(phone.app, Activity.class));
        List<String> kinds = Arrays.asList("聊天室问题", "故障问题", "功能问题");
        new MenuSelectBaseDialog(phone.top(), R.style.ActionSheetDialogStyle, kinds)
                .setOnItemClickListener(position -> chosen[0] = position);
        phone.settle();

        phone.tap("功能问题");

        assertEquals(Integer.valueOf(2), chosen[0]);
        assertFalse(phone.texts().contains("故障问题"));
    }
}
