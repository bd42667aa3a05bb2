/*
 * Holds one app-wide stack of activities behind a lazily created singleton, synchronized so
 * concurrent first calls share one instance.
 */
package com.obmerex.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开着的界面，BaseActivity 在创建时压入、销毁时移除
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activities = new Stack<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the activity wherever it sits, not only from the top; one not in the stack
        // leaves it unchanged.
        activities.remove(activity);
    }
}
