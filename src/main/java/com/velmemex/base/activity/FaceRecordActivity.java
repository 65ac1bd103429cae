/*
 * Runs the face video check from launch to result. initParam fills params and tag, and it must run
 * before initData, which reads params for the recording time and to open the camera once camera
 * and microphone access are both held. The view model owns recording and upload and reports back
 * through two observables: playAction starts or stops the VideoView on the recorded file, and
 * state ends the screen on SUCCESS or only toasts on FAILED. Denial, back and success all leave
 * through finishWithResult, so the caller always gets its own params back with success and tag.
 */
package com.velmemex.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.databinding.ActivityFaceRecordBinding;
import com.velmemex.base.viewModel.FaceRecordViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Face video check: records a short front-camera clip (bundle_key_record_duration seconds, 15 by
 * default), lets the user replay or re-record it, and uploads it. Returns RESULT_OK with extras
 * "success" and "tag" once the upload went through.
 */
public class FaceRecordActivity extends BaseActivity<ActivityFaceRecordBinding, FaceRecordViewModel> {
    /**
     * Only permission answers carrying this code are handled in onRequestPermissionsResult; any
     * other code is ignored.
     */
    private static final int REQUEST_PERMISSIONS = 101;
    /**
     * Launch parameters, never null once initParam has run; they are read by the camera setup and
     * sent back whole with the result.
     */
    private Bundle params;
    private int tag;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_face_record;
    }

    @Override
    public int initVariableId() {
        return BR.recordViewModel;
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        params = intent.getBundleExtra("bundle_key_bundle");
        if (params == null) {
            // Without a nested bundle, a copy of all intent extras stands in, or an empty bundle
            // when there are none.
            params = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        }
        // An explicit "tag" extra wins; otherwise bundle_key_video_type is used, which is 0 when
        // that key is missing too.
        tag = intent.getIntExtra("tag", params.getInt("bundle_key_video_type"));
    }

    @Override
    public void initData() {
        int duration = params.getInt("bundle_key_record_duration", 0);
        // Zero or a negative value keeps the view model's own recording time; for example 10 calls
        // setmOriRecordTime(10).
        if (duration > 0) {
            viewModel.setmOriRecordTime(duration);
        }
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        boolean granted = true;
        for (String permission : permissions) {
            // The &= means one missing permission is enough to ask again for both.
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            viewModel.initCamera(this, binding.textureView, params);
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (grantResults.length == 0) {
            // An interrupted request is no answer: the camera stays closed until one comes.
            return;
        }
        // One denial in the answer ends the screen: camera granted but microphone denied gives the
        // toast and RESULT_CANCELED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(R.string.base_face_no_camera_permission);
                finishWithResult(false);
                return;
            }
        }
        viewModel.initCamera(this, binding.textureView, params);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.playAction.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The path is read again on each PLAY, so a re-recorded clip is the one that
                // plays; any other action stops the player only when it is playing.
                if (viewModel.playAction.get() == FaceRecordViewModel.PLAY_ACTION.PLAY) {
                    binding.videoView.setVideoPath(viewModel.getVideoPath());
                    binding.videoView.start();
                } else if (binding.videoView.isPlaying()) {
                    binding.videoView.stopPlayback();
                }
            }
        });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When the clip plays to its end, the view model is told so through resetPlayer.
                viewModel.resetPlayer();
            }
        });
        viewModel.state.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.state.get() == FaceRecordViewModel.STATE.SUCCESS) {
                    // Only SUCCESS closes the screen; after FAILED it stays open.
                    finishWithResult(true);
                } else if (viewModel.state.get() == FaceRecordViewModel.STATE.FAILED) {
                    ToastUtils.showShort(R.string.base_face_record_fail);
                }
            }
        });
    }

    private void finishWithResult(boolean ok) {
        // The caller's check (its type and the playback time) comes back with the result.
        Intent data = new Intent().putExtras(params);
        data.putExtra("success", ok);
        data.putExtra("tag", tag);
        // Success and failure carry the same extras and differ only in the success flag and the
        // result code.
        setResult(ok ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a failed check, so the caller gets RESULT_CANCELED with success false.
        finishWithResult(false);
    }
}
