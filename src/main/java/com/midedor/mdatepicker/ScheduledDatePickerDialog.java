/*
 * Runs a dialog with three NewMPickerView wheels: a day from the caller's list, an hour from "00"
 * to "23" and a minute from "00" to "59". Builder copies its settings into the dialog's private
 * fields, and setMonthDay and setCurrentMonthDay must be called before the dialog is first shown,
 * because onCreate reads them once to fill the day wheel. The hour and minute wheels start at
 * mTime, or at the current clock time when mTime is empty. Confirm reads each wheel's index,
 * passes the day text and the zero-padded hour and minute to the listener, and then dismisses the
 * dialog.
 */
package com.midedor.mdatepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dialog for picking when a booking starts: a day out of the ones the caller offers, an hour and a
 * minute. Confirm hands the three wheels' texts to the listener. Instances come only from Builder.
 */
public class ScheduledDatePickerDialog extends Dialog {

    public interface OnDateResultListener {
        /** monthDay as the caller offered it, hour "00".."23", minute "00".."59". */
        void onDateResult(String monthDay, String hour, String minute);
    }

    private int mGravity;
    private String mTime;
    private boolean isCanceledTouchOutside;
    private OnDateResultListener mOnDateResultListener;
    /**
     * Stored as given, not copied; onCreate hands this same list to the day wheel, and confirm
     * reads the day back from it by the wheel's index, so both must hold the same entries.
     */
    private List<String> monthDays = new ArrayList<>();
    /**
     * Null leaves the day wheel at its initial position.
     */
    private String currentMonthDay;

    private ScheduledDatePickerDialog(Context context) {
        super(context);
    }

    /** The days offered on the day wheel. */
    public void setMonthDay(List<String> monthDays) {
        this.monthDays = monthDays;
    }

    /** The day the day wheel starts on. */
    public void setCurrentMonthDay(String monthDay) {
        currentMonthDay = monthDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scheduled_date_picker);
        NewMPickerView day = findViewById(R.id.mpvDialogDay);
        NewMPickerView hour = findViewById(R.id.mpvDialogHour);
        NewMPickerView minute = findViewById(R.id.mpvDialogMinute);
        day.setData(monthDays);
        if (currentMonthDay != null) {
            // setDefaultValue never reads the type argument. The tag "-1" matters only if the
            // value is literally "-1". A one-character day such as "5" is looked up as "05", and a
            // day missing from the list leaves the wheel where it was.
            day.setDefaultValue(currentMonthDay, "day", "-1");
        }
        // numbers(24) yields "00".."23", so each hour's index equals its value; confirm relies on
        // this when it formats the index instead of reading the text.
        hour.setData(numbers(24));
        hour.setText(getContext().getString(R.string.strDateHour));
        minute.setData(numbers(60));
        minute.setText(getContext().getString(R.string.strDateMinute));
        // Formatting with Locale.US gives ASCII digits that match the wheel texts. For example,
        // mTime "09:05" gives substring(0,2) "09", which is hour index 9, and substring(3,5) "05",
        // which is minute index 5. A non-empty mTime must therefore be in "HH:mm" form.
        String hhmm = mTime.isEmpty() ? new SimpleDateFormat("HH:mm", Locale.US).format(new Date()) : mTime;
        hour.setDefaultValue(hhmm.substring(0, 2), "hour", "-1");
        minute.setDefaultValue(hhmm.substring(3, 5), "minute", "-1");

        findViewById(R.id.tvDialogBottomConfirm).setOnClickListener(v -> {
            if (mOnDateResultListener != null) {
                // For example, hour index 7 and minute index 30 reach the listener as "07" and
                // "30"; the day text is whatever string the caller offered at the day wheel's
                // index.
                mOnDateResultListener.onDateResult(monthDays.get(day.getCurrentItem()),
                        String.format(Locale.US, "%02d", hour.getCurrentItem()),
                        String.format(Locale.US, "%02d", minute.getCurrentItem()));
            }
            dismiss();
        });

        // Window attributes are set after setContentView. The transparent background lets the
        // layout's own background show, and the gravity comes from the Builder, which defaults to
        // CENTER.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = mGravity;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        setCanceledOnTouchOutside(isCanceledTouchOutside);
    }

    /**
     * Returns count strings, each zero-padded to two digits: numbers(60) gives "00".."59". A count
     * above 100 would produce three-digit entries from "100" on.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    /**
     * Collects the time, gravity, outside-touch flag and listener. Each build() makes a new dialog
     * from these values; the day list and starting day are set on the dialog afterwards.
     */
    public static class Builder {
        private final Context mContext;
        private final String mTime;
        /**
         * Unless the setters below are called, the dialog is centred and stays open when the user
         * touches outside it.
         */
        private int mGravity = Gravity.CENTER;
        private boolean isCanceledTouchOutside;
        private OnDateResultListener mOnDateResultListener;

        /** time: the "HH:mm" the wheels start on; empty for now. */
        public Builder(Context context, String time) {
            mContext = context;
            mTime = time;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setCanceledTouchOutside(boolean canceledOnTouchOutside) {
            isCanceledTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnDateResultListener(OnDateResultListener onDateResultListener) {
            mOnDateResultListener = onDateResultListener;
            return this;
        }

        public ScheduledDatePickerDialog build() {
            ScheduledDatePickerDialog dialog = new ScheduledDatePickerDialog(mContext);
            dialog.mTime = mTime;
            dialog.mGravity = mGravity;
            dialog.isCanceledTouchOutside = isCanceledTouchOutside;
            dialog.mOnDateResultListener = mOnDateResultListener;
            return dialog;
        }
    }
}
