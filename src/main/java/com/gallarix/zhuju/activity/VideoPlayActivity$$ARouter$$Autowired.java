/*
 * Copies the launching intent's string extras "status", "mFileUrlPath" and "mFilePath" into the
 * VideoPlayActivity fields of the same names. A missing extra leaves its field null.
 */
package com.gallarix.zhuju.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VideoPlayActivity, or this cast throws ClassCastException.
    VideoPlayActivity substitute = (VideoPlayActivity)target;
    substitute.status = substitute.getIntent().getStringExtra("status");
    substitute.mFileUrlPath = substitute.getIntent().getStringExtra("mFileUrlPath");
    substitute.mFilePath = substitute.getIntent().getStringExtra("mFilePath");
  }
}
