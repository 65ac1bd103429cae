/*
 * Copies the launch Intent's extras "H5Url", "classId" and "className" into the matching fields of
 * a ClassIntroWithPlayerActivity when ARouter injects into it.
 */
package com.velmemex.base.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassIntroWithPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassIntroWithPlayerActivity substitute = (ClassIntroWithPlayerActivity)target;
    substitute.H5Url = substitute.getIntent().getStringExtra("H5Url");
    // getIntExtra falls back to the field's current value, so a missing classId extra leaves the
    // field unchanged.
    substitute.classId = substitute.getIntent().getIntExtra("classId", substitute.classId);
    substitute.className = substitute.getIntent().getStringExtra("className");
  }
}
