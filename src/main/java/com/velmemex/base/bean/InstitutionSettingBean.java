/*
 * Holds an institution's study settings, with defaults that turn on RemoveRepeatByIsFinished,
 * DownloadVideo and ShowAudio and set ProgressStyle and WatchInOrderFinish to 0. An instance keeps
 * these defaults until its setters run.
 */
package com.velmemex.base.bean;

/**
 * 获取机构管理设置
 */
public class InstitutionSettingBean {

    /**
     * The two constants are the values of ProgressStyle, and its default of 0 equals TIME_ENOUGH.
     * setProgressStyle does not check its argument, so other ints pass through.
     */
    public static final int TIME_ENOUGH = 0;
    public static final int TIME_ENOUGH_AND_FINISH = 1;

    private boolean RemoveRepeatByIsFinished = true;//是否启用防快进学习
    private boolean DownloadVideo = true;//启用视频下载
    private int ProgressStyle = 0;//00:时长达标后；01：达标并且学习完毕后；默认为：00
    private boolean ShowAudio = true;//是否显示音频模式
    /**
     * No named constants exist for this field, so callers compare against the raw ints.
     */
    private int WatchInOrderFinish = 0;//观看顺序（1：观看完毕播放下一节 0：直接播放下一节）

    public int getWatchInOrderFinish() {
        return WatchInOrderFinish;
    }

    public void setWatchInOrderFinish(int watchInOrderFinish) {
        WatchInOrderFinish = watchInOrderFinish;
    }

    public boolean isShowAudio() {
        return ShowAudio;
    }

    public void setShowAudio(boolean showAudio) {
        ShowAudio = showAudio;
    }

    public int getProgressStyle() {
        return ProgressStyle;
    }

    public void setProgressStyle(int progressStyle) {
        ProgressStyle = progressStyle;
    }

    public boolean isRemoveRepeatByIsFinished() {
        return RemoveRepeatByIsFinished;
    }

    public void setRemoveRepeatByIsFinished(boolean removeRepeatByIsFinished) {
        RemoveRepeatByIsFinished = removeRepeatByIsFinished;
    }

    public boolean isDownloadVideo() {
        return DownloadVideo;
    }

    public void setDownloadVideo(boolean downloadVideo) {
        DownloadVideo = downloadVideo;
    }
}
