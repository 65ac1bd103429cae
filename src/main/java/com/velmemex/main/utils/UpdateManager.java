/*
 * Drives an in-app APK upgrade: prompt, download, verify and install. checkUpdateInfo records
 * whether the update is forced and shows a notice dialog; accepting opens a progress dialog and
 * starts DownloadTask, which streams apkUrl into saveFileName on a background thread. Progress and
 * completion reach mHandler as messages, which update the dialog and finally call installApk.
 * installApk launches the system installer only when checkAPKIsFull accepts the file, otherwise it
 * offers a browser download.
 */
package com.velmemex.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 功能描述：升级apk
 */
public class UpdateManager {

    /* 下载中 */
    private static final int DOWN_UPDATE = 1;

    /* 下载结束 */
    private static final int DOWN_OVER = 2;
    /**
     * Static, so both paths are shared by all instances; every constructor call overwrites them,
     * so this initial value is replaced before any download can start.
     */
    private static String savePath = "/sdcard/update/";
    private static String saveFileName = savePath + "education.apk";
    private Context mContext;
    private MaterialDialog progressDialog;
    private String apkUrl;
    // 记录之前下载的进度值,防止更新页面过于频繁
    private int oldProgress = 0;

    // 是否是强制更新
    private boolean isForceUpdate = false;

    private Activity activity;

    public UpdateManager(Context context, String apkUrl, Activity activity) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.activity = activity;
        // Example: if getExternalFilesDir(null) returns /X, the APK is saved at
        // /X/update/education.apk. requireNonNull throws NullPointerException when that call
        // returns null because shared storage is unavailable.
        savePath = Objects.requireNonNull(mContext.getApplicationContext().getExternalFilesDir(null)).getAbsolutePath() + "/update/";
        saveFileName = savePath + "education.apk";
        KLog.e("升级:" + saveFileName);
    }

    /**
     * 外部接口
     */
    public void checkUpdateInfo(String content, boolean isForceUpdate) {
        // Kept in the field because showOtherWayDialog, reached later through the handler, reads
        // it to decide whether to offer cancel.
        this.isForceUpdate = isForceUpdate;
        showNoticeDialog(content, isForceUpdate);
    }

    /**
     * 提示用户存在新版本
     */
    private void showNoticeDialog(String content, final boolean isForceUpdate) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.update_layout, false)
                .build();
        View customView = dialog.getCustomView();
        TextView textView = customView.findViewById(R.id.content);
        textView.setText(content);
        TextView noupdate = customView.findViewById(R.id.reject);
        noupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView isupdate = customView.findViewById(R.id.update);
        isupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 显示下载对话框
                showDownloadDialog();
            }
        });
        // If an earlier download already passes checkAPKIsFull it is installed directly; otherwise
        // this downloads just like the normal update button.
        TextView forceupdate = customView.findViewById(R.id.update_only);
        forceupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (checkAPKIsFull()) {
                    KLog.e("apk存在");
                    installApk();
                } else {
                    KLog.e("apk不存在");
                    showDownloadDialog();
                }
            }
        });
        // For a forced update only the single update button stays visible and outside taps are
        // ignored; the back key can still cancel, and the cancel listener then finishes the
        // activity.
        dialog.setCanceledOnTouchOutside(!isForceUpdate);
        if (isForceUpdate) {
            forceupdate.setVisibility(View.VISIBLE);
            noupdate.setVisibility(View.GONE);
            isupdate.setVisibility(View.GONE);
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (isForceUpdate) {
                    activity.finish();
                }
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * 显示软件下载对话框
     */
    private void showDownloadDialog() {

        // The dialog runs from 0 to 100 and cannot be dismissed by the user; only DOWN_OVER closes
        // it. It is assigned before downloadApk, so handler messages always find it.
        progressDialog = new MaterialDialog.Builder(activity)
                .progress(false, 100)
                .title("下载中，请稍后")
                .titleGravity(GravityEnum.CENTER)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
        progressDialog.show();
        // 下载文件
        downloadApk();
    }

    private String getDiskFilesDir(Context context) {
        String filePath = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                String du = Environment.getExternalStorageDirectory() + "/huikaoba";

                if (!TextUtils.isEmpty(du)) {
                    filePath = Objects.requireNonNull(context.getExternalFilesDir(du)).getPath() + "/";
                } else {
                    filePath = context.getFilesDir().getPath() + "/";
                }
            } else {
                filePath = context.getFilesDir().getPath() + "/";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        new DownloadTask().execute();
    }

    /**
     * 下载文件的AsyncTask
     */
    class DownloadTask extends AsyncTask<Void, Integer, Void> {

        /**
         * onPostExecute runs on the main thread whether the copy finished or an IOException was
         * caught, so DOWN_OVER always follows and installApk decides whether the file is usable.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mHandler.sendEmptyMessage(DOWN_OVER);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            //防止更新时页面过于繁忙
            if (values[0] >= oldProgress + 1) {
                oldProgress = values[0];
                Message msg = new Message();
                msg.obj = oldProgress;
                msg.what = DOWN_UPDATE;
                mHandler.sendMessage(msg);
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {

                URL url = new URL(apkUrl);

                conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                int length = conn.getContentLength();
                is = conn.getInputStream();
                File file = new File(savePath);
                // mkdir creates only this last directory level and its result is not checked; a
                // failure shows up as an IOException from the FileOutputStream.
                if (!file.exists()) {
                    file.mkdir();
                }

                File apkFile = new File(saveFileName);
                fos = new FileOutputStream(apkFile);
                int count = 0;
                byte buf[] = new byte[1024];
                do {
                    int numread = is.read(buf);
                    count += numread;
                    if (numread <= 0) {
                        // 下载完成
                        break;
                    }
                    // Percent of Content-Length received so far. Example: 512000 of 1024000 bytes
                    // gives 0.5 * 100, cast to 50.
                    int progress = (int) (((float) count / length) * 100);
                    publishProgress(progress);
                    fos.write(buf, 0, numread);
                } while (true);

            } catch (IOException e) {
                // Errors are only printed; any partial file stays in place and is judged later by
                // checkAPKIsFull.
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        // An archive the package manager cannot parse, or one for another package, is never handed
        // to the installer; the browser fallback is offered instead.
        if (!checkAPKIsFull()) {
            KLog.e("升级:下载的安装包不完整!");
            showOtherWayDialog();
            return;
        }
        try {
            File apkFile = new File(saveFileName);
            if (!apkFile.exists()) {
                return;
            }
            Uri uri;
            // From Android 7.0, file URIs may not be passed to other apps, so FileProvider
            // supplies a content URI; its authority must match a provider declared by the app, or
            // getUriForFile throws and the catch below logs it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容7.0
                uri = FileProvider.getUriForFile(mContext, BuildConfigHelper.getApplicationId() + ".provider", apkFile);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            if (!(mContext instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(i);
        } catch (Exception e) {
            KLog.e(e);
        }

    }

    private void showOtherWayDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title("提示")
                .content("下载失败,请使用浏览器进行下载!")
                .titleGravity(GravityEnum.CENTER)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .positiveText("去下载")
                .positiveColor(mContext.getResources().getColor(R.color.main_theme_color))
                .onPositive((dialog, which) -> {
                    // Opens apkUrl in whichever app handles the link, then finishes the activity
                    // and ends the process with System.exit(0).
                    Uri issuesUrl = Uri.parse(apkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, issuesUrl);
                    mContext.startActivity(intent);
                    activity.finish();
                    System.exit(0);
                });
        // Cancel is offered only for optional updates, so a forced update leaves the browser as
        // the only choice.
        if (!isForceUpdate) {
            builder.negativeText("取消").negativeColor(mContext.getResources().getColor(R.color.color_text_999999));
        }
        builder.build().show();

    }

    /**
     * 更新UI
     */
    private Handler mHandler = new Handler() {
        // Built with the no-argument Handler constructor, it runs on the looper of the thread that
        // created the UpdateManager, which must have one, normally the main thread. DOWN_UPDATE
        // carries an Integer percent in obj; DOWN_OVER carries nothing.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    progressDialog.setProgress((Integer) msg.obj);
                    break;
                case DOWN_OVER:
                    progressDialog.dismiss();
                    installApk();
                    break;

            }
        }
    };


    /**
     * A null archive info means the file is missing or does not parse as an APK. An empty label or
     * a package name other than this app's is rejected too, so an unrelated APK at the same path
     * is never installed.
     */
    private boolean checkAPKIsFull() {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(saveFileName, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return false;
        }
        ApplicationInfo appInfo = info.applicationInfo;

        String appName = pm.getApplicationLabel(appInfo).toString();
        if (TextUtils.isEmpty(appName)) {
            KLog.e("升级:安装包的应用名称为空:" + appName);
            return false;
        }
        String packageName = appInfo.packageName;
        if (!packageName.equals(mContext.getPackageName())) {
            KLog.e("升级:安装包的报名和apk的报名不一致:" + packageName + " , " + mContext.getPackageName());
            return false;
        }
        return true;
    }
}
