/*
 * Backs one category-menu tile. It holds a CategoryMenuBean and a type number chosen by whoever
 * creates the tile, and on click builds an H5 page address and opens it through the "/base/H5"
 * route. Which address is built depends on whether the bean carries an industry id.
 */
package com.velmemex.home.viewModel;

import android.net.Uri;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.home.bean.CategoryMenuBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeMenuItemViewModel extends ItemViewModel<HomeViewModel> {

    /**
     * Stays empty when the constructor receives null data, and then industryClick does nothing.
     */
    public ObservableField<CategoryMenuBean> menuDate = new ObservableField<>();

    /**
     * Used only by industry tiles, where it is sent as the bigId query value.
     */
    private int type;

    HomeMenuItemViewModel(HomeViewModel viewModel, CategoryMenuBean data, int type) {
        super(viewModel);
        if (data != null) {
            menuDate.set(data);
        }
        this.type = type;
    }

    public BindingCommand industryClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String uri = "";
            // Stays 0 for industry tiles; only the college branch sets it to the class id.
            int h5Extra = 0;
            CategoryMenuBean menuBean = menuDate.get();
            if (menuBean != null) {
                // An industry id of 0 picks the college-detail page keyed by class id; any other
                // id picks the category class list.
                if (menuBean.getIndustryId() == 0) {
                    h5Extra = menuBean.getClassId();
                    // The name is percent-encoded with Uri.encode so characters such as spaces or
                    // & can't break the query, and numbers are formatted by %s as decimal text.
                    // Example: class 12 named "A B" gives <h5
                    // base>collegeDetail?id=12&title=A%20B&instId=<training
                    // id>&fromApp=<app>&noNavbar=1.
                    uri = String.format("%scollegeDetail?id=%s&title=%s" +
                            "&instId=%s&fromApp=%s&noNavbar=1",
                        BuildConfigHelper.getH5BaseUrl(),
                        menuBean.getClassId(),
                        Uri.encode(menuBean.getName()),
                        BuildConfigHelper.getTrainingId(),
                        BuildConfigHelper.getFromApp());
                } else {
                    uri = String.format("%s?instId=%s&fromApp=%s" +
                            "&bigId=%s&industryId=%s&title=%s&noNavbar=1&categoryId=%s",
                        BuildConfigHelper.getClassWithCategory(),
                        BuildConfigHelper.getTrainingId(),
                        BuildConfigHelper.getFromApp(),
                        type,
                        menuBean.getIndustryId(),
                        Uri.encode(menuBean.getName()),
                        menuBean.getCategoryId());
                }
                ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", uri)
                    .withInt("H5Extra", h5Extra)
                    .navigation();
            }
        }
    });
}
