/*
 * Opens the calendar dialog of the activity list's date filter on a bare FragmentActivity and
 * checks what it hands back. The listener stores start and end in picked, which stays null until a
 * confirm is accepted. Days are tapped by their full year-month-day label, and the range comes
 * back as yyyy-MM-dd strings, so tapDay() returns the string expected for each day it taps. Both
 * tests depend on today's date and branch where a month boundary changes what is on screen.
 */
package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gallarix.AppTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelectDialogTest extends AppTest {
    /**
     * Start and end as the listener hands them over; index 0 stays null while every confirm is
     * refused.
     */
    private final String[] picked = new String[2];

    /** Opened as the activity list's date filter opens it (IndexActivityFragment.selectDate). */
    private void openCalendar() {
        phone.start(new Intent(phone.app, FragmentActivity.class));
        TimeSelectDialog dialog = new TimeSelectDialog();
        dialog.setTimeClickListener(new TimeSelectDialog.TimeClickListener() {
            @Override
            public void onConFirmClick(String startTime, String endTime) {
                picked[0] = startTime;
                picked[1] = endTime;
            }

            @Override
            public void onResetClick() {
            }
        });
        dialog.show(phone.top(FragmentActivity.class).getSupportFragmentManager(), "TimeSelectDialog");
        phone.settle();
    }

    @Test
    public void pickingAStartAndAnEndDayHandsBackTheRange() {
        openCalendar();
        Calendar day = Calendar.getInstance();
        assertTrue(phone.texts().contains(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月"));

        phone.tap("确定");
        // Confirming with no day chosen is refused with a toast and leaves the dialog open.
        assertEquals("请选择日期", phone.toast());

        String start = tapDay(day);
        // The end day is two days after today; from the 30th of a 31-day month that is the 1st of
        // the next month, which only comes into view after the drag below.
        day.add(Calendar.DAY_OF_MONTH, 2);
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            phone.drag("daypickeview", -120); // the next month lies below this one
        }
        String end = tapDay(day);
        phone.tap("确定");

        assertEquals(start, picked[0]);
        assertEquals(end, picked[1]);
        assertFalse(phone.texts().contains("选择日期"));
    }

    @Test
    public void daysBeforeTodayCannotBePicked() {
        openCalendar();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = new SimpleDateFormat("yyyy年M月d日", Locale.US).format(day.getTime());
        // On the 1st, yesterday belongs to the previous month, which the calendar does not show.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) {
            // on the 1st the calendar opens at this month: no earlier day is there to tap
            assertFalse(phone.texts().contains(yesterday));
            return;
        }
        phone.tap(yesterday);
        phone.tap("确定");
        // Tapping a past day selects nothing, so confirming is refused as if no day were chosen.
        assertEquals("请选择日期", phone.toast());
        assertNull(picked[0]);
    }

    private String tapDay(Calendar day) {
        // Locale.US keeps the digits ASCII, and the single-letter M and d give labels without
        // leading zeros, so day 5 of month 3 reads 3月5日.
        phone.tap(new SimpleDateFormat("yyyy年M月d日", Locale.US).format(day.getTime()));
        // Returns the zero-padded form the listener hands back, so it can be compared as a string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
