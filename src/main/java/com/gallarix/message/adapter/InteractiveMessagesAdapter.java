/*
 * Row adapter for InteractiveMessagesData lists that inflates item_interactive_msg for each row.
 * Implementing LoadMoreModule and UpFetchModule lets BaseQuickAdapter attach its load-more and
 * up-fetch modules, so the list can grow at either end. convert looks up the header, name, content
 * and cover views and writes only the content text.
 */
package com.gallarix.message.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.message.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.message.InteractiveMessagesData;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

public class InteractiveMessagesAdapter extends BaseQuickAdapter<InteractiveMessagesData, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    public InteractiveMessagesAdapter() {
        super(R.layout.item_interactive_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractiveMessagesData item) {
        RoundImageView header = helper.getView(R.id.img_header);
        TextView name = helper.getView(R.id.tv_user_name);
        TUITextView content = helper.getView(R.id.tv_content);
        RoundImageView cover = helper.getView(R.id.img_cover);

        // The content text is the same literal on every row; no field of item is read here.
        content.setText("赞了你的动态 10:34");
    }


}
