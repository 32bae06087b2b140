/*
 * Fills ReportActivity's public mUserId and dynamicId fields from the launching Intent's string
 * extras of the same names when ARouter injects into a target.
 */
package com.gallarix.loginmodule.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ReportActivity; any other object makes this cast throw
    // ClassCastException.
    ReportActivity substitute = (ReportActivity)target;
    substitute.mUserId = substitute.getIntent().getStringExtra("mUserId");
    substitute.dynamicId = substitute.getIntent().getStringExtra("dynamicId");
  }
}
