/*
 * Backs a DayPickerView with one item per month, counted on from the model's start month, each
 * drawn as a title and up to six rows of seven day cells. Days are compared through an int key, so
 * the picks, today and each cell match as plain numbers. A tap on an enabled day goes through
 * pick, which adds it to the picks, starts over once numberOfDays picks are held, redraws every
 * month and hands the controller each day from the earliest to the latest pick. A tap on a
 * disabled day only raises the alert.
 */
package com.gallarix.zhujubase.calendar;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.zhujubase.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One item per month of a DayPickerView: the month's title and its weeks, Sunday first. It keeps
 * the person's picks and marks the selected run of days.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    /**
     * A day of the calendar; month counts from 0 as in java.util.Calendar.
     */
    public static class CalendarDay {
        public int year;
        public int month;
        public int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * Orders days as ints: a day is at most 31, so it fits under the factor 32, and a later
         * day always gets a larger key. For example, 2024, month 2 (March), day 5 gives (24288 +
         * 2) * 32 + 5 = 777285.
         */
        int key() {
            return (year * 12 + month) * 32 + day;
        }

        @NonNull
        @Override
        public String toString() {
            return year + "-" + (month + 1) + "-" + day;
        }
    }

    public static class SelectedDays<K> {
        private final K first;
        private final K last;

        public SelectedDays(K first, K last) {
            this.first = first;
            this.last = last;
        }

        public K getFirst() {
            return first;
        }

        public K getLast() {
            return last;
        }
    }

    private final Context context;
    private final DayPickerView.DataModel model;
    private final DatePickerController controller;
    /**
     * Days in the order they were tapped. Only the first and the last bound the marked run, so
     * with numberOfDays above 2 the middle picks mark nothing of their own.
     */
    private final List<CalendarDay> picks = new ArrayList<>();
    private final int todayKey;

    SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller) {
        this.context = context;
        this.model = model;
        this.controller = controller;
        // A preset selection counts as two picks, so with the default numberOfDays of 2 the first
        // tap clears it and starts a new run.
        if (model.selectedDays != null) {
            picks.add(model.selectedDays.getFirst());
            picks.add(model.selectedDays.getLast());
        }
        Calendar today = Calendar.getInstance();
        todayKey = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).key();
    }

    /**
     * Maps a day to its month's item index, clamped to the shown months. For example, yearStart
     * 2024, monthStart 3 and a day in 2025, month 0, give 12 + 0 - 2 = 10.
     */
    int positionOf(CalendarDay day) {
        int position = (day.year - model.yearStart) * 12 + day.month - (model.monthStart - 1);
        return Math.max(0, Math.min(getItemCount() - 1, position));
    }

    @Override
    public int getItemCount() {
        return model.monthCount;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        // Counts months from year 0 so that a run crossing a year splits cleanly. For example,
        // yearStart 2024, monthStart 11 and position 3 give 24288 + 10 + 3 = 24301, which is 2025,
        // month 1 (February).
        int months = model.yearStart * 12 + model.monthStart - 1 + position;
        int year = months / 12;
        int month = months % 12;
        holder.title.setText(context.getString(R.string.calendar_month_title, year, month + 1));

        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        // Blank cells before the 1st; Calendar numbers Sunday as 1, so a month starting on
        // Saturday gets 6 blanks.
        int blank = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // With no picks, start 0 and end -1 leave the run empty, so no cell is marked. With one
        // pick, both ends are the same day.
        int start = picks.isEmpty() ? 0 : Math.min(picks.get(0).key(), picks.get(picks.size() - 1).key());
        int end = picks.isEmpty() ? -1 : Math.max(picks.get(0).key(), picks.get(picks.size() - 1).key());

        // Hides rows that would hold only blanks. A 28-day February starting on Sunday fills 28
        // cells, so rows 4 and 5 are hidden; 6 blanks plus 31 days need all six rows.
        for (int week = 0; week < holder.weeks.size(); week++) {
            holder.weeks.get(week).setVisibility(week * 7 < blank + days ? View.VISIBLE : View.GONE);
        }
        for (int cell = 0; cell < holder.cells.size(); cell++) {
            TextView view = holder.cells.get(cell);
            int dayOfMonth = cell - blank + 1;
            // Holders are reused, so a blank cell must drop the text, background and click handler
            // that a bound day may have left.
            if (dayOfMonth < 1 || dayOfMonth > days) {
                view.setText("");
                view.setContentDescription(null);
                view.setBackground(null);
                view.setOnClickListener(null);
                view.setClickable(false);
                continue;
            }
            CalendarDay day = new CalendarDay(year, month, dayOfMonth);
            int key = day.key();
            boolean enabled = key > todayKey || (key == todayKey && model.isToDayOperation);
            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(dayOfMonth));
            if (enabled && model.defTag != null && !model.defTag.isEmpty()) {
                // Starts after the newline so the smaller size covers only the tag.
                int at = text.length() + 1;
                text.append('\n').append(model.defTag);
                text.setSpan(new RelativeSizeSpan(0.7f), at, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
            view.setContentDescription(context.getString(R.string.calendar_day, year, month + 1, dayOfMonth));
            // Run ends get the end drawable and white text, days strictly between get the range
            // colour, and other days turn to the hint colour when disabled.
            if (key == start || key == end) {
                view.setBackgroundResource(R.drawable.bg_calendar_day_end);
                view.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (key > start && key < end) {
                view.setBackgroundResource(R.color.calendar_in_range);
                view.setTextColor(ContextCompat.getColor(context, R.color.text_main));
            } else {
                view.setBackground(null);
                view.setTextColor(ContextCompat.getColor(context, enabled ? R.color.text_main : R.color.text_hint));
            }
            view.setOnClickListener(v -> pick(day, enabled));
        }
    }

    /**
     * A disabled day only alerts and leaves the picks unchanged. Otherwise the day is added, after
     * the picks are cleared once numberOfDays are held. The two ends are swapped if needed, so a
     * run picked backwards still works. Every day between them is then walked through Calendar, so
     * month and year ends roll over. For example, picks Jan 30 and Feb 2 report Jan 30, Jan 31,
     * Feb 1 and Feb 2; a single pick reports one day.
     */
    private void pick(CalendarDay day, boolean enabled) {
        if (!enabled) {
            controller.alertSelected(DayPickerView.ALERT_DAY_DISABLED);
            return;
        }
        if (picks.size() >= model.numberOfDays) {
            picks.clear();
        }
        picks.add(day);
        CalendarDay from = picks.get(0);
        CalendarDay to = picks.get(picks.size() - 1);
        if (from.key() > to.key()) {
            CalendarDay swap = from;
            from = to;
            to = swap;
        }
        List<CalendarDay> selected = new ArrayList<>();
        Calendar walk = Calendar.getInstance();
        walk.clear();
        walk.set(from.year, from.month, from.day);
        CalendarDay d = from;
        while (d.key() <= to.key()) {
            selected.add(d);
            walk.add(Calendar.DAY_OF_MONTH, 1);
            d = new CalendarDay(walk.get(Calendar.YEAR), walk.get(Calendar.MONTH), walk.get(Calendar.DAY_OF_MONTH));
        }
        // Redraws every month, since the run may span or leave several, before the controller
        // hears of the new selection.
        notifyDataSetChanged();
        controller.onDateSelected(selected);
    }

    /**
     * Builds a month in code: a 40dp title and six 44dp rows of seven equal-width cells, 42 in
     * all, enough for 6 blanks plus 31 days. Cells are listed row by row, so index = row * 7 +
     * weekday.
     */
    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final List<LinearLayout> weeks = new ArrayList<>();
        final List<TextView> cells = new ArrayList<>();

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout month = (LinearLayout) itemView;
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(ContextCompat.getColor(context, R.color.text_main));
            month.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, Math.round(40 * density));
            for (int w = 0; w < 6; w++) {
                LinearLayout week = new LinearLayout(context);
                for (int d = 0; d < 7; d++) {
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    cell.setLineSpacing(0, 0.9f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    params.topMargin = params.bottomMargin = Math.round(2 * density);
                    week.addView(cell, params);
                    cells.add(cell);
                }
                month.addView(week, ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * density));
                weeks.add(week);
            }
        }
    }
}
