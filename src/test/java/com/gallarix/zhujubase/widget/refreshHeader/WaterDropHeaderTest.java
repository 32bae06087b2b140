package com.gallarix.zhujubase.widget.refreshHeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gallarix.AppTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

public class WaterDropHeaderTest extends AppTest {

    /** A list page puts the header on its refresh layout, as the app's list screens do. */
    @Test
    public void pullingTheListDownRefreshesItUnderTheHeader() {
        phone.start(new Intent(phone.app, Activity.class));
        Activity page = phone.top();
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(page);
        refreshLayout.addView(new TextView(page));
        WaterDropHeader header = new WaterDropHeader(page);
        refreshLayout.setRefreshHeader(header);
        boolean[] refreshed = {false};
        refreshLayout.setOnRefreshListener(layout -> refreshed[0] = true);
        page.setContentView(refreshLayout);
        phone.settle();

        refreshLayout.autoRefresh();
        phone.wait(1000);

        assertTrue(refreshed[0]);
        assertEquals(RefreshState.Refreshing, refreshLayout.getState());
        assertTrue(header.getHeight() > 0);

        refreshLayout.finishRefresh();
        phone.wait(1000);
        assertEquals(RefreshState.None, refreshLayout.getState());
    }
}
