/*
 * Groups study-center constants; the one enum turns an integer menu type into a named entry, and
 * unknown numbers resolve to a fallback.
 */
package com.velmemex.study.utils;

/**
 * 学习中心常量
 */
public class CommonEnum {

    /**
     * 学习中心菜单类型，code 为服务端 HomeMenuIcons.Type
     */
    public enum HomeMenuTypeEnum {
        SCHEDULE_CARD(1),   //排课看板
        MESSAGE(2),         //消息
        COURSE_STUDY(3),    //课程学习
        ONLINE_EXAM(4),     //在线考试
        SCAN_SIGN_IN(5),    //扫码签到
        DOWNLOAD_VIDEO(6),  //离线视频
        TEST_PAPER_BANK(7), //试卷题库
        DATA_BASE(8),       //资料库
        INFORMATION(9),     //资讯
        /**
         * Code 0 belongs to UNKNOWN, so getMenuType(0) returns it as a real match.
         */
        UNKNOWN(0);

        private final int code;

        HomeMenuTypeEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Linear scan over values(). Any code with no match, negative or too large, yields UNKNOWN
         * rather than null: getMenuType(5) gives SCAN_SIGN_IN, getMenuType(42) gives UNKNOWN.
         */
        public static HomeMenuTypeEnum getMenuType(int type) {
            for (HomeMenuTypeEnum e : values()) {
                if (e.code == type) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }
}
