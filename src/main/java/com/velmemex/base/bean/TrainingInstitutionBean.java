/*
 * Describes one training institution: its id, names, image, preformatted course and study counts,
 * and whether its videos may be downloaded. It implements Serializable, and every field is an int,
 * String or boolean, so an instance can be written through Java serialization as it is.
 */
package com.velmemex.base.bean;

import java.io.Serializable;

public class TrainingInstitutionBean implements Serializable {

    /**
     * TrainingInstitutionId : 0
     * Name : string
     * EnglishName : string
     * OriginalImg : string
     * CourseCountStr : string
     * StudyCountStr : string
     * CanDownloadVideo : true
     */

    private int TrainingInstitutionId;
    private String Name;
    private String EnglishName;
    private String OriginalImg;
    /**
     * The counts are held as text, not numbers, so they are shown as given and need parsing before
     * any arithmetic.
     */
    private String CourseCountStr;
    private String StudyCountStr;
    /**
     * False until set, so an institution whose flag was never filled reads as not allowing
     * downloads.
     */
    private boolean CanDownloadVideo;

    public int getTrainingInstitutionId() {
        return TrainingInstitutionId;
    }

    public void setTrainingInstitutionId(int TrainingInstitutionId) {
        this.TrainingInstitutionId = TrainingInstitutionId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }

    public String getOriginalImg() {
        return OriginalImg;
    }

    public void setOriginalImg(String OriginalImg) {
        this.OriginalImg = OriginalImg;
    }

    public String getCourseCountStr() {
        return CourseCountStr;
    }

    public void setCourseCountStr(String CourseCountStr) {
        this.CourseCountStr = CourseCountStr;
    }

    public String getStudyCountStr() {
        return StudyCountStr;
    }

    public void setStudyCountStr(String StudyCountStr) {
        this.StudyCountStr = StudyCountStr;
    }

    public boolean isCanDownloadVideo() {
        return CanDownloadVideo;
    }

    public void setCanDownloadVideo(boolean CanDownloadVideo) {
        this.CanDownloadVideo = CanDownloadVideo;
    }
}
