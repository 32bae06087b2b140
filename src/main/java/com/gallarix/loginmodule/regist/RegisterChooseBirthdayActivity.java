/*
 * Final registration step: collects a birthday and submits the whole profile. Gender, nickname and
 * avatar arrive as intent extras from the gender screen. The birthday comes from a date picker
 * limited to ages 18 through 99, and the Next button's selected state acts as its enabled flag. On
 * a successful upload, the stored login account is marked with the "login" event, the gender and a
 * registered flag are saved, and the app routes to the main screen.
 */
package com.gallarix.loginmodule.regist;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.loginmodule.R;
import com.gallarix.p_base.utils.DateUtils;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.UserLoginInfo;
import com.gallarix.zhujubase.widget.pickview.TimePickerViewManager;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import java.util.Calendar;

public class RegisterChooseBirthdayActivity extends BaseActivity {
    private TUITextView tvChooseBirthday;
    private TUITextView tvNext;
    private String nickname;
    private String avatar;
    private int gender;
    private Calendar startDate;
    private String birthday;

    private TUITextView tv_y;
    private TUITextView tv_m;
    private TUITextView tv_d;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_birthday;
    }

    @Override
    public void installViews() {
        Intent intent = getIntent();
        // A missing extra reads as 0, the same value the gender screen uses for male.
        gender = intent.getIntExtra("extra_gender", 0);
        nickname = intent.getStringExtra("extra_nickname");
        avatar = intent.getStringExtra("extra_header");

        tvChooseBirthday = findViewById(R.id.tv_choose_birthday);
        tvNext = findViewById(R.id.tv_next);

        tv_y = findViewById(R.id.tv_y);
        tv_m = findViewById(R.id.tv_m);
        tv_d = findViewById(R.id.tv_d);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvChooseBirthday.setOnClickListener(v -> getTime());
        tv_y.setOnClickListener(v -> getTime());
        tv_m.setOnClickListener(v -> getTime());
        tv_d.setOnClickListener(v -> getTime());

        // tvNext becomes selected only in the picker callback, so birthday is always set by the
        // time the request is built.
        tvNext.setOnClickListener(v -> {
            if (!tvNext.isSelected()) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("nickName", nickname);
            jsonObject.put("gender", gender);
            jsonObject.put("avatar", avatar);
            jsonObject.put("birthday", birthday);
            BizLayer.getInstance().getAccountModule().registerEditUserInfo(jsonObject, new AresSubscriber<HttpResponse>() {

                @Override
                protected void onSuccess(HttpResponse response) {

                    // Marks the cached account with the "login" event and writes it back before
                    // gender and the registration flag are stored. Then the main route opens and
                    // this screen closes.
                    UserLoginInfo userLoginInfo = RXingUtils.getLoginAccount();
                    userLoginInfo.setEvent("login");
                    RXingUtils.saveLoginAccount(userLoginInfo);
                    RXingUtils.setGender(gender);
                    SharedPreferenceUtil.getInstance().putValue(RXingUtils.LOGIN_REGISTER, true);
                    RouterMain.MainActivity();
                    finish();
                }

                @Override
                protected void onError(int errorCode, String errorMessage) {
                    // Failures go only to the base subscriber's handling. The screen stays open so
                    // the user can retry.
                    super.onError(errorCode, errorMessage);
                }
            });
        });
    }

    /**
     * Builds a fresh picker on each tap. With current year Y and today's month and day, the range
     * runs from Y-99 to Y-18 and the wheel starts at Y-25.
     */
    private void getTime() {
        TimePickerViewManager timePickerViewManager = TimePickerViewManager.getInstance(this);
        // startDate is reassigned on every call, so the date the callback writes into it does not
        // carry over. The next picker again opens on centerDate.
        startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);

        startDate.set(year - 99, month, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year - 18, month, day);
        Calendar centerDate = Calendar.getInstance();
        centerDate.set(year - 25, month, day);
        timePickerViewManager.setSelectCalendar(centerDate);
        timePickerViewManager.initTimePickerView(mActivity, startDate, endDate, date -> {
            startDate.setTime(date);
            // The fixed yyyy-MM-dd pattern puts the year at characters 0–3, the month at 5–6 and
            // the day at 8–9. The substrings below rely on this and skip the two dashes.
            birthday = DateUtils.getDateTime(date, "yyyy-MM-dd");
            tvChooseBirthday.setText(birthday);
            tvNext.setSelected(true);
            tv_y.setText(birthday.substring(0, 4));
            tv_m.setText(birthday.substring(5, 7));
            tv_d.setText(birthday.substring(8, 10));
        });
        timePickerViewManager.showTimePicmkerView();
    }
}
