/*
 * Backs the list of unfinished video downloads. initData fills observableList with one row view
 * model per download detail, and the start/pause-all and delete-all commands walk that list,
 * acting on each row and on the download manager. Rows report back through statuesChange, and most
 * command paths end by recomputing isDownload from the rows' HTTP states. initData must run before
 * deleteAllCommand, since only initData assigns downloadManager. onCleared releases every row, and
 * list-wide changes are broadcast with a KEY_FRESH_DOWNLOAD_VIDEO message.
 */
package com.velmemex.study.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.adapter.RvAdapter;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.base.utils.Internet;
import com.velmemex.base.utils.SettingUtils;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.bean.DownloadCategoryInfoBean;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Every element of observableList is cast to UnFinishedVideoItemViewModel in the commands, in
 * getDownloadStatus and in onCleared, so putting any other ItemViewModel type into the list would
 * throw ClassCastException there.
 */
public class UnFinishedVideoViewModel extends BaseViewModel implements UnFinishedVideoItemViewModel.DownloadStatusChangeListener {
    //进度百分比
    public int progress = 0;
    //已用空间
    public String spaceSize = "";
    //存放ItemViewModel的集合
    public ObservableList<ItemViewModel> observableList = new ObservableArrayList<>();

    /**
     * Receives observableList change notifications only through the callback registered in
     * initData.
     */
    public RvAdapter<ItemViewModel> downloadAdapter = new RvAdapter<>();
    //给RecyclerView添加ObservableList
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // Every row, whatever its position, gets the same variable and layout, so the list
            // must hold only rows that this layout can bind.
            itemBinding.set(BR.unFinishedVideoItemViewModel, R.layout.un_finished_video_item);
        }
    });
    //全部开始按钮状态，true为开始全部，false为暂停全部
    public ObservableBoolean isDownload = new ObservableBoolean(true);
    //全部开始/暂停按钮的点击事件
    public BindingCommand startAllCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // True means the button offers "start all" and false means it offers "pause all";
            // getDownloadStatus sets it from the rows' states.
            if (isDownload.get()) {
                MyDownloadManager downloadManager = DownloadService.getDownloadManager(mContext);
                final boolean booleanExtra = downloadManager.isBusy();
                // If the manager is already busy, the flag just flips to false and the method
                // returns without starting any row, skipping the message and the status recompute
                // at the end.
                if (booleanExtra) {
                    isDownload.set(!isDownload.get());
                    return;
                }
                // On Wi-Fi every row is started; on another connection rows start only when
                // SettingUtils.getIsWifiDownload() is false, otherwise a toast is shown; with no
                // connection a toast is shown and nothing starts.
                if (Internet.getInstance().isWIFI(mContext)) {
                    for (int i = 0; i < observableList.size(); i++) {
                        UnFinishedVideoItemViewModel itemViewModel = (UnFinishedVideoItemViewModel) observableList.get(i);
                        itemViewModel.downloadAll();
                    }
                } else if (Internet.getInstance().isConnectingToInternet(mContext)) {
                    if (SettingUtils.getIsWifiDownload()) {
                        ToastUtils.showShort(mContext.getString(R.string.cannot_in_wifi_down));
                    } else {
                        for (int i = 0; i < observableList.size(); i++) {
                            UnFinishedVideoItemViewModel itemViewModel = (UnFinishedVideoItemViewModel) observableList.get(i);
                            itemViewModel.downloadAll();
                        }
                    }
                } else {
                    ToastUtils.showShort(mContext.getString(R.string.down_no_internet));
                }
            } else {
                for (int i = 0; i < observableList.size(); i++) {
                    UnFinishedVideoItemViewModel itemViewModel = (UnFinishedVideoItemViewModel) observableList.get(i);
                    itemViewModel.pauseAll();
                    // Forcing CANCELLED means no row is LOADING, WAITING or STARTED when
                    // getDownloadStatus runs below, so the flag returns to true at once rather
                    // than waiting for row callbacks.
                    itemViewModel.detail.setHttpStatus(HttpHandler.State.CANCELLED);
                    // Setting the same item back fires the list-changed callback, so the adapter
                    // redraws that row.
                    observableList.set(i, itemViewModel);
                }
            }
            // Reached by both start outcomes (including the toast-only ones) and by the pause
            // branch, but not by the busy early return.
            Messenger.getDefault().sendNoMsg("KEY_FRESH_DOWNLOAD_VIDEO");
            getDownloadStatus();
        }
    });
    //全部删除按钮的点击事件
    public BindingCommand deleteAllCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            new MaterialDialog.Builder(mContext).title(com.velmemex.res.R.string.sure_delete_all).titleGravity(GravityEnum.CENTER)
                    .positiveColor(mContext.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                    .positiveText(com.velmemex.res.R.string.global_sure)
                    .negativeColor(mContext.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                    .negativeText(com.velmemex.res.R.string.global_cancel)
                    .buttonsGravity(GravityEnum.CENTER).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    // A DbException from removeDownload is only printed, so the loop still goes on
                    // to the remaining rows and the list is cleared regardless.
                    for (int i = 0; i < observableList.size(); i++) {
                        UnFinishedVideoItemViewModel itemViewModel = (UnFinishedVideoItemViewModel) observableList.get(i);
                        DownloadInfoBean downloadInfoBean = itemViewModel.detail.getDownloadInfoBean();
                        itemViewModel.release();
                        try {
                            // Uses the field that initData assigns; before initData it is still
                            // null.
                            downloadManager.removeDownload(downloadInfoBean);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    observableList.clear();
                    // No getDownloadStatus call follows the clear, unlike in startAllCommand.
                    finish();
                    Messenger.getDefault().sendNoMsg("KEY_FRESH_DOWNLOAD_VIDEO");
                }
            }).build().show();
        }
    });
    //下载管理
    private MyDownloadManager downloadManager;
    //上下文
    private Context mContext;

    /**
     * context is stored apart from the application and used for toasts, the delete dialog and
     * fetching the download manager, so it must be able to host a MaterialDialog.
     */
    public UnFinishedVideoViewModel(Application application, Context context) {
        super(application);
        mContext = context;
    }

    public void initData(Map<Integer, String> spaceInfo, DownloadCategoryInfoBean downloadCategoryInfoBean, Context context) {
        //设置空间大小
        if (spaceInfo != null) {
            for (Integer key : spaceInfo.keySet()) {
                // Each entry overwrites the previous one, so only the last key iterated counts:
                // for {45="1.2G"}, progress becomes 45 and spaceSize becomes "1.2G". A null map
                // leaves 0 and "".
                progress = key;
                spaceSize = spaceInfo.get(key);
            }
        }

        //初始化itemviewmodel
        for (DownloadCategoryInfoBean.DownloadDetail downloadDetail : downloadCategoryInfoBean.getDetails()) {
            observableList.add(new UnFinishedVideoItemViewModel(this, downloadDetail, context));
        }

        downloadManager = DownloadService.getDownloadManager(mContext);

        //这里为observableList添加观察者
        observableList.addOnListChangedCallback(AdapterNotifyUtils.<ItemViewModel>getListChangedCallback(downloadAdapter));

        getDownloadStatus();
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * 改变上面控制正在下载的按钮和下载完成按钮的显示
     */
    private void getDownloadStatus() {
        // Any row in LOADING, WAITING or STARTED makes isDownload false; otherwise, including for
        // an empty list, it becomes true. For example, rows in CANCELLED and WAITING give false.
        boolean isChange = false;
        for (int j = 0; j < observableList.size(); j++) {
            UnFinishedVideoItemViewModel itemViewModel = (UnFinishedVideoItemViewModel) observableList.get(j);
            if (itemViewModel.detail.getHttpStatus() == HttpHandler.State.LOADING ||
                    itemViewModel.detail.getHttpStatus() == HttpHandler.State.WAITING ||
                    itemViewModel.detail.getHttpStatus() == HttpHandler.State.STARTED) {
                isChange = true;
                break;
            }
        }
        if (isChange) {
            isDownload.set(false);
        } else {
            isDownload.set(true);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // the rows stop listening to the shared download manager with the screen
        for (ItemViewModel item : observableList) {
            ((UnFinishedVideoItemViewModel) item).release();
        }
    }

    @Override
    public void statuesChange() {
        // Rows call this when their download status changes, keeping the toggle in step without a
        // full command run.
        getDownloadStatus();
    }
}
