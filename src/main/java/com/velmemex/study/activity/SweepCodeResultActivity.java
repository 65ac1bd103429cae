/*
 * Shows the result of a scan sign-in from an integer code passed in the intent extras. initParam
 * reads codeType and fileMsg from the extras. init, called from initData, depends on codeType
 * already being read, and picks the page title, the success flag and the message lines from it.
 */
package com.velmemex.study.activity;

import android.os.Bundle;

import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.databinding.ActivitySweepCodeResultBinding;
import com.velmemex.study.viewmodel.SweepCodeResultViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 扫码签到结果
 */

public class SweepCodeResultActivity extends BaseActivity<ActivitySweepCodeResultBinding, SweepCodeResultViewModel> {

    //1签到成功2不在签到范围内3未报名4已签到
    private int codeType;
    private String msg;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sweep_code_result;
    }

    @Override
    public int initVariableId() {
        return BR.sweepCodeResultVm;
    }

    @Override
    public void initData() {
        super.initData();
        init();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, and 0 matches no case in init, so the
            // title and messages keep their layout defaults.
            codeType = bundle.getInt("codeType");
            // getString gives null when "fileMsg" is absent.
            msg = bundle.getString("fileMsg");
        }
    }

    /**
     * 数据初始化
     */
    public void init() {
        // For example, codeType 2 sets the fail title, isSucceeded false, and the two
        // not-in-location lines; any value outside 1 to 4 changes nothing.
        switch (codeType) {
            case 1:
                binding.title.setTitleName(getResources().getString(R.string.title_sign_success));
                viewModel.isSucceeded.set(true);
                viewModel.firstLineMsg.set(getResources().getString(R.string.sign_success_message_first_line));
                viewModel.secondLineMsg.set(getResources().getString(R.string.sign_success_message_second_line));
                break;
            case 2:
                binding.title.setTitleName(getResources().getString(R.string.title_sign_fail));
                viewModel.isSucceeded.set(false);
                viewModel.firstLineMsg.set(getResources().getString(R.string.sign_fail_not_in_location_first_line));
                viewModel.secondLineMsg.set(getResources().getString(R.string.sign_fail_not_in_location_second_line));
                break;
            case 3:
                binding.title.setTitleName(getResources().getString(R.string.title_sign_fail));
                viewModel.isSucceeded.set(false);
                viewModel.firstLineMsg.set(getResources().getString(R.string.sign_fail_had_not_sign_up_first_line));
                viewModel.secondLineMsg.set(getResources().getString(R.string.sign_fail_had_not_sign_up_second_line));
                break;
            // Only the first line is set here, so secondLineMsg keeps whatever value the view
            // model already held.
            case 4:
                binding.title.setTitleName(getResources().getString(R.string.title_sign_fail));
                viewModel.isSucceeded.set(false);
                viewModel.firstLineMsg.set(getResources().getString(R.string.sign_fail_has_signed_first_line));
                break;

        }
    }
}
