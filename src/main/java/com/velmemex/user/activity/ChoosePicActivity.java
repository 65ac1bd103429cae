/*
 * Hosts the bottom sheet for choosing a head picture (camera, album or cancel) and hands all
 * picture work to ChoosePicViewModel. The base activity inflates choose_pic_fragment through
 * initContentView, binds the view model under choosePicViewModel through initVariableId, and gets
 * the instance from initViewModel. The activity keeps no state of its own. It only forwards
 * activity results and the camera permission outcome back to that view model.
 */
package com.velmemex.user.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.ChoosePicFragmentBinding;
import com.velmemex.user.viewmodel.ChoosePicViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 选择头像（底部弹出：拍照 / 相册 / 取消）
 */
public class ChoosePicActivity extends BaseActivity<ChoosePicFragmentBinding, ChoosePicViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.choose_pic_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.choosePicViewModel;
    }

    @Override
    public ChoosePicViewModel initViewModel() {
        // Both the application and this activity are passed to the view model, so the view model
        // holds a reference to the live activity.
        return new ChoosePicViewModel(getApplication(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with no check on requestCode or resultCode, and a null data
        // intent is passed on as is.
        viewModel.onPicResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the view model's camera permission code is handled here; any other request code
        // gets nothing beyond the super call.
        if (requestCode == ChoosePicViewModel.REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // shows the toast, and only the first entry is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.openCamera();
            } else {
                ToastUtils.showShort(R.string.mine_camera_permission_denied);
            }
        }
    }
}
