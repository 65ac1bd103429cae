/*
 * Holds the string keys under which the app saves and reads its stored values. They are grouped as
 * public constants on SPKeyGlobal and on its two nested classes, Course and Setting. Only the
 * string value reaches storage. A constant can therefore be renamed freely, but changing its value
 * leaves data saved earlier under the old key out of reach. Several values differ from their
 * constant names: USER_CURRENT_TRAINING_ID holds "institution_id" and DEFINITION_LIST holds
 * "Definiation_List", so trace stored data by value. Every value here is distinct, and matching is
 * case-sensitive, so "select_class_Id" and "select_course_id" are separate entries. A new key must
 * not reuse any value in this file, nested classes included, or two entries would overwrite each
 * other.
 */
package com.velmemex.base.global;

/**
 * @description 描述：sp工具类储存的key
 */

public class SPKeyGlobal {
    /**
     * 判断是否为第一次进入APP
     */
    public static final String FIRST_LOGIN = "first_login";
    /**
     * 判断是否同意协议
     */
    public static final String AGREE_Agreement = "agree_agreement";
    /**
     * 保存用户的token
     */
    public static final String USER_TOKEN = "UserToken";
    /**
     * 保存用户的账号
     */
    public static final String USER_PHONE = "user_phone";
    /**
     * 保存用户的头像路径
     */
    public static final String USER_PICURL = "user_picurl";
    /**
     * 保存用户的生日
     */
    public static final String USER_BIRTHDAY = "user_birthday";
    /**
     * 保存用户的昵称
     */
    public static final String USER_NICK_NAME = "user_nickName";
    /**
     * 保存用户的性别
     */
    public static final String USER_SEX = "user_sex";
    /**
     * 保存用户的真实姓名
     */
    public static final String USER_REAL_NAME = "user_realname";
    /**
     * 保存用户的身份证号
     */
    public static final String USER_CardNo = "user_cardno";
    /**
     * 保存用户的年龄
     */
    public static final String USER_AGE = "user_age";
    /**
     * 保存用户当前的登陆状态
     */
    public static final String IS_LOGIN = "IS_LOGIN";
    /**
     * 保存用户的ID
     */
    public static final String USER_ID = "userId";
    /**
     * 保存用户的唯一ID
     */
    public static final String USER_WX_OPEN_ID = "user_wx_open_id";
    /**
     * 新的微信做登录的id
     */
    public static final String USER_WX_UNION_ID = "user_wx_union_id";
    /**
     * 保存用户的密码
     */
    public static final String USER_PASSWORD = "user_password";
    /**
     * 保存用户的原始密码
     */
    public static final String USER_ORI_PASSWORD = "user_ori_password";

    /**
     * 分享图标
     */
    public static final String SHARE_LOGO_URL = "SHARE_LOGO_URL";

    /**
     * 用户的直播签名
     */
    public static final String USER_tLiveSig = "user_tivesig";
    /**
     * 保存用户是否已经有班级
     */
    public static final String USER_HAS_CLASS = "USER_HAS_CLASS";
    /**
     * 保存用户选择的班级ID
     */
    public static final String USER_SELECT_CLASS_ID = "select_class_Id";
    /**
     * 保存用户选择的班级名称
     */
    public static final String USER_SELECT_CLASS_NAME = "select_class_name";
    /**
     * 保存用户弹出窗口的状态
     */
    public static final String USER_POP_WINDOW_LIST = "user_pop_window_list";


    /**
     * 保存教育机构ID
     */
    public static final String TRAINING_INSTITUTION_ID = "Training_Institution_Id";
    /**
     * 保存教育机构名字
     */
    public static final String TRAINING_NAME = "TrainingInstitutionName";
    /**
     * 保存教育机构地址
     */
    public static final String TRAINING_ADDRESS = "TrainingInstitutionAddress";
    /**
     * 保存教育机构电话
     */
    public static final String TRAINING_TEL = "TrainingInstitutionTel";
    /**
     * 保存教育机构Logo
     */
    public static final String TRAINING_LOGO = "Training_Logo";
    /**
     * 保存学校院校
     */
    public static final String SCHOOL_NAME = "School_Name";
    /**
     * 保存题库数量
     */
    public static final String TRAINING_QUESTION_COUNT = "Training_Question_Count";
    /**
     * 保存用户当前的训练ID
     */
    public static final String USER_CURRENT_TRAINING_ID = "institution_id";

    /**
     * 添加水印
     */
    public static final String TRAINING_WATER_MARKING = "Training_Water_Marking";


    /**
     * 添加断网序列
     */
    public static final String RANDOM_SECTION_PLAY_INDEX_LIST = "random_section_play_index_list";
    /**
     * 添加断网时间
     */
    public static final String RANDOM_SECTION_TIME_RANGE = "random_section_time_range";

    /**
     * 清晰度列表
     */
    public static final String DEFINITION_LIST = "Definiation_List";

    /**
     * 保存是否分辨率
     */
    public static final String DEFINITION = "Definiation";
    /**
     * 保存是否重登录
     */
    public static final String CONTINUE_LOGIN = "continue_login";
    /**
     * 保存日常练习ID
     */
    public static final String DAILY_PRACTICE_COURSE_ID = "Daily_practice_course_id";

    /**
     * 保存是否去重结束
     */
    public static final String REMOVE_REPEAT_BY_IS_FINISHED = "REMOVE_REPEAT_BY_IS_FINISHED";
    /**
     * 正确率指标的正确率
     */
    public static final String PRACTICE_CORRECT_RATE = "PRACTICE_CORRECT_RATE";

    /**
     * 开启直播调试
     */
    public static final String FLAG_LOCAL_DEBUG_MODE = "FLAG_LOCAL_DEBUG_MODE";
    /**
     * 被踢导致调接口
     */
    public static final String ACCOUNT_INVALIDATION_KEY = "ACCOUNT_INVALIDATION_KEY";

    /**
     * 平台标识
     */
    public static final String PLATFORM = "PLATFORM";

    /**
     * The value is identical to the constant name. Like the other keys it is only a lookup string;
     * what is stored under it is decided by the callers, not here.
     */
    public static final String RELOGIN_FRESH_VIEW_KEY = "RELOGIN_FRESH_VIEW_KEY";

    /**
     * The stored key is "month_change", not the constant name, so saved data and code that refer
     * to this entry show that string.
     */
    public static final String REFRESH_MONTH_KEY = "month_change";
    /**
     * 课程下载样式，在我的下载中使用
     */
    public static final String COURSE_STYLE = "COURSE_STYLE";
    /**
     * 记录最后一次登录方式，在登录失效后，使用该方式进行登录
     */
    public static final String LAST_LOGIN_WAY = "LAST_LOGIN_WAY";
    /**
     * 进度条样式样式，在播放中使用
     */
    public static final String PROGRESS_STYLE = "PROGRESS_STYLE";


    /**
     * 下载总开关按键
     */
    public static final String DOWNLOAD_VIDEO = "DOWNLOAD_VIDEO";
    /**
     * 按顺序播放
     */
    public static final String WATCH_IN_ORDER = "watch_in_order";

    /**
     * 是按照正常顺序播放，还是按照观看顺序播放
     */
    public static final String WATCH_IN_ORDER_MODE = "watch_in_order_mode";
    /**
     * 音频类型
     */
    public static final String WATCH_IN_ORDER_TYPE = "WATCH_IN_ORDER_TYPE";

    /**
     * 记录视频播放的类型：0不显示音频，只显示视频，1视频和音频都显示
     */
    public static final String SHOW_AUDIO = "SHOW_AUDIO";
    /**
     * 记录视频播放的类型：0循环播放，1顺序播放，2口播
     */
    public static final String PLAY_TYPE = "PLAY_TYPE";

    /**
     * 记录课程的播放速度：Tag:0  2:0.8,3:1.0,4:1.5  5:2.0
     */
    public static final String PLAY_SPEED = "PLAY_SPEED";

    /**
     * A nested static class only groups names: callers write
     * SPKeyGlobal.Course.USER_SELECT_COURSE_ID, but the stored key carries no prefix. These three
     * values share one flat key space with the outer constants and must stay distinct from them.
     */
    public static class Course {
        /**
         * 保存用户本地学习的时长
         */
        public static final String USER_LOCAL_STATISTICS = "user_local_statistics";
        /**
         * 保存用户选择的课程ID
         */
        public static final String USER_SELECT_COURSE_ID = "select_course_id";
        /**
         * 保存用户选择的课程名字
         */
        public static final String USER_SELECT_COURSE_NAME = "select_course_name";

    }

    /**
     * Groups five setting keys whose values match their constant names exactly. As with Course,
     * nesting adds no prefix, so "IsAutoPlay" and the rest must not collide with any other value
     * in this file.
     */
    public static class Setting {
        /**
         * 是否自动播放
         */
        public static final String IsAutoPlay = "IsAutoPlay";
        /**
         * 是否自动跳过片头片尾
         */
        public static final String IsJumpHead = "IsJumpHead";
        /**
         * 是否是非wifi网络下载
         */
        public static final String IsWifiDownload = "IsWifiDownload";

        /**
         * 非wifi网络播放
         */
        public static final String IsMobilePlay = "IsMobilePlay";
        /**
         * 是否强收消息推送
         */
        public static final String IsPushOn = "IsPushOn";

    }
}
