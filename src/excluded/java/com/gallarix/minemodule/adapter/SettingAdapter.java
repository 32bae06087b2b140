/*
 * Binds a settings row: title, optional content text and a message marker driven by the entry's
 * tips flag.
 */
package com.gallarix.minemodule.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.network.entity.mine.set.SettingEntry;

public class SettingAdapter extends BaseQuickAdapter<SettingEntry, BaseViewHolder> {

    public SettingAdapter() {
        super(R.layout.item_layout_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SettingEntry settingEntry) {

        baseViewHolder.setText(R.id.title_tv, settingEntry.getTitle());

        baseViewHolder.setText(R.id.content_tv, settingEntry.getContent());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the content view with
        // GONE.
        baseViewHolder.setGone(R.id.content_tv, TextUtils.isEmpty(settingEntry.getContent()));
        // setVisible leaves the marker's space in place when hidden.
        baseViewHolder.setVisible(R.id.msg_view, settingEntry.isMsgTips());
    }
}
