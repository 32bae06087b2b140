/*
 * Inflates an emoji page into the container and backs its grid with an adapter over the drawables
 * EmojiHelper returns. Each cell shows the drawable at its position and uses the helper's
 * description at the same position as its content description. A click sends that same description
 * to the listener. The drawable list and the description lookup are read by the same index, so
 * their orders must match.
 */
package com.gallarix.message.widget.chatinput.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gallarix.message.util.EmojiHelper;
import com.gallarix.zhujubase.databinding.ItemEmoticonBinding;
import com.gallarix.zhujubase.databinding.ItemEmoticonpageBinding;

import java.util.List;

/**
 * The chat input's emoji panel: a page of every emoji of EmojiHelper; tapping one hands its code
 * to the listener.
 */
public class CustomEmojiView {

    /**
     * The listener is read at click time, so it can be set before or after bindView. While it is
     * null, clicks do nothing.
     */
    private OnSelectEmojiListener onSelectEmojiListener;

    public interface OnSelectEmojiListener {
        void selectEmoji(String str);
    }

    public void setOnSelectEmojiListener(OnSelectEmojiListener onSelectEmojiListener) {
        this.onSelectEmojiListener = onSelectEmojiListener;
    }

    public void bindView(Activity activity, ViewGroup container) {
        List<Drawable> emojis = EmojiHelper.getInstance().getEmojiAll(activity);
        // The attach flag is true, so the page is added to the container at once. Calling bindView
        // twice adds two pages.
        ItemEmoticonpageBinding page = ItemEmoticonpageBinding.inflate(LayoutInflater.from(activity), container, true);
        page.gvEmotion.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return EmojiHelper.getInstance().getEmojiDesc(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is rebound rather than inflated again. Its image and description
                // are then overwritten for the new position.
                ItemEmoticonBinding item = convertView == null
                        ? ItemEmoticonBinding.inflate(LayoutInflater.from(activity), parent, false)
                        : ItemEmoticonBinding.bind(convertView);
                item.ivEmoticon.setImageDrawable(emojis.get(position));
                item.ivEmoticon.setContentDescription((String) getItem(position));
                return item.getRoot();
            }
        });
        page.gvEmotion.setOnItemClickListener((parent, view, position, id) -> {
            if (onSelectEmojiListener != null) {
                onSelectEmojiListener.selectEmoji(EmojiHelper.getInstance().getEmojiDesc(position));
            }
        });
    }
}
