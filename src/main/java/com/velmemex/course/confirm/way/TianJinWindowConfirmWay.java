/*
 * Runs a loop of fetching a picture code, showing it in a dialog and submitting the typed text,
 * until the server accepts the text. confirm refuses a second start through the confirming flag,
 * then requestCode fetches a code; on a valid reply showDialog builds an input dialog whose
 * positive press passes the text to submit. A rejected or failed submit calls requestCode again,
 * so the learner keeps getting new codes, while a failed fetch ends the check with notifyFailed.
 * The bundle given to confirm travels through every step and supplies the class, course, section
 * and video ids.
 */
package com.velmemex.course.confirm.way;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.velmemex.base.request.SubmitVerificationCodeRequest;
import com.velmemex.base.request.TianJinVerificationCodeRequest;
import com.velmemex.base.response.TianJinVerificationCodeResponse;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Verification-code check of the TianJin regulator: fetches a picture code
 * (TianJin/getVerificationCode), asks the learner to type it and submits it
 * (TianJin/submitVerificationCode). A wrong code fetches a new one.
 */
public class TianJinWindowConfirmWay extends BaseConfirmWay {
    /**
     * The last dialog built; each fetched code builds a new one and replaces this reference.
     */
    private MaterialDialog dialog;

    @Override
    public void confirm(Bundle bundle, int tag, Activity activity) {
        // A missing or finishing activity, or a check already under way, ends the call without any
        // callback, so the caller gets no result for this tag.
        if (activity == null || activity.isFinishing() || confirming) {
            return;
        }
        this.tag = tag;
        // Set before the network call so a second confirm during the fetch is ignored; it is
        // cleared only by notifySuccess, notifyFailed or the finishing-activity branch of
        // showDialog.
        confirming = true;
        requestCode(bundle == null ? new Bundle() : bundle, activity);
    }

    private void requestCode(Bundle bundle, Activity activity) {
        TianJinVerificationCodeRequest request = new TianJinVerificationCodeRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setSchoolId(BuildConfigHelper.getTrainingId());
        // Missing bundle keys read as 0, so an empty bundle still builds a request, with zero ids.
        request.setClassId(bundle.getInt("classId"));
        request.setCourseId(bundle.getInt("CourseId"));
        request.setSectionId(bundle.getInt("sectionId"));
        request.setVideoId(bundle.getInt("bundle_key_video_id"));
        RetrofitClient.getInstance().create(MineBaseService.class).GetTianJinVerificationCode(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    // Both a true msg flag and a present info object are needed to show the
                    // dialog; otherwise the server message is toasted and the check fails with the
                    // tag stored by confirm.
                    if (response.isMsg() && response.getInfo() != null) {
                        showDialog(bundle, activity, response.getInfo());
                    } else {
                        ToastUtils.showShort(response.getMessage());
                        notifyFailed(tag);
                    }
                }, throwable -> notifyFailed(tag));
    }

    private void showDialog(Bundle bundle, Activity activity, TianJinVerificationCodeResponse code) {
        // Covers the activity closing while the fetch ran: the flag is reset so a later confirm
        // can start, but no callback fires.
        if (activity.isFinishing()) {
            confirming = false;
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(activity);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        layout.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Without an image path the dialog still opens, with an empty picture.
        if (!TextUtils.isEmpty(code.getVerificationImagePath())) {
            Glide.with(activity).load(code.getVerificationImagePath()).into(image);
        }
        // autoDismiss false keeps the dialog up after button presses, and the cancel settings
        // block back presses and outside touches, so only a positive press with non-empty text
        // closes it.
        dialog = new MaterialDialog.Builder(activity)
                .title(R.string.punch_the_clock)
                .titleGravity(GravityEnum.CENTER)
                .customView(layout, false)
                .positiveText(R.string.global_sure)
                .positiveColor(activity.getResources().getColor(R.color.main_theme_color))
                .autoDismiss(false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onAny((d, action) -> {
                    if (action != DialogAction.POSITIVE) return;
                    String text = input.getText().toString().trim();
                    // Blank or space-only text leaves the dialog open for another try.
                    if (TextUtils.isEmpty(text)) return;
                    d.dismiss();
                    submit(bundle, activity, code, text);
                })
                .build();
        dialog.show();
    }

    private void submit(Bundle bundle, Activity activity, TianJinVerificationCodeResponse code, String text) {
        SubmitVerificationCodeRequest request = new SubmitVerificationCodeRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setSchoolId(BuildConfigHelper.getTrainingId());
        request.setClassId(bundle.getInt("classId"));
        request.setCourseId(bundle.getInt("CourseId"));
        request.setSectionId(bundle.getInt("sectionId"));
        request.setVideoId(bundle.getInt("bundle_key_video_id"));
        request.setRecordTime(bundle.getInt("bundle_key_video_record_time"));
        // The bizCode of the fetched code is sent with the typed text so the server can match the
        // answer to the picture shown.
        request.setBizCode(code.getBizCode());
        request.setVerificationCode(text);
        RetrofitClient.getInstance().create(MineBaseService.class).submitVerificationCode(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(response -> {
                    // On rejection a fresh code is fetched with the same bundle, and confirming
                    // stays true across these retries.
                    if (response.isMsg()) {
                        notifySuccess(tag);
                    } else {
                        ToastUtils.showShort(response.getMessage());
                        requestCode(bundle, activity);
                    }
                }, throwable -> requestCode(bundle, activity));
    }
}
