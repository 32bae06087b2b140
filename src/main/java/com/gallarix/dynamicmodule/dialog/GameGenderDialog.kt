package com.gallarix.dynamicmodule.dialog

import android.view.View
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.dialog.BottomBaseDialog

/**
 * Who may sign up for an activity: anyone (1), men only (2) or women only (3). A choice reaches the
 * listener and closes the sheet.
 */
class GameGenderDialog : BottomBaseDialog() {

    override fun getLayoutRes() = R.layout.dialog_game_gender

    interface OnSelectOnClickListener {
        fun genderType(type: Int)
    }

    private var listener: OnSelectOnClickListener? = null

    fun setListener(listener: OnSelectOnClickListener?) {
        this.listener = listener
    }

    override fun bindView(v: View) {
        val choices = mapOf(R.id.tv_gender_all to 1, R.id.tv_gender_male to 2, R.id.tv_gender_female to 3)
        for ((id, type) in choices) {
            v.findViewById<View>(id).setOnClickListener {
                listener?.genderType(type)
                dismiss()
            }
        }
        v.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
