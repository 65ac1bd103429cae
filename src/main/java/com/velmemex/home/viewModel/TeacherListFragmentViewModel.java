/*
 * Loads the recommended teacher list page by page into an observable list of HomeTeacherViewModel
 * rows, bound through teacherBinding. requestTeacherList works out the page number, sends a paged
 * request with the stored token and training institution id, and appends the returned teachers on
 * success. pageNum is shared with the success callback, which sets it to -1 once the server
 * reports no further page. After that, calls send nothing until a reset.
 */
package com.velmemex.home.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.BR;
import com.velmemex.home.HomeApiService;
import com.velmemex.home.R;
import com.velmemex.home.bean.RecommendTeacher;
import com.velmemex.home.request.HomeTeacherRequest;
import com.velmemex.home.response.HomeTeacherResponse;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 *@description: 老师列表界面viewModel
 */
public class TeacherListFragmentViewModel extends BaseViewModel {
    public TeacherListFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * 老师列表
     */
    public ObservableList<ItemViewModel> teacherList = new ObservableArrayList<>();

    /**
     * 老师列表绑定
     */
    public ItemBinding<ItemViewModel> teacherBinding = ItemBinding.of(BR.teacherViewModel, R.layout.item_teacher_list);

    /**
     * 页码，-1 表示没有下一页
     */
    private int pageNum = 1;

    /**
     * 获取老师列表
     *
     * @param isReset:是否是下拉刷新，如果是头部刷新，则重置页码为1
     * @param isNext:是否加载下一页
     */
    public void requestTeacherList(boolean isReset, boolean isNext) {
        // Clearing happens before the increment, so a reset with isNext also set starts at page 2
        // on an empty list.
        if (isReset) {
            teacherList.clear();
            pageNum = 1;
        }
        // A page of -1 is never incremented. Otherwise page 1 with isNext becomes page 2.
        if (pageNum != -1 && isNext) {
            pageNum = pageNum + 1;
        }
        // This reaches -1 only through the success callback, and only isReset clears it.
        if (pageNum == -1) {

            return;
        }
        HomeTeacherRequest homeTeacherRequest = new HomeTeacherRequest();
        homeTeacherRequest.setToken(UserInfoUtils.getToken());
        homeTeacherRequest.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        homeTeacherRequest.setPageNum(pageNum);
        // Ten teachers per page. A short last page is not detected from its size; only hasNextPage
        // ends paging.
        homeTeacherRequest.setPageSize(10);
        RetrofitClient.getInstance().create(HomeApiService.class)
                .requestRecommendTeacherLIst(homeTeacherRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<HomeTeacherResponse>(null) {
                    @Override
                    public void onSuccess(HomeTeacherResponse homeTeacherResponse) {
                        KLog.e("获取老师推荐列表请求返回");
                        // The rows of this last page are still added after the marker is set.
                        if (!homeTeacherResponse.isHasNextPage()) {
                            pageNum = -1;
                        }
                        for (RecommendTeacher teacherBean : homeTeacherResponse.getTeacherList()
                        ) {
                            KLog.e("获取到的老师名称:" + teacherBean.getTeacherName());
                            // Each teacher bean is wrapped with this view model as its parent.
                            // Rows are appended in response order after any rows already held.
                            teacherList.add(new HomeTeacherViewModel(TeacherListFragmentViewModel.this, teacherBean));
                        }
                    }
                });

    }
}
