/*
 * Holds one download record as plain fields: the ids and names of the course, section and teacher,
 * the icon and download addresses, the file name and save path, the progress and file length, and
 * the HttpHandler state. The running HttpHandler is held beside them but is transient, so Java
 * serialization leaves it out and a deserialized record has a null handler until setHandler is
 * called again. The getters and setters only read and write the fields.
 */
package com.velmemex.base.bean;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.Serializable;

/**
 * One video download record, kept by MyDownloadManager. The handler is live state and is not
 * stored.
 */
public class DownloadInfoBean implements Serializable {
    /**
     * Record id, kept apart from the video, section and course ids below.
     */
    private long id;
    private int videoId;
    private int sectionId;
    private int courseId;
    private String courseName;
    private String sectionName;
    private String teacherName;
    private String iconUrl;
    private String downloadUrl;
    private String fileName;
    private String fileSavePath;
    /**
     * Progress and file length are both long, so files larger than the int range fit.
     */
    private long progress;
    private long fileLength;
    /**
     * The download state as an HttpHandler.State value, serialized with the record.
     */
    private HttpHandler.State state;
    /**
     * Transient: not written by Java serialization, so it is null after a record is read back.
     */
    private transient HttpHandler<File> handler;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public void setState(HttpHandler.State state) {
        this.state = state;
    }

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }
}
