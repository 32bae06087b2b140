/*
 * Binds each report item row from a ReportItemBean: the text view gets the content, and the image
 * view's selected state follows isSelect, so redrawing a row after its isSelect flag changes
 * updates the mark.
 */
package com.gallarix.loginmodule.report.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.loginmodule.R;
import com.gallarix.zhujubase.network.entity.sysConfig.ReportItemBean;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;

public class ReportItemAdapter extends BaseQuickAdapter<ReportItemBean, BaseViewHolder> {

    public ReportItemAdapter() {
        super(R.layout.item_report_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportItemBean item) {
        TextView tv = helper.getView(R.id.select_tv);
        tv.setText(item.getContent());
        TUIImageView iv = helper.getView(R.id.img_select);
        iv.setSelected(item.isSelect());
    }

}
