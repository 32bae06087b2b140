package com.gallarix.dynamicmodule.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.AppTest;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.activity.InviteGiftActivity;
import com.gallarix.dynamicmodule.activity.StoreAlbumActivity;
import com.gallarix.dynamicmodule.activity.StoreDetailActivity;
import com.gallarix.dynamicmodule.activity.StoreRecorderActivity;
import com.gallarix.zhujubase.arouter.RouterMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The main screen's stores tab (门店), and what it leads to. */
@Config(qualifiers = "w360dp-h740dp")
public class StoresTabTest extends AppTest {

    @Before
    public void storesTab() {
        loggedInAs("13800000000");
        open(RouterMain.ACTIVITY_MAIN);
        phone.tapId("img_close").tap("门店");
    }

    @Test
    public void categoriesCityCallNavigateAndTheInviteBanner() {
        assertTrue(phone.screenText(), phone.texts().contains("橘子棋牌（文三路店）"));
        assertTrue(phone.texts().contains("10:00-次日02:00"));
        assertEquals("1", phone.server.last("shop/list").param("shopCategoryId"));

        phone.tap("城市").tap("杭州");
        assertEquals("330100", phone.server.last("shop/list").param("bdCode"));
        assertFalse(phone.texts().contains("橘子棋牌（徐汇店）"));

        phone.tapId("img_call").tap("门店电话");
        Intent dial = phone.otherApps.get(phone.otherApps.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880001", dial.getDataString());
        phone.tapId("img_map").tap("百度地图导航");
        assertEquals("baidumap://map/navi?location=30.2797,120.1410&type=TIME",
                phone.otherApps.get(phone.otherApps.size() - 1).getDataString());

        phone.tap("台球");
        assertEquals("2", phone.server.last("shop/list").param("shopCategoryId"));
        assertTrue(phone.screenText(), phone.texts().contains("一杆清台球（滨江店）"));
        assertTrue(phone.texts().contains("待开业"));

        phone.tapId("banner_iv");
        phone.top(InviteGiftActivity.class);
        phone.tap("立即邀请").wait(500);
        assertTrue(phone.server.requests.stream().anyMatch(r -> r.path.equals("mine/coupon/platform/share")));
    }

    @Test
    public void aStoreShowsRoomsTenCashBackCellsAlbumAndOpensOrRenewsMyRoom() {
        phone.tap("橘子棋牌（文三路店）");
        phone.top(StoreDetailActivity.class);
        assertTrue(phone.screenText(), phone.texts().contains("我知道了"));
        phone.tap("我知道了");
        assertTrue(phone.screenText(), phone.texts().contains("牡丹厅【中包】"));
        assertEquals(10, ((RecyclerView) phone.byId("rv_back_money")).getAdapter().getItemCount());
        assertEquals(3, Collections.frequency(phone.texts(), "已消费"));
        assertEquals(7, Collections.frequency(phone.texts(), "未消费"));

        phone.tap("相册");
        assertEquals(3, ((RecyclerView) phone.top(StoreAlbumActivity.class).findViewById(R.id.rv_album)).getAdapter().getItemCount());
        phone.back();

        phone.tap("开门").tap("立即开启");
        assertToast("请先选中要开启的包间");
        phone.tap("海棠厅").tap("立即开启");
        assertToast("开门成功～");
        assertEquals("901", phone.server.records("doorOpen").get(0).getString("orderId"));
        phone.tap("取消").tap("续费").tap("海棠厅").tap("立即续费");
        assertEquals(12, phone.top(StoreRecorderActivity.class).getIntent().getIntExtra("roomId", 0));
    }
}
