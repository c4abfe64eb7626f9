package com.rendalix.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class CrashReportingTreeKt {
    @NotNull
    public static final String TAG = "CrashReportingTree";

    /**
     * Internal accessor that forwards to debugLog, keeping it reachable from outside this file.
     */
    public static final void access$debugLog(String message) {
        debugLog(message);
    }

    /**
     * Writes straight to Log at verbose level under TAG; the lint suppression allows bypassing
     * Timber here.
     */
    @SuppressLint({"LogNotTimber"})
    public static final void debugLog(String message) {
        Log.v(TAG, message);
    }
}
