/*
 * Shows a dialog for choosing a start and end time from scrolling year, month, day and hour
 * wheels, built only through the nested Builder. The builder copies its settings into private
 * fields, and onCreate then reads them in initView and initData to fill the wheels and size the
 * window. Each wheel change updates the current fields and recomputes the millis for whichever end
 * is active, which the two time labels toggle. Confirm passes both millis to the listener and
 * dismisses.
 */
package com.midedor.mdatepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NewMDatePickerDialog extends Dialog implements NewMPickerView.OnSelectListener, View.OnClickListener {


    /**
     * Upper bound of the year wheel, read in initData; 0 keeps the default of the current year.
     * The setters only take effect if they run before the dialog is first shown.
     */
    private int maxYear = 0;
    /**
     * Lower bound of the year wheel; 0 keeps the default of the current year minus 50.
     */
    private int miniYear = 0;
    public void setMaxYear(int maxYear){
        this.maxYear = maxYear;
    }

    public void setMinYear(int miniYear){
        this.miniYear = miniYear;
    }

    /**
     * Receives the two values as epoch millis in the default time zone; each is the on-the-hour
     * time last computed for that side in onSelect, or 0 if it was never set.
     */
    public interface OnDateResultListener {
        void onResult(long startTime,long endTime);
    }

    private static final String TAG = NewMDatePickerDialog.class.getSimpleName();

    private int mGravity;//弹出框显示的位置
    private Context mContext;

    private boolean isTwelveHour;//控制小时是否显示12或24
    private String mDialogTime;//弹出框显示时间
    private String mTitle;//弹出框标题
    private boolean isSupportTime;//是否显示到时:分
    private boolean onlyYearMonth;//只显示到月份
    private boolean isCanceledTouchOutside;//是否可以点击弹出框外,弹出框消失

    private OnDateResultListener mOnDateResultListener;

    /**
     * Private so that instances come only from Builder.build, which fills the fields initData
     * needs, including mContext and a non-null mDialogTime.
     */
    private NewMDatePickerDialog(Context context) {
        super(context);
    }

    private NewMPickerView mpvDialogDay;//日期选择轮
    private NewMPickerView mpvDialogYear;//年份选择轮
    private NewMPickerView mpvDialogMonth;//月份选择轮
    private NewMPickerView mpvDialogHour;//小时选择轮
    private NewMPickerView mpvDialogMinute;//分钟选择轮
    private TextView tvDialogBottomConfirm;//弹出框确认按钮
    private TextView tvDialogTitle;//弹出框标题
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDay;
    private int mCurrentHour;
    private int mCurrentMinute;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private boolean checkStartTime = true;  //默认选择开始时间
    /**
     * Both stay 0 until onSelect computes them for their side.
     */
    private long startLongTime = 0;
    private long endLongTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_date_picker);
        initView();
        // initData must run after initView, because it writes into the wheels and labels that
        // initView looks up.
        initData();
    }

    private void initView() {
        mpvDialogDay = (NewMPickerView) findViewById(R.id.mpvDialogDay);
        mpvDialogYear = (NewMPickerView) findViewById(R.id.mpvDialogYear);
        mpvDialogMonth = (NewMPickerView) findViewById(R.id.mpvDialogMonth);
        mpvDialogHour = (NewMPickerView) findViewById(R.id.mpvDialogHour);
        mpvDialogMinute = (NewMPickerView) findViewById(R.id.mpvDialogMinute);
        tvDialogTitle = (TextView) findViewById(R.id.tvDialogTitle);
        tvDialogBottomConfirm = (TextView) findViewById(R.id.tvDialogBottomConfirm);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);

        // The start and end labels are both click targets that choose which side later wheel
        // changes write to, and they also show the chosen values.
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        mpvDialogYear.setOnSelectListener(this);
        mpvDialogMonth.setOnSelectListener(this);
        mpvDialogDay.setOnSelectListener(this);
        mpvDialogHour.setOnSelectListener(this);
        mpvDialogMinute.setOnSelectListener(this);
        tvDialogBottomConfirm.setOnClickListener(this);
    }

    private void initData() {

        // mDialogTime must not be null here; an empty string falls back to today in yyyy-MM-dd
        // form.
        if (mDialogTime.isEmpty()) {//默认时间
            mDialogTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());
        }
        String time_ = mDialogTime;
        String defaultYear = "";
        String defaultMonth = "";
        String defaultDay = "";
        int currentYear;
        int maxYear;
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        // Despite its name, this local is the lowest year on the wheel, 50 years before the
        // current one.
        maxYear = c.get(Calendar.YEAR) - 50;

        // Reads fixed positions of a yyyy-MM-dd string: characters 0-3 are the year, 5-6 the month
        // and 8-9 the day. A string shorter than 10 characters throws and falls through to today's
        // parts instead.
        try {

            defaultYear = time_.substring(0, 4);
            defaultMonth = time_.substring(5, 7);
            defaultDay = time_.substring(8, 10);
        } catch (Exception e) {

            defaultYear = String.valueOf(currentYear);

            final String monthStr = String.valueOf(c.get(Calendar.MONTH) + 1);
            if (10 > c.get(Calendar.MONTH) + 1) {
                defaultMonth = "0" + monthStr;
            } else {
                defaultMonth = monthStr;
            }
            defaultDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        }
        // A nonzero field replaces the default, so with both fields unset and current year Y the
        // wheel runs from Y-50 to Y, 51 entries.
        if(this.maxYear != 0){
            currentYear = this.maxYear;
            }
        if(this.miniYear != 0){
            maxYear = this.miniYear;
        }



        ArrayList<String> year = new ArrayList<>();
        List<String> month = new ArrayList<>();
        List<String> hour = new ArrayList<String>();
        List<String> minute = new ArrayList<String>();

        mpvDialogYear.setText(mContext.getString(R.string.strDateYear));
        mpvDialogMonth.setText(mContext.getString(R.string.strDateMonth));
        mpvDialogDay.setText(mContext.getString(R.string.strDateDay));
        mpvDialogHour.setText(mContext.getString(R.string.strDateHour));

        for (int i = maxYear; i <= currentYear; i++) {
            year.add(String.valueOf(i));
        }
        mpvDialogYear.setData(year);

        // Starts from the calendar year and is replaced by the parsed default year if that parses;
        // a failed parse keeps the calendar year.
        mCurrentYear = c.get(Calendar.YEAR);
        mpvDialogYear.setDefaultValue(String.valueOf(mCurrentYear), "year", "-1");
        if (!defaultYear.isEmpty()) {
            mpvDialogYear.setDefaultValue(defaultYear, "year", "-1");
            try {
                mCurrentYear = Integer.parseInt(defaultYear);
            } catch (NumberFormatException e) {
            }
        }

        // Month labels are two digits, 01 to 12, and onSelect parses them back to 1 to 12.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                month.add("0" + i);
            } else {
                month.add(String.valueOf(i));
            }
        }
        mpvDialogMonth.setData(month);

        // If defaultMonth does not parse, the wheel's default is set from the calendar month
        // instead, padded to two digits.
        mCurrentMonth = c.get(Calendar.MONTH) + 1;
        if (!defaultMonth.isEmpty()) {
            try {
                mCurrentMonth = Integer.parseInt(defaultMonth);
                mpvDialogMonth.setDefaultValue(defaultMonth, "month", "-1");
            } catch (NumberFormatException e) {
                if (mCurrentMonth < 10) {
                    mpvDialogMonth.setDefaultValue("0" + mCurrentMonth, "month", "-1");
                } else {
                    mpvDialogMonth.setDefaultValue("" + mCurrentMonth, "month", "-1");
                }
            }
        }

        mCurrentDay = c.get(Calendar.DAY_OF_MONTH);
        if (!defaultDay.isEmpty()) {
            try {
                mCurrentDay = Integer.parseInt(defaultDay);
            } catch (NumberFormatException e) {
            }
        }
        // The second call rebuilds the day list for the parsed default year and month and wins
        // over the first. If either part does not parse, it falls back to the current fields.
        updateDay(mCurrentYear, mCurrentMonth);
        if (!defaultYear.isEmpty()) {
            try {
                updateDay(Integer.parseInt(defaultYear), Integer.parseInt(defaultMonth));
            } catch (NumberFormatException e) {
                updateDay(mCurrentYear, mCurrentMonth);
            }
        }
        // Calendar.HOUR runs 0-11 and HOUR_OF_DAY 0-23. addTimeData lists 01 to 11 then 00 for 12
        // hours, or 01 to 23 then 00 for 24, so the top value is shown as 00.
        if (isTwelveHour) {//12小时
            mCurrentHour = c.get(Calendar.HOUR);
            addTimeData(hour, 13, 12);
            mpvDialogHour.setData(hour);
            mpvDialogHour.setDefaultValue(String.valueOf(mCurrentHour), "hour_12", "12");
        } else {//24小时
            mCurrentHour = c.get(Calendar.HOUR_OF_DAY);
            addTimeData(hour, 25, 24);
            mpvDialogHour.setData(hour);
            mpvDialogHour.setDefaultValue(String.valueOf(mCurrentHour), "hour_12", "24");
        }
        // The minute wheel holds a single 00 entry.
        minute.add("00");
        mpvDialogMinute.setData(minute);

        mCurrentMinute = c.get(Calendar.MINUTE);
        mpvDialogMinute.setDefaultValue("00", "minute", "60");
        if (!TextUtils.isEmpty(mTitle)) {
            tvDialogTitle.setText(mTitle);
        }
        //弹出框dialog设置
        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.gravity = mGravity;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);//去background边框

        setCanceledOnTouchOutside(isCanceledTouchOutside);//点击弹出框之外区域是否关闭

        // Gravity other than BOTTOM needs mContext to be an Activity for the cast. The width is
        // 8/9 of the screen, for example 960 px on a 1080 px screen.
        if (mGravity == Gravity.BOTTOM) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (mGravity == Gravity.CENTER) {
            params.width = (int) (Util.getScreenWidth((Activity) mContext) * 8.0f / 9.0f);
        } else {
            //default to center
            params.width = (int) (Util.getScreenWidth((Activity) mContext) * 8.0f / 9.0f);
        }

        if (isSupportTime) {
            mpvDialogHour.setVisibility(View.VISIBLE);  //时间显示
            mpvDialogMinute.setVisibility(View.GONE);   //分钟显示
            // The year wheel's weight shrinks with screen density: density 2.0 gives 1.8 and
            // density 3.0 gives 1.4.
            float weight = 2.6f;
            float density = mContext.getResources().getDisplayMetrics().density;
            weight -= density * 0.4f;
            mpvDialogYear.setLayoutParams(new LinearLayout.LayoutParams(0, Util.dpToPx(mContext, 160f), weight));
        } else if (onlyYearMonth) {//只显示到月
            mpvDialogHour.setVisibility(View.GONE);
            mpvDialogMinute.setVisibility(View.GONE);
            mpvDialogDay.setVisibility(View.GONE);
            mpvDialogYear.setLayoutParams(new LinearLayout.LayoutParams(0, Util.dpToPx(mContext, 160f), 1));
        } else {
            mpvDialogHour.setVisibility(View.GONE);
            mpvDialogMinute.setVisibility(View.GONE);
            mpvDialogYear.setLayoutParams(new LinearLayout.LayoutParams(0, Util.dpToPx(mContext, 160f), 1));
        }
        // The params are changed in place above, so setAttributes must come last to apply the
        // gravity, width and height.
        window.setAttributes(params);
    }

    @Override
    public void onSelect(View view, String selectItems) {
        int id = view.getId();
        if (id == R.id.mpvDialogYear) {
            mCurrentYear = Integer.parseInt(selectItems);
            updateDay(mCurrentYear, mCurrentMonth);
        } else if (id == R.id.mpvDialogMonth) {
            mCurrentMonth = Integer.parseInt(selectItems);
            updateDay(mCurrentYear, mCurrentMonth);
        } else if (id == R.id.mpvDialogDay) {
            mCurrentDay = Integer.parseInt(selectItems);
        } else if (id == R.id.mpvDialogHour) {
            mCurrentHour = Integer.parseInt(selectItems);
        } else if (id == R.id.mpvDialogMinute) {
            mCurrentMinute = Integer.parseInt(selectItems);
        }
        Log.i(TAG, mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay + "-" + mCurrentHour + "-" + mCurrentMinute);


        // Only the side picked through the labels is recomputed. Minute is passed as 0, so the
        // stored value falls on the hour.
        if (checkStartTime) {
            startLongTime = getDateMills(mCurrentYear, mCurrentMonth, mCurrentDay, mCurrentHour, 0);
            tvStartTime.setText(formatYYYYMMdd(startLongTime));
        } else {
            endLongTime = getDateMills(mCurrentYear, mCurrentMonth, mCurrentDay, mCurrentHour, 0);
            tvEndTime.setText(formatYYYYMMdd(endLongTime));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm checks the label texts rather than the longs, so each side must have been
        // written by onSelect. Without a listener the dialog stays open.
        if (id == R.id.tvDialogBottomConfirm) {//确定
            if (tvStartTime.getText().toString().isEmpty()) {
                Toast.makeText(mContext, "请选择开始时间", Toast.LENGTH_SHORT).show();
                return;
            } else if (tvEndTime.getText().toString().isEmpty()) {
                Toast.makeText(mContext, "请选择结束时间", Toast.LENGTH_SHORT).show();
                return;
            }


            Log.i(TAG, "---" + mCurrentYear + "-" + mCurrentMonth + "-" + mCurrentDay + "-" + mCurrentHour + "-" + mCurrentMinute);
            if (mOnDateResultListener != null) {

                mOnDateResultListener.onResult(startLongTime,endLongTime);
                this.dismiss();
            }
        }
        // These checks are separate ifs rather than else-ifs, but the ids differ, so one click
        // matches at most one branch.
        if (id == R.id.tv_start_time) {
            checkStartTime = true;
            tvStartTime.setTextColor(Color.parseColor("#9793FF"));
            tvStartTime.setBackgroundResource(R.drawable.shape_time_select_check);
            tvEndTime.setTextColor(Color.parseColor("#60FFFFFF"));
            tvEndTime.setBackgroundResource(R.drawable.shape_time_select_uncheck);

        }
        if (id == R.id.tv_end_time) {
            checkStartTime = false;
            tvStartTime.setTextColor(Color.parseColor("#60FFFFFF"));
            tvStartTime.setBackgroundResource(R.drawable.shape_time_select_uncheck);
            tvEndTime.setTextColor(Color.parseColor("#9793FF"));
            tvEndTime.setBackgroundResource(R.drawable.shape_time_select_check);
        }
    }

    public void setOnDateResultListener(OnDateResultListener onDateResultListener) {
        mOnDateResultListener = onDateResultListener;
    }

    public static class Builder {
        private String mTitle;
        private final String mTime;
        private boolean isSupportTime;
        private boolean isTwelveHour;
        private boolean onlyYearMonth;
        private int mGravity;
        private boolean isCanceledTouchOutside;
        private float mConfirmTextSize;
        private final Context mContext;
        /**
         * The Builder keeps these settings, but applyConfig does not copy toNow or
         * mConfirmTextSize to the dialog.
         */
        private Boolean toNow = false;
        private OnDateResultListener mOnDateResultListener;

        public Builder(Context context, String time) {
            mContext = context;
            mTime = time;
        }
        public Builder(Context context, String time, boolean toNow) {
            mContext = context;
            mTime = time;
            this.toNow = toNow;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setOnlyYearMonth(boolean onlyYearMonth) {
            this.onlyYearMonth = onlyYearMonth;
            return this;
        }

        public Builder setCanceledTouchOutside(boolean canceledOnTouchOutside) {
            isCanceledTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setSupportTime(boolean isSupportTime) {
            this.isSupportTime = isSupportTime;
            return this;
        }

        public Builder setTwelveHour(boolean twelveHour) {
            this.isTwelveHour = twelveHour;
            return this;
        }

        public Builder setOnDateResultListener(OnDateResultListener onDateResultListener) {
            this.mOnDateResultListener = onDateResultListener;
            return this;
        }


        private void applyConfig(NewMDatePickerDialog dialog) {
            // A gravity of 0, the unset default, becomes CENTER, which also sets the 8/9 screen
            // width in initData.
            if (mGravity == 0) {
                mGravity = Gravity.CENTER;  //默认垂直居中
            }
            dialog.mContext = mContext;
            dialog.mDialogTime = mTime;
            dialog.mTitle = mTitle;
            dialog.mGravity = mGravity;
            dialog.isSupportTime = isSupportTime;
            dialog.isTwelveHour = isTwelveHour;
            dialog.onlyYearMonth = onlyYearMonth;
            dialog.isCanceledTouchOutside = isCanceledTouchOutside;
            dialog.mOnDateResultListener = mOnDateResultListener;
        }

        public NewMDatePickerDialog build() {
            NewMDatePickerDialog dialog = new NewMDatePickerDialog(mContext);
            applyConfig(dialog);
            return dialog;
        }
    }


    /**
     * 根据年 , 月 获得当月的天数
     */
    private int getDayByYearMonth(int year, int month) {
        // Calendar months are zero-based, hence month - 1. getActualMaximum then gives the length
        // of that month, for example 29 for month 2 of a leap year.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * 设置年月日文字，并显示到dialog上
     */
    private void updateDay(int year, int month) {
        ArrayList<String> day = new ArrayList<>();
        int dayByMonth = getDayByYearMonth(year, month);
        // Clamps the remembered day to the new month's length, so day 31 becomes 30 when switching
        // to a 30-day month, keeping the default value inside the rebuilt list.
        mCurrentDay = Math.min(mCurrentDay, dayByMonth);
        int endValue = dayByMonth + 1;//不包含尾部值
        // Tag 32 is never reached because endValue is at most 32, so the days are plain 01 up to
        // the month length.
        addTimeData(day, endValue, 32);
        mpvDialogDay.setData(day);
        mpvDialogDay.setDefaultValue(String.valueOf(mCurrentDay), "day", "-1");
    }


    /**
     * Adds labels for 1 up to endValue - 1, padding single digits with a leading 0 and writing the
     * value equal to tag as 00.
     */
    private void addTimeData(List<String> list, int endValue, int tag) {
        for (int i = 1; i < endValue; i++) {//数据不以0开头,只有一位时前面加0
            if (i < 10) {
                list.add("0" + i);
            } else if (i == tag) {
                list.add("00");
            } else {
                list.add(String.valueOf(i));
            }
        }
    }

    private long getDateMills(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance(); // 此处时区为系统默认时区
        // Seconds are set to 0; the Calendar fields are read in the default time zone.
        c.set(year, month - 1, day, hour, minute, 0);
        return c.getTimeInMillis();
    }



    /**
     * Despite the name, the pattern prints the month, the day and the 24-hour time with literal
     * characters between them, with no year. The single static instance is shared by every call.
     */
    private static final SimpleDateFormat yyyyMMddFormator = new SimpleDateFormat("MM月dd日 HH:mm", Locale.US);

    public static String formatYYYYMMdd(long mills) {
        return yyyyMMddFormator.format(mills);
    }


}
