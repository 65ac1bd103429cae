/*
 * Backs the "mine" page: it shows a short form of the stored user data, runs the daily sign-in,
 * and routes menu taps to container fragments, to an H5 order list or to a logout confirmation. At
 * construction it reads the login flag, loads the user fields and requests sign-in data, then
 * registers Messenger listeners so that profile edits and sign-in refresh events from other
 * screens update its fields. Sign-in state lives in signDays and signed; the server fills them,
 * and a successful sign-in updates them locally. Logout wipes the stored credentials and
 * selection, clears the cache and Messenger, and restarts from the splash route.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.DataCleanManager;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.viewModel.RegisterOrBuyViewModel;
import com.velmemex.res.R;
import com.velmemex.user.bean.UserSignInBean;
import com.velmemex.user.fragment.AboutUsFragment;
import com.velmemex.user.fragment.ChangePasswordFragment;
import com.velmemex.user.fragment.FeedbackFragment;
import com.velmemex.user.fragment.StudyStatisticsFragment;
import com.velmemex.user.fragment.SystemSettingFragment;
import com.velmemex.user.fragment.UserClassFragment;
import com.velmemex.user.fragment.UserInfoFragment;
import com.velmemex.user.request.UserSignRequest;
import com.velmemex.user.service.ApiMineService;

import io.reactivex.Observable;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UserViewModel extends RegisterOrBuyViewModel {

    public ObservableField<String> picUrl = new ObservableField<>("");
    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    /**
     * -2 is the value before freshUser runs; afterwards it holds the parsed stored code, or -1
     * when that code is not an integer string.
     */
    public ObservableInt userSex = new ObservableInt(-2);
    public ObservableBoolean login = new ObservableBoolean();
    /**
     * Filled by getSignInData from the server response and updated locally by signIn; both start
     * at "0 days, not signed".
     */
    public ObservableField<Integer> signDays = new ObservableField<>(0);
    public ObservableField<Boolean> signed = new ObservableField<>(false);
    public BindingCommand showUserInfoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        }
    });
    public BindingCommand aboutUsCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(AboutUsFragment.class.getCanonicalName());
        }
    });
    public BindingCommand showFeedbackCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(FeedbackFragment.class.getCanonicalName());
        }
    });
    public BindingCommand changPasswordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(ChangePasswordFragment.class.getCanonicalName());
        }
    });
    public BindingCommand systemSettingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(SystemSettingFragment.class.getCanonicalName());
        }
    });
    public BindingCommand logoutCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showAleDialog();
        }
    });
    public BindingCommand myClassCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(UserClassFragment.class.getCanonicalName());
        }
    });
    public BindingCommand signIn = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends a sign-in only when the state is known and false, so a tap after a successful
            // sign-in, or while signed is null, does nothing.
            if (signed.get()!=null&&!signed.get()){
                signIn();
            }
        }
    });
    public BindingCommand myStudyStatisticsCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(StudyStatisticsFragment.class.getCanonicalName());
        }
    });
    public BindingCommand myOrdersCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The base URL is joined directly to "myOrderList", so it must already end with a path
            // separator; the training id becomes instId and the page title is passed unencoded.
            String uri = String.format("%smyOrderList?instId=%s&fromApp=%s&title=我的订单&noNavbar=1", BuildConfigHelper.getH5BaseUrl(), BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp());
            ARouter.getInstance()
                    .build("/base/H5").withString("H5Url", uri)
                    .navigation();
        }
    });
    private Context mContext;

    public UserViewModel(@NonNull Application application, Context context) {
        super(application);
        mContext = context;
        // Reads the persisted login flag, defaulting to logged out when the key is missing.
        login.set(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        freshUser();
        // Does nothing while the token is the logged-out value "-1" that logout writes.
        getSignInData();
        // Registered on this view model, like the listeners below; BaseViewModel.onCleared unregisters them.
        // UserInfoViewModel sends this after a sex change. Messenger.reset on logout clears it
        // along with the rest.
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", new BindingAction() {
            @Override
            public void call() {
                login.set(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
                freshUser();
            }
        });

        //接收图片更换的消息
        Messenger.getDefault().register(this, "KEY_REFRESH_HEAD", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                picUrl.set(s);
            }
        });

        //接收手机号更换的消息
        Messenger.getDefault().register(this, "user_phone_change_refresh", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                // Stores the new phone as sent, without the 3-4-4 grouping that freshUser applies,
                // until the next freshUser call.
                phone.set(s);
            }
        });

        Messenger.getDefault().register(this, "USER_SIGN_DATA_REFRESH", new BindingAction() {
            @Override
            public void call() {
                // Refetches only when logged in; a logged-out token would be filtered out by
                // getSignInData anyway.
                if (SPUtils.getInstance().getBoolean("IS_LOGIN")){
                    KLog.e("收到了消息");
                    getSignInData();
                }
            }
        });
    }

    public void freshUser() {
        picUrl.set(UserInfoUtils.getPicUrl());
        String realNameStr = UserInfoUtils.getRealName();
        // Names longer than 10 characters are cut to their first 10 plus "...", so a 12-character
        // name is shown as 13 characters.
        if (!StringUtils.isEmpty(realNameStr) && realNameStr.length() > 10) {
            realNameStr = realNameStr.substring(0, 10) + "...";
        }
        realName.set(realNameStr);
        String phoneOri = UserInfoUtils.getPhone();
        // Only an 11-character phone number is grouped 3-4-4, for example "12345678901" becomes
        // "123 4567 8901"; any other length is shown unchanged.
        if (phoneOri.length() == 11) {
            phoneOri = phoneOri.substring(0, 3) + " " + phoneOri.substring(3, 7) + " " + phoneOri.substring(7, 11);
        }
        phone.set(phoneOri);
        // A stored sex that is not an integer string (e.g. "") counts as unknown (-1).
        String sexCode = UserInfoUtils.getSex();
        userSex.set(sexCode.matches("-?\\d+") ? Integer.parseInt(sexCode) : -1);
    }

    /**
     * The logout runs only when the positive button is pressed; the negative button just closes
     * the dialog.
     */
    private void showAleDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.mine_submit_logout)
                .titleGravity(GravityEnum.CENTER)
                .positiveColor(mContext.getResources().getColor(R.color.main_theme_color))
                .positiveText(R.string.global_sure)
                .negativeColor(mContext.getResources().getColor(R.color.main_theme_color))
                .negativeText(R.string.global_cancel)
                .buttonsGravity(GravityEnum.CENTER)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        //清除用户数据 - 退出登录
                        UserInfoUtils.setPhone("");
                        UserInfoUtils.savePassword("");
                        UserInfoUtils.saveOriPassword("");
                        // "-1" is the token value that getSignInData treats as logged out and
                        // skips.
                        UserInfoUtils.setToken("-1");
                        UserInfoUtils.setClassList(new ArrayList<Integer>());
                        UserClassInfoUtils.saveUserSelectClassInfo(new ClassInfoBean());
                        UserClassInfoUtils.saveUserSelectName("");
                        SPUtils.getInstance().put("IS_LOGIN", false);
                        // Sets the push alias to an empty string with sequence 0, so this device
                        // no longer receives messages addressed to the old user's alias.
                        JPushInterface.setAlias(mContext, 0, "");
                        //清理缓存数据
                        DataCleanManager.clearAllCache(mContext.getApplicationContext());
                        //退出登录之后,关闭所有页面并跳转回启动页
                        AppManager.getAppManager().finishAllActivity();
                        //清楚Messenger所有储存事件
                        Messenger.reset();
                        // By this point all activities are finished and every Messenger
                        // registration is dropped, so the splash route starts a fresh task state.
                        ARouter.getInstance().build("/app/Splash").navigation();
                    }
                })
                .build()
                .show();
    }

    private void getSignInData() {
        // Skips the network call when logged out; signDays and signed then keep their current
        // values.
        if (UserInfoUtils.getToken().equals("-1"))
            return;
        getUserInfoData()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserSignInBean>(null) {
                    @Override
                    public void onSuccess(UserSignInBean response) {
                        // A null body leaves both sign-in fields unchanged instead of clearing
                        // them.
                        if (response!=null){
                            signDays.set(response.getSignInDays());
                            signed.set(response.isSigned());
                        }
                    }
                });
    }

    private Observable<BaseResponse<UserSignInBean>> getUserInfoData() {
        BaseRequest request = new BaseRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        // A training id of 539 uses the GetUserSignDataInTop endpoint, and every other id uses
        // GetUserSignData; signIn makes the same split.
        if (BuildConfigHelper.getTrainingId()==539) {
            return RetrofitClient.getInstance()
                    .create(ApiMineService.class)
                    .GetUserSignDataInTop(request);
        }
        return RetrofitClient.getInstance()
                    .create(ApiMineService.class)
                    .GetUserSignData(request);

    }

    private void signIn() {
        getSignInRequest()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<String>(null) {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showShort("签到成功");
                        // Adds one to the local count instead of refetching; for example, 4 days
                        // becomes 5, and signed=true blocks further taps.
                        signDays.set(signDays.get()+1);
                        signed.set(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the base error handling runs, so on failure signed stays false and
                        // the user can tap again.
                        super.onError(throwable);

                    }
                });
    }

    private Observable<BaseResponse<String>> getSignInRequest() {
        UserSignRequest request = new UserSignRequest();
        request.setToken(UserInfoUtils.getToken());
        // Unlike the data request, the sign-in request also carries the currently selected class
        // id.
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        if (BuildConfigHelper.getTrainingId() == 539) {
            return RetrofitClient.getInstance()
                    .create(ApiMineService.class)
                    .SignInTop(request);
        }
        return RetrofitClient.getInstance()
                    .create(ApiMineService.class)
                    .SignIn(request);
    }




}
