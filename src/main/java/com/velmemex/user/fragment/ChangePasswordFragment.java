/*
 * Screen for the password change that supplies its layout and binding id. Input checks and the
 * request live in ChangePasswordViewModel.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.ChangePasswordFragmentBinding;
import com.velmemex.user.viewmodel.ChangePasswordViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * title:修改密码
 */
public class ChangePasswordFragment extends BaseFragment<ChangePasswordFragmentBinding, ChangePasswordViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.change_password_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.changePasswordViewModel;
    }
}
