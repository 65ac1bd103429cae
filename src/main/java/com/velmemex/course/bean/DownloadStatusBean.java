/*
 * Holds a map from section id to its running file download handler, so a download-state refresh
 * message can carry all active downloads in one object.
 */
package com.velmemex.course.bean;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Messenger payload of "KEY_REFRESH_DOWNLOAD_STATE": the running download handlers by section id.
 */
public class DownloadStatusBean {
    /**
     * Starts as an empty HashMap, so the no-argument constructor never leaves getHttpHandler
     * returning null.
     */
    private Map<Integer, HttpHandler<File>> httpHandler = new HashMap<>();

    public DownloadStatusBean() {
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later changes by either side are seen
     * by both.
     */
    public DownloadStatusBean(Map<Integer, HttpHandler<File>> httpHandler) {
        this.httpHandler = httpHandler;
    }

    public Map<Integer, HttpHandler<File>> getHttpHandler() {
        return httpHandler;
    }
}
