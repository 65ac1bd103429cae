/*
 * Opens the face record page for a result and turns its reply into the success or failure
 * callback. confirm copies the bundle, adds the tag and the record duration in seconds, and marks
 * the check running; onActivityResult reacts only to request code 1001 and clears the flag through
 * the notify methods.
 */
package com.velmemex.course.confirm.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velmemex.base.activity.FaceRecordActivity;
import com.velmemex.course.Utils.MPrinter;

/**
 * Video-record check: opens the face record page for a result; the page records for the given
 * number of seconds and uploads the video. The bundle sent carries the check tag and position.
 */
abstract class VideoRecordConfirmWay extends BaseConfirmWay {
    public static final int FACE_RECORD_REQUEST_CODE = 1001;

    private final int recordDurationSeconds;

    VideoRecordConfirmWay(int recordDurationSeconds) {
        this.recordDurationSeconds = recordDurationSeconds;
    }

    @Override
    public void confirm(Bundle bundle, int tag, Activity activity) {
        // A second confirm while one is running is ignored, with no callback.
        if (confirming) {
            return;
        }
        this.tag = tag;
        // The copy keeps the added keys out of the caller's bundle.
        Bundle data = bundle == null ? new Bundle() : new Bundle(bundle);
        data.putInt("bundle_key_video_type", tag);
        data.putInt("bundle_key_record_duration", recordDurationSeconds);
        MPrinter.printI(getClass().getSimpleName() + ".confirm tag=" + tag + " duration=" + recordDurationSeconds);
        Intent intent = new Intent(activity, FaceRecordActivity.class);
        intent.putExtra("bundle_key_bundle", data);
        intent.putExtra("tag", tag);
        intent.putExtras(data);
        confirming = true;
        activity.startActivityForResult(intent, FACE_RECORD_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FACE_RECORD_REQUEST_CODE) {
            return;
        }
        // Success needs RESULT_OK, an intent and a true success extra; a missing tag extra falls
        // back to the stored tag.
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("success", false)) {
            notifySuccess(data.getIntExtra("tag", tag));
        } else {
            notifyFailed(data == null ? tag : data.getIntExtra("tag", tag));
        }
    }
}
