/*
 * Process-wide singleton that tracks open activities in a stack, newest last. Each BaseActivity
 * adds itself in onCreate and removes itself in onDestroy. The finish methods call finish() on
 * entries and take them out of the stack, and finishAllActivity empties it.
 */
package com.rensaren.businessapp.global;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的界面栈：BaseActivity 创建时加入、销毁时移除。
 */
public class AppManager {
    /**
     * Created eagerly at class load, so getAppManager never returns null.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭最近打开且还没关闭的界面。
     */
    public void finishActivity() {
        while (!activityStack.isEmpty()) {
            // Entries that are already finishing are popped and dropped as well: with stack A, B,
            // C where C is finishing, C is dropped, B is finished and popped, and A stays.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity(activity) removes entries during the loop; the
        // match is on exact class, so subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Emptied at once after finishing all entries, so the later removeActivity calls from
        // onDestroy find nothing left to remove.
        activityStack.clear();
    }

    /**
     * 退出应用：关闭所有界面，不结束进程。
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
