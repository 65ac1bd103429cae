package com.velmemex.base;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.activity.PayActivity;
import com.velmemex.base.activity.PayResultActivity;
import com.velmemex.base.base.BaseWXPayEntryActivity;
import com.velmemex.base.viewModel.PayActivityViewModel;
import com.velmemex.base.viewModel.PayResultEntryViewModel;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying a class: the order's goods, WeChat pay (the stand-in cannot pay), its answer, the result page. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void unpaidWeChatAnswerEndsOnTheResultPageOfferingToPayAgain() {
        Host.logIn("13800000003", "111111");
        ARouter.getInstance().build("/base/BuyClass").withString("goodIds", "102").navigation();
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, H5ActivityTest.next()).setup();
        PayActivityViewModel model = Host.viewModel(pay.get());
        Host.await("order", () -> model.buttonEnable.get());
        assertTrue(Screen.describe(pay.get()), Screen.texts(Screen.root(pay.get())).contains("Electrician Certificate"));

        Screen.find(Screen.root(pay.get()), "base_pay_confirm").performClick();
        Host.await("WeChat", () -> ShadowToast.getLatestToast() != null);
        assertEquals(pay.get().getString(R.string.base_pay_wechat_not_installed), ShadowToast.getTextOfLatestToast());

        Intent answer = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", -2);
        BaseWXPayEntryActivity entry = Robolectric.buildActivity(BaseWXPayEntryActivity.class, answer).setup().get();
        Host.await("answer", () -> true);
        assertTrue(entry.isFinishing());
        Intent back = H5ActivityTest.next();
        assertFalse(back.getBooleanExtra("PaySuccess", true));
        pay.newIntent(back);

        Intent result = H5ActivityTest.next();
        assertEquals(model.orderNum, result.getStringExtra("orderNum"));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        PayResultEntryViewModel resultModel = Host.viewModel(page);
        Host.await("payment query", () -> resultModel.hasResult.get());
        assertFalse(resultModel.paySuccess.get());
        Screen.find(Screen.root(page), "重新支付").performClick();
        assertTrue(page.isFinishing());
    }
}
