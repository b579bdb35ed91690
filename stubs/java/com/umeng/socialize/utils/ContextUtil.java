package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's context holder: answers the running application.
 */
public class ContextUtil {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
