/*
 * Runs checkout for a purchase. getOrder requests an order for a goods description; on success it
 * fills the item list, price and order fields from the reply and enables the pay button. toPay
 * reads the total price. A price of zero or less confirms the order directly and opens the payment
 * result page. A higher price asks the server for WeChat app-payment parameters and hands them to
 * the ActionListener that the screen sets. Both payment paths do nothing until an order number has
 * arrived.
 */
package com.velmemex.base.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.bean.PayOrderBean;
import com.velmemex.base.bean.wx.WxPayPrepaymentRequest;
import com.velmemex.base.bean.wx.WxPayPrepaymentResponse;
import com.velmemex.base.request.PayRequest;
import com.velmemex.base.request.PayWithoutPriceRequest;
import com.velmemex.base.response.PayOrderResponse;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PayActivityViewModel extends BaseViewModel {

    /**
     * 微信支付的AppId
     */
    public String appId;

    /**
     * 订单ID
     */
    private int orderId;

    /**
     * Order number from getOrder. Both payment paths need it to be non-empty and send it as the
     * trade number.
     */
    public String orderNum;

    /**
     * Name and id of the first unpaid item, passed on to the result page.
     */
    public String goodName;

    public int goodId;

    private ActionListener listener;

    public ObservableInt payType = new ObservableInt(1);

    /**
     * Holds one BuyClassListViewModel for each unpaid order item. itemBinding lays each one out
     * with item_buy_class_list under the buyClassModel variable.
     */
    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();

    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.buyClassModel, R.layout.item_buy_class_list);

    /**
     * Price as text; it reads "0" until an order arrives, and toPay parses it as a double.
     */
    public ObservableField<String> totalPrice = new ObservableField<>("0");

    /**
     * Turned on only after a successful order reply.
     */
    public ObservableBoolean buttonEnable = new ObservableBoolean(false);

    public PayActivityViewModel(Application application) {
        super(application);
    }

    /**
     * Parsing the price decides the path: "0" or "-1" take the direct route, while "0.01" goes to
     * WeChat. A price that is not a number throws NumberFormatException and ends in the catch with
     * the order-failed toast. A null price does nothing.
     */
    public BindingCommand toPay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            try {
                String price = totalPrice.get();

                if (price != null) {
                    if (Double.parseDouble(price) <= 0) {
                        // 直接支付
                        toPayWithoutPrice();
                    } else {
                        // 微信支付
                        toPayWithPrice();
                    }
                }
            } catch (Exception e) {
                KLog.e(e.toString());
                ToastUtils.showShort("生成订单失败，请退出重试");
            }
        }
    });

    public BindingCommand choosePayType = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 获取订单信息
     */
    public void getOrder(String info) {
        // The request carries the token, the training id and isApp set to true; info is passed
        // through unchanged as the goods info.
        PayRequest request = new PayRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        request.setGoodsInfo(info);
        request.setApp(true);

        showLoadingDialog();
        RetrofitClient.getInstance().create(MineBaseService.class)
                .BuyClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<PayOrderResponse>>() {
                    @Override
                    public void accept(BaseResponse<PayOrderResponse> response) throws Exception {
                        dismissLoadingDialog();

                        // On a success flag, the first unpaid item supplies the name and id. An
                        // empty item list throws here, and RxJava then routes the exception to the
                        // error consumer's toast.
                        if (response.isMsg()) {
                            PayOrderResponse orderResponse = response.getInfo();
                            goodName = orderResponse.getNoPayOrderItems().get(0).getGoodsName();
                            goodId = orderResponse.getNoPayOrderItems().get(0).getGoodsId();
                            orderNum = orderResponse.getOrderNumber();
                            orderId = orderResponse.getOrderId();
                            totalPrice.set(orderResponse.getBuyPrice());

                            // Items are appended, not replaced, so calling getOrder again adds to
                            // the existing list.
                            for (PayOrderBean bean : orderResponse.getNoPayOrderItems()) {
                                BuyClassListViewModel classListViewModel = new BuyClassListViewModel(PayActivityViewModel.this, bean);
                                items.add(classListViewModel);
                            }

                            buttonEnable.set(true);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtils.showLong("获取订单失败");
                    }
                });
    }

    public ActionListener getListener() {
        return listener;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * 微信支付
     */
    private void toPayWithPrice() {
        // Trade type APP and the appId set by the caller request app-side WeChat parameters for
        // this order number. The reply's getJsApiParameters string is handed to the listener as it
        // is.
        if (!StringUtils.isEmpty(orderNum)) {
            WxPayPrepaymentRequest request = new WxPayPrepaymentRequest();
            request.setAppId(appId);
            request.setTradeType("APP");
            request.setOutTradeNo(orderNum);

            RetrofitClient.getInstance().create(MineBaseService.class)
                    .WeChatPayForApp(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new Consumer<BaseResponse<WxPayPrepaymentResponse>>() {
                        @Override
                        public void accept(BaseResponse<WxPayPrepaymentResponse> response) throws Exception {
                            // If no listener is set, the else branch runs and shows the server's
                            // message as a toast, even when the request succeeded.
                            if (response.isMsg() && listener != null) {
                                listener.toPay(response.getInfo().getJsApiParameters());
                            } else {
                                ToastUtils.showLong(response.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShort("购买失败，请退出重试" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 直接支付
     */
    private void toPayWithoutPrice() {
        // Confirms a free order by its number, using the user token and the training id. On
        // success it opens the result page with the order number and the first item's id and name,
        // then finishes this screen.
        if (!StringUtils.isEmpty(orderNum)) {
            PayWithoutPriceRequest request = new PayWithoutPriceRequest();
            request.setToken(UserInfoUtils.getToken());
            request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
            request.setOutTradeNo(orderNum);

            RetrofitClient.getInstance().create(MineBaseService.class)
                    .BuyWithoutPrice(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse response) throws Exception {
                            if (response.isMsg()) {
                                ARouter.getInstance().build("/base/PayResult")
                                        .withString("orderNum", orderNum)
                                        .withInt("goodId", goodId)
                                        .withString("goodName", goodName)
                                        .navigation();
                                finish();
                            } else {
                                ToastUtils.showLong(response.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShort("购买失败，请退出重试");
                        }
                    });
        }
    }

    /**
     * Implemented by the screen to start WeChat payment from the parameter string returned by the
     * server.
     */
    public interface ActionListener {
        void toPay(String response);
    }
}
