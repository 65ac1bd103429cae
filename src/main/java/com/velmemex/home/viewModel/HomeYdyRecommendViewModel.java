/*
 * Backs one recommended-class row whose parent is HomeAuditionViewModel. Bought classes are saved
 * as the user's selected class and unbought ones open the "/base/ClassIntro" route, as in the home
 * rows, but each save path here also finishes the current activity through AppManager.
 * saveSelectedClass writes the selection locally first, then posts the class id with the stored
 * UserToken, and sends RETURN_TO_MEMBER_STUDY only on a successful reply.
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

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class HomeYdyRecommendViewModel extends ItemViewModel<HomeAuditionViewModel> {
    public ObservableField<RecommendClass> field = new ObservableField<>();

    public HomeYdyRecommendViewModel(HomeAuditionViewModel viewModel, RecommendClass recommendClass) {
        super(viewModel);
        field.set(recommendClass);
    }

    public BindingCommand toClassIntro = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            RecommendClass recommendClass = field.get();
            if (recommendClass != null) {
                if (recommendClass.isBuy()) {
                    ClassInfoBean classInfoBean = new ClassInfoBean();
                    classInfoBean.setClassId(recommendClass.getClassId());
                    classInfoBean.setClassName(recommendClass.getClassName());
                    saveSelectedClass(classInfoBean);
                    // The activity is finished right after the request starts, without waiting for
                    // the reply; the selection is already saved locally by then.
                    AppManager.getAppManager().finishActivity();
                } else {
                    // Builds the class-detail address, e.g. class 7 named "X Y" gives <detail
                    // url>?classId=7&instId=<training id>&fromApp=<app>&noNavbar=1&title=X%20Y.
                    String uri = String.format("%s?classId=%s&instId=%s&fromApp=%s&noNavbar=1&title=%s",
                            BuildConfigHelper.getClassDetailUrl(),
                            recommendClass.getClassId(),
                            BuildConfigHelper.getTrainingId(),
                            BuildConfigHelper.getFromApp(),
                            Uri.encode(recommendClass.getClassName()));
                    ARouter.getInstance().build("/base/ClassIntro")
                            .withInt("classId", recommendClass.getClassId())
                            .withString("className", recommendClass.getClassName())
                            .withString("H5Url", uri)
                            .navigation();
                }
            }
        }
    });

    public BindingCommand toStudy = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike toClassIntro, this saves the class without checking isBuy.
            RecommendClass recommendClass = field.get();
            if (recommendClass != null) {
                ClassInfoBean classInfoBean = new ClassInfoBean();
                classInfoBean.setClassId(recommendClass.getClassId());
                classInfoBean.setClassName(recommendClass.getClassName());
                saveSelectedClass(classInfoBean);
            }
            // This sits outside the null check, so the activity is finished even when no class is
            // held and nothing was saved.
            AppManager.getAppManager().finishActivity();
        }
    });

    /**
     * 提交用户保存的班级
     *
     * @param classInfoBean
     */
    private void saveSelectedClass(ClassInfoBean classInfoBean) {
        // The local save comes before the request, so the local selection changes even if the
        // server call fails.
        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(classInfoBean.getClassId());
        RetrofitClient.getInstance()
                .create(MineBaseService.class).SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(viewModel) {
                    @Override
                    public void onSuccess(DefaultResponseInfo defaultResponseInfo) {
                        // Sent only after server success, while the local save above has already
                        // happened either way.
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                    }
                });
    }
}
