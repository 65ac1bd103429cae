package com.velmemex.course.limit;

/**
 * Told when a playback limit stops the video: 1 study duration used up, 2 outside the time window.
 */
public interface IVodLimitCallback {
    void canNotContinue(int limitType);
}
