/*
 * One unfinished video row on a course page. It listens to the shared download manager, keeps only
 * callbacks for its own download id, and mirrors them into progress, size and status text. A click
 * pauses or resumes the download, with a network check before resuming; delete stops listening and
 * removes both the download and the row. On success or delete the row leaves the parent list,
 * posts KEY_FRESH_DOWNLOAD_VIDEO so the group list rebuilds, and notifies the parent. Decisions
 * rely on detail's http status, set from manager callbacks and ahead of them by pause and resume.
 */
package com.velmemex.study.viewmodel;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.base.utils.Internet;
import com.velmemex.base.utils.SettingUtils;
import com.velmemex.study.R;
import com.velmemex.study.bean.DownloadCategoryInfoBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 下载中的一个视频：进度、暂停/继续、删除
 */
public class UnFinishedVideoItemViewModel extends ItemViewModel<UnFinishedVideoViewModel> {

    /**
     * Implemented by the parent view model, which the constructor assigns as listener; it is
     * called after state changes, pauses and deletes.
     */
    public interface DownloadStatusChangeListener {
        void statuesChange();
    }

    public DownloadCategoryInfoBean.DownloadDetail detail;
    /**
     * Percent from 0 to 100, recomputed by refresh.
     */
    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> sizeText = new ObservableField<>("");
    public ObservableField<String> statusText = new ObservableField<>("");

    private final Context mContext;
    private final MyDownloadManager downloadManager;
    private final DownloadStatusChangeListener statusChangeListener;

    /**
     * Every registered row receives every download's callbacks, so each handler first filters with
     * isMine.
     */
    private final MyDownloadManager.DownloadListener listener = new MyDownloadManager.DownloadListener() {
        @Override
        public void onStateChanged(DownloadInfoBean info) {
            if (!isMine(info)) {
                return;
            }
            // Stores the manager's state so isRunning and refresh see it.
            detail.setHttpStatus(info.getState());
            if (info.getState() == HttpHandler.State.SUCCESS) {
                // On success the row detaches from the manager, leaves the parent list and asks
                // the group list to regroup.
                downloadManager.removeListener(this);
                viewModel.observableList.remove(UnFinishedVideoItemViewModel.this);
                Messenger.getDefault().sendNoMsg("KEY_FRESH_DOWNLOAD_VIDEO");
            }
            // Runs on every state change, including success, so the parent hears of it too.
            refresh();
            statusChangeListener.statuesChange();
        }

        @Override
        public void onProgress(DownloadInfoBean info, long current, long total) {
            // Progress only updates numbers and text; the stored state is unchanged.
            if (isMine(info)) {
                refresh();
            }
        }
    };

    /** Click on the row: pause a running download, resume a stopped one. */
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // WAITING, STARTED and LOADING count as running. Every other state, including null,
            // FAILURE and CANCELLED, tries to resume, and downloadAll ignores SUCCESS.
            if (isRunning()) {
                pauseAll();
            } else if (canDownload()) {
                downloadAll();
            }
        }
    });

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Stops listening first so no callback for this download reaches the row while it is
            // removed.
            release();
            try {
                // A failed removal is printed and ignored; the row is still dropped.
                downloadManager.removeDownload(detail.getDownloadInfoBean());
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewModel.observableList.remove(UnFinishedVideoItemViewModel.this);
            viewModel.downloadAdapter.closeOpenMenu();
            Messenger.getDefault().sendNoMsg("KEY_FRESH_DOWNLOAD_VIDEO");
            statusChangeListener.statuesChange();
        }
    });

    public UnFinishedVideoItemViewModel(@NonNull UnFinishedVideoViewModel viewModel, DownloadCategoryInfoBean.DownloadDetail detail, Context context) {
        super(viewModel);
        this.detail = detail;
        this.mContext = context;
        this.statusChangeListener = viewModel;
        this.downloadManager = DownloadService.getDownloadManager(context);
        // Copies the stored state only when one exists; otherwise detail keeps the status it
        // already holds.
        if (detail.getDownloadInfoBean().getState() != null) {
            detail.setHttpStatus(detail.getDownloadInfoBean().getState());
        }
        // Registered at construction, so release must run when the row goes away or it keeps
        // receiving callbacks.
        downloadManager.addListener(listener);
        refresh();
    }

    /** Stops following the download manager (page closed or all deleted). */
    public void release() {
        downloadManager.removeListener(listener);
    }

    private boolean isMine(DownloadInfoBean info) {
        return info.getId() == detail.getDownloadInfoBean().getId();
    }

    private boolean isRunning() {
        HttpHandler.State state = detail.getHttpStatus();
        return state == HttpHandler.State.WAITING || state == HttpHandler.State.STARTED || state == HttpHandler.State.LOADING;
    }

    /**
     * Wi-Fi always allows. No connection blocks with a toast. Mobile data blocks only when the
     * Wi-Fi-only setting is on, so mobile data with the setting off returns true.
     */
    private boolean canDownload() {
        if (Internet.getInstance().isWIFI(mContext)) {
            return true;
        }
        if (!Internet.getInstance().isConnectingToInternet(mContext)) {
            ToastUtils.showShort(mContext.getString(R.string.down_no_internet));
            return false;
        }
        if (SettingUtils.getIsWifiDownload()) {
            ToastUtils.showShort(mContext.getString(R.string.cannot_in_wifi_down));
            return false;
        }
        return true;
    }

    private void refresh() {
        DownloadInfoBean info = detail.getDownloadInfoBean();
        long total = info.getFileLength();
        long current = info.getProgress();
        // Long arithmetic, then an integer percent: 30 MB of 120 MB gives 25. An unknown or zero
        // length shows 0 percent and "--" as the total.
        progress.set(total > 0 ? (int) (current * 100 / total) : 0);
        sizeText.set(Formatter.formatFileSize(mContext, current) + "/" + (total > 0 ? Formatter.formatFileSize(mContext, total) : "--"));
        HttpHandler.State state = detail.getHttpStatus();
        int text;
        // Any state not listed, including CANCELLED, SUCCESS and null, is shown as paused.
        if (state == HttpHandler.State.WAITING) {
            text = R.string.download_state_waiting;
        } else if (state == HttpHandler.State.STARTED || state == HttpHandler.State.LOADING) {
            text = R.string.download_state_loading;
        } else if (state == HttpHandler.State.FAILURE) {
            text = R.string.download_state_failure;
        } else {
            text = R.string.download_state_paused;
        }
        statusText.set(mContext.getString(text));
    }

    /** Starts or resumes this video's download unless it is complete. */
    public void downloadAll() {
        DownloadInfoBean info = detail.getDownloadInfoBean();
        // A finished download is not restarted.
        if (info.getState() == HttpHandler.State.SUCCESS) {
            return;
        }
        // Re-adds the listener before resuming so callbacks from the restarted download reach this
        // row even after release.
        downloadManager.addListener(listener);
        downloadManager.resumeDownload(info);
        // Shown as waiting at once, ahead of the manager's first callback; the parent is told only
        // when the manager reports a state change.
        detail.setHttpStatus(HttpHandler.State.WAITING);
        refresh();
    }

    /** Pauses this video's download. */
    public void pauseAll() {
        downloadManager.stopDownload(detail.getDownloadInfoBean());
        // CANCELLED marks the download as paused here: refresh shows it as paused and the next
        // click resumes it.
        detail.setHttpStatus(HttpHandler.State.CANCELLED);
        refresh();
        statusChangeListener.statuesChange();
    }
}
