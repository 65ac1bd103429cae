/*
 * Binds the play settings screen to two toggles, auto play and jump head, whose state is stored
 * through SettingUtils. initData first sets each toggle from its stored flag and only then
 * attaches listeners. After that, each toggle the user flips writes the new value back to
 * SettingUtils and shows a short toast naming the change.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.base.utils.SettingUtils;
import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.PlaySettingFragmentBinding;
import com.velmemex.user.viewmodel.PlaySettingViewModel;
import com.zcw.togglebutton.ToggleButton;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * title:播放设置
 */

public class PlaySettingFragment extends BaseFragment<PlaySettingFragmentBinding, PlaySettingViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.play_setting_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.playSettingViewModel;
    }

    @Override
    public PlaySettingViewModel initViewModel() {
        // The view model receives both the application and the hosting activity, so getActivity()
        // must be non-null here and the fragment must already be attached.
        return new PlaySettingViewModel(getActivity().getApplication(), getActivity());
    }


    @Override
    public void initData() {
        super.initData();

        // State is restored before setOnToggleChanged is called below, so no listener exists yet
        // and these calls cannot write the flag back or show a toast.
        if (SettingUtils.getIsAutoPlay()) {
            binding.playSettingAutoPlayToggleBtn.setToggleOn();
        } else {
            binding.playSettingAutoPlayToggleBtn.setToggleOff();
        }

        if (SettingUtils.getIsJumpHead()) {
            binding.playSettingJumpHeadToggleBtn.setToggleOn();
        } else {
            binding.playSettingJumpHeadToggleBtn.setToggleOff();
        }

        binding.playSettingAutoPlayToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // on is the toggle's new state: true shows the open message and stores true, and
                // false shows the close message and stores false.
                if (on) {
                    ToastUtils.showShort(R.string.mine_open_auto_play);
                    SettingUtils.setIsAutoPlay(true);
                } else {
                    ToastUtils.showShort(R.string.mine_close_auto_play);
                    SettingUtils.setIsAutoPlay(false);
                }
            }
        });
        binding.playSettingJumpHeadToggleBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    ToastUtils.showShort(R.string.mine_open_jump_head);

                    SettingUtils.setIsJumpHead(true);
                } else {
                    ToastUtils.showShort(R.string.mine_close_jump_head);

                    SettingUtils.setIsJumpHead(false);
                }
            }
        });

    }
}
