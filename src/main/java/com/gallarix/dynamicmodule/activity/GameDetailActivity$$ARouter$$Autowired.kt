/*
 * Lets ARouter fill GameDetailActivity's gameId from the "gameId" string extra of the Intent that
 * opened it; ARouter runs inject when the activity calls ARouter.inject.
 */
package com.gallarix.dynamicmodule.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name: target class name + "$$ARouter$$Autowired"
class `GameDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as GameDetailActivity
        // A missing extra leaves gameId null, and getPageData then sends that null as the request
        // id.
        target.gameId = target.intent.getStringExtra("gameId")
    }
}
