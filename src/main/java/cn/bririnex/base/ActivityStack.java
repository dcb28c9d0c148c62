/*
 * Keeps a process-wide static stack of activities so screens can be finished in bulk or by class;
 * activities enter only through push and leave through clearStack, remove, removeAndFinish,
 * finishActivity or finishAll.
 */
package cn.bririnex.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activities = new Stack<Activity>();

    public static void clearStack() {
        activities.clear();
    }

    public static void push(Activity activity) {
        activities.push(activity);
    }

    /**
     * Finishes every tracked activity, then empties the stack; any exception is printed and
     * swallowed, and the stack is then not cleared.
     */
    public static void finishAll() {

        try {
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Activities finished here stay in the stack; callers remove them separately.
     */
    public static void finishOthers(Class<?> clazz) {
        for (Activity activity : activities) {
            if (!activity.getClass().equals(clazz))
                activity.finish();
        }
    }

    public static void removeAndFinish(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public static void remove(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public static void finishActivity(Class<?> clazz) {
        // Only the first match is finished, and breaking right after the removal keeps the
        // fail-fast Vector iterator from throwing.
        for (Activity activity : activities) {
            if (activity.getClass().equals(clazz)) {
                removeAndFinish(activity);
                break;
            }
        }
    }
}
