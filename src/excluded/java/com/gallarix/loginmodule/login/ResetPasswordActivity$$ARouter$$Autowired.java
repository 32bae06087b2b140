/*
 * Copies the mobile, zone and cookie string extras from the launching Intent into a
 * ResetPasswordActivity's fields when ARouter injects it; an absent extra leaves the field null.
 */
package com.gallarix.loginmodule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    ResetPasswordActivity substitute = (ResetPasswordActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.zone = substitute.getIntent().getStringExtra("zone");
    substitute.cookie = substitute.getIntent().getStringExtra("cookie");
  }
}
