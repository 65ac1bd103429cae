/*
 * Runs a keyword search for classes against the server and turns each returned class into an
 * ItemSearchClassViewModel row in items, which itemBinding shows with the search list layout. The
 * page field picks which page of 20 is fetched, and each response updates canLoadMore and noData
 * for the view. Results are only appended, so a paged list is built by calling searchClass
 * repeatedly with a rising page.
 */
package com.velmemex.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.SearchClassBean;
import com.velmemex.base.request.SearchClassRequest;
import com.velmemex.base.response.SearchClassResponse;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchViewModel extends BaseViewModel {

    /**
     * One-based page number sent with the next request. searchClass reads it but never changes it,
     * so the caller advances it for further pages, and resets it and clears items for a new
     * keyword.
     */
    public int page = 1;

    public ObservableBoolean canLoadMore = new ObservableBoolean(false);

    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();

    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.searchClassModel, R.layout.item_search_class_list);

    public ObservableField<Boolean> noData = new ObservableField<>(false);

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }


    public void searchClass(final String text) {
        SearchClassRequest request = new SearchClassRequest();
        // Logged-out users search with the token "-1" instead of a user token.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            request.setToken(UserInfoUtils.getToken());
        } else {
            request.setToken("-1");
        }
        request.setPage(page);
        request.setPageSize(20);
        request.setKeyWord(text);
        request.setSearchKey(1);
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        request.setApp(true);

        // The subscription is tied to the view's lifecycle, runs on the library's schedulers and
        // passes through its exception transformer before reaching BaseObserver.
        RetrofitClient.getInstance().create(MineBaseService.class)
                .GetSearchClassList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<SearchClassResponse>() {
                    @Override
                    public void onSuccess(SearchClassResponse searchClassResponse) {
                        // For example, page 1 of sumPage 3 allows loading more, and page 3 of 3
                        // (or no results, sumPage 0) does not.
                        canLoadMore.set(page < searchClassResponse.getSumPage());
                        // noData follows only this response's list, so an empty later page sets it
                        // to true even when items already holds rows from earlier pages.
                        noData.set(searchClassResponse.getClassList().size() == 0);
                        for (SearchClassBean searchBean : searchClassResponse.getClassList()) {
                            // Each row keeps a reference to this view model along with its own
                            // SearchClassBean.
                            ItemSearchClassViewModel itemSearchClassViewModel = new ItemSearchClassViewModel(SearchViewModel.this, searchBean);
                            items.add(itemSearchClassViewModel);
                        }
                    }
                });
    }


}
