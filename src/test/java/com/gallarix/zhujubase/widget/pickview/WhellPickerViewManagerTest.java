/*
 * Opens WhellPickerViewManager on the heights 50CM to 229CM with "170CM" as the default, then
 * moves the wheel by touch as a person would. It drags the wheel up four rows, then taps the row
 * above the centre. After confirming, the listener gets the picked text and its list index as
 * text, and the confirm button is gone from the screen.
 */
package com.gallarix.zhujubase.widget.pickview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class WhellPickerViewManagerTest {
    private Phone phone;

    @After
    public void shutdown() {
        // Each test creates its own Phone, which is shut down here after the test.
        phone.shutdown();
    }

    /** Opens the height picker as the profile editor's setHeight("170CM") does. */
    @Test
    public void thePickerStartsAtTheStoredHeightAndHandsBackTheOnePicked() {
        phone = new Phone();
        phone.start(new Intent(phone.app, Activity.class));
        List<String> answer = new ArrayList<>();

        List<String> nationDatas = new ArrayList<>();
        // The list runs from i = 50 to 229, so a height n sits at index n - 50; the default 170CM
        // is index 120.
        for (int i = 50; i < 230; i++) {
            nationDatas.add(i + "CM");
        }
        WhellPickerViewManager mPickerViewManager = WhellPickerViewManager.getInstance(phone.top()).builder(nationDatas);
        mPickerViewManager.setDefault("170CM");
        mPickerViewManager.showPickerView();
        // The listener is set after showPickerView and is still in place when confirm is tapped.
        mPickerViewManager.setOnCallOptionsListener((result, option) -> answer.addAll(Arrays.asList(result, option)));
        phone.settle();

        // the person drags the wheel up by four rows, then taps the row just above the centre
        View wheel = phone.byId("options1");
        // A row is taken as 36 dp, converted to pixels with the screen density.
        float row = 36 * phone.app.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // A slow drag of two rows per second that ends with a still pause before the lift, so the
        // wheel moves by the dragged distance: up four rows takes it from 170CM to 174CM.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, y - 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_MOVE, x, y - 4 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2500, MotionEvent.ACTION_UP, x, y - 4 * row, 0));
        phone.wait(1000);
        // A short tap one row above the centre selects the row before the current one, taking
        // 174CM back to 173CM.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down + 3000, down + 3000, MotionEvent.ACTION_DOWN, x, y - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down + 3000, down + 3100, MotionEvent.ACTION_UP, x, y - row, 0));
        phone.wait(1000);
        phone.tap("确定");

        // 173 - 50 = 123, so the option index arrives as the string "123" next to the text.
        assertEquals(Arrays.asList("173CM", "123"), answer);
        assertFalse(phone.texts().contains("确定"));
    }
}
