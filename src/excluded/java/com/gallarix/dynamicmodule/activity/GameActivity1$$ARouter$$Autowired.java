/*
 * Copies GameActivity1's routed fields out of its launching Intent when ARouter injection runs:
 * extraId and rongRoomId as string extras (null when absent), and extraGameType as an int extra
 * that falls back to the field's current value.
 */
package com.gallarix.dynamicmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameActivity1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameActivity1 substitute = (GameActivity1)target;
    substitute.extraId = substitute.getIntent().getStringExtra("extraId");
    substitute.extraGameType = substitute.getIntent().getIntExtra("extraGameType", substitute.extraGameType);
    substitute.rongRoomId = substitute.getIntent().getStringExtra("rongRoomId");
  }
}
