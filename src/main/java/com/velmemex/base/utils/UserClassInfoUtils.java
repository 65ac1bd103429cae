/*
 * Saves the user's selected class id and name in SPUtils and broadcasts the new id through
 * Messenger when the selection really changes. getUserSelectClassInfo rebuilds a ClassInfoBean
 * from the stored pair, giving 0 and an empty name when nothing was saved.
 */
package com.velmemex.base.utils;

import com.velmemex.base.bean.ClassInfoBean;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

public class UserClassInfoUtils {
    /**
     * Token that receivers register with to get the new class id after a change.
     */
    public static final String USER_SELECT_CLASS_INFO_CHANGED = "USER_SELECT_CLASS_INFO_CHANGED";

    public static void saveUserSelectClassInfo(ClassInfoBean classInfo) {
        //之前的选中的班级信息
        int oldClassId = getUserSelectClassId();
        //记录新的班级信息
        saveUserSelectClassId(classInfo.getClassId());
        saveUserSelectName(classInfo.getClassName());

        //选择的班级和之前不同,发出通知
        if (oldClassId != classInfo.getClassId() && classInfo.getClassId() != 0) {
            Messenger.getDefault().send(classInfo.getClassId(), USER_SELECT_CLASS_INFO_CHANGED);
        }
    }

    private static void saveUserSelectClassId(int saveUserSelectClassId) {
        SPUtils.getInstance().put("select_class_Id", saveUserSelectClassId);
    }

    public static int getUserSelectClassId() {
        return SPUtils.getInstance().getInt("select_class_Id", 0);
    }

    public static void saveUserSelectName(String saveUserSelectName) {
        SPUtils.getInstance().put("select_class_name", saveUserSelectName);
    }

    public static String getUserSelectClassName() {
        return SPUtils.getInstance().getString("select_class_name", "");
    }

    public static ClassInfoBean getUserSelectClassInfo() {
        ClassInfoBean classInfoBean = new ClassInfoBean();
        classInfoBean.setClassId(getUserSelectClassId());
        classInfoBean.setClassName(getUserSelectClassName());
        return classInfoBean;
    }
}
