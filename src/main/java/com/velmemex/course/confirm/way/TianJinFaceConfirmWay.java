package com.velmemex.course.confirm.way;

import android.os.Bundle;

/**
 * Face check of the TianJin regulator: the same page, told to compare through the TianJin
 * service (TianJin/CompareFace).
 */
public class TianJinFaceConfirmWay extends FaceConfirmWay {
    @Override
    protected void prepare(Bundle data) {
        data.putBoolean("bundle_key_tian_jin", true);
    }
}
