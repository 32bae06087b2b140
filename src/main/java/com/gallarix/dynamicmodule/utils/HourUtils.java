package com.gallarix.dynamicmodule.utils;

import com.gallarix.zhujubase.network.entity.store.HourInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The hour strip of the booking screen. */
public class HourUtils {

    /**
     * The 24 hours from the current one on, each labelled with its hour of day as a plain number
     * ("0".."23", what the booking screen matches bookings against), with the date it falls on
     * ("yyyy-MM-dd") and unchecked.
     */
    public static List<HourInfo> getNext24Hours() {
        List<HourInfo> list = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 24; i++) {
            list.add(new HourInfo(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)),
                    day.format(calendar.getTime()), false));
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        return list;
    }
}
