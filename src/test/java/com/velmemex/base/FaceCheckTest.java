/*
 * Robolectric tests of the face checks started from the course player. A plain Activity stands in
 * as the player and a confirm-way object starts the check on it. The started intent is turned into
 * the real check Activity, and its camera prompt is answered. Each test then checks what the
 * server recorded and the result the check returned. section() supplies ids that must come back in
 * the result, and the tag passed to confirm must come back as the "tag" extra.
 */
package com.velmemex.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.activity.FaceRecordActivity;
import com.velmemex.base.databinding.ActivityFaceRecognitionBinding;
import com.velmemex.base.databinding.ActivityFaceRecordBinding;
import com.velmemex.base.viewModel.FaceRecordViewModel;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.LanZhouVideoRecordConfirmWay;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face checks as the course player starts them: a photo compared on the server, a video recorded and submitted. */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {

    /**
     * Every test runs as the same logged-in user.
     */
    @Before
    public void logIn() {
        Host.logIn("13800000001", "123456");
    }

    /**
     * Section data the player passes along; 301 and 120 are later checked in the server record and
     * in the result extras.
     */
    private static Bundle section() {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", 101);
        bundle.putInt("CourseId", 7);
        bundle.putInt("sectionId", 301);
        bundle.putInt("bundle_key_video_id", 9);
        bundle.putInt("playTime", 120);
        return bundle;
    }

    /**
     * The intent the confirm way started for a result from the player, used to build the check
     * Activity.
     */
    private static Intent started(Activity player) {
        return shadowOf(player).getNextStartedActivityForResult().intent;
    }

    /** The course player's face check opens the page, which asks for the camera; the person answers. */
    private static FaceRecognitionActivity openFaceCheck(boolean allowCamera) {
        Activity player = Robolectric.setupActivity(Activity.class);
        // Tag 2 is expected back unchanged in the result's "tag" extra.
        new FaceConfirmWay().confirm(section(), 2, player);
        FaceRecognitionActivity face = Robolectric.buildActivity(FaceRecognitionActivity.class, started(player)).setup().get();
        Phone.promptOf(face).answer(allowCamera);
        // Lets the permission answer reach the page before the camera surfaces are shown.
        shadowOf(getMainLooper()).idle();
        Phone.showSurfaces(face);
        return face;
    }

    @Test
    public void facePhotoIsComparedOnTheServerAndTheResultCarriesTheCheck() {
        FaceRecognitionActivity face = openFaceCheck(true);
        ActivityFaceRecognitionBinding binding = Host.binding(face);

        binding.takePhoto2.performClick();
        Host.await("compare answer", () -> binding.llRootTips.getVisibility() == android.view.View.VISIBLE);
        // The last recorded event is taken as the one this photo comparison produced.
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
    public void aDeniedCameraEndsTheCheckUnsuccessfully() {
        FaceRecognitionActivity face = openFaceCheck(false);

        assertEquals(face.getString(R.string.base_face_no_camera_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        // The default is true, so false here shows the result explicitly reports failure.
        assertFalse(shadowOf(face).getResultIntent().getBooleanExtra("success", true));
    }

    @Test
    public void faceVideoIsRecordedForItsTimeAndSubmitted() {
        Activity player = Robolectric.setupActivity(Activity.class);
        // Tag 4 must come back as the result's "tag" extra.
        new LanZhouVideoRecordConfirmWay(3).confirm(section(), 4, player);
        FaceRecordActivity record = Robolectric.buildActivity(FaceRecordActivity.class, started(player)).setup().get();
        ActivityFaceRecordBinding binding = Host.binding(record);
        FaceRecordViewModel model = Host.viewModel(record);
        Phone.promptOf(record).answer(true);
        Phone.showSurfaces(record);

        binding.takePhoto.performClick();
        assertTrue(model.isStartRecord.get());
        // Four seconds of main-looper time is enough for the recording to end on its own after the
        // start click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(model.isEndRecord.get());
        long recorded = new File(model.getVideoPath()).length();
        assertTrue(recorded > 0);
        // The upload count before submitting; the entry at this index is the one the click adds.
        int uploads = Host.backend().state().uploads.size();
        binding.confirmUpload.performClick();
        Host.await("submit answer", record::isFinishing);

        JsonObject upload = Host.backend().state().uploads.get(uploads);
        assertEquals("recordVideo", upload.get("Kind").getAsString());
        assertEquals(301, upload.get("SectionId").getAsInt());
        // The server saw exactly as many bytes as the recorded file holds.
        assertEquals(recorded, upload.get("Size").getAsLong());
        Intent result = shadowOf(record).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        assertTrue(result.getBooleanExtra("success", false));
        assertEquals(4, result.getIntExtra("tag", -1));
        assertEquals(120, result.getIntExtra("playTime", -1));
    }
}
