/*
 * Screen for account cancellation that only supplies its layout and the binding variable id. All
 * behaviour lives in CancelAccountViewModel.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.CancelAccountFragmentBinding;
import com.velmemex.user.viewmodel.CancelAccountViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * title:注销账号
 */
public class CancelAccountFragment extends BaseFragment<CancelAccountFragmentBinding, CancelAccountViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.cancel_account_fragment;
    }

    @Override
    public int initVariableId() {
        // This layout binds its model under the generic viewModel id, unlike the sibling screens.
        return BR.viewModel;
    }
}
