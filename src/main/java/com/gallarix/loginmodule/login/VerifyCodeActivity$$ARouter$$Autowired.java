/*
 * Fills a VerifyCodeActivity from its intent extras "mobile", "zone", "type", "accessToken" and
 * "openId". The four string fields become null when their extra is absent. type keeps its current
 * value as the default. The target passed in is cast to VerifyCodeActivity.
 */
package com.gallarix.loginmodule.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyCodeActivity substitute = (VerifyCodeActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.zone = substitute.getIntent().getStringExtra("zone");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.accessToken = substitute.getIntent().getStringExtra("accessToken");
    substitute.openId = substitute.getIntent().getStringExtra("openId");
  }
}
