/*
 * Keeps the chosen value of each calendar field in values. Each wheel is filled from a range
 * bounded by the start and end dates, and turning a wheel refills the wheels below it so a choice
 * never leaves that range. Calls must come in order: setSelectCalendar, then initTimePickerView,
 * then showTimePicmkerView. The sheet's confirm turns the values back into a Date for the
 * listener.
 */
package com.gallarix.zhujubase.widget.pickview;

import android.content.Context;
import android.view.LayoutInflater;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.databinding.PickerviewTimeBinding;
import com.gallarix.zhujubase.widget.pickview.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A date picker shown as a bottom sheet: one wheel per calendar field (the layout shows year,
 * month and day), each offering only what lies between the start and end dates.
 */
public class TimePickerViewManager {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LABELS = {R.string.pickerview_year, R.string.pickerview_month,
            R.string.pickerview_day, R.string.pickerview_hours, R.string.pickerview_minutes,
            R.string.pickerview_seconds};

    private final PickerDialog dialog;
    /**
     * values hold raw Calendar numbers, so months count from zero. minimums hold the number at
     * each wheel's index 0, so a wheel index maps back as minimum plus index.
     */
    private final int[] values = new int[FIELDS.length];
    private final int[] minimums = new int[FIELDS.length];
    private final String[] labels = new String[FIELDS.length];
    private Calendar selectCalendar = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private WheelView[] wheels;

    private TimePickerViewManager(Context context) {
        dialog = new PickerDialog(context);
    }

    public static TimePickerViewManager getInstance(Context context) {
        return new TimePickerViewManager(context);
    }

    /** The date the wheels start at. */
    public void setSelectCalendar(Calendar calendar) {
        selectCalendar = calendar;
    }

    public void initTimePickerView(Context context, Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        this.startDate = startDate;
        this.endDate = endDate;
        PickerviewTimeBinding binding = PickerviewTimeBinding.inflate(LayoutInflater.from(context));
        wheels = new WheelView[]{binding.year, binding.month, binding.day, binding.hour, binding.min, binding.second};
        for (int i = 0; i < FIELDS.length; i++) {
            int field = i;
            values[i] = selectCalendar.get(FIELDS[i]);
            labels[i] = context.getString(LABELS[i]);
            // Turning a wheel stores its value and refills only the wheels after it, since their
            // ranges depend on it.
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = minimums[field] + index;
                fill(field + 1);
            });
        }
        fill(0);
        dialog.setPicker(binding.getRoot(), () -> listener.onTimeSelect(selected().getTime()));
    }

    public void showTimePicmkerView() {
        dialog.show();
    }

    /** Refills the wheels from this one down, keeping each within the range its upper wheels allow. */
    private void fill(int from) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // atStart and atEnd stay true only while every wheel above equals the start or end date.
        // Only then is this wheel bounded by that date; otherwise it spans the field's full range.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= from) {
                int min = atStart ? startDate.get(FIELDS[i]) : calendar.getActualMinimum(FIELDS[i]);
                int max = atEnd ? endDate.get(FIELDS[i]) : calendar.getActualMaximum(FIELDS[i]);
                // Clamps a value the new range no longer holds. With day 31 chosen, picking
                // February of a common year gives a day range ending at 28, so the day becomes 28.
                values[i] = Math.max(min, Math.min(max, values[i]));
                minimums[i] = min;
                List<String> items = new ArrayList<>();
                for (int value = min; value <= max; value++) {
                    // Only the year is shown unpadded. Months show value plus one because Calendar
                    // counts them from zero.
                    items.add(String.format(Locale.getDefault(), i == 0 ? "%d%s" : "%02d%s",
                            FIELDS[i] == Calendar.MONTH ? value + 1 : value, labels[i]));
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(values[i] - min);
            }
            // Every field is set on calendar, whether refilled or not, so getActualMaximum of a
            // lower field sees the chosen year and month.
            calendar.set(FIELDS[i], values[i]);
            atStart &= values[i] == startDate.get(FIELDS[i]);
            atEnd &= values[i] == endDate.get(FIELDS[i]);
        }
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], values[i]);
        }
        return calendar;
    }
}
