/*
 * Shows a floating banner that slides in from the screen edge, rests, then slides out, and signals
 * the end by posting a NextPopEvent on the EventBus. Subclasses fill the banner in updateInfo and
 * report its size in getViewSize. They either call startFloatAnimation themselves or go through
 * loadBackFrame, which first loads a background image with Glide. A failed load posts the same
 * event as a finished animation. The current AnimatorSet is kept in a field that each animation
 * run replaces.
 */
package com.gallarix.dynamicmodule.pop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.text.TextUtilsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.util.DensityUtil
import com.gallarix.dynamicmodule.utils.isValid
import com.gallarix.zhujubase.network.entity.chatroom.NextPopEvent
import com.gallarix.zhujubase.network.entity.game.GameConversationBean
import kotlin.Pair
import org.greenrobot.eventbus.EventBus
import java.util.Locale

abstract class BaseFloatLayout:FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Replaced on every startFloatAnimation call; because it is lateinit, reading it before the
     * first call throws UninitializedPropertyAccessException.
     */
    lateinit var mAnimatorSet:AnimatorSet

    /**
     * Implementations fill the banner from the model and run block once the content is set; the
     * signature allows a null model.
     */
    abstract fun updateInfo(model:GameConversationBean?, block:()->Unit)


    /**
     * Loads backFrameUrl into view, as its image if it is an ImageView and as its background
     * otherwise, then runs block and floats this whole layout using the width from getViewSize.
     */
    fun loadBackFrame(view:View,backFrameUrl:String?,block:()->Unit){

        // Nothing is loaded, and no event is posted, unless isValid accepts the context.
        if(isValid(context)){

            val viewSize = getViewSize()
            Glide.with(context).load(backFrameUrl).into(object : CustomTarget<Drawable>(){
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if(view is ImageView)
                        view.setImageDrawable(resource)
                    else
                        view.background = resource
                    block.invoke()
                    // getViewSize().first is treated as a dp width; the second value is not read
                    // here.
                    startFloatAnimation(this@BaseFloatLayout,viewSize.first)
                }

                override fun onLoadFailed(
                    errorDrawable: Drawable?
                ) {
                    // Posts the same event as a completed animation, so a failed image still ends
                    // this pop with NextPopEvent.
                    EventBus.getDefault().post(NextPopEvent())
                }
            })

        }
    }

    /**
     * The first value is the banner width in dp, which startFloatAnimation converts to pixels.
     */
    abstract fun getViewSize():Pair<Int,Int>

    /**
     * Animates contentView's horizontal margin in three phases: 200 ms from the screen width to
     * the centred position, a 3500 ms pause, then 200 ms out to minus the view width. For example,
     * 295 dp at density 3 gives 885 px; on a 1080 px screen the margin goes from 1080 to 97, then
     * from 97 to -885, taking about 3.9 s in total.
     */
    fun startFloatAnimation(contentView:View,viewWith:Int){
        mAnimatorSet = AnimatorSet()
        var startPosition = 0
        var endPosition = 0

        val viewW = DensityUtil.dip2px(context,viewWith.toFloat())
        val screenWidth = ScreenUtils.getScreenWidth()
        // contentView must carry FrameLayout.LayoutParams, or this cast throws ClassCastException.
        val params = contentView.layoutParams as FrameLayout.LayoutParams

        // For right-to-left locales the same values drive rightMargin instead of leftMargin; in
        // both branches the other margin is held at 0.
        if(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL){

            startPosition = screenWidth
            // Integer division centres the view: (screen width - view width) / 2.
            endPosition = (screenWidth-viewW)/2
            val comeIn = ValueAnimator.ofInt(startPosition, endPosition)
            comeIn.duration = 200
            startPosition = endPosition
            endPosition = -viewW
            val outAnimator = ValueAnimator.ofInt(startPosition, endPosition)
            outAnimator.duration = 200
            outAnimator.startDelay = 3500
            // before() starts the out animator only after comeIn ends, and its startDelay then
            // adds the 3500 ms pause.
            mAnimatorSet.play(comeIn).before(outAnimator)

            comeIn.addUpdateListener {
                params.rightMargin = it.animatedValue as Int
                params.leftMargin = 0
                contentView.layoutParams = params
            }
            outAnimator.addUpdateListener {
                params.rightMargin = it.animatedValue as Int
                params.leftMargin = 0
                contentView.layoutParams = params
            }
        }else{

            startPosition = screenWidth
            endPosition = (screenWidth-viewW)/2
            val comeIn = ValueAnimator.ofInt(startPosition, endPosition)
            comeIn.duration = 200
            startPosition = endPosition
            endPosition = -viewW
            val outAnimator = ValueAnimator.ofInt(startPosition, endPosition)
            outAnimator.duration = 200
            outAnimator.startDelay = 3500
            mAnimatorSet.play(comeIn).before(outAnimator)

            comeIn.addUpdateListener {
                params.leftMargin = it.animatedValue as Int
                params.rightMargin = 0
                contentView.layoutParams = params
            }
            outAnimator.addUpdateListener {
                params.leftMargin = it.animatedValue as Int
                params.rightMargin = 0
                contentView.layoutParams = params
            }
        }
        contentView.layoutParams = params
        mAnimatorSet.interpolator = LinearInterpolator()
        mAnimatorSet.start()
        // When the whole set ends, its listeners are dropped and NextPopEvent is posted.
        mAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                contentView.clearAnimation()
                mAnimatorSet.removeAllListeners()
                mAnimatorSet.end()
                mAnimatorSet.cancel()
                EventBus.getDefault().post(NextPopEvent())
            }
        })
    }

    /**
     * Each detach sends a new Intent with no action through LocalBroadcastManager before the
     * normal detach handling runs.
     */
    override fun onDetachedFromWindow() {
        val intent = Intent()
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent)
        super.onDetachedFromWindow()
    }



}
