/*
 * Deletes stale files from the probe folder under the app's external files directory, zips the
 * folder and uploads the archive together with the user's phone number. A click on upload starts
 * one UploadThread, which filters the files, writes the zip and posts its path through the
 * Handler. The Handler then calls submit on the main thread, which sends a multipart request and,
 * once the reply arrives, clears the thread so that a later click can start a new run. isUploading
 * and thread are the shared state that stop a second click from starting a parallel run.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.FileUtils;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 将外部存储 probe 文件夹中近 7 天的日志压缩后上传
 */
public class AboutUsViewModel extends BaseViewModel {

    public AboutUsViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        resetThread();
    }

    /**
     * Static nested class, so it holds no reference to the ViewModel; it reports back only through
     * the Handler it is given.
     */
    private static class UploadThread extends Thread {

        private final String dirPath;
        private final String phone;
        private final Handler handler;

        public UploadThread(String dirPath, String phone, Handler handler) {
            this.dirPath = dirPath;
            this.phone = phone;
            this.handler = handler;
        }

        /**
         * 获取当前日期
         *
         * @return 格式
         */
        private String getNow() {
            // Yields today as yyyyMMdd, the same form as the log file names, so both can be
            // compared as plain integers.
            SimpleDateFormat now = new SimpleDateFormat("yyyyMMdd");
            return now.format(new Date());
        }

        @Override
        public void run() {

            //获取七天前的日期
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
            // One week is 60*60*24*7*1000 = 604,800,000 ms, and the long literal keeps the product
            // in long arithmetic. In yyyyMMdd the digits run from year to day, so the parsed int
            // orders dates correctly.
            String time = fmt.format(new Date(System.currentTimeMillis() - 60 * 60 * 24 * 7 * 1000L));
            int dateInt7 = Integer.parseInt(time);

            KLog.e("7天前的时间是:" + dateInt7);
            List<File> fileList = FileUtils.listFilesInDir(dirPath);
            KLog.e("文件列表大小是:" + fileList.size());
            // 遍历文件
            Iterator<File> iterator = fileList.iterator();
            while (iterator.hasNext()) {
                File file = iterator.next();
                // 过滤掉没用的压缩包
                if (file.getName().contains(".zip")) {
                    KLog.e("遗留的压缩包删除");
                    // Any name containing .zip is deleted, so an archive left from an earlier run
                    // is not packed into the new one.
                    FileUtils.delete(file);
                    iterator.remove();
                    continue;
                }
                // 根据文件名判断是否是 7 天内文件; a name that is no yyyyMMdd date counts as out of range
                int fileDateInt = file.getName().matches("\\d{8}") ? Integer.parseInt(file.getName()) : -1;
                KLog.e("文件名是:" + file.getName());
                int dateInt = Integer.parseInt(getNow());
                // A file is kept only if its date lies between seven days ago and today, both
                // included. A name that is not a date maps to -1, falls below the lower bound and
                // is deleted.
                if (fileDateInt < dateInt7 || fileDateInt > dateInt) {
                    KLog.e(fileDateInt + " 不符合上传要求,删除");
                    FileUtils.delete(file);
                    iterator.remove();
                }
            }

            // dirPath ends with a slash, so the archive is created inside the folder it zips,
            // named phone_date; ZipFolder adds the .zip suffix.
            String zipFileName = dirPath + phone + "_" + getNow();
            ZipFolder(dirPath, zipFileName);
            // The Handler reacts only to what 0, and it expects the full .zip path as obj.
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = zipFileName + ".zip";
            handler.sendMessage(msg);
        }

        /**
         * 压缩文件夹
         *
         * @param srcFileString 要压缩的文件夹路径
         * @param zipFileString 压缩完成的zip路径（不含后缀）
         */
        private static void ZipFolder(String srcFileString, String zipFileString) {
            //创建ZIP
            ZipOutputStream outZip;
            try {
                // Walks from the folder's parent with the folder's own name, so the first ZipFiles
                // call sees the folder itself. finish writes the zip's central directory before
                // close.
                outZip = new ZipOutputStream(
                        new FileOutputStream(new File(zipFileString + ".zip")));
                //创建文件
                File file = new File(srcFileString);
                //压缩
                ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
                //完成和关闭
                outZip.finish();
                outZip.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 是否文件，是则创建压缩文件
         * 否则递归一直读文件，知道文件为止
         *
         * @param folderString  要压缩的文件夹名字
         * @param fileString    要压缩的文件名字
         * @param zipOutputSteam 输出流
         */
        private static void ZipFiles(String folderString, String fileString,
                                     ZipOutputStream zipOutputSteam) {
            if (zipOutputSteam == null) {
                return;
            }
            FileInputStream in;
            try {
                //创建文件
                File file = new File(folderString + fileString);
                //判断是否文件
                if (file.isFile() && !file.getName().contains(".zip")) {
                    //创建输入节点
                    ZipEntry zipEntry = new ZipEntry(fileString);
                    in = new FileInputStream(file);
                    //写输入流
                    zipOutputSteam.putNextEntry(zipEntry);
                    ///缓存
                    int len;
                    byte[] buffer = new byte[4096];
                    // Copies the file in 4096-byte chunks. read returns -1 at end of file, and len
                    // limits each write to the bytes actually read.
                    while ((len = in.read(buffer)) != -1) {
                        zipOutputSteam.write(buffer, 0, len);
                    }
                    in.close();
                    //关闭输出
                    zipOutputSteam.closeEntry();
                } else if (file.isDirectory()) {
                    // 文件夹 (the archive being written lies in the folder too: it is neither packed nor walked)
                    String fileList[] = file.list();
                    // 没有子文件
                    if (fileList.length <= 0) {
                        //创建输入节点
                        ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                        //写输入
                        zipOutputSteam.putNextEntry(zipEntry);
                        //关闭输出
                        zipOutputSteam.closeEntry();
                    }
                    // 子文件
                    for (String aFileList : fileList) {   //递归
                        // Each child is visited with the path extended by this folder's name.
                        // Entries are named by fileString alone, so files are stored under their
                        // bare names, and an empty folder gets an entry ending in the separator.
                        ZipFiles(folderString + fileString + "/", aFileList, zipOutputSteam);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Handler binds to the Looper of the thread that builds the ViewModel, so handleMessage,
     * and with it submit, runs on that thread and not on the upload thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                isUploading = true;
                submit(String.valueOf(msg.obj));
            }
        }
    };
    /**
     * Sends the archive as a binary form part named File and the phone number as a text part. The
     * zip is deleted only when isMsg is true, while the thread and the loading dialog are reset on
     * both success and error.
     */
    public void submit(String zipFileName) {
        File file = new File(zipFileName);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("File", file.getName(), requestBody)
                .addFormDataPart("phone", UserInfoUtils.getPhone())
                .build();

        RetrofitClient.getInstance().create(MineBaseService.class)
                .uploadLog(multipartBody)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(response -> {
                    isUploading = false;
                    if (response.isMsg()) {
                        // 上传成功，删除本地文件
                        FileUtils.delete(zipFileName);
                    }
                    // 无论成功或者失败，都重新设置
                    resetThread();
                    ToastUtils.showShort(response.getMessage());
                    dismissLoadingDialog();
                }, throwable -> {
                    // 无论成功或者失败，都重新设置
                    resetThread();
                    isUploading = false;
                    dismissLoadingDialog();
                });
    }

    /**
     * Non-null from the moment a run starts until resetThread sets it back to null.
     */
    private UploadThread thread;
    public ObservableField<Boolean> liveDataShowUploadButton = new ObservableField<>(false);
    /**
     * Click guard: set when upload is pressed and cleared when the upload request returns or
     * fails.
     */
    private boolean isUploading = false;

    public BindingCommand upload = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 防止点击太快
            if (isUploading) {
                return;
            }
            isUploading = true;
            showLoadingDialog();
            KLog.e("点击了日志上传按钮");
            // A thread is started only when none exists. The path is the probe folder with a
            // trailing slash, which run relies on when it names the zip.
            if (thread == null) {
                // 构建要压缩的路径
                String filePath = Objects.requireNonNull(getApplication().getExternalFilesDir(null)).getAbsolutePath() + "/probe/";
                // 手机号
                String phone = UserInfoUtils.getPhone();
                thread = new UploadThread(filePath, phone, handler);
                thread.start();
            }
        }
    });

    /**
     * 重制上传线程为空
     */
    private void resetThread() {
        // interrupt may throw SecurityException, which is ignored; finally clears the field in
        // either case, so the next click can start a fresh thread.
        if (thread != null) {
            try {
                thread.interrupt();
            } catch (SecurityException e) {
            } finally {
                thread = null;
            }
        }
    }
}
