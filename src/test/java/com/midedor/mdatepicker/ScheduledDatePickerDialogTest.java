/*
 * Checks that ScheduledDatePickerDialog, given five day labels with 6月2日 as the current one, hands
 * the chosen day, hour and minute to its listener as three strings and closes on confirm.
 */
package com.midedor.mdatepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.gallarix.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ScheduledDatePickerDialogTest extends AppTest {

    /** Opened as the room booking page's start time (StoreScheduledActivity) opens it. */
    @Test
    public void pickingADayAndATimeHandsBackAllThree() {
        phone.start(new Intent(phone.app, Activity.class));
        String[] picked = new String[3];
        ScheduledDatePickerDialog dialog = new ScheduledDatePickerDialog.Builder(phone.top(), "")
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDateResultListener((str1, str2, str3) -> {
                    picked[0] = str1;
                    picked[1] = str2;
                    picked[2] = str3;
                })
                .build();
        dialog.setMonthDay(new ArrayList<>(Arrays.asList("6月1日", "6月2日", "6月3日", "6月4日", "6月5日")));
        dialog.setCurrentMonthDay("6月2日");
        dialog.show();
        phone.settle();

        // Two rows on from 6月2日 gives 6月4日.
        turn("mpvDialogDay", 2);
        // Turning 60 rows forward stops at the last hour, 23.
        turn("mpvDialogHour", 60);
        // Turning 80 rows back stops at the first minute; the 30 rows forward then give 30, one
        // minute per row.
        turn("mpvDialogMinute", -80);
        turn("mpvDialogMinute", 30);
        phone.tap("确定");

        assertArrayEquals(new String[]{"6月4日", "23", "30"}, picked);
        assertFalse(phone.texts().contains("选择开始时间"));
    }

    /** Turns the wheel by rows, the finger moving up for later items. */
    private void turn(String wheelId, int rows) {
        // Each row is 36 px, so turn(id, 2) drags the finger 72 px upward.
        phone.drag(wheelId, -rows * 36);
    }
}
