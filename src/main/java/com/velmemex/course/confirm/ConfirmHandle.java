/*
 * Keeps a list of ConfirmObject entries for one Activity and answers lookups by section id,
 * trigger time, play index or check way. Playback code calls trigger with the current section and
 * position, and the search stops at the first entry that accepts it. The POP_STYLE constants have
 * the same values as those in ConfirmManager, and the two getOld methods turn a style into a check
 * way and a count of random checks.
 */
package com.velmemex.course.confirm;

import android.app.Activity;
import android.os.Bundle;

import com.velmemex.course.Utils.MPrinter;
import com.velmemex.course.confirm.way.FaceConfirmWay;
import com.velmemex.course.confirm.way.LanZhouVideoRecordConfirmWay;
import com.velmemex.course.confirm.way.TianJinFaceConfirmWay;
import com.velmemex.course.confirm.way.TianJinVideoRecordConfirmWay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfirmHandle {
    private final Activity activity;

    public static final int POP_STYLE_NONE = 0;
    public static final int POP_STYLE_WINDOW_RANDOM_TWO_TIMES = 1;
    public static final int POP_STYLE_FACE_RANDOM_TWO_TIMES = 2;
    public static final int POP_STYLE_FACE_FIRST_AND_RANDOM_TWO_TIMES = 3;
    public static final int POP_STYLE_FACE_FIRST = 4;
    public static final int POP_STYLE_FACE_RANDOM_ONE_TIME = 5;
    public static final int POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME = 6;
    public static final int POP_STYLE_WINDOW_FIRST = 7;
    public static final int POP_STYLE_WINDOW_RANDOM_ONE_TIME = 8;
    public static final int POP_STYLE_WINDOW_FIRST_AND_RANDOM_ONE_TIME = 9;
    public static final int POP_STYLE_WINDOW_FIRST_AND_RANDOM_TWO_TIMES = 10;

    /**
     * Entries stay in insertion order, and duplicates are allowed because addConfirmObject never
     * checks for existing ones.
     */
    private final List<ConfirmObject> list = new ArrayList<>();

    public ConfirmHandle(Activity activity) {
        this.activity = activity;
    }

    public void addConfirmObject(ConfirmObject object) {
        list.add(object);
    }

    /**
     * Removes every entry of the section, not just the first. The iterator's remove lets entries
     * be deleted during the walk without a ConcurrentModificationException.
     */
    public void removeConfirmObject(int sectionId) {
        Iterator<ConfirmObject> it = list.iterator();
        while (it.hasNext()) {
            ConfirmObject o = it.next();
            if (sectionId == o.getSectionId()) {
                it.remove();
            }
        }
    }

    /**
     * Matches on both section id and getTriggerTime, so other entries in the same section stay.
     */
    public void removeConfirmObject(int sectionId,int playIndex) {
        Iterator<ConfirmObject> it = list.iterator();
        while (it.hasNext()) {
            ConfirmObject o = it.next();
            if (sectionId == o.getSectionId() && playIndex == o.getTriggerTime()) {
                MPrinter.printE("找到了要删除的元素");
                it.remove();
            }
        }
    }

    public void removeConfirmObject(ConfirmObject object){
        list.remove(object);
    }


    public void removeAll(){
        list.clear();
    }

    public boolean trigger(int sectionId, int playIndex, Bundle bundle) {
        MPrinter.printI("当前播放进度: " + playIndex);
        for (ConfirmObject o : list) {
            // The section test runs first, so o.trigger is only called for entries of this
            // section. The loop returns after the first entry whose trigger returns true, so a
            // later entry for the same position is not fired in this call.
            if (sectionId == o.getSectionId() && o.trigger(playIndex, activity, bundle)) {
                MPrinter.printI("当前的检测方式: " + o.getCheckWay());
                return true;
            }
        }
        return false;
    }

    /**
     * 已经存在的验证
     *
     * @param sectionId
     * @param playIndex
     * @return
     */
    public ConfirmObject hasConfirmObject(int sectionId, int playIndex) {
        // Returns the first match on getTriggerTime, or null if there is none.
        // hasTimeRandomConfirmObject matches on getPlayIndex instead.
        for (ConfirmObject o : list) {
            if ((o.getSectionId() == sectionId) && o.getTriggerTime() == playIndex) {
                return o;
            }
        }
        return null;
    }

    /**
     * 已经存在的验证
     *
     * @param sectionId
     * @param playIndex
     * @return
     */
    public ConfirmObject hasTimeRandomConfirmObject(int sectionId, int playIndex) {
        for (ConfirmObject o : list) {
            if ((o.getSectionId() == sectionId) && o.getPlayIndex() == playIndex) {
                return o;
            }
        }
        return null;
    }

    /**
     * 已经存在的验证
     *
     * @param sectionId
     * @param checkWay
     * @return
     */
    public List<ConfirmObject> hasConfirmObjectList(int sectionId, ConfirmObject.CHECK_WAY checkWay) {
        // Builds a new list, which is empty rather than null when nothing matches, so callers can
        // change it without touching the handle's entries.
        List<ConfirmObject> tempList = new ArrayList<>();
        for (ConfirmObject o : list) {
            if ((o.getSectionId() == sectionId) && o.getCheckWay() == checkWay) {
                tempList.add(o);
            }
        }
        return tempList;
    }

    /**
     * 存在的人脸验证集合
     * @return
     */
    public List<ConfirmObject> hasFaceConfirmObjectList() {
        List<ConfirmObject> tempList = new ArrayList<>();
        for (ConfirmObject o : list) {
            if ((o.getConfirmWay() instanceof FaceConfirmWay)
                    || (o.getConfirmWay() instanceof TianJinFaceConfirmWay)
                    || (o.getConfirmWay() instanceof TianJinVideoRecordConfirmWay)
                    || (o.getConfirmWay() instanceof LanZhouVideoRecordConfirmWay)) {
                tempList.add(o);
            }
        }
        return tempList;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what trigger and the
     * lookups see.
     */
    public List<ConfirmObject> getList() {
        return list;
    }


    /**
     * The five WINDOW styles map to 1, the five FACE styles map to 0, and POP_STYLE_NONE or any
     * unknown value maps to -1.
     */
    public int getOldConfirmCheckWay(int popMode) {
        switch (popMode) {
            case POP_STYLE_WINDOW_RANDOM_TWO_TIMES:
            case POP_STYLE_WINDOW_FIRST:
            case POP_STYLE_WINDOW_FIRST_AND_RANDOM_TWO_TIMES:
            case POP_STYLE_WINDOW_FIRST_AND_RANDOM_ONE_TIME:
            case POP_STYLE_WINDOW_RANDOM_ONE_TIME:
                return 1;
            case POP_STYLE_FACE_RANDOM_TWO_TIMES:
            case POP_STYLE_FACE_FIRST_AND_RANDOM_TWO_TIMES:
            case POP_STYLE_FACE_FIRST:
            case POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME:
            case POP_STYLE_FACE_RANDOM_ONE_TIME:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * The TWO_TIMES styles give 2, the ONE_TIME styles give 1, and the FIRST-only styles,
     * POP_STYLE_NONE and unknown values give 0. For example,
     * POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME (6) yields 1.
     */
    public int getOldNeedRandomConfirmTimes(int popMode) {
        switch (popMode) {
            case POP_STYLE_FACE_FIRST_AND_RANDOM_TWO_TIMES:
            case POP_STYLE_FACE_RANDOM_TWO_TIMES:
            case POP_STYLE_WINDOW_RANDOM_TWO_TIMES:
            case POP_STYLE_WINDOW_FIRST_AND_RANDOM_TWO_TIMES:
                return 2;
            case POP_STYLE_FACE_RANDOM_ONE_TIME:
            case POP_STYLE_FACE_FIRST_AND_RANDOM_ONE_TIME:
            case POP_STYLE_WINDOW_RANDOM_ONE_TIME:
            case POP_STYLE_WINDOW_FIRST_AND_RANDOM_ONE_TIME:
                return 1;
            default:
                return 0;
        }
    }

}
