/*
 * Builds the home screen: it asks HomeViewModel to load the page, sizes and wires the banner
 * carousel, and routes a banner tap by the banner's type to a web page, the login screen, live
 * playback or a class screen. The tap handler reads viewModel.banners at the moment of the tap, so
 * it always acts on the list the view model holds then. Pull-to-refresh reloads through the same
 * initUiData call, load-more is turned off, and the banner plays automatically only between
 * onStart and onStop.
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
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.home.BR;
import com.velmemex.home.R;
import com.velmemex.home.databinding.FragmentHomeBinding;
import com.velmemex.home.viewModel.HomeViewModel;
import com.youth.banner.listener.OnBannerListener;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Registered under this ARouter path so other modules can create the fragment by path alone.
 */
@Route(path = "/HomeFragment/Home")
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        // The layout binds the view model through this BR variable id.
        return BR.homeViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        // Loading starts before the widgets are set up; the banner listener looks banners up on
        // each tap, so it needs no data at setup time.
        super.initData();
        viewModel.initUiData();
        initWidget();
    }

    private void initWidget() {
        // The height follows the banner artwork's aspect ratio: on a 1080 px wide screen, (1080 -
        // 30) * 0.453 = 475.65, truncated to 475 px.
        int bannerHeight = (int) ((getResources().getDisplayMetrics().widthPixels - 30) * 0.453);// 此处是根据 banner 原始图片的宽高比列使用
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and the computed height are raw pixels, not dp; the width stays MATCH_PARENT.
        params.setMargins(30, 30, 30, 30);
        params.height = bannerHeight;
        binding.homeBanner.setLayoutParams(params);

        binding.homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                 // A position outside the current banner list is ignored instead of throwing
                 // IndexOutOfBoundsException.
                 if(position >= 0 && position < viewModel.banners.size()) {
                    int type = viewModel.banners.get(position).getType();
                    // A type other than 0, 1 or 2 matches no case, and the tap does nothing.
                    switch (type){
                        case 0:
                            String openUrl = viewModel.banners.get(position).getOpenUrl();
                            // Type 0 opens the banner's URL in the H5 page; an empty URL leaves
                            // the tap without effect.
                            if(!StringUtils.isEmpty(openUrl)){
                                ARouter.getInstance()
                                        .build("/base/H5")
                                        .withString("H5Url",openUrl)
                                        .navigation();
                            }
                            break;
                        case 1:
                            // Live banners need a login: when the IS_LOGIN flag is not set, the
                            // user goes to the login screen instead of playback.
                            if(!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                                ARouter.getInstance().build("/main/Login").navigation();
                            }else{
                                // Class id, live type, section id (sent under the key LiveId) and
                                // purchase state reach the live player together in one Bundle.
                                Bundle bundle = new Bundle();
                                bundle.putInt("ClassId", viewModel.banners.get(position).getClassId());
                                bundle.putInt("BUNDLE_KEY_LIVE_TYPE", viewModel.banners.get(position).getLiveType());
                                bundle.putInt("LiveId", viewModel.banners.get(position).getSectionId());
                                bundle.putBoolean("isBuy", viewModel.banners.get(position).isBuy());
                                ARouter.getInstance().build("/live/play").with(bundle).navigation();
                            }
                            break;
                        case 2:
                            // Type 2: a class already bought is stored as the selected class
                            // through the view model, with no navigation from here.
                            if(viewModel.banners.get(position).isBuy()) {
                                ClassInfoBean classInfoBean = new ClassInfoBean();
                                classInfoBean.setClassId(viewModel.banners.get(position).getClassId());
                                classInfoBean.setClassName(viewModel.banners.get(position).getClassName());
                                viewModel.saveSelectedClass(classInfoBean);
                            }else{
                                int mClassId = viewModel.banners.get(position).getClassId();
                                String className = viewModel.banners.get(position).getClassName();
                                // A class not yet bought opens the intro screen with a detail URL;
                                // the class name is URL-encoded, so a space in it becomes %20 and
                                // the query stays valid.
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
                // A refresh reloads the same data as the first load.
                viewModel.initUiData();
                // Closes the refresh header after 1000 ms, whether or not the reload has finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        //加载更多
        binding.homeSmartRefreshView.setEnableLoadMore(false);

        // Each list keeps up to 20 off-screen item views, and nested scrolling is off so the lists
        // move with the page instead of scrolling on their own.
        binding.categoryMenuTechnologyRecycleView.setItemViewCacheSize(20);
        binding.categoryMenuTechnologyRecycleView.setNestedScrollingEnabled(false);

        binding.categoryMenuSkillRecycleView.setItemViewCacheSize(20);
        binding.categoryMenuSkillRecycleView.setNestedScrollingEnabled(false);

        binding.categoryMenuEduRecycleView.setItemViewCacheSize(20);
        binding.categoryMenuEduRecycleView.setNestedScrollingEnabled(false);

        binding.liveCourseRecycleView.setItemViewCacheSize(20);
        binding.liveCourseRecycleView.setNestedScrollingEnabled(false);

        binding.bookLiveCourseRecycleView.setItemViewCacheSize(20);
        binding.bookLiveCourseRecycleView.setNestedScrollingEnabled(false);

        binding.hotClassRecycleView.setItemViewCacheSize(20);
        binding.hotClassRecycleView.setNestedScrollingEnabled(false);

        binding.fzHotClassRecycleView.setItemViewCacheSize(20);
        binding.fzHotClassRecycleView.setNestedScrollingEnabled(false);

    }

    @Override
    public void onStart() {
        // Auto-play runs only while the fragment is started; onStop halts it again.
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
