/*
 * Stand-in for RongCloud IMKit's conversation MessageListAdapter (not served): a plain list of the
 * conversation's messages, each row made and filled by the item provider the app registered for
 * its content (RongConfigCenter.conversationConfig()); a content no provider shows is not shown
 * (an empty row). Shows the empty view while there are no messages.
 */
package io.rong.imkit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_EMPTY = -2;
    private static final int TYPE_UNKNOWN = -1;

    private final IViewProviderListener<UiMessage> listener;
    private final List<UiMessage> data = new ArrayList<>();
    private View emptyView;
    private int emptyLayout;
    private BaseAdapter.OnItemClickListener itemClickListener;

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        this.listener = listener;
    }

    public void setItemClickListener(BaseAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setDataCollection(List<UiMessage> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<UiMessage> getData() {
        return data;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutId) {
        emptyLayout = layoutId;
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return 0;
    }

    public int getFootersCount() {
        return 0;
    }

    private boolean showsEmpty() {
        return data.isEmpty() && (emptyView != null || emptyLayout != 0);
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        List<BaseMessageItemProvider<?>> providers = RongConfigCenter.conversationConfig().getMessageListProvider();
        BaseMessageItemProvider<?> provider = RongConfigCenter.conversationConfig().providerOf(data.get(position).getContent());
        return provider == null ? TYPE_UNKNOWN : providers.indexOf(provider);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = emptyView != null ? emptyView : LayoutInflater.from(parent.getContext()).inflate(emptyLayout, parent, false);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(parent.getContext(), view);
        }
        if (viewType == TYPE_UNKNOWN) {
            // A content that no registered provider shows gets an empty zero-height row in this
            // stub; the kit instead falls back to its unknown-message provider, which shows a row
            // saying the message cannot be shown.
            View none = new View(parent.getContext());
            none.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new ViewHolder(parent.getContext(), none);
        }
        return RongConfigCenter.conversationConfig().getMessageListProvider().get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_EMPTY) {
            return;
        }
        UiMessage message = data.get(position);
        if (type != TYPE_UNKNOWN) {
            RongConfigCenter.conversationConfig().getMessageListProvider().get(type).bindViewHolder(holder, message, position, data, listener);
        }
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
    }
}
