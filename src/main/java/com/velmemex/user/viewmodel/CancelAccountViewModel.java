/*
 * Drives the account-closing screen. The command checks the agreement checkbox and the stored
 * phone number, asks for confirmation in a dialog that shows a masked number, and then posts the
 * close-account request. On success it wipes the locally stored login data, push alias and cache
 * and sets cancelAccountSuccess. After that, the same command closes every activity and routes to
 * the splash screen instead of closing the account again.
 */
package com.velmemex.user.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.DataCleanManager;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.res.R;
import com.velmemex.user.request.CancelAccountRequest;
import com.velmemex.user.service.ApiMineService;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * describe 注销账号
 **/

public class CancelAccountViewModel extends BaseViewModel {

    /**
     * Bound to the agreement checkbox; the command goes no further while it is false.
     */
    public ObservableBoolean checkBoxStatus = new ObservableBoolean(false);
    /**
     * Becomes true only after the server confirms the closure, and it switches the command to its
     * restart branch.
     */
    public ObservableBoolean cancelAccountSuccess = new ObservableBoolean(false);

    public CancelAccountViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand cancelAccountCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 注销成功
            if (cancelAccountSuccess.get()) {
                // Finishes all activities and resets Messenger before opening the splash route, so
                // the app starts again from the splash screen with no earlier page left open.
                AppManager.getAppManager().finishAllActivity();
                Messenger.reset();
                ARouter.getInstance().build("/app/Splash").navigation();
                return;
            }
            if (!checkBoxStatus.get()) {
                ToastUtils.showLong(getApplication().getString(R.string.cancel_account_checkbox_toast));
                return;
            }
            // Only an 11-character phone number proceeds; any other stored value ends the command
            // without a message.
            if (UserInfoUtils.getPhone().isEmpty() || UserInfoUtils.getPhone().length() != 11) {
                return;
            }
            // Masks the middle four characters, so 12345678901 becomes 123****8901.
            String telephoneValue = UserInfoUtils.getPhone().substring(0, 3) + "****"
                    + UserInfoUtils.getPhone().substring(7);
            // 注销，需要二次确定
            MaterialDialogUtils.getInstance(getApplication()).showCancelAccountDialog(telephoneValue,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // 确认注销
                            ToastUtils.showShort("确认注销");
                            requestCancelAccount();
                        }
                    },
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ToastUtils.showShort("取消注销");
                        }
                    });
        }
    });

    /**
     * 注销账户
     */
    @SuppressLint("CheckResult")
    private void requestCancelAccount() {
        // The application id sent is the app's package name, and the training id comes from
        // BuildConfigHelper.
        CancelAccountRequest request = new CancelAccountRequest(UserInfoUtils.getToken(), BuildConfigHelper.getTrainingId(), getApplication().getPackageName());
        // The request is tied to the ViewModel's lifecycle provider and runs through the shared
        // schedulers transformer before BaseObserver receives the reply.
        RetrofitClient.getInstance().create(ApiMineService.class).cancelAccount(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(CancelAccountViewModel.this) {

                    @Override
                    public void onSuccess(Object data) {
                        // Clears the phone number, both passwords, the class list and the selected
                        // class, and marks the user logged out; the token is set to "-1" rather
                        // than an empty string.
                        UserInfoUtils.setPhone("");
                        UserInfoUtils.savePassword("");
                        UserInfoUtils.saveOriPassword("");
                        UserInfoUtils.setToken("-1");
                        UserInfoUtils.setClassList(new ArrayList<>());
                        UserClassInfoUtils.saveUserSelectClassInfo(new ClassInfoBean());
                        UserClassInfoUtils.saveUserSelectName("");
                        SPUtils.getInstance().put("IS_LOGIN", false);
                        //设置极光推送别名为空
                        JPushInterface.setAlias(getApplication(), 0, "");
                        //清理缓存
                        DataCleanManager.clearAllCache(getApplication().getApplicationContext());
                        // Set last, after all local cleanup, so the next press of the command
                        // takes the restart branch.
                        cancelAccountSuccess.set(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are left to BaseObserver's own handling. cancelAccountSuccess
                        // stays false, so the user can try again.
                        super.onError(throwable);
                    }
                });

    }
}
