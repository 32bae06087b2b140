package com.gallarix.zhujubase.calendar;

import java.util.List;

/**
 * Hears what a person does on a DayPickerView.
 */
public interface DatePickerController {
    /**
     * The selection after each pick: every day from the earliest pick to the latest, in order.
     */
    void onDateSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    /**
     * A pick that was refused; errno is one of the DayPickerView.ALERT_ codes.
     */
    void alertSelected(int errno);
}
