/*
 * Feedback form with a text box and a 400-character count, a problem-type picker, and a
 * four-column grid of uploaded pictures plus an "add picture" tile of item type 1. Tapping the add
 * tile opens the gallery for one image. onActivityResult uploads it and, on success, appends a
 * type-2 item holding the server path and the local path. Submit requires non-empty text and joins
 * the server paths of all non-add items with commas. It sends them with the chosen type text, the
 * content and a brand:system-version string through postUploadChatRoomFeedBack.
 */
package com.gallarix.minemodule.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.FeedBackAdapter;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.MenuSelectBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.mine.FeedBackBean;
import com.gallarix.zhujubase.network.entity.mine.FileBean;
import com.gallarix.zhujubase.upload.UploadFileManager;
import com.gallarix.zhujubase.utils.DeviceUtils;
import com.gallarix.zhujubase.utils.ModulePictureSelectUtils;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.utils.GlideImageEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import io.rong.imkit.picture.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FeedbackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    private FeedBackAdapter feedBackAdapter;
    /**
     * Shared with the adapter; after an upload it is reassigned to the adapter's data or a sublist
     * of it, so it follows what is displayed.
     */
    private List<FeedBackBean> dataList;
    /**
     * Stores the chosen menu index; the submitted type is read back from tvStyle's text, not from
     * this index.
     */
    private int positionId = 0;
    private EditText etContent;
    private TextView tvNumber;
    private TUITextView tvStyle;

    @Override
    public void installViews() {
        mTitleBar.setTitle(Integer.valueOf(R.string.feed_back));
        etContent = findViewById(R.id.et_content);
        dataList = new ArrayList<>();
        // item type 1 is the "add picture" entry
        dataList.add(new FeedBackBean(1));

        tvNumber = findViewById(R.id.tv_number);
        tvStyle = findViewById(R.id.tv_style);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumber.setText(etContent.getText().toString().length() + "/400");
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_feedback);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtils.dp2px(10f), false));
        feedBackAdapter = new FeedBackAdapter(dataList);
        recyclerView.setAdapter(feedBackAdapter);

        feedBackAdapter.setOnItemClickListener((adapter, view,position) -> {
            int type = adapter.getItemViewType(position);
            if (type == 1) {
                // Opens the gallery limited to one image; onActivityResult receives the result and
                // uploads it.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageEngine.getInstance()).setMaxSelectNum(1).forResult(188);
            }
        });
        feedBackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // After a picture is removed, the add tile is appended at the end if the first
                // item is not the add tile, which is the case once the five-picture cap has
                // dropped it.
                dataList.remove(position);
                if (dataList.get(0).getItemType() != 1) {
                    dataList.add(new FeedBackBean(1));
                }
                feedBackAdapter.setNewInstance(dataList);
                feedBackAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            if (etContent.getText().toString().length() == 0) {
                ToastUtil.showMessage(getString(R.string.please_complete_info));
                return;
            }
            // For example, two pictures with paths a and b give "a,b," with a trailing comma; with
            // no pictures the string is empty.
            StringBuilder sb = new StringBuilder();
            for (FeedBackBean bean : dataList) {
                if (bean.getItemType() != 1) {
                    sb.append(bean.getImageUrl());
                    sb.append(",");
                }
            }
            commitFeedBack(sb.toString());
        });

        tvStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> styleList = new ArrayList<>();
                styleList.add(getString(R.string.feed_about_chat_room));
                styleList.add(getString(R.string.fault_problems));
                styleList.add(getString(R.string.functional_problems));
                styleList.add(getString(R.string.social_problems));
                styleList.add(getString(R.string.recharge_problems));
                styleList.add(getString(R.string.other_problems));

                MenuSelectBaseDialog dialog = new MenuSelectBaseDialog(FeedbackActivity.this, R.style.ActionSheetDialogStyle, styleList);
                // The dialog lists six categories in a fixed order; picking one writes its label
                // into tvStyle, which commitFeedBack later sends as the type.
                dialog.setOnItemClickListener(position -> {
                    positionId = position;
                    tvStyle.setText(styleList.get(positionId));
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 处理选择的图片
            String picturePath = ModulePictureSelectUtils.getPicturePath(data);
            showMProgress();
            UploadFileManager.getInstance().upload(picturePath, 0, new UploadFileManager.UploadCallback() {
                @Override
                public void uploadSuccess(FileBean data) {
                    closeProgress();
                    FeedBackBean feedBackBean = new FeedBackBean(2, data.getPath(), picturePath);
                    feedBackAdapter.addData(feedBackBean);
                    // The list starts as [add], and each upload appends at the end. After the
                    // fifth picture it is [add, p1..p5] with size 6, and subList(1, 6) drops the
                    // add tile, leaving five pictures and no tile for adding more.
                    dataList = feedBackAdapter.getData();
                    if (dataList.size() == 6) {
                        dataList = dataList.subList(1, 6);
                    }
                    feedBackAdapter.setNewInstance(dataList);
                    feedBackAdapter.notifyDataSetChanged();
                }

                @Override
                public void uploadFail(int code, String msg) {
                    closeProgress();
                    // On failure only the progress closes and the server message is shown; the
                    // list is unchanged.
                    ToastUtil.showMessage(msg);
                }
            });
        }
    }

    private void commitFeedBack(String url) {
        String style = tvStyle.getText().toString();
        String content = etContent.getText().toString();
        // Sent in the phone parameter as "brand:version"; for example, brand X on version 13 gives
        // "X:13".
        String phone = DeviceUtils.getDeviceBrand() + ":" + DeviceUtils.getSysVersion();

        BizLayer.getInstance().getChatRoomModule().postUploadChatRoomFeedBack(style, content, url, phone, new AresSubscriber<Object>() {
            @Override
            protected void onSuccess(Object data) {
                ToastUtil.showMessage(getString(R.string.submit_success));
                // The screen finishes only on success; on failure the form stays open so the user
                // can submit again.
                mActivity.finish();
            }

            @Override
            protected void onFinallyEnd() {
                super.onFinallyEnd();
                closeProgress();
            }
        });
    }
}
