/*
 * Manages video downloads as a list of DownloadInfoBean records, saved as JSON in
 * SharedPreferences after state changes and reloaded on construction. addNewDownload or
 * resumeDownload queues a record on a single-thread executor, so downloads run one after another.
 * download streams the response body into the target file and resumes from the file's current size
 * with a Range request. stopDownload interrupts the task through its Future, and the copy loop
 * checks for that on each buffer. Listeners get state and progress callbacks posted to the main
 * thread.
 */
package com.velmemex.base.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.bean.DownloadInfoBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import me.goldze.mvvmhabit.utils.ToastUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Video downloads: records kept in SharedPreferences (file "download_info", Gson list), one
 * download at a time over OkHttp, resumed with a Range request from the bytes already saved.
 * States follow xUtils HttpHandler.State: WAITING, STARTED, LOADING, SUCCESS, FAILURE, CANCELLED.
 */
public class MyDownloadManager {
    private static final String SP_NAME = "download_info";
    private static final String KEY_LIST = "download_info_list";

    /**
     * Callbacks arrive on the main thread; info is the live record held in the list.
     */
    public interface DownloadListener {
        void onStateChanged(DownloadInfoBean info);

        void onProgress(DownloadInfoBean info, long current, long total);
    }

    private final Context context;
    private final List<DownloadInfoBean> downloadInfoList;
    /**
     * Copy-on-write so that callbacks iterating on the main thread are not disturbed by adds and
     * removes from other threads.
     */
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Future of each queued or running task, keyed by record id and guarded by this; it keeps a
     * record from being queued twice.
     */
    private final Map<Long, Future<?>> running = new HashMap<>();
    /**
     * One worker thread: a second download stays WAITING until the first finishes or is stopped.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    MyDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        List<DownloadInfoBean> stored = null;
        String json = prefs().getString(KEY_LIST, null);
        if (json != null) {
            try {
                // A parse error leaves stored null, so the manager starts with an empty list
                // rather than failing.
                stored = gson.fromJson(json, new TypeToken<List<DownloadInfoBean>>() {
                }.getType());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        downloadInfoList = new CopyOnWriteArrayList<>();
        if (stored != null) {
            for (DownloadInfoBean info : stored) {
                // Anything unfinished at the last exit is paused now.
                if (info.getState() != HttpHandler.State.SUCCESS) {
                    // Records that were WAITING, STARTED, LOADING or FAILURE come back as
                    // CANCELLED, and none restarts by itself; a caller must resume them.
                    info.setState(HttpHandler.State.CANCELLED);
                }
                downloadInfoList.add(info);
            }
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public List<DownloadInfoBean> getDownloadInfoList() {
        // Returns the live list itself; changes made through it are not saved until the next
        // backupDownloadInfoList.
        return downloadInfoList;
    }

    public int getDownloadInfoListCount() {
        return downloadInfoList.size();
    }

    public DownloadInfoBean getDownloadInfo(int index) {
        return downloadInfoList.get(index);
    }

    public void addListener(DownloadListener listener) {
        // A repeated registration is ignored, so each listener gets each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * True while a download is waiting or running; then shows a toast.
     */
    public boolean isBusy() {
        boolean busy = isBusyWithNoToast();
        if (busy) {
            ToastUtils.showShort("有视频正在下载中");
        }
        return busy;
    }

    public boolean isBusyWithNoToast() {
        // Queued WAITING records also count, since the single worker will start them.
        for (DownloadInfoBean info : downloadInfoList) {
            HttpHandler.State state = info.getState();
            if (state == HttpHandler.State.WAITING || state == HttpHandler.State.STARTED
                    || state == HttpHandler.State.LOADING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds (or, for a video already listed, returns) the record and starts its download into
     * target.
     */
    public DownloadInfoBean addNewDownload(String url, String fileName, String target, int videoId,
                                           int sectionId, int courseId) {
        for (DownloadInfoBean info : downloadInfoList) {
            // A record is matched by videoId and sectionId, not by url or path; for example, a
            // second call for the same section with a new url returns the old record, which keeps
            // its old url.
            if (info.getVideoId() == videoId && info.getSectionId() == sectionId) {
                if (info.getState() != HttpHandler.State.SUCCESS) {
                    resumeDownload(info);
                }
                return info;
            }
        }
        DownloadInfoBean info = new DownloadInfoBean();
        // The id is the time in milliseconds times 10 plus the last digit of the list size; for
        // example, at 1000 ms with 13 records it is 10003, so two adds in the same millisecond
        // differ while the list grows.
        info.setId(System.currentTimeMillis() * 10 + downloadInfoList.size() % 10);
        info.setDownloadUrl(url);
        info.setFileName(fileName);
        info.setFileSavePath(target);
        info.setVideoId(videoId);
        info.setSectionId(sectionId);
        info.setCourseId(courseId);
        downloadInfoList.add(info);
        resumeDownload(info);
        return info;
    }

    public synchronized void resumeDownload(final DownloadInfoBean info) {
        // Skips a record that is already queued or running, and one with no url.
        if (running.containsKey(info.getId()) || info.getDownloadUrl() == null) {
            return;
        }
        // Set to WAITING and saved before submitting, so listeners and the stored list show the
        // queued state at once.
        info.setState(HttpHandler.State.WAITING);
        notifyState(info);
        backupDownloadInfoList();
        // Holder through which the task recognises its own Future.
        final Future<?>[] self = new Future<?>[1];
        self[0] = executor.submit(new Runnable() {
            @Override
            public void run() {
                download(info);
                // The task blocks on the monitor that resumeDownload holds, so self[0] and the map
                // entry are already set when this check runs.
                synchronized (MyDownloadManager.this) {
                    // Removes the entry only if it is still this task's, so a later resume of the
                    // same record that stored a new Future keeps its entry.
                    if (running.get(info.getId()) == self[0]) {
                        running.remove(info.getId());
                    }
                }
            }
        });
        running.put(info.getId(), self[0]);
    }

    public synchronized void stopDownload(DownloadInfoBean info) {
        Future<?> future = running.remove(info.getId());
        if (future != null) {
            // true interrupts the worker if this task is running; a task that is still queued
            // never starts.
            future.cancel(true);
        }
        // Finished records keep SUCCESS; any other state becomes CANCELLED at once, before the
        // worker notices the interrupt.
        if (info.getState() != HttpHandler.State.SUCCESS) {
            info.setState(HttpHandler.State.CANCELLED);
            notifyState(info);
        }
        backupDownloadInfoList();
    }

    public void stopAllDownload() {
        for (DownloadInfoBean info : downloadInfoList) {
            if (info.getState() != HttpHandler.State.SUCCESS) {
                // Goes through stopDownload each time, so the list is saved once per unfinished
                // record.
                stopDownload(info);
            }
        }
    }

    /**
     * Stops the download, deletes its file and forgets the record.
     */
    public void removeDownload(DownloadInfoBean info) throws DbException {
        if (info == null) {
            return;
        }
        stopDownload(info);
        if (info.getFileSavePath() != null) {
            new File(info.getFileSavePath()).delete();
            // The .duration side file that download writes is removed together with the video.
            new File(info.getFileSavePath() + ".duration").delete();
        }
        for (DownloadInfoBean item : downloadInfoList) {
            if (item.getId() == info.getId()) {
                // Matched by id because info may be a different object from the list's record; the
                // copy-on-write list allows removing while iterating.
                downloadInfoList.remove(item);
            }
        }
        backupDownloadInfoList();
    }

    public void backupDownloadInfoList() {
        // Serialises a snapshot copy of the list; apply writes it to disk in the background.
        prefs().edit().putString(KEY_LIST, gson.toJson(new ArrayList<>(downloadInfoList))).apply();
    }

    private void download(DownloadInfoBean info) {
        File file = new File(info.getFileSavePath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The bytes already on disk set the resume point; for example, a 3000-byte partial file
        // asks for bytes=3000-.
        long start = file.exists() ? file.length() : 0;
        info.setState(HttpHandler.State.STARTED);
        notifyState(info);
        Request.Builder builder = new Request.Builder().url(info.getDownloadUrl());
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            // A 416 reply to a resume means the range starts at or past the end of the file, so
            // the record is marked done with its current size.
            if (response.code() == 416 && start > 0) {
                // Already complete.
                finish(info, start);
                return;
            }
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // A success code other than 206 means the server sent the whole file, so writing
            // restarts at byte 0 and the partial file is truncated below.
            if (response.code() != 206) {
                start = 0;
            }
            // contentLength counts only the remaining bytes; for example, start 3000 and
            // contentLength 7000 give a total of 10000.
            long total = start + body.contentLength();
            info.setFileLength(total);
            String duration = response.header("X-Media-Duration");
            if (duration != null) {
                // The media's length as its server states it, beside the file, for the player.
                java.nio.file.Files.write(new File(file.getPath() + ".duration").toPath(), duration.trim().getBytes("UTF-8"));
            }
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Truncates anything past start, so no stale bytes remain after the resume point.
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long current = start;
                int read;
                info.setState(HttpHandler.State.LOADING);
                while ((read = in.read(buffer)) != -1) {
                    // Checked on every 8 KB buffer, so a stop ends the loop even when the stream
                    // itself does not react to the interrupt.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    info.setProgress(current);
                    // LOADING was set without a state callback; listeners see it only through
                    // these progress posts, one per buffer.
                    notifyProgress(info, current, total);
                }
                finish(info, current);
            }
        } catch (InterruptedException e) {
            // stopDownload has already set CANCELLED; only the progress is updated to what reached
            // the disk.
            info.setProgress(file.length());
        } catch (Exception e) {
            e.printStackTrace();
            // When a stop interrupted the thread, the error does not become FAILURE, so the
            // CANCELLED state stays.
            if (!Thread.currentThread().isInterrupted()) {
                info.setState(HttpHandler.State.FAILURE);
                notifyState(info);
            }
        } finally {
            // Saved on every exit path, including the early return after a 416.
            backupDownloadInfoList();
        }
    }

    /**
     * The bytes actually written replace the earlier total as the file length.
     */
    private void finish(DownloadInfoBean info, long length) {
        info.setProgress(length);
        info.setFileLength(length);
        info.setState(HttpHandler.State.SUCCESS);
        notifyState(info);
    }

    private void notifyState(final DownloadInfoBean info) {
        // Posted rather than called directly, so listeners run on the main thread even when the
        // worker reports.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onStateChanged(info);
                }
            }
        });
    }

    private void notifyProgress(final DownloadInfoBean info, final long current, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onProgress(info, current, total);
                }
            }
        });
    }
}
