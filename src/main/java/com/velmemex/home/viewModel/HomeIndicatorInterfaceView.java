/*
 * Calls the given callback once, with both flags true, as soon as it is constructed.
 */
package com.velmemex.home.viewModel;

public class HomeIndicatorInterfaceView {

    public HomeIndicatorInterfaceView(HomeIndicatorView callback) {
        callback.callback(true, true);
    }

}
