/*
 * Binds report photo cells. An item with status -1 is a placeholder: it shows a fixed icon
 * resource and hides the delete button. Any other status loads the item's path URL into the
 * rounded image and shows delete.
 */
package com.gallarix.loginmodule.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.loginmodule.R;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.sysConfig.ReportPhotoBean;

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {

    public ReportPhotoAdapter() {
        super(R.layout.item_report_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPhotoBean item) {
        RoundImageView riv = helper.getView(R.id.photo_riv);
        if (item.getStatus() == -1) {
            riv.setImageResource(R.mipmap.icon_report_photo);
        } else {
            String path = item.getPathUrl();
            ImageLoadUtil.loadImg(getContext(), path, riv);
        }
        helper.setGone(R.id.delete_iv, item.getStatus() == -1 ? true : false);
    }


    public void setType(int spaceType) {

    }

}
