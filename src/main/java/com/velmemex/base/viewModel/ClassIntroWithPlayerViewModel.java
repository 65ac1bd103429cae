/*
 * Backs a class introduction page with an embedded video player. Data-binding commands either
 * forward player and page actions to an onClickListener set by the view, or run logic here. That
 * logic toggles a favourite through the collect request, sends the user to login or to the
 * purchase route, and saves a chosen class on the server. Login state and the token are read from
 * SPUtils on each call, and classId must be set through setClassId before collecting or signing
 * up, since both send it. Observable fields such as hasCollect, jump2Register and liveDataStopPlay
 * carry results back to the bound layout.
 */
package com.velmemex.base.viewModel;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.R;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.request.CollectClassRequest;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.SharedLocalUtils;
import com.velmemex.base.utils.UserClassInfoUtils;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ClassIntroWithPlayerViewModel extends BaseViewModel {
    /**
     * Stored by init and used as the caller for the login route in toSignUp, so init must run
     * before sign-up.
     */
    private Activity activity;
    /**
     * Sent with collect requests and the purchase route; 0 until setClassId runs.
     */
    private int classId;
    /**
     * 是否已经购买
     */
    public ObservableBoolean isBuy = new ObservableBoolean();

    /**
     * 是否为小窗口模式
     */
    public ObservableBoolean smallWindow = new ObservableBoolean(false);
    /**
     * Read once from local storage when the view model is built; a later change in storage is not
     * picked up.
     */
    public ObservableField<String> waterUrl = new ObservableField(SharedLocalUtils.getWaterMarking());

    public ObservableBoolean controllerBarVisibility = new ObservableBoolean(true);
    public ObservableBoolean isFull = new ObservableBoolean(false);  //半屏全屏模式

    /**
     * 直播试听按钮文字描述
     */
    public ObservableField<String> liveDataButtonText = new ObservableField<>();
    public ObservableField<String> liveDataAuditionTipsText = new ObservableField<>();

    public ObservableBoolean liveDataAuditionFinished = new ObservableBoolean();

    public ObservableField<String> url = new ObservableField<>();


    /**
     * Set by the view; every forwarding command checks it for null and does nothing when it is
     * missing.
     */
    private onClickListener clickListener;
    /**
     * 是否收藏
     */
    public ObservableBoolean hasCollect = new ObservableBoolean();
    /**
     * 支付状态
     */
    public boolean isPay = false;

    /**
     * 是否需要跳转到注册页面
     */
    public ObservableBoolean jump2Register = new ObservableBoolean();

    /**
     * 直播试听完成/点击报名跳转到购买页面
     */
    public BindingCommand registerOrOrder = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The branch depends on the button's current text. When it matches the register
            // string, the page is told to open registration; any other text starts sign-up without
            // toggling the stop-play flag.
            if (liveDataButtonText.get().equals(getApplication().getString(R.string.register))) {
                //试听完成 跳转到注册页面
                jump2Register.set(true);
            } else {
                toSignUp(false);
            }
        }
    });

    /**
     * 点击咨询
     */
    public BindingCommand consultation = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (clickListener != null) {
                clickListener.consultation();
            }
        }
    });

    /**
     * 关闭悬浮中的小视频窗口
     */
    public BindingCommand closeSmallVideoWindow = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (clickListener != null) {
                clickListener.closeSmallVideoWindow();
            }
        }
    });


    /**
     * 给视频课程 添加/取消 收藏
     */
    public BindingCommand collectClass = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The current state picks the request: an already collected class sends 2 to remove
            // it, otherwise 1 adds it.
            collect(hasCollect.get() ? 2 : 1);
        }
    });

    public BindingCommand signUp = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sign-up from this button also asks the player to stop.
            toSignUp(true);
        }
    });


    // 播放与暂停
    public BindingCommand PlayPauseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (clickListener != null)
                clickListener.playPause();
        }
    });

    // 显示与隐藏控制控件；
    public BindingCommand ShowBarCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (clickListener != null)
                clickListener.showBar();
        }
    });
    //播放倍速
    public BindingCommand SpeedCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (clickListener != null)
                clickListener.changeSpeed();
        }
    });

    //全屏半屏切换
    public BindingCommand fullHalfCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (clickListener != null)
                clickListener.fullHalf();
        }
    });

    /**
     * Toggled rather than set to true, because an ObservableBoolean notifies only when its value
     * changes; each sign-up request thus flips it and fires a callback.
     */
    public ObservableBoolean liveDataStopPlay = new ObservableBoolean();


    public ClassIntroWithPlayerViewModel(Application application) {
        super(application);

    }

    //传递参数
    public void init(Activity activity) {
        this.activity = activity;
    }


    /**
     * 收藏类型 1:添加收藏，2：取消收藏
     */
    private void collect(final int type) {
        // Anonymous users are routed to login with the toLastPage flag instead of sending a
        // request.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            ARouter.getInstance().build("/main/Login").withBoolean("toLastPage", true).navigation();
        } else {
            CollectClassRequest request = new CollectClassRequest();
            request.setToken(SPUtils.getInstance().getString("UserToken"));
            request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
            request.setClassId(classId);
            request.setType(type); ///收藏类型 1:添加收藏，2：取消收藏
            RetrofitClient.getInstance().create(MineBaseService.class)
                    .CollectClass(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new Consumer<BaseResponse<Boolean>>() {
                        @Override
                        public void accept(BaseResponse<Boolean> booleanBaseResponse) throws Exception {
                            // hasCollect changes only when the server reports success, and it is
                            // set from the type that was sent rather than toggled.
                            if (booleanBaseResponse.isMsg()) {
                                if (type == 1) {
                                    hasCollect.set(true);
                                    ToastUtils.showShort("收藏成功");
                                } else {
                                    hasCollect.set(false);
                                    ToastUtils.showShort("取消收藏成功");
                                }
                            } else {
                                // A failed response shows the server's message and keeps the
                                // current state; a network or parsing error shows a generic
                                // failure toast.
                                ToastUtils.showShort(booleanBaseResponse.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) throws Exception {
                            ToastUtils.showShort("操作失败");
                        }
                    });
        }
    }


    /**
     * @param sendStopPlayFlag 是否要发送停止视频播放的通知
     */
    private void toSignUp(boolean sendStopPlayFlag) {
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            // Starts login for a result with request code 4321 through the activity from init, so
            // the result comes back to that activity.
            ARouter.getInstance().build("/main/Login").withBoolean("toLastPage", true).navigation(activity, 4321);
        } else {
            // An already bought class does nothing here; otherwise the purchase route opens with
            // the class id as the goods id string.
            if (!isBuy.get()) {
                isPay = true;
                ARouter.getInstance().build("/base/BuyClass").withString("goodIds",String.valueOf(classId)).navigation();
                // Stop-play is requested after navigation starts, and only when the caller asks
                // for it.
                if (sendStopPlayFlag) {
                    liveDataStopPlay.set(!liveDataStopPlay.get());
                }
            }
        }
    }

    /**
     * Shows a loading dialog and saves the selection on the server. On success it stores the
     * selection locally, broadcasts RETURN_TO_MEMBER_STUDY and finishes the activity on top, which
     * is not necessarily the one passed to init. The observer dismisses the dialog on every outcome.
     */
    public void saveSelectedClass(final ClassInfoBean classInfoBean) {
        showLoadingDialog();
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(classInfoBean.getClassId());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(ClassIntroWithPlayerViewModel.this) {
                    @Override
                    public void onSuccess(DefaultResponseInfo response) {
                        dismissLoadingDialog();
                        // The selection is stored locally before the broadcast, so listeners of
                        // RETURN_TO_MEMBER_STUDY can read the new class.
                        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                        AppManager.getAppManager().currentActivity().finish();
                    }
                });
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public ClassIntroWithPlayerViewModel.onClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClassIntroWithPlayerViewModel.onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Implemented by the view; each method matches one forwarding command above.
     */
    public interface onClickListener {
        void changeSpeed();

        void playPause();

        void showBar();

        void fullHalf();

        void consultation(); //点击咨询

        void closeSmallVideoWindow();

    }
}
