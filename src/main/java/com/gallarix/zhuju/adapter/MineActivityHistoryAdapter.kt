/*
 * Binds one history card per GameListBean in a load-more list: a status icon, title, time and
 * place line, tag, sign-up count, up to five participant avatars, a horizontal strip of activity
 * pictures and a more button. Avatars, pictures and the more button are set on each bind because
 * rows are recycled, so a card with fewer users or another status must not keep the previous
 * card's views. The picture strip gets a fresh MineActivityHistoryPictureAdapter per bind. Tapping
 * a picture opens the full-size viewer over that card's partnerImages.
 */
package com.gallarix.zhuju.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.p_base.AppUtils
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.plugin_widget.RoundImageView
import com.gallarix.zhuju.R
import com.gallarix.zhujubase.network.entity.game.ActivityPictureInfo
import com.gallarix.zhujubase.network.entity.game.GameListBean
import com.gallarix.zhujubase.photoview.PhotoViewManager

class MineActivityHistoryAdapter :
    BaseQuickAdapter<GameListBean, BaseViewHolder>(R.layout.item_mine_activity_history),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GameListBean) {
        // Only statuses 0 to 3 load an icon. Any other value loads nothing, so the ImageView keeps
        // the image from its previous binding.
        when (item.status) {
            //0报名中1报名截止2已取消3已结束
            0 -> {
                ImageLoadUtil.load(
                    context,
                    R.mipmap.icon_activity_status_signing,
                    holder.getView<ImageView>(R.id.img_status)
                )
            }
            1 -> {
                ImageLoadUtil.load(
                    context,
                    R.mipmap.icon_activity_status_sign_time_end,
                    holder.getView<ImageView>(R.id.img_status)
                )
            }
            2 -> {
                ImageLoadUtil.load(
                    context,
                    R.mipmap.icon_activity_status_cancel,
                    holder.getView<ImageView>(R.id.img_status)
                )
            }
            3 -> {
                ImageLoadUtil.load(
                    context,
                    R.mipmap.icon_activity_status_end,
                    holder.getView<ImageView>(R.id.img_status)
                )
            }
        }
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_time_address, "${item.monday} ${item.startTime} | ${item.locationAddress}")
            .setText(R.id.tv_tag, "#${item.partnerTypeName}")
            .setText(R.id.tv_user_count, "${item.currentPeopleNum}人已报名")

        val avatar1 = holder.getView<RoundImageView>(R.id.tv_user_avatar1)
        val avatar2 = holder.getView<RoundImageView>(R.id.tv_user_avatar2)
        val avatar3 = holder.getView<RoundImageView>(R.id.tv_user_avatar3)
        val avatar4 = holder.getView<RoundImageView>(R.id.tv_user_avatar4)
        val avatar5 = holder.getView<RoundImageView>(R.id.tv_user_avatar5)
        // All five avatar slots are hidden first so that a recycled row which showed more
        // participants does not keep stale avatars.
        avatar1.visibility = View.GONE
        avatar2.visibility = View.GONE
        avatar3.visibility = View.GONE
        avatar4.visibility = View.GONE
        avatar5.visibility = View.GONE
        // Slots fill in list order: with 3 users, slots 1 to 3 show users 0 to 2 and slots 4 and 5
        // stay hidden. Users past the fifth are never shown, and a null or empty list leaves all
        // five hidden.
        if (item.users?.isNotEmpty() == true) {
            if (item.users.isNotEmpty()) {
                avatar1.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(context, item.users[0].avatar, avatar1)
            }
            if (item.users.size >= 2) {
                avatar2.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(context, item.users[1].avatar, avatar2)
            }
            if (item.users.size >= 3) {
                avatar3.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(context, item.users[2].avatar, avatar3)
            }
            if (item.users.size >= 4) {
                avatar4.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(context, item.users[3].avatar, avatar4)
            }
            if (item.users.size >= 5) {
                avatar5.visibility = View.VISIBLE
                ImageLoadUtil.loadAvatar(context, item.users[4].avatar, avatar5)
            }
        }
        val pictureRV = holder.getView<RecyclerView>(R.id.rv_pic_info)
        // A new adapter and layout manager are created on every bind. The click listener below
        // therefore captures this binding's item rather than one from an earlier use of the
        // recycled row.
        val imgAdapter = MineActivityHistoryPictureAdapter()
        pictureRV.layoutManager = LinearLayoutManager(pictureRV.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        pictureRV.adapter = imgAdapter
        // The position reported by the strip indexes partnerImages directly. This holds because
        // imgBeans is built with one entry per image, in the same order.
        imgAdapter.setOnItemClickListener { _, view, position ->
            //大图预览
            PhotoViewManager.getInstance(AppUtils.getApp())
                .showPhotoView(view, item.partnerImages, position)
        }
        val imgBeans = mutableListOf<ActivityPictureInfo>()
        item.partnerImages.forEach { imgBeans.add(ActivityPictureInfo(it)) }
        imgAdapter.setList(imgBeans)
        // BaseViewHolder.setGone with false makes the sign-up count visible on every bind.
        holder.setGone(R.id.tv_user_count,false)
        val moreView = holder.getView<ImageView>(R.id.img_more)
        // Only status 0 shows the more button. Every other status hides it, which also clears a
        // button left visible by a recycled row.
        if (item.status == 0) {
            moreView.visibility = View.VISIBLE
        } else {
            moreView.visibility = View.GONE
        }
    }
}
