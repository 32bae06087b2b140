package com.gallarix.dynamicmodule.activity

import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DynamicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DynamicDetailActivity
        // Reads the Serializable extra "detail" that RouterDynamic sends; when the extra is missing
        // the field stays null.
        substitute.detail = substitute.intent.getSerializableExtra("detail") as DynamicListBean?
    }

}
