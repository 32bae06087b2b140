/*
 * Shows a list of extra chat-input actions as icon-and-name cells in a RecyclerView and passes a
 * tapped action to one registered listener. initData swaps in the whole list and redraws every
 * row. onBindViewHolder fills each cell from its MenuMoreAction and attaches a click handler that
 * forwards that action, and the handler does nothing until setOnClickMenuMoreListener has been
 * called.
 */
package com.gallarix.message.widget.chatinput.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.message.R;
import com.gallarix.message.widget.chatinput.widget.entity.MenuMoreAction;
import com.gallarix.plugin_imageloader.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuMoreActionAdapter extends RecyclerView.Adapter<MenuMoreActionAdapter.ItemViewHolder> {

    /**
     * Used both to inflate item layouts and as the context for icon loading.
     */
    private final Context activity;
    private OnClickMenuMoreListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 before initData is called.
     */
    private List<MenuMoreAction> list;

    public MenuMoreActionAdapter(Context context) {
        this.activity = context;
        list = new ArrayList<>();
    }

    public interface OnClickMenuMoreListener {
        void selectIcon(MenuMoreAction action);
    }

    public void setOnClickMenuMoreListener(OnClickMenuMoreListener listener) {
        this.listener = listener;
    }

    public void initData(List<MenuMoreAction> list) {
        // Keeps the caller's list object itself rather than a copy of its contents.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_menu_more_action, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        MenuMoreAction menuMoreAction = list.get(position);
        holder.tv_name.setText(menuMoreAction.getName());
        ImageLoadUtil.loadIv(activity,menuMoreAction.getIconUrl(),holder.iv_icon);
        // A new listener is set on every bind and captures this row's action, so a recycled holder
        // reports the item it currently shows.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered are ignored.
                if (listener != null) {
                    listener.selectIcon(menuMoreAction);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_icon;
        private final TextView tv_name;
        private final LinearLayout layout_item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            layout_item = itemView.findViewById(R.id.layout_item);
        }
    }


}
