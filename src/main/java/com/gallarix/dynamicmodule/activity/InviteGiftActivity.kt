/*
 * Shows an invite-gift page whose share button fetches share data from the server and sends it to
 * WeChat as a mini-program card. A WXShare helper is registered in onCreate. The card's cover
 * image is downloaded on a worker thread before the share call.
 */
package com.gallarix.dynamicmodule.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.gallarix.dynamicmodule.R
import com.gallarix.dynamicmodule.databinding.ActivityStoreInviteGiftBinding
import com.gallarix.p_base.utils.ThreadCenter
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.network.AresSubscriber
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.network.entity.user.ShareInviteCoupon
import com.gallarix.zhujubase.utils.WXShare
import java.net.URL

class InviteGiftActivity : BaseViewBindingActivity<ActivityStoreInviteGiftBinding>() {
    override fun generateViewBinding(): ActivityStoreInviteGiftBinding {
        return ActivityStoreInviteGiftBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    var wxShare: WXShare? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wxShare = WXShare(this).register()

        viewBinding.imgBack.setOnClickListener { finish() }

        // Each tap sends a new request with an empty JSON body, so repeated taps can start several
        // shares.
        viewBinding.tvShare.setOnClickListener {
            val obj = JSONObject()
            BizLayer.getInstance().getDynamicModule().sharePlatInviteCoupon(
                obj,
                object : AresSubscriber<ShareInviteCoupon>() {
                    override fun onSuccess(bean: ShareInviteCoupon) {

                        val webUrl = bean.webpageUrl
                        val userName = bean.userName
                        val path = bean.path
                        val cover = bean.cover
                        // The cover is read through a blocking network stream, so it runs on a
                        // worker thread and not the main thread. use closes the stream even if
                        // decoding throws.
                        ThreadCenter.postWorkThread {
                            val bitmapCover = try {
                                val urlCover = URL(cover)
                                urlCover.openStream().use { conn -> BitmapFactory.decodeStream(conn) }
                            } catch (e: Exception) {
                                // Any failure building the URL or reading from it ends the task,
                                // so nothing is shared when the cover cannot be loaded.
                                return@postWorkThread
                            }
                            // wxShare is set in onCreate, before the button can be tapped.
                            wxShare!!.shareMiniProgram(
                                0,
                                webUrl,
                                userName,
                                path,
                                getString(R.string.app_name),
                                "邀请好友，一起薅！邀的越多，赚的越多！",
                                bitmapCover
                            )
                        }

                    }
                })
        }
    }

}
