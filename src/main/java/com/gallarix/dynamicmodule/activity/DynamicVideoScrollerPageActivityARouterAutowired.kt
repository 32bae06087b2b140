/*
 * When ARouter injects DynamicVideoScrollerPageActivity, this copies the launching intent's
 * dynamicId and userId string extras into the activity's fields. An absent extra yields null,
 * which replaces the empty-string default.
 */
package com.gallarix.dynamicmodule.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<Activity>$$ARouter$$Autowired"
class `DynamicVideoScrollerPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(instance: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = instance as DynamicVideoScrollerPageActivity
        target.dynamicId = target.intent.getStringExtra("dynamicId")
        target.userId = target.intent.getStringExtra("userId")
    }
}
