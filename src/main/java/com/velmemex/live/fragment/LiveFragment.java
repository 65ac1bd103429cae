/*
 * Shows a two-tab screen, a live list and a replay list, under a MagicIndicator tab bar that has
 * no ViewPager. Taps on a title move the indicator by hand and switch viewModel.isLive. A tab's
 * list is fetched on the first switch to it, and only while that list is empty. Pull-to-refresh
 * calls freshNew and load-more calls freshMore on LiveViewModel; the view model keeps both lists
 * and the no-data visibility. After the first resume, every later resume refreshes, but only while
 * the view model reports the user as logged in with a class.
 */
package com.velmemex.live.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.FragmentLiveBinding;
import com.velmemex.live.viewmodel.LiveViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/LiveFragment/Live")
public class LiveFragment extends BaseFragment<FragmentLiveBinding, LiveViewModel> {

    /**
     * Index of the tab shown now; it starts at 0 to match the first title, and tapping it again
     * does nothing.
     */
    private int lastSelectedIndex = 0;

    //0:直播列表  1:回看列表
    private final String[] title = {"直播列表", "直播回看"};
    /**
     * False until the first onResume, which only sets it; later resumes may refresh.
     */
    private boolean isResumed;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live;
    }

    @Override
    public int initVariableId() {
        return BR.liveViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initMagicIndicator();

        binding.messageFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.freshNew();
                // Both the header and the footer close after 1000 ms, whether or not the view
                // model's request has finished.
                refreshLayout.finishRefresh(1000);
            }
        });

        binding.messageFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.freshMore();

                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    private void initMagicIndicator() {
        final MagicIndicator magicIndicator = binding.fragmentLiveTabLayout;
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.main_text_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_theme_color));
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (lastSelectedIndex == index) {
                            return;
                        }
                        // No ViewPager drives the indicator, so selection and a scroll offset of 0
                        // are pushed by hand to move the dot and recolor the titles.
                        magicIndicator.onPageSelected(index);//这个一定要，手动选中tab
                        magicIndicator.onPageScrolled(index, 0.0f, 0);//这个也需要调用下
                        // Hides the no-data view before switching, so an empty state from the
                        // other tab does not linger.
                        viewModel.noDataVisible.set(View.GONE);

                        switch (index) {
                            case 0:
                                //直播列表
                                viewModel.isLive.set(true);
                                // isLive is set first, so freshNew runs with the new tab already
                                // selected in the view model. The fetch happens only when this
                                // tab's list is empty, so switching back keeps items already
                                // loaded.
                                if (viewModel.observableLiveList.size() == 0) {
                                    viewModel.freshNew();
                                }


                                break;
                            case 1:
                                //回看列表
                                viewModel.isLive.set(false);

                                if (viewModel.observableOldList.size() == 0) {
                                    viewModel.freshNew();
                                }

                                break;


                        }

                        // Updated only after a real switch, which keeps the early return above
                        // accurate.
                        lastSelectedIndex = index;
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode with a 6 dp width and height and a 3 dp radius (half of 6) draws a
                // round 6 dp dot under the selected title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.main_theme_color));

                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isResumed) {
            isResumed = true;
        } else if (viewModel.login.get() && viewModel.hasClass.get()) {
            viewModel.freshNew();
        }
    }
}
