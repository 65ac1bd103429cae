/*
 * Screen for editing one text value. It reads the edit type from its arguments, and it builds its
 * view model with the hosting activity because ChangeIdViewModel takes one in its constructor.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.ChangeIdFragmentBinding;
import com.velmemex.user.viewmodel.ChangeIdViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * title:修改姓名 / 昵称 / 身份证号（BUNDLE_CHANGE_TEXT_TYPE 1 / 2 / 3）
 */
public class ChangeIdFragment extends BaseFragment<ChangeIdFragmentBinding, ChangeIdViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.change_id_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.changeIdViewModel;
    }

    @Override
    public ChangeIdViewModel initViewModel() {
        // The activity is passed in addition to the application, as ChangeIdViewModel's
        // constructor requires.
        return new ChangeIdViewModel(requireActivity().getApplication(), getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        // With no arguments, or no type key in them, the type falls back to 3.
        viewModel.changeType.set(args == null ? 3 : args.getInt("BUNDLE_CHANGE_TEXT_TYPE", 3));
        // Runs after changeType is set, so it sees the requested type.
        viewModel.initCardNo();
    }
}
