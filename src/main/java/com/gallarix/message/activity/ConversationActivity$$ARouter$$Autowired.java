/*
 * Copies the routed intent extras into ConversationActivity's fields when ARouter injects the
 * activity. A missing string extra leaves its field null.
 */
package com.gallarix.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConversationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConversationActivity substitute = (ConversationActivity)target;
    substitute.mHisNickname = substitute.getIntent().getStringExtra("mHisNickname");
    substitute.mHisAccid = substitute.getIntent().getStringExtra("mHisAccid");
    // The int and boolean reads fall back to the field's current value, so an absent extra keeps
    // the default.
    substitute.displayMode = substitute.getIntent().getIntExtra("displayMode", substitute.displayMode);
    substitute.isGroup = substitute.getIntent().getBooleanExtra("isGroup", substitute.isGroup);
  }
}
