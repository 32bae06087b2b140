package com.gallarix.dynamicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.base.BaseApplication;
import com.gallarix.zhujubase.utils.map.BdLocationUtil;

import org.junit.Test;

/**
 * Picking a place over the plain map stand-in: the map page (located, dragged, searched) and the
 * place search of a city. Nothing in the build starts either page yet (GameAddActivity picks its
 * city with CityPicker and takes the address as text), so each is started from its own intent.
 */
public class PlacePickTest extends AppTest {

    /** The phone stands there (in Hangzhou), with location allowed. */
    private void standAt(double latitude, double longitude) {
        // as the splash screen's start does (the user agreed to the privacy terms)
        BaseApplication.initMap();
        shadowOf(phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void theMapShowsThePlacesAroundMeAndASearchedPlaceIsPicked() {
        standAt(30.2679, 120.1399); // Huanglong stadium
        phone.start(new Intent(phone.app, MapActivity.class));
        MapActivity map = phone.top(MapActivity.class);

        assertTrue(phone.texts().toString(), phone.texts().contains("黄龙体育中心附近"));
        assertEquals("330100", BdLocationUtil.getInstance().getCityCode());

        phone.tap("确定");
        assertEquals("nothing picked: the page stays", map, phone.top());
        phone.type("edit_content", "广场");
        assertTrue(phone.texts().contains("武林广场"));
        assertFalse("another city's square", phone.texts().contains("人民广场"));
        phone.tap("武林广场").tap("确定");

        PoiInfo picked = shadowOf(map).getResultIntent().getParcelableExtra("extra_data");
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("武林广场", picked.getName());
        assertEquals(30.2718, picked.getLocation().latitude, 1e-6);
    }

    @Test
    public void draggingTheMapListsThePlacesAroundTheNewCentre() {
        standAt(30.2718, 120.1637); // Wulin square
        phone.start(new Intent(phone.app, MapActivity.class));
        assertTrue(phone.texts().contains("武林广场附近"));

        // a finger drags the map down by 340 dp: its centre moves about 700 m north
        phone.drag("map_view", 340);

        assertTrue(phone.texts().toString(), phone.texts().contains("西湖文化广场附近"));
    }

    @Test
    public void theCitySearchFindsPlacesInItsCityWithTheirDistance() {
        phone.start(new Intent(phone.app, GameAddCityActivity.class)
                .putExtra("extra_id", "杭州").putExtra("extra_latitude", 30.2741).putExtra("extra_longitude", 120.1551));
        GameAddCityActivity search = phone.top(GameAddCityActivity.class);

        phone.type("et_content", "体育");
        assertTrue(phone.texts().contains("黄龙体育中心"));
        assertFalse(phone.texts().contains("上海体育场"));
        assertTrue(phone.texts().toString(), phone.texts().contains("1.6公里"));

        phone.tap("黄龙体育中心");
        assertEquals("杭州市西湖区黄龙路1号",
                ((PoiInfo) shadowOf(search).getResultIntent().getParcelableExtra("extra_data")).getAddress());
    }
}
