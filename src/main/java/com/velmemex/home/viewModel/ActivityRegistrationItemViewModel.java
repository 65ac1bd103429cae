/*
 * Backs one class row on the registration page. The row keeps its class in an observable field.
 * The intro command opens the class intro page for an unbought class; for a bought one it does
 * what the study command does, which is to record the class as the user's selected class.
 * Recording saves it locally, broadcasts a return message, closes the parent page and then tells
 * the server, doing nothing with the reply.
 */
package com.velmemex.home.viewModel;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.home.bean.RecommendClass;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class ActivityRegistrationItemViewModel extends ItemViewModel<ActivityRegistrationViewModel> {

    /**
     * Set once in the constructor; both commands read it and do nothing while it holds null.
     */
    public ObservableField<RecommendClass> field = new ObservableField<>();

    public ActivityRegistrationItemViewModel(ActivityRegistrationViewModel viewModel, RecommendClass recommendClass) {
        super(viewModel);
        field.set(recommendClass);
    }

    public BindingCommand toClassIntro = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            RecommendClass value = field.get();
            if (value != null) {
                // A bought class goes straight to study, so the intro page is skipped.
                if (value.isBuy()) {
                    ClassInfoBean classInfoBean = new ClassInfoBean();
                    classInfoBean.setClassId(value.getClassId());
                    classInfoBean.setClassName(value.getClassName());
                    saveSelectedClass(classInfoBean);
                } else {
                    // The class name is URL-encoded because it ends up in the query string; a name
                    // like A&B becomes A%26B, where unencoded it would split off as an extra
                    // parameter.
                    String h5Url = String.format("%s?classId=%s&instId=%s&fromApp=%s&noNavbar=1&title=%s", BuildConfigHelper.getClassDetailUrl(), value.getClassId(), BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp(), Uri.encode(value.getClassName()));
                    ARouter.getInstance().build("/base/ClassIntro")
                            .withInt("classId", value.getClassId())
                            .withString("className", value.getClassName())
                            .withString("H5Url", h5Url).navigation();
                }
            }
        }
    });

    public BindingCommand toStudy = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            RecommendClass value = field.get();
            if (value != null) {
                ClassInfoBean classInfoBean = new ClassInfoBean();
                classInfoBean.setClassId(value.getClassId());
                classInfoBean.setClassName(value.getClassName());
                saveSelectedClass(classInfoBean);
            }
        }
    });

    /**
     * The local save, broadcast and finish all run before the network call, so the page closes
     * without waiting for the server to answer.
     */
    private void saveSelectedClass(ClassInfoBean classInfoBean) {
        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        // The token comes from preferences under UserToken, not from the class bean.
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(classInfoBean.getClassId());
        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
        viewModel.finish();
        RetrofitClient.getInstance().create(MineBaseService.class)
                .SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(viewModel) {
                    // Success needs no action because the selection was already applied locally.
                    @Override
                    public void onSuccess(DefaultResponseInfo response) {
                    }
                });
    }
}
