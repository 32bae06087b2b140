/*
 * Binds room order rows, where a record with orderId 0 is a month header showing only its title
 * and any other record is a full order card. Cards show the shop, room, times, duration, total and
 * paid prices, an optional tag badge and a status icon. The open-door button appears only for
 * statuses 10 and 20. LoadMoreModule lets the owning screen page in further orders.
 */
package com.gallarix.zhuju.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhuju.R;
import com.gallarix.zhujubase.network.entity.mine.wallet.OrderListBean;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements LoadMoreModule {

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean item) {
        TextView tv_order_month = holder.getView(R.id.tv_order_month);
        FrameLayout fl_order_container = holder.getView(R.id.fl_order_container);


        // Header and card share one layout, so both halves are toggled on every bind; otherwise a
        // recycled view would keep the other row kind's visibility.
        if(item.getOrderId() == 0){
            tv_order_month.setVisibility(View.VISIBLE);
            tv_order_month.setText(item.getItemTitle());
            fl_order_container.setVisibility(View.GONE);
        }else{
            tv_order_month.setVisibility(View.GONE);
            fl_order_container.setVisibility(View.VISIBLE);

            ImageLoadUtil.loadAvatar(getContext(), item.getRoomImg(),
                    (ImageView) holder.getView(R.id.img_cover), R.mipmap.icon_placeholder_long);

            holder.setText(R.id.tv_title, item.getShopName())
                    .setText(R.id.tv_room_name, "预定包间：" + item.getRoomName())
                    .setText(R.id.tv_order_time, "下单时间：" + item.getOrderTime())
                    .setText(R.id.tv_start_time, "开始时间：" + item.getStartTime())
                    .setText(R.id.tv_end_time, "结束时间：" + item.getEndTime())
                    .setText(R.id.tv_used_time, item.getDurationStr())
                    .setText(R.id.tv_order_price, "¥" + item.getTotalPrice())
                    .setText(R.id.tv_actual_price, "¥" + item.getRealPrice());

            // Hidden first so that a recycled view does not keep the button from an earlier
            // status; only cases 10 and 20 show it again.
            holder.setGone(R.id.tv_open_door, true);
            // A null or empty tag hides the badge; otherwise the tag text is shown in it.
            if (item.getTag() != null && !item.getTag().isEmpty()) {
                holder.setGone(R.id.tv_add_order, false)
                        .setText(R.id.tv_add_order, item.getTag());
            } else {
                holder.setGone(R.id.tv_add_order, true);
            }

            //10待开门 意味着未使用 20已开门 已使用 30已完成 已完成 40已取消
            switch (item.getRoomOrderStatus()) {
                case 10:
                    holder.setGone(R.id.tv_open_door, false);
                    holder.setImageResource(R.id.img_order_status, R.mipmap.icon_mine_order_unused);
                    break;
                case 20:
                    holder.setGone(R.id.tv_open_door, false);
                    holder.setImageResource(R.id.img_order_status, R.mipmap.icon_mine_order_used);
                    break;
                case 30:
                    holder.setImageResource(R.id.img_order_status, R.mipmap.icon_mine_order_complete);
                    break;
                case 40:
                    holder.setImageResource(R.id.img_order_status, R.mipmap.icon_mine_order_cancel);
                    break;
            }
        }
    }
}
