/*
 * Injects route extras into FindPasswordActivity. inject casts the target and reads the int extra
 * "type" from its intent, keeping the field's current value when the extra is absent.
 */
package com.gallarix.loginmodule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPasswordActivity substitute = (FindPasswordActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
