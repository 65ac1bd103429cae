/*
 * Shows a two-tab header, 已报名 and 已收藏, above a course list driven by UserClassViewModel. The tabs
 * are a MagicIndicator with a CommonNavigator whose selection is updated by hand on each tap. A
 * tap sets viewModel.type to 1 or 2 and calls getClassData to reload the list. lastSelectedIndex
 * remembers the active tab so that repeated taps on it do nothing. initData builds the tabs before
 * calling viewModel.initData.
 */
package com.velmemex.user.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.UserClassFragmentBinding;
import com.velmemex.user.viewmodel.UserClassViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的收藏、报名课程    分开显示不同
 */
public class UserClassFragment extends BaseFragment<UserClassFragmentBinding, UserClassViewModel> {
    // 当前选中的标签下标
    private int lastSelectedIndex = 0;

    /**
     * Tab labels in display order; getCount returns this array's length, and each index is mapped
     * to a viewModel.type value in the click handler.
     */
    private final String[] title = {"已报名", "已收藏"};

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.user_class_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.userClassViewModel;
    }

    @Override
    public UserClassViewModel initViewModel() {
        return new UserClassViewModel(getActivity().getApplication(), getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        initMagicIndicator();
        viewModel.initData();
    }


    private void initMagicIndicator() {
        MagicIndicator magicIndicator = binding.fragmentUserClassTabLayout;
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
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
                    public void onClick(View v) {
                        // lastSelectedIndex starts at 0, so a first tap on tab 0 returns here
                        // without reloading. For example, tapping 已收藏 (index 1) goes on to reload,
                        // and tapping it a second time returns here.
                        if (lastSelectedIndex == index)
                            return;
                        // Calling these by hand updates the indicator: onPageSelected recolors the
                        // titles, and onPageScrolled with zero offset moves the underline under
                        // the tapped title.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // Index 0 maps to type 1 and index 1 to type 2; type is set before
                        // getClassData so that the request uses the new tab's type.
                        switch (index) {
                            case 0:
                                viewModel.type.set(1);
                                viewModel.getClassData();
                                break;
                            case 1:
                                viewModel.type.set(2);
                                viewModel.getClassData();
                                break;
                        }
                        // Recorded after the reload starts, so the guard above compares each later
                        // tap against the tab now shown.
                        lastSelectedIndex = index;
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline uses the theme color, which matches the selected title color set
                // in getTitleView.
                linePagerIndicator.setColors(getResources().getColor(R.color.main_theme_color));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
    }


}
