/*
 * Copies the mobile, type and isAgree extras from the launching Intent into an SMSLoginActivity's
 * fields when ARouter injects it.
 */
package com.gallarix.loginmodule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SMSLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SMSLoginActivity substitute = (SMSLoginActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    // Passing the current field value as the default keeps the field's initial value when the
    // extra is absent, so type stays 0 and isAgree stays false.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isAgree = substitute.getIntent().getBooleanExtra("isAgree", substitute.isAgree);
  }
}
