/*
 * Provides the base for the probe loggers. Each instance fixes one append-only file named by its
 * directory plus the day as yyyyMMdd. Subclasses build lines with getNow and the separators and
 * hand them to write. WorkThread uses the same file naming with a background loop that polls a
 * single pending string once a second and appends it.
 */
package com.velmemex.base.probe;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.utils.KLog;

abstract class AbstractBaseProbeAction implements IProbe {
    // 探针输出文件的存放目录
    protected final String DIRECTORY;
    // 探针输出字段之间的分隔符
    protected static final String SEPARATOR_BASE = "|";
    // 探针输出文件字段内扩展数据之间的分隔符
    protected static final String SEPARATOR_EXTRAS = "#";
    // 探针文件名的时间格式
    private static final String DATE_FORMAT = "yyyyMMdd";
    // 探针内容里的时间戳格式
    private static final String DATE_TIME_FORMAT = "yyyyMMddHHmmssSSS";
    // 探针文件的完整名字（包括目录路径）
    protected final String mFilePath;

    private SimpleDateFormat simpleDateFormat = null;

    protected StringBuilder stringBuilder = null;
    protected boolean enableProbe;//总开关

    protected WorkThread mThread;

    public AbstractBaseProbeAction(boolean enableProbe, String directory) {
        this.enableProbe = enableProbe;
        // DIRECTORY is joined to the date with no separator, so it must end in one, as
        // ProbeManager's "/probe/" path does. The file name is computed once at construction, so
        // an instance kept past midnight keeps appending to the earlier day's file.
        DIRECTORY = directory;
        // 初始化探针输出文件Name
        mFilePath = getProbeLogPath();
    }

    // 探针数据插入操作
    @Override
    public void insert(int actionId, int videoId, String... extras) {

    }

    // 写文件数据
    public synchronized void write(String content) {
        // Passing true appends, so repeated writes accumulate lines in the day's file. The lock is
        // this instance, not the file.
        FileIOUtils.writeFileFromString(mFilePath, content, true);
    }

    // 获取探针输出路径
    private String getProbeLogPath() {
        String filePath = DIRECTORY + TimeUtils.date2String(new Date(), DATE_FORMAT);
        KLog.e("probe:探针文件存放地址:" + filePath);
        return filePath;
    }

    // 获取当前时间戳
    protected String getNow() {
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        }
        return simpleDateFormat.format(new Date());
    }

    protected static class WorkThread extends Thread {
        private final String mDirPath;
        private String mFilePath = "";
        private String mContent = "";
        private volatile boolean mIsThreadStop = false;
        private volatile boolean mIsThreadPause = false;

        public WorkThread(String directory) {
            mDirPath = directory;
            mFilePath = getProbeLogPath();
        }

        public synchronized void setContent(String content) {
            // Replaces rather than queues: if setContent is called again before run takes the
            // first value, that value is discarded.
            mContent = content;
        }

        private synchronized String takeContent() {
            String content = mContent;
            mContent = "";
            return content;
        }

        // 写文件数据，由线程来调用
        public synchronized void write(String content) {
            FileIOUtils.writeFileFromString(mFilePath, content, true);
        }

        // 获取探针输出路径
        private String getProbeLogPath() {
            String filePath = mDirPath + TimeUtils.date2String(new Date(), DATE_FORMAT);
            KLog.e("probe:探针文件存放地址:" + filePath);
            return filePath;
        }

        public void pauseThread() {
            mIsThreadPause = true;
        }

        public void resumeThread() {
            mIsThreadPause = false;
        }

        public void stopThread() {
            // The loop checks the stop flag only at the top of each pass, so it can end up to one
            // second after this call while a sleep finishes.
            mIsThreadPause = true;
            mIsThreadStop = true;
        }

        @Override
        public void run() {
            while (!mIsThreadStop) {
                String content = mIsThreadPause ? "" : takeContent();
                if (content == null || content.isEmpty()) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed and the loop carries on, so interrupting
                        // does not end the thread; only stopThread does.
                        e.printStackTrace();
                    }
                    continue;
                }
                write(content);
            }
        }
    }
}
