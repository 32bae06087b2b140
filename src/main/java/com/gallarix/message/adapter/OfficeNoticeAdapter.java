/*
 * Renders official notice cards. For each CompanyNoticeData, convert formats the time, shows or
 * hides the image, and fills the title and content. It then shows a detail row that opens the
 * notice URL through RouterMain.goToWeb. Visibility is set in both branches, so a recycled row
 * never keeps the previous row's image or link state.
 */
package com.gallarix.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.message.R;
import com.gallarix.p_base.utils.DateUtils;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.network.entity.message.CompanyNoticeData;

public class OfficeNoticeAdapter extends BaseQuickAdapter<CompanyNoticeData, BaseViewHolder> {


    public OfficeNoticeAdapter() {
        super(R.layout.item_office_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyNoticeData item) {


        // item.getTime() goes to DateUtils.millis2String, so it is read as epoch milliseconds.
        helper.setText(R.id.tv_time, DateUtils.millis2String(item.getTime()));

        RoundImageView ivAdv = helper.getView(R.id.iv_notice_adv);

        if (!TextUtils.isEmpty(item.getImage())) {
            ivAdv.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadIv(ivAdv.getContext(), item.getImage(), ivAdv);
        } else {
            ivAdv.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());

        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        // A null or empty URL hides the detail row; the listener is still attached, but a GONE
        // view cannot be tapped.
        llDetail.setVisibility(TextUtils.isEmpty(item.getUrl()) ? View.GONE : View.VISIBLE);
        llDetail.setOnClickListener(v -> {
            RouterMain.goToWeb(item.getUrl());
        });

    }
}
