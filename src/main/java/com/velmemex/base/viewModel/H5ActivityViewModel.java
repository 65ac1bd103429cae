package com.velmemex.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * State of the generic H5 page: the page address and, for a class page, the class and whether it
 * is bought.
 */
public class H5ActivityViewModel extends BaseViewModel {
    public ObservableField<String> url = new ObservableField<>();
    public ObservableInt classId = new ObservableInt();
    public ObservableBoolean isBuy = new ObservableBoolean(false);
    /**
     * Set when the purchase page was opened, so the page reloads on return.
     */
    public boolean isPay;

    public H5ActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 立即报名: a guest logs in first, a user who has not bought the class goes to its purchase.
     */
    public BindingCommand signUp = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                ARouter.getInstance().build("/main/Login").withBoolean("toLastPage", true).navigation();
            } else if (!isBuy.get()) {
                isPay = true;
                ARouter.getInstance().build("/base/BuyClass").withString("goodIds", String.valueOf(classId.get())).navigation();
            }
        }
    });
}
