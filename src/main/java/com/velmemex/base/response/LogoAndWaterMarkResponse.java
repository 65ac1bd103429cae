/*
 * Holds the training logo, video watermark and try-question count that GetLogoAndWaterMark
 * delivers inside a BaseResponse, with plain getters and setters and no checks.
 */
package com.velmemex.base.response;

import java.io.Serializable;

public class LogoAndWaterMarkResponse implements Serializable {


    /**
     * TrainingLogo
     */
    private String TrainingLogo;
    private String VideoWaterMarking;
    //	TryQuestionCount
    private int TryQuestionCount;

    public String getTrainingLogo() {
        return TrainingLogo;
    }

    public void setTrainingLogo(String TrainingLogo) {
        this.TrainingLogo = TrainingLogo;
    }

    /**
     * VideoWaterMarking
     */
    public String getVideoWaterMarking() {
        return VideoWaterMarking;
    }

    public void setVideoWaterMarking(String VideoWaterMarking) {
        this.VideoWaterMarking = VideoWaterMarking;
    }

    /**
     * TryQuestionCount is a primitive int, so it reads 0 when never set and can never be null,
     * unlike the two strings.
     */
    public int getTryQuestionCount() {
        return TryQuestionCount;
    }

    public void setTryQuestionCount(int tryQuestionCount) {
        TryQuestionCount = tryQuestionCount;
    }
}
