/*
 * Binds one user row per FriendUserBean in a list that supports paged load-more, showing avatar,
 * nickname, gender state and a follow badge. Callers set the list mode with setType and the badge
 * visibility with showMore. convert reads both fields on every bind, so changing them affects only
 * rows bound afterwards unless the data is refreshed. Within either mode, an item whose
 * isShowButton is false switches the badge to the mutual style.
 */
package com.gallarix.zhuju.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.plugin_imageloader.ImageLoadUtil
import com.gallarix.zhuju.R
import com.gallarix.zhujubase.network.entity.mine.FriendUserBean
import com.gallarix.zhujubase.widget.tuiview.TUIImageView

class FriendListAdapter :
    BaseQuickAdapter<FriendUserBean, BaseViewHolder>(R.layout.item_friend_list), LoadMoreModule {

    /**
     * List mode read by convert: 0 and 1 pick the two badge styles. Any other value skips badge
     * styling entirely, so recycled rows keep the text, colors and icon they last had.
     */
    private var type = 0
    /**
     * Controls only whether follow_tv is shown. The badge container background and status icon are
     * styled whatever this is.
     */
    private var showBtn = false

    fun setType(type: Int) {
        this.type = type
    }

    fun showMore(showBtn: Boolean) {
        this.showBtn = showBtn
    }

    override fun convert(holder: BaseViewHolder, item: FriendUserBean) {
        ImageLoadUtil.loadAvatar(
            context,
            item.avatar,
            holder.getView<ImageView>(R.id.avater_riv)
        )
        // The gender image is selected only for gender 0, and every other value leaves it
        // unselected.
        holder.setText(R.id.nickname_tv, item.nickName)
            .getView<TUIImageView>(R.id.img_gender).isSelected = item.gender == 0

        val followTv = holder.getView<TextView>(R.id.follow_tv)
        val btnContainer = holder.getView<LinearLayout>(R.id.ll_btn_container)

        if (showBtn) {
            followTv.visibility = View.VISIBLE
        } else followTv.visibility = View.GONE

        when (type) {
            0 -> { // 我的关注
                followTv.text = "已关注"
                followTv.setTextColor(Color.parseColor("#7D7D7D"))
                btnContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_is_follow)
                holder.setImageDrawable(
                    R.id.img_status,
                    ContextCompat.getDrawable(context, R.mipmap.icon_user_list_is_add)
                )
                // When isShowButton is false, this replaces the values set just above with the
                // mutual text, grey color, follow shape and both-added icon. Mode 1 gives such
                // items the same final look.
                if (!item.isShowButton) {
                    followTv.text = "互相关注"
                    followTv.setTextColor(Color.parseColor("#7D7D7D"))
                    btnContainer.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_is_follow)
                    holder.setImageDrawable(
                        R.id.img_status,
                        ContextCompat.getDrawable(context, R.mipmap.icon_user_list_all_add)
                    )
                }
            }
            1 -> { // 关注我的
                followTv.text = "关注"
                followTv.setTextColor(Color.parseColor("#FFFFFF"))
                btnContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_follow_back)
                holder.setImageDrawable(
                    R.id.img_status,
                    ContextCompat.getDrawable(context, R.mipmap.icon_user_list_add)
                )
                if (!item.isShowButton) {
                    followTv.text = "互相关注"
                    followTv.setTextColor(Color.parseColor("#7D7D7D"))
                    btnContainer.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_is_follow)
                    holder.setImageDrawable(
                        R.id.img_status,
                        ContextCompat.getDrawable(context, R.mipmap.icon_user_list_all_add)
                    )
                }
            }
        }
    }
}
