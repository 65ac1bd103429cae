package com.velmemex.educationapp;

import com.velmemex.base.base.BaseModuleInit;
import com.velmemex.base.base.IModuleInit;
import com.velmemex.base.probe.ProbeManager;

import io.reactivex.plugins.RxJavaPlugins;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The application: initialises MVVMHabit and the modules at once, and the third-party SDKs only
 * once the privacy agreement is stored (SplashActivity.agree() calls initThirdParty on the first
 * agreement).
 */
public class AppApplication extends BaseApplication {
    private final IModuleInit baseModuleInit = new BaseModuleInit();

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscriptions without an error consumer log the error instead of ending the process.
        RxJavaPlugins.setErrorHandler(throwable -> KLog.e("RxJava: " + throwable));
        baseModuleInit.onInitAhead(this);
        // Local behaviour logs, uploaded from "about us".
        ProbeManager.getInstance().init(this, true).enableActivityProbe(true).enablePlayerProbe(true)
                .enableBusinessProbe(true);
        if (SPUtils.getInstance().getBoolean("agree_agreement", false)) {
            initThirdParty();
        }
    }

    public void initThirdParty() {
        baseModuleInit.onInitLow(this);
    }
}
