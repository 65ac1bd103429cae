/*
 * Hosts the four main tabs (home, study, live, me) and runs the startup work: it builds the tab
 * fragments and bottom bar, listens for Messenger events that switch tabs or refresh classes, and
 * asks the server for a newer version. Choosing a tab switches fragments through
 * commitAllowingStateLoss, which shows a cached fragment by its index tag or adds it on first use.
 * The update path runs getVersion, then checkIsAndroidO for install permission, then installApk.
 * For forced updates the current version code is saved so that onResume can reopen the prompt if
 * that code is unchanged. A background Handler clears the double-Back exit flag one second after
 * the first press.
 */
package com.velmemex.main.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.statistics.LocalStatisticsManager;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.main.BR;
import com.velmemex.main.R;
import com.velmemex.main.databinding.ActivityMainBinding;
import com.velmemex.main.entity.VersionMessageEntity;
import com.velmemex.main.request.GetVersionRequest;
import com.velmemex.main.service.ApiService;
import com.velmemex.main.utils.UpdateManager;
import com.velmemex.main.viewmodel.MainViewModel;
import com.velmemex.main.views.MyCustomBottomMenuItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * 主页 Activity
 *
 */
@Route(path = "/main/Index")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    private final static String TAG = "MainActivity";
    /**
     * Runs on its own HandlerThread, started in initHandler. onBackPressed posts the reset message
     * to it, and onDestroy quits its looper.
     */
    private Handler handler;
    private static final int RESET_BACK_STATUS = 1;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches it to check
     * the install permission again.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 11002;

    private VersionMessageEntity mVersionMessage;// 版本信息
    private UpdateManager updateManager;
    private List<Fragment> mFragments;
    private NavigationController navigationController;
    /**
     * Written on the handler thread by mCallback and read on the main thread in onBackPressed,
     * hence volatile.
     */
    private volatile boolean isBackPressed;
    /**
     * Zero means no version has been recorded. installApk sets it only for forced updates, and
     * onResume reads it.
     */
    private int oldApkVersionCode = 0;
    Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case RESET_BACK_STATUS:
                    isBackPressed = false;
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    };


    /**
     * 初始化根布局
     *
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.mainViewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarView(R.id.main_status_bar_view)
                .init();
        // Order matters: the handler must exist before Back is handled, and mFragments must be
        // filled before the tab listener switches fragments. navigationController, set in
        // initBottomTab, is used by the Messenger actions registered next.
        initHandler();
        initFragment();
        initBottomTab();

        //注册监听
        Messenger.getDefault().register(this, "RETURN_TO_HOME_INDEX", new BindingAction() {
            @Override
            public void call() {
                navigationController.setSelect(0);
            }
        });

        Messenger.getDefault().register(this, "RETURN_TO_MEMBER_STUDY", new BindingAction() {
            @Override
            public void call() {
                viewModel.getClassList();
                navigationController.setSelect(1);
                boolean isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN",false);
                boolean hasClass = SPUtils.getInstance().getBoolean("USER_HAS_CLASS",false);
                // Search is shown unless the user is both logged in and has a class. For example,
                // logged in without a class gives !(true && false) = true.
                viewModel.showSearch.set(!(isLogin && hasClass));
            }
        });

        // 刷新班级列表
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", new BindingAction() {
            @Override
            public void call() {
                viewModel.getClassList();
            }
        });

        UserInfoUtils.getVerName(this);
        getVersion();
        viewModel.getClassList();
        //请求学校配置
        viewModel.requestSchoolConfig();
        //发送本地统计
        LocalStatisticsManager.getInstance().checkAndSubmitLocalStatistics(null);
    }

    public void initHandler() {
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), mCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending reset message, then quitSafely ends the background thread after
        // messages that are already due.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quitSafely();
    }

    private void hideAllFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Tags are the string indexes 0 to size-1, the same tags commitAllowingStateLoss gives.
        // Every fragment added so far is therefore found and hidden in one transaction.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) ft.hide(fragment);
        }
        // Allowing state loss avoids an IllegalStateException when this runs after the activity
        // state is saved, at the cost that the change may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void commitAllowingStateLoss(int index) {
        hideAllFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        // A fragment already in the manager is only shown, so it keeps its state. Otherwise the
        // list entry is added the first time its tab is chosen, tagged with its index.
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            fragment = mFragments.get(index);
            transaction.add(R.id.main_frameLayout, fragment, "" + index);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 初始化Fragment
     *
     */
    protected void initFragment() {
        // The list order must match the tab order built in initBottomTab: 0 home, 1 study, 2 live,
        // 3 me. isYDY picks which home fragment route is used.
        Fragment home = isYDY()?(Fragment)ARouter.getInstance().build("/HomeFragment/Home/Ydy").navigation():(Fragment) ARouter.getInstance().build("/HomeFragment/Home").navigation();
        Fragment study=(Fragment) ARouter.getInstance().build("/StudyFragment/Study").navigation();
        Fragment live = (Fragment) ARouter.getInstance().build("/LiveFragment/Live").navigation();
        Fragment mine = (Fragment) ARouter.getInstance().build("/UserFragment/Me").navigation();
        mFragments = new ArrayList<>();
        mFragments.add(home);
        mFragments.add(study);
        mFragments.add(live);
        mFragments.add(mine);
        // Only the home fragment is added now; the others are added when their tab is first
        // selected.
        commitAllowingStateLoss(0);
    }

    /**
     * 初始化底部Tab
     *
     */
    protected void initBottomTab() {
        // Items are added in the same order as mFragments, so a tab index maps straight to a
        // fragment index.
        navigationController = binding.mainPagerBottomTab.custom()
                .addItem(newItem(R.mipmap.bottom_menu_home_ico, R.mipmap.bottom_menu_home_checked_ico, getString(R.string.bottom_menu_home)))
                .addItem(newItem(R.mipmap.bottom_menu_study_ico, R.mipmap.bottom_menu_study_checked_ico, getString(R.string.bottom_menu_study)))
                .addItem(newItem(R.mipmap.bottom_menu_live_ico, R.mipmap.bottom_menu_live_checked_ico, getString(R.string.bottom_menu_live)))
                .addItem(newItem(R.mipmap.bottom_menu_me_ico, R.mipmap.bottom_menu_me_checked_ico, getString(R.string.bottom_menu_me)))
                .build();
        navigationController.showBottomLayout();
        //tab切换监听
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int preIndex) {
                //我的tab状态栏为白色或渐变色背景，其他tab为白色背景
                if(index == 3){//我的tab
                    // Tab 3 hides the layout bound to layoutVisibility and sets the status bar
                    // view by login state. It also broadcasts USER_SIGN_DATA_REFRESH so listeners
                    // reload sign-in data.
                    viewModel.layoutVisibility.set(View.GONE);
                    //未登录白色背景，登录渐变色背景
                    boolean isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false);
                    if (!isLogin) {
                        binding.mainStatusBarView.setBackgroundColor(getResources().getColor(R.color.color_white));
                    } else {
                        binding.mainStatusBarView.setBackground(getResources().getDrawable(R.drawable.status_bar_gradation_background));
                    }
                    Messenger.getDefault().sendNoMsg("USER_SIGN_DATA_REFRESH");
                }else{
                    viewModel.layoutVisibility.set(View.VISIBLE);
                    //白色背景
                    binding.mainStatusBarView.setBackgroundColor(getResources().getColor(R.color.color_white));
                }

                //首页和我之外的tab，未登录或没有班级时显示热搜框
                if (index != 0 && index != 3) {
                    boolean isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN",false);
                    boolean hasClass = SPUtils.getInstance().getBoolean("USER_HAS_CLASS",false);
                    viewModel.showSearch.set(!(isLogin && hasClass));
                }

                if (index == 0) {
                    viewModel.showSearch.set(true);
                }
                //显示当前tab对应的fragment
                commitAllowingStateLoss(index);
            }
            @Override
            public void onRepeat(int index) {

            }
        });
    }


    /**
     * 底部Tab控件
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        MyCustomBottomMenuItemView bottomMenuItemView = new MyCustomBottomMenuItemView(this);
        bottomMenuItemView.initialize(drawable, checkedDrawable, text);
        bottomMenuItemView.setTextDefaultColor(Color.GRAY);
        // Unselected text is gray, and checked text uses the fixed colour #00CBA1.
        bottomMenuItemView.setTextCheckedColor(Color.parseColor("#00CBA1"));
        return bottomMenuItemView;
    }


    /**
     * 获取网络版本信息,判断是否需要升级
     */
    private void getVersion() {
        // The request carries the application id and training id from BuildConfigHelper. The reply
        // is bound to the view model's lifecycle provider and delivered through the shared
        // scheduler and exception transformers.
        GetVersionRequest getVersionRequest = new GetVersionRequest(BuildConfigHelper.getApplicationId(), BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(ApiService.class)
                .GetVersion(getVersionRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<VersionMessageEntity>(viewModel) {
                    @Override
                    public void onSuccess(VersionMessageEntity versionMessageEntity) {
                        mVersionMessage = versionMessageEntity;
                        try {
                            //获取当前版本信息
                            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 16384).versionCode;
                            //对比网络和本地版本
                            KLog.e("当前版本是:" + versionCode + " , 最新版本是:" + versionMessageEntity.getVersion());
                            // The server version must be a decimal integer string; it is compared
                            // with the installed versionCode. For example, server "12" against
                            // installed 11 starts the update path, while 11 or lower does nothing.
                            // A non-numeric string makes parseInt throw NumberFormatException,
                            // which this catch does not cover.
                            if (Integer.parseInt(versionMessageEntity.getVersion()) > versionCode) {
                                // 如果旧安装包存在则删除
                                String path = Objects.requireNonNull(getApplicationContext().getExternalFilesDir(null)).getAbsolutePath();
                                String apkFilePath = path + "/update/education.apk";
                                File apkFile = new File(apkFilePath);
                                if (apkFile.exists()) {
                                    apkFile.delete();
                                }
                                checkIsAndroidO();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 判断安卓版本是否为8.0及以上，是则提示打开允许安装未知来源应用权限，安装更新
    private void checkIsAndroidO() {
        // API 26 (Android 8.0) and above need the per-app unknown-sources permission before
        // installing. Older versions install directly.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk();
            } else {
                showNoticeDialog();
            }
        } else {
            installApk();
        }
    }


    /**
     * 下载并安装APK
     */
    private void installApk() {
        // mVersionMessage is set only in getVersion's success callback, so a call before that
        // reply returns early.
        if (mVersionMessage == null) {
            KLog.e("mVersionMessage为空");
            return;
        }
        // 强制更新时记录当前版本号，回到页面时用于判断是否已安装
        updateManager = new UpdateManager(this, mVersionMessage.getPath(), this);
        if (mVersionMessage.isForceUpdate()) {
            try {
                oldApkVersionCode = getPackageManager().getPackageInfo(getPackageName(), 16384).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        updateManager.checkUpdateInfo(mVersionMessage.getNote(), mVersionMessage.isForceUpdate());
    }

    /**
     * 提示开启安装未知来源应用权限
     *
     */
    private void showNoticeDialog() {
        new MaterialDialog.Builder(this)
                .title(String.format("%s%s%s", "软件有新版本，更新需要打开未知来源权限，请去设置中找到", getString(R.string.application_name), "并开启权限"))
                .titleGravity(GravityEnum.CENTER)
                .positiveColor(getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                .positiveText(com.velmemex.res.R.string.go_setting)
                .negativeColor(getResources().getColor(com.velmemex.res.R.color.color_text_A4A9B2))
                .negativeText(com.velmemex.res.R.string.reject)
                .buttonsGravity(GravityEnum.CENTER)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = null;
                        // This dialog is reached only from checkIsAndroidO's API 26+ branch, so
                        // the intent is always built here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        }
                        startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            // Whatever resultCode settings returns, the permission is checked again. If granted,
            // the install starts; otherwise the notice dialog appears again.
            checkIsAndroidO();
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within one second exits every activity through AppManager. For example,
        // presses at 0 ms and 700 ms exit. With presses at 0 ms and 1200 ms, the flag has already
        // been reset, so the second press only warns again.
        if (isBackPressed) {
            ToastUtils.cancel();
            AppManager.getAppManager().AppExit();
            finish();
        } else {
            isBackPressed = true;
            ToastUtils.showShort("再按一次退出应用");
            // Removing any pending reset first keeps a single reset one second after the latest
            // warning.
            handler.removeMessages(RESET_BACK_STATUS);
            handler.sendEmptyMessageDelayed(RESET_BACK_STATUS, 1000);
        }
    }

    @Override
    protected void onResume() {
        // For a forced update, an unchanged versionCode on return means the new package was not
        // installed, so the update prompt is shown again.
        if (oldApkVersionCode != 0 && mVersionMessage != null && mVersionMessage.isForceUpdate()) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 16384);
                if (oldApkVersionCode == packageInfo.versionCode) {
                    installApk();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Login may have changed while away, so the status bar background for tab 3 is set again
        // here.
        if (navigationController != null && navigationController.getSelected() == 3) {
            //未登录白色背景，登录渐变色背景
            boolean isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false);
            if (!isLogin) {
                binding.mainStatusBarView.setBackgroundColor(getResources().getColor(R.color.color_white));
            } else {
                binding.mainStatusBarView.setBackground(getResources().getDrawable(R.drawable.status_bar_gradation_background));
            }
        }
        super.onResume();
    }

    public boolean isYDY(){
        // Picks the home fragment variant by comparing the running package name with a fixed one.
        return getApplication().getPackageName().equals("com.ydy.educationapp");
    }
}
