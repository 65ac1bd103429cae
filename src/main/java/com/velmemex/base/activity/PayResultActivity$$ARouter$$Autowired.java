/*
 * When ARouter injects a PayResultActivity, this copies the extras orderNum, goodId and goodName
 * from the activity's launching intent into its fields. If the goodId extra is absent, the field
 * keeps its current value; an absent string extra becomes null.
 */
package com.velmemex.base.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    // The field itself is the default, so an intent with no goodId leaves it at 0 for a fresh
    // activity.
    substitute.goodId = substitute.getIntent().getIntExtra("goodId", substitute.goodId);
    substitute.goodName = substitute.getIntent().getStringExtra("goodName");
  }
}
