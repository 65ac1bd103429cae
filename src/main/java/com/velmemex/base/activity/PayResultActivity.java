/*
 * Shows the outcome of a payment. initData first lets ARouter fill orderNum, goodId and goodName
 * from the intent, then copies the good fields into the view model and builds a loading dialog. It
 * then queries the server once for the order's WeChat pay mark. The reply sets hasResult and
 * paySuccess on the view model; once paySuccess is true, the title's back arrow is hidden and the
 * back key is blocked. onDestroy cancels a pending query, dismisses the dialog and broadcasts a
 * user refresh message.
 */
package com.velmemex.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.databinding.ActivityPayResultBinding;
import com.velmemex.base.request.WeChatPayMarkRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.viewModel.PayResultEntryViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.LoadingDialog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Route that ARouter opens; callers pass the extras orderNum, goodId and goodName, which the
 * generated injector reads.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/base/PayResult")
public class PayResultActivity extends BaseActivity<ActivityPayResultBinding, PayResultEntryViewModel> {

    /**
     * Package-private so the generated injector in the same package can write this field directly.
     */
    int goodId;
    String goodName;
    private LoadingDialog loadingDialog;
    private Disposable payMarkDisposable;
    String orderNum;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public int initVariableId() {
        return BR.payResultViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before the fields are read below; otherwise goodId is 0 and orderNum is null
        // when the query is sent.
        ARouter.getInstance().inject(this);
        KLog.e("Tracer:支付:班级ID:"+goodId);
        KLog.e("Tracer:支付:班级名称:"+goodName);
        viewModel.goodId = goodId;
        viewModel.goodName = goodName;

        // This dialog cannot be cancelled, so it stays up until the query returns or the page is
        // destroyed. The success and error handlers and onDestroy dismiss it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("支付结果查询中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();

        // The dialog has to exist before this call, because subscribing shows it.
        checkWxPayMark(orderNum);

        viewModel.paySuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the true case is handled, so a later change back to false does not bring
                // the arrow back.
                if(viewModel.paySuccess.get()){
                    binding.titleView.hideLeftArrow();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After a successful payment the back key does nothing.
        if(viewModel.paySuccess.get()){
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds a request keyed by the order number and sends it through the shared Retrofit client
     * with RxUtils.schedulersTransformer applied. The disposable is kept so that onDestroy can
     * cancel the request.
     */
    private void checkWxPayMark(String orderNo){
        WeChatPayMarkRequest request = new WeChatPayMarkRequest();
        request.setOutTradeNo(orderNo);
        payMarkDisposable = RetrofitClient.getInstance()
                .create(MineBaseService.class)
                .WeChatPayMark(request)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the subscription starts, so the dialog appears as the request
                        // goes out.
                        loadingDialog.show();
                    }
                })
                .subscribe(new Consumer<BaseResponse<Integer>>() {
                    @Override
                    public void accept(BaseResponse<Integer> o) throws Exception {
                        loadingDialog.dismiss();
                        viewModel.hasResult.set(true);
                        // Only info 1 counts as paid; any other value, for example 0 or -2, sets
                        // paySuccess to false.
                        if(o.getInfo() == 1){
                            viewModel.paySuccess.set(true);
                        }else {
                            viewModel.paySuccess.set(false);
                        }

                        // For -2 it also finishes the PayActivity if AppManager still holds one,
                        // so that page is no longer in the stack.
                        if(o.getInfo() == -2){
                            Activity payActivity =  AppManager.getAppManager().getActivity(PayActivity.class);
                            if(payActivity != null){
                                payActivity.finish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed query is shown as an unpaid result, with hasResult still set,
                        // plus a toast asking the user to retry.
                        loadingDialog.dismiss();
                        viewModel.paySuccess.set(false);
                        viewModel.hasResult.set(true);
                        ToastUtils.showLongSafe("查询支付结果失败,请重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Sent on every exit, whatever the result, so listeners on that token can refresh user
        // data.
        Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
        // Cancels an in-flight query so its handlers do not touch the dialog or view model after
        // the page is gone.
        if(payMarkDisposable != null){
            payMarkDisposable.dispose();
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
