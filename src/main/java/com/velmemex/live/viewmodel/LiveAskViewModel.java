/*
 * Loads the questions of one live section, page by page, into an observable list bound to
 * item_live_ask_list rows. Callers set mSectionId, set page to the page they want, and then call
 * getListData. Page 1 replaces the list and later pages append to it. After every reply, success
 * or error, the list view and the empty view swap visibility by whether the list is empty.
 * hasNextPage and requestSuccess record the outcome for the caller.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.request.SameAskListRequest;
import com.velmemex.live.response.SameAskListResponse;
import com.velmemex.live.response.SameAskPageListResponse;
import com.velmemex.live.service.LiveService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Ask tab of the live room: the questions of section mSectionId, page by page.
 */
public class LiveAskViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    public int mSectionId;
    public String mSectionName;
    /**
     * Starts at 1. Nothing here advances it, so moving to the next page is up to the caller.
     */
    public int page = 1;
    public boolean hasNextPage;
    public boolean requestSuccess;

    public ObservableArrayList<SameAskItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<SameAskItemViewModel> itemsBinding = ItemBinding.of(BR.sameAskModel, R.layout.item_live_ask_list);
    public ObservableInt dataVisible = new ObservableInt(View.GONE);
    public ObservableInt noDataVisible = new ObservableInt(View.VISIBLE);

    public LiveAskViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads page {@link #page} and appends it to the list. */
    public void getListData() {
        // The page is captured at call time, so if the caller changes page before the reply
        // arrives, that change does not affect whether this reply clears the list.
        final int requested = page;
        SameAskListRequest request = new SameAskListRequest(UserInfoUtils.getToken(), mSectionId, requested, PAGE_SIZE);
        RetrofitClient.getInstance().create(LiveService.class).GetSameAskList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<SameAskPageListResponse>(this) {
                    @Override
                    public void onSuccess(SameAskPageListResponse response) {
                        requestSuccess = true;
                        // The list is cleared only in the success path, so the old rows stay on
                        // screen when a refresh fails.
                        if (requested == 1) {
                            items.clear();
                        }
                        hasNextPage = response.isHasNextPage();
                        // A null list from the server adds no rows but still updates hasNextPage
                        // and the visibility flags.
                        if (response.getSameAskList() != null) {
                            for (SameAskListResponse ask : response.getSameAskList()) {
                                items.add(new SameAskItemViewModel(LiveAskViewModel.this, ask));
                            }
                        }
                        showList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error leaves hasNextPage as it was.
                        requestSuccess = false;
                        showList();
                    }
                });
    }

    private void showList() {
        dataVisible.set(items.isEmpty() ? View.GONE : View.VISIBLE);
        noDataVisible.set(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
