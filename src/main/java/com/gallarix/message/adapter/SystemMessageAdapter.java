/*
 * Renders system notification rows, with paging from the LoadMoreModule and UpFetchModule
 * interfaces. Each row shows the message time and title, plus either a cover image or an HTML body
 * depending on the item type. The status view is always hidden.
 */
package com.gallarix.message.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.message.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.network.entity.message.SystemMessageData;
import com.gallarix.zhujubase.widget.tuiview.TUIView;

/**
 * @Description 通知列表适配器
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageData, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    public SystemMessageAdapter() {
        super(R.layout.item_system_msg);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageData item) {
        TextView assistant_time = holder.getView(R.id.assistant_time);
        RoundImageView img_content = holder.getView(R.id.img_content);
        TextView community_theme_title = holder.getView(R.id.community_theme_title);
        TUIView tuiView = holder.getView(R.id.view_status);
        WebView subtitle = holder.getView(R.id.subtitle);

        assistant_time.setText(item.getMsgTime());
        // Type 1 is an image notice, so the cover is loaded with Glide and the WebView is hidden.
        // Every other type hides the image and shows the HTML body instead.
        if (item.getType() == 1) {
            img_content.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getCover()).into(img_content);
            subtitle.setVisibility(View.GONE);
        } else {
            img_content.setVisibility(View.GONE);
            subtitle.setVisibility(View.VISIBLE);
        }
        community_theme_title.setText(item.getTitle());
        subtitle.getSettings().setJavaScriptEnabled(true);
        subtitle.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // The content goes unchanged into a fixed HTML wrapper with white 14px text and 10px
        // padding, so any markup it contains is rendered. This runs for every type, even when the
        // WebView is hidden.
        String vHtml = "<html><body style='font-size: 14px; color: #FFFFFF; line-height: 1.1; margin: 0; padding: 10px;'>" + item.getContent() + "</body></html>";
        subtitle.loadDataWithBaseURL(null, vHtml, "text/html", "UTF-8", null);
        tuiView.setVisibility(View.GONE);
    }
}
