/*
 * Fills an inflated banner layout from a GameConversationBean and floats it across the screen
 * using the base-class animation. updateInfo chooses the text, icon and background by message type
 * (game gift, punish card or red packet) and masks user names in several of the messages. It then
 * runs the caller's block and starts the animation with a fixed 295 dp width that matches
 * getViewSize. Every constructor calls init, which inflates the layout once.
 */
package com.gallarix.dynamicmodule.pop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gallarix.dynamicmodule.R
import com.gallarix.plugin_widget.RoundImageView
import com.gallarix.zhujubase.RXingUtils
import com.gallarix.zhujubase.network.entity.game.GameConversationBean
import com.gallarix.zhujubase.widget.widget.ImageLoadManger
import kotlin.Pair

class PopFloatLayout : BaseFloatLayout {


    /**
     * This is the root returned by inflate. Because this layout is passed as the root, the value
     * is the layout itself, so the animation moves the whole banner.
     */
    private lateinit var viewBindingRoom:View
    /**
     * Holds the last non-null model given to updateInfo; it is only ever written.
     */
    private var giftFloatInfo: GameConversationBean? = null
    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)

    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context){
        viewBindingRoom = LayoutInflater.from(context).inflate(R.layout.view_pop_activity_float, this)
    }

    override fun updateInfo(model: GameConversationBean?,block:()->Unit) {
        // A null model returns early, so block is not run and no animation starts.
        if(model == null)
            return
        giftFloatInfo = model


        val llContainer = viewBindingRoom.findViewById<LinearLayout>(R.id.ll_container)
        val imgAvatar = viewBindingRoom.findViewById<RoundImageView>(R.id.img_avatar)
        val tvContent = viewBindingRoom.findViewById<TextView>(R.id.tv_content)
        val imgContent = viewBindingRoom.findViewById<ImageView>(R.id.img_content)

        Glide.with(this).load(model.getAvatar()).into(imgAvatar)

        var sendUserNickName = model.getSendNickName()
        val receiveUserNickName = model.getTargetNickName()

        // The sender name falls back to getNickName when the send nickname is null or empty.
        if(sendUserNickName.isNullOrEmpty()){
            sendUserNickName = model.getNickName()
        }

        // The masked form keeps the first code point and appends two asterisks, so "Anna" becomes
        // "A**". offsetByCodePoints keeps a surrogate-pair character whole. A null or empty name
        // gives an empty string.
        val sendUserName = if(sendUserNickName.isNullOrEmpty()){
            ""
        }else{
            "${sendUserNickName.substring(0,sendUserNickName.offsetByCodePoints(0,1))}**"
        }

        val receiveUserName = if(receiveUserNickName.isNullOrEmpty()){
            ""
        }else{
            "${receiveUserNickName.substring(0,receiveUserNickName.offsetByCodePoints(0,1))}**"
        }
        var isCurrentUserHaveNeedGift = false

        // When the receiver is the current user, the gift text and the fromType 1 punish text
        // address them directly and show the sender's full nickname.
        if(model.getTargetUserId() == RXingUtils.getPersonDetail().getUserBasic().getUserId()){
            isCurrentUserHaveNeedGift = true
        }

        // The three type checks are independent ifs. An unmatched type leaves the earlier text,
        // icon and background in place but still runs block and the animation.
        if(model.getMsgType() == "OCM:GameGift"){

            val msg = if(isCurrentUserHaveNeedGift){
                "${sendUserNickName}送给你:「${model.getGiftName()}」"
            }else{
                "${sendUserName}送给${receiveUserName}:「 ${model.getGiftName()} 」"
            }
            tvContent.text = msg
            ImageLoadManger.loadIv(context,model.getGiftIcon(),imgContent)
            llContainer.setBackgroundResource(R.drawable.shape_pop_gift)

        }

        if(model.getMsgType() == "OCM:GamePunishCard"){

            // Custom and non-custom cards differ only for fromType 2, where the custom text also
            // names the masked receiver. Other fromType values leave the text unchanged, but the
            // picture and background are still set.
            if(model.isCustom()){

                if(model.getFromType() == 1){
                    val msg = if(isCurrentUserHaveNeedGift){
                        "${sendUserNickName}送给你:「惩罚牌」"
                    }else{
                        "${sendUserName}送给${receiveUserName}:「 惩罚牌 」"
                    }
                    tvContent.text = msg
                }else if(model.getFromType() == 2){
                    val msg = "${sendUserName}摇出一张${receiveUserName}发出的「 惩罚牌 」"
                    tvContent.text = msg
                }

            }else{

                if(model.getFromType() == 1){
                    val msg = if(isCurrentUserHaveNeedGift){
                        "${sendUserNickName}送给你:「惩罚牌」"
                    }else{
                        "${sendUserName}送给${receiveUserName}:「 惩罚牌 」"
                    }
                    tvContent.text = msg
                }else if(model.getFromType() == 2){
                    // This case shows the sender's full nickname rather than the masked one.
                    tvContent.text = "${sendUserNickName}摇出一张「 惩罚牌 」"
                }

            }

            ImageLoadManger.loadIv(context,model.getPicUrl(),imgContent)
            llContainer.setBackgroundResource(R.drawable.shape_pop_punish)
        }



        if(model.getMsgType() == "OCM:GameRedPacket"){


            // Type 1 shows only the full sender nickname; every other type shows the masked sender
            // and receiver.
            if(model.getRedPacketType() == 1){
                tvContent.text = "${sendUserNickName}送出:拼手气红包"
            }else{
                tvContent.text = "${sendUserName}送给${receiveUserName}:专属红包"
            }

            // Uses a bundled mipmap icon rather than a URL from the model.
            Glide.with(this).load(R.mipmap.icon_game_message_red_package).into(imgContent)
            llContainer.setBackgroundResource(R.drawable.shape_pop_red_packet)
        }

        block.invoke()
        // Passes the width as a literal, which equals getViewSize().first.
        startFloatAnimation(viewBindingRoom,295)
    }

    override fun getViewSize(): Pair<Int, Int> {
        // Returns width and height in dp; only the width is read, by loadBackFrame.
        return Pair(295,38)
    }

    /**
     * Adds nothing, so the base-class broadcast still runs on detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
