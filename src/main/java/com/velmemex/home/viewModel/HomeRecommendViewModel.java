/*
 * Backs one recommended-class row in the home list, holding a RecommendClass. toClassIntro sends
 * bought classes through toStudy and opens the "/base/ClassIntro" route with a detail H5 address
 * for unbought ones. toStudy builds a ClassInfoBean and hands it to saveSelectedClass. That method
 * stores the class locally at once and then posts the class id with the stored UserToken, and
 * RETURN_TO_MEMBER_STUDY is sent only when the call succeeds.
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

public class HomeRecommendViewModel extends ItemViewModel<HomeViewModel> {

    public ObservableField<RecommendClass> field = new ObservableField<>();

    public HomeRecommendViewModel(HomeViewModel viewModel, RecommendClass recommendClass) {
        super(viewModel);
        field.set(recommendClass);
    }

    public BindingCommand toClassIntro = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            RecommendClass recommendClass = field.get();
            if (recommendClass != null) {
                if (recommendClass.isBuy()) {
                    // Runs the toStudy command directly so both click paths share one save
                    // routine. toStudy is declared below, but as a field it is set during
                    // construction, before any click can arrive.
                    toStudy.execute();
                } else {
                    // Same address shape as the other class rows, e.g. class 7 named "X Y" gives
                    // <detail url>?classId=7&instId=<training
                    // id>&fromApp=<app>&noNavbar=1&title=X%20Y.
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
            RecommendClass recommendClass = field.get();
            if (recommendClass != null) {
                ClassInfoBean classInfoBean = new ClassInfoBean();
                classInfoBean.setClassId(recommendClass.getClassId());
                classInfoBean.setClassName(recommendClass.getClassName());
                saveSelectedClass(classInfoBean);
            }
        }
    });

    /**
     * 提交用户保存的班级
     * @param classInfoBean
     */
    private void saveSelectedClass(ClassInfoBean classInfoBean) {
        // The local save comes before the request, so the local selection changes even if the
        // server call then fails.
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
                        // The message is sent only from onSuccess; a failed call saves locally but
                        // sends nothing.
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                    }
                });
    }
}
