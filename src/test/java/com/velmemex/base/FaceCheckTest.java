package com.velmemex.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.google.gson.JsonObject;
import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.activity.FaceRecordActivity;
import com.velmemex.base.databinding.ActivityFaceRecognitionBinding;
import com.velmemex.base.databinding.ActivityFaceRecordBinding;
import com.velmemex.base.viewModel.FaceRecordViewModel;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.LanZhouVideoRecordConfirmWay;
import com.velmemex.educationapp.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face checks as the course player starts them: a photo compared on the server, a video recorded and submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceCheckTest.DeviceCamera.class)
public class FaceCheckTest {

    /** The device's camera: takePicture stops the preview and hands the app a real JPEG, as the hardware does. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            stopPreview();
            try {
                jpeg.onPictureTaken(jpeg(), camera);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    @Before
    public void device() {
        Host.logIn("13800000001", "123456");
        Camera.CameraInfo back = new Camera.CameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static Bundle section() {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", 101);
        bundle.putInt("CourseId", 7);
        bundle.putInt("sectionId", 301);
        bundle.putInt("bundle_key_video_id", 9);
        bundle.putInt("playTime", 120);
        return bundle;
    }

    private static Intent started(Activity player) {
        return shadowOf(player).getNextStartedActivityForResult().intent;
    }

    /** The course player's face check opens the page; the device then creates the preview surface and sizes it. */
    private static FaceRecognitionActivity openFaceCheck() {
        Activity player = Robolectric.setupActivity(Activity.class);
        new FaceConfirmWay().confirm(section(), 2, player);
        FaceRecognitionActivity face = Robolectric.buildActivity(FaceRecognitionActivity.class, started(player)).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(((ActivityFaceRecognitionBinding) Host.binding(face)).textureView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
        return face;
    }

    @Test
    public void facePhotoIsComparedOnTheServerAndTheResultCarriesTheCheck() {
        FaceRecognitionActivity face = openFaceCheck();
        ActivityFaceRecognitionBinding binding = Host.binding(face);

        binding.takePhoto2.performClick();
        Host.await("compare answer", () -> binding.llRootTips.getVisibility() == android.view.View.VISIBLE);
        JsonObject event = Host.backend().state().events.get(Host.backend().state().events.size() - 1);
        assertEquals("face", event.get("Kind").getAsString());
        assertEquals(301, event.get("SectionId").getAsInt());
        binding.next.performClick();

        ShadowActivity shadow = shadowOf(face);
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertTrue(result.getBooleanExtra("success", false));
        assertEquals(301, result.getIntExtra("keyId", -1));
        assertEquals(2, result.getIntExtra("tag", -1));
        assertEquals(120, result.getIntExtra("playTime", -1));
    }

    @Test
    public void faceVideoIsRecordedForItsTimeAndSubmitted() throws IOException {
        Activity player = Robolectric.setupActivity(Activity.class);
        new LanZhouVideoRecordConfirmWay(3).confirm(section(), 4, player);
        FaceRecordActivity record = Robolectric.buildActivity(FaceRecordActivity.class, started(player)).setup().get();
        ActivityFaceRecordBinding binding = Host.binding(record);
        FaceRecordViewModel model = Host.viewModel(record);
        binding.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);

        binding.takePhoto.performClick();
        assertTrue(model.isStartRecord.get());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(model.isEndRecord.get());
        Files.write(Paths.get(model.getVideoPath()), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        int uploads = Host.backend().state().uploads.size();
        binding.confirmUpload.performClick();
        Host.await("submit answer", record::isFinishing);

        JsonObject upload = Host.backend().state().uploads.get(uploads);
        assertEquals("recordVideo", upload.get("Kind").getAsString());
        assertEquals(301, upload.get("SectionId").getAsInt());
        assertEquals(8, upload.get("Size").getAsInt());
        Intent result = shadowOf(record).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        assertTrue(result.getBooleanExtra("success", false));
        assertEquals(4, result.getIntExtra("tag", -1));
        assertEquals(120, result.getIntExtra("playTime", -1));
    }
}
