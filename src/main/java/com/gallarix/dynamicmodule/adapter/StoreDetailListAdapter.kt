/*
 * Binds store rooms into list rows. Each row shows a cover image, a title with a size label and
 * service tags in a horizontal DisableRecyclerView. It also shows up to two price packages in a
 * vertical one, plus an end time and a status icon. The nested adapters and layout managers are
 * created anew on each bind and replace whatever the reused holder had.
 */
package com.gallarix.dynamicmodule.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhujubase.network.entity.store.StoreInfo
import com.gallarix.zhujubase.network.entity.store.StoreProductInfo
import com.gallarix.zhujubase.widget.DisableRecyclerView

class StoreDetailListAdapter :
    BaseQuickAdapter<StoreInfo, BaseViewHolder>(R.layout.item_store_detail_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StoreInfo) {
        ImageLoadUtil.loadAvatar(context, item.roomImg, holder.getView<ImageView>(R.id.img_cover))
        // Sizes 1 to 3 map to their own labels; any other value, including 0, gets the fourth
        // label.
        val roomSize = when (item.roomSizeType) {
            1 -> "小包"
            2 -> "中包"
            3 -> "大包"
            else -> "豪华包"
        }
        holder.setText(R.id.tv_title, item.roomName + "【" + roomSize + "】")

        val rvStoreLab = holder.getView<DisableRecyclerView>(R.id.rv_store_lab)
        // A fresh manager is needed per bind, since a LayoutManager cannot be attached to two
        // RecyclerViews at once.
        val labLayoutManager = LinearLayoutManager(context)
        labLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val labAdapter = StoreLabAdapter()
        rvStoreLab.adapter = labAdapter
        rvStoreLab.layoutManager = labLayoutManager
        // Null services become an empty list, so the tag list is still set and cleared for such
        // rooms.
        labAdapter.setList(item.roomServices ?: emptyList())

        val rvProductPackage = holder.getView<DisableRecyclerView>(R.id.rv_product_package)
        val productLayoutManager = LinearLayoutManager(context)
        val productAdapter = StoreProductAdapter()
        rvProductPackage.adapter = productAdapter
        rvProductPackage.layoutManager = productLayoutManager
        val roomPriceRules: List<StoreProductInfo> = item.roomPriceRules
        // Show at most the first two price rules
        if (roomPriceRules.isNotEmpty() && roomPriceRules.size >= 2) {
            productAdapter.setList(item.roomPriceRules.subList(0, 2))
        } else {
            productAdapter.setList(item.roomPriceRules)
        }

        holder.setText(R.id.tv_end_time, item.endTime)
        // The end time is hidden when it is null or empty, or when status is 1, even if a time is
        // present.
        holder.setGone(R.id.tv_end_time, item.endTime.isNullOrEmpty() || item.status == 1)

        // Statuses 0, 1 and 2 each load their own icon; any other value loads nothing into the
        // view.
        when (item.status) {
            0 -> ImageLoadUtil.load(context, R.mipmap.icon_room_wait, holder.getView<ImageView>(R.id.img_store_status))
            1 -> ImageLoadUtil.load(context, R.mipmap.icon_room_used, holder.getView<ImageView>(R.id.img_store_status))
            2 -> ImageLoadUtil.load(context, R.mipmap.icon_room_clear, holder.getView<ImageView>(R.id.img_store_status))
        }
    }
}
