/*
 * Keeps the current room's host, room number, member and admire counts and a request count in
 * static fields. No instance is needed, and each setter call replaces the value for the whole
 * process until it is set again.
 */
package com.velmemex.live.entity;

/**
 * The room currently shown: host, room number and counters, kept for the whole process.
 */
public class CurLiveInfo {
    private static String hostID;
    private static int roomNum;
    private static long members;
    private static long admires;
    private static int currentRequestCount;

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static void setMembers(long members) {
        CurLiveInfo.members = members;
    }

    public static void setAdmires(long admires) {
        CurLiveInfo.admires = admires;
    }

    public static void setCurrentRequestCount(int currentRequestCount) {
        CurLiveInfo.currentRequestCount = currentRequestCount;
    }
}
