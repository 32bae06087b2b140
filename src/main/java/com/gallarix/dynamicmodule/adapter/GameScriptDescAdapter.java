/*
 * Lists a script's missions. Each row shows a cover loaded from the mission's video URL, the
 * mission id as its name, and a 1-based level label.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.dynamic.GameScriptDescMissionsBean;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class GameScriptDescAdapter extends BaseQuickAdapter<GameScriptDescMissionsBean, BaseViewHolder> {

    public GameScriptDescAdapter() {
        super(R.layout.item_game_script_desc);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameScriptDescMissionsBean item) {

        RoundImageView mImgCover = helper.findView(R.id.img_cover);
        ImageLoadManger.loadIv(getContext(), item.getVideoUrl(), mImgCover, R.mipmap.default_photo);

        // String concatenation turns the numeric mission id into text. getItemPosition looks the
        // item up in the adapter's data, so the mission at index 0 reads 第1关.
        helper.setText(R.id.tv_name,""+item.getMissionId())
                .setText(R.id.tv_position,"第"+(getItemPosition(item)+1)+"关");

    }
}
