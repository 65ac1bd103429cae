/*
 * Backs the offline-video screen. Storage usage is read once at construction. initData then
 * fetches the download manager and builds a list of course groups, finished groups first and
 * unfinished ones after. initData must run before loadData or deleteCategory, since it supplies
 * the manager and links the observable list to the adapter. The list is rebuilt when a download
 * succeeds, when a KEY_FRESH_DOWNLOAD_VIDEO message arrives, and after a group delete that partly
 * fails. The download listener is removed in onCleared.
 */
package com.velmemex.study.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.adapter.RvAdapter;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.bean.DownloadCategoryInfoBean;
import com.velmemex.study.utils.StorageUtils;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 离线视频：已下载与下载中的课程分组
 */
public class DownLoadViewModel extends BaseViewModel {
    /**
     * Item type tags set by the row view models; onItemBind gives any tag other than
     * TYPE_DOWNLOADED the downloading layout.
     */
    static final String TYPE_DOWNLOADED = "downloaded";
    static final String TYPE_DOWNLOADING = "downloading";

    /**
     * Storage snapshot filled by the constructor and not refreshed afterwards.
     */
    public int progress = 0;
    public String spaceSize = "";
    /**
     * Empty-state visibility, kept in step with the list by checkEmpty.
     */
    public ObservableInt visible = new ObservableInt(View.GONE);
    public RvAdapter<MultiItemViewModel> downloadAdapter = new RvAdapter<>();
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            if (TYPE_DOWNLOADED.equals(item.getItemType())) {
                itemBinding.set(BR.downLoadedItemViewModel, R.layout.down_loaded_item);
            } else {
                itemBinding.set(BR.downLoadingItemViewModel, R.layout.down_loading_item);
            }
        }
    });

    private MyDownloadManager downloadManager;
    /**
     * Only SUCCESS triggers a rebuild, which moves a finished video from the downloading groups to
     * the downloaded groups; progress callbacks are ignored here.
     */
    private final MyDownloadManager.DownloadListener downloadListener = new MyDownloadManager.DownloadListener() {
        @Override
        public void onStateChanged(DownloadInfoBean info) {
            if (info.getState() == HttpHandler.State.SUCCESS) {
                loadData();
            }
        }

        @Override
        public void onProgress(DownloadInfoBean info, long current, long total) {
        }
    };

    public DownLoadViewModel(@NonNull Application application) {
        super(application);
        // The map holds a single entry, so the loop just copies it; with more entries the last one
        // iterated would win.
        Map<Integer, String> space = StorageUtils.queryWithStorageManager(application);
        for (Integer key : space.keySet()) {
            progress = key;
            spaceSize = space.get(key);
        }
    }

    public void initData(Activity activity) {
        downloadManager = DownloadService.getDownloadManager(activity);
        // Registered before the first loadData so the adapter hears of every add and clear.
        observableList.addOnListChangedCallback(AdapterNotifyUtils.<MultiItemViewModel>getListChangedCallback(downloadAdapter));
        downloadManager.addListener(downloadListener);
        // The course detail pages post this key after deleting or finishing videos, so the groups
        // are rebuilt from the manager.
        Messenger.getDefault().register(this, "KEY_FRESH_DOWNLOAD_VIDEO", new BindingAction() {
            @Override
            public void call() {
                loadData();
            }
        });
        loadData();
    }

    /**
     * Returns null until initData has run.
     */
    MyDownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * 重新按课程分组：先列出已下载，再列出下载中
     */
    void loadData() {
        // Full rebuild: clear, then group the manager's current list twice. true selects the
        // groups shown as downloaded rows, false the groups shown as downloading rows, so finished
        // groups always come first.
        observableList.clear();
        for (DownloadCategoryInfoBean bean : DownloadCategoryInfoBean.group(downloadManager.getDownloadInfoList(), true)) {
            observableList.add(new DownLoadedItemViewModel(this, bean));
        }
        for (DownloadCategoryInfoBean bean : DownloadCategoryInfoBean.group(downloadManager.getDownloadInfoList(), false)) {
            observableList.add(new DownLoadingItemViewModel(this, bean));
        }
        // Shows the empty state when both groupings came back empty.
        checkEmpty();
    }

    void checkEmpty() {
        visible.set(observableList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 删除一个课程分组下的全部视频
     */
    void deleteCategory(MultiItemViewModel item, DownloadCategoryInfoBean bean) {
        // If any single removal throws, the whole list is rebuilt from the manager so the screen
        // shows what really remains. If all removals succeed, only this row is dropped and no
        // rebuild is needed.
        boolean failed = false;
        for (DownloadCategoryInfoBean.DownloadDetail detail : bean.getDetails()) {
            try {
                downloadManager.removeDownload(detail.getDownloadInfoBean());
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        if (failed) {
            loadData();
        } else {
            observableList.remove(item);
        }
        downloadAdapter.closeOpenMenu();
        // Runs on both paths, so deleting the last group shows the empty state.
        checkEmpty();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // downloadManager is still null if initData never ran.
        if (downloadManager != null) {
            downloadManager.removeListener(downloadListener);
        }
    }
}
