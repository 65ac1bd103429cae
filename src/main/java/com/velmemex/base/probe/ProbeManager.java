/*
 * Routes numbered probe events to three file loggers through one process-wide instance. Call init
 * first, since it sets the master switch and directory. Then call the enable methods, which build
 * fresh loggers with that directory. insert picks a logger by number range. All three loggers
 * write one shared directory-plus-date file, which delete7daysAgo prunes by name.
 */
package com.velmemex.base.probe;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 用来对各个行为进行定义
 */
public class ProbeManager implements IProbe {
    private boolean mAllSwitch;

    private AbstractBaseProbeAction playerProbe = null;
    private AbstractBaseProbeAction activityProbe = null;
    private AbstractBaseProbeAction businessProbe = null;
    private String mLogSavePath = "";

    private ProbeManager() {
    }

    private static class ProbeInnerClass {
        private static final ProbeManager manager = new ProbeManager();
    }

    public static ProbeManager getInstance() {
        return ProbeInnerClass.manager;
    }

    public ProbeManager init(Context context, boolean allSwitch) {
        mAllSwitch = allSwitch;
        if (mAllSwitch) {
            // requireNonNull throws if external storage is unavailable. When allSwitch is false,
            // the path keeps its earlier value, which is "" on first use.
            mLogSavePath = Objects.requireNonNull(context.getExternalFilesDir(null)).getAbsolutePath() + "/probe/";
        }
        return ProbeInnerClass.manager;
    }

    /**
     * 开启程序活动行为，如：注册、登录、登出、订阅等
     *
     * @param enable true 打开，false 关闭
     */
    public ProbeManager enableActivityProbe(boolean enable) {
        // Uses mLogSavePath as it is now, so calling this before init gives a logger whose file
        // path is just the date.
        activityProbe = new ActivityProbeAction(enable, mLogSavePath);
        return ProbeInnerClass.manager;
    }

    /**
     * 开启播放器内行为，如：播放、暂停、清晰度切换 等
     *
     * @param enable true 打开，false 关闭
     */
    public ProbeManager enablePlayerProbe(boolean enable) {
        playerProbe = new PlayerProbeAction(enable, mLogSavePath);
        return ProbeInnerClass.manager;
    }

    /**
     * 开启业务内的行为，如：章节切换 等
     *
     * @param enable true 打开，false 关闭
     */
    public ProbeManager enableBusinessProbe(boolean enable) {
        businessProbe = new BusinessProbeAction(enable, mLogSavePath);
        return ProbeInnerClass.manager;
    }

    // 将探针数据交给指定行为对应的探针
    @Override
    public void insert(int pointId, int videoId, String... extras) {
        if (!mAllSwitch) {
            return;
        }
        AbstractBaseProbeAction probe = getProbe(pointId);
        if (probe != null) {
            probe.insert(pointId, videoId, extras);
        }
    }

    // 返回指定行为的调测探针
    private AbstractBaseProbeAction getProbe(int action) {
        // Only 1001–1999, 2001–2999 and 3001–3999 map to a logger. Any other number, such as 1000,
        // 2000 or 3000, returns null and the event is dropped, as is an event whose logger was
        // never enabled.
        if (action >= 1001 && action <= 1999) {
            return playerProbe;
        } else if (action >= 2001 && action <= 2999) {
            return activityProbe;
        } else if (action >= 3001 && action <= 3999) {
            return businessProbe;
        }
        return null;
    }

    /**
     * 删除7天前的数据
     */
    public void delete7daysAgo(Context context) {
        String logPath = Objects.requireNonNull(context.getExternalFilesDir(null)).getAbsolutePath() + "/probe/";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // 获取当前时间并减去7天的毫秒数
        int sevenDaysDate = Integer.parseInt(sdf.format(new Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L)));
        KLog.e("7天前的时间是:" + sevenDaysDate);

        //遍历文件夹，删除7天前及今天之后的数据
        List<File> fileList = FileUtils.listFilesInDir(logPath);
        KLog.e("文件列表大小是:" + fileList.size());

        for (Iterator<File> iterator = fileList.iterator(); iterator.hasNext(); ) {
            File file = iterator.next();
            if (file.getName().contains(".zip")) {
                KLog.e("遗留的压缩包删除");
                FileUtils.delete(file);
                iterator.remove();
                continue;
            }
            // Apart from .zip files, a name that is not all digits throws NumberFormatException
            // and stops the pass.
            int date = Integer.parseInt(file.getName());
            KLog.e("文件名是:" + file.getName());
            int now = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
            if (date < sevenDaysDate || date > now) {
                KLog.e(date + " 不符合上传要求,删除");
                FileUtils.delete(file);
                iterator.remove();
            }
        }
    }
}
