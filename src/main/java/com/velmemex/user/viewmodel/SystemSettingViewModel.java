/*
 * Backs the system settings screen. It shows the stored school name and exposes three commands.
 * Two of them open fragments in a container activity, for play settings and account cancellation.
 * The third offers to clear the cache through a confirmation dialog that shows the current cache
 * size. On confirmation, a UiHelp progress dialog is shown, clearAllCache is called, and after an
 * 800 ms delay the progress dialog is closed and a success toast appears. The UiHelp instance is
 * created in the constructor and created again on demand if it is missing.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.utils.DataCleanManager;
import com.velmemex.base.utils.UiHelp;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.res.R;
import com.velmemex.user.fragment.CancelAccountFragment;
import com.velmemex.user.fragment.PlaySettingFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SystemSettingViewModel extends BaseViewModel {
    public ObservableField<String> schoolName = new ObservableField<>("");
    private Context mContext;

    public SystemSettingViewModel(Application application, Context context) {
        super(application);
        // Used to read the cache size, to build the confirmation dialog and to create the UiHelp
        // progress dialog.
        this.mContext = context;
        schoolName.set(UserInfoUtils.getSchoolName());
        // Field initializers run before this body, and uiHelp has none, so this assignment stands
        // even though the field is declared further down.
        uiHelp = new UiHelp(context);
    }

    //播放设置
    public BindingCommand settingPlayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(PlaySettingFragment.class.getCanonicalName());
        }
    });
    //清理缓存
    public BindingCommand cleanCacheCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            clearCacheDialog();
        }
    });
    //注销账号
    public BindingCommand cancelAccountCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(CancelAccountFragment.class.getCanonicalName());
        }
    });
    private UiHelp uiHelp;

    private void clearCacheDialog() {
        // Any exception while computing the cache size or building the dialog is printed and
        // swallowed, so the tap then has no visible effect.
        try {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.mine_setting_clear_cache)
                    .content(DataCleanManager.getTotalCacheSize(mContext))
                    .contentGravity(GravityEnum.CENTER)
                    .titleGravity(GravityEnum.CENTER)
                    .positiveColor(mContext.getResources().getColor(R.color.main_theme_color))
                    .positiveText(R.string.global_sure)
                    .negativeColor(mContext.getResources().getColor(R.color.main_theme_color))
                    .negativeText(R.string.global_cancel)
                    .buttonsGravity(GravityEnum.CENTER)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Shown before clearAllCache so the wait message is up while clearing
                            // runs.
                            showProDialog(mContext.getString(R.string.mine_clear_cache_wait));
                            DataCleanManager.clearAllCache(mContext);
                            // 稍后关闭进度框并提示清理成功
                            Handler handler = new Handler();
                            // The delay is a fixed 800 ms, however long clearAllCache took.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    dismissProDialog();
                                    ToastUtils.showLong(R.string.mine_clear_cache_succeed);
                                }
                            }, 800); // 延时

                        }
                    })
                    .build()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips building a dialog when one is already showing, so repeated confirmations do not stack
     * progress dialogs.
     */
    private void showProDialog(String msg) {
        if (uiHelp == null) {
            uiHelp = new UiHelp(mContext);
        }
        if (!uiHelp.isShowing()) {
            uiHelp.buildProgressDialog(msg);
        }
    }

    /**
     * Does nothing when the helper is missing or no dialog is showing.
     */
    private void dismissProDialog() {
        if (uiHelp != null && uiHelp.isShowing()) {
            uiHelp.cancleProgressDialog();
        }
    }

}
