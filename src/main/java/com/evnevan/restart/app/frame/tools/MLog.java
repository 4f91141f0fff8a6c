/*
 * Thin wrapper over android.util.Log that drops every message while the public static DEBUG flag
 * is false. Single-argument methods log under the fixed tag MyLog, and two-argument ones under the
 * caller's tag. out writes to standard output whatever DEBUG holds, while printLog sends an
 * error-level message prefixed with #####=> through e, so it is gated too.
 */
package com.evnevan.restart.app.frame.tools;

import android.util.Log;

public final class MLog {
    /**
     * Can be changed at runtime; setting it false silences every Log call here but not out.
     */
    public static boolean DEBUG = true;
    private static final String TAG = "MyLog";

    private MLog() {
    }

    public static void out(String msg) {
        System.out.println("MyLog: " + msg);
    }

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }


    public static void printLog(String msg) {
        e("#####=>" + msg);
    }

}
