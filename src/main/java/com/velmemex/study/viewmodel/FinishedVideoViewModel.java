/*
 * Backs the page that lists one course's finished videos. initData copies the storage snapshot,
 * links the list to the adapter and adds one row per video. Single deletes and delete-all both
 * remove entries through remove, then post KEY_FRESH_DOWNLOAD_VIDEO so the group list rebuilds,
 * and the page finishes once nothing is left. The Activity and the download manager are fixed at
 * construction.
 */
package com.velmemex.study.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.adapter.RvAdapter;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.bean.DownloadCategoryInfoBean;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 一个课程下已下载的视频
 */
public class FinishedVideoViewModel extends BaseViewModel {

    public int progress = 0;
    public String spaceSize = "";
    public String title = "";
    public RvAdapter<ItemViewModel> downloadAdapter = new RvAdapter<>();
    public ObservableList<ItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * One layout for every row, unlike the group list's two.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.finishedVideoItemViewModel, R.layout.finished_video_item);

    /**
     * Used for the confirmation dialog, theme colours and starting the player; a dialog needs an
     * Activity context.
     */
    private final Activity mActivity;
    private final MyDownloadManager downloadManager;

    public BindingCommand deleteAllCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Asks first; nothing is removed if the user cancels.
            new MaterialDialog.Builder(mActivity).title(com.velmemex.res.R.string.sure_delete_all).titleGravity(GravityEnum.CENTER)
                    .positiveColor(mActivity.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                    .positiveText(com.velmemex.res.R.string.global_sure)
                    .negativeColor(mActivity.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                    .negativeText(com.velmemex.res.R.string.global_cancel)
                    .buttonsGravity(GravityEnum.CENTER)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // The cast holds because initData only adds FinishedVideoItemViewModel
                            // rows.
                            for (ItemViewModel item : observableList) {
                                remove(((FinishedVideoItemViewModel) item).detail);
                            }
                            // Cleared after the loop, because removing from this ArrayList while
                            // iterating it would throw ConcurrentModificationException.
                            observableList.clear();
                            // Lets the group list rebuild before this page closes.
                            Messenger.getDefault().sendNoMsg("KEY_FRESH_DOWNLOAD_VIDEO");
                            finish();
                        }
                    }).build().show();
        }
    });

    public FinishedVideoViewModel(Application application, Activity activity) {
        super(application);
        mActivity = activity;
        downloadManager = DownloadService.getDownloadManager(activity);
    }

    public void initData(Map<Integer, String> spaceInfo, DownloadCategoryInfoBean info) {
        // A null map leaves progress at 0 and spaceSize empty; the single entry otherwise is
        // copied.
        if (spaceInfo != null) {
            for (Integer key : spaceInfo.keySet()) {
                progress = key;
                spaceSize = spaceInfo.get(key);
            }
        }
        // Registered before any row is added so the adapter hears of each add; it still runs when
        // info is null, leaving an empty list.
        observableList.addOnListChangedCallback(AdapterNotifyUtils.<ItemViewModel>getListChangedCallback(downloadAdapter));
        if (info == null) {
            return;
        }
        title = info.getCourseName();
        for (DownloadCategoryInfoBean.DownloadDetail detail : info.getDetails()) {
            observableList.add(new FinishedVideoItemViewModel(this, detail));
        }
    }

    Activity getActivity() {
        return mActivity;
    }

    /**
     * Manager errors are printed and swallowed, and callers drop the row either way.
     */
    private void remove(DownloadCategoryInfoBean.DownloadDetail detail) {
        try {
            downloadManager.removeDownload(detail.getDownloadInfoBean());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一个视频；删空后关闭页面
     */
    void delete(FinishedVideoItemViewModel item) {
        // Order: manager entry, then row, then the refresh message so the group list regroups
        // without this video; the page closes only after its last row is gone.
        remove(item.detail);
        observableList.remove(item);
        downloadAdapter.closeOpenMenu();
        Messenger.getDefault().sendNoMsg("KEY_FRESH_DOWNLOAD_VIDEO");
        if (observableList.isEmpty()) {
            finish();
        }
    }
}
