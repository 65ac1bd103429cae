/*
 * Describes one live video as a flat object: course id, live video id and name, stream URL, share
 * link URL and group id. Its CourseId matches the key shown in the sample ObjectName text of
 * JPushResponse.
 */
package com.velmemex.live.response;

import java.io.Serializable;

public class JPushObjectResponse implements Serializable {

    private int CourseId;
    private String LiveVideoUrl;
    /**
     * GroupId is a String here, whereas MoreRecordsRequest holds GroupId as an int. Moving a value
     * between them needs a conversion such as Integer.parseInt, which throws on non-numeric text.
     */
    private String GroupId;
    private int VideoLiveId;
    private String ShareLinkUrl;
    private String VideoLiveName;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public String getLiveVideoUrl() {
        return LiveVideoUrl;
    }

    public void setLiveVideoUrl(String liveVideoUrl) {
        LiveVideoUrl = liveVideoUrl;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public int getVideoLiveId() {
        return VideoLiveId;
    }

    public void setVideoLiveId(int videoLiveId) {
        VideoLiveId = videoLiveId;
    }

    public String getShareLinkUrl() {
        return ShareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        ShareLinkUrl = shareLinkUrl;
    }

    public String getVideoLiveName() {
        return VideoLiveName;
    }

    public void setVideoLiveName(String videoLiveName) {
        VideoLiveName = videoLiveName;
    }
}
