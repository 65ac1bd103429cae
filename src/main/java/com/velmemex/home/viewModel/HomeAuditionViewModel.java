/*
 * Pages through the audition class list for the home audition screen. A reset call starts again
 * from page one. Other calls ask for the page after the last one that loaded, until the server
 * reports there is no next page. Results are appended as recommendation rows, and a no-data flag
 * tracks whether the list ends up empty.
 */
package com.velmemex.home.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.BR;
import com.velmemex.home.HomeApiService;
import com.velmemex.home.R;
import com.velmemex.home.bean.RecommendClass;
import com.velmemex.home.request.HomeAuditionClassListRequest;
import com.velmemex.home.response.HomeAuditionResponse;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeAuditionViewModel extends BaseViewModel {

    /**
     * pageNum is the last page that loaded; it starts at 1, so a first call without reset asks for
     * page 2.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private boolean hasNext = true;

    public HomeAuditionViewModel(Application application) {
        super(application);
    }

    public ObservableList<ItemViewModel> recommendList = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> recommendBinding =
            ItemBinding.of(BR.ydyAuditionRecommendViewModel, R.layout.item_ydy_audition_class);
    public ObservableBoolean showNoData = new ObservableBoolean();

    public void getAuditionClassList(final boolean isReset) {
        HomeAuditionClassListRequest request = new HomeAuditionClassListRequest();
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        request.setToken(UserInfoUtils.getToken());
        // Example: after page 3 has loaded, a load-more asks for page 4, while a reset asks for
        // page 1 whatever pageNum holds.
        int nextPage = pageNum;
        if (isReset) {
            pageNum = 1;
            nextPage = 1;
            hasNext = true;
        } else {
            if (hasNext) {
                nextPage++;
            }
        }
        final int requestPage = nextPage;
        request.setPageSize(pageSize);
        request.setPageNum(requestPage);

        // Runs after a reset has set hasNext back to true, so a reset always sends its request;
        // once the last page has loaded, a load-more stops here with a toast and sends nothing.
        if (!hasNext) {
            ToastUtils.showShort("没有更多内容了.");
            return;
        }

        RetrofitClient.getInstance().create(HomeApiService.class)
                .getAuditionClassList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<HomeAuditionResponse>() {
                    @Override
                    public void onSuccess(HomeAuditionResponse response) {
                        // Old rows are cleared only when the reset reply arrives, so the screen
                        // keeps its previous content until then.
                        if (isReset) {
                            recommendList.clear();
                        }
                        // pageNum moves only on success, so after a failed request the next call
                        // asks for the same page again.
                        pageNum = requestPage;
                        // A null body counts as the last page.
                        hasNext = response != null && response.isHasNextPage();
                        if (response != null && response.getClassList() != null) {
                            List<HomeYdyRecommendViewModel> fzRecommendList = new ArrayList<>();
                            KLog.e("试听课程列表的大小是:" + response.getClassList().size());
                            for (RecommendClass item : response.getClassList()) {
                                fzRecommendList.add(new HomeYdyRecommendViewModel(HomeAuditionViewModel.this, item));
                            }
                            recommendList.addAll(fzRecommendList);
                        }
                        showNoData.set(recommendList.isEmpty());
                    }
                });
    }

}
