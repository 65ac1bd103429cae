/*
 * Confirms attendance with a single-button dialog and then reports it to the server. confirm
 * builds a dialog that cannot be dismissed by back press or an outside touch. Pressing the button
 * reports success to the action callback at once, closes the dialog and sends a
 * SubmitPopWindowRequest through CourseService. The request is built from bundle values and the
 * stored user details, and the server response is only logged.
 */
package com.velmemex.course.confirm;

import android.app.Activity;
import android.content.Intent;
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

public class WindowConfirmAction extends BaseConfirmAction {
    public WindowConfirmAction(int tag, Activity acitivity, IConfirmAction action) {
        super(tag, acitivity, action);
    }

    @Override
    public void confirm(Bundle bundle) {
        super.confirm(bundle);
        // With cancelable and canceledOnTouchOutside both false, the only way to close the dialog
        // is the neutral button.
        MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                .title(R.string.punch_the_clock)
                .titleGravity(GravityEnum.CENTER)
                .neutralColor(activity.getResources().getColor(R.color.main_theme_color))
                .neutralText(R.string.global_sure)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .buttonsGravity(GravityEnum.CENTER)
                .onAny((dialog, action) -> {
                    // All three button kinds take the same path. Success is reported before the
                    // request is sent, so a failed submission does not undo it.
                    switch (action) {
                        case NEGATIVE:
                        case POSITIVE:
                        case NEUTRAL:
                            // If any step throws, the exception is logged and the remaining steps
                            // are skipped. For example, if onConfirmSuccess throws, the dialog
                            // stays open and nothing is submitted.
                            try {
                                this.action.onConfirmSuccess(tag);
                                dialog.dismiss();
                                submitPopWindow(bundle);
                            } catch (Exception e) {
                                KLog.e("普通弹窗，出现问题");
                            }
                            break;
                        default:
                            break;
                    }
                })
                .build();
        // When the activity is finishing, the dialog is never shown, so neither a success nor a
        // failure callback is sent for this confirm call.
        if (!activity.isFinishing()) {
            materialDialog.show();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Bundle.getInt returns 0 for any absent key, so a bundle without "sectionId" or "CourseId"
     * submits zeros.
     */
    private void submitPopWindow(Bundle bundle) {
        SubmitPopWindowRequest request = new SubmitPopWindowRequest();
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setSchoolId(BuildConfigHelper.getTrainingId());
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setSectionId(bundle.getInt("sectionId"));
        request.setCourseId(bundle.getInt("CourseId"));
        request.setType(bundle.getInt("bundle_key_video_type"));
        request.setRecordTime(bundle.getInt("bundle_key_video_record_time"));
        // For type 1, the check id is added and the type is replaced by the
        // "bundle_key_submit_type" value. The submitted type then comes from that key instead of
        // the video type.
        if (request.getType() == 1) {
            request.setCheckId(bundle.getInt("bundle_key_video_online_check_id"));
            request.setType(bundle.getInt("bundle_key_submit_type"));
        }
        printSubmitInfo(request);
        // The request is sent asynchronously through the mvvmhabit transformers. Only onSuccess is
        // overridden, and it just logs, so nothing here reacts to the response.
        RetrofitClient.getInstance().create(CourseService.class)
                .SubmitPopWindow(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<ClassConfigResponse>(null) {
                    @Override
                    public void onSuccess(ClassConfigResponse classConfigResponse) {
                        KLog.e("提交确认弹窗验证接口成功");
                    }
                });
    }


    /**
     * Logs only the section id, school id and record time, not the full request.
     */
    private void printSubmitInfo(SubmitPopWindowRequest request) {
        if (request == null) {
            return;
        }
        KLog.e("===============" + "弹框验证提交" + "打印开始===============");
        KLog.e("弹框验证提交小节ID是:" + request.getSectionId());
        KLog.e("弹框验证提交机构id是:" + request.getSchoolId());
        KLog.e("弹框验证提交记录时间:" + request.getRecordTime());
        KLog.e("===============" + "弹框验证提交" + "打印结束===============");
    }

}
