/*
 * Handles the button on the payment result screen. After a successful purchase it records the
 * bought course as the user's selected class, both locally and on the server, then opens the main
 * index route and closes. After a failed or cancelled payment it only closes. Callers set goodId,
 * goodName and paySuccess before the command fires, because toProcess reads them at click time.
 */
package com.velmemex.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class PayResultEntryViewModel extends BaseViewModel {

    //课程id
    public int goodId;
    //课程name
    public String goodName;
    //支付是否成功
    public ObservableBoolean paySuccess = new ObservableBoolean(false);

    public ObservableBoolean hasResult = new ObservableBoolean();

    public PayResultEntryViewModel(@NonNull Application application) {
        super(application);
    }


    public BindingCommand toProcess = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The branch is chosen from paySuccess as it stands when the user taps, not when the
            // view model was created.
            if (paySuccess.get()) {
                //保存所购班级并跳转到首页
                ClassInfoBean infoBean = new ClassInfoBean();
                infoBean.setClassId(goodId);
                infoBean.setClassName(goodName);
                saveSelectedClass(infoBean);
            } else {//取消支付或支付失败
                finish();
            }
        }
    });


    /**
     * 保存选择的班级
     */
    private void saveSelectedClass(ClassInfoBean classInfoBean) {
        //1.保存到本地
        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
        //2.保存到网络端
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        // The token is read from shared preferences under UserToken, and the training id comes
        // from BuildConfigHelper, so each request carries the configured training id alongside the
        // chosen class.
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(classInfoBean.getClassId());
        request.setTrainingId(BuildConfigHelper.getTrainingId());

        RetrofitClient.getInstance().create(MineBaseService.class)
                .SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())

                .subscribe(new BaseObserver<DefaultResponseInfo>(this) {
                    @Override
                    public void onSuccess(DefaultResponseInfo defaultResponseInfo) {
                        // Navigation and finish run only in onSuccess. The local save above has
                        // already been done before the request is sent, whatever its outcome. The
                        // broadcast goes out first, then the index route opens, then this screen
                        // closes.
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                        ARouter.getInstance().build("/main/Index").navigation();
                        finish();
                    }
                });
    }


}
