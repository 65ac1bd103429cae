/*
 * Collects the path strings that name activity pages, grouped into nested classes by feature area.
 * Most paths join a private prefix with a page name, so "/main" + "/Login" gives "/main/Login".
 * Being compile-time constants, their values are copied into every class that reads them, so those
 * classes must be recompiled after a change.
 */
package com.velmemex.base.router;

public class RouterActivityPath {

    /**
     * A private "/app" prefix makes ACTIVITY_SPLASH "/app/Splash"; only the joined paths are
     * public.
     */
    static public class APP {
        /**
         * APP
         */
        private static final String APP = "/app";
        /**
         * Splash
         */
        public final static String ACTIVITY_SPLASH = APP + "/Splash";

    }

    /**
     * All five public paths start with "/main", for example PAGE_GUIDE_YDY is "/main/GuideYdy".
     */
    static public class Main {
        /**
         * Main
         */
        private static final String MAIN = "/main";
        /**
         * Index
         */
        public final static String PAGER_INDEX = MAIN + "/Index";
        /**
         * Login
         */
        public final static String PAGER_LOGIN = MAIN + "/Login";
        /**
         * Guide
         */
        public final static String PAGE_GUIDE = MAIN + "/Guide";
        /**
         * 重制密码页面
         */
        public final static String PAGE_RESET_PASSWORD = MAIN + "/ResetPassword";

        /**
         * 引导页面
         */
        public final static String PAGE_GUIDE_YDY = MAIN + "/GuideYdy";

    }

    /**
     * PAGER_MESSAGE is "/HomeActivity/Message", but AUDITION is built from the literal
     * "/HomeActivity2", so editing HOME does not move it.
     */
    static public class Home {

        /**
         * Home
         */
        private static final String HOME = "/HomeActivity";
        /**
         * 留言
         */
        public final static String PAGER_MESSAGE = HOME + "/Message";

        /**
         * 试听
         */
        public final static String AUDITION = "/HomeActivity2" + "/Audition";

    }

    static public class User {
        /**
         * User
         */
        private static final String USER = "/user";
    }


    /**
     * SWEEP_CODE and SCHEDULE sit under "/course", while COURSE_PLAY is the literal
     * "/courseActivity/coursePlay" and does not use COURSE.
     */
    static public class Course {
        /**
         * Course
         */
        private static final String COURSE = "/course";
        /**
         * 课程播放
         */
        public final static String COURSE_PLAY = "/courseActivity" + "/coursePlay";

        public final static String SWEEP_CODE = COURSE + "/sweepCode";

        public final static String SCHEDULE = COURSE + "/schedule";
    }


    /**
     * Joins to "/live/play", "/live/LiveList" and "/live/LiveReviewList".
     */
    static public class Live {
        /**
         * Live
         */
        private static final String LIVE = "/live";
        /**
         * Live
         */
        public final static String PAGER_PLAY = LIVE + "/play";

        /**
         * 直播列表
         */
        public final static String PAGER_PLAY_LIST = LIVE + "/LiveList";

        /**
         * 公开课列表
         */
        public final static String PAGER_PLAY_REVIEW_LIST = LIVE + "/LiveReviewList";

    }

    /**
     * EXAMINATION_INDEX is "/exam/examination" and EXAMINATION_ONLINE "/exam/examination_online".
     */
    static public class Exam {
        /**
         * Exam
         */
        private static final String EXAM = "/exam";

        /**
         * 模考
         */
        public final static String EXAMINATION_INDEX = EXAM + "/examination";

        /**
         * 在線考試
         */
        public final static String EXAMINATION_ONLINE = EXAM + "/examination_online";


    }

    /**
     * Its only path is "/FZ/Registration".
     */
    static public class FZ {
        /**
         * FZ
         */
        private static final String FZ = "/FZ";
        /**
         * Registration
         */
        public final static String PAGER_FZ_REGISTRATION = FZ + "/Registration";

    }


    /**
     * All five paths start with "/base", for example PAGER_PAY_RESULT is "/base/PayResult" and
     * PAGER_EXAM_H5 "/base/ExamH5".
     */
    static public class Base {
        /**
         * Base
         */
        private static final String BASE = "/base";
        /**
         * 支付结果页面
         */
        public final static String PAGER_PAY_RESULT = BASE + "/PayResult";
        /**
         * 通用H5
         */
        public final static String PAGER_H5 = BASE + "/H5";

        /**
         * 模考H5
         */
        public final static String PAGER_EXAM_H5 = BASE + "/ExamH5";
        /**
         * 立即购买
         */
        public final static String PAGER_BUY = BASE + "/BuyClass";
        /**
         * 课程介绍
         */
        public final static String PAGER_CLASS_INTRO = BASE + "/ClassIntro";


    }


}
