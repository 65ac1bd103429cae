/*
 * Holds the string keys used to tag refresh and state messages. It also keeps the user's chosen
 * course in the SPUtils key-value store under two keys, select_course_id and select_course_name.
 * The bean helpers convert between that stored pair and a ClassCourseInfoBean, so saving a bean
 * and reading it back yields a new bean with the same id and name.
 */
package com.velmemex.course.Utils;

import com.velmemex.course.bean.ClassCourseInfoBean;

import me.goldze.mvvmhabit.utils.SPUtils;

public class CourseUtils {
    /**
     * 刷新消息
     */
    public static final String FRESH_STATUS = "FRESH_STATUS";
    public static final String KEY_COURSE_INFO = "KEY_COURSE_INFO";
    public static final String KEY_COURSE_NAME = "KEY_COURSE_INFO";
    public static final String KEY_REFRESH_DOWNLOAD_STATE = "KEY_REFRESH_DOWNLOAD_STATE";
    public static final String KEY_REFRESH_PLAY_STATE = "KEY_REFRESH_PLAY_STATE";
    public static final String KEY_SUBMIT_TEST_RESULT = "KEY_SUBMIT_TEST_RESULT";
    public static final String KEY_NET_WORK_IS_4G = "KEY_NET_WORK_IS_4G";
    /**
     * 课程列表刷新
     */
    public static final String COURSE_LIST_REFRESH = "course_list_refresh";
    /**
     * 课程列表刷新
     */
    public static final String COURSE_CHANGE_REFRESH = "course_change_refresh";

    /**
     * 切换章节刷新
     */
    public static final String COURSE_CHANGE_VIDEO_REFRESH = "course_change_video_refresh";

    /**
     * 切换章节刷新
     */
    public static final String COURSE_CHANGE_SECTION_REFRESH = "course_change_section_refresh";

    /**
     * 当前章节刷新
     */
    public static final String COURSE_CURRENT_CHAPTER_REFRESH = "course_current_chapter_refresh";

    /**
     * 更多课程选择后课程列表刷新
     */
    public static final String MORE_COURSE_CHANGE_REFRESH = "more_course_change_refresh";

    public static void saveUserSelecCourseID(int courseID) {
        SPUtils.getInstance().put("select_course_id", courseID);
    }

    public static void saveUserSelecCourseName(String courseName) {
        SPUtils.getInstance().put("select_course_name", courseName);
    }

    /**
     * Returns -1 when no course id has been saved yet, so callers can test for -1 to detect that
     * no course is selected.
     */
    public static int getUserSelecCourseID() {
        return SPUtils.getInstance().getInt("select_course_id", -1);
    }

    public static String getUserSelecCourseName() {
        return SPUtils.getInstance().getString("select_course_name");
    }

    /**
     * Builds a new bean on each call from the two stored values; only id and name are filled, and
     * any other bean fields keep their defaults.
     */
    public static ClassCourseInfoBean getSlelctedClassCourseInfo() {
        ClassCourseInfoBean choosedClassBean = new ClassCourseInfoBean();
        choosedClassBean.setCourseId(getUserSelecCourseID());
        choosedClassBean.setCourseName(getUserSelecCourseName());
        return choosedClassBean;
    }

    /**
     * Writes id and name as two separate puts; a null courseInfo throws NullPointerException
     * before anything is stored.
     */
    public static void saveSlelctedClassCourseInfo(ClassCourseInfoBean courseInfo) {
        saveUserSelecCourseID(courseInfo.getCourseId());
        saveUserSelecCourseName(courseInfo.getCourseName());
    }

    public enum DOWNLOAD_STATUS {
        START, WAIT, CANCEL, FINISH
    }
}
