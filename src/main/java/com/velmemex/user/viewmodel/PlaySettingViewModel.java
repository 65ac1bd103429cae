/*
 * Lets the user choose a video definition. The bound command fetches the available definitions
 * from the server. On success, a list dialog offers them, and the chosen name is written both to
 * the bound field and to UserInfoUtils storage. The bound field starts from the stored value, so
 * the screen and the stored setting stay in step when changes go through the dialog callback. The
 * Context given to the constructor is the one the dialog is built with, so it must be able to host
 * a dialog.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.DefinitionBean;
import com.velmemex.base.bean.DefinitionListBean;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.res.R;
import com.velmemex.user.service.ApiMineService;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class PlaySettingViewModel extends BaseViewModel {
    /**
     * Used only to build the selection dialog, and held for the life of the view model.
     */
    private Context mContext;
    public ObservableField<String> definition = new ObservableField<>("");//清晰度
    /**
     * Filled by each successful fetch and read by chooseDefinition; it stays null until the first
     * response arrives.
     */
    private List<DefinitionBean> mDefinitionList;

    /**
     * Each tap starts a new request, because no earlier list is reused.
     */
    public BindingCommand changeDefinitionCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getDefinitionList();
        }
    });

    public PlaySettingViewModel(Application application, Context context) {
        super(application);
        this.mContext = context;
        definition.set(UserInfoUtils.getDefinition());
    }

    /**
     * 获取清晰度列表
     */
    private void getDefinitionList() {
        // The request is bound to the view model's lifecycle, so the subscription is disposed when
        // that lifecycle ends.
        RetrofitClient.getInstance().create(ApiMineService.class).GetVideoDefinition()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefinitionListBean>(PlaySettingViewModel.this) {
                    @Override
                    public void onSuccess(DefinitionListBean definitionListBean) {
                        // Closes the base view model's progress dialog before the selection dialog
                        // is built.
                        dismissDialog();
                        mDefinitionList = definitionListBean.getDefinitionList();
                        chooseDefinition();
                    }
                });

    }

    private void chooseDefinition() {
        String mCurrentDefiniton = UserInfoUtils.getDefinition();
        // A null list shows nothing.
        if (mDefinitionList != null) {
            // Example: with list ["HD"] and stored value "HD" no dialog opens; with ["HD","SD"],
            // or a single name that differs from the stored one, the dialog opens.
            if (mDefinitionList.size() == 1 && mDefinitionList.get(0).getDefinitionName().equals(mCurrentDefiniton)) {
                //只有一种清晰度且就是当前清晰度，不弹出选择列表
                return;
            }
            List<String> definitionNames = new ArrayList<>();
            for (DefinitionBean bean : mDefinitionList) {
                definitionNames.add(bean.getDefinitionName());
            }
            new MaterialDialog.Builder(mContext)
                    .title(R.string.mine_setting_definition_choose)
                    .titleGravity(GravityEnum.CENTER)
                    .items(definitionNames)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // position indexes definitionNames, which follows mDefinitionList
                            // order, so the bound text and the stored value receive the same name.
                            definition.set(definitionNames.get(position));
                            UserInfoUtils.setDefinition(definitionNames.get(position));
                        }
                    })
                    .build()
                    .show();
        }
    }
}
