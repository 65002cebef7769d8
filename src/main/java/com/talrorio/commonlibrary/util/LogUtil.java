/*
 * Static wrapper around Log.d; the flag is read on every call, so switching it takes effect at
 * once.
 */
package com.talrorio.commonlibrary.util;

import android.util.Log;

import com.talrorio.commonlibrary.config.DebugConfig;

public class LogUtil {

    /**
     * Logs only while DebugConfig.debugMode is on.
     */
    public static void print(String tag, String msg) {
        if (DebugConfig.debugMode) {
            Log.d(tag, msg);
        }
    }
}
