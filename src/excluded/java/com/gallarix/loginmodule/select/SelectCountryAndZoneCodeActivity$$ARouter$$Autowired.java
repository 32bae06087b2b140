/*
 * Copies intent extras into the two routed fields of SelectCountryAndZoneCodeActivity;
 * installViews reads both fields, so inject has to run before it.
 */
package com.gallarix.loginmodule.select;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCountryAndZoneCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCountryAndZoneCodeActivity t= (SelectCountryAndZoneCodeActivity)target;
    // A missing isSelectCountry extra keeps the field's current value (false by default); a
    // missing extraCountry extra leaves the field null.
    t.isSelectCountry = t.getIntent().getBooleanExtra("isSelectCountry", t.isSelectCountry);
    t.extraCountry = t.getIntent().getStringExtra("extraCountry");
  }
}
