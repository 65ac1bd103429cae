/*
 * Home screen view model that fetches banners, industry category menus, live courses, recommended
 * courses, teachers and icon menus, and exposes each as a bindable list with an item layout.
 * initUiData starts the requests; the three always-run requests are followed by a set chosen by
 * the running application package. Each request runs asynchronously through RetrofitClient and
 * RxUtils.schedulersTransformer, and its onSuccess clears and refills its own observable list, so
 * the requests share no order. Click commands build H5 URLs from BuildConfigHelper values and open
 * them with ARouter; moreEduClick reads the industryId and title that getIndustryMenuList leaves
 * behind.
 */
package com.velmemex.home.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.SharedLocalUtils;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.BR;
import com.velmemex.home.HomeApiService;
import com.velmemex.home.R;
import com.velmemex.home.bean.CategoryMenuBean;
import com.velmemex.home.bean.FZRecommendClass;
import com.velmemex.home.bean.RecommendClass;
import com.velmemex.home.bean.RecommendTeacher;
import com.velmemex.home.fragment.TeacherListFragment;
import com.velmemex.home.request.FZRecommendRequest;
import com.velmemex.home.request.HomeTeacherRequest;
import com.velmemex.home.response.AppBannerResp;
import com.velmemex.home.response.HomeIconResponse;
import com.velmemex.home.response.HomeTeacherResponse;
import com.velmemex.home.response.LiveCourseResp;
import com.velmemex.home.response.LiveListResp;
import com.velmemex.home.response.TopIndexMenuResp;
import com.velmemex.study.entity.HomeMenuIcons;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class HomeViewModel extends BaseViewModel {

    /**
     * Type tags set on HomeMutiRecommendViewModel entries; newRecommendItemBinding and grid2Layout
     * compare against them to choose the layout and the column span.
     */
    private static final String ITEM_TYPE_CATEGORY = "ITEM_TYPE_CATEGORY";
    private static final String ITEM_TYPE_ITEM = "ITEM_TYPE_ITEM";

    /**
     * Image URLs for the banner, filled in the same order as banners, so index i in urls is the
     * image of banners entry i.
     */
    public ObservableList<String> urls = new ObservableArrayList<>();
    public List<AppBannerResp> banners = new ArrayList<>();

    //菜单
    public ObservableList<ItemViewModel> menuTechItems = new ObservableArrayList<>();
    /**
     * Filled with type 3 items by getIndustryMenuList; moreEduClick also passes 3 to its URL
     * format.
     */
    public ObservableList<ItemViewModel> menuEduItems = new ObservableArrayList<>();
    /**
     * Filled with type 2 items; moreSkillClick opens the category page with bigId=2.
     */
    public ObservableList<ItemViewModel> menuSkillItems = new ObservableArrayList<>();

    /**
     * All three menu lists share this single binding, so every menu item renders with item_menu
     * through the menuItemViewModel variable.
     */
    public ItemBinding<ItemViewModel> menuBinding = ItemBinding.of(BR.menuItemViewModel, R.layout.item_menu);

    //直播
    public ObservableList<ItemViewModel> todayLiveCourseItems = new ObservableArrayList<>();
    /**
     * Today's live courses go to todayLiveCourseItems and booked ones here, both rendered with
     * liveCourseBinding.
     */
    public ObservableList<ItemViewModel> bookLiveCourseItems = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> liveCourseBinding = ItemBinding.of(BR.liveCourseModel, R.layout.item_live_course);

    //热门课程
    public ObservableField<Boolean> isHotClassData = new ObservableField<>(false);
    //  热门推荐
    public ObservableList<ItemViewModel> recommendList = new ObservableArrayList<>();
    //    热播课程
    public ObservableList<ItemViewModel> gridHotList = new ObservableArrayList<>();
    /**
     * Filled only by getIndexMenu, which initUiData calls only in the isYDY branch.
     */
    public ObservableList<ItemViewModel> gridIconsList = new ObservableArrayList<>();

    //  热门推荐data
    public ItemBinding<ItemViewModel> recommendBinding = ItemBinding.of(BR.recommendViewModel, R.layout.item_hot_class);
    /**
     * Both of these bindings use the recommendViewModel variable as recommendBinding does, so the
     * same HomeRecommendViewModel items can be shown with any of the three layouts.
     */
    public ItemBinding<ItemViewModel> gridHotListBinding = ItemBinding.of(BR.recommendViewModel, R.layout.item_ydy_hot_class);
    public ItemBinding<ItemViewModel> recommendYdyBinding = ItemBinding.of(BR.recommendViewModel, R.layout.item_home_ydy_recommend_class);
    public ItemBinding<ItemViewModel> homeIconBinding = ItemBinding.of(BR.homeIconViewModel, R.layout.item_home_menu);
    public ObservableList<HomeMenuIcons> menuIcons = new ObservableArrayList<>();

    //    推荐老师
    public ObservableList<ItemViewModel> teacherList = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> teacherBinding = ItemBinding.of(BR.teacherViewModel, R.layout.item_bailong_home_teacher);

    /**
     * Flat list mixing category headers and course entries, built by getFZRecommendList and laid
     * out by grid2Layout.
     */
    public ObservableList<HomeMutiRecommendViewModel> newRecommendList = new ObservableArrayList<>();

    /**
     * Chooses the layout per item from its type tag; a header uses the category layout and a
     * course uses the class layout, while any other tag leaves the binding unset.
     */
    public final OnItemBind<HomeMutiRecommendViewModel> newRecommendItemBinding = (itemBinding, position, item) -> {
        //通过item的类型, 动态设置Item加载的布局
        switch (item.getItemType(). toString()) {
            case ITEM_TYPE_CATEGORY:

                itemBinding.set(BR.recommendCategoryViewModel, R.layout.item_fz_category_hot_class);

                break;
            case ITEM_TYPE_ITEM:
                itemBinding.set(BR.recommendItemViewModel, R.layout.item_fz_hot_class);
                break;
            default:
                break;
        }
    };

    /**
     * Defaults to 4 and is replaced in the constructor by the category_line_count integer
     * resource.
     */
    public ObservableField<Integer> categoryLineCount = new ObservableField<>(4);

    /**
     * Set during getIndustryMenuList to the industry id of the last edu menu entry, and 0 until
     * that response arrives; moreEduClick puts it into its URL.
     */
    private int industryId = 0;

    /**
     * Like industryId, holds the name of the last edu menu entry, empty until the menu loads.
     */
    private String title = "";

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // Any "token_userviewmodel_refresh" message reloads every home page section through
        // initUiData. Registered under this view model, which BaseFragment unregisters.
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", new BindingAction() {
            @Override
            public void call() {
                initUiData();
            }
        });
        // Reads the per-row category count from resources, so a resource qualifier can change it
        // without code changes.
        int countOfCategoryLine = application.getResources().getInteger(R.integer.category_line_count);
        KLog.e("首页:类别列表一行显示几个: "+countOfCategoryLine);
        categoryLineCount.set(countOfCategoryLine);
    }

    //轮播图数据
    public void getBannerList() {
        // The token is added only when the IS_LOGIN flag is set, so banners also load for a guest.
        BaseRequest request = new BaseRequest();
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(SPUtils.getInstance().getString("UserToken"));
        }
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getAppBannerList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<AppBannerResp>>() {

                    @Override
                    public void onSuccess(List<AppBannerResp> response) {
                        // A null body is treated as an empty list, so both banners and urls end up
                        // empty rather than keeping stale entries.
                        if (response == null) response = new ArrayList<>();
                        banners.clear();
                        banners = response;
                        urls.clear();
                        // URLs are collected first and then added to urls in one addAll call, so
                        // observers see a single change instead of one per banner.
                        List<String> images = new ArrayList<>();
                        for (AppBannerResp item : response) {
                            images.add(item.getImgUrl());
                        }
                        urls.addAll(images);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //行业分类菜单
    public void getIndustryMenuList() {
        // Built the same way as the banner request: token only when logged in, plus the training
        // id.
        BaseRequest request = new BaseRequest();
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(SPUtils.getInstance().getString("UserToken"));
        }
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getIndustryMenuIcons(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<TopIndexMenuResp>() {

                    @Override
                    public void onSuccess(TopIndexMenuResp response) {
                        if (response != null) {
                            // All three menu lists are cleared before refilling, so a repeat call
                            // replaces the menus instead of appending to them.
                            menuEduItems.clear();
                            menuTechItems.clear();
                            menuSkillItems.clear();

                            // Each pass overwrites industryId and title; with edu entries A and B,
                            // both fields end holding B's values.
                            for (int i = 0; i < response.getEdu().size(); i++) {
                                CategoryMenuBean bean = response.getEdu().get(i);
                                industryId = bean.getIndustryId();
                                title = bean.getName();
                                menuEduItems.add(new HomeMenuItemViewModel(HomeViewModel.this, bean, 3));
                            }


                            // The tech section is filled only when the show_special_tech_category
                            // resource is true; otherwise menuTechItems stays empty after the
                            // clear above.
                            boolean showTechCateGory = getApplication().getResources().getBoolean(R.bool.show_special_tech_category);
                            Log.i("哈哈", "显示分类"+showTechCateGory);
                            if(showTechCateGory){
                                for (CategoryMenuBean bean : response.getTechnology()) {

                                    Log.i("哈哈", "显示分类:"+bean.getName());
                                    menuTechItems.add(new HomeMenuItemViewModel(HomeViewModel.this, bean, 1));

                                }
                            }


                            // The last argument marks the section: 3 for edu, 1 for tech, 2 for
                            // skill.
                            for (CategoryMenuBean bean : response.getSkill()) {
                                menuSkillItems.add(new HomeMenuItemViewModel(HomeViewModel.this, bean, 2));
                            }
                        }
                    }
                });
    }


    //直播课程
    public void getLiveCourseList() {
        BaseRequest request = new BaseRequest();
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(SPUtils.getInstance().getString("UserToken"));
        }
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getIndexLiveCourse(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LiveCourseResp>() {

                    @Override
                    public void onSuccess(LiveCourseResp response) {
                        // A null response leaves both live lists as they were; a non-null one
                        // replaces both.
                        if (response != null) {
                            todayLiveCourseItems.clear();
                            bookLiveCourseItems.clear();
                            for (LiveListResp bean : response.getTodayLiveList()) {
                                todayLiveCourseItems.add(new HomeLiveCourseItemViewModel(HomeViewModel.this, bean));
                            }
                            for (LiveListResp bean : response.getBookLiveList()) {
                                bookLiveCourseItems.add(new HomeLiveCourseItemViewModel(HomeViewModel.this, bean));
                            }

                        }
                    }
                });
    }

    //首页推荐
    public void getRecommendList() {
        // Unlike the banner and menu requests, this token comes from UserInfoUtils instead of the
        // UserToken preference.
        BaseRequest request = new BaseRequest();
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(UserInfoUtils.getToken());
        }
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getIndexRecommend(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<RecommendClass>>() {

                    @Override
                    public void onSuccess(List<RecommendClass> response) {
                        // A null response keeps the previous recommendations on screen.
                        if (response != null) {
                            recommendList.clear();
                            for (RecommendClass bean : response) {
                                 recommendList.add(new HomeRecommendViewModel(HomeViewModel.this, bean));
                            }
                        }
                    }
                });
    }


    //首页推荐课程列表(分类 + 课程)
    public void getFZRecommendList() {
        // This request type names the field trainingInstitutionId, while the BaseRequest calls use
        // trainingId.
        FZRecommendRequest request = new FZRecommendRequest();
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(UserInfoUtils.getToken());
        }
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());

        RetrofitClient.getInstance().create(HomeApiService.class)
                .getFZIndexRecommend(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<FZRecommendClass>() {

                    @Override
                    public void onSuccess(FZRecommendClass response) {
                        System.out.println("HomeDev:推荐列表返回:"+response.getDataList());
                        KLog.e("HomeDev:推荐列表返回:"+response.getDataList());
                        // Each category becomes a header entry with no class, followed by one
                        // entry per class in it; two categories with 2 and 1 classes give 5
                        // entries, laid out as header, two items, header, one item.
                        newRecommendList.clear();
                        List<FZRecommendClass.FZCategory> categoryList = response.getDataList();
                        for (FZRecommendClass.FZCategory category : categoryList) {
                            HomeMutiRecommendViewModel categoryModel = new HomeMutiRecommendViewModel(HomeViewModel.this,null,category.getCategoryName(),category.getCategoryId(),category.getIndustryId());
                            categoryModel.multiItemType(ITEM_TYPE_CATEGORY);
                            newRecommendList.add(categoryModel);
                            for (FZRecommendClass.FZCategory.FZClass fzc: category.getClassList()) {
                                HomeMutiRecommendViewModel model = new HomeMutiRecommendViewModel(HomeViewModel.this,fzc,category.getCategoryName(),category.getCategoryId(),category.getIndustryId());
                                model.multiItemType(ITEM_TYPE_ITEM);
                                newRecommendList.add(model);
                            }
                        }
                        // The size logged here counts headers and courses together.
                        KLog.e("HomeDev:推荐列表大小:"+newRecommendList.size());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The parent onError runs first, then this adds a log line; the list keeps
                        // its previous content on failure.
                        super.onError(e);
                        KLog.e("HomeDev:获取示例学院推荐列表失败");
                    }
                });
    }


    //请求主页数据
    public void initUiData() {

        // These three sections load for every application package.
        getBannerList();
        getIndustryMenuList();
        getLiveCourseList();
        //首页
        if (isFZZY()) {
            getFZRecommendList();
        } else if (isBLJY()) {
            getFZRecommendList();
            getRecommendList();
            requestTeacherList();
        } else if (isYDY()) {
            getHotCourseList();
            getRecommendList();
            requestTeacherList();
            getIndexMenu();
        } else {
            getRecommendList();
        }

    }


    //是否FZZY版APP
    public boolean isFZZY() {
        // Compares the running package name with a fixed string; isYDY and isBLJY work the same
        // way with their own strings.
        return getApplication().getPackageName().equals("com.fzzy.educationapp");
    }

    public boolean isYDY() {
        return getApplication().getPackageName().equals("com.ydy.educationapp");
    }

    public boolean isBLJY() {
        return getApplication().getPackageName().equals("com.bailong.educationapp");
    }


    public LineManagers.LineManagerFactory getLineManager() {
        // In the isFZZY case the factory gets an explicit 0, otherwise the no-argument horizontal
        // line is used.
        return isFZZY() ? LineManagers.horizontal(0) : LineManagers.horizontal();
    }


    public void saveSelectedClass(ClassInfoBean classInfoBean) {
        // The selected class is saved locally before the server call, so the local choice stays
        // even if the submit fails.
        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
        SubmitUserSelectClassRequest clazzIdRequest = new SubmitUserSelectClassRequest();
        // The token is read from the UserToken preference without checking IS_LOGIN, unlike the
        // fetch methods.
        clazzIdRequest.setToken(SPUtils.getInstance().getString("UserToken"));
        clazzIdRequest.setClassId(classInfoBean.getClassId());
        clazzIdRequest.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .SubmitUserSelectClass(clazzIdRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(null) {
                    @Override
                    public void onSuccess(DefaultResponseInfo model) {
                        //提交成功
                        //发送过度事件
                        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
                    }
                });
    }

    public BindingCommand toClassList = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens the H5 category page with bigId=0 and industryId=0; noNavbar is always 1.
            String path = String.format("%s?instId=%s&fromApp=%s&bigId=0&industryId=0&title=%s&noNavbar=%s",
                    BuildConfigHelper.getClassWithCategory(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    "分类",
                    1);
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", path).navigation();
        }
    });

    public void getHotCourseList() {
        // Same request shape as getRecommendList, but the result fills gridHotList for the hot
        // course grid.
        BaseRequest request = new BaseRequest();
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(UserInfoUtils.getToken());
        }
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getHotCourseList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<RecommendClass>>() {
                    @Override
                    public void onSuccess(List<RecommendClass> response) {
                        if (response != null) {
                            gridHotList.clear();
                            for (RecommendClass bean : response) {
                                gridHotList.add(new HomeRecommendViewModel(HomeViewModel.this, bean));
                            }

                        }
                    }
                });
    }

    public BindingCommand moreTechClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Same URL as toClassList except bigId=1, the value passed for tech menu items.
            String path = String.format("%s?instId=%s&fromApp=%s&bigId=1&industryId=0&title=%s&noNavbar=%s",
                    BuildConfigHelper.getClassWithCategory(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    "分类",
                    1);
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", path).navigation();
        }
    });

    public BindingCommand moreSkillClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Same URL as toClassList except bigId=2, the value passed for skill menu items.
            String path = String.format("%s?instId=%s&fromApp=%s&bigId=2&industryId=0&title=%s&noNavbar=%s",
                    BuildConfigHelper.getClassWithCategory(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    "分类",
                    1);
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", path).navigation();
        }
    });

    public BindingCommand moreEduClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //根据在哪个app提示选择不同路径
            String baseUrl;
            String title;
            int industry;
            // For this one package the button opens the general category page; every other package
            // uses the H5 base URL with the industry and title saved from the last edu menu entry.
            if (getApplication().getPackageName().equals("com.hdsx.educationapp")) {
                baseUrl = BuildConfigHelper.getClassWithCategory();
                title = "分类";
                industry = 0;
            } else {
                baseUrl = BuildConfigHelper.getH5BaseUrl();
                title = HomeViewModel.this.title;
                industry = HomeViewModel.this.industryId;
            }
            // The format string comes from a resource, so its placeholders must take these six
            // arguments in this order: base URL, training id, fromApp, title, 3, industry.
            String format = getApplication().getResources().getString(R.string.category_third_jump_url);
            String path = String.format(format,
                    baseUrl,
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    title,
                    3,
                    industry);

            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", path).navigation();
        }
    });

    public BindingCommand vipClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The base URL is joined directly to the vipDetail path, so it has to end with a
            // separator.
            String path = String.format("%svipDetail?title=%s&instId=%s&fromApp=%s&noNavbar=%s",
                    BuildConfigHelper.getH5BaseUrl(),
                    "会员权益",
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    1);
            // Besides the URL this route also gets the H5Extra value 9999.
            ARouter.getInstance().build("/base/H5").withString("H5Url", path).withInt("H5Extra", 9999).navigation();
        }
    });


    // 名医荟萃
    public BindingCommand moreSchoolTeacherClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens TeacherListFragment in the container activity provided by BaseViewModel, not
            // through ARouter.
            startContainerActivity(TeacherListFragment.class.getCanonicalName());
        }
    });
    public BindingCommand moreTodayClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Type 1 opens today's live list and type 2 the booked list, matching the two live
            // sections on the home page.
            ARouter.getInstance().build("/live/LiveList").withInt("Type", 1).navigation();
        }
    });
    public BindingCommand moreLiveOrderClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/live/LiveList").withInt("Type", 2).navigation();
        }
    });
    public BindingCommand menuLiveClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The isFZZY app opens the list with type 1, like moreTodayClick; others pass type 0.
            if (isFZZY()) {
                ARouter.getInstance().build("/live/LiveList").withInt("Type", 1).navigation();
            } else {
                ARouter.getInstance().build("/live/LiveList").withInt("Type", 0).navigation();
            }

        }
    });



    /**
     * Two-column grid for newRecommendList in which a category header spans both columns and each
     * course takes one.
     */
    public LayoutManagers.LayoutManagerFactory grid2Layout = v -> {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplication(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position is looked up in newRecommendList, so this factory fits only a
                // RecyclerView bound to that list.
                if (newRecommendList.get(position).getItemType().toString() == ITEM_TYPE_CATEGORY)
                    return 2;
                else
                    return 1;
            }
        });
        return gridLayoutManager;
    };

    /**
     * Two vertical columns, used by the hot course grid.
     */
    public LayoutManagers.LayoutManagerFactory hotClassGridLayout = v -> {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplication(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return  gridLayoutManager;
    };

    //首页图标网格
    public LayoutManagers.LayoutManagerFactory iconsGridLayout = v -> {
        // Four vertical columns, used by the home icon grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplication(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return gridLayoutManager;
    };


    //名医处方
    public BindingCommand menuTeacherPrescriptionClick = new BindingCommand<>(() -> {
        KLog.e("HomeDev:点击更多");
        // Same category page as moreTechClick, with an added fixed industryId and categoryId and
        // its own title.
        String path = String.format("%s?instId=%s&fromApp=%s&bigId=1&industryId=2949&title=%s&noNavbar=%s&categoryId=23493",
                BuildConfigHelper.getClassWithCategory(),
                BuildConfigHelper.getTrainingId(),
                BuildConfigHelper.getFromApp(),
                "名师经方",
                1);
        ARouter.getInstance().build("/base/H5")
                .withString("H5Url", path).navigation();
    });
    //专长课程
    public BindingCommand menuSpecialistCourseClick = new BindingCommand<>(() -> {
        KLog.e("HomeDev:点击更多");
        // Same category page as moreTechClick with a different fixed industryId and no categoryId.
        String path = String.format("%s?instId=%s&fromApp=%s&bigId=1&industryId=2945&title=%s&noNavbar=%s",
                BuildConfigHelper.getClassWithCategory(),
                BuildConfigHelper.getTrainingId(),
                BuildConfigHelper.getFromApp(),
                "专长课程",
                1);
        ARouter.getInstance().build("/base/H5")
                .withString("H5Url", path).navigation();
    });
    //通知
    public BindingCommand menuMessageClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the separate news URL from BuildConfigHelper instead of the category page.
            String path = String.format("%s?instId=%s&fromApp=%s&title=%s&noNavbar=%s",
                    BuildConfigHelper.getH5NewsUrl(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    "通知",
                    1);
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", path).navigation();
        }
    });
    //资料库
    public BindingCommand menuMaterialClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Here noNavbar comes before title in the query, so the argument order differs from
            // the other commands.
            String path = String.format("%s?instId=%s&fromApp=%s&noNavbar=%s&title=%s",
                    BuildConfigHelper.getH5MaterialUrl(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    1,"资料库");
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", path).navigation();
        }
    });
    //考试
    public BindingCommand menuExamClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The stored training question count goes into the URL as tryCount.
            int questionCount = SharedLocalUtils.getTrainingQuestionCount();
            String path = String.format("%sappTestIndex?instId=%s&fromApp=%s&title=%s&noNavbar=%s&tryCount=%s&industryId=%s",
                    BuildConfigHelper.getH5BaseUrl(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    "测试题库",
                    1,
                    questionCount, "");
            // This one route goes to /base/ExamH5 instead of /base/H5.
            ARouter.getInstance().build("/base/ExamH5")
                    .withString("H5Url", path).navigation();
        }
    });

    //活动报名
    public BindingCommand activityRegistrationClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens a native route directly without building a URL.
            ARouter.getInstance().build("/FZ/Registration").navigation();
        }
    });



    public BindingCommand menuCourseClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Builds the same URL as toClassList; both open the category page with bigId=0.
            String path = String.format("%s?instId=%s&fromApp=%s&bigId=0&industryId=0&title=%s&noNavbar=%s",
                    BuildConfigHelper.getClassWithCategory(),
                    BuildConfigHelper.getTrainingId(),
                    BuildConfigHelper.getFromApp(),
                    "分类",
                    1);
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", path).navigation();
        }
    });

    public void requestTeacherList() {
        // The list is cleared before the request rather than in onSuccess, so it stays empty if
        // the call fails.
        teacherList.clear();
        HomeTeacherRequest request = new HomeTeacherRequest();
        // The token is always set here, whatever the login flag says.
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        // Fetches only the first page of 10 teachers; no further pages are requested.
        request.setPageNum(1);
        request.setPageSize(10);
        RetrofitClient.getInstance().create(HomeApiService.class)
                .requestRecommendTeacherLIst(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<HomeTeacherResponse>(null) {
                    @Override
                    public void onSuccess(HomeTeacherResponse response) {
                        // New teachers are appended, relying on the clear made before the request.
                        for (RecommendTeacher teacher : response.getTeacherList()) {
                            KLog.e("获取到的老师名称:" + teacher.getTeacherName());
                            teacherList.add(new HomeTeacherViewModel(HomeViewModel.this, teacher));
                        }
                    }
                });
    }

    /**
     * Private and called only from the isYDY branch of initUiData.
     */
    private void getIndexMenu() {

        BaseRequest request = new BaseRequest();
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken(UserInfoUtils.getToken());
        }
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getIndexIcons(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<HomeIconResponse>(null) {

                    @Override
                    public void onSuccess(HomeIconResponse response) {
                        // The icon list is cleared only once a response arrives, so a failed call
                        // keeps the earlier icons.
                        gridIconsList.clear();
                        for (HomeMenuIcons icons : response.getIcons()) {
                            KLog.e("icon:" + icons.getIconName());
                            gridIconsList.add(new HomeIconViewModel(HomeViewModel.this, icons));
                        }
                    }
                });
    }


}
