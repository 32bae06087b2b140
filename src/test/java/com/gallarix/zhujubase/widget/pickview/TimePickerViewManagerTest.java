package com.gallarix.zhujubase.widget.pickview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import stubs.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class TimePickerViewManagerTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    /** Opens the picker as the birthday screen's getTime() does, on a day when today is 2025-06-15. */
    @Test
    public void turningTheWheelsAndConfirmingHandsBackThePickedDate() {
        phone = new Phone();
        phone.start(new Intent(phone.app, Activity.class));
        Activity activity = phone.top();
        Date[] picked = new Date[1];

        TimePickerViewManager timePickerViewManager = TimePickerViewManager.getInstance(activity);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2025 - 99, Calendar.JUNE, 15);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025 - 18, Calendar.JUNE, 15);
        Calendar centerDate = Calendar.getInstance();
        centerDate.set(2025 - 25, Calendar.JUNE, 15);
        timePickerViewManager.setSelectCalendar(centerDate);
        timePickerViewManager.initTimePickerView(activity, startDate, endDate, date -> picked[0] = date);
        timePickerViewManager.showTimePicmkerView();
        phone.settle();
        assertTrue(phone.texts().containsAll(Arrays.asList("取消", "确定")));

        // a quick flick of three rows runs the years on past the end of the range: 2007
        swipe(phone.byId("year"), -3 * rowHeight(), 60, 0);
        // the month wheel, now June at most, is dragged down three rows, the day wheel up ten
        swipe(phone.byId("month"), 3 * rowHeight(), 3000, 500);
        swipe(phone.byId("day"), -10 * rowHeight(), 3000, 500);
        phone.tap("确定");

        assertEquals("2007-03-25", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked[0]));
        assertFalse(phone.texts().contains("确定"));
    }

    private float rowHeight() {
        return 36 * phone.app.getResources().getDisplayMetrics().density;
    }

    /** A finger put on the wheel's centre, moved by dy over millis, held still for hold, lifted. */
    private void swipe(View wheel, float dy, long millis, long hold) {
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * step / 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + millis + hold, MotionEvent.ACTION_UP, x, y + dy, 0));
        phone.wait(3000);
    }
}
