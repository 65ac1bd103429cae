/*
 * About screen: shows the app version and decides whether the log upload button appears. The
 * version comes from a cached value, or is read from the context when that is empty. The upload
 * flag is written into the view model's observable for the layout to use.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.AboutUsFragmentBinding;
import com.velmemex.user.viewmodel.AboutUsViewModel;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * title:关于我们（版本号、日志上传）
 */
public class AboutUsFragment extends BaseFragment<AboutUsFragmentBinding, AboutUsViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.about_us_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.aboutUsViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        String version = UserInfoUtils.sVersionName;
        if (StringUtils.isEmpty(version)) {
            // An empty cache falls back to a lookup, and a null result shows as an empty string.
            version = UserInfoUtils.getVerName(requireContext());
        }
        binding.aboutUsVersion.setText(getString(R.string.mine_about_us_version, version == null ? "" : version));
        // The log archive is named and sent with the user's phone, so uploading needs a logged-in
        // user, and there must be probe logs to pack.
        File probeDir = new File(requireContext().getExternalFilesDir(null), "probe");
        // list returns null when the directory is missing or is not a directory, and that case
        // counts as having no logs.
        String[] logs = probeDir.list();
        // A missing login flag counts as logged out.
        viewModel.liveDataShowUploadButton.set(SPUtils.getInstance().getBoolean("IS_LOGIN", false)
                && !StringUtils.isEmpty(UserInfoUtils.getPhone()) && logs != null && logs.length > 0);
    }
}
