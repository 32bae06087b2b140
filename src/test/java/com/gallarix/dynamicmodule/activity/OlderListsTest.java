package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gallarix.AppTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

/** The older moment and activity lists: fragments that no screen of the app shows any more. */
public class OlderListsTest extends AppTest {

    @Before
    public void login() {
        loggedInAs("13800000000");
    }

    /** Shows the fragment on a page of its own, and the person pulls the list down. */
    private void show(Fragment fragment) {
        phone.start(new Intent(phone.app, FragmentActivity.class));
        FragmentActivity page = (FragmentActivity) phone.top();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        phone.settle();
        ((SmartRefreshLayout) phone.byId("refreshLayout")).autoRefresh();
        phone.wait(1000);
    }

    @Test
    public void theOlderMomentListShowsTheMoments() {
        show(new DynamicListFragment());
        assertTrue(phone.screenText(), phone.texts().contains("今天天气真好，一起去爬山吧"));
    }

    @Test
    public void theOlderActivityListShowsTheActivities() {
        show(new GameListFragment());
        assertTrue(phone.screenText(), phone.texts().contains("周末剧本杀"));
    }
}
