package com.velmemex.educationapp.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the app runs on, for the start command and the tests: a back and a front camera whose
 * preview frames show what is held before them, whose pictures are JPEGs and whose recordings are
 * files; preview surfaces that come and go as the screen shows them; the network location, which
 * answers with one fixed point; a speaker; WeChat and QQ installed; and the system's prompts (run-time
 * permissions, installing unknown apps) that a person answers with 允许 or 拒绝.
 */
public final class Phone {
    /** The network location's fixed point (WGS-84): Tian'anmen Square, Beijing. */
    public static final double LATITUDE = 39.9087;
    public static final double LONGITUDE = 116.3975;
    public static final String ALLOW = "允许";
    public static final String DENY = "拒绝";
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** The camera hands a preview frame this long after it is asked for one (10 frames a second). */
    private static final long FRAME_MILLIS = 100;
    private static final ScheduledExecutorService FRAMES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "phone camera frames");
        thread.setDaemon(true);
        return thread;
    });

    /** Counts the app's starts: a camera of an earlier start (an earlier test's app) hands no more frames. */
    private static volatile int starts;
    /** The text of a QR code held before the camera for its next frame. */
    private static volatile String heldCode;
    /** The preview surfaces that exist, with their sizes. */
    private static final Map<View, Point> surfaces = new WeakHashMap<>();

    private Phone() {
    }

    /** Sets the phone up as the app finds it when it starts. */
    static void install(Application app) {
        starts++;
        heldCode = null;
        surfaces.clear();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // the speaker plays what a media player opens (a beep, a recorded clip), a second long as far as the player can tell
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        for (String packageName : new String[] {"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** Holds a QR code with {@code text} before the camera: its next preview frame shows it. */
    public static void scan(String text) {
        heldCode = text;
    }

    /** The network location answers with its fix at the fixed point. */
    public static void locate() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return;
        }
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * Gives the preview surfaces their life as on a device: a SurfaceView or TextureView that shows on
     * the top activity's window gets its surface, created and sized (and sized again when its size
     * changes); one that no longer shows there loses it.
     */
    public static void showSurfaces(Activity top) {
        View window = top.getWindow().getDecorView();
        for (Iterator<Map.Entry<View, Point>> it = surfaces.entrySet().iterator(); it.hasNext(); ) {
            View view = it.next().getKey();
            if (!view.isShown() || !view.isAttachedToWindow() || view.getRootView() != window) {
                it.remove();
                destroy(view);
            }
        }
        visit(window);
    }

    private static void visit(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((view instanceof SurfaceView || view instanceof TextureView) && view.isAttachedToWindow()
                && view.getWidth() > 0 && view.getHeight() > 0) {
            Point size = new Point(view.getWidth(), view.getHeight());
            Point had = surfaces.put(view, size);
            if (had == null || !had.equals(size)) {
                show(view, size, had == null);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void show(View view, Point size, boolean created) {
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            if (created) {
                for (SurfaceHolder.Callback callback : callbacks((SurfaceView) view)) {
                    callback.surfaceCreated(holder);
                }
            }
            for (SurfaceHolder.Callback callback : callbacks((SurfaceView) view)) {
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, size.x, size.y);
            }
        } else {
            TextureView texture = (TextureView) view;
            if (created) {
                SurfaceTexture surface = new SurfaceTexture(0);
                ReflectionHelpers.setField(TextureView.class, texture, "mSurface", surface);
                if (texture.getSurfaceTextureListener() != null) {
                    texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, size.x, size.y);
                }
            } else if (texture.getSurfaceTextureListener() != null) {
                texture.getSurfaceTextureListener().onSurfaceTextureSizeChanged(texture.getSurfaceTexture(), size.x, size.y);
            }
        }
    }

    private static void destroy(View view) {
        if (view instanceof SurfaceView) {
            for (SurfaceHolder.Callback callback : callbacks((SurfaceView) view)) {
                callback.surfaceDestroyed(((SurfaceView) view).getHolder());
            }
        } else {
            TextureView texture = (TextureView) view;
            SurfaceTexture surface = texture.getSurfaceTexture();
            ReflectionHelpers.setField(TextureView.class, texture, "mSurface", null);
            if (surface != null && (texture.getSurfaceTextureListener() == null
                    || texture.getSurfaceTextureListener().onSurfaceTextureDestroyed(surface))) {
                surface.release();
            }
        }
    }

    private static List<SurfaceHolder.Callback> callbacks(SurfaceView view) {
        return new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks());
    }

    /** The system prompt that the app's intent opens over {@code requester}, or null for any other intent. */
    public static Prompt prompt(Activity requester, Intent intent) {
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return new Prompt(requester, intent, intent.getStringArrayExtra(PERMISSION_NAMES));
        }
        if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
            return new Prompt(requester, intent, null);
        }
        return null;
    }

    /** The system prompt that {@code requester} opened last (tests answer it), or null. */
    public static Prompt promptOf(Activity requester) {
        Intent next = shadowOf(requester).getNextStartedActivity();
        return next == null ? null : prompt(requester, next);
    }

    /** A system prompt over an activity: a run-time permission request or the unknown-apps setting. */
    public static final class Prompt {
        private final Activity requester;
        private final Intent request;
        private final String[] permissions;

        private Prompt(Activity requester, Intent request, String[] permissions) {
            this.requester = requester;
            this.request = request;
            this.permissions = permissions;
        }

        /** What the prompt shows. */
        public List<String> texts() {
            List<String> out = new ArrayList<>();
            CharSequence label = requester.getApplicationInfo().loadLabel(requester.getPackageManager());
            if (permissions != null) {
                out.add("要允许“" + label + "”使用以下权限吗？");
                out.addAll(Arrays.asList(permissions));
            } else {
                out.add("安装未知应用");
                out.add(label + "：允许来自此来源的应用");
            }
            out.add(ALLOW);
            out.add(DENY);
            return out;
        }

        /** The person's answer: the grant is kept, and the activity gets the answer as Android hands it. */
        public void answer(boolean allow) {
            Application app = RuntimeEnvironment.getApplication();
            if (permissions == null) {
                shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(allow);
                shadowOf(requester).receiveResult(request, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
                return;
            }
            if (allow) {
                shadowOf(app).grantPermissions(permissions);
            }
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            shadowOf(requester).internalCallDispatchActivityResult("@android:requestPermissions:",
                    shadowOf(requester).getLastRequestedPermission().requestCode, Activity.RESULT_OK,
                    new Intent(request.getAction()).putExtra(PERMISSION_NAMES, permissions).putExtra(PERMISSION_RESULTS, results));
        }
    }

    /** The phone's cameras: a frame asked for comes at the frame rate; a picture is a JPEG of the picture size. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        @RealObject
        private Camera camera;
        private final int start = starts;

        @Implementation
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            super.setOneShotPreviewCallback(callback);
            if (callback == null) {
                return;
            }
            // frames come on the looper of the thread that asked (the camera's event thread)
            Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            FRAMES.schedule(() -> handler.post(() -> {
                if (isPreviewing() && !isReleased() && start == starts) {
                    callback.onPreviewFrame(frame(getParameters().getPreviewSize()), camera);
                }
            }), FRAME_MILLIS, TimeUnit.MILLISECONDS);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            stopPreview();
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                Camera.Size size = getParameters().getPictureSize();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                BufferedImage picture = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < size.height; y++) {
                    for (int x = 0; x < size.width; x++) {
                        picture.setRGB(x, y, 0xC8A080);
                    }
                }
                try {
                    ImageIO.write(picture, "jpg", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                jpeg.onPictureTaken(out.toByteArray(), camera);
            }
        }

        /** An NV21 preview frame: grey, with the QR code held before the camera (if any) in its middle. */
        private static byte[] frame(Camera.Size size) {
            byte[] nv21 = new byte[size.width * size.height * 3 / 2];
            Arrays.fill(nv21, (byte) 128);
            String text = heldCode;
            heldCode = null;
            if (text != null) {
                try {
                    int side = Math.min(size.width, size.height) / 2;
                    BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
                    int left = (size.width - code.getWidth()) / 2;
                    int top = (size.height - code.getHeight()) / 2;
                    for (int y = 0; y < code.getHeight(); y++) {
                        for (int x = 0; x < code.getWidth(); x++) {
                            nv21[(top + y) * size.width + left + x] = (byte) (code.get(x, y) ? 16 : 235);
                        }
                    }
                } catch (WriterException e) {
                    throw new IllegalArgumentException("no QR code holds " + text, e);
                }
            }
            return nv21;
        }
    }

    /** The phone's recorder: stopping writes an MPEG-4 file with media data for the time recorded. */
    @Implements(MediaRecorder.class)
    public static class PhoneRecorder extends ShadowMediaRecorder {
        private long started;

        @Implementation
        protected void start() {
            super.start();
            started = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void stop() {
            super.stop();
            long millis = SystemClock.uptimeMillis() - started;
            int rate = getVideoEncodingBitRate() > 0 ? getVideoEncodingBitRate() : 1_000_000;
            int media = (int) Math.min(millis * rate / 8000, 4_000_000);
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(getOutputPath()))) {
                out.writeInt(20);
                out.writeBytes("ftypisom");
                out.writeInt(512);
                out.writeBytes("isom");
                out.writeInt(8 + media);
                out.writeBytes("mdat");
                out.write(new byte[media]);
            } catch (IOException e) {
                throw new IllegalStateException("cannot write the recording", e);
            }
        }
    }
}
