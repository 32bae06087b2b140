/*
 * Binds feed posts into the rows of a paged list. The two-argument convert fills a whole row from
 * a DynamicListBean. The payload overload refreshes only the like or comment counters when the
 * list is notified with a payload string. A full bind sets the avatar, gender icon, texts, like
 * icon and image grid with its click routing. It also sets the chat and more controls, which
 * depend on whether the post's userId matches the signed-in user id from RXingUtils. hindChatBtn
 * is read on every full bind, so changing it affects only rows bound afterwards.
 */
package com.gallarix.dynamicmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.p_base.AppUtils
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean
import com.gallarix.zhujubase.photoview.PhotoViewManager
import com.gallarix.zhujubase.widget.ThreeGridLayout

class IndexDynamicAdapter(hindChat: Boolean) :
    BaseQuickAdapter<DynamicListBean, BaseViewHolder>(R.layout.item_index_dynamic), LoadMoreModule {
    /**
     * Seeded from the constructor argument; when true, the chat control stays hidden even on other
     * users' posts.
     */
    var hindChatBtn = hindChat
    override fun convert(holder: BaseViewHolder, item: DynamicListBean) {
        ImageLoadUtil.loadAvatar(context, item.avatar, holder.getView(R.id.tv_user_avatar))
        // Gender 0 picks the boy icon; any other value, including unexpected codes, falls through
        // to the girl icon.
        if (item.gender == 0) {
            holder.setImageDrawable(R.id.img_gender, ContextCompat.getDrawable(context!!, R.mipmap.icon_game_in_boy))
        } else {
            holder.setImageDrawable(R.id.img_gender, ContextCompat.getDrawable(context!!, R.mipmap.icon_game_in_girl))
        }

        holder.setText(R.id.tv_username, item.nickName)
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_address, item.location)
            .setText(R.id.tv_msg_count, "" + item.commentCount)
            .setText(R.id.tv_like_count, "" + item.likeCount)

        val tvContent = holder.getView<TextView>(R.id.tv_content)

        // Null and empty content both hide the view, so no blank gap is left in the row.
        tvContent.visibility = if (item.content?.isNotEmpty() == true) View.VISIBLE else View.GONE
        val tvAddress = holder.getView<TextView>(R.id.tv_address)
        tvAddress.visibility = if (item.location?.isNotEmpty() == true) View.VISIBLE else View.GONE

        val tvLikeCount = holder.getView<TextView>(R.id.tv_like_count)

        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
        // intrinsic size first; without that the icon would have zero size.
        ContextCompat.getDrawable(
            context,
            if (item.isLiked) {
                R.mipmap.icon_index_dynamic_liked
            } else {
                R.mipmap.icon_index_dynamic_like
            }
        )!!.let { drawable ->
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            tvLikeCount.setCompoundDrawables(drawable, null, null, null)
        }

        val gridImg = holder.getView<ThreeGridLayout>(R.id.grid_img)
        // Collects only the file URLs of the post's attachments, in order, for both the grid and
        // the photo viewer.
        val imagePaths = ArrayList<String>()
        for (info in item.contentUrlList) {
            imagePaths.add(info.fileUrl)
        }
        // With no attachments the grid is hidden; the click listener below is still attached but
        // has nothing to show.
        if (imagePaths.isNotEmpty()) {
            gridImg.visibility = View.VISIBLE
            gridImg.loadPageData(imagePaths, item.userId.toString(), -1, -1)
        } else {
            gridImg.visibility = View.GONE
        }

        // Videos open the player, images open the photo viewer
        gridImg.setThreeGridOnClickListener { list, listPosition ->
            if (list[listPosition].endsWith("mp4")) {
                RouterMine.VideoPlayActivity("2", list[listPosition])
            } else {
                // The viewer gets the full path list and the tapped index, so it opens on the
                // tapped image.
                PhotoViewManager.getInstance(AppUtils.getApp() as Context).showPhotoView(gridImg, imagePaths, listPosition)
            }
        }

        val llChat = holder.getView<LinearLayout>(R.id.ll_chat)
        val imgMore = holder.getView<ImageView>(R.id.img_more)
        // Ids are compared as strings: the post's userId goes through toString before matching.
        if (item.userId.toString() != RXingUtils.getUserId()) {
            llChat.visibility = if (hindChatBtn) View.GONE else View.VISIBLE
        } else {
            llChat.visibility = View.GONE
        }

        if (item.userId.toString() == RXingUtils.getUserId()) {
            imgMore.visibility = View.GONE
        } else {
            imgMore.visibility = View.VISIBLE
        }

    }

    /**
     * With an empty payload list this returns at once and leaves the row as is. Only the first
     * payload is read. "moment_isLiked" redraws the like icon and count from isLiked and
     * likeCount. "moment_getCommentNum" sets the comment count from commentNum. Any other value
     * changes nothing.
     */
    override fun convert(holder: BaseViewHolder, data: DynamicListBean, payloads: List<Any>) {
        super.convert(holder, data, payloads)
        if (payloads.isEmpty()) {
            return
        }
        val tvLikeCount = holder.getView<TextView>(R.id.tv_like_count)
        val tvMsgCount = holder.getView<TextView>(R.id.tv_msg_count)
        val operation = payloads[0].toString()
        if (operation == "moment_isLiked") {
            ContextCompat.getDrawable(
                context,
                if (data.isLiked) {
                    R.mipmap.icon_index_dynamic_liked
                } else {
                    R.mipmap.icon_index_dynamic_like
                }
            )!!.let { drawable ->
                drawable.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                tvLikeCount.setCompoundDrawables(drawable, null, null, null)
            }
            // The counter is forced visible on refresh, whatever its earlier state.
            tvLikeCount.visibility = View.VISIBLE
            tvLikeCount.text = data.likeCount.toString()
        } else if (operation == "moment_getCommentNum") {
            holder.setText(R.id.tv_msg_count, data.commentNum.toString())
            tvMsgCount.visibility = View.VISIBLE
        }
    }

}
