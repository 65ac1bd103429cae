/*
 * Runs a face recognition check in a separate activity and turns its result into a success or
 * failure callback. confirm starts FaceRecognitionActivity for a result and passes it the section
 * id, the whole bundle and this action's tag. onActivityResult accepts only this request code with
 * OK status and data. A success reports the tag read back from the result, while every failure
 * reports this action's own tag.
 */
package com.velmemex.course.confirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.probe.ProbeManager;

import me.goldze.mvvmhabit.utils.KLog;

public class FaceConfirmAction extends BaseConfirmAction {
    /**
     * Request code for the face activity; onActivityResult fails any result that carries a
     * different code.
     */
    private static final int FACE_RECOGNITION_REQUEST_CODE = 1000;

    public FaceConfirmAction(int tag, Activity acitivity, IConfirmAction action) {
        super(tag, acitivity, action);
    }

    @Override
    public void confirm(Bundle bundle) {
        super.confirm(bundle);
        KLog.e("准备进行人脸识别");
        ProbeManager.getInstance().insert(3037,-1,"info","ready to start face confirm.");
        Intent intent = new Intent(activity, FaceRecognitionActivity.class);
        intent.putExtra("keyId", bundle.getInt("sectionId"));
        intent.putExtra("bundle_key_bundle", bundle);
        intent.putExtra("tag", tag);
        activity.startActivityForResult(intent, FACE_RECOGNITION_REQUEST_CODE);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FACE_RECOGNITION_REQUEST_CODE && data != null && resultCode == Activity.RESULT_OK) {
            try {
                data.getIntExtra("keyId", -1);
                // The success path reports this returned tag, which is -1 if the activity did not
                // send one back.
                int tag = data.getIntExtra("tag", -1);
                boolean isSuccess = data.getBooleanExtra("success", false);
                if (isSuccess) {
                    action.onConfirmSuccess(tag);
                    return true;
                } else {
                    // Covers a false "success" extra, and also a missing one, because it defaults
                    // to false.
                    action.onConfirmFailed(this.tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
                action.onConfirmFailed(this.tag);
            }
        } else {
            action.onConfirmFailed(this.tag);
        }
        return false;
    }
}
