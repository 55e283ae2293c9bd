package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's Android SDK, which no registry here serves: push delivery is not rebuilt,
 * so these calls only remember what the app asked for.
 */
public class JPushInterface {
    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
