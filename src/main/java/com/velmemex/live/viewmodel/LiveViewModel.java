/*
 * Drives the live tab with two lists, one for lives and one for replays, each with its own page
 * number and has-next flag, and fills whichever list isLive selects. freshNew reloads that list
 * from page 1 and freshMore asks for the following page; both go through load, whose response
 * handler writes page and flag back only on success. Login and class state are read from shared
 * preferences at construction and again on any of three Messenger events, which also empty both
 * lists before reloading.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.base.viewModel.RegisterOrBuyViewModel;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.entity.LiveVideoEntity;
import com.velmemex.live.request.LiveListRequest;
import com.velmemex.live.response.LiveListResponse;
import com.velmemex.live.service.LiveService;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Live tab: the lives (isLive) and the replays of the user's class, each list paged on its own.
 * Shown only to a logged-in user with a class; otherwise the register/buy panel is shown.
 */
public class LiveViewModel extends RegisterOrBuyViewModel {
    /**
     * Sent with every request; the server's hasNextPage, not this size, decides when paging stops.
     */
    private static final int PAGE_SIZE = 10;

    public ObservableBoolean login = new ObservableBoolean();
    public ObservableBoolean hasClass = new ObservableBoolean();
    public ObservableBoolean isLive = new ObservableBoolean(true);
    public ObservableInt noDataVisible = new ObservableInt(View.GONE);
    public ObservableArrayList<VideoListItemViewModel> observableLiveList = new ObservableArrayList<>();
    public ObservableArrayList<VideoListItemViewModel> observableOldList = new ObservableArrayList<>();
    public ItemBinding<VideoListItemViewModel> itemBinding = ItemBinding.of(BR.videoListItem, R.layout.live_item_live_list);
    public BindingRecyclerViewAdapter<VideoListItemViewModel> mAdapter = new BindingRecyclerViewAdapter<>();

    /**
     * Last page that loaded per list; they advance only in onSuccess, so after a failed request
     * the next freshMore asks for the same page again.
     */
    private int livePage = 1;
    private int oldPage = 1;
    /**
     * Set from each response's hasNextPage; freshMore returns early while the shown list's flag is
     * false.
     */
    private boolean liveHasNext = true;
    private boolean oldHasNext = true;

    public LiveViewModel(@NonNull Application application) {
        super(application);
        readUserState();
        Messenger.getDefault().register(this, "fresh_study_and_live_view", this::reloadForUser);
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", this::reloadForUser);
        // The class id carried by this event is ignored; load reads the current selection again
        // from UserClassInfoUtils.
        Messenger.getDefault().register(this, "USER_SELECT_CLASS_INFO_CHANGED", Integer.class, id -> reloadForUser());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only a logged-in user with a class triggers a request; otherwise nothing is loaded.
        if (login.get() && hasClass.get()) {
            freshNew();
        }
    }

    private void readUserState() {
        login.set(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        hasClass.set(SPUtils.getInstance().getBoolean("USER_HAS_CLASS", false));
    }

    private void reloadForUser() {
        readUserState();
        // Both lists are emptied, so the list not on screen stays empty until it is loaded again.
        observableLiveList.clear();
        observableOldList.clear();
        if (login.get() && hasClass.get()) {
            freshNew();
        }
    }

    /** Reloads the shown list from page 1. */
    public void freshNew() {
        // Only the shown list's page is reset; the other keeps its page and rows.
        boolean live = isLive.get();
        if (live) {
            livePage = 1;
        } else {
            oldPage = 1;
        }
        load(live, 1);
    }

    /** Loads the next page of the shown list, if the server reported one. */
    public void freshMore() {
        boolean live = isLive.get();
        // Example: once a replay response with hasNextPage false has arrived, oldHasNext is false
        // and calls stop here until freshNew reloads page 1.
        if (live ? !liveHasNext : !oldHasNext) {
            return;
        }
        // Asks for one past the last page that loaded, e.g. livePage 2 gives page 3.
        load(live, live ? livePage + 1 : oldPage + 1);
    }

    private void load(final boolean live, final int page) {
        LiveListRequest request = new LiveListRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setPageNum(page);
        request.setPageSize(PAGE_SIZE);
        request.setIsLive(live);
        RetrofitClient.getInstance().create(LiveService.class).getLiveVideoList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LiveListResponse>(this) {
                    @Override
                    public void onSuccess(LiveListResponse response) {
                        // Uses the live value captured at request time, so the response fills the
                        // list it was asked for even if the tab changed meanwhile.
                        ObservableArrayList<VideoListItemViewModel> list = live ? observableLiveList : observableOldList;
                        // Page 1 replaces the list and later pages append, so a refresh does not
                        // duplicate rows.
                        if (page == 1) {
                            list.clear();
                        }
                        if (live) {
                            livePage = page;
                            liveHasNext = response.isHasNextPage();
                        } else {
                            oldPage = page;
                            oldHasNext = response.isHasNextPage();
                        }
                        // A null video list adds no rows but still updates paging and the empty
                        // view.
                        if (response.getVideoList() != null) {
                            for (LiveVideoEntity entity : response.getVideoList()) {
                                list.add(new VideoListItemViewModel(LiveViewModel.this, entity,
                                        live ? VideoListItemViewModel.TYPE_LIVE : VideoListItemViewModel.TYPE_REPLAY));
                            }
                        }
                        // The empty view follows only the tab still on screen, so a late response
                        // for the other tab cannot show or hide it over the wrong list.
                        if (live == isLive.get()) {
                            noDataVisible.set(list.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }
}
