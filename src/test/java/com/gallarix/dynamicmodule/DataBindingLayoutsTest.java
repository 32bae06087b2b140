package com.gallarix.dynamicmodule;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.databinding.ActivityCameraEditBinding;
import com.gallarix.dynamicmodule.databinding.ActivityGameInBinding;
import com.gallarix.dynamicmodule.databinding.ActivityGameScriptDetailBinding;
import com.gallarix.dynamicmodule.databinding.ActivityVideoScrollerPageBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DataBindingLayoutsTest extends AppTest {

    /** The module's four data-binding layouts inflate through DataBindingUtil and bind their views. */
    @Test
    public void theDataBindingLayoutsInflateWithTheirViews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        assertNotNull(ActivityVideoScrollerPageBinding.inflate(inflater).dynamicFragmentScroller);
        assertNotNull(ActivityCameraEditBinding.inflate(inflater).previewView);
        assertNotNull(ActivityGameInBinding.inflate(inflater).recyclerContent);
        assertNotNull(ActivityGameScriptDetailBinding.inflate(inflater).tvSelect);
    }
}
