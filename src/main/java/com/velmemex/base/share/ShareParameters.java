package com.velmemex.base.share;

/**
 * Share request of an H5 exam result page (parsed by fastjson).
 */
public class ShareParameters {
    private String shareUrl;
    /**
     * true: share the score (grade); false: share the count.
     */
    private boolean mockOrReal;
    private String grade;
    private String count;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isMockOrReal() {
        return mockOrReal;
    }

    public void setMockOrReal(boolean mockOrReal) {
        this.mockOrReal = mockOrReal;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
