/*
 * Shows the personal center page backed by UserViewModel and keeps the sex icon in step with
 * viewModel.userSex. initData draws the icon once and then redraws it whenever userSex changes.
 * Each onResume asks the view model to reload the user through freshUser.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.FragmentUserBinding;
import com.velmemex.user.viewmodel.UserViewModel;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * user 个人中心页面
 */
@Route(path = "/UserFragment/Me")
public class UserFragment extends BaseFragment<FragmentUserBinding, UserViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user;
    }

    @Override
    public int initVariableId() {
        return BR.userViewModel;
    }

    @Override
    public UserViewModel initViewModel() {
        // requireNonNull fails fast with a NullPointerException if the fragment is not attached to
        // an activity.
        return new UserViewModel(Objects.requireNonNull(getActivity()).getApplication(), getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        freshSex();
        // The callback only redraws the icon, so any later update to userSex is shown without
        // further calls here.
        viewModel.userSex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                freshSex();
            }
        });
    }


    private void freshSex() {
        // The view model's parsed sex code: 1 shows the female icon, 0 the male icon, and any
        // other value clears the icon.
        int sex = viewModel.userSex.get();
        if (sex == 1) {
            binding.sexIcon.setImageResource(R.mipmap.mine_sex_female);
        } else if (sex == 0) {
            binding.sexIcon.setImageResource(R.mipmap.mine_sex_male);
        } else {
            binding.sexIcon.setImageDrawable(null);
        }
    }

    //页面每次重新显示时都要刷新一遍
    @Override
    public void onResume() {
        super.onResume();
        viewModel.freshUser();
    }


}
