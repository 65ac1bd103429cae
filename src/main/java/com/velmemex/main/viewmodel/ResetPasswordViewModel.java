/*
 * Backs the reset-password form: it checks the phone number, verification code and new password
 * fields, requests a code, and submits the change. A Handler ticks once per second to run a
 * 60-second countdown on the code button. The countdown starts as soon as a code is requested, and
 * it is reset when a request reports an error whose code is not TOKEN_INVALID. Submitting is
 * refused until a code request has succeeded, and the password is sent as an MD5 string.
 */
package com.velmemex.main.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.EncryptUtils;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.main.R;
import com.velmemex.main.request.GetVerificationCodeRequest;
import com.velmemex.main.request.ResetPassWordRequest;
import com.velmemex.main.service.ApiService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The view model registers itself as the error listener of its observers, so failed requests reach
 * SendErrorMessage and can reset the countdown.
 */
public class ResetPasswordViewModel extends BaseViewModel implements BaseObserver.ErrorMessageListener {

    private static final int MESSAGE_COUNT_DOWN = 1;    //消息标识
    private static final int COUNT = 60;                //倒计时总秒数
    // 获取验证码按钮上的倒计时文字
    public ObservableField<String> codeCountDown = new ObservableField<>("");
    private boolean isGetCode;
    private int mTime = COUNT;
    /**
     * Each tick shows the remaining seconds and schedules the next tick. Starting at 60, the first
     * tick after one second shows "60秒后重新获取" and the sixtieth shows 1. The tick after that
     * restores the button text and sets mTime back to 60.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_COUNT_DOWN) {
                if (mTime > 0) {
                    codeCountDown.set(mTime + "秒后重新获取");
                    sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000);
                    mTime --;
                } else {
                    codeCountDown.set(mApplication.getString(R.string.get_verification_code_again));
                    // Setting mTime back to COUNT is what lets the getCode click pass its guard
                    // again.
                    mTime = COUNT;
                    removeMessages(MESSAGE_COUNT_DOWN);
                }
            }
        }
    };
    private Application mApplication;

    public ResetPasswordViewModel(Application application) {
        super(application);
        mApplication = application;
        codeCountDown.set(mApplication.getString(R.string.get_verification_code));
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the clear button shows only
                // while the phone field holds text.
                if (phone.get().length() > 0) {
                    isClearShow.set(0);
                } else {
                    isClearShow.set(4);
                }
            }
        });
        newPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Input longer than 18 characters is replaced by the last accepted value. For
                // example, typing a 19th character restores the 18-character string, and this
                // second set fires the callback again, where the length check then passes.
                if (newPassword.get().length() > 18) {
                    newPassword.set(newValue);
                } else {
                    newValue = newPassword.get();
                }
            }
        });
        confirmPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (newPassword == null) {
                    return;
                }
                if (confirmPassword.get().length() > 18) {
                    confirmPassword.set(confirmValue);
                } else {
                    confirmValue = confirmPassword.get();
                }
            }
        });
    }

    // 手机号
    public ObservableField<String> phone = new ObservableField<>("");
    // 验证码
    public ObservableField<String> code = new ObservableField<>("");
    // 新密码
    public ObservableField<String> newPassword = new ObservableField<>("");
    // 确认密码
    public ObservableField<String> confirmPassword = new ObservableField<>("");

    /**
     * The starting value 4 (INVISIBLE) matches the empty phone field.
     */
    public ObservableInt isClearShow = new ObservableInt(4);

    public BindingCommand clearPhoneOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            phone.set("");
        }
    });

    public BindingCommand clearNewCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            newPassword.set("");
        }
    });

    public BindingCommand clearSureCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            confirmPassword.set("");
        }
    });

    public View.OnClickListener getCode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both checks are needed: mTime is still 60 during the first second after a click, but
            // the pending message already marks the countdown as running.
            if (mTime == COUNT && !mHandler.hasMessages(MESSAGE_COUNT_DOWN)) {
                getVerificationCode();
            }
        }
    };

    public View.OnClickListener submit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Spaces are removed so that numbers typed with formatting gaps still pass the
            // mobile-number check; getVerificationCode removes them the same way.
            String phoneNum = phone.get().replaceAll(" ","");
            String verificationCode = code.get();
            String newPass = newPassword.get();
            String confirmPass = confirmPassword.get();
            if (StringUtils.isEmpty(phoneNum)) {
                ToastUtils.showShort(R.string.phone_number_can_not_be_empty);
                return;
            }
            if (!RegexUtils.isMobileSimple(phoneNum)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_cell_phone_number);
                return;
            }
            if (StringUtils.isEmpty(verificationCode)) {
                ToastUtils.showShort(R.string.please_enter_the_verification_code);
                return;
            }
            // Only a successful code request sets isGetCode, so a code typed without requesting
            // one is rejected here.
            if (!isGetCode) {
                ToastUtils.showShort(R.string.please_get_the_verification_code);
                return;
            }
            if (StringUtils.isEmpty(newPass)) {
                ToastUtils.showShort(R.string.please_enter_a_new_password);
                return;
            }
            if (StringUtils.isEmpty(confirmPass)) {
                ToastUtils.showShort(R.string.please_enter_a_sure_password);
                return;
            }
            // The strength rule checks only the new password, because the equality check that
            // follows covers the confirmation.
            if (!RegexUtils.isHighPassword(newPassword.get())) {
                ToastUtils.showShort(R.string.mine_change_password_error);
                return;
            }
            if (!newPass.equals(confirmPass)) {
                ToastUtils.showShort(R.string.entered_passwords_differ);
                return;
            }
            submitChangePwd(phoneNum, verificationCode, EncryptUtils.encryptMD5ToString(newPass));
        }
    };

    // 获取验证码
    private void getVerificationCode() {
        String phoneNum = phone.get().replaceAll(" ","");
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort(R.string.phone_number_can_not_be_empty);
            return;
        }
        if (!RegexUtils.isMobileSimple(phoneNum)) {
            ToastUtils.showShort(R.string.please_enter_the_correct_cell_phone_number);
            return;
        }
        // The countdown begins before the network reply arrives; if the request fails,
        // SendErrorMessage stops it again.
        mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000);
        GetVerificationCodeRequest codeRequest = new GetVerificationCodeRequest(phoneNum, "0", 11);
        RetrofitClient.getInstance().create(ApiService.class)
                .GetVerificationCode(codeRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //调度线程
                .subscribe(new BaseObserver(ResetPasswordViewModel.this) {
                    @Override
                    public void onSuccess(Object data) {
                        isGetCode = true;
                        ToastUtils.showShort(R.string.verification_code_has_send);
                    }
                });
    }

    // 调用修改密码接口
    private void submitChangePwd(String phoneNum, String code, String newPwd) {
        ResetPassWordRequest resetRequest = new ResetPassWordRequest(phoneNum, newPwd, code);
        RetrofitClient.getInstance().create(ApiService.class)
                .UpdatePassword(resetRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //调度线程
                .subscribe(new BaseObserver(ResetPasswordViewModel.this) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShort(R.string.reset_password_success);
                        // The stored token is cleared after the reset, and finish closes the
                        // screen.
                        UserInfoUtils.setToken(null);
                        finish();
                    }
                });
    }

    //view销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pending ticks are dropped so the Handler no longer touches this view model once it is
        // cleared.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void SendErrorMessage(int errcode, String errmsg) {
        // For TOKEN_INVALID the countdown keeps running; for any other error the button becomes
        // available again at once.
        if (errcode != BaseObserver.ErrorCode.TOKEN_INVALID) {
            codeCountDown.set(mApplication.getString(R.string.get_verification_code_again));
            mTime = COUNT;
            mHandler.removeMessages(MESSAGE_COUNT_DOWN);
        }
    }

    /**
     * These hold the last accepted value of each password field, and the length-cap callbacks
     * restore them when input grows past 18 characters.
     */
    private String confirmValue = "";
    private String newValue = "";

}
