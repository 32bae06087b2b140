/*
 * Edits the user's nickname. installViews loads the current value from the intent_content extra,
 * keeps a length counter up to date while the user types, and on confirm sends the text to the
 * account module. Callers open the screen through start, which uses startActivityForResult. On
 * success, the new nickname comes back with RESULT_OK under the same intent_content key, and two
 * RxBus events are posted for other listeners. On failure, only the base subscriber's error
 * handling runs and the screen stays open.
 */
package com.gallarix.zhuju.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.gallarix.zhuju.R
import com.gallarix.zhujubase.base.BaseActivity
import com.gallarix.zhujubase.network.biz.BizLayer
import com.gallarix.zhujubase.widget.tuiview.TUIFrameLayout
import com.gallarix.plugin_network.response.HttpResponse
import com.gallarix.zhujubase.event.RxBus
import com.gallarix.zhujubase.event.user.EditUserInfoEvent
import com.gallarix.zhujubase.event.user.PersonalRefresh
import com.gallarix.zhujubase.network.AresSubscriber

class EditInfoActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_info
    }

    private lateinit var tuiFrameLayout: TUIFrameLayout
    private lateinit var desc: EditText
    private lateinit var tv_count: TextView
    /**
     * Holds the text that was sent on confirm, so the success callback returns that exact value
     * rather than whatever the field holds later.
     */
    var editInfo = ""
    override fun installViews() {
        setFullScreen(false)
        tuiFrameLayout = findViewById(R.id.edit_name_layout)
        desc = findViewById(R.id.edit_name_info)
        // The views must be bound before the extra is applied and the watcher is added, because
        // both write to them.
        tv_count = findViewById(R.id.tv_count)
        val param = intent.getStringExtra("intent_content")
        mTitleBar.setTitle("编辑昵称")
        desc!!.setText(param)
        val s = desc.text.toString()
        // The counter is set here because the watcher is added afterwards and does not see this
        // initial setText. For example, a nickname of "abc" shows "3/20".
        tv_count.setText(s.length.toString() + "/20")
        desc!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                val s = desc.text.toString()
                // The count is recomputed after every edit, so deleting one character from "abcd"
                // shows "3/20".
                tv_count.setText(s.length.toString() + "/20")
            }
        })
        // The surrounding frame is selected exactly while the field has focus.
        desc.setOnFocusChangeListener { v, hasFocus ->
            tuiFrameLayout.setSelected(hasFocus)
        }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // The text is sent as typed. An empty field goes out as an empty nickname, since
            // nothing here checks it first.
            editInfo = findViewById<EditText>(R.id.edit_name_info).text.toString()
            // Passes the field key "nickName" with the new value. The outcome arrives through the
            // subscriber below.
            BizLayer.getInstance().accountModule.editUserInfo(
                "nickName",
                editInfo,
                object : AresSubscriber<Any>() {
                    override fun onSuccess(personalDetail: Any?) {
                        val intent = Intent()
                        intent.putExtra("intent_content", editInfo)
                        // The result is set before finish, so the caller's onActivityResult
                        // receives RESULT_OK and the edited nickname.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        // Calling finish does not end this method, so both events are still posted
                        // after the close is requested.
                        RxBus.getDefault().post(EditUserInfoEvent())
                        RxBus.getDefault().post(PersonalRefresh())
                    }

                    override fun onError(
                        code: Int,
                        info: String,
                        response: HttpResponse<Any>
                    ) {
                        // Only defers to the base handling, so the screen stays open with the
                        // typed text.
                        super.onError(code, info, response)
                    }
                })
        }
    }

    companion object {
        const val TYPE_NICKNAME = 0

        fun start(activity: Activity, type: Int, content: String?, resultCode: Int) {
            // Passes an empty id to the full overload.
            start(activity, type, "", content, resultCode)
        }

        fun start(activity: Activity, type: Int, id: String?, content: String?, resultCode: Int) {
            val intent = Intent(activity, EditInfoActivity::class.java)
            intent.putExtra("intent_type", type)
            intent.putExtra("intent_id", id)
            intent.putExtra("intent_content", content)
            // resultCode is used as the request code, so the caller matches the returned result
            // against this value.
            activity.startActivityForResult(intent, resultCode)
        }
    }
}
