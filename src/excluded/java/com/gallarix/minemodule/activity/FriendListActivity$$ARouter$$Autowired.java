/*
 * Copies intent extras into a FriendListActivity's public fields when ARouter injects it: inject
 * casts the target, then reads the int extra "mType" and the string extra "mUserId".
 */
package com.gallarix.minemodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendListActivity substitute = (FriendListActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves mType
    // unchanged.
    substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
    substitute.mUserId = substitute.getIntent().getStringExtra("mUserId");
  }
}
