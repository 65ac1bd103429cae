/*
 * Backs one recommended-class item in a multi-type home list. It holds an FZClass and, when the
 * five-argument constructor is used, its category title and ids. toClassIntro and toStudy send
 * bought classes into saveSelectedClass, which posts the class id with the stored UserToken. Only
 * after that server call succeeds does it save the class locally and send the
 * RETURN_TO_MEMBER_STUDY message. Unbought classes instead open the "/base/ClassIntro" route with
 * a class-detail H5 address, and getMore opens the category's class list through "/base/H5".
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
import com.velmemex.home.bean.FZRecommendClass;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class HomeMutiRecommendViewModel extends MultiItemViewModel<HomeViewModel> {

    public ObservableField<FZRecommendClass.FZCategory.FZClass> field = new ObservableField<>();
    /**
     * The title of the class's category; it stays null when the two-argument constructor is used.
     */
    public ObservableField<String> category = new ObservableField<>();

    /**
     * Both ids stay 0 unless the five-argument constructor set them; getMore puts them into its
     * query.
     */
    private int categoryId;
    private int industryId;

    public HomeMutiRecommendViewModel(HomeViewModel viewModel, FZRecommendClass.FZCategory.FZClass recommendClass) {
        super(viewModel);
        field.set(recommendClass);
    }

    public HomeMutiRecommendViewModel(HomeViewModel viewModel, FZRecommendClass.FZCategory.FZClass recommendClass,
                                      String category, int categoryId, int industryId) {
        super(viewModel);
        field.set(recommendClass);
        this.category.set(category);
        this.categoryId = categoryId;
        this.industryId = industryId;
    }

    public BindingCommand toClassIntro = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            FZRecommendClass.FZCategory.FZClass fzClass = field.get();
            if (fzClass != null) {
                // A bought class goes straight to saving the selection instead of showing the
                // intro page.
                if (fzClass.isBuy()) {
                    //保存购买班级
                    ClassInfoBean classInfoBean = new ClassInfoBean();
                    classInfoBean.setClassId(fzClass.getClassId());
                    classInfoBean.setClassName(fzClass.getClassName());
                    saveSelectedClass(classInfoBean);
                } else {
                    // Example: class 7 named "X Y" yields <detail url>?classId=7&instId=<training
                    // id>&fromApp=<app>&noNavbar=1&title=X%20Y, passed along with the raw id and
                    // name.
                    String uri = String.format("%s?classId=%s&instId=%s&fromApp=%s&noNavbar=1&title=%s",
                            BuildConfigHelper.getClassDetailUrl(),
                            fzClass.getClassId(),
                            BuildConfigHelper.getTrainingId(),
                            BuildConfigHelper.getFromApp(),
                            Uri.encode(fzClass.getClassName()));
                    ARouter.getInstance().build("/base/ClassIntro")
                            .withInt("classId", fzClass.getClassId())
                            .withString("className", fzClass.getClassName())
                            .withString("H5Url", uri)
                            .navigation();
                }
            }
        }
    });

    public BindingCommand getMore = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            KLog.e("Mernake:点击更多");
            // Here bigId is fixed at 1, while the menu tiles pass their own type; the category
            // title is percent-encoded like the class names.
            String uri = String.format("%s?instId=%s&fromApp=%s" +
                            "&bigId=%s&industryId=%s&title=%s&noNavbar=1&categoryId=%s",
                    BuildConfigHelper.getClassWithCategory(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    1,
                    industryId,
                    Uri.encode(category.get()),
                    categoryId);
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", uri)
                    .navigation();
        }
    });

    public BindingCommand toStudy = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike toClassIntro, this saves the class without checking isBuy.
            FZRecommendClass.FZCategory.FZClass fzClass = field.get();
            if (fzClass != null) {
                ClassInfoBean classInfoBean = new ClassInfoBean();
                classInfoBean.setClassId(fzClass.getClassId());
                classInfoBean.setClassName(fzClass.getClassName());
                saveSelectedClass(classInfoBean);
            }
        }
    });

    /**
     * 提交用户保存的班级
     *
     * @param classInfoBean
     */
    private void saveSelectedClass(ClassInfoBean classInfoBean) {
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        // The token is read straight from SPUtils under the UserToken key.
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(classInfoBean.getClassId());
        RetrofitClient.getInstance()
                .create(MineBaseService.class).SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(viewModel) {
                    @Override
                    public void onSuccess(DefaultResponseInfo defaultResponseInfo) {
                        // The local save waits for server success, so a failed request leaves the
                        // previous local selection in place.
                        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                    }
                });
    }

    /**
     * Delegates to the parent HomeViewModel so the item's layout can branch on that flag.
     */
    public boolean isBLJY(){
        return viewModel.isBLJY();
    }
}
