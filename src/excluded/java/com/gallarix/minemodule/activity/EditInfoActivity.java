/*
 * Single editor for three profile fields, chosen by the intent_type extra. Nickname and job share
 * the one-line edit_name_info box; the intro uses the desc box with a character count.
 * installViews picks the title and the visible layout from the type. The confirm button sends the
 * text to editUserInfo under the matching server key ("nickName", "intro" or "job"). On success
 * the text goes back as the intent_content result with RESULT_OK, the screen finishes and
 * EditUserInfoEvent is posted; PersonalRefresh is posted on every click right after the request
 * goes out.
 */
package com.gallarix.minemodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallarix.minemodule.R;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.user.EditUserInfoEvent;
import com.gallarix.zhujubase.event.user.PersonalRefresh;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout;

public class EditInfoActivity extends BaseActivity {

    /**
     * Values of the intent_type extra; on confirm they also choose the server field key.
     */
    public static final int TYPE_NICKNAME = 0;
    public static final int TYPE_AUTOGRAPH = 1;
    public static final int TYPE_JOB = 2;

    private EditText desc;
    private TextView tv_count;
    /**
     * Holds the text last sent, which onSuccess reads back to build the result intent; each
     * confirm click overwrites it.
     */
    private String editInfo;

    /**
     * Read once from the intent in installViews and used again by the confirm handler, so both
     * switches act on the same type.
     */
    private int type;

    /**
     * Convenience overload that passes an empty id.
     */
    public static void start(Activity activity, int type, String content, int requestCode) {
        start(activity, type, "", content, requestCode);
    }

    public static void start(Activity activity, int type, String id,String content, int requestCode) {
        Intent intent = new Intent(activity, EditInfoActivity.class);
        intent.putExtra("intent_type", type);
        intent.putExtra("intent_id", id);
        intent.putExtra("intent_content", content);
        // Started for a result, so the caller receives the saved text in intent_content through
        // onActivityResult with the given requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void installViews() {
        setFullScreen(false);
        TUIFrameLayout edit_desc_layout = findViewById(R.id.edit_desc_layout);
        TUIFrameLayout edit_name_layout = findViewById(R.id.edit_name_layout);
        desc = findViewById(R.id.edit_desc_info);
        EditText editText = findViewById(R.id.edit_name_info);
        tv_count = findViewById(R.id.tv_count);
        TextView tv_name_desc = findViewById(R.id.tv_name_desc);
        // A missing extra defaults to TYPE_NICKNAME. A value outside 0..2 matches no case, so no
        // title or layout is set and a confirm click sends no update.
        type = getIntent().getIntExtra("intent_type",TYPE_NICKNAME);
        String content = getIntent().getStringExtra("intent_content");
        switch (type){
            case TYPE_NICKNAME:
                mTitleBar.setTitle("修改昵称");
                editText.setText(content);
                edit_desc_layout.setVisibility(View.GONE);
                edit_name_layout.setVisibility(View.VISIBLE);
                tv_name_desc.setVisibility(View.VISIBLE);
                break;
            case TYPE_AUTOGRAPH:
                mTitleBar.setTitle("个人简介");
                desc.setText(content);
                edit_desc_layout.setVisibility(View.VISIBLE);
                edit_name_layout.setVisibility(View.GONE);
                tv_name_desc.setVisibility(View.GONE);
                break;
            case TYPE_JOB:
                mTitleBar.setTitle("修改职业");
                editText.setText(content);
                edit_desc_layout.setVisibility(View.GONE);
                edit_name_layout.setVisibility(View.VISIBLE);
                tv_name_desc.setVisibility(View.GONE);
                break;
        }
        // The counter follows only the intro box; for example, 25 characters shows "25/300".
        desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = desc.getText().toString();
                tv_count.setText(str.length() + "/300");
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type){
                    case TYPE_NICKNAME:
                        // Nickname and job both read edit_name_info, the box made visible for
                        // those two types.
                        EditText nick = findViewById(R.id.edit_name_info);
                        editInfo = nick.getText().toString();
                        BizLayer.getInstance().getAccountModule().editUserInfo("nickName", editInfo, new AresSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                Intent intent = new Intent();
                                intent.putExtra("intent_content", editInfo);
                                setResult(RESULT_OK, intent);
                                finish();
                                // finish() is called first; the event still posts because finish
                                // only schedules the activity's end and returns.
                                RxBus.getDefault().post(new EditUserInfoEvent());
                            }

                            // These overrides only call super, so error handling stays with
                            // AresSubscriber's defaults.
                            @Override
                            protected void onError(int code, String errorMsg, HttpResponse<Object> data) {
                                super.onError(code, errorMsg, data);

                            }

                            @Override
                            protected void onError(int code, String errorMsg) {
                                super.onError(code, errorMsg);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
                        break;
                    case TYPE_AUTOGRAPH:
                        editInfo = desc.getText().toString();
                        // The intro request overrides no error callbacks, so its failures go
                        // through AresSubscriber's default handling, the same as the other two
                        // types.
                        BizLayer.getInstance().getAccountModule().editUserInfo("intro", editInfo, new AresSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                Intent intent = new Intent();
                                intent.putExtra("intent_content", editInfo);
                                setResult(RESULT_OK, intent);
                                finish();
                                RxBus.getDefault().post(new EditUserInfoEvent());
                            }
                        });
                        break;
                    case TYPE_JOB:
                        EditText editText = findViewById(R.id.edit_name_info);
                        editInfo = editText.getText().toString();
                        BizLayer.getInstance().getAccountModule().editUserInfo("job", editInfo, new AresSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                Intent intent = new Intent();
                                intent.putExtra("intent_content", editInfo);
                                setResult(RESULT_OK, intent);
                                finish();
                                RxBus.getDefault().post(new EditUserInfoEvent());
                            }

                            @Override
                            protected void onError(int code, String errorMsg, HttpResponse<Object> data) {
                                super.onError(code, errorMsg, data);
                            }

                            @Override
                            protected void onError(int code, String errorMsg) {
                                super.onError(code, errorMsg);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
                        break;
                }
                // Sent after the switch on every click, as soon as the request is dispatched. It
                // therefore fires before the server answers, and also when the update later fails.
                RxBus.getDefault().post(new PersonalRefresh());
            }
        });
    }

}
