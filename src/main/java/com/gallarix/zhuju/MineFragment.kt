/*
 * Shows the signed-in user's profile screen and acts as a menu to related screens. Each time the
 * fragment resumes, it asks the account module for the user's full info, but only if the user is
 * logged in. A successful result is saved to RXingUtils and PersonalDetailCacheManager and kept in
 * mPersonalDetail. initData then fills the avatar, banner, name and counters. Every tappable view
 * sends its taps to the one onClick, which opens a local activity or a routed screen, passing the
 * current user id where the screen needs it.
 */
package com.gallarix.zhuju

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallarix.zhuju.activity.AboutUsActivity
import com.gallarix.zhuju.activity.JoinUsActivity
import com.gallarix.zhuju.activity.SettingActivity
import com.gallarix.zhuju.databinding.FragmentMineBinding
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.arouter.RouterDynamic
import com.gallarix.zhujubase.arouter.RouterMine
import com.gallarix.zhujubase.arouter.RouterUser
import com.gallarix.zhujubase.base.BaseViewBindingFragment
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic
import com.gallarix.zhujubase.utils.PersonalDetailCacheManager
import com.gallarix.zhujubase.widget.widget.ImageLoadManger

/**
 * Registered with ARouter under this path, so other modules can create the fragment by route
 * instead of by class.
 */
@Route(path = RouterMine.FRAGMENT_MINE)
class MineFragment : BaseViewBindingFragment(), View.OnClickListener {
    /**
     * Null until the first successful fetch. initData dereferences it with !!, so it must be set
     * before initData runs.
     */
    private var mPersonalDetail: PersonalDetailBasic? = null

    private lateinit var viewBinding: FragmentMineBinding

    /**
     * Holds at most one entry, the background image. It is cleared and refilled on every load.
     */
    private val albums: MutableList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMineBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only wires up click handling here; data loading happens in onResume.
        installViews()
    }

    private fun installViews() {
        viewBinding.imgHeader.setOnClickListener(this)
        viewBinding.tvPersonName.setOnClickListener(this)
        viewBinding.imgEdit.setOnClickListener(this)
        viewBinding.llFollow.setOnClickListener(this)
        viewBinding.llFans.setOnClickListener(this)
        viewBinding.tvSet.setOnClickListener(this)
        viewBinding.tvAboutUs.setOnClickListener(this)
        viewBinding.imgJoinUs.setOnClickListener(this)
        viewBinding.tvDynamic.setOnClickListener(this)
        viewBinding.llActivity.setOnClickListener(this)
        viewBinding.llOrder.setOnClickListener(this)
        viewBinding.tvWallet.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_set) {
            startActivity(Intent(getContext(), SettingActivity::class.java))
        }

        if (view.id == R.id.tv_about_us) {
            startActivity(Intent(getContext(), AboutUsActivity::class.java))
        }

        // The name, avatar and edit icon all open the same edit screen for the current user.
        if (view.id == R.id.tvPersonName || view.id == R.id.img_header || view.id == R.id.img_edit) {
            RouterUser.PersonDetailEditActivity(RXingUtils.getUserId())
        }

        if (view.id == R.id.ll_follow) {
            // The first argument picks the list on the shared friend-list screen: 0 here for
            // follows, 1 below for fans.
            RouterUser.FriendListActivity(0, RXingUtils.getUserId())
        }

        if (view.id == R.id.ll_fans) {
            RouterUser.FriendListActivity(1, RXingUtils.getUserId())
        }

        if (view.id == R.id.tv_dynamic) {
            RouterDynamic.UserDetailActivity(RXingUtils.getUserId())
        }

        if (view.id == R.id.ll_activity) {
            RouterMine.MineActivityActivity()
        }

        if (view.id == R.id.ll_order) {
            RouterMine.MineOrderActivity()
        }

        if (view.id == R.id.tv_wallet) {
            RouterMine.WalletActivity()
        }

        if (view.id == R.id.img_join_us) {
            startActivity(Intent(getContext(), JoinUsActivity::class.java))
        }
    }

    private fun getUserInfo() {
        // When logged out, nothing is fetched and the views keep whatever they last showed or
        // their layout defaults.
        if (RXingUtils.isLogin()) {
            val params: MutableMap<String, String> = HashMap()
            val userId = RXingUtils.getUserId()
            params["userId"] = userId
            BizLayer.getInstance().accountModule
                .getFullInfoParts(params, object : AresSubscriber<PersonalDetailBasic>() {
                    override fun onSuccess(personalDetail: PersonalDetailBasic) {
                        // The result is cached in both stores before the views are touched, so the
                        // caches are updated even if initData then throws.
                        RXingUtils.savePersonDetail(personalDetail)
                        PersonalDetailCacheManager.addPersonalDetail(personalDetail)
                        mPersonalDetail = personalDetail
                        // An exception while filling the views is printed rather than thrown out
                        // of the network callback.
                        try {
                            initData()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    /**
     * Public, but a call made before any successful fetch throws a NullPointerException at the
     * first !!.
     */
    fun initData() {
        albums.clear()
        mPersonalDetail!!.bgImage?.let { albums.add(it) }
        ImageLoadManger.loadIv(mActivity, mPersonalDetail!!.avatar, viewBinding.imgHeader, R.mipmap.default_photo)
        // The banner uses the background image when there is one. If bgImage is null, albums stays
        // empty and the banner falls back to the avatar.
        ImageLoadManger.loadIv(mActivity, albums.firstOrNull() ?: mPersonalDetail!!.avatar, viewBinding.bannerView, R.mipmap.default_photo)
        viewBinding.tvPersonName.text = mPersonalDetail!!.nickName
        // The counts are converted to decimal strings for display.
        viewBinding.tvFollowCount.text = mPersonalDetail!!.followNum.toString()
        viewBinding.tvFansCount.text = mPersonalDetail!!.fansNum.toString()
        viewBinding.tvLikeCount.text = mPersonalDetail!!.likeNum.toString()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so profile edits made in screens opened from here appear when
        // the user returns.
        getUserInfo()
    }
}
