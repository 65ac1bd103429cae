/*
 * Search page for classes. The keyboard's search key, pull-to-refresh and load-more all call
 * viewModel.searchClass with the current text. A new search or a refresh first resets page to 1
 * and clears items, while load-more increments page and keeps the items. The view model's
 * canLoadMore flag turns load-more on and off. On opening, the input takes focus with the keyboard
 * shown; on each resume, a non-empty query triggers an automatic refresh.
 */
package com.velmemex.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.databinding.ActivitySearchBinding;
import com.velmemex.base.utils.KeyBoardUtil;
import com.velmemex.base.viewModel.SearchViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 搜索Activity
 * */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.searchViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initWidget();
    }

    private void initWidget() {
        binding.searchTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves the event unconsumed
                // for the editor's default handling.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:{
                        // Empty input only shows a toast and sends no request.
                        if(StringUtils.isEmpty(v.getText())){
                            ToastUtils.showShort("请输入搜索内容");
                        }else {
                            viewModel.page = 1;
                            viewModel.items.clear();//避免搜索内容不一致,搜索出来的数据还保留上一个搜索内容搜索出来的数据
                            viewModel.searchClass(v.getText().toString());
                            hideKeyBord();
                        }
                        break;
                    }
                }
                return false;
            }
        });
        binding.searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBord();
                finish();
            }
        });
        //下拉刷新

        binding.searchSmartRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With empty input a pull only plays the animation; no request is made.
                if(!StringUtils.isEmpty(binding.searchTextView.getText())){

                    viewModel.page = 1;
                    viewModel.items.clear();//避免搜索内容不一致,搜索出来的数据还保留上一个搜索内容搜索出来的数据
                    viewModel.searchClass(binding.searchTextView.getText().toString());
                }
                //结束下拉刷新...
                refreshlayout.finishRefresh(1000);
            }
        });
        //上拉加载
        binding.searchSmartRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(!StringUtils.isEmpty(binding.searchTextView.getText())){
                    // The page is incremented before the call so searchClass fetches the next one;
                    // unlike refresh, items are not cleared.
                    viewModel.page++;
                    viewModel.searchClass(binding.searchTextView.getText().toString());
                }
                //结束加载...
                refreshLayout.finishLoadMore(1000);
            }
        });
        //使能上拉加载
        viewModel.canLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.searchSmartRefreshView.setEnableLoadMore(viewModel.canLoadMore.get());
            }
        });
        // The callback above fires only on later changes, so the current value is applied once
        // here.
        binding.searchSmartRefreshView.setEnableLoadMore(viewModel.canLoadMore.get());
        binding.searchTextView.setFocusable(true);
        binding.searchTextView.setFocusableInTouchMode(true);
        binding.searchTextView.requestFocus();
        // Opens the keyboard on entry so the user can type right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void hideKeyBord() {
        KeyBoardUtil.hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the page with text runs the refresh listener through autoRefresh: page 1,
        // cleared list, new request.
        if(!StringUtils.isEmpty(binding.searchTextView.getText())){
            binding.searchSmartRefreshView.autoRefresh();
        }
    }
}
