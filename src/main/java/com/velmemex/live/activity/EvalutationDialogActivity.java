/*
 * Screen bound to the evalutation_dialog_fragment layout, whose view model is given the course id
 * taken from the launching intent.
 */
package com.velmemex.live.activity;

import android.os.Bundle;

import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.EvalutationDialogFragmentBinding;
import com.velmemex.live.viewmodel.EvalutationDialogViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Dialog-styled screen to rate (stars) and comment the course given in extra "CourseId".
 */
public class EvalutationDialogActivity extends BaseActivity<EvalutationDialogFragmentBinding, EvalutationDialogViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout inflated for this screen.
        return R.layout.evalutation_dialog_fragment;
    }

    @Override
    public int initVariableId() {
        // The binding variable that receives the view model.
        return BR.evalutationDialogViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // super.initData runs first; a missing "CourseId" extra sets courseId to 0.
        viewModel.courseId = getIntent().getIntExtra("CourseId", 0);
    }
}
