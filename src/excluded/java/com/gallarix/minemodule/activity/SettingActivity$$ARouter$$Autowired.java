/*
 * Fills the @Autowired field of SettingActivity. inject casts its target to SettingActivity, then
 * sets messageService to the IMessageService implementation that ARouter finds by interface type.
 */
package com.gallarix.minemodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.zhujubase.IService.message.IMessageService;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is called with anything other than a
    // SettingActivity.
    SettingActivity substitute = (SettingActivity)target;
    substitute.messageService = ARouter.getInstance().navigation(IMessageService.class);
  }
}
