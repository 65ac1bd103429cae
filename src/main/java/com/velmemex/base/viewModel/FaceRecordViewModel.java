/*
 * Drives a timed video-recording screen and the upload of the clip it produces. initCamera must
 * run first: it sets the save folder under the app's external files directory, binds the
 * CameraController to the texture view and keeps the Bundle whose ids submit reads later. The
 * record command starts recording and a once-per-second countdown on the view model's Handler.
 * When the countdown reaches zero, recordEnd stops the camera and either offers playback or, if no
 * file path was saved, goes back to preview. Observable fields carry the recording, playback and
 * upload state to the bound layout, and uploadRecord sends the clip as a multipart form to one of
 * two endpoints chosen by platform.
 */
package com.velmemex.base.viewModel;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.request.SubmitRecordVideoRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.utils.cameras.CameraController;
import com.velmemex.base.view.RecordAutoFitTextureView;

import java.io.File;
import java.util.Objects;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceRecordViewModel extends BaseViewModel {
    /**
     * Upload outcome. It stays IDLE until submit finishes, then becomes SUCCESS when the
     * response's isMsg flag is true, or FAILED on a false flag or a request error.
     */
    public enum STATE {
        IDLE, SUCCESS, FAILED
    }

    /**
     * Playback instruction for the bound player. The play command sends PLAY; re-recording,
     * uploading and resetPlayer send STOP; NONE is only the starting value.
     */
    public enum PLAY_ACTION {
        PLAY, STOP, NONE
    }

    /**
     * isStartRecord turns true when recording starts and false again on re-record or a failed
     * save. Together with isEndRecord it tells onDestroy whether a recording is still running.
     */
    public ObservableBoolean isStartRecord = new ObservableBoolean(false);
    public ObservableBoolean isEndRecord = new ObservableBoolean(false);
    public ObservableBoolean isShowPlayButton = new ObservableBoolean(false);
    /**
     * Label shown before recording starts, and restored whenever the countdown is reset.
     */
    private static final String DEFAULT_BUTTON_TEXT = "开始拍摄";
    public ObservableField<String> buttonText = new ObservableField<>(DEFAULT_BUTTON_TEXT);
    public ObservableField<PLAY_ACTION> playAction = new ObservableField<>(PLAY_ACTION.NONE);
    public ObservableField<STATE> state = new ObservableField<>(STATE.IDLE);

    private CameraController mCameraController;

    //录制的时间
    private int mOriRecordTime = 15;
    /**
     * Seconds left in the running countdown; mOriRecordTime is the length it is reset to. Both
     * start at 15, and setmOriRecordTime changes both at once.
     */
    private int mTempRecordTime = 15;

    //保存视频的路径
    private String BASE_PATH = "";

    private Bundle bundle;

    private Handler handler = new Handler();
    /**
     * Each tick decrements the counter, shows the new value and re-posts itself until the counter
     * reaches zero, then ends the recording. With 15 seconds, the first tick runs one second after
     * recording starts and shows 14秒; the fifteenth tick shows 0秒 and calls recordEnd. The stop
     * and restart paths remove pending posts of this runnable first.
     */
    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            mTempRecordTime--;
            refreshButtonText();
            if (mTempRecordTime != 0) {
                handler.postDelayed(mCountDownRunnable, 1000);
            } else {
                recordEnd();
            }
        }
    };

    public String getBASE_PATH() {
        return BASE_PATH;
    }

    public void setBASE_PATH(String BASE_PATH) {
        this.BASE_PATH = BASE_PATH;
    }

    /**
     * Sets both the reset length and the live counter, so it belongs before recording starts;
     * calling it during a countdown also changes the time remaining.
     */
    public void setmOriRecordTime(int mOriRecordTime) {
        this.mOriRecordTime = mOriRecordTime;
        this.mTempRecordTime = mOriRecordTime;
    }

    /**
     * Delegates to the controller, so initCamera must have run. recordEnd treats a null result as
     * a failed save.
     */
    public String getVideoPath(){
        return mCameraController.getFilePath();
    }

    public FaceRecordViewModel(Application application) {
        super(application);

    }

    /**
     * The UI only switches state when the controller reports that recording started. The first
     * refresh shows the full length, for example 15秒, and the first countdown tick comes one
     * second later.
     */
    public BindingCommand record = new BindingCommand(() -> {
        if (mCameraController.startRecordingVideo()) {
            isStartRecord.set(true);
            refreshButtonText();
            handler.postDelayed(mCountDownRunnable, 1000);
        }
    });

    /**
     * Asks for confirmation on the current top activity before discarding the take.
     */
    public BindingCommand repeatRecord = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            KLog.e("录制:点击重新录制");
            new MaterialDialog.
                    Builder(AppManager.getAppManager().currentActivity())
                    .title("重新录制提示")
                    .content("您确定要重新录制视频吗?")
                    .contentColor(Color.parseColor("#A4A9B2"))
                    .positiveText("确定")
                    .positiveColor(Color.parseColor("#04CABC"))
                    .negativeText("取消")
                    .negativeColor(Color.parseColor("#4B515E"))
                    .onPositive((dialog, which) -> {
                        // Restores the full length and cancels any pending tick before the camera
                        // returns to preview, so a leftover countdown cannot end the next
                        // recording early.
                        mTempRecordTime = mOriRecordTime;
                        handler.removeCallbacks(mCountDownRunnable);
                        isStartRecord.set(false);
                        isEndRecord.set(false);
                        buttonText.set(DEFAULT_BUTTON_TEXT);
                        mCameraController.startPreview();

                        isShowPlayButton.set(false);
                        playAction.set(PLAY_ACTION.STOP);
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    }).build().show();
        }
    });

    /**
     * Set in submit and cleared in both result callbacks, so repeated taps on upload are ignored
     * while a request is in flight.
     */
    private boolean isUploading = false;
    public BindingCommand uploadRecord = new BindingCommand(() -> {
        if (isUploading)
            return;

        // Stops playback and any countdown before sending, so recordEnd cannot fire while the
        // upload runs.
        playAction.set(PLAY_ACTION.STOP);
        handler.removeCallbacks(mCountDownRunnable);
        submit();
    });

    /**
     * Cancels the countdown before finishing. onDestroy then stops any recording that was left
     * unfinished.
     */
    public BindingCommand cancelBtn = new BindingCommand(() -> {
        handler.removeCallbacks(mCountDownRunnable);
        finish();
    });

    public BindingCommand play = new BindingCommand<>(() -> {
        isShowPlayButton.set(false);
        playAction.set(PLAY_ACTION.PLAY);
    });

    /**
     * Must run before any command. It creates the controller, fixes the folder to the external
     * files directory plus /videos, and stores the Bundle that submit reads. requireNonNull throws
     * if the system gives no external files directory.
     */
    public void initCamera(Activity context, RecordAutoFitTextureView textureView, Bundle bundle) {
        this.bundle = bundle;
        BASE_PATH = Objects.requireNonNull(getApplication().getExternalFilesDir(null)).getAbsolutePath() + "/videos";

        mCameraController = CameraController.getmInstance(context);
        mCameraController.setFolderPath(BASE_PATH);
        mCameraController.InitCamera(textureView);
    }

    /**
     * Called by the countdown at zero. It does nothing if recording was never started.
     */
    private void recordEnd() {
        KLog.e("录制结束");
        if (isStartRecord.get()) {
            mCameraController.stopRecordingVideo();
            if (getVideoPath() == null) {
                // The clip could not be saved: back to the start, so it can be recorded again.
                mTempRecordTime = mOriRecordTime;
                isStartRecord.set(false);
                buttonText.set(DEFAULT_BUTTON_TEXT);
                mCameraController.startPreview();
                return;
            }
            // Marking the take as ended also keeps onDestroy from stopping it a second time.
            isEndRecord.set(true);

            isShowPlayButton.set(true);
        }
    }

    /**
     * Shows the remaining seconds followed by 秒; for example, 12 gives 12秒.
     */
    private void refreshButtonText() {
        buttonText.set(mTempRecordTime + "秒");
    }

    /**
     * Expects initCamera to have run and a saved clip path. It builds the form from the Bundle ids
     * and the login token, then posts it. Bundle.getInt returns 0 for a missing key, so any absent
     * id is sent as 0.
     */
    public void submit() {
        printI("准备上传录制的视频");
        isUploading = true;
        SubmitRecordVideoRequest request = new SubmitRecordVideoRequest();
        request.setSchoolId(BuildConfigHelper.getTrainingId());
        request.setClassId(bundle.getInt("classId"));
        request.setCourseId(bundle.getInt("CourseId"));
        request.setSectionId(bundle.getInt("sectionId"));
        request.setVideoId(bundle.getInt("bundle_key_video_id"));
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());

        printI("参数是: " + request.toString());

        File file = new File(getVideoPath());
        printI("上传的文件路径是: " + getVideoPath());
        printI("文件名是: " + file.getName());

        // Sends the clip's raw bytes as application/octet-stream under the form field File,
        // keeping the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // Numeric ids are sent as decimal strings; for example, a classId of 12 becomes the part
        // ClassId=12.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("File", file.getName(), body)
                .addFormDataPart("SchoolId", String.valueOf(request.getSchoolId()))
                .addFormDataPart("ClassId", String.valueOf(request.getClassId()))
                .addFormDataPart("CourseId", String.valueOf(request.getCourseId()))
                .addFormDataPart("SectionId", String.valueOf(request.getSectionId()))
                .addFormDataPart("VideoId", String.valueOf(request.getVideoId()))
                .addFormDataPart("Token", request.getToken())
                .build();

        showLoadingDialog();
        // Platform 1 posts to submitRecordVideo and any other value posts to newSubmitRecordVideo;
        // both handle the result the same way.
        if (UserInfoUtils.getPlatform() == 1) {
            addSubscribe(RetrofitClient.getInstance().create(MineBaseService.class).submitRecordVideo(multipartBody)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(response -> {
                        isUploading = false;
                        ToastUtils.showShort(response.getMessage());
                        dismissLoadingDialog();
                        // The server's isMsg flag picks SUCCESS or FAILED, and its message is
                        // shown as a toast in both cases.
                        state.set(response.isMsg() ? STATE.SUCCESS : STATE.FAILED);
                    }, throwable -> {
                        isUploading = false;
                        dismissLoadingDialog();
                        state.set(STATE.FAILED);
                    }));
        } else {
            addSubscribe(RetrofitClient.getInstance().create(MineBaseService.class).newSubmitRecordVideo(multipartBody)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(response -> {
                        isUploading = false;
                        ToastUtils.showShort(response.getMessage());
                        dismissLoadingDialog();
                        state.set(response.isMsg() ? STATE.SUCCESS : STATE.FAILED);
                    }, throwable -> {
                        isUploading = false;
                        dismissLoadingDialog();
                        state.set(STATE.FAILED);
                    }));
        }
    }

    /**
     * Returns playback to the stopped state with the play button visible.
     */
    public void resetPlayer() {
        isShowPlayButton.set(true);
        playAction.set(PLAY_ACTION.STOP);
    }

    /**
     * Cancels the countdown. If a recording started but never reached recordEnd, it is also
     * stopped and released so the camera is not left recording.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(mCountDownRunnable);

        if (isStartRecord.get() && !isEndRecord.get()) {
            mCameraController.stopRecordingVideo();
            mCameraController.releaseRecordingVideo();
        }
    }

    /**
     * Logs under one fixed tag so the upload steps can be filtered together.
     */
    private void printI(String message) {
        KLog.i("天津录制视频", message);
    }

    private void printW(String message) {
        KLog.w("天津录制视频", message);
    }

    private void printE(String message) {
        KLog.e("天津录制视频", message);
    }
}
