/*
 * Copies three string extras from VideoPlayActivity's launching Intent into the fields of the same
 * name: status, mFileUrlPath and mFilePath. A missing extra leaves its field null.
 * VideoPlayActivity.startActivity always sets status but only one of the two paths.
 */
package com.gallarix.minemodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayActivity substitute = (VideoPlayActivity)target;
    substitute.status = substitute.getIntent().getStringExtra("status");
    substitute.mFileUrlPath = substitute.getIntent().getStringExtra("mFileUrlPath");
    substitute.mFilePath = substitute.getIntent().getStringExtra("mFilePath");
  }
}
