/*
 * Copies intent extras into an H5Activity. The keys H5Url and baseH5Url fill its two string
 * fields. H5Extra fills its int field and keeps the field's current value when that extra is
 * absent.
 */
package com.velmemex.base.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5Activity substitute = (H5Activity)target;
    substitute.H5Url = substitute.getIntent().getStringExtra("H5Url");
    substitute.baseH5Url = substitute.getIntent().getStringExtra("baseH5Url");
    substitute.H5Extra = substitute.getIntent().getIntExtra("H5Extra", substitute.H5Extra);
  }
}
