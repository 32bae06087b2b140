/*
 * Drives ThreeGridLayout with photo URLs of a moment and checks the layout it builds. Four photos
 * go into a RecyclerView of five cells, with a blank cell that pushes the third and fourth photos
 * onto a second row. A tap on a cell hands the listener the photo list, with query strings cut
 * off, and the photo's own index. A single wide photo instead gets its own frame, which is wider
 * than it is tall.
 */
package com.gallarix.zhujubase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThreeGridLayoutTest extends AppTest {

    /** Four photos of a moment: two rows of two with the third cell left blank; a tap opens the viewer on that photo. */
    @Test
    public void fourPhotosSitTwoByTwoAndATapOpensTheTappedOne() {
        ThreeGridLayout grid = showGrid();
        List<Object> opened = new ArrayList<>();
        // The listener's list and position are recorded together so that one equality check covers
        // both.
        grid.setThreeGridOnClickListener((list, listPosition) -> opened.addAll(Arrays.asList(list, listPosition)));

        ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo(1), photo(2), photo(3), photo(4)));
        grid.loadPageData(photos, "7", 375, 188);
        phone.settle();

        RecyclerView cells = (RecyclerView) phone.byId("recycler_content");
        // With several photos the single-image frame is hidden and the recycler shows them
        // instead.
        assertEquals(View.GONE, grid.findViewById(com.gallarix.zhujubase.R.id.fl_roundImage).getVisibility());
        // Four photos give five cells, because the blank at adapter position 2 ends the first row;
        // position 3 therefore opens the second row, directly under position 0.
        assertEquals(5, cells.getAdapter().getItemCount());
        View first = cells.findViewHolderForAdapterPosition(0).itemView;
        View fourth = cells.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(first.getLeft(), fourth.getLeft());
        assertTrue(fourth.getTop() > first.getBottom());
        fourth.performClick();

        List<String> clean = Arrays.asList(clean(1), clean(2), clean(3), clean(4));
        // The tapped adapter position 3 comes back as index 2, because the blank cell before it is
        // not a photo. For example, photo 3 sits at position 3 and is item 2 of the list.
        assertEquals(Arrays.asList(clean, 2), opened);
    }

    @Test
    public void aSingleWidePhotoGetsAWideFrame() {
        ThreeGridLayout grid = showGrid();

        // One photo whose URL declares width 375 and height 188; the frame must keep the landscape
        // shape.
        grid.loadPageData(new ArrayList<>(Arrays.asList(photo(1))), "7", 375, 188);
        phone.settle();

        View frame = phone.byId("roundedImage");
        assertTrue(frame.getWidth() > frame.getHeight());
    }

    private ThreeGridLayout showGrid() {
        phone.start(new Intent(phone.app, Activity.class));
        Activity activity = phone.top();
        ThreeGridLayout grid = new ThreeGridLayout(activity);
        activity.setContentView(grid);
        return grid;
    }

    private static String photo(int n) {
        // The URL carries its size as width and height query parameters, which the layout can
        // read.
        return "http://127.0.0.1:9/moment/" + n + ".jpg?width=375&height=188";
    }

    private static String clean(int n) {
        // The same URL with everything after the '?' dropped; this is the form the click listener
        // receives.
        return "http://127.0.0.1:9/moment/" + n + ".jpg?";
    }
}
