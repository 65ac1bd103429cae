/*
 * Drives the login screen: phone-and-password login, registration with an SMS verification code,
 * and WeChat login that switches to binding a phone number when the server answers with a
 * particular result code. The view writes input into the data-bound fields and fires the
 * BindingCommands; the login command checks the agreement box and the input before starting a
 * Retrofit call whose success path saves the user through UserInfoUtils, posts Messenger refresh
 * tokens, sets the push alias and navigates or finishes. A Handler on a private HandlerThread runs
 * both the one-second code countdown and the push alias call, so it is built in the constructor
 * and shut down in onCleared. The WeChat flow spans several calls: the view fetches the token, a
 * Messenger message on TOKEN_WECHAT_USER re-enters WeChatLogin, and the WeChat ids stored there
 * are later read by WeChatBind and uploadingPhoto.
 */
package com.velmemex.main.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.utils.BitmapUtil;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.EncryptUtils;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.main.R;
import com.velmemex.main.entity.WeChatUserEntity;
import com.velmemex.main.request.GetVerificationCodeRequest;
import com.velmemex.main.request.LoginRequest;
import com.velmemex.main.request.RegisterRequest;
import com.velmemex.main.request.WeChatBindRequest;
import com.velmemex.main.request.WeChatLoginRequest;
import com.velmemex.main.service.ApiService;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel {

    // 微信授权结果：WXEntryActivity 发送换得的微信用户
    public static final String TOKEN_WECHAT_USER = "token_wechat_user";
    /**
     * Text of the get-code button; the constructor replaces the empty start value with the string
     * resource, and the handler rewrites it every second while counting down.
     */
    public ObservableField<String> codeCountDown = new ObservableField<>("");
    //倒计时时间（秒）
    private static final int COUNT = 60;
    // 剩余倒计时秒数
    private volatile int mTime = COUNT;
    // 倒计时message
    private static final int MESSAGE_COUNT_DOWN = 1;
    // 设置激光推送的别名
    private static final int MSG_SET_ALIAS=1001;
    // 发送验证码倒计时的message
    private static final int MSG_SEND_COUNT_DOWN=1002;
    /**
     * false---手机号登录
     * true---注册并登录
     */
    public ObservableBoolean register = new ObservableBoolean(true);
    /**
     * false---微信登录
     * true---微信绑定
     */
    public ObservableBoolean weChatBind = new ObservableBoolean(false);
    //用户是否勾选同意协议
    public ObservableBoolean checkBoxChecked = new ObservableBoolean(false);
    public ObservableField<String> mockAvatar = new ObservableField<>();
    /**
     * True from a successful code request until the countdown resets; it blocks a second request
     * in the gap before the first tick lowers mTime.
     */
    private ObservableBoolean isGetCode = new ObservableBoolean(false);
    //微信openId
    private String wxOpenId;
    //微信unionId
    private String wxUnionId;
    //是否是需要返回上一页
    private boolean toLastPage;
    /**
     * Replaced by every WeChatLogin call; uploadingPhoto loads whatever value it holds at that
     * time.
     */
    private String wxAvatarUrl = "https://avatar.example/mmopen/default/132";
    private String wxNickName;
    private Application mApplication;
    /**
     * Phone number with spaces removed, filled in as a side effect of checkData; login, register
     * and WeChatBind read it only after checkData has returned true.
     */
    private String mPhone;

    /**
     * Runs on the HandlerThread looper, so the ObservableField updates here happen off the main
     * thread.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Countdown trace: mTime starts at 60, the first tick shows "60秒重新获取" and lowers it to
            // 59, the tick that sees 1 lowers it to 0, and the next tick restores the button text,
            // so the label returns about 61 seconds after the code was sent.
            if (msg.what == MESSAGE_COUNT_DOWN) {
                String text;
                if (mTime <= 0) {
                    text = mApplication.getString(R.string.get_verification_code);
                    codeCountDown.set(text);
                    // Resetting to COUNT is what re-enables getCodeClick, whose guard needs mTime
                    // == COUNT.
                    mTime = COUNT;
                    handler.removeMessages(MESSAGE_COUNT_DOWN);
                    isGetCode.set(false);
                    return true;
                } else {
                    codeCountDown.set(mTime + "秒重新获取");
                    handler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000);
                    mTime--;
                }
            }else if (msg.what == MSG_SET_ALIAS){
                // The Integer user id in msg.obj serves both as the sequence number and, as a
                // string, as the alias.
                JPushInterface.setAlias(mApplication.getApplicationContext(), (Integer) msg.obj,msg.obj.toString());
                handler.removeMessages(MSG_SET_ALIAS);
            }else {
                // Reached by MSG_SEND_COUNT_DOWN; it starts the chain one second late, so the
                // first visible change comes after a second.
                handler.sendEmptyMessageDelayed(MESSAGE_COUNT_DOWN, 1000);
            }

            return false;
        }

    };
    /**
     * Created in initHandler from the constructor; every method that posts to it depends on that
     * having run.
     */
    private Handler handler;

    private void initHandler() {
        // 开启子线程，使数字递减
        HandlerThread handlerThread = new HandlerThread("LoginViewModel");
        handlerThread.start();
        // The thread is never kept in a field; onCleared reaches it through handler.getLooper().
        handler = new Handler(handlerThread.getLooper(), mCallback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Dropping pending ticks and alias messages first keeps the callback from writing into a
        // ViewModel that is being cleared.
        handler.removeCallbacksAndMessages(null);
        // quitSafely still lets messages that are already due run, then ends the HandlerThread.
        handler.getLooper().quitSafely();
    }

    //封装一个界面发生改变的观察者
    public static class UIChangeObservable {
        //密码开关观察者
        public ObservableBoolean pSwitchObservable = new ObservableBoolean(false);
    }

    /**
     * Holds only the password-visibility flag; deletePassCommandClick flips it and the view reacts
     * to the change.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> passWord = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    //登录成功后通知界面结束
    public ObservableBoolean finishWithRequestCode = new ObservableBoolean();

    //切换密码可见性
    public BindingCommand deletePassCommandClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //让ObservableField 值的改变，通知View    密码框的可见与不可见
            uc.pSwitchObservable.set(!uc.pSwitchObservable.get());
        }
    });

    /**
     * Starts a code request only when no countdown is running and no successful request is waiting
     * for its first tick.
     */
    public BindingCommand getCodeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //获取验证码
            if (mTime == COUNT && !isGetCode.get()) {
                getVerificationCode();
            }
        }
    });

    //点击忘记密码
    public BindingCommand forgetPassWordClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //跳转到忘记密码界面
            ARouter.getInstance().build("/main/ResetPassword").navigation();
        }
    });

    //点击登录
    public BindingCommand loginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Every mode needs the agreement box ticked, so this check runs before any validation
            // or network call.
            if (!checkAgreement()){
                return;
            }
            // Bind mode also needs wxOpenId, which only WeChatLogin sets; without it the click
            // does nothing and shows no message.
            if (weChatBind.get()) {
                //调用绑定手机号
                if (checkData() && !StringUtils.isEmpty(wxOpenId)) {
                    // checkData has just set mPhone, which WeChatBind sends as the user name.
                    WeChatBind();
                }
            } else {
                // register starts as true, so the screen opens in register mode; after a
                // successful registration it is set to false and this command is run again to log
                // in.
                if (!register.get()) {
                    //登录
                    if (checkData()) {
                        login(mPhone, passWord.get());
                    }
                } else {
                    //注册
                    if (checkData()) {
                        register(mPhone, passWord.get(), code.get());
                    }
                }
            }
        }
    });
    /**
     * Set by the view; weiChatLoginClick does nothing while it is null.
     */
    private ActionListener actionListener;

    /**
     * Implemented by the view to start WeChat authorisation; its result comes back through
     * Messenger on TOKEN_WECHAT_USER, not through this interface.
     */
    public interface ActionListener {
        void getWeChatAccessToken();

    }

    /**
     * Switching modes clears the agreement box, so the user has to tick it again before logging
     * in.
     */
    public BindingCommand directLoginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            register.set(false);
            checkBoxChecked.set(false);
        }
    });

    /**
     * Clears the old code as well, so a code typed in another mode is not sent with the
     * registration.
     */
    public BindingCommand toRegisterClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            code.set("");
            register.set(true);
            checkBoxChecked.set(false);
        }
    });

    public BindingCommand weiChatLoginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (actionListener != null) {
                if (!checkAgreement()){
                    return;
                }
                // Only starts authorisation; the rest of the flow continues in WeChatLogin once
                // the Messenger message arrives.
                actionListener.getWeChatAccessToken();
            }
        }
    });


    public BindingCommand closeWindow = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });


    public LoginViewModel(@NonNull Application application) {
        super(application);
        this.mApplication = application;
        codeCountDown.set(application.getString(R.string.get_verification_code));
        // Must run before anything posts to handler, including the countdown and jPushSetAlias.
        initHandler();
        // Registers this ViewModel as the receiver for WeChat users sent on TOKEN_WECHAT_USER;
        // each message starts a WeChat login with that user's ids, avatar and nickname.
        Messenger.getDefault().register(this, TOKEN_WECHAT_USER, WeChatUserEntity.class, new BindingConsumer<WeChatUserEntity>() {
            @Override
            public void call(WeChatUserEntity user) {
                WeChatLogin(user.getOpenId(), user.getUnionId(), user.getHeadImgUrl(), user.getNickName());
            }
        });
    }

    //获取验证码 type 登录注册传1，微信绑定传2
    private void getVerificationCode() {
        String s = phone.get();
        // Throws NullPointerException if phone was set to null; it starts as an empty string.
        Objects.requireNonNull(s);
        // Spaces are removed before validation so that a number typed as "138 0000 0000" passes
        // the mobile pattern check.
        String phone = s.replaceAll(" ", "");
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.phone_number_can_not_be_empty);
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.please_enter_the_correct_cell_phone_number);
            return;
        }

        showLoadingDialog();
        // The code type follows the mode at click time: "1" for phone login or register, "2" while
        // binding a WeChat account.
        String type = "1";
        if (weChatBind.get()) {
            type = "2";
        }
        GetVerificationCodeRequest getVerificationCodeRequest = new GetVerificationCodeRequest(phone, type, 11);
        RetrofitClient.getInstance().create(ApiService.class).GetVerificationCode(getVerificationCodeRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        dismissLoadingDialog();
                        // Tracks the server result, so a failed request leaves getCodeClick
                        // enabled at once.
                        isGetCode.set(response.isMsg());
                        if (response.isMsg()) {
                            // Starts the countdown through the handler's default branch, which
                            // posts the first tick after one second.
                            handler.sendEmptyMessage(MSG_SEND_COUNT_DOWN);
                            ToastUtils.showShort(R.string.verification_code_has_send);
                        } else {
                            // This result code gets its own fixed message; any other failure shows
                            // the server's message.
                            if (response.getResultCode() == 20003) {
                                ToastUtils.showShort("你已经注册，请使用统一账号登录");
                            } else {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtils.showShort("获取验证码失败");
                    }
                });

    }

    /**
     * pwd is the raw text from the password field; only the value returned by
     * EncryptUtils.encryptMD5ToString is put in the request.
     */
    private void login(String phone, final String pwd) {
        String mPassword = EncryptUtils.encryptMD5ToString(pwd);
        LoginRequest loginRequest = new LoginRequest(phone, mPassword);
        // The application id and customised flag come from BuildConfigHelper and go with every
        // login request.
        loginRequest.setApplicationId(BuildConfigHelper.getApplicationId());

        loginRequest.setCustomized(BuildConfigHelper.getIsCustomized());

        RetrofitClient.getInstance().create(ApiService.class).Login(loginRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserInfoBean>(LoginViewModel.this) {
                    @Override
                    public void onSuccess(UserInfoBean data) {
                        SPUtils.getInstance().put("IS_LOGIN", true);
                        UserInfoUtils.saveUserInfo(data);
                        // Both the encoded password and the raw one are stored on success.
                        UserInfoUtils.savePassword(mPassword);
                        UserInfoUtils.saveOriPassword(pwd);
                        UserInfoUtils.saveUserPlaySpeed(1.0f);
                        // These Messenger tokens tell other screens to reload user data;
                        // WeChatLogin sends only the first of them.
                        Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                        Messenger.getDefault().sendNoMsg("USER_SIGN_DATA_REFRESH");
                        // Posted to the background handler, which calls JPushInterface.setAlias
                        // with the user id.
                        jPushSetAlias(data.getUserId());
                        // When toLastPage is set, no new screen is opened and the screen simply
                        // closes, returning to the one that opened it.
                        if (!isToLastPage()) {
                            ARouter.getInstance().build("/main/Index").navigation();
                        }
                        // The view watches this flag to finish itself; WeChatLogin and
                        // uploadingPhoto call finish() directly instead.
                        finishWithRequestCode.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 微信登录
     */
    public void WeChatLogin(String openId, String unionId, String avatarUrl, String nickName) {
        WeChatLoginRequest request = new WeChatLoginRequest();
        request.setUnionId(unionId);
        request.setApplicationId(getApplication().getPackageName());
        // The WeChat ids, avatar and nickname are stored before the call because the bind path and
        // uploadingPhoto use them after this request has returned.
        this.wxOpenId = openId;
        this.wxUnionId = unionId;
        this.wxAvatarUrl = avatarUrl;
        this.wxNickName = nickName;
        RetrofitClient.getInstance().create(ApiService.class).WeChatLogin(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<UserInfoBean> response) throws Exception {
                        dismissLoadingDialog();
                        // On success the server does not return the openId, so it is copied onto
                        // the saved user from wxOpenId.
                        if (response.isMsg()) {
                            UserInfoBean data = response.getInfo();
                            data.setOpenId(wxOpenId);
                            SPUtils.getInstance().put("IS_LOGIN", true);
                            UserInfoUtils.saveUserInfo(data);
                            UserInfoUtils.saveUserWxUnionId(wxUnionId);
                            UserInfoUtils.saveUserPlaySpeed(1.0f);
                            Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                            jPushSetAlias(data.getUserId());
                            if (!isToLastPage()) {
                                ARouter.getInstance().build("/main/Index").navigation();
                            }
                            finish();
                        } else {
                            // This result code means no phone is bound to the WeChat account yet;
                            // the screen switches to bind mode and clears the agreement box
                            // instead of showing an error.
                            if (response.getResultCode() == 20014) {
                                //提示微信绑定手机号码
                                weChatBind.set(true);
                                checkBoxChecked.set(false);
                            } else {
                                ToastUtils.showShort(response.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong("微信登录失败" + throwable.getMessage());
                    }
                });
    }

    /**
     * Needs checkData to have filled mPhone and WeChatLogin to have filled wxUnionId and wxOpenId;
     * loginClick calls it only after both checks.
     */
    public void WeChatBind() {
        WeChatBindRequest request = new WeChatBindRequest();
        // The user name is the phone from mPhone and the code is the SMS code requested with type
        // "2" in bind mode.
        request.setType(3);
        request.setUnionId(wxUnionId);
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        request.setCode(code.get());
        request.setUserName(mPhone);
        RetrofitClient.getInstance().create(ApiService.class).WeChatBind(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<UserInfoBean> response) throws Exception {
                        // This result code is checked before isMsg, so it shows the already-bound
                        // message whatever isMsg reports.
                        if (response.getResultCode() == 20015) {
                            ToastUtils.showShort("该手机号已绑定微信登录");
                        } else if (!response.isMsg()) {
                            ToastUtils.showShort(response.getMessage());
                        } else {
                            ToastUtils.showShort("绑定成功");
                            UserInfoBean data = response.getInfo();
                            data.setOpenId(wxOpenId);
                            SPUtils.getInstance().put("IS_LOGIN", true);
                            UserInfoUtils.saveUserInfo(data);
                            UserInfoUtils.saveUserWxUnionId(wxUnionId);
                            UserInfoUtils.saveUserPlaySpeed(1.0f);
                            //上传头像和姓名
                            uploadingPhoto();
                            // The nickname is saved locally here and saved again inside
                            // uploadingPhoto when the avatar upload succeeds.
                            UserInfoUtils.setNickName(wxNickName);
                            jPushSetAlias(data.getUserId());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("微信登录失败");
                    }
                });
    }

    //注册
    private void register(String phone, String pwd, String mCode) {
        // The password is passed through the same EncryptUtils call as in login, so both requests
        // carry it in the same form.
        RegisterRequest request = new RegisterRequest();
        request.setCode(mCode);
        request.setPassWord(EncryptUtils.encryptMD5ToString(pwd));
        request.setToken("-1");
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        request.setUserName(phone);
        request.setType(3);
        RetrofitClient.getInstance().create(ApiService.class).RegisterForCrm(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.isMsg()) {
                            ToastUtils.showShort(response.getMessage());
                            // register must be false before loginClick.execute(), or the command
                            // would start another registration instead of logging in.
                            register.set(false);
                            //登录
                            loginClick.execute();
                        } else {
                            // Any failure keeps or restores register mode so the user can retry
                            // with the same inputs.
                            register.set(true);
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        register.set(true);
                        ToastUtils.showShort("注册失败");
                    }
                });
    }

    /**
     * 验证数据
     */
    private boolean checkData() {

        String s = phone.get();
        Objects.requireNonNull(s);
        // mPhone is assigned before any check, so it changes even when validation then fails.
        mPhone = s.replaceAll(" ", "");
        String password = passWord.get();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort(R.string.phone_number_can_not_be_empty);
            return false;
        } else if (!RegexUtils.isMobileSimple(mPhone)) {
            ToastUtils.showShort(R.string.please_enter_the_correct_cell_phone_number);
            return false;
        } else if ((register.get() || weChatBind.get()) && StringUtils.isEmpty(code.get())) {
            ToastUtils.showShort(R.string.mine_input_code);
            return false;
        } else if (!weChatBind.get()) {
            // Bind mode skips every password check, since binding sends only phone and code.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(R.string.password_number_can_not_be_empty);
                return false;
            } else if (register.get() && password != null && (password.length() < 6 || password.length() > 18)) {
                ToastUtils.showShort("密码应由6-18位数字、大小写英文组成");
                return false;
            }
        }
        return true;
    }

    /**
     * 是否已经同意协议
     */
    private boolean checkAgreement() {
        // Shows the agreement toast and returns false when the box is not ticked; every caller
        // stops at that point.
        if (!checkBoxChecked.get()) {
            ToastUtils.showShort(getApplication().getString(R.string.agreement_toast));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The id goes into msg.obj; the handler casts it back to Integer, so it must not be null.
     */
    private void jPushSetAlias(Integer id) {
        //设置别名
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS,id));
    }

    /**
     * Set from outside; when true, every success path here closes the screen without opening the
     * Index screen.
     */
    public boolean isToLastPage() {
        return toLastPage;
    }

    public void setToLastPage(boolean toLastPage) {
        this.toLastPage = toLastPage;
    }

    public ActionListener getActionListener() {
        return actionListener;
    }

    /**
     * The view registers itself here so weiChatLoginClick can ask it to start WeChat
     * authorisation.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 微信登录上传头像和姓名
     */

    private void uploadingPhoto() {
        //下载图片为Bitmap
        CustomTarget target = new CustomTarget<Bitmap>() {
            // Runs once Glide has decoded wxAvatarUrl; the Bitmap is turned into a string by
            // BitmapUtil and sent with UserInfoUtils.getToken(), so the token saved just before by
            // WeChatBind is used.
            @Override
            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                KLog.e("下载图片完成");
                String photoBase64 = BitmapUtil.bitmapToString(resource);
                ChangeUserInfoRequest changeUserInfoRequest = new ChangeUserInfoRequest(UserInfoUtils.getToken(),
                        "1", photoBase64);
                RetrofitClient.getInstance().create(ApiService.class).ChangeUserInfo(changeUserInfoRequest)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new BaseObserver(LoginViewModel.this) {
                            @Override
                            public void onSuccess(Object data) {
                                // The server reply to the avatar upload is cast to String and
                                // saved as the user's avatar.
                                String url = (String) data;
                                UserInfoUtils.saveUserHead(url);
                                //微信登录上传名字
                                UserInfoUtils.setNickName(wxNickName);
                                // The nickname request is sent only after the avatar upload
                                // succeeds, so a failed upload leaves the server nickname
                                // unchanged.
                                ChangeUserInfoRequest changeUserInfoRequest = new ChangeUserInfoRequest(UserInfoUtils.getToken(),
                                        "8", wxNickName);
                                RetrofitClient.getInstance().create(ApiService.class).ChangeUserInfo(changeUserInfoRequest)
                                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                        .compose(RxUtils.schedulersTransformer())
                                        .subscribe(new BaseObserver(LoginViewModel.this) {
                                            @Override
                                            public void onSuccess(Object data) {
                                                Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                                                // The nickname request's success and error paths end
                                                // the same way: refresh, open Index unless
                                                // toLastPage, then finish.
                                                if (!isToLastPage()) {
                                                    ARouter.getInstance().build("/main/Index").navigation();
                                                }
                                                finish();
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                super.onError(throwable);
                                                Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                                                if (!isToLastPage()) {
                                                    ARouter.getInstance().build("/main/Index").navigation();
                                                }
                                                finish();
                                            }
                                        });
                            }

                            // An avatar upload error skips the nickname request and still
                            // completes the login the same way.
                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                                if (!isToLastPage()) {
                                    ARouter.getInstance().build("/main/Index").navigation();
                                }
                                finish();
                            }
                        });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        // Every branch of this chain, whether the download, the upload or the nickname request
        // fails or succeeds, refreshes, navigates unless toLastPage and finishes, so the user
        // always leaves the screen after a bind.
        Glide.with(getApplication().getApplicationContext())
                .asBitmap()
                .listener(new RequestListener<Bitmap>() {
                    // This listener is the only place that ends the flow when the download fails,
                    // since onLoadCleared in the target is empty.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        KLog.e("下载图片失败");
                        if (e != null) {
                            e.printStackTrace();
                        }
                        Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                        if (!isToLastPage()) {
                            ARouter.getInstance().build("/main/Index").navigation();
                        }
                        finish();
                        // Returning false lets Glide go on and notify the target too.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        KLog.e("下载图片成功:" + resource);
                        // Returning false lets Glide deliver the bitmap to the target, which
                        // starts the upload.
                        return false;
                    }
                })
                .load(wxAvatarUrl)
                .into(target);
    }
}
