package com.velmemex.base.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.databinding.ActivityPayBinding;
import com.velmemex.base.viewModel.PayActivityViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Order and pay. Extra goodIds (comma-separated class ids): the unpaid order of these goods is
 * listed and paid with WeChat. The WeChat result comes back through BaseWXPayEntryActivity as a
 * new intent with extra PaySuccess, and then the result page asks the server about the order.
 */
@Route(path = "/base/BuyClass")
public class PayActivity extends BaseActivity<ActivityPayBinding, PayActivityViewModel> implements PayActivityViewModel.ActionListener {
    private IWXAPI api;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public int initVariableId() {
        return BR.payViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.appId = weChatAppId();
        viewModel.setListener(this);
        api = WXAPIFactory.createWXAPI(this, viewModel.appId, true);
        api.registerApp(viewModel.appId);
        viewModel.getOrder(getIntent().getStringExtra("goodIds"));
    }

    private String weChatAppId() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("WECHAT_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            KLog.e(e.toString());
        }
        return null;
    }

    /**
     * Starts the WeChat payment with the parameters the server prepared for the order.
     */
    @Override
    public void toPay(String response) {
        try {
            JSONObject json = JSON.parseObject(response);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            if (!api.sendReq(req)) {
                ToastUtils.showShort(api.isWXAppInstalled() ? R.string.base_pay_failed : R.string.base_pay_wechat_not_installed);
            }
        } catch (Exception e) {
            KLog.e(e.toString());
            ToastUtils.showShort(R.string.base_pay_failed);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("PaySuccess")) {
            // The result page asks the server whether the order is paid.
            ARouter.getInstance().build("/base/PayResult")
                    .withString("orderNum", viewModel.orderNum)
                    .withInt("goodId", viewModel.goodId)
                    .withString("goodName", viewModel.goodName)
                    .navigation();
        }
    }
}
