/*
 * Kotlin extensions that convert dp and sp values to pixels, read the screen size, show toasts,
 * and check whether a Context or Fragment can still be used. Each one reads from DisplayMetrics or
 * the framework when called and keeps no state of its own.
 */
package com.gallarix.dynamicmodule.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * Uses the system Resources rather than an app Context, so the result follows the device density;
 * for example, 16f.dp at density 2.0 gives 32f.
 */
val Float.dp: Float
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)
    }

/**
 * Unlike dp, this reads the given context's metrics and truncates to Int, so 0.75f at density 2.0
 * gives 1.5 and returns 1.
 */
fun Float.dp2px(context: Context): Int {
    val resources = context.resources
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics).toInt()
}

val Float.sp: Float
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)
    }

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels
     

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

fun Context.showToast(content: String, duration:Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this,content,duration).show()
}

fun Context.showToast(contentResId:Int,duration:Int = Toast.LENGTH_SHORT) {
    this.showToast(this.getString(contentResId),duration)
}

/**
 * An Activity is also a ContextWrapper, so it is checked first; otherwise only one level of
 * baseContext is unwrapped, and any other context counts as valid.
 */
fun Context.isValid(): Boolean {
    if (this is Activity) {
        return !isFinishing && !isDestroyed
    }
    if (this is ContextWrapper) {
        val context = this.baseContext
        if (context is Activity) {
            return !context.isFinishing && !context.isDestroyed
        }
    }
    return true
}

fun Fragment.isValid(): Boolean {
    if (!this.isAdded) return false
    return !this.isDetached && !this.isRemoving
}
