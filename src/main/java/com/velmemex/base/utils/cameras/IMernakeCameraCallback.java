package com.velmemex.base.utils.cameras;

import android.graphics.Bitmap;

/**
 * Receives the photos MernakeCamera takes.
 */
public interface IMernakeCameraCallback {
    void onPhotoTaken(Bitmap bitmap);
}
