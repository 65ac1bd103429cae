/*
 * Exam-calendar screen, routed under "/ExamFragment/calendar", with a two-tab MagicIndicator
 * header above a pull-to-refresh list fed by ExamCalendarViewModel. Tapping a tab writes its
 * position plus one into the view model's requestType and then calls initData, so the reload uses
 * the new type. Pull-down refresh calls initData again without touching requestType. No ViewPager
 * is attached, so the click handler moves the indicator itself.
 */
package com.velmemex.exam.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.databinding.FragmentExamCalendarLayoutBinding;
import com.velmemex.exam.viewModel.ExamCalendarViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 考试日历
 */

@com.alibaba.android.arouter.facade.annotation.Route(path = "/ExamFragment/calendar")
public class ExamCalendarFragment extends BaseFragment<FragmentExamCalendarLayoutBinding, ExamCalendarViewModel>{


    /**
     * Tab labels "与我相关" (related to me) and "全部" (all); their order fixes the request type, index
     * 0 giving 1 and index 1 giving 2.
     */
    private final String[] title ={"与我相关","全部"};
    /**
     * Index of the last tapped tab, starting at the first; written and read only in the click
     * handler.
     */
    private int currentIndex = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_exam_calendar_layout;
    }

    @Override
    public int initVariableId() {
        return BR.calendarVM;
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses whatever requestType the view model starts with, before any tab is
        // tapped.
        viewModel.initData();
        binding.calendarFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.initData();
                refreshlayout.finishRefresh(1000);
            }
        });
        // With load-more off, the calendar is only ever reloaded as a whole.
        binding.calendarFresh.setEnableLoadMore(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initMagicIndicator();
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {

        final MagicIndicator magicIndicator = binding.fragmentExamCalendarTabLayout;
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator( getContext());
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per label, so adding a label adds a tab and a further request type.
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
                    public void onClick(View v) {
                        // Tapping "全部" at index 1, for example, sets currentIndex to 1 and
                        // requestType to 2.
                        currentIndex=index;
                        //请求的类型
                        viewModel.requestType.set(currentIndex+1);
                        // With no pager attached, these two calls move the indicator and the
                        // selected title colour to the tapped tab by hand; without them the
                        // highlight would stay on the old tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        //请求数据
                        viewModel.initData();

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Width and height are both 6dp with a 3dp radius, half the side, so the indicator
                // draws as a small round dot in the theme colour used for selected titles.
                indicator.setLineWidth(UIUtil.dip2px(context, 6d));
                indicator.setLineHeight(UIUtil.dip2px(context, 6d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3d));
                indicator.setColors(getResources().getColor(R.color.main_theme_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }

}
