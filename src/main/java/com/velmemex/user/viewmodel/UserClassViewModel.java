/*
 * Backs the my-classes screen. It lists either enrolled classes (type 1) or favourited classes
 * (other type values) in two separate observable lists of UserClassItemViewModel rows.
 * getClassData requests the list for the current type; on success it clears the matching list,
 * refills it and sets noData from the response size. noData starts true, so the empty view shows
 * until the first response. initData loads once and subscribes to two Messenger keys: a relogin
 * message clears both lists and reloads, and a favourite-removed message closes any open swipe
 * menu and reloads. The sign-up command opens the category web page.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.adapter.RvAdapter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.request.MyClassRequest;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.bean.MyClassInfoBean;
import com.velmemex.user.service.ApiMineService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class UserClassViewModel extends BaseViewModel {

    /**
     * Read again in onSuccess, so changing it while a request is in flight routes the response,
     * and the rows' mode, to the list for the new value.
     */
    public ObservableInt type = new ObservableInt(1);
    // 默认显示无数据页面----网络返回之后判断列表内容改变
    public ObservableBoolean noData = new ObservableBoolean(true);

    /**
     * Every row uses the same layout and binding variable, whichever list it is in.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.userClassItemViewModel, R.layout.user_class_item_layout);
        }
    });
    public ObservableList<ItemViewModel> hasSignUpClass = new ObservableArrayList<>();
    public ObservableList<ItemViewModel> hasCollection = new ObservableArrayList<>();

    private Context mContext;

    public UserClassViewModel(Application application, Context context) {
        super(application);
        this.mContext = context;
    }

    /**
     * closeOpenMenu is called on it before reloading after an unfavourite, so no row stays swiped
     * open over changed data.
     */
    public RvAdapter<ItemViewModel> mRvAdapter = new RvAdapter<>();

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    //去报名按钮点击
    public BindingCommand toSignUp = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same URL construction as the study statistics register command, with the title
            // literal concatenated unencoded.
            String H5Url = String.format("%s?instId=%s&fromApp=%s&bigId=0&industryId=0&title=" + "分类" + "&noNavbar=1", BuildConfigHelper.getClassWithCategory(), BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp());
            ARouter.getInstance().build("/base/H5").withString("H5Url", H5Url).navigation();
        }
    });

    /**
     * 定义ViewModel刷新界面的方式--对收藏操作进行刷新
     */
    public void initData() {
        // Call this once. Each call repeats the Messenger registrations. (The adapter observes
        // the shown list itself; a second list callback would notify every change twice.)
        getClassData();

        //登录成功刷新我的班级
        Messenger.getDefault().register(this, "RELOGIN_FRESH_VIEW_KEY", new BindingAction() {
            @Override
            public void call() {
                // Clears both lists, but getClassData refills only the list for the current type;
                // the other stays empty until it is loaded with its own type.
                hasSignUpClass.clear();
                hasCollection.clear();
                getClassData();
            }
        });

        //取消收藏刷新我的班级
        Messenger.getDefault().register(this, "REFRESH_COLLECTION_CLASS", new BindingAction() {
            @Override
            public void call() {
                mRvAdapter.closeOpenMenu();
                getClassData();
            }
        });
    }

    //获取班级数据
    public void getClassData() {
        MyClassRequest request = new MyClassRequest();
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setType(type.get());
        request.setToken(UserInfoUtils.getToken());
        RetrofitClient.getInstance().create(ApiMineService.class).GetMyClassList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<MyClassInfoBean>(UserClassViewModel.this) {
                    @Override
                    public void onSuccess(MyClassInfoBean myClassInfoBean) {
                        // Example: an empty classList sets noData to true and leaves the
                        // just-cleared list empty.
                        noData.set(myClassInfoBean.getClassList().size() == 0);
                        if(type.get() == 1){
                            // Clearing here, rather than before the request, keeps the old rows
                            // visible until new data arrives and leaves them in place if the
                            // request fails.
                            hasSignUpClass.clear();
                        }else{
                            hasCollection.clear();
                        }
                        for (MyClassInfoBean.ClassInfo classInfo : myClassInfoBean.getClassList()) {
                            // Each row gets this view model as its parent so it can finish this
                            // screen after a selection.
                            UserClassItemViewModel userClassItemViewModel = new UserClassItemViewModel(UserClassViewModel.this, classInfo, type.get());
                            if(type.get() == 1){
                                hasSignUpClass.add(userClassItemViewModel);
                            }else{
                                hasCollection.add(userClassItemViewModel);
                            }
                        }
                    }
                });

    }
}
