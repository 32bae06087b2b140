/*
 * Shows each album image address string in the round img_header view of an item_store_album row,
 * loading it with Glide under the adapter's context; the string is passed to Glide unchanged and
 * no placeholder is given.
 */
package com.gallarix.dynamicmodule.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundFImageView;

public class StoreAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public StoreAlbumAdapter() {
        super(R.layout.item_store_album);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        RoundFImageView roundFImageView = baseViewHolder.findView(R.id.img_header);
        Glide.with(getContext()).load(s).into(roundFImageView);
    }
}
