/*
 * Fills a ResetPhoneActivity from its intent extras "mobile", "type" and "isAgree". A missing
 * mobile extra becomes null. The int and boolean keep the field's current value as their default.
 * The target passed in is cast to ResetPhoneActivity.
 */
package com.gallarix.loginmodule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPhoneActivity substitute = (ResetPhoneActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isAgree = substitute.getIntent().getBooleanExtra("isAgree", substitute.isAgree);
  }
}
