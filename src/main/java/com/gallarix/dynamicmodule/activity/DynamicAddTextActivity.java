package com.gallarix.dynamicmodule.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.contacts.AddDynamicContacts;
import com.gallarix.dynamicmodule.presenter.AddDynamicPresenter;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.user.RefreshDynamicEvent;
import com.gallarix.zhujubase.mvp.MVPActivity;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

/**
 * Screen for publishing a text-only dynamic on a chosen background color, with a two-step font
 * size toggle.
 */
public class DynamicAddTextActivity extends MVPActivity<AddDynamicPresenter>
        implements AddDynamicContacts.View {
    private TUITextView tv1;
    private TUITextView tv2;
    private TUITextView tv3;
    private TUITextView tv4;
    private EditText tvTitle;
    private RelativeLayout rl_container;
    private boolean bigSize = false;
    private String color = "#000000";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic_text;
    }

    @Override
    public void installViews() {
        setFullScreen(true);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TUITextView) findViewById(R.id.tv_pub)).setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        rl_container = findViewById(R.id.rl_container);

        tv1 = findViewById(R.id.tv_color_1);
        tv2 = findViewById(R.id.tv_color_2);
        tv3 = findViewById(R.id.tv_color_3);
        tv4 = findViewById(R.id.tv_color_4);

        // The starting state must match the tv1 handler: black background, white text, only tv1
        // selected. Otherwise the first publish would send a color the swatches do not show.
        color = "#000000";
        rl_container.setBackgroundColor(Color.parseColor(color));
        tvTitle.setTextColor(Color.WHITE);
        tv1.setSelected(true);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);

        // Each swatch sets three things. The color it sets is what addNewDynamic sends as bgColor.
        // The text color keeps contrast with the background. Exactly one swatch ends up selected.
        tv1.setOnClickListener(view -> {
            color = "#000000";
            rl_container.setBackgroundColor(Color.parseColor(color));
            tvTitle.setTextColor(Color.WHITE);
            tv1.setSelected(true);
            tv2.setSelected(false);
            tv3.setSelected(false);
            tv4.setSelected(false);

        });

        // The light backgrounds switch the text to black so it stays readable.
        tv2.setOnClickListener(view -> {
            color = "#FFF5E8";
            rl_container.setBackgroundColor(Color.parseColor(color));
            tvTitle.setTextColor(Color.BLACK);
            tv1.setSelected(false);
            tv2.setSelected(true);
            tv3.setSelected(false);
            tv4.setSelected(false);
        });

        tv3.setOnClickListener(view -> {
            color = "#E1C4EF";
            rl_container.setBackgroundColor(Color.parseColor(color));
            tvTitle.setTextColor(Color.BLACK);
            tv1.setSelected(false);
            tv2.setSelected(false);
            tv3.setSelected(true);
            tv4.setSelected(false);
        });

        tv4.setOnClickListener(view -> {
            color = "#B5C5E5";
            rl_container.setBackgroundColor(Color.parseColor(color));
            tvTitle.setTextColor(Color.BLACK);
            tv1.setSelected(false);
            tv2.setSelected(false);
            tv3.setSelected(false);
            tv4.setSelected(true);
        });

        // Flips bigSize and the preview size together. addNewDynamic reads bigSize to pick the
        // published fontSize.
        findViewById(R.id.img_content_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bigSize) {
                    bigSize = false;
                    tvTitle.setTextSize(getResources().getDimension(R.dimen.dp_16));
                } else {
                    bigSize = true;
                    tvTitle.setTextSize(getResources().getDimension(R.dimen.dp_24));
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_pub) {
            addNewDynamic();
        }
    }

    private void addNewDynamic() {
        String content = tvTitle.getText().toString();
        // Only a completely empty field is rejected. Whitespace-only text is published as typed.
        if (content.equals("")) {
            ToastUtil.showMessage("请输入内容～");
            return;
        }

        // The progress shown here is closed in publishEnd.
        showMProgress();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bgColor", color);
        jsonObject.put("content", content);
        jsonObject.put("contentType", 3);
        // The published size is 26 or 14. The on-screen preview uses the dp_24 and dp_16
        // dimensions instead, so the two scales differ.
        jsonObject.put("fontSize", bigSize ? 26 : 14);
        mPresenter.publicDynamic(jsonObject);
    }

    @Override
    public void publishSuccess() {
        ToastUtil.showMessage(getString(R.string.dynamic_publish_success));
        // DynamicListFragment listens for this event and auto-refreshes, so the new post appears
        // there.
        RxBus.getDefault().post(new RefreshDynamicEvent());
        finish();
    }

    @Override
    public void publishEnd() {
        closeProgress();
    }
}
