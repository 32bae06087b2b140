/*
 * Binds game script cards showing cover, title, suggested duration, player count and description.
 * A check mark appears on checked scripts only while the adapter is in host mode, which callers
 * switch with setHost.
 */
package com.gallarix.dynamicmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.dynamic.GameScriptBean;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class GameScriptAdapter extends BaseQuickAdapter<GameScriptBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read at every bind, so after setHost the rows already on screen change only once they are
     * rebound.
     */
    private boolean isHost;

    public void setHost(boolean host) {
        isHost = host;
    }

    public GameScriptAdapter() {
        super(R.layout.item_game_script);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameScriptBean item) {

        RoundImageView mImgCover = helper.findView(R.id.img_cover);
        ImageLoadManger.loadIv(getContext(), item.getCover(), mImgCover, R.mipmap.default_photo);

        // setVisible hides by making the view invisible, so the check mark keeps its space. It
        // appears only when isHost is set and the item is checked, and default_photo stands in
        // when the cover cannot load.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getSuggestDuration())
                .setText(R.id.tv_people, item.getSuggestPeopleNum())
                .setText(R.id.tv_desc, item.getDsc())
                .setVisible(R.id.img_check, isHost && item.isChecked())
                .setImageResource(R.id.img_check, R.mipmap.icon_game_script_check);

    }
}
