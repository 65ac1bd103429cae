/*
 * Item view model for one order row in a pay page list; it holds the order in an observable field
 * so the row's layout can bind to it.
 */
package com.velmemex.base.viewModel;

import androidx.databinding.ObservableField;

import com.velmemex.base.bean.PayOrderBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class BuyClassListViewModel extends ItemViewModel<PayActivityViewModel> {

    public ObservableField<PayOrderBean> field = new ObservableField<>();

    public BuyClassListViewModel(PayActivityViewModel viewModel, PayOrderBean orderBean) {
        super(viewModel);
        field.set(orderBean);
    }
}
