/*
 * Binds each store entry into a list row showing the cover, name, opening hours, service tags in a
 * nested horizontal list, address, free room count and a status badge. convert runs on every row
 * bind and builds a fresh tag adapter each time. It uses isNextDay to decide whether the closing
 * time is marked as next day. The go button is first reset to its normal style and then changed
 * only for status 0, because recycled rows would otherwise keep a previous row's dimmed style.
 */
package com.gallarix.dynamicmodule.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhujubase.network.entity.store.StoreInfo
import com.gallarix.zhujubase.widget.DisableRecyclerView
import com.gallarix.zhujubase.widget.tuiview.TUITextView

/**
 * 门店列表
 */
class StoreListAdapter :
    BaseQuickAdapter<StoreInfo, BaseViewHolder>(R.layout.item_store_list), LoadMoreModule {

    /**
     * Runs for every bind of a recycled row, so each view it touches must be set on every path and
     * not only when a condition holds.
     */
    @Suppress("DEPRECATION")
    override fun convert(holder: BaseViewHolder, item: StoreInfo) {
        ImageLoadUtil.loadAvatar(context, item.doorImg, holder.getView<ImageView>(R.id.img_cover))
        holder.setText(R.id.tv_title, item.shopName)
        val disableRecyclerView = holder.getView<DisableRecyclerView>(R.id.rv_detail_lab)
        // A new layout manager and StoreLabAdapter are created per bind, so the nested tag list
        // never keeps items from the row's previous store.
        val flexboxLayoutManager = LinearLayoutManager(context)
        flexboxLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val adapter = StoreLabAdapter()
        disableRecyclerView.adapter = adapter
        disableRecyclerView.layoutManager = flexboxLayoutManager


        // Type 1 shows fixed 24-hour text. Any other type builds start-end, for example "22:00"
        // and "02:00" gives "22:00-次日02:00", while "10:00" and "22:00" gives "10:00-22:00".
        if (item.businessHoursType == 1) {
            holder.setText(R.id.tv_time,"24小时营业")
        }else {
            val start = item.businessHoursStart
            val end =  item.businessHoursEnd
            if (isNextDay(start, end)){
                holder.setText(R.id.tv_time,start+"-次日"+end)
            }else {
                holder.setText(R.id.tv_time,start+"-"+end)
            }
        }

        // A null service list falls back to an empty list, so the tag row renders with no tags.
        adapter.setList(item.shopServiceList ?: mutableListOf())
        holder.setText(R.id.tv_address, item.address)
        holder.setText(R.id.tv_distance, "空闲包间：" + item.leisureRoomNum)
        val leftButton = holder.getView<TextView>(R.id.tv_go_buy)

        // Restores the enabled background and white text before the status check, undoing any
        // dimmed style left by a recycled status-0 row.
        leftButton.setBackgroundResource(R.mipmap.icon_index_btn_short)
        leftButton.setTextColor(Color.parseColor("#FFFFFF"))

        val tuiTextWaitOpen = holder.getView<TUITextView>(R.id.tv_wait_open)
        // The waiting-to-open label is hidden by default and made visible only in the status 0
        // branch.
        tuiTextWaitOpen.visibility = View.GONE

        // Status 0 swaps in the waiting badge, the unchecked button background and text at alpha
        // 0x40 (about 25% white). Statuses 1 and 2 only change the badge image and keep the
        // default button.
        if (item.status == 0) {
            ImageLoadUtil.load(context, R.mipmap.dynamic_icon_wait_open, holder.getView<ImageView>(R.id.img_store_status))
            leftButton.setBackgroundResource(R.mipmap.icon_index_btn_short_uncheck)
            tuiTextWaitOpen.visibility = View.VISIBLE
            leftButton.setTextColor(Color.parseColor("#40FFFFFF"))
        }
        else if (item.status == 1) {

            ImageLoadUtil.load(context, R.mipmap.dynamic_icon_test_open, holder.getView<ImageView>(R.id.img_store_status))

        } else if (item.status == 2) {
            ImageLoadUtil.load(
                context,
                R.mipmap.dynamic_icon_opening,
                holder.getView<ImageView>(R.id.img_store_status)
            )
        }
    }

    /**
     * Converts each "HH:mm" string to minutes since midnight and returns true when the end is
     * earlier than the start. For example "23:30" is 1410 and "01:15" is 75, so the result is
     * true. Equal times, null or empty input, or strings not splitting into exactly two parts
     * return false.
     */
    private fun isNextDay(startTime: String?, endTime: String?): Boolean {
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return false
        return try {
            // 将时间字符串转换为可比较的格式（分钟数）
            val startMinutes = startTime.split(":")
                .map { it.toInt() }
                .let { if (it.size == 2) it[0] * 60 + it[1] else return false }

            val endMinutes = endTime.split(":")
                .map { it.toInt() }
                .let { if (it.size == 2) it[0] * 60 + it[1] else return false }

            // 如果结束时间的分钟数小于开始时间，说明跨日
            endMinutes < startMinutes
        } catch (e: Exception) {
            // Non-numeric parts throw NumberFormatException from toInt. That case lands here and
            // the hours display as a plain start-end range.
            false
        }
    }


}
