/*
 * Shows the reset password screen: the layout id and the resetPwdViewModel variable id are handed
 * to BaseActivity, which uses them to bind the view model, and initData only sets up dark status
 * bar icons over the reset_password_status_bar view.
 */
package com.velmemex.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.main.BR;
import com.velmemex.main.R;
import com.velmemex.main.databinding.ActivityResetPasswordBinding;
import com.velmemex.main.viewmodel.ResetPasswordViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 重置密码
 */
@Route(path = "/main/ResetPassword")
public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding, ResetPasswordViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public int initVariableId() {
        return BR.resetPwdViewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarView(R.id.reset_password_status_bar)
                .statusBarDarkFont(true)
                .init();
    }
}
