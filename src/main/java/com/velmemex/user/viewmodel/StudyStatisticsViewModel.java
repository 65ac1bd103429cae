/*
 * Backs the study statistics screen. intData requests the user's statistics for the class id
 * stored under select_class_Id and publishes the response into a bound field. hasClass mirrors the
 * USER_HAS_CLASS preference. That flag is read at construction and read again whenever the
 * token_userviewmodel_refresh message arrives, so other screens can update it after changing the
 * preference. The register command opens the category web page through the /base/H5 route.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.bean.MyStatisticsStudyResponse;
import com.velmemex.user.request.MyStudyStatisticsRequest;
import com.velmemex.user.service.ApiMineService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class StudyStatisticsViewModel extends BaseViewModel {
    public ObservableField<MyStatisticsStudyResponse> studyResponse = new ObservableField<>();
    public ObservableBoolean hasClass = new ObservableBoolean();

    public BindingCommand registerClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The URL is built from BuildConfigHelper values: the base address, then instId and
            // fromApp. bigId and industryId are fixed at 0, noNavbar is 1, and the title is a
            // literal concatenated into the format string without encoding.
            String H5Url = String.format("%s?instId=%s&fromApp=%s&bigId=0&industryId=0&title=" + "分类" + "&noNavbar=1", BuildConfigHelper.getClassWithCategory(), BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp());
            ARouter.getInstance().build("/base/H5").withString("H5Url", H5Url).navigation();
        }
    });

    public StudyStatisticsViewModel(Application application) {
        super(application);
        // Falls back to false when the preference has never been written.
        hasClass.set(SPUtils.getInstance().getBoolean("USER_HAS_CLASS", false));
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", new BindingAction() {
            @Override
            public void call() {
                // Reads the same key and default as the constructor, so a refresh gives the same
                // result as a fresh view model would.
                hasClass.set(SPUtils.getInstance().getBoolean("USER_HAS_CLASS",false));
            }
        });
    }

    public void intData() {
        MyStudyStatisticsRequest request = new MyStudyStatisticsRequest();
        request.setToken(UserInfoUtils.getToken());
        // When no class selection has been saved, -1 is sent as the class id.
        request.setClassId(SPUtils.getInstance().getInt("select_class_Id", -1));
        RetrofitClient.getInstance().create(ApiMineService.class).GetMyStudyStatistics(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MyStatisticsStudyResponse>(StudyStatisticsViewModel.this) {
                    @Override
                    public void onSuccess(MyStatisticsStudyResponse myStatisticsStudyResponse) {
                        // Each successful response replaces the whole previous value.
                        studyResponse.set(myStatisticsStudyResponse);
                    }
                });
    }
}
