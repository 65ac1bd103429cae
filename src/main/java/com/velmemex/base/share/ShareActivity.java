/*
 * Shows the share layout bound to a ShareViewModel and hands that model the title, content and
 * link read from the intent extras. The activity closes itself when the view model sets isGoBack
 * to true.
 */
package com.velmemex.base.share;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.umeng.socialize.UMShareAPI;
import com.velmemex.base.BR;
import com.velmemex.base.R;
import com.velmemex.base.databinding.OpenShareWindowBinding;
import com.velmemex.base.viewModel.ShareViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Share sheet. Extras: ShareLink (the shared address), ShareTitle, ShareContent.
 */
public class ShareActivity extends BaseActivity<OpenShareWindowBinding, ShareViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.open_share_window;
    }

    @Override
    public int initVariableId() {
        return BR.shareViewModel;
    }

    @Override
    public ShareViewModel initViewModel() {
        // ShareViewModel needs this activity as its context.
        return new ShareViewModel(getApplication(), this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Missing extras or missing keys fall back to empty strings, so viewModel.initData never
        // receives null.
        String title = "";
        String content = "";
        String link = "";
        if (extras != null) {
            title = extras.getString("ShareTitle", "");
            content = extras.getString("ShareContent", "");
            link = extras.getString("ShareLink", "");
        }
        // Registered before viewModel.initData, so a close request raised during initialization is
        // still seen; setting isGoBack to false does not finish the activity.
        viewModel.isGoBack.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.isGoBack.get()) {
                    finish();
                }
            }
        });
        viewModel.initData(title, content, link);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the results from the platform apps it opened in order to finish its
        // share and login callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
