/*
 * Backs one live-course row in a home list. It holds the row's LiveListResp in an observable field
 * and exposes two click commands. Both commands first read the IS_LOGIN flag from SPUtils and send
 * a logged-out user to the "/main/Login" route instead of acting. orderClick books an unbooked
 * session through submitLiveAppointment, which posts a request and, on a successful reply, marks
 * the held entity booked and calls notifyChange so bound views redraw. toLiveClick packs the
 * entity's ids and status into a Bundle and opens the "/live/play" route.
 */
package com.velmemex.home.viewModel;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.HomeApiService;
import com.velmemex.home.request.LiveAppointmentRequest;
import com.velmemex.home.response.LiveListResp;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HomeLiveCourseItemViewModel extends ItemViewModel<HomeViewModel> {

    /**
     * The row's data is set once in the constructor and changed in place by a successful booking,
     * so the layout reads the booked state from here.
     */
    public ObservableField<LiveListResp> liveEntity = new ObservableField<>();

    HomeLiveCourseItemViewModel(HomeViewModel viewModel, LiveListResp listResp) {
        super(viewModel);
        liveEntity.set(listResp);
    }

    public BindingCommand orderClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LiveListResp liveListResp = liveEntity.get();
            // A missing flag counts as logged out, because the default passed is false.
            boolean isLogin = SPUtils.getInstance().getBoolean(
                "IS_LOGIN", false);
            if (!isLogin) {
                ARouter.getInstance().build("/main/Login").navigation();
            } else if (liveListResp != null) {
                // A row that is already booked does nothing, so a second click doesn't send a
                // duplicate appointment.
                if (!liveListResp.isBooked()) {
                    //提交预约
                    submitLiveAppointment(liveListResp.getCourseId(), liveListResp.getSectionId());
                }
            }

        }
    });

    public BindingCommand toLiveClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            KLog.e("Mernake:准备要跳转直播");
            LiveListResp liveListResp = liveEntity.get();
            boolean isLogin = SPUtils.getInstance().getBoolean(
                "IS_LOGIN", false);
            if (!isLogin) {
                ARouter.getInstance().build("/main/Login").navigation();
            } else if (liveListResp != null) {
                // LiveId is filled from the section id, and ShareLink, TopTeacherName and ppt_url
                // go out as empty strings; the remaining values are copied from the entity as they
                // stand.
                Bundle data = new Bundle();
                data.putInt("CourseId", liveListResp.getCourseId());
                data.putInt("LiveId", liveListResp.getSectionId());
                data.putString("ShareLink", "");
                data.putBoolean("isBuy", liveListResp.isBuy());
                data.putString("LiveName", liveListResp.getSectionName());
                data.putInt("LiveStatus", liveListResp.getLiveStatus());
                data.putString("TopTeacherName", "");
                data.putString("LiveTime", liveListResp.getLiveTime());
                data.putInt("ClassId", liveListResp.getClassId());
                data.putString("ppt_url", "");
                data.putInt("BUNDLE_KEY_LIVE_TYPE", liveListResp.getLiveType());
                ARouter.getInstance().build("/live/play").with(data).navigation();
            }
        }
    });

    /**
     * 提交直播预约
     * @param courseId
     * @param sectionId
     */
    private void submitLiveAppointment(int courseId, int sectionId) {
        // The request combines the stored user token and the build's training id with the row's
        // course and section ids.
        LiveAppointmentRequest request = new LiveAppointmentRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setCourseId(courseId);
        request.setSectionId(sectionId);
        RetrofitClient.getInstance()
            .create(HomeApiService.class).submitLiveAppointment(request)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Exception {
                    // isMsg alone decides success, and only then is the entity flagged booked; on
                    // failure the flag stays false, so orderClick will try again on the next
                    // click.
                    if (baseResponse.isMsg()) {
                        LiveListResp liveListResp = liveEntity.get();
                        if (liveListResp != null){
                            liveListResp.setBooked(true);
                        }
                        ToastUtils.showShort("预约成功");
                    } else {
                        ToastUtils.showShort("预约失败");
                    }
                    // Runs on both branches. setBooked changes the held object in place, which
                    // ObservableField cannot detect on its own, so without this call the bound
                    // view would keep showing the unbooked state.
                    liveEntity.notifyChange();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network or parse errors end here; the entity is left unchanged and
                    // notifyChange is not called.
                    ToastUtils.showShort("预约失败");
                }
            });
    }

}
