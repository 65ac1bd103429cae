/*
 * Carries a class id and name between Android components through Parcel. writeToParcel writes the
 * int and then the string, and the private Parcel constructor must read them back in that same
 * order.
 */
package com.velmemex.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 听课专用班级信息
 */
public class ClassInfoBean implements Parcelable {

    /**
     * Defaults are set here so a bean built with the empty constructor never holds a null name
     * before setClassName runs.
     */
    private int ClassId = 0;
    private String ClassName = "";

    public ClassInfoBean() {

    }

    /**
     * Called only from CREATOR. Adding a field means changing this constructor and writeToParcel
     * together, or every later read shifts.
     */
    private ClassInfoBean(Parcel in) {
        ClassId = in.readInt();
        ClassName = in.readString();
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ClassId);
        dest.writeString(ClassName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassInfoBean> CREATOR = new Creator<ClassInfoBean>() {
        @Override
        public ClassInfoBean createFromParcel(Parcel in) {
            return new ClassInfoBean(in);
        }

        @Override
        public ClassInfoBean[] newArray(int size) {
            return new ClassInfoBean[size];
        }
    };
}
