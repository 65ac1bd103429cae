/*
 * Drives the system settings screen with two toggles, message push and the Wi-Fi download setting,
 * both persisted through SettingUtils. Each toggle is first set from its stored flag and then
 * given a listener that stores the new value and shows a toast. The push toggle also resumes or
 * stops JPush, so the push service follows the stored flag.
 */
package com.velmemex.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.velmemex.base.utils.SettingUtils;
import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.SystemSettingFragmentBinding;
import com.velmemex.user.viewmodel.SystemSettingViewModel;
import com.zcw.togglebutton.ToggleButton;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * title:系统设置
 */

public class SystemSettingFragment extends BaseFragment<SystemSettingFragmentBinding, SystemSettingViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.system_setting_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.systemSettingViewModel;
    }

    @Override
    public SystemSettingViewModel initViewModel() {
        return new SystemSettingViewModel(getActivity().getApplication(), getActivity());
    }


    @Override
    public void initData() {
        super.initData();
        // Initial state is restored before any listener is attached, so these calls neither
        // persist anything nor show toasts.
        if (SettingUtils.getIsWifiDownload()) {
            binding.activitySettingOffiineToggleBtn.setToggleOn();
        } else {
            binding.activitySettingOffiineToggleBtn.setToggleOff();
        }

        if (SettingUtils.getIsPushOn()) {
            binding.activitySettingMessageToggleBtn.setToggleOn();
        } else {
            binding.activitySettingMessageToggleBtn.setToggleOff();
        }

        binding.activitySettingMessageToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastUtils.showShort(R.string.mine_open_push_message);
                    SettingUtils.setIsPushOn(true);
                    // Objects.requireNonNull throws if the listener fires while the fragment has
                    // no context, and resumePush turns delivery back on after stopPush has halted
                    // it.
                    JPushInterface.resumePush(Objects.requireNonNull(getContext()));
                } else {
                    ToastUtils.showShort(R.string.mine_close_push_message);
                    SettingUtils.setIsPushOn(false);
                    JPushInterface.stopPush(Objects.requireNonNull(getContext()));
                }
            }
        });
        binding.activitySettingOffiineToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // This toggle only saves the flag and shows a toast; nothing here acts on the
                // setting right away, so it takes effect wherever SettingUtils.getIsWifiDownload
                // is read.
                if (on) {
                    ToastUtils.showShort(R.string.mine_open_wifi_download_tip);
                    SettingUtils.setIsWifiDownload(true);
                } else {
                    ToastUtils.showShort(R.string.mine_close_wifi_download_tip);
                    SettingUtils.setIsWifiDownload(false);
                }
            }
        });

    }
}
