/*
 * Shows a sign-in confirmation screen for a scanned code and collects the device's position for
 * it. initData sets the default title, reads a SweepCodeInfo from the intent extras, sends it with
 * the user's token to getSignInfo, and then asks for coarse location permission; the two requests
 * run independently and finish in either order. On a usable server reply the response goes into
 * the view model's info and classInfo; otherwise setErrorTips switches the screen to a tip. Each
 * location fix is converted by GPSUtil and sent through mHandler, which stores it in
 * viewModel.gaoDeEntity.
 */
package com.velmemex.study.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.GaoDeEntity;
import com.velmemex.base.utils.GPSUtil;
import com.velmemex.base.utils.LocationUtils;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.databinding.ActivitySweepCodeAlertBinding;
import com.velmemex.study.entity.SweepCodeClassInfo;
import com.velmemex.study.entity.SweepCodeInfo;
import com.velmemex.study.request.SweepCodeClassInfoRequest;
import com.velmemex.study.service.StudyApiService;
import com.velmemex.study.viewmodel.SweepCodeAlterViewModel;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SweepCodeAlertActivity extends BaseActivity<ActivitySweepCodeAlertBinding, SweepCodeAlterViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sweep_code_alert;
    }

    @Override
    public int initVariableId() {
        // The layout must declare its view model variable as alertModel, because this id is how
        // the base activity binds the view model to it.
        return BR.alertModel;
    }

    @Override
    public void initData() {
        super.initData();
        // This is the default title; setErrorTips overwrites it with the tips title if the server
        // reply rules the user out.
        viewModel.alertDialogTitle.set(getResources().getString(R.string.title_sign_info));
        Bundle bundle = getIntent().getExtras();
        // With no extras, no sign-info request is sent and only the default title shows, but the
        // permission check below still runs.
        if (bundle != null) {
            SweepCodeInfo sweepCodeInfo = bundle.getParcelable("sweep_code_info");
            getInfo(sweepCodeInfo);
        }
        //判断权限
        checkPermission();
    }

    private void getInfo(final SweepCodeInfo info) {
        // The request carries the scanned class and course ids plus the current user's token.
        SweepCodeClassInfoRequest mSweepCodeClassInfoRequest = new SweepCodeClassInfoRequest();
        mSweepCodeClassInfoRequest.setClassId(info.getClassId());
        mSweepCodeClassInfoRequest.setCourseId(info.getCourseId());
        mSweepCodeClassInfoRequest.setToken(UserInfoUtils.getToken());
        RetrofitClient.getInstance().create(StudyApiService.class).getSignInfo(mSweepCodeClassInfoRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<SweepCodeClassInfo>(null) {
                    @Override
                    public void onSuccess(SweepCodeClassInfo response) {

                        // Checked in order: a user who does not attend the class gets the
                        // not-a-student tip; an attendee with no course in this period gets the
                        // no-classes tip; only when both flags are true is the response kept.
                        if (response.isHasAttendClass()) {
                            if (response.isHasCourseInfo()) {
                                // info and classInfo refer to the same response object, so the ids
                                // written below are also visible through info.
                                viewModel.info.set(response);
                                viewModel.classInfo = response;
                                // The ids come from the scanned code rather than from the server
                                // reply, so later use of classInfo sees exactly what was scanned.
                                viewModel.classInfo.setClassId(info.getClassId());
                                viewModel.classInfo.setCourseId(info.getCourseId());
                            } else {
                                setErrorTips(getResources().getString(R.string.there_are_no_classes_in_this_class_during_this_time_period));
                            }
                        } else {
                            setErrorTips(getResources().getString(R.string.you_are_not_a_student_of_this_class));
                        }
                    }
                });
    }


    /**
     * Only the title, tips visibility and tips text change; info stays unset, because only the
     * success branch of getInfo fills it.
     */
    private void setErrorTips(String tips) {
        viewModel.alertDialogTitle.set(getResources().getString(R.string.title_tips));
        viewModel.tipsVisible.set(true);
        viewModel.tips.set(tips);
    }

    /**
     * 判断权限 并开始请求持续定位
     */
    @SuppressLint("CheckResult")
    public void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only coarse location is requested; a refusal shows a toast and closes the screen through
        // finish.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //开始定位
                            LocationUtils.getInstance(getApplication()).setAddressCallback(new LocationUtils.AddressCallback() {
                                @Override
                                public void onGetAddress(Address address) {

                                }

                                @Override
                                public void onGetLocation(double latitude, double longitude) {
                                    // A new entity is built for each location fix, so each message
                                    // carries its own object.
                                    GaoDeEntity gaoDeEntity = new GaoDeEntity();
                                    KLog.e("获取定位位置是[GPS84]:" + " lat:" + latitude + " , lon:" + longitude);
                                    // The code uses index 0 of the converted pair as latitude and
                                    // index 1 as longitude.
                                    double[] doubles = GPSUtil.gps84_To_bd09(latitude, longitude);
                                    KLog.e("转化后的坐标[GPS84->BD09]:" + "lat:" + doubles[0] + " , lon:" + doubles[1]);
                                    gaoDeEntity.setLatitude(doubles[0]);
                                    gaoDeEntity.setLongitude(doubles[1]);
                                    // what = 0 is the only code that mHandler acts on, and obj
                                    // carries the converted coordinates.
                                    Message message = Message.obtain();
                                    message.what = 0;
                                    message.obj = gaoDeEntity;
                                    mHandler.sendMessage(message);

                                    double[] doubles1 = GPSUtil.gps84_To_Gcj02(latitude, longitude);

                                    KLog.e("转化后的坐标[GPS84->GCJ02]:" + "lat:" + doubles1[0] + " , lon:" + doubles1[1]);
                                }
                            });
                        } else {
                            //无权限
                            ToastUtils.showLong(getResources().getString(R.string.location_permission_denied));
                            finish();
                        }
                    }
                });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs on that thread, not on the thread that delivers the location callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Each new fix replaces the previous one, so the view model holds only the latest
                // position.
                viewModel.gaoDeEntity = (GaoDeEntity) msg.obj;
            }
        }
    };

    private void initLocationService() {

    }
}
