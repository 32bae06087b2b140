/*
 * Builds the block-or-report menu on a plain activity and checks its item listener. Positions
 * count from 0, so tapping the second label hands back 1, and the menu closes after the choice.
 */
package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.R;

import org.junit.Test;

public class MenuSelectDialogTest extends AppTest {
    /**
     * A one-element array lets the listener lambda store the position; it stays null until an item
     * is tapped.
     */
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
}
