package com.velmemex.base.global;

/**
 * Shared constants.
 */
public class CommonConstant {
    /**
     * Values of UserInfoUtils.getWatchInOrderType(): 0 no order, 1 one finished before the next,
     * 2 one watched before the next.
     */
    public static class WatchInOrderType {
        public static final int NONE = 0;
        public static final int FINISHED_VIDEO = 1;
        public static final int WATCHED_VIDEO = 2;
    }
}
