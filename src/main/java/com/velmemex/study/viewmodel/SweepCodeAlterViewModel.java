/*
 * Backs the sign-in confirmation dialog shown after a code scan. The caller fills classInfo and
 * gaoDeEntity, and submitSign posts the class, course, section and coordinates with the user
 * token. While the request runs, a loading dialog is shown. On success, the result screen opens
 * with the returned code type and message, then the scan activity and this screen close.
 * closeDialog only closes this screen.
 */
package com.velmemex.study.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.GaoDeEntity;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.study.R;
import com.velmemex.study.activity.SweepCodeActivity;
import com.velmemex.study.activity.SweepCodeResultActivity;
import com.velmemex.study.entity.SweepCodeClassInfo;
import com.velmemex.study.request.SubmitSignRequest;
import com.velmemex.study.response.SweepCodeSubmitResponse;
import com.velmemex.study.service.StudyApiService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SweepCodeAlterViewModel extends BaseViewModel {


    /**
     * Null until the first location fix arrives; submitSign waits for it.
     */
    public GaoDeEntity gaoDeEntity;

    public ObservableField<SweepCodeClassInfo> info = new ObservableField<>();
    /**
     * submitSign reads its ids from this plain field, not from info, so whoever fills the dialog
     * must set classInfo for the request to carry class, course and section ids.
     */
    public SweepCodeClassInfo classInfo = new SweepCodeClassInfo();


    /**
     * The title is never written in this class and has to be set by the screen using it.
     */
    public ObservableField<String> alertDialogTitle = new ObservableField<>();

    /**
     * Neither tipsVisible nor tips is written in this class; both are bound values for the hosting
     * screen to set.
     */
    public ObservableBoolean tipsVisible = new ObservableBoolean(false);
    public ObservableField<String> tips = new ObservableField<>("");

    public BindingCommand closeDialog = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //提交签到信息
    public BindingCommand submitSign = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Refuses to submit before the first location fix arrives, and shows a toast instead
            // of sending empty coordinates.
            if (gaoDeEntity == null) {
                ToastUtils.showShort(R.string.location_not_ready);
                return;
            }
            SubmitSignRequest request = new SubmitSignRequest();
            request.setToken(UserInfoUtils.getToken());
            request.setClassId(classInfo.getClassId());
            request.setCourseId(classInfo.getCourseId());
            request.setSectionId(classInfo.getCourseSectionId());
            request.setLatitude(gaoDeEntity.getLatitude());
            request.setLongitude(gaoDeEntity.getLongitude());

            Observable<BaseResponse<SweepCodeSubmitResponse>> loginData =
                    RetrofitClient.getInstance()
                            .create(StudyApiService.class).submitSign(request);
            // doOnSubscribe shows the loading dialog as soon as the request is subscribed, and
            // onSuccess dismisses it before navigating.
            loginData.compose(RxUtils.schedulersTransformer())
                    //请求开始，显示弹框
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoadingDialog();
                        }
                    })
                    .subscribe(new BaseObserver<SweepCodeSubmitResponse>(SweepCodeAlterViewModel.this) {
                        @Override
                        public void onSuccess(SweepCodeSubmitResponse obj) {
                            dismissLoadingDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("codeType", obj.getCodeType());
                            bundle.putString("fileMsg", obj.getMessage());
                            // Opens the result screen first, then closes the scan activity by
                            // class through AppManager, and finally closes this screen, so the
                            // result screen is left on top.
                            startActivity(SweepCodeResultActivity.class, bundle);
                            AppManager.getAppManager().finishActivity(SweepCodeActivity.class);
                            finish();
                        }

                    });
        }
    });

    /**
     * Sets nothing beyond the base class, so classInfo, info and gaoDeEntity all have to be filled
     * by the caller.
     */
    public SweepCodeAlterViewModel(@NonNull Application application) {
        super(application);


    }
}
