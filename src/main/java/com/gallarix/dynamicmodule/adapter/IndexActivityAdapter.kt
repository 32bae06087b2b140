/*
 * Binds activity cards for a paged list, including a status badge, a sign-up label, title, time
 * and place text, and up to five participant avatars. Each card also has a horizontal picture
 * strip that opens a photo viewer on tap. Visibility is reset before filling because rows are
 * recycled. A new inner adapter and layout manager are created for the picture strip on every
 * bind.
 */
package com.gallarix.dynamicmodule.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.p_base.AppUtils
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.plugin_widget.RoundImageView
import com.gallarix.zhujubase.network.entity.game.GameListBean
import com.gallarix.zhujubase.photoview.PhotoViewManager

class IndexActivityAdapter : BaseQuickAdapter<GameListBean, BaseViewHolder>(
    R.layout.item_index_activity
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GameListBean) {

        // The badge is made visible for every status, but only 0 to 3 load an image; any other
        // value leaves whatever image the recycled view last held.
        holder.getView<ImageView>(R.id.img_status).visibility = View.VISIBLE

        when (item.status) {
            0 -> {
                ImageLoadUtil.load(context, R.mipmap.icon_activity_status_signing, holder.getView(R.id.img_status))
            }
            1 -> {
                ImageLoadUtil.load(context, R.mipmap.icon_activity_status_sign_time_end, holder.getView(R.id.img_status))
            }
            2 -> {
                ImageLoadUtil.load(context, R.mipmap.icon_activity_status_cancel, holder.getView(R.id.img_status))
            }
            3 -> {
                ImageLoadUtil.load(context, R.mipmap.icon_activity_status_end, holder.getView(R.id.img_status))
            }
        }

        // Only status 0 shows the sign-up label, matching the signing badge.
        holder.getView<TextView>(R.id.tv_sign).visibility = if (item.status == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // With monday A, startTime 19:00 and address B, the second line reads "A 19:00 | B".
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_time_address, item.monday + " " + item.startTime + " | " + item.locationAddress)
            .setText(R.id.tv_tag, "#" + item.partnerTypeName)
            .setText(R.id.tv_user_count, "${item.currentPeopleNum}人已报名")

        val imgAvatar1 = holder.getView<RoundImageView>(R.id.tv_user_avatar1)
        val imgAvatar2 = holder.getView<RoundImageView>(R.id.tv_user_avatar2)
        val imgAvatar3 = holder.getView<RoundImageView>(R.id.tv_user_avatar3)
        val imgAvatar4 = holder.getView<RoundImageView>(R.id.tv_user_avatar4)
        val imgAvatar5 = holder.getView<RoundImageView>(R.id.tv_user_avatar5)

        // All five avatars are hidden first, so a row with fewer users does not show avatars left
        // over from a previous item.
        imgAvatar1.visibility = View.GONE
        imgAvatar2.visibility = View.GONE
        imgAvatar3.visibility = View.GONE
        imgAvatar4.visibility = View.GONE
        imgAvatar5.visibility = View.GONE

        // Slot n is shown only when the list holds at least n users: with three users, slots 1 to
        // 3 appear and 4 and 5 stay hidden. Users beyond the fifth are not shown, while the count
        // text above uses currentPeopleNum.
        if (item.users != null) {
            if (item.users!!.isNotEmpty()) {
                imgAvatar1.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(
                    context,
                    item.users!![0].avatar,
                    imgAvatar1
                )
            }

            if (item.users!!.size >= 2) {
                imgAvatar2.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(
                    context,
                    item.users!![1].avatar,
                    imgAvatar2
                )
            }

            if (item.users!!.size >= 3) {
                imgAvatar3.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(
                    context,
                    item.users!![2].avatar,
                    imgAvatar3
                )
            }

            if (item.users!!.size >= 4) {
                imgAvatar4.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(
                    context,
                    item.users!![3].avatar,
                    imgAvatar4
                )
            }

            if (item.users!!.size >= 5) {
                imgAvatar5.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(
                    context,
                    item.users!![4].avatar,
                    imgAvatar5
                )
            }
        }

        val rvActivityImage = holder.getView<RecyclerView>(R.id.rv_pic_info)
        // A new adapter on each bind keeps picture state from carrying between rows; setList then
        // loads this item's images.
        val quickAdapter = MineActivityHistoryPictureAdapter()
        rvActivityImage.layoutManager = LinearLayoutManager(rvActivityImage.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvActivityImage.adapter = quickAdapter
        quickAdapter.setList(item.partnerImages)
        // The viewer receives the whole image list and the tapped position so it can open on that
        // picture, using the application context from AppUtils.
        quickAdapter.setOnItemClickListener { adapter, view, position ->
            PhotoViewManager.getInstance(AppUtils.getApp())
                .showPhotoView(view, item.partnerImages, position)
        }
    }

}
