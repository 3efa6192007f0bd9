/*
 * Static logging wrappers over android.util.Log that write only while the private enabled flag is
 * true; it starts false and nothing in this class sets it. The debug, info and warn methods use
 * the "philips" tag, while warnWithError, error and errorWithError log under an empty tag.
 */
package com.philips.ui.helper;

import android.util.Log;

public class Logger {
    private static final String TAG = "philips";
    private static boolean enabled = false;

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debugWithError(String msg, Throwable tr) {
        if (enabled) {
            Log.d(TAG, msg, tr);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void infoWithError(String msg, Throwable tr) {
        if (enabled) {
            Log.i(TAG, msg, tr);
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public static void warnWithError(String msg, Throwable tr) {
        if (enabled) {
            Log.w("", msg, tr);
        }
    }

    public static void error(String msg) {
        // A null message is skipped rather than passed to Log.e.
        if (enabled && msg != null) {
            Log.e("", msg);
        }
    }

    public static void errorWithError(String msg, Throwable tr) {
        if (enabled) {
            Log.e("", msg, tr);
        }
    }
}
