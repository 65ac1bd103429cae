/*
 * A multi-type list item tied to HomeViewModel that adds nothing to MultiItemViewModel beyond its
 * constructor.
 */
package com.velmemex.home.viewModel;

import me.goldze.mvvmhabit.base.MultiItemViewModel;

class HomeRecMultiItemViewModel extends MultiItemViewModel<HomeViewModel> {


    public HomeRecMultiItemViewModel(HomeViewModel viewModel) {
        super(viewModel);
    }

}
