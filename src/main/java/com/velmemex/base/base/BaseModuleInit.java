/*
 * Runs this module's start-up in two phases. onInitAhead clears the static debug flag and
 * initializes ARouter. onInitLow starts JPush and applies the saved push preference, then
 * configures and starts the QbSdk web kernel. Both phases return false.
 */
package com.velmemex.base.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.QbSdk;
import com.velmemex.base.utils.SettingUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.KLog;

public class BaseModuleInit implements IModuleInit {

    //是否是debug模式
    private static boolean debug;

    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("基础层初始化 -- onInitAhead");

        debug = false;

        ARouter.init(application);

        return false;
    }

    private void initTbs(Application application) {
        // The settings map is passed to QbSdk before initX5Environment starts the kernel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        //x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);
        // The callbacks only log their progress, and nothing here waits for them.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                KLog.e("腾讯TBS内核初始化完成");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                KLog.e("腾讯TBS H5 View初始化完成：" + isX5Core);
            }
        });
    }

    private void initJPush(final Application application) {
        JPushInterface.setDebugMode(false);
        // init runs before resumePush or stopPush, so both act on an initialized client.
        JPushInterface.init(application);

        // The setting stored by SettingUtils is re-read each time this runs, so push is resumed or
        // stopped to match it.
        if(SettingUtils.getIsPushOn())
        JPushInterface.resumePush(application);
        else
        JPushInterface.stopPush(application);
    }


    @Override
    public boolean onInitLow(final Application application) {
        // Push is set up before the web kernel.
        initJPush(application);
        initTbs(application);
        return false;
    }

}
