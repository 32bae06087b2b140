/*
 * Bottom dialog with a range calendar that starts with today selected. Picker callbacks keep the
 * latest selection. Confirm turns it into zero-padded start and end date strings for the listener.
 * Clear tells the listener to reset, and both buttons close the dialog.
 */
package com.gallarix.zhujubase.dialog;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.calendar.DatePickerController;
import com.gallarix.zhujubase.calendar.DayPickerView;
import com.gallarix.zhujubase.calendar.SimpleMonthAdapter;

import java.util.Calendar;
import java.util.List;

public class TimeSelectDialog extends BottomBaseDialog {

    DayPickerView timePicker;
    private String timeStart = "";
    private String timeEnd = "";
    List<SimpleMonthAdapter.CalendarDay> selectedDay;
    public TimeClickListener clickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_time_select;
    }

    @Override
    public void bindView(View v) {
        initClick();
        timePicker = (DayPickerView) findViewById(R.id.daypickeview);
        Calendar defaultDate = Calendar.getInstance();
        final DayPickerView.DataModel model = new DayPickerView.DataModel();
        // Start and end are both today, so the initial range covers a single day.
        SimpleMonthAdapter.CalendarDay selectedCalendarDay = new SimpleMonthAdapter.CalendarDay(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH));
        SimpleMonthAdapter.CalendarDay selectedCalendarDay2 = new SimpleMonthAdapter.CalendarDay(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH));
        model.selectedDays = new SimpleMonthAdapter.SelectedDays<>(selectedCalendarDay, selectedCalendarDay2);
        model.mTimeType = DayPickerView.DataModel.TYPE.TYPE_RANGE;//TYPE_RANGE
        model.yearStart = 2019 + 6;
        model.monthStart = 1;
        // Counts months from January 2019 through the current month inclusive: with a current
        // month index of 2 six years past 2019, this gives 12*6+2+1=75.
        model.monthCount = 12 * (defaultDate.get(Calendar.YEAR) - 2019) + defaultDate.get(Calendar.MONTH) + 1;
        model.defTag = "标2";
        model.isToDayOperation = true;
        model.numberOfDays = 2;

        timePicker.setParameter(model, new DatePickerController() {
            @Override
            public void onDateSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // Keeps the picker's list itself, which the confirm handler may append to.
                selectedDay = selectedDays;
                Log.e("TimeSelectActivity", "111选择时间=" + selectedDays);
            }

            @Override
            public void alertSelected(int errno) {
                Log.i("aaa", "错误代号=" + errno);
            }
        });
    }

    private void initClick() {
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onResetClick();
                }
                dismissAllowingStateLoss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the dialog shows a toast and stays open.
                if (selectedDay == null || selectedDay.isEmpty()) {
                    ToastUtils.showShort("请选择日期");
                    return;
                }
                // 补全选择时间
                if (selectedDay.size() == 1) {
                    // A single picked day is duplicated so start and end are the same date.
                    selectedDay.add(selectedDay.get(0));
                }
                // Months are zero-based here, as built from Calendar.MONTH, so one is added before
                // formatting; the end date comes from the last element.
                timeStart = timeAppendSingle(selectedDay.get(0).year, selectedDay.get(0).month + 1, selectedDay.get(0).day);
                timeEnd = timeAppendSingle(selectedDay.get(selectedDay.size() - 1).year, selectedDay.get(selectedDay.size() - 1).month + 1,
                        selectedDay.get(selectedDay.size() - 1).day);
                if (clickListener != null) {
                    clickListener.onConFirmClick(timeStart, timeEnd);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Formats as year-MM-dd with month and day padded to two digits and the year unpadded: (y, 3,
     * 7) gives "y-03-07".
     */
    private String timeAppendSingle(int year, int month, int day) {
        StringBuilder builder = new StringBuilder();
        builder.append(year + "-");
        if (month < 10) {
            builder.append("0" + month + "-");
        } else {
            builder.append(month + "-");
        }
        if (day < 10) {
            builder.append("0" + day);
        } else {
            builder.append(day);
        }
        return builder.toString();
    }

    /**
     * Formats two dates the same way as the three-argument version and joins them with "&".
     */
    private String timeAppendSingle(int y, int m, int d, int y2, int m2, int d2) {
        StringBuilder builder = new StringBuilder();
        builder.append(y + "-");
        if (m < 10) {
            builder.append("0" + m + "-");
        } else {
            builder.append(m + "-");
        }
        if (d < 10) {
            builder.append("0" + d);
        } else {
            builder.append(d);
        }
        builder.append("&").append(y2 + "-");
        if (m2 < 10) {
            builder.append("0" + m2 + "-");
        } else {
            builder.append(m2 + "-");
        }
        if (d2 < 10) {
            builder.append("0" + d2);
        } else {
            builder.append(d2);
        }
        return builder.toString();
    }

    public void setTimeClickListener(TimeClickListener clickListener) {
        // Only the first listener set this way is kept; later calls are ignored, though the public
        // field can still be assigned directly.
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }

    public interface TimeClickListener {
        void onConFirmClick(String startTime, String endTime);

        void onResetClick();
    }
}
