/*
 * Forwards each message to KLog at debug, info, warning or error level, always under one fixed tag
 * string.
 */
package com.velmemex.course.Utils;

import me.goldze.mvvmhabit.utils.KLog;

public class MPrinter {

    public static void printD(String content){
        KLog.d("Mernake",content);
    }

    public static void printI(String content){
        KLog.i("Mernake",content);
    }

    public static void printW(String content){
        KLog.w("Mernake",content);
    }

    public static void printE(String content){
        KLog.e("Mernake",content);
    }
}
