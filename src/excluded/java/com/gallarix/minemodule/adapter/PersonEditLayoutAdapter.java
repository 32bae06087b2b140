/*
 * Binds a row of the profile-edit list: title, content in a fixed gray, and a right-hand icon. The
 * icon is shown for every entry except the one whose id is 3.
 */
package com.gallarix.minemodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.minemodule.R;
import com.gallarix.zhujubase.network.entity.user.PersonEditLayoutEntry;

public class PersonEditLayoutAdapter extends BaseQuickAdapter<PersonEditLayoutEntry, BaseViewHolder> {

    public PersonEditLayoutAdapter() {
        super(R.layout.item_person_edit_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PersonEditLayoutEntry personEditLayoutEntry) {

        baseViewHolder.setText(R.id.title_label_tv, personEditLayoutEntry.getTitle());

        TextView contentTv = baseViewHolder.getView(R.id.content_tv);
        // The color is set on each bind, so every recycled row gets the same gray whatever it
        // showed before.
        contentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_6d7278));
        contentTv.setText(personEditLayoutEntry.getContent());

        ImageView rightIcon = baseViewHolder.getView(R.id.right_icon);
        // GONE removes the icon from layout instead of leaving a blank gap.
        if (personEditLayoutEntry.getId() == 3) {
            rightIcon.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
        }
    }
}
