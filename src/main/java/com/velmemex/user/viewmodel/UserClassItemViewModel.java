/*
 * Represents one row in the user's class lists, in a mode set by type. In the click path, 1 means
 * an enrolled class and any other value is treated as favourited, while the unfavourite command
 * acts only when type is 2. Clicking an enrolled class, or a favourited class that is valid and
 * bought, saves it locally as the selected class and submits the choice to the server. On success
 * it broadcasts RETURN_TO_MEMBER_STUDY and finishes the owning view model. A valid but unbought
 * favourite opens its intro page, and an invalid one only shows a toast. Unfavouriting sends a
 * collect request and, on success, broadcasts REFRESH_COLLECTION_CLASS, which UserClassViewModel
 * answers by reloading.
 */
package com.velmemex.user.viewmodel;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.request.CollectClassRequest;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.user.bean.MyClassInfoBean;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UserClassItemViewModel extends ItemViewModel {

    public MyClassInfoBean.ClassInfo mClassInfo;

    /**
     * The same object passed to super, kept so the base observer can use it and finish() can be
     * called after a successful selection.
     */
    private BaseViewModel mViewModel;

    //1：已报名的班级；2：已收藏的班级
    public int type;

    public UserClassItemViewModel(BaseViewModel baseViewModel, MyClassInfoBean.ClassInfo classInfo, int typeClassificationInfo) {
        super(baseViewModel);
        mClassInfo = classInfo;
        mViewModel = baseViewModel;
        // Any value other than 1 follows the favourited branch in chooseCourseCommand.
        type = typeClassificationInfo;
    }

    //班级点击
    public BindingCommand chooseCourseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (type == 1) {
                //已报名的班级
                ClassInfoBean classInfoBean = new ClassInfoBean();
                classInfoBean.setClassId(mClassInfo.getId());
                classInfoBean.setClassName(mClassInfo.getName());
                // Enrolled classes skip the validity and purchase checks entirely.
                saveSelectedClass(classInfoBean);
            } else{
                //已收藏的班级
                if (mClassInfo.isValidity()) {
                    if (mClassInfo.isBuy()) {
                        ClassInfoBean classInfoBean = new ClassInfoBean();
                        classInfoBean.setClassId(mClassInfo.getId());
                        classInfoBean.setClassName(mClassInfo.getName());
                        saveSelectedClass(classInfoBean);
                    } else {
                        // Only the class name is URI-encoded; the id and config values are
                        // inserted as they are. Example: the name "Class A" becomes
                        // title=Class%20A.
                        String H5Url = String.format("%s?classId=%s&instId=%s&fromApp=%s&noNavbar=1&title=%s", BuildConfigHelper.getClassDetailUrl(), mClassInfo.getId(), BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp(), Uri.encode(mClassInfo.getName()));
                        // The intro route receives the raw id and name as extras as well as the
                        // URL that contains the encoded name.
                        ARouter.getInstance().build("/base/ClassIntro").withInt("classId", mClassInfo.getId()).withString("className", mClassInfo.getName()).withString("H5Url", H5Url).navigation();
                    }
                } else {
                    ToastUtils.showShort("班级已失效");
                }
            }
        }
    });

    //班级取消收藏点击
    public BindingCommand cancelCollection = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Rows of any other type ignore this command.
            if (type == 2) {
                CollectClassRequest request = new CollectClassRequest();
                request.setToken(SPUtils.getInstance().getString("UserToken"));
                request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
                request.setClassId(mClassInfo.getId());
                // The request's own type is fixed at 2 here, separate from the row's type field.
                request.setType(2);
                // Not bound to a lifecycle, and both outcomes are reported through toasts rather
                // than through BaseObserver.
                RetrofitClient.getInstance().create(MineBaseService.class).CollectClass(request)
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(
                                new Consumer<BaseResponse<Boolean>>() {
                                    @Override
                                    public void accept(BaseResponse<Boolean> myCollectionInfoBean) throws Exception {
                                        // isMsg is the success flag checked here; when it is
                                        // false, the server's message is shown instead.
                                        if (myCollectionInfoBean.isMsg()) {
                                            ToastUtils.showShort("取消收藏成功");
                                            Messenger.getDefault().sendNoMsg("REFRESH_COLLECTION_CLASS");
                                        } else {
                                            ToastUtils.showShort(myCollectionInfoBean.getMessage());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtils.showShort("操作失败");
                                    }
                                });
            }
        }
    });

    /**
     * 保存用户当前选择的班级
     */
    private void saveSelectedClass(final ClassInfoBean classInfoBean) {
        // Saved locally before the server call, so the local selection has already changed even if
        // the submission fails.
        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(classInfoBean.getClassId());
        RetrofitClient.getInstance().create(MineBaseService.class).SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(mViewModel) {
                    @Override
                    public void onSuccess(DefaultResponseInfo defaultResponseInfo) {
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                        // The owning screen closes only after the server accepts the choice.
                        mViewModel.finish();
                    }
                });
    }

}
