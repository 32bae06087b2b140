/*
 * Opens the relationship-status wheel on a plain activity with the second item preselected, drags
 * it upward and confirms. The listener gets the chosen text and its index: from index 1 the drag
 * lands on index 3, the last item. The dialog closes afterwards.
 */
package com.gallarix.zhujubase.dialog1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.gallarix.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectEmotionDialogTest extends AppTest {

    @Test
    public void turningTheWheelAndConfirmingHandsBackTheValue() {
        phone.start(new Intent(phone.app, Activity.class));
        Object[] picked = new Object[2];
        SelectEmotionDialog dialog = new SelectEmotionDialog(phone.top(), "恋爱中",
                new ArrayList<>(Arrays.asList("单身", "恋爱中", "已婚", "保密")));
        dialog.setOnSelectListener((data, index) -> {
            picked[0] = data;
            picked[1] = index;
        });
        dialog.show();
        phone.settle();

        phone.drag("loop_view", -2 * 40);
        phone.tap("确定");

        assertEquals("保密", picked[0]);
        assertEquals(3, picked[1]);
        assertFalse(phone.texts().contains("确定"));
    }
}
