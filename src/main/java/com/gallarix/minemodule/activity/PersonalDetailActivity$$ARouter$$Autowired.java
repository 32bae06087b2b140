/*
 * Copies launch Intent extras into a PersonalDetailActivity when inject is called. The string
 * extra "mUserId" goes into mUserId. The int extra "type" goes into type, which keeps its current
 * value when that extra is absent.
 */
package com.gallarix.minemodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalDetailActivity substitute = (PersonalDetailActivity)target;
    substitute.mUserId = substitute.getIntent().getStringExtra("mUserId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
