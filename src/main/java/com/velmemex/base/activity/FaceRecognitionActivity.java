/*
 * Opens the camera once permission is granted and captures a photo when the view model asks. It
 * draws the on-screen label onto the photo, encodes it and sends it to one of three server checks
 * chosen from the launch parameters. The outcome shows as a tip with a button that either retries
 * the camera or closes with RESULT_OK; cancel, denied permission and back close with the current
 * outcome. Every result Intent carries the launch parameters plus success, keyId and tag, and the
 * comparing flag blocks new captures until a server answer arrives.
 */
package com.velmemex.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.databinding.ActivityFaceRecognitionBinding;
import com.velmemex.base.request.CompareFaceRequest;
import com.velmemex.base.request.ExamOnlineCompareFaceRequest;
import com.velmemex.base.request.TianJinCompareFaceConfigRequest;
import com.velmemex.base.request.TianJinCompareFaceRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BitmapUtil;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.utils.cameras.IMernakeCameraCallback;
import com.velmemex.base.utils.cameras.MernakeCamera;
import com.velmemex.base.viewModel.FaceRecognitionViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Face check: takes a front-camera photo (stamped with the photo_label time/name label) and has
 * the server compare it. Course and live pages start it for a result and read the extras
 * "success", "keyId" and "tag"; the online exam (BUNDLE_KEY_FUNCTION_TYPE 37000) opens the paper
 * after a successful check.
 */
public class FaceRecognitionActivity extends BaseActivity<ActivityFaceRecognitionBinding, FaceRecognitionViewModel>
        implements IMernakeCameraCallback, FaceRecognitionViewModel.ActionListener {
    /**
     * Value of BUNDLE_KEY_FUNCTION_TYPE that selects the exam comparison in compare and the paper
     * navigation in onCompared.
     */
    public static final int FUNCTION_TYPE_ONLINE_EXAM = 37000;
    private static final int REQUEST_CAMERA = 100;

    /**
     * Bound to the texture view in openCamera with this activity as its callback, and released in
     * onDestroy.
     */
    private final MernakeCamera mernakeCamera = new MernakeCamera();
    /**
     * Launch parameters, never null after initParam; compare, fill, schoolId and resultData all
     * read from it.
     */
    private Bundle params;
    private int keyId;
    private int tag;
    /**
     * True from a captured photo until the server answer, so a second capture or shutter press in
     * that window is ignored.
     */
    private boolean comparing;
    /**
     * Outcome of the last comparison; decides what the next button and back do.
     */
    private boolean success;
    private Disposable compareDisposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_face_recognition;
    }

    @Override
    public int initVariableId() {
        return BR.faceNewViewModel;
    }

    /**
     * Parameters come from the "bundle_key_bundle" extra when present, otherwise from a copy of
     * all extras, otherwise an empty bundle. keyId and tag prefer their own extras and fall back
     * to sectionId and bundle_key_video_type in those parameters, or 0. For example, extras with
     * sectionId 12 and no keyId give keyId 12.
     */
    @Override
    public void initParam() {
        Intent intent = getIntent();
        params = intent.getBundleExtra("bundle_key_bundle");
        if (params == null) {
            params = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        }
        keyId = intent.getIntExtra("keyId", params.getInt("sectionId"));
        tag = intent.getIntExtra("tag", params.getInt("bundle_key_video_type"));
    }

    @Override
    public void initData() {
        viewModel.initData();
        viewModel.setActionListener(this);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(false);
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (success) {
                    finishWithResult(true);
                } else {
                    // Try again.
                    binding.llRootTips.setVisibility(View.GONE);
                    binding.takePhoto2.setEnabled(true);
                    mernakeCamera.startCamera();
                }
            }
        });
        // Without camera permission, the camera opens later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void openCamera() {
        mernakeCamera.initParams(binding.textureView, this, this);
        mernakeCamera.initWidget();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A denied or cancelled request, which gives empty results, closes with RESULT_CANCELED.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtils.showShort(R.string.base_face_no_camera_permission);
            finishWithResult(false);
        }
    }

    /**
     * Shutter action from the view model; ignored while a comparison is in flight.
     */
    @Override
    public void takePhoto() {
        if (comparing) {
            return;
        }
        mernakeCamera.takePhoto();
    }

    @Override
    public void onPhotoTaken(Bitmap bitmap) {
        if (comparing) {
            return;
        }
        // The shutter stays disabled until the retry button re-enables it, so one photo per
        // attempt reaches compare.
        comparing = true;
        binding.takePhoto2.setEnabled(false);
        compare(BitmapUtil.bitmapToString(stampLabel(bitmap)));
    }

    /**
     * Draws the photo_label view (time, date, name, app) onto the photo's top-left corner, scaled
     * from screen to photo size.
     */
    private Bitmap stampLabel(Bitmap photo) {
        View label = binding.getRoot().findViewById(R.id.rl_face);
        View root = binding.getRoot();
        // Returns the photo unchanged when the label is missing, hidden or not yet measured; this
        // also keeps a zero root width from producing an infinite scale.
        if (label == null || label.getVisibility() != View.VISIBLE || label.getWidth() == 0 || root.getWidth() == 0) {
            return photo;
        }
        // Canvas needs a mutable bitmap, so an immutable photo is copied first.
        Bitmap result = photo.isMutable() ? photo : photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Only the width sets the factor, and the same factor is applied to both axes. With a
        // 1080-wide photo and a 720-wide root the scale is 1.5, so a label at (20, 40) on screen
        // is drawn at (30, 60) on the photo at 1.5 times its size.
        float scale = (float) result.getWidth() / root.getWidth();
        canvas.save();
        canvas.scale(scale, scale);
        canvas.translate(label.getLeft(), label.getTop());
        label.draw(canvas);
        canvas.restore();
        return result;
    }

    /**
     * The comparison is chosen from the parameters, checked in order: the online-exam type wins
     * over bundle_key_tian_jin, and anything else uses the plain CompareFace call. Every path ends
     * in onCompared, with the server's success flag and message, or with false on any error.
     */
    private void compare(String img) {
        MineBaseService service = RetrofitClient.getInstance().create(MineBaseService.class);
        String token = UserInfoUtils.getToken();
        Observable<BaseResponse> call;
        if (params.getInt("BUNDLE_KEY_FUNCTION_TYPE") == FUNCTION_TYPE_ONLINE_EXAM) {
            ExamOnlineCompareFaceRequest request = new ExamOnlineCompareFaceRequest();
            request.setToken(token);
            request.setTrainingId(BuildConfigHelper.getTrainingId());
            request.setClassId(params.getInt("classId"));
            request.setPaperId(params.getInt("PaperId"));
            request.setImg(img);
            call = service.requestOnlineExamCompareFace(request);
        } else if (params.getBoolean("bundle_key_tian_jin")) {
            final int recordTime = params.getInt("bundle_key_video_record_time");
            TianJinCompareFaceConfigRequest configRequest = new TianJinCompareFaceConfigRequest(token,
                    schoolId(), params.getInt("classId"), params.getInt("CourseId"),
                    params.getInt("sectionId"), params.getInt("bundle_key_video_id"));
            final String finalImg = img;
            final String finalToken = token;
            // Two chained calls: the bizCode from the config response feeds the submit request. A
            // failed or empty config response still submits, with a null bizCode.
            call = service.GetTianJinCompareFaceConfig(configRequest)
                    .flatMap(new Function<BaseResponse<com.velmemex.base.response.TianJinCompareFaceConfigResponse>, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> apply(BaseResponse<com.velmemex.base.response.TianJinCompareFaceConfigResponse> config) {
                            String bizCode = config.isMsg() && config.getInfo() != null ? config.getInfo().getBizCode() : null;
                            TianJinCompareFaceRequest request = new TianJinCompareFaceRequest(recordTime, bizCode);
                            // fill accepts this request, so TianJinCompareFaceRequest is a
                            // CompareFaceRequest and gets the same common fields.
                            fill(request, finalToken, finalImg);
                            return RetrofitClient.getInstance().create(MineBaseService.class).SubmitTianJinFaceConfirm(request);
                        }
                    });
        } else {
            call = service.CompareFace(fill(new CompareFaceRequest(), token, img));
        }
        showLoadingDialog();
        // Kept so finishWithResult and onDestroy can dispose the call before its callback reaches
        // a finished activity.
        compareDisposable = call.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        dismissLoadingDialog();
                        onCompared(response.isMsg(), response.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoadingDialog();
                        onCompared(false, null);
                    }
                });
    }

    /**
     * A school id present in the parameters wins even when it is 0; otherwise the training id is
     * used.
     */
    private int schoolId() {
        return params.containsKey("bundle_key_school_id") ? params.getInt("bundle_key_school_id") : BuildConfigHelper.getTrainingId();
    }

    /**
     * Sets the fields common to the plain and TianJin requests; an int missing from the parameters
     * reads as 0.
     */
    private CompareFaceRequest fill(CompareFaceRequest request, String token, String img) {
        request.setToken(token);
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setSchoolId(schoolId());
        request.setClassId(params.getInt("classId"));
        request.setCourseId(params.getInt("CourseId"));
        request.setSectionId(params.getInt("sectionId"));
        request.setVideoId(params.getInt("bundle_key_video_id"));
        request.setImg(img);
        return request;
    }

    /**
     * Clears comparing so a new capture can run. A successful online-exam check opens the exam
     * paper with its id and name and fixed QuestionType 0, ShowType 5 and showAnswer 0, then
     * closes with RESULT_OK. Otherwise the tip shows the success text, the server message, or the
     * fail text when the message is null or empty.
     */
    private void onCompared(boolean ok, String message) {
        comparing = false;
        success = ok;
        if (ok && params.getInt("BUNDLE_KEY_FUNCTION_TYPE") == FUNCTION_TYPE_ONLINE_EXAM) {
            ToastUtils.showShort(R.string.base_face_success);
            Bundle bundle = new Bundle();
            bundle.putInt("PaperId", params.getInt("PaperId"));
            bundle.putInt("QuestionType", 0);
            bundle.putInt("ShowType", 5);
            bundle.putInt("showAnswer", 0);
            bundle.putString("PaperName", params.getString("PaperName"));
            ARouter.getInstance().build("/exam/examination").with(bundle).navigation(this);
            finishWithResult(true);
            return;
        }
        binding.tips.setText(ok ? getString(R.string.base_face_success)
                : (message == null || message.isEmpty() ? getString(R.string.base_face_fail) : message));
        binding.next.setText(ok ? R.string.base_face_next : R.string.base_face_take_photo);
        binding.llRootTips.setVisibility(View.VISIBLE);
        // A success is recorded at once, so the caller gets RESULT_OK even if the activity ends
        // without the next button.
        if (ok) {
            setResult(RESULT_OK, resultData(true));
        }
    }

    private Intent resultData(boolean ok) {
        // The caller's check (its type and the playback time) comes back with the result.
        Intent data = new Intent().putExtras(params);
        data.putExtra("success", ok);
        data.putExtra("keyId", keyId);
        data.putExtra("tag", tag);
        return data;
    }

    /**
     * Disposes the pending comparison first so its callback cannot run after finish.
     */
    private void finishWithResult(boolean ok) {
        disposeCompare();
        setResult(ok ? RESULT_OK : RESULT_CANCELED, resultData(ok));
        finish();
    }

    /**
     * Back reports whatever the last comparison gave, so after a success it returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(success);
    }

    private void disposeCompare() {
        if (compareDisposable != null && !compareDisposable.isDisposed()) {
            compareDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // The call, the dialog and the camera are all released here too, since the activity can be
        // destroyed without going through finishWithResult.
        disposeCompare();
        dismissLoadingDialog();
        mernakeCamera.releaseCamera();
        super.onDestroy();
    }
}
