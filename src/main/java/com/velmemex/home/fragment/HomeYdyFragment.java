/*
 * A variant of the home screen with the same banner sizing, banner tap routing and refresh
 * behaviour, but with only a hot class list and grid plus its own hot course request. initData
 * asks HomeViewModel to load the page, then initWidget wires the banner and refresh views and ends
 * by calling getHotCourseList, whose reply only decides the height of the hot course container.
 * Banner auto-play is tied to onStart and onStop, and each tap reads viewModel.banners at the
 * moment it happens.
 */
package com.velmemex.home.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.DensityUtil;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.BR;
import com.velmemex.home.HomeApiService;
import com.velmemex.home.R;
import com.velmemex.home.bean.RecommendClass;
import com.velmemex.home.databinding.FragmentHomeYdyBinding;
import com.velmemex.home.viewModel.HomeViewModel;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * A path separate from the standard home fragment, so callers choose this variant by path.
 */
@Route(path = "/HomeFragment/Home/Ydy")
public class HomeYdyFragment extends BaseFragment<FragmentHomeYdyBinding, HomeViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_ydy;
    }

    @Override
    public int initVariableId() {
        return BR.homeViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        // Loading starts before the widgets are wired; the banner listener reads banners at tap
        // time, not at setup.
        super.initData();
        viewModel.initUiData();
        initWidget();
    }

    private void initWidget() {
        // Keeps the banner artwork's aspect ratio: on a 720 px wide screen, (720 - 30) * 0.453 =
        // 312.57, truncated to 312 px.
        int bannerHeight = (int) ((getResources().getDisplayMetrics().widthPixels - 30) * 0.453);// 此处是根据 banner 原始图片的宽高比列使用
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and height are raw pixels, not dp.
        params.setMargins(30, 30, 30, 30);
        params.height = bannerHeight;
        binding.homeBanner.setLayoutParams(params);

        binding.homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                 // A position outside the current banner list is ignored instead of throwing.
                 if(position >= 0 && position < viewModel.banners.size()) {
                    int type = viewModel.banners.get(position).getType();
                    // A type other than 0, 1 or 2 matches no case, and the tap does nothing.
                    switch (type){
                        case 0:
                            String openUrl = viewModel.banners.get(position).getOpenUrl();
                            // Type 0 opens the banner's URL in the H5 page only when the URL is
                            // not empty.
                            if(!StringUtils.isEmpty(openUrl)){
                                ARouter.getInstance()
                                        .build("/base/H5")
                                        .withString("H5Url",openUrl)
                                        .navigation();
                            }
                            break;
                        case 1:
                            // Without the IS_LOGIN flag a live banner leads to login rather than
                            // to playback.
                            if(!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                                ARouter.getInstance().build("/main/Login").navigation();
                            }else{
                                // The live player receives class id, live type, section id (under
                                // the key LiveId) and purchase state in a single Bundle.
                                Bundle bundle = new Bundle();
                                bundle.putInt("ClassId", viewModel.banners.get(position).getClassId());
                                bundle.putInt("BUNDLE_KEY_LIVE_TYPE", viewModel.banners.get(position).getLiveType());
                                bundle.putInt("LiveId", viewModel.banners.get(position).getSectionId());
                                bundle.putBoolean("isBuy", viewModel.banners.get(position).isBuy());
                                ARouter.getInstance().build("/live/play").with(bundle).navigation();
                            }
                            break;
                        case 2:
                            // A class already bought is saved as the selected class through the
                            // view model, without navigation.
                            if(viewModel.banners.get(position).isBuy()) {
                                ClassInfoBean classInfoBean = new ClassInfoBean();
                                classInfoBean.setClassId(viewModel.banners.get(position).getClassId());
                                classInfoBean.setClassName(viewModel.banners.get(position).getClassName());
                                viewModel.saveSelectedClass(classInfoBean);
                            }else{
                                int mClassId = viewModel.banners.get(position).getClassId();
                                String className = viewModel.banners.get(position).getClassName();
                                // The class name is URL-encoded so that spaces or non-ASCII
                                // characters keep the query string valid.
                                String classH5url = String.format("%s?classId=%s&instId=%s&fromApp=%s&noNavbar=1&title=%s",
                                        BuildConfigHelper.getClassDetailUrl(), mClassId, BuildConfigHelper.getTrainingId(), BuildConfigHelper.getFromApp(), Uri.encode(className));
                                ARouter.getInstance()
                                        .build("/base/ClassIntro")
                                        .withInt("classId", mClassId)
                                        .withString("className", className)
                                        .withString("H5Url", classH5url)
                                        .navigation();
                            }
                            break;
                    }
                }
            }
        });
        //刷新
        binding.homeSmartRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.initUiData();
                // The header closes after 1000 ms, independent of when the reload completes.
                refreshlayout.finishRefresh(1000);
            }
        });
        //加载更多
        binding.homeSmartRefreshView.setEnableLoadMore(false);

        // The list keeps up to 20 off-screen item views, and nested scrolling is off so it scrolls
        // with the page.
        binding.hotClassRecycleView.setItemViewCacheSize(20);
        binding.hotClassRecycleView.setNestedScrollingEnabled(false);

        // The grid only has nested scrolling turned off and keeps the default view cache.
        binding.hotClassRecycleGridView.setNestedScrollingEnabled(false);
        // Called last, after the binding's views are set up, because the reply resizes
        // binding.llHotCourse.
        getHotCourseList();
    }


    /**
     * Requests the hot course list for the configured training id and sets the height of the hot
     * course container from the number of courses returned.
     */
    public void getHotCourseList() {
            BaseRequest request = new BaseRequest();
            // A token is attached only for a logged-in user; otherwise the request carries just
            // the training id.
            if (SPUtils.getInstance().getBoolean("IS_LOGIN"))
            {
                request.setToken(UserInfoUtils.getToken());
            }
            request.setTrainingId(BuildConfigHelper.getTrainingId());
        // The reply changes view layout, so the RxUtils scheduler transformer is applied to
        // deliver it on the main thread.
        RetrofitClient.getInstance().create(HomeApiService.class)
                .getHotCourseList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<RecommendClass>>() {
                    @Override
                    public void onSuccess(List<RecommendClass> response) {
                        // More than two courses are needed: 3 items set the container to 390 dp,
                        // while a null reply or 0, 1 or 2 items leave its height as it was.
                        if (response != null && response.size() > 2)
                        {
                            ViewGroup.LayoutParams layoutParams = binding.llHotCourse.getLayoutParams();
                            // 390 is given in dp and goes through dip2px to get the pixel height
                            // the layout params need.
                            int height = DensityUtil.dip2px(getContext(), 390.0F);
                            layoutParams.height = height;
                            binding.llHotCourse.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        // Auto-play runs only while the fragment is started; onStop halts it.
        super.onStart();
        //开始轮播
        binding.homeBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        binding.homeBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
