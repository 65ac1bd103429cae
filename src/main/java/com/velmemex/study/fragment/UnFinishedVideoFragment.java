/*
 * Lists the downloads of one video category, which arrives in the fragment arguments under
 * "KEY_SHOW_VIDEO_DETAIL". initParam reads that bean. initData then replaces each detail's
 * download record with the download manager's entry that has the same id. It passes the storage
 * paths, the bean and the activity to the view model, which fills the list. A scroll listener
 * closes any open swipe menu on the list.
 */
package com.velmemex.study.fragment;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.study.BR;
import com.velmemex.study.R;
import com.velmemex.study.bean.DownloadCategoryInfoBean;
import com.velmemex.study.databinding.UnFinishedVideoFragmentBinding;
import com.velmemex.study.utils.StorageUtils;
import com.velmemex.study.viewmodel.UnFinishedVideoViewModel;

import java.util.Map;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;

public class UnFinishedVideoFragment extends BaseFragment<UnFinishedVideoFragmentBinding, UnFinishedVideoViewModel> {

    /**
     * initData needs this set, so the arguments must carry the category bean under its key.
     */
    private DownloadCategoryInfoBean mDownloadInfo;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.un_finished_video_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.unFinishedVideoViewModel;
    }

    @Override
    public UnFinishedVideoViewModel initViewModel() {
        // The view model is constructed here with both the application and the host activity;
        // requireNonNull fails at once if no activity is attached.
        return new UnFinishedVideoViewModel(Objects.requireNonNull(getActivity()).getApplication(), getActivity());
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle args = getArguments();
        if (args != null) {
            mDownloadInfo = (DownloadCategoryInfoBean) args.getSerializable("KEY_SHOW_VIDEO_DETAIL");
        }
    }

    @Override
    public void initData() {
        super.initData();
        MyDownloadManager downloadMgr = DownloadService.getDownloadManager(getActivity());
        // Storage locations from StorageUtils, passed on unchanged to the view model.
        Map<Integer, String> storagePath = StorageUtils.queryWithStorageManager(Objects.requireNonNull(getContext()));
        // replace each detail's download info with the live one from the download manager
        for (int i = 0; i < mDownloadInfo.getDetails().size(); i++) {
            DownloadCategoryInfoBean.DownloadDetail downloadDetail = mDownloadInfo.getDetails().get(i);
            // The first manager entry with the same id wins; a detail with no match keeps the
            // record it arrived with.
            for (DownloadInfoBean downloadInfoBeanTemp : downloadMgr.getDownloadInfoList()) {
                if (downloadDetail.getDownloadInfoBean().getId() == downloadInfoBeanTemp.getId()) {
                    mDownloadInfo.getDetails().get(i).setDownloadInfoBean(downloadInfoBeanTemp);
                    break;
                }
            }
        }
        viewModel.initData(storagePath, mDownloadInfo, getActivity());
        binding.downloadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll-state change, including the start of a drag, clears the tracked menu
                // and closes any open one, so a swiped row does not stay open while the list
                // scrolls.
                viewModel.downloadAdapter.setScrollingMenu(null);
                viewModel.downloadAdapter.closeOpenMenu();
            }
        });
    }
}
