/*
 * Holds one home banner entry: the image to show, a URL to open, a type code, and the class, video
 * section, live type and bought flag that go with it. It is a plain bean with one getter and
 * setter per field and no logic of its own.
 */
package com.velmemex.home.response;

public class AppBannerResp {

    private String ImgUrl;
    private String OpenUrl;
    private int Type;
    private int ClassId;
    private String ClassName;
    private int SectionId; //视频章节ID
    private int LiveType;
    /**
     * Its accessors are isBuy and setBuy, so code going through bean properties sees the name buy
     * rather than IsBuy.
     */
    private boolean IsBuy;

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public int getLiveType() {
        return LiveType;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getOpenUrl() {
        return OpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        OpenUrl = openUrl;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }
}
