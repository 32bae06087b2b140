/*
 * Title bar view that inflates its binding layout into itself and offers setters for the back
 * button, title, two right icons and a right text button. Every constructor calls init, so the
 * binding is ready before any setter runs. Each setter replaces the click listener on its view,
 * and a null listener leaves the view clickable but doing nothing.
 */
package com.gallarix.zhujubase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.gallarix.zhujubase.databinding.BaseLayoutTitlebarBinding

class MCTitlebar : RelativeLayout {
    private lateinit var viewBinding: BaseLayoutTitlebarBinding

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(
        context: Context?,
        attributeSet: AttributeSet?,
        defStyleInt: Int
    ) : super(context, attributeSet, defStyleInt) {
        init(context)
    }

    private fun init(context: Context?) {
        // 返回按钮默认调用Activity的onBackPressed
        viewBinding = BaseLayoutTitlebarBinding.inflate(LayoutInflater.from(context), this, true)
        // The default back action works only when the context is a FragmentActivity; with any
        // other context the button does nothing until setLeftAction replaces it.
        viewBinding.baseIvBack.setOnClickListener {
            if (context is FragmentActivity) {
                context.onBackPressed()
            }
        }
    }

    /**
     * Replaces the default back behavior; passing null makes the button inert instead of restoring
     * onBackPressed.
     */
    fun setLeftAction(listener: OnClickListener?) = viewBinding.baseIvBack.setOnClickListener {
        listener?.onClick(it)
    }


    fun setTitle(title: String?, listener: OnClickListener? = null) {
        viewBinding.baseTvTitle.text = title ?: ""
        viewBinding.baseTvTitle.setOnClickListener {
            listener?.onClick(it)
        }
    }

    fun setRightIcon1Action(@DrawableRes resId: Int, listener: OnClickListener?) {
        viewBinding.baseIvRight1.setImageResource(resId)
        viewBinding.baseIvRight1.setOnClickListener { listener?.onClick(it) }
    }
    /**
     * setRightIcon and setRightAction split setRightIcon1Action into two steps on the same first
     * right icon; each keeps what the other set.
     */
    fun setRightIcon(@DrawableRes resId: Int) {
        viewBinding.baseIvRight1.setImageResource(resId)
    }
    fun setRightAction(listener: OnClickListener?) {
        viewBinding.baseIvRight1.setOnClickListener { listener?.onClick(it) }
    }


    fun setRightIcon2Action(@DrawableRes resId: Int, listener: OnClickListener?) {
        viewBinding.baseIvRight2.setImageResource(resId)
        viewBinding.baseIvRight2.setOnClickListener { listener?.onClick(it) }
    }

    fun setRightTextAction(content: String?, listener: OnClickListener?) {
        // Null or empty content hides the text view, so passing "" removes the right text button.
        viewBinding.baseTvRight.visibility = if (content.isNullOrEmpty()) GONE else VISIBLE
        viewBinding.baseTvRight.text = content ?: ""
        viewBinding.baseTvRight.setOnClickListener { listener?.onClick(it) }
    }


}
