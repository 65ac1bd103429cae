/*
 * Plain data holder for one app version record, the payload type of the GetVersion call: a
 * force-update flag, build number, version string, path, note and add time, each read and written
 * through a getter and setter pair.
 */
package com.velmemex.main.entity;

import java.io.Serializable;

public class VersionMessageEntity implements Serializable {
    /**
     * No field has an initializer, so a new instance holds false, 0 and null until it is filled.
     */
    private boolean ForceUpdate;
    private int Build;
    public boolean isForceUpdate() {
        return ForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        ForceUpdate = forceUpdate;
    }

    public int getBuild() {
        return Build;
    }

    public void setBuild(int build) {
        Build = build;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    private String Version;
    private String Path;
    private String Note;
    private String AddTime;

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
