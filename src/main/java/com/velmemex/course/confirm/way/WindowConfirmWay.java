/*
 * Shows a dialog with one neutral button; any button action dismisses it, reports success for the
 * stored tag and then posts the press to the server. The server reply does not change the result,
 * since success has already been reported, and the observer only overrides onSuccess, which writes
 * a log line.
 */
package com.velmemex.course.confirm.way;

import android.app.Activity;
import android.os.Bundle;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.request.SubmitPopWindowRequest;
import com.velmemex.course.service.CourseService;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * Confirm-window check: an uncancellable "punch the clock" dialog; the press counts as success and
 * is recorded with SubmitPopWindow.
 */
public class WindowConfirmWay extends BaseConfirmWay {
    private MaterialDialog dialog;

    @Override
    public void confirm(Bundle bundle, int tag, Activity activity) {
        // The tag is stored even when the call returns early below.
        this.tag = tag;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog already on screen is kept; the new request is dropped without a callback.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // The caller's bundle is used as is, not copied, and is read later when the button is
        // pressed.
        final Bundle data = bundle == null ? new Bundle() : bundle;
        dialog = new MaterialDialog.Builder(activity)
                .title(R.string.punch_the_clock)
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(activity.getResources().getColor(R.color.main_theme_color))
                .neutralText(R.string.global_sure)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .buttonsGravity(GravityEnum.CENTER)
                .onAny((d, action) -> {
                    d.dismiss();
                    // Success is reported before the submit, so callers are told even if the
                    // network call fails.
                    notifySuccess(tag);
                    submitPopWindow(data);
                })
                .build();
        confirming = true;
        dialog.show();
    }

    private void submitPopWindow(Bundle bundle) {
        SubmitPopWindowRequest request = new SubmitPopWindowRequest();
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setSchoolId(BuildConfigHelper.getTrainingId());
        request.setToken(UserInfoUtils.getToken());
        // Unlike the section and course ids, the class id comes from the user's saved class
        // selection, not from the bundle.
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setSectionId(bundle.getInt("sectionId"));
        request.setCourseId(bundle.getInt("CourseId"));
        request.setType(bundle.getInt("bundle_key_video_type"));
        request.setRecordTime(bundle.getInt("bundle_key_video_record_time"));
        // For type 1 the check id is added and the sent type is replaced by
        // bundle_key_submit_type; for example a bundle with video type 1 and submit type 3 sends
        // type 3 together with its check id.
        if (request.getType() == 1) {
            request.setCheckId(bundle.getInt("bundle_key_video_online_check_id"));
            request.setType(bundle.getInt("bundle_key_submit_type"));
        }
        RetrofitClient.getInstance().create(CourseService.class)
                .SubmitPopWindow(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<ClassConfigResponse>(null) {
                    @Override
                    public void onSuccess(ClassConfigResponse response) {
                        KLog.e("提交确认弹窗验证接口成功");
                    }
                });
    }
}
