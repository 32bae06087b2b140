package com.gallarix.zhujubase.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A calendar of months, one under the other, on which a person picks days.
 */
public class DayPickerView extends RecyclerView {
    /** The day lies before today, or is today while today may not be picked. */
    public static final int ALERT_DAY_DISABLED = 1;

    public DayPickerView(Context context) {
        super(context);
    }

    public DayPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the months the model names, opened at the month of its selection.
     */
    public void setParameter(DataModel model, DatePickerController controller) {
        setLayoutManager(new LinearLayoutManager(getContext()));
        SimpleMonthAdapter adapter = new SimpleMonthAdapter(getContext(), model, controller);
        setAdapter(adapter);
        if (model.selectedDays != null) {
            scrollToPosition(adapter.positionOf(model.selectedDays.getFirst()));
        }
    }

    public static class DataModel {
        public enum TYPE {
            /** The picks mark the two ends of a run of days. */
            TYPE_RANGE
        }

        /** Shown as selected until the first pick. */
        public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
        public TYPE mTimeType = TYPE.TYPE_RANGE;
        public int yearStart;
        /** The first month shown, 1 for January. */
        public int monthStart = 1;
        public int monthCount;
        /** The mark written under each day that can be picked. */
        public String defTag;
        /** Whether today can be picked; earlier days never can. */
        public boolean isToDayOperation;
        /** How many picks make a selection; the next pick starts a new one. */
        public int numberOfDays = 2;
    }
}
