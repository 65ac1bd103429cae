/*
 * Shows one of three live lists chosen by an int "Type" extra, with a tab strip to switch between
 * them and pull-to-refresh and load-more on the list. The field type is the shared state.
 * initParam sets it from the intent, tab clicks change it, and each fetch passes it to
 * viewModel.getData, with true for a fresh load and false for an appended page. Paging state lives
 * in the view model, and load-more advances pageNum only while canLoadMore is true. No ViewPager
 * drives the indicator, so each selection calls onPageSelected and onPageScrolled by hand.
 */
package com.velmemex.live.activity;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.ActivityLiveListBinding;
import com.velmemex.live.viewmodel.AuditionLiveListViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Live list opened with int extra "Type": 0 audition lives, 1 today's lives, 2 booked lives.
 * The tabs switch the type; pull-to-refresh reloads, load-more appends the next page.
 */
@Route(path = "/live/LiveList")
public class LiveListActivity extends BaseActivity<ActivityLiveListBinding, AuditionLiveListViewModel> {
    /**
     * Order matters: index 0, 1 and 2 are the values of type, so titles.length also bounds the
     * valid types.
     */
    private final String[] titles = {"试听直播", "今日直播", "预约直播"};
    private int type;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_list;
    }

    @Override
    public int initVariableId() {
        return BR.liveListModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing extra defaults to 0, the first tab.
        type = getIntent().getIntExtra("Type", 0);
        // Out-of-range values fall back to 0 because type indexes titles; for example Type 5 or -1
        // becomes 0.
        if (type < 0 || type >= titles.length) {
            type = 0;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The status bar uses dark icons over the given status-bar view.
        ImmersionBar.with(this).statusBarView(binding.statusBarView).statusBarDarkFont(true).init();
        binding.titleView.setTitleName(titles[type]);
        initIndicator();
        // A refresh reloads the current type from scratch; finishRefresh(1000) ends the animation
        // after 1000 ms whatever the request does.
        binding.smartRefreshView.setOnRefreshListener(refreshLayout -> {
            viewModel.getData(type, true);
            refreshLayout.finishRefresh(1000);
        });
        binding.smartRefreshView.setOnLoadMoreListener(refreshLayout -> {
            // With canLoadMore false the page is not advanced and no request is made, but the
            // footer is still closed below.
            if (viewModel.canLoadMore.get()) {
                // pageNum is raised before the call so getData fetches the following page, for
                // example page 1 then page 2.
                viewModel.pageNum++;
                viewModel.getData(type, false);
            }
            refreshLayout.finishLoadMore(1000);
        });
        // Initial fresh load for the type taken from the intent.
        viewModel.getData(type, true);
    }

    private void initIndicator() {
        final MagicIndicator indicator = binding.indicator;
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width instead of scrolling them.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.main_text_color));
                titleView.setSelectedColor(getResources().getColor(R.color.main_theme_color));
                titleView.setText(titles[index]);
                titleView.setTextSize(15);
                titleView.setOnClickListener(v -> {
                    // Tapping the tab already shown does nothing, so it causes no reload.
                    if (index == type) {
                        return;
                    }
                    type = index;
                    // These two calls move the title colours and the line to the tapped tab;
                    // offset 0 marks the page as fully settled.
                    indicator.onPageSelected(index);
                    indicator.onPageScrolled(index, 0.0f, 0);
                    binding.titleView.setTitleName(titles[index]);
                    // The new type is loaded fresh, replacing the previous tab's rows.
                    viewModel.getData(type, true);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed width set below instead of the title width; 6 dp
                // wide, 6 dp high with a 3 dp radius gives a round dot.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setLineWidth(UIUtil.dip2px(context, 6));
                lineIndicator.setLineHeight(UIUtil.dip2px(context, 6));
                lineIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                lineIndicator.setColors(getResources().getColor(R.color.main_theme_color));
                return lineIndicator;
            }
        });
        indicator.setNavigator(navigator);
        // Shows the tab for the type from the intent before any click.
        indicator.onPageSelected(type);
        indicator.onPageScrolled(type, 0.0f, 0);
    }
}
