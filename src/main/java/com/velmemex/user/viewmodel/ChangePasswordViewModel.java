/*
 * View model for the change-password form. Three text observables each drive a visibility flag
 * that is true while the text is non-empty, and three commands clear one field each. sureCommand
 * checks the fields in order and stops at the first failure with a toast. It then sends MD5 hashes
 * of the old and new passwords, and on success stores the new password in both forms and closes
 * the screen.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.EncryptUtils;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.R;
import com.velmemex.user.request.ChangePasswordRequest;
import com.velmemex.user.service.ApiMineService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Describe: 修改密码
 */
public class ChangePasswordViewModel extends BaseViewModel {
    public ObservableField<String> oldPassword = new ObservableField<>("");
    public ObservableField<String> newPassword = new ObservableField<>("");
    public ObservableField<String> surePassword = new ObservableField<>("");
    /**
     * Each flag mirrors whether its text is non-empty, through the callbacks added in the
     * constructor.
     */
    public ObservableBoolean oldVisible = new ObservableBoolean(false);
    public ObservableBoolean newVisible = new ObservableBoolean(false);
    public ObservableBoolean sureVisible = new ObservableBoolean(false);

    public ChangePasswordViewModel(@NonNull Application application) {
        super(application);
        showClearWhenFilled(oldPassword, oldVisible);
        showClearWhenFilled(newPassword, newVisible);
        showClearWhenFilled(surePassword, sureVisible);
    }

    private static void showClearWhenFilled(final ObservableField<String> text, final ObservableBoolean visible) {
        text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every set. Typing "abc" makes the flag true, and clearing the field
                // makes it false again.
                visible.set(!StringUtils.isEmpty(text.get()));
            }
        });
    }

    public BindingCommand clearOldPassCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Setting "" fires the callback above, which also hides this field's flag.
            oldPassword.set("");
        }
    });

    public BindingCommand clearNewPassCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            newPassword.set("");
        }
    });

    public BindingCommand clearSurePassCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            surePassword.set("");
        }
    });

    public BindingCommand sureCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String oldPass = oldPassword.get();
            final String newPass = newPassword.get();
            String surePass = surePassword.get();
            // Checks run in a fixed order: each field is present, then the strength of the new
            // password, then the match. Only the first failure is reported.
            if (StringUtils.isEmpty(oldPass)) {
                ToastUtils.showShort(R.string.mine_input_old_password);
                return;
            }
            if (StringUtils.isEmpty(newPass)) {
                ToastUtils.showShort(R.string.please_enter_a_new_password);
                return;
            }
            if (StringUtils.isEmpty(surePass)) {
                ToastUtils.showShort(R.string.please_enter_a_sure_password);
                return;
            }
            // Only the new password is checked for strength; the old one is sent as typed.
            if (!RegexUtils.isHighPassword(newPass)) {
                ToastUtils.showShort(R.string.mine_change_password_error);
                return;
            }
            if (!newPass.equals(surePass)) {
                ToastUtils.showShort(R.string.entered_passwords_differ);
                return;
            }
            // Both passwords are hashed the same way, so the server compares MD5 strings, never
            // plain text.
            final String newMd5 = EncryptUtils.encryptMD5ToString(newPass);
            ChangePasswordRequest request = new ChangePasswordRequest(UserInfoUtils.getToken(),
                    EncryptUtils.encryptMD5ToString(oldPass), newMd5);
            RetrofitClient.getInstance().create(ApiMineService.class).ChangePassword(request)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver(ChangePasswordViewModel.this) {
                        @Override
                        public void onSuccess(Object data) {
                            // The stored password is what the silent re-login sends.
                            UserInfoUtils.savePassword(newMd5);
                            // The plain new password is saved as well as its hash.
                            UserInfoUtils.saveOriPassword(newPass);
                            ToastUtils.showShort(R.string.mine_change_password_success);
                            // The screen closes only after success; on failure it stays open with
                            // the entered values.
                            finish();
                        }
                    });
        }
    });
}
