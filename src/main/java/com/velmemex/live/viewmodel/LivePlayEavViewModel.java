/*
 * Loads a course's evaluations page by page through LiveService and shows them in one list: a
 * title header built from the first page, followed by one row per evaluation. initData sets the
 * course and loads the first page. freshList either restarts from page 1 or appends the next page
 * while more pages exist. Each request captures its page and a refresh generation, so responses
 * from an outdated refresh are dropped and a failed page advance is rolled back.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.activity.EvalutationDialogActivity;
import com.velmemex.live.adapter.EvaAdapter;
import com.velmemex.live.entity.EvaluationListEntity;
import com.velmemex.live.request.EvaluationListRequest;
import com.velmemex.live.service.LiveService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class LivePlayEavViewModel extends BaseViewModel {
    /**
     * The page to request next, counted from 1.
     */
    private int pageName = 1;
    /**
     * Incremented on every restart from page 1; it marks older in-flight responses as outdated.
     */
    private int refreshGeneration;
    private static final int PAGE_SIZE = 10;
    //条目类型标识
    public static String EVA_TITLE = "title";
    public static String EVA_ITEM = "item";
    private int mCourseId;
    /**
     * Copied from the last accepted response and checked before asking for more.
     */
    public boolean isHaveNext;
    //刷新更多
    private boolean isFreshMore;
    public EvaAdapter<ItemViewModel> mAdapter;
    public ObservableBoolean isShowTitle = new ObservableBoolean(false);
    //载入列表
    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();


    /**
     * Rows typed as title use the title layout; any other type uses the evaluation layout.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            if (item.getItemType().equals(EVA_TITLE)) {
                itemBinding.set(BR.evaluationTitleItemViewModel, R.layout.evaluation_title_item);
            } else {
                itemBinding.set(BR.evaluationItemViewModel, R.layout.evaluation_item);
            }
        }
    });

    /**
     * Shows the empty view when the list holds only the header.
     */
    public ObservableInt visible = new ObservableInt(View.GONE);


    /**
     * Opens the evaluation dialog with the course ID under the key "CourseId".
     */
    public BindingCommand evaCourseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", mCourseId);
            startActivity(EvalutationDialogActivity.class, bundle);
        }
    });


    public LivePlayEavViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Does not reset pageName or clear the list, so it serves the first load; a restart goes
     * through freshList(false).
     */
    public void initData(int courseId, boolean isShowTitle) {
        mCourseId = courseId;
        this.isShowTitle.set(isShowTitle);
        getEvaData();
    }

    //刷新数据
    public void freshList(boolean isFreshMore) {
        this.isFreshMore = isFreshMore;
        if (isFreshMore) {
            // With no next page this does nothing, so pageName is not advanced past the last page.
            if (isHaveNext) {
                pageName++;
                getEvaData();
            }

        } else {
            // Resetting the page, bumping the generation and clearing the list together make sure
            // responses from the previous pass cannot land in the new list.
            pageName = 1;
            refreshGeneration++;
            observableList.clear();
            getEvaData();
        }

    }

    private void getEvaData() {
        // Captured now because pageName and refreshGeneration may change before the response
        // arrives.
        final int requestPage = pageName;
        final int requestGeneration = refreshGeneration;
        EvaluationListRequest request = new EvaluationListRequest(UserInfoUtils.getToken(), mCourseId, PAGE_SIZE, pageName);
        RetrofitClient.getInstance().create(LiveService.class).getEvaluationList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<EvaluationListEntity>(null) {
                    @Override
                    public void onSuccess(EvaluationListEntity evaluationListEntity) {
                        // Drops a response that belongs to a refresh started before the current
                        // one.
                        if (requestGeneration != refreshGeneration) {
                            return;
                        }
                        isHaveNext = evaluationListEntity.isHasNextPage();
                        // The header row comes only from the first page.
                        if (requestPage == 1) {
                            EvaluationTitleItemViewModel evaluationTitleItemViewModel = new EvaluationTitleItemViewModel(LivePlayEavViewModel.this, evaluationListEntity.getCourserName(), "好评率" + evaluationListEntity.getGoodRate(), evaluationListEntity.getEvaluationCount());
                            evaluationTitleItemViewModel.multiItemType(EVA_TITLE);
                            observableList.add(evaluationTitleItemViewModel);
                        }
                        for (EvaluationListEntity.EvaluationInfoEntity evaluationInfoEntity : evaluationListEntity.getCourseEvaluationList()) {
                            EvaluationItemViewModel evaluationItemViewModel = new EvaluationItemViewModel(LivePlayEavViewModel.this, evaluationInfoEntity);
                            evaluationItemViewModel.multiItemType(EVA_ITEM);
                            observableList.add(evaluationItemViewModel);
                        }

                        // A size of 1 means only the header is there, so the first page had no
                        // evaluations and the empty view is shown.
                        if (observableList.size() == 1) {
                            visible.set(View.VISIBLE);
                        } else {
                            visible.set(View.GONE);
                        }
                        if (isFreshMore) {
                            isFreshMore = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Takes back a failed advance only if it is still the latest request of
                        // the same refresh: if page 3 fails while pageName is 3, it returns to 2
                        // and the next load-more asks for page 3 again.
                        if (requestGeneration == refreshGeneration && requestPage > 1 && requestPage == pageName) {
                            pageName--;
                        }
                    }
                });
    }
}
