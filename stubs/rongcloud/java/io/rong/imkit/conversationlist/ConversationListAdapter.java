/*
 * Stand-in for RongCloud IMKit's ConversationListAdapter (not served): a plain list of
 * conversations (the kit's rc_conversationlist_item row: portrait, title, summary, time, unread
 * count), after the header views, or the empty view when there are none. Item clicks reach the
 * listener with the conversation's position in the data.
 */
package io.rong.imkit.conversationlist;

import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every conversation is bound into the one fixed row layout here, unlike the kit's adapter, which
 * draws each conversation through the item provider registered for its kind.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_HEADER = 1000;

    protected List<BaseUiConversation> mDataList = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private int emptyLayout;
    private BaseAdapter.OnItemClickListener listener;

    public void setItemClickListener(BaseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setEmptyView(int layoutId) {
        emptyLayout = layoutId;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setDataCollection(List<BaseUiConversation> collection) {
        mDataList.clear();
        mDataList.addAll(collection);
        notifyDataSetChanged();
    }

    public List<BaseUiConversation> getData() {
        return mDataList;
    }

    public BaseUiConversation getItem(int position) {
        return mDataList.get(position);
    }

    private boolean showsEmpty() {
        return mDataList.isEmpty() && emptyLayout != 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + (showsEmpty() ? 1 : mDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        return showsEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER) {
            View header = headers.get(viewType - TYPE_HEADER);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(header);
            return new ViewHolder(parent.getContext(), frame);
        }
        int layout = viewType == TYPE_EMPTY ? emptyLayout : R.layout.rc_conversationlist_item;
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        int index = position - headers.size();
        BaseUiConversation item = mDataList.get(index);
        item.onConversationUpdate(item.mCore);
        ((TextView) holder.getView(R.id.rc_conversation_title)).setText(item.mCore.getConversationTitle());
        ((TextView) holder.getView(R.id.rc_conversation_content)).setText(item.mConversationContent);
        // This stub shows only the time for today and month-day for anything older, while the
        // kit's list formats older dates further, for instance naming yesterday.
        long time = item.mCore.getSentTime();
        ((TextView) holder.getView(R.id.rc_conversation_date)).setText(time == 0 ? ""
                : DateUtils.isToday(time) ? DateFormat.format("HH:mm", time) : DateFormat.format("MM-dd", time));
        TextView unread = holder.getView(R.id.rc_conversation_unread_count);
        int count = item.mCore.getUnreadMessageCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        String url = item.mCore.getPortraitUrl();
        if (url != null && !url.isEmpty()) {
            Glide.with(portrait).load(url).into(portrait);
        } else {
            portrait.setImageResource(R.drawable.rc_default_portrait);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder, holder.getBindingAdapterPosition() - headers.size());
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onItemLongClick(v, holder, holder.getBindingAdapterPosition() - headers.size()));
    }
}
