/*
 * Opens NewMDatePickerDialog over a bare Activity with the options named below, turns its wheels
 * by dragging, and reads back the results. The results come as the start and end times given to
 * the listener, as a toast, or as the on-screen text. The expected values are built from
 * Calendar.getInstance(), so the wheels are expected to start in the current month.
 */
package com.midedor.mdatepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.gallarix.AppTest;

import org.junit.Test;

import java.util.Calendar;

public class NewMDatePickerDialogTest extends AppTest {
    /**
     * Holds the start and end time in milliseconds as the listener hands them over; both stay 0
     * until a confirm succeeds.
     */
    private final long[] picked = new long[2];

    /** Opened as the new-activity page's start time (GameAddActivity) opens it. */
    private void openPicker() {
        phone.start(new Intent(phone.app, Activity.class));
        NewMDatePickerDialog build = new NewMDatePickerDialog.Builder(phone.top(), "")
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(true)
                .setTwelveHour(false)
                .setOnlyYearMonth(false)
                .setOnDateResultListener((startDate, endDate) -> {
                    picked[0] = startDate;
                    picked[1] = endDate;
                })
                .build();
        // Only the years 2025 to 2027 are offered.
        build.setMinYear(2025);
        build.setMaxYear(2027);
        build.show();
        phone.settle();
    }

    @Test
    public void turningTheWheelsForStartAndEndHandsBackBoth() {
        openPicker();
        assertTrue(phone.texts().contains("选择时间"));

        // Turning 40 rows forward and then back lands on day 1 whatever the starting day, which
        // shows the wheels stop at their ends instead of wrapping. Turning the hour fully back
        // gives the 01:00 that the expectation below uses.
        turn("mpvDialogDay", 40);
        turn("mpvDialogDay", -40);
        turn("mpvDialogHour", -40);
        // Switches the wheels to the end time; only its day is turned, and the end is expected at
        // 01:00 as well.
        phone.tapId("tv_end_time");
        turn("mpvDialogDay", 40);
        phone.tap("确定");

        Calendar start = Calendar.getInstance();
        // Seconds are set to 0, but milliseconds keep the current time's value, so both sides are
        // compared in whole seconds.
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1, 1, 0, 0);
        Calendar end = (Calendar) start.clone();
        // For example, in a 30-day month the end is expected on the 30th at 01:00.
        end.set(Calendar.DAY_OF_MONTH, start.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(start.getTimeInMillis() / 1000, picked[0] / 1000);
        assertEquals(end.getTimeInMillis() / 1000, picked[1] / 1000);
        assertFalse(phone.texts().contains("选择时间"));
    }

    @Test
    public void confirmWantsAnEndTime() {
        openPicker();
        turn("mpvDialogDay", 40);
        turn("mpvDialogDay", -40);
        phone.tap("确定");
        // Confirming with only a start time is expected to show this toast, hand nothing back and
        // leave the dialog open.
        assertEquals("请选择结束时间", phone.toast());
        assertEquals(0, picked[0]);
        assertTrue(phone.texts().contains("选择时间"));
    }

    @Test
    public void theLastDayOfALongMonthBecomesTheLastDayOfAShorterOne() {
        openPicker();
        turn("mpvDialogHour", -40);
        // Turning the months fully back and the days fully forward reaches that month's last day.
        // Turning one month forward is then expected to clamp the day to February's last.
        turn("mpvDialogMonth", -40);
        turn("mpvDialogDay", 40);
        turn("mpvDialogMonth", 1);

        Calendar february = Calendar.getInstance();
        // The day is set to 1 before any field is read, so a date such as the 30th cannot roll
        // February over into March when the calendar recomputes.
        february.set(Calendar.MONTH, Calendar.FEBRUARY);
        february.set(Calendar.DAY_OF_MONTH, 1);
        // For example, in 2026 February has 28 days, so the expected text is "02月28日 01:00".
        assertTrue(phone.texts().contains("02月" + february.getActualMaximum(Calendar.DAY_OF_MONTH) + "日 01:00"));
    }

    /** Turns the wheel by rows, the finger moving up for later items. */
    private void turn(String wheelId, int rows) {
        // Each row is 36 px, so turn(id, 40) drags the finger 1440 px upward and turn(id, -40)
        // drags it 1440 px down.
        phone.drag(wheelId, -rows * 36);
    }
}
