/*
 * Loads the daily practice list of the selected class, ten entries a page, into items, which the
 * list shows through itemBinding. getDailyPratice starts again from page 1, and freshData(true)
 * asks for the page after the last one that loaded. page and hasNextPage change only in onSuccess,
 * so a failed or unfinished request leaves them as they were, and the next load-more asks for the
 * same page again. After each successful load, noDataVisible tells whether items is empty.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.entity.DailyPracticeInfoEntity;
import com.velmemex.exam.entity.DailyPracticeListEntity;
import com.velmemex.exam.request.GetTestPaperListRequest;
import com.velmemex.exam.service.ExamBankService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The daily practice list of the selected class, paged.
 */
public class DailyPracticeViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;
    private int page = 1;
    /**
     * Starts false, so a load-more before any successful load only shows the toast and sends
     * nothing.
     */
    private boolean hasNextPage;
    public ObservableArrayList<DailyPracticeItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<DailyPracticeItemViewModel> itemBinding = ItemBinding.of(BR.dailyPracticeItemViewModel, R.layout.daily_practice_item);
    public ObservableBoolean noDataVisible = new ObservableBoolean(false);

    public DailyPracticeViewModel(@NonNull Application application) {
        super(application);
    }

    public void getDailyPratice() {
        freshData(false);
    }

    /** false reloads page 1 and replaces the list; true appends the next page. */
    public void freshData(final boolean isLoadMore) {
        if (isLoadMore && !hasNextPage) {
            ToastUtils.showShort("没有更多了");
            return;
        }
        // Example: after page 3 has loaded, a load-more asks for 4 and a refresh asks for 1.
        final int nextPage = isLoadMore ? page + 1 : 1;
        GetTestPaperListRequest request = new GetTestPaperListRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setPage(nextPage);
        request.setPageSize(PAGE_SIZE);
        RetrofitClient.getInstance().create(ExamBankService.class).getDailyPracticeList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DailyPracticeListEntity>(this) {
                    @Override
                    public void onSuccess(DailyPracticeListEntity entity) {
                        // page is set only once the reply arrives, so it always names the last
                        // page actually shown.
                        page = nextPage;
                        if (!isLoadMore) {
                            // Clearing inside the callback keeps the old rows on screen until the
                            // new page 1 is here.
                            items.clear();
                        }
                        // A null reply ends paging, so later load-more calls stop at the toast.
                        hasNextPage = entity != null && entity.isHasNextPage();
                        if (entity != null && entity.getExamList() != null) {
                            for (DailyPracticeInfoEntity info : entity.getExamList()) {
                                items.add(new DailyPracticeItemViewModel(DailyPracticeViewModel.this, info));
                            }
                        }
                        // Checked after appending, so an empty page appended to a full list keeps
                        // the empty view hidden.
                        noDataVisible.set(items.isEmpty());
                    }
                });
    }
}
