/*
 * Screen for changing the phone number that supplies its layout and binding id. All behaviour
 * lives in ChangePhoneViewModel.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.ChangePhoneFragmentBinding;
import com.velmemex.user.viewmodel.ChangePhoneViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * title:更换手机号
 */
public class ChangePhoneFragment extends BaseFragment<ChangePhoneFragmentBinding, ChangePhoneViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.change_phone_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.changePhoneViewModel;
    }
}
