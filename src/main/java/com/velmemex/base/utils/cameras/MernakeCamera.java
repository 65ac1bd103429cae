/*
 * Drives the legacy android.hardware.Camera API to show a portrait preview on an
 * AutoFitSurfaceView and capture single JPEG stills, passing each decoded and rotated Bitmap to an
 * IMernakeCameraCallback. Callers call initParams first and then initWidget. The SurfaceHolder
 * callback then runs the lifecycle: it opens and configures the camera when the surface is
 * created, starts preview when the surface changes, and releases the camera when the surface is
 * destroyed. The safeToTakePicture flag, shared by takePhoto and the picture callback, lets only
 * one capture run at a time. After a successful shot the preview stays stopped until startCamera
 * is called.
 */
package com.velmemex.base.utils.cameras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;

import com.velmemex.base.view.AutoFitSurfaceView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MernakeCamera {

    protected static final String PHOTO_EXTENSION = ".jpg";
    protected static final String FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS";

    private AutoFitSurfaceView surfaceView;

    private IMernakeCameraCallback cameraCallback;

    protected Camera mCamera;
    protected Camera.Parameters mParameters;

    /**
     * Set true once preview runs and cleared while a takePicture call is pending, so a second tap
     * cannot start an overlapping capture.
     */
    protected boolean safeToTakePicture = false;
    /**
     * Chooses the rotation in the picture callback: front-facing gets 270 degrees, anything else
     * 90.
     */
    protected int cameraFacingId;
    protected File outputDirectory = null;

    /**
     * Must run before initWidget, which reads surfaceView without a null check.
     */
    public void initParams(AutoFitSurfaceView view, Context context, IMernakeCameraCallback mernakeCameraCallback) {
        surfaceView = view;
        cameraCallback = mernakeCameraCallback;
        outputDirectory = getOutputDirectory(context);
    }

    /**
     * Camera opening is deferred until the surface exists; registering the callback here is what
     * eventually triggers surfaceCreated.
     */
    public void initWidget(){
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallBack());
        surfaceView.setVisibility(View.VISIBLE);
    }

    private class SurfaceCallBack implements SurfaceHolder.Callback{

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
            print("Surface Created!");
            // A camera left over from an earlier surface is stopped and released first, because
            // opening the same camera twice throws.
            if (null != mCamera){
                mCamera.stopPreview();//停掉原来摄像头的预览
                mCamera.release();
                mCamera = null;
            }
            int num = Camera.getNumberOfCameras();//获得相机个数
            // With two or more cameras the front one is preferred. With a single camera, id 0 is
            // opened and treated as back-facing. A failed open leaves mCamera null.
            if (num >= 2) {
                try {
                    mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    cameraFacingId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } catch(RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                // 只有一个摄像头时打开编号为0的摄像头
                try {
                    mCamera = Camera.open(0);
                    cameraFacingId = Camera.CameraInfo.CAMERA_FACING_BACK;
                } catch(RuntimeException e) {
                    e.printStackTrace();
                }
            }
            // The preview display must be attached before parameters are applied and before
            // startPreview in surfaceChanged.
            try {
                if (null != mCamera)
                    mCamera.setPreviewDisplay(surfaceHolder);
                initConfig();//初始化摄像头参数
            }catch (Exception exception){
                exception.printStackTrace();
                print("打开相机失败:"+exception.getMessage());
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {

            print("Surface Changed!");
            // Preview starts here rather than in surfaceCreated because the surface size is only
            // known now; face detection failures are ignored.
            if (null != mCamera){
                try {
                    startCamera();
                    safeToTakePicture = true;
                    mCamera.startFaceDetection();
                }catch (Exception e){ }
            }
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
            print("Surface Destroyed!");
            // Removing this callback means a later initWidget call adds a fresh one without
            // stacking callbacks on the same holder.
            surfaceHolder.removeCallback(this);
            if(mCamera!=null){
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.lock();
                mCamera.release();
                mCamera=null;
            }
        }
    }



    /**
     * 初始化摄像头参数
     */
    private void initConfig() {

        try {
            // Each option is set only when the device lists it as supported, so setParameters is
            // not rejected for an unsupported value.
            mParameters = mCamera.getParameters();
            //闪光灯模式
            List<String> flashModes = mParameters.getSupportedFlashModes();
            if (flashModes != null) {
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }
            //聚焦模式
            List<String> focusModes = mParameters.getSupportedFocusModes();
            if (focusModes != null) {
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }
            //预览及拍照图片的格式
            List<Integer> preViewFormats = mParameters.getSupportedPreviewFormats();
            if (preViewFormats != null) {
                if (preViewFormats.contains(ImageFormat.NV21)) {
                    mParameters.setPreviewFormat(ImageFormat.NV21);
                }
            }
            List<Integer> pictureFormats = mParameters.getSupportedPictureFormats();
            if (pictureFormats != null) {
                if (pictureFormats.contains(ImageFormat.JPEG)) {
                    mParameters.setPictureFormat(ImageFormat.JPEG);
                }
            }
            //选择合适的预览尺寸
            List<Camera.Size> sizeList = mParameters.getSupportedPreviewSizes();
            int val1 = 0;
            int val2 = 0;
            // Takes the first listed size whose width and height are both non-negative. If the
            // list is empty, 0 by 0 is passed on.
            if (sizeList.size() > 0) {
                Iterator<Camera.Size> itos = sizeList.iterator();
                while (itos.hasNext()) {
                    Camera.Size cur = itos.next();
                    if (cur.width >= 0 && cur.height >= 0) {
                        val1 = cur.width;
                        val2 = cur.height;
                        break;
                    }
                }
            }
            mParameters.setPreviewSize(val1, val2);
            // The picture size equals the chosen preview size when the camera supports it.
            for (Camera.Size pictureSize : mParameters.getSupportedPictureSizes()) {
                if (pictureSize.width == val1 && pictureSize.height == val2) {
                    mParameters.setPictureSize(val1, val2);
                    break;
                }
            }
            // Exposure compensation 0 means no bias; JPEG quality 80 is on the 1 to 100 scale.
            mParameters.setExposureCompensation(0);
            mParameters.setJpegQuality(80);

            //竖屏预览
            mCamera.setDisplayOrientation(90);
            // All staged parameter changes take effect only here; any exception is caught and
            // printed, leaving the camera with its defaults.
            mCamera.setParameters(mParameters);
            mCamera.cancelAutoFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no camera open, it re-registers the surface callback so that the next surface events
     * open the camera again.
     */
    public void startCamera() {
        if (mCamera!=null){
            try {
                mCamera.startPreview();
            }catch (RuntimeException runtimeException){
                runtimeException.printStackTrace();
            }
        }else {
            initWidget();
        }
    }

    /**
     * Prefers a "Camera" folder under the first external media directory and falls back to the
     * app's internal files directory when that folder cannot be created.
     */
    private File getOutputDirectory(Context context) {
        Context appContext = context.getApplicationContext();
        File[] mediaDirs = context.getExternalMediaDirs();
        File mediaDir = null;

        if (null != mediaDirs){
            if (mediaDirs.length > 0){
                mediaDir = new File(mediaDirs[0], "Camera");
                mediaDir.mkdirs();
            }
        }
        if (null != mediaDir){
            if (mediaDir.exists()){
                return mediaDir;
            }
        }
        return appContext.getFilesDir();
    }

    /**
     * Same teardown as surfaceDestroyed, for callers releasing the camera while the surface still
     * exists.
     */
    public void releaseCamera(){
        if(mCamera!=null){
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.lock();
            mCamera.release();
            mCamera=null;
        }
    }




    public void takePhoto(){
        if (null != mCamera){
            if (safeToTakePicture){
                // Cleared before takePicture so that re-entry is blocked; restored below if
                // takePicture throws, otherwise restored by the picture callback.
                safeToTakePicture = false;
                try {
                    mCamera.takePicture(null, null, pictureCallback);
                } catch (RuntimeException e) {
                    safeToTakePicture = true;
                    e.printStackTrace();
                }
            }
        }
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] bytes, Camera camera) {
            if (null != bytes){

                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);//data是字节数据，将其解析成位图
                if (null != decodeByteArray){
                    Bitmap newBitmap;
                    // The front camera is rotated 270 degrees and the back camera 90.
                    // rotateBitmapByDegree also mirrors horizontally; for the back camera a second
                    // call at 0 degrees undoes that mirror.
                    if (cameraFacingId == Camera.CameraInfo.CAMERA_FACING_FRONT){
                        newBitmap = rotateBitmapByDegree(decodeByteArray, 270);//前置摄像头旋转270度
                    }else {
                        newBitmap = rotateBitmapByDegree(rotateBitmapByDegree(decodeByteArray, 90), 0);//90度角显示出来
                    }
                    // Freezes the preview on the captured frame; the receiver decides when to
                    // resume via startCamera.
                    camera.stopPreview();
                    safeToTakePicture = true;
                    cameraCallback.onPhotoTaken(newBitmap);
                }

            }else {
                // On a null image the preview is restarted and the flag reset so the user can
                // retry straight away.
                camera.startPreview();//使用bytes[]拍照不成功时，使用重新打开预览，再次拍照方式
                safeToTakePicture = true;
                try {
                    mCamera.startFaceDetection();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                print("拍照失败，请重试");
            }
        }
    };

    /**
     * Rotates by degree, then mirrors horizontally in one createBitmap call. If the copy runs out
     * of memory the input is returned unchanged. Otherwise the input is recycled, so callers must
     * not reuse bm after this call.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        matrix.postScale(-1, 1);
        try {
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Names a file after the current time in year-month-day-hour-minute-second-millisecond form
     * with the ".jpg" suffix, in Locale.US so digits stay ASCII.
     */
    private File createFile(File baseFolder) {
        String format = FILENAME;
        return new File(baseFolder, new SimpleDateFormat(format, Locale.US).format(System.currentTimeMillis()) + PHOTO_EXTENSION);
    }

    private void print(String content){
        System.out.println("Mernake:Camera:"+content);
    }

}
