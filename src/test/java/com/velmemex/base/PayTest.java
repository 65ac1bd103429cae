/*
 * Walks through one purchase of class 102. ARouter opens PayActivity with the goods id, and the
 * test waits until the order enables the confirm button, then presses it. It takes the intent
 * aimed at the WeChat pay entry alias and checks that the alias resolves to
 * BaseWXPayEntryActivity. It runs that activity and feeds the unpaid answer it sends back into
 * PayActivity. PayActivity then opens PayResultActivity with the same order number, the result
 * page reports no payment, and its pay-again button closes it.
 */
package com.velmemex.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying a class: the order's goods, WeChat pay (the stand-in never pays), its answer, the result page. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void unpaidWeChatAnswerEndsOnTheResultPageOfferingToPayAgain() throws Exception {
        Host.logIn("13800000003", "111111");
        ARouter.getInstance().build("/base/BuyClass").withString("goodIds", "102").navigation();
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, H5ActivityTest.next()).setup();
        PayActivityViewModel model = Host.viewModel(pay.get());
        // The order checks below wait on this: once buttonEnable is true, model.orderNum is later
        // compared with the result page's extra.
        Host.await("order", () -> model.buttonEnable.get());
        assertTrue(Screen.describe(pay.get()), Screen.texts(Screen.root(pay.get())).contains("Electrician Certificate"));

        Screen.find(Screen.root(pay.get()), "base_pay_confirm").performClick();
        Intent[] answer = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local variable.
        Host.await("WeChat's answer", () -> (answer[0] = H5ActivityTest.next()) != null);
        assertEquals("com.velmemex.educationapp.wxapi.WXPayEntryActivity", answer[0].getComponent().getClassName());
        // the manifest's alias leads to the app's pay entry activity, as Android resolves it
        ActivityInfo alias = pay.get().getPackageManager().getActivityInfo(answer[0].getComponent(), 0);
        assertEquals(BaseWXPayEntryActivity.class.getName(), alias.targetActivity);
        BaseWXPayEntryActivity entry = Robolectric.buildActivity(BaseWXPayEntryActivity.class, answer[0]).setup().get();
        Host.await("answer", () -> true);
        assertTrue(entry.isFinishing());
        Intent back = H5ActivityTest.next();
        assertFalse(back.getBooleanExtra("PaySuccess", true));
        // The answer is delivered through onNewIntent, as it would be to the running PayActivity.
        // The next started intent is the result page.
        pay.newIntent(back);

        Intent result = H5ActivityTest.next();
        assertEquals(model.orderNum, result.getStringExtra("orderNum"));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        PayResultEntryViewModel resultModel = Host.viewModel(page);
        // hasResult turns true once the page's payment query has returned, and only then is
        // paySuccess read.
        Host.await("payment query", () -> resultModel.hasResult.get());
        assertFalse(resultModel.paySuccess.get());
        Screen.find(Screen.root(page), "重新支付").performClick();
        assertTrue(page.isFinishing());
    }
}
