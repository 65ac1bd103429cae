/*
 * Keeps one controller per activity. InitCamera binds it to a texture view: the camera opens when
 * the surface is ready, and destroying the surface releases the recorder and the camera.
 * openCamera picks the first front-facing camera (else camera 0), chooses the preview size and the
 * view's aspect ratio, and starts preview. startRecordingVideo unlocks the camera to a
 * MediaRecorder writing a timestamped MP4. stopRecordingVideo stops it, releases the recorder,
 * relocks the camera and stops preview, which startPreview restarts.
 */
package com.velmemex.base.utils.cameras;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.TextureView;

import com.velmemex.base.view.RecordAutoFitTextureView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Front-camera preview on a RecordAutoFitTextureView and video recording with MediaRecorder
 * (android.hardware.Camera). Videos go to the folder set with setFolderPath.
 */
public class CameraController {
    /**
     * Holds a strong reference to its activity; replaced when getmInstance is called with a
     * different activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static CameraController mInstance;

    private final Activity activity;
    private RecordAutoFitTextureView textureView;
    private Camera camera;
    /**
     * Camera chosen in openCamera; also passed to CamcorderProfile and getCameraInfo when
     * recording starts.
     */
    private int cameraId;
    private Camera.Size previewSize;
    private MediaRecorder mediaRecorder;
    /**
     * True only between a successful mediaRecorder.start() and the next stop or release.
     */
    private boolean isRecording;
    private String folderPath;
    /**
     * Absolute path of the latest recording; set at each start and reset to null when stopping
     * fails.
     */
    private String filePath;

    private CameraController(Activity activity) {
        this.activity = activity;
    }

    /**
     * One controller per activity: a new activity gets a new controller.
     */
    public static synchronized CameraController getmInstance(Activity activity) {
        if (mInstance == null || mInstance.activity != activity) {
            mInstance = new CameraController(activity);
        }
        return mInstance;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
        // startRecordingVideo repeats this existence check before each recording.
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void InitCamera(RecordAutoFitTextureView textureView) {
        this.textureView = textureView;
        // An already existing surface won't trigger onSurfaceTextureAvailable again, so the camera
        // is opened directly here.
        if (textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The recorder goes first because it holds the unlocked camera. Returning true
                // lets the view release the SurfaceTexture.
                releaseRecordingVideo();
                closeCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void openCamera(SurfaceTexture surface) {
        // Any camera already held is released first, because opening a camera that is in use
        // fails.
        closeCamera();
        try {
            // Falls back to camera 0 when no front-facing camera is found.
            cameraId = 0;
            int count = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            previewSize = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                // Portrait: the preview is rotated, so width and height swap.
                textureView.setAspectRatio(previewSize.height, previewSize.width);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            // Rotates only the on-screen preview for portrait; recorded frames are unaffected,
            // hence setOrientationHint when recording.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the camera is released, leaving it null, so startRecordingVideo
            // returns false until the camera is reopened.
            closeCamera();
        }
    }

    /**
     * The largest preview size not above 1280x720 (or the first one listed).
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Example: among 1920x1080, 1280x720 and 640x480 this picks 1280x720, the largest area
            // within the cap.
            if (size.width <= 1280 && size.height <= 720
                    && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    public void startPreview() {
        if (camera == null) {
            // With no camera, reopening takes the place of restarting. If the surface is not ready
            // yet, the texture listener opens the camera later.
            if (textureView != null && textureView.isAvailable()) {
                openCamera(textureView.getSurfaceTexture());
            }
            return;
        }
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts recording into a new file of the folder; false when the camera or recorder fails.
     */
    public boolean startRecordingVideo() {
        if (camera == null || isRecording) {
            return false;
        }
        // Without setFolderPath, the app's internal files directory is used.
        File folder = new File(folderPath == null ? activity.getFilesDir().getAbsolutePath() : folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The name is the start time to the second, so two recordings started within the same
        // second get the same path.
        filePath = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4").getAbsolutePath();
        try {
            // The camera must be unlocked before MediaRecorder.setCamera; releaseRecordingVideo
            // locks it back.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // The sources must be set before setProfile or setOutputFormat; MediaRecorder throws
            // if they are set in another order.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // The 480p profile sets format, encoders, size and bit rates in one call. Otherwise
            // MPEG-4 with H.264 and AAC, 1 Mbit/s video, 25 fps and the preview size are set by
            // hand.
            if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
                mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P));
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setVideoEncodingBitRate(1000000);
                mediaRecorder.setVideoFrameRate(25);
                if (previewSize != null) {
                    mediaRecorder.setVideoSize(previewSize.width, previewSize.height);
                }
            }
            // Front camera in portrait: 270 degrees.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            mediaRecorder.setOrientationHint(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Releases the recorder and relocks the camera, so the camera stays usable for preview
            // or another attempt.
            releaseRecordingVideo();
            return false;
        }
    }

    public void stopRecordingVideo() {
        if (mediaRecorder != null && isRecording) {
            try {
                // stop throws when no valid data was captured, for example when it is called right
                // after start. The unusable file is then deleted, and getFilePath returns null.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                new File(filePath).delete();
                filePath = null;
            }
        }
        isRecording = false;
        releaseRecordingVideo();
        if (camera != null) {
            try {
                // Preview is stopped after each recording; startPreview restarts it.
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseRecordingVideo() {
        if (mediaRecorder != null) {
            // isRecording is cleared here as well, because this also runs on errors and on surface
            // destruction, not only after stop.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
            if (camera != null) {
                try {
                    camera.lock();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void closeCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            // Releasing frees the camera for others; the field is nulled so later calls see that
            // no camera is open.
            camera.release();
            camera = null;
        }
    }
}
