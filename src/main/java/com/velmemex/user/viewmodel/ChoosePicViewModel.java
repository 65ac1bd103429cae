/*
 * Changes the user's avatar from a camera shot or a gallery image and uploads it. photoCommand and
 * localCommand start the picking activity through the held Activity. That Activity must pass its
 * results to onPicResult, and it must call openCamera once a camera permission request it made is
 * granted. onPicResult takes the bitmap, decode shrinks gallery images while reading them, and
 * cropSquare cuts the centre square at most HEAD_SIZE pixels wide. upload sends the square and
 * broadcasts the new head URL.
 */
package com.velmemex.user.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.utils.BitmapUtil;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.R;
import com.velmemex.user.service.ApiMineService;

import java.io.InputStream;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Describe: 更换头像：拍照或相册选图，裁成正方形并压缩后上传
 */
public class ChoosePicViewModel extends BaseViewModel {
    /**
     * Request codes the host Activity sees; onPicResult tells camera from gallery results only by
     * these values.
     */
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_GALLERY = 102;
    public static final int REQUEST_CAMERA_PERMISSION = 103;
    /**
     * Largest side in pixels of the uploaded avatar, and the lower bound decode keeps the shorter
     * side above when it can.
     */
    private static final int HEAD_SIZE = 300;

    /**
     * The screen's Activity, used to start activities, ask for permissions and read content URIs;
     * it must outlive any command call.
     */
    private final Activity mActivity;

    public ChoosePicViewModel(@NonNull Application application, Activity activity) {
        super(application);
        mActivity = activity;
    }

    public BindingCommand photoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An app that declares CAMERA must hold it before it may start the camera app.
            if (declaresCamera() && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                return;
            }
            openCamera();
        }
    });

    public BindingCommand localCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            start(intent, REQUEST_GALLERY);
        }
    });

    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Reads the app's own manifest permissions; a lookup failure is treated as "CAMERA not
     * declared", which lets the camera open without asking.
     */
    private boolean declaresCamera() {
        try {
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void openCamera() {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * A missing camera or gallery app shows a toast instead of throwing.
     */
    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(R.string.mine_no_pic_app);
        }
    }

    /**
     * Result of the camera (thumbnail in extra "data") or of the gallery (content uri).
     */
    public void onPicResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results are dropped silently; any other unreadable result ends in the
        // "read failed" toast.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // The camera result carries only a small thumbnail bitmap under "data", not a
            // full-size photo.
            Object thumb = data.getExtras().get("data");
            if (thumb instanceof Bitmap) {
                bitmap = (Bitmap) thumb;
            }
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap == null) {
            ToastUtils.showShort(R.string.mine_pic_read_failed);
            return;
        }
        upload(cropSquare(bitmap));
    }

    /**
     * Reads the URI twice because the first stream is used up by the bounds-only pass. The sample
     * size doubles while halving again would keep the shorter side at least 300. For a 4000×3000
     * image, 3000/2, /4 and /8 stay at or above 300, but 3000/16 = 187 does not, so inSampleSize
     * is 8 and about 500×375 is decoded. Any exception gives null.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= HEAD_SIZE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Centre square, at most HEAD_SIZE pixels a side. */
    private static Bitmap cropSquare(Bitmap src) {
        // For 500×375 the side is 375, the cut starts at x = 62, y = 0, and the square is scaled
        // down to 300×300. A square of 300 or less is returned unscaled.
        int side = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        return side > HEAD_SIZE ? Bitmap.createScaledBitmap(square, HEAD_SIZE, HEAD_SIZE, true) : square;
    }

    private void upload(Bitmap head) {
        // The loading dialog is shown before the request is built.
        showLoadingDialog();
        ChangeUserInfoRequest request = new ChangeUserInfoRequest(UserInfoUtils.getToken(), "1", BitmapUtil.bitmapToString(head));
        RetrofitClient.getInstance().create(ApiMineService.class).ChangeUserInfo(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(ChoosePicViewModel.this) {
                    @Override
                    public void onSuccess(Object data) {
                        // The server's reply is used as the new head URL; a null reply is stored
                        // and broadcast as "".
                        String url = data == null ? "" : String.valueOf(data);
                        UserInfoUtils.saveUserHead(url);
                        Messenger.getDefault().send(url, "KEY_REFRESH_HEAD");
                        finish();
                    }
                });
    }
}
