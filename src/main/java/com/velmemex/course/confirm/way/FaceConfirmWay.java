package com.velmemex.course.confirm.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.course.Utils.MPrinter;

/**
 * Face check: opens the face recognition page for a result. The bundle sent carries the check tag
 * as bundle_key_video_type, which the page returns with its result.
 */
public class FaceConfirmWay extends BaseConfirmWay {
    public static final int FACE_RECOGNITION_REQUEST_CODE = 1000;

    @Override
    public void confirm(Bundle bundle, int tag, Activity activity) {
        this.tag = tag;
        Bundle data = bundle == null ? new Bundle() : new Bundle(bundle);
        data.putInt("bundle_key_video_type", tag);
        prepare(data);
        MPrinter.printI("FaceConfirmWay.confirm tag=" + tag);
        Intent intent = new Intent(activity, FaceRecognitionActivity.class);
        intent.putExtra("keyId", data.getInt("sectionId"));
        intent.putExtra("bundle_key_bundle", data);
        intent.putExtra("tag", tag);
        intent.putExtras(data);
        confirming = true;
        activity.startActivityForResult(intent, FACE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * Lets a variant add its own keys before the page opens.
     */
    protected void prepare(Bundle data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FACE_RECOGNITION_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("success", false)) {
            notifySuccess(data.getIntExtra("tag", tag));
        } else {
            notifyFailed(data == null ? tag : data.getIntExtra("tag", tag));
        }
    }
}
