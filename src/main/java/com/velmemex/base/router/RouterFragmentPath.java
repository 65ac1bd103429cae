/*
 * Follows the same layout as the activity paths, but for fragment pages: each nested class joins a
 * private prefix such as "/HomeFragment" with a page name. The resulting public compile-time
 * constants are copied by Java into the classes that read them.
 */
package com.velmemex.base.router;

public class RouterFragmentPath {

    /**
     * PAGER_HOME is "/HomeFragment/Home", and PAGER_HOME_YDY adds a third segment,
     * "/HomeFragment/Home/Ydy".
     */
    static public class Home {

        /**
         * Home
         */
        private static final String HOME = "/HomeFragment";

        /**
         * Home
         */
        public final static String PAGER_HOME = HOME + "/Home";

        /**
         * Home
         */
        public final static String PAGER_HOME_YDY = HOME + "/Home/Ydy";

    }

    static public class Study {

        /**
         * Study
         */
        private static final String STUDY = "/StudyFragment";

        /**
         * Study
         */
        public final static String PAGER_STUDY = STUDY + "/Study";

    }

    /**
     * PAGER_LIVE is "/LiveFragment/Live" and PAGER_EVA is "/LiveFragment/Eva".
     */
    static public class Live {

        /**
         * LIve
         */
        private static final String LIVE = "/LiveFragment";

        /**
         * LIve
         */
        public final static String PAGER_LIVE = LIVE + "/Live";

        /**
         * LIve
         */
        public final static String PAGER_EVA = LIVE + "/Eva";

    }

    /**
     * PAGER_ME is "/UserFragment/Me" and PAGER_INFO is "/UserFragment/Info".
     */
    static public class User {

        /**
         * User
         */
        private static final String USER = "/UserFragment";

        /**
         * User
         */
        public final static String PAGER_ME = USER + "/Me";

        /**
         * Info
         */
        public final static String PAGER_INFO = USER + "/Info";

    }


    /**
     * PAGE_COURSE_PLAY builds on PAGE_COURSE rather than COURSE, so its value is
     * "/CourseFragment/Course/Play" and it changes whenever PAGE_COURSE does.
     */
    static public class Course {

        /**
         * Course
         */
        private static final String COURSE = "/CourseFragment";

        /**
         * Course
         */
        public final static String PAGE_COURSE = COURSE + "/Course";

        /**
         * Play
         */
        public final static String PAGE_COURSE_PLAY = PAGE_COURSE + "/Play";


    }


    /**
     * Holds four paths under "/ExamFragment" with mixed-case page names, as in
     * "/ExamFragment/Index" next to "/ExamFragment/daily" and "/ExamFragment/calendar".
     */
    static public class Exam {

        /**
         * Exam
         */
        private static final String EXAM = "/ExamFragment";

        /**
         * Index
         */
        public final static String PAGE_INDEX = EXAM + "/Index";

        /**
         * WrongOrCollection
         */
        public final static String PAGE_WRONG_OR_COLLECTION = EXAM + "/wrongOrCollection";

        /**
         * 日常練習
         */
        public final static String DAILY = EXAM + "/daily";

        /**
         * 考试日历
         */
        public final static String CALENDAR = EXAM + "/calendar";

    }

}
