/*
 * Backs one row of a class search list and holds its SearchClassBean in an observable field for
 * binding. Tapping the row opens learning for a class whose status is 2; any other status routes
 * to an intro page with a built H5 address. Opening learning first submits the chosen class to the
 * server with the stored user token. Only after the server accepts is the class saved locally, a
 * RETURN_TO_MEMBER_STUDY message broadcast, the main index opened and the current activity
 * finished.
 */
package com.velmemex.base.viewModel;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.bean.SearchClassBean;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class ItemSearchClassViewModel extends ItemViewModel<SearchViewModel> {

    public ObservableField<SearchClassBean> field = new ObservableField<>();

    public ItemSearchClassViewModel(SearchViewModel extViewModel, SearchClassBean bean) {
        super(extViewModel);
        field.set(bean);
    }

    /**
     * Does nothing when the row has no bean.
     */
    public BindingCommand toClassIntro = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            SearchClassBean bean = field.get();
            if (bean != null) {
                if (bean.getClassStatus() == 2) {
                    // 进入到班级学习
                    toStudy.execute();
                } else {
                    // Each %s is filled with the argument's string form. For example, classId 12
                    // gives "...?classId=12&instId=...". The class name goes in URL-encoded.
                    String h5Url = String.format("%s?classId=%s&instId=%s&fromApp=tpjy&noNavbar=1&titleName=%s", BuildConfigHelper.getClassDetailUrl(), bean.getClassId(), BuildConfigHelper.getTrainingId(), Uri.encode(bean.getClassName()));

                    // greenChannel makes ARouter skip its interceptors for this jump. The intro
                    // page receives the class id, the class name and the H5 address.
                    ARouter.getInstance().build("/base/ClassIntro")
                            .greenChannel()
                            .withInt("classId", bean.getClassId())
                            .withString("className", bean.getClassName())
                            .withString("H5Url", h5Url)
                            .navigation();
                }
            }
        }
    });

    /**
     * Copies only the id and the name into a ClassInfoBean, which is what gets stored as the
     * selected class.
     */
    public BindingCommand toStudy = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            SearchClassBean bean = field.get();
            if (bean != null) {
                ClassInfoBean classInfoBean = new ClassInfoBean();
                classInfoBean.setClassId(bean.getClassId());
                classInfoBean.setClassName(bean.getClassName());

                saveSelectedClass(classInfoBean);
            }
        }
    });

    /**
     * Shows the loading dialog of the parent list's view model, then posts the selection. The
     * token is read directly from the SPUtils key UserToken.
     */
    private void saveSelectedClass(ClassInfoBean classInfoBean) {
        viewModel.showLoadingDialog();
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(classInfoBean.getClassId());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(null) {
                    @Override
                    public void onSuccess(DefaultResponseInfo defaultResponseInfo) {
                        viewModel.dismissLoadingDialog();
                        // The local save happens only after the server accepts, so the stored
                        // selection matches what the server recorded.
                        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");

                        ARouter.getInstance().build("/main/Index").navigation();
                        // Finishes whichever activity is on top after the index route has been
                        // started.
                        AppManager.getAppManager().currentActivity().finish();
                    }
                });
    }
}
