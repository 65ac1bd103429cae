/*
 * Drives the activity registration page. It loads the recommended classes for this training
 * institution, turns each one into a row view model, and offers a command that opens the category
 * page in a web view. Rows are shown through the item binding, and each row calls back here to
 * finish the page once a class is chosen. Nothing here triggers requestData; the page has to call
 * it.
 */
package com.velmemex.home.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.BR;
import com.velmemex.home.HomeApiService;
import com.velmemex.home.R;
import com.velmemex.home.bean.FZActivityRegistration;
import com.velmemex.home.bean.RecommendClass;
import com.velmemex.home.request.FZRecommendRequest;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityRegistrationViewModel extends BaseViewModel {

    public ActivityRegistrationViewModel(Application application) {
        super(application);
    }

    /**
     * Rebuilt on each successful load; each row view model gets this view model as its parent.
     */
    public ObservableList<ItemViewModel> recommendList = new ObservableArrayList<>();
    /**
     * Each row is bound to its layout through the recommendViewModel variable.
     */
    public ItemBinding<ItemViewModel> recommendBinding =
            ItemBinding.of(BR.recommendViewModel, R.layout.item_fz_activity_registration_class);

    public BindingCommand toClassList = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // bigId and industryId are always sent as 0; only the base URL, training id and app id
            // vary.
            String h5Url = String.format("%s?instId=%s&fromApp=%s&bigId=0&industryId=0&title=分类&noNavbar=1",
                    BuildConfigHelper.getClassWithCategory()
                    , BuildConfigHelper.getTrainingId()
                    , BuildConfigHelper.getFromApp());
            ARouter.getInstance()
                    .build("/base/H5")
                    .withString("H5Url", h5Url)
                    .navigation();
        }
    });

    public void requestData() {
        FZRecommendRequest request = new FZRecommendRequest();
        // A guest request goes out without a token; the token is added only when the stored login
        // flag is set.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(UserInfoUtils.getToken());
        }
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getFZActivityRegistration(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<FZActivityRegistration>>() {

                    @Override
                    public void onSuccess(List<FZActivityRegistration> response) {
                        // A null response leaves the current rows on screen; only a non-null one
                        // clears them.
                        if (response != null) {
                            recommendList.clear();
                            List<RecommendClass> classList = new ArrayList<>();
                            // Copies seven values into the shared RecommendClass bean so the row
                            // view model, which takes that type, can be reused; only these seven
                            // reach the row.
                            for (FZActivityRegistration item : response) {
                                RecommendClass recommendClass = new RecommendClass();
                                recommendClass.setBuy(item.isBuy());
                                recommendClass.setClassId(item.getClassId());
                                recommendClass.setClassImg(item.getClassImg());
                                recommendClass.setClassName(item.getClassName());
                                recommendClass.setClassPeople(item.getClassPeople());
                                recommendClass.setClassPrice(item.getClassPrice());
                                recommendClass.setFitPeople(item.getFitPeople());
                                classList.add(recommendClass);
                            }
                            // Rows are added one at a time, so the observable list notifies once
                            // per class; an empty response leaves the list empty.
                            for (RecommendClass item : classList) {
                                recommendList.add(new ActivityRegistrationItemViewModel(ActivityRegistrationViewModel.this, item));
                            }
                        }
                    }
                });

    }
}
