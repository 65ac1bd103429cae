/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/** The stack of open activities, the newest on top. */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activityStack) {
            if (activity != null && !activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityStack) {
            if (activity != null) {
                activityStack.remove(activity);
            }
        }
    }

    /** The top activity, or null when none is open. */
    public Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /** Finishes the top activity. */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity of the class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> all = snapshot();
        synchronized (activityStack) {
            activityStack.clear();
        }
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** The oldest open activity of the class, or null. */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** Leaves the app by finishing every activity. */
    public void AppExit() {
        finishAllActivity();
    }

    private List<Activity> snapshot() {
        synchronized (activityStack) {
            return new ArrayList<>(activityStack);
        }
    }
}
