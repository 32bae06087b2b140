/*
 * ARouter injector for GameActivity: inject casts the target and copies the "extraId" string and
 * "extraGameType" int intent extras into its fields.
 */
package com.gallarix.dynamicmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameActivity substitute = (GameActivity)target;
    substitute.extraId = substitute.getIntent().getStringExtra("extraId");
    // When the extra is absent, the field keeps the value it already holds, which is 0 unless set
    // earlier.
    substitute.extraGameType = substitute.getIntent().getIntExtra("extraGameType", substitute.extraGameType);
  }
}
