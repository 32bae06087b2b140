/*
 * Checks that GenderAgeView shows the age as its only text and picks its icon and background
 * drawable by gender code: code 2 loads the girl resources and code 1 the boy resources. A second
 * call on the same view must replace the whole look set by the first.
 */
package com.gallarix.zhujubase.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.gallarix.AppTest;
import com.gallarix.zhujubase.R;

import org.junit.Test;

import java.util.Collections;

public class GenderAgeViewTest extends AppTest {

    @Test
    public void showsTheAgeOnTheColourAndIconOfTheGender() {
        phone.start(new Intent(phone.app, Activity.class));
        Activity activity = phone.top();
        GenderAgeView tag = new GenderAgeView(activity);
        activity.setContentView(tag);

        // The first argument is the gender code and the second the age; code 2 is the one the
        // assertions below tie to the girl icon and background.
        tag.setUserInfo(2, 23);
        phone.settle();
        // A singleton list means the view shows exactly one text on screen, the bare age with no
        // unit or label.
        assertEquals(Collections.singletonList("23"), phone.texts());
        // Robolectric's shadow reports the resource id a drawable was loaded from, so this
        // compares which image was chosen rather than its pixels.
        assertEquals(R.mipmap.icon_girl, shadowOf(((ImageView) phone.byId("gender_iv")).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.round_gender_girl, shadowOf(phone.byId("item_layout").getBackground()).getCreatedFromResId());

        // Reusing the same view proves that the icon and the background both switch, not only the
        // text.
        tag.setUserInfo(1, 30);
        phone.settle();
        assertEquals(Collections.singletonList("30"), phone.texts());
        assertEquals(R.mipmap.icon_boy, shadowOf(((ImageView) phone.byId("gender_iv")).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.round_gender_boy, shadowOf(phone.byId("item_layout").getBackground()).getCreatedFromResId());
    }
}
