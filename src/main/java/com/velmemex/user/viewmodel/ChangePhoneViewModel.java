/*
 * Runs the change-phone screen, where a text-message code must be requested and then sent with the
 * new number to change the account's phone. codeCommand checks the number, starts a one-second
 * countdown on a main-thread Handler and requests the code. isGetCode is set only when that
 * request succeeds, and sureCommand refuses to submit until it is. The countdown state (mTime and
 * codeCountDown) is shared by the Handler, both request callbacks and SendErrorMessage. Any of
 * them can reset it so the button can be used again. onCleared drops the pending tick so the
 * Handler stops once the ViewModel is gone.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.R;
import com.velmemex.user.request.GetVerificationCodeRequest;
import com.velmemex.user.service.ApiMineService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Describe: 更换手机号（短信验证码）
 */
public class ChangePhoneViewModel extends BaseViewModel implements BaseObserver.ErrorMessageListener {
    /**
     * The only message kind the Handler reacts to; resetCountDown and onCleared remove it by this
     * code.
     */
    private static final int MESSAGE_COUNT_DOWN = 1;
    /**
     * Length of the countdown in seconds, and also the value meaning "no countdown running", which
     * codeCommand tests against.
     */
    private static final int COUNT = 60;

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    /**
     * Text of the get-code button: a fixed label while idle, the seconds left while counting down.
     */
    public ObservableField<String> codeCountDown = new ObservableField<>("");

    /**
     * Becomes true only after a code request succeeds and is never set back, so one successful
     * request allows any number of submit attempts.
     */
    private boolean isGetCode;
    /**
     * Seconds left to show on the next tick; equals COUNT only while no countdown is running.
     */
    private int mTime = COUNT;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each tick shows mTime, lowers it and queues the next tick one second later. Starting
            // from 60, the ticks show 60, 59 … 1, and the tick after "1" finds mTime at 0 and
            // resets. That makes 60 visible steps over about 60 seconds.
            if (msg.what == MESSAGE_COUNT_DOWN) {
                if (mTime > 0) {
                    codeCountDown.set(mTime + "秒后重新获取");
                    mTime--;
                    sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000);
                } else {
                    resetCountDown();
                }
            }
        }
    };

    public ChangePhoneViewModel(@NonNull Application application) {
        super(application);
        // The first label is the plain "get code" string; later resets use the "get again" string.
        codeCountDown.set(application.getString(R.string.get_verification_code));
    }

    /**
     * Removing the queued tick first stops the chain of delayed messages; mTime back at COUNT
     * unblocks codeCommand.
     */
    private void resetCountDown() {
        mHandler.removeMessages(MESSAGE_COUNT_DOWN);
        mTime = COUNT;
        codeCountDown.set(getApplication().getString(R.string.get_verification_code_again));
    }

    /**
     * Strips spaces so a formatted entry such as "138 0000 0001" is checked and sent as
     * "13800000001"; a null field becomes "".
     */
    private String phoneNumber() {
        return phone.get() == null ? "" : phone.get().replaceAll(" ", "");
    }

    /**
     * Shows one toast for the first failed check (empty, then not mobile-shaped) and reports
     * whether the number may be used.
     */
    private boolean checkPhone(String phoneNum) {
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort(R.string.phone_number_can_not_be_empty);
            return false;
        }
        if (!RegexUtils.isMobileSimple(phoneNum)) {
            ToastUtils.showShort(R.string.please_enter_the_correct_cell_phone_number);
            return false;
        }
        return true;
    }

    public BindingCommand deletePhoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            phone.set("");
        }
    });

    public BindingCommand codeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A running countdown blocks another request.
            if (mTime != COUNT) {
                return;
            }
            String phoneNum = phoneNumber();
            if (!checkPhone(phoneNum)) {
                return;
            }
            // Starts the countdown before the request returns, so repeated taps are blocked while
            // it is in flight.
            mHandler.sendEmptyMessage(MESSAGE_COUNT_DOWN);
            GetVerificationCodeRequest request = new GetVerificationCodeRequest(phoneNum, "3", 11);
            RetrofitClient.getInstance().create(ApiMineService.class).GetVerificationCode(request)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver(ChangePhoneViewModel.this) {
                        @Override
                        public void onSuccess(Object data) {
                            isGetCode = true;
                            ToastUtils.showShort(R.string.verification_code_has_send);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            resetCountDown();
                        }
                    });
        }
    });

    public BindingCommand sureCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The number is read again here, so the phone submitted is whatever the field holds
            // now, not necessarily the one the code was sent to.
            final String phoneNum = phoneNumber();
            if (!checkPhone(phoneNum)) {
                return;
            }
            if (!isGetCode) {
                ToastUtils.showShort(R.string.please_get_the_verification_code);
                return;
            }
            if (StringUtils.isEmpty(code.get())) {
                ToastUtils.showShort(R.string.please_enter_the_verification_code);
                return;
            }
            ChangeUserInfoRequest request = new ChangeUserInfoRequest(UserInfoUtils.getToken(), "4", phoneNum, code.get());
            RetrofitClient.getInstance().create(ApiMineService.class).ChangeUserInfo(request)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver(ChangePhoneViewModel.this) {
                        @Override
                        public void onSuccess(Object data) {
                            UserInfoUtils.setPhone(phoneNum);
                            ToastUtils.showShort(R.string.mine_change_phone_success);
                            Messenger.getDefault().send(phoneNum, "user_phone_change_refresh");
                            finish();
                        }
                    });
        }
    });

    @Override
    public void SendErrorMessage(int code, String message) {
        if (code != BaseObserver.ErrorCode.TOKEN_INVALID) {
            resetCountDown();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this, a tick already queued could fire after the ViewModel is cleared.
        mHandler.removeMessages(MESSAGE_COUNT_DOWN);
    }
}
