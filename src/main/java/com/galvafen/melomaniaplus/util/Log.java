/*
 * Offers static logging entry points shaped like android.util.Log, but every level method (d, i,
 * w, e, v) only returns 0, and the logThrowable overloads have empty bodies. Only crashLog and
 * crashLogKey reach anything: they forward to the FirebaseCrashlytics singleton as a log line or a
 * custom key-value pair. Both attach that information to later crash reports.
 */
package com.galvafen.melomaniaplus.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Log {

    public static int d(final String tag, final String msg) {
        return 0;
    }

    public static int i(final String tag, final String msg) {
        return 0;
    }

    public static int w(final String tag, final String msg) {
        return 0;
    }

    public static int w(final String tag, final Throwable tr) {
        return 0;
    }

    public static int e(final String tag, final String msg) {
        return 0;
    }

    public static int v(final String tag, final String msg) {
        return 0;
    }

    public static int v(final String tag, final String msg, final Throwable tr) {
        return 0;
    }

    public static int d(final String tag, final String msg, final Throwable tr) {
        return 0;
    }

    public static int i(final String tag, final String msg, final Throwable tr) {
        return 0;
    }

    public static int w(final String tag, final String msg, final Throwable tr) {
        return 0;
    }

    public static int e(final String tag, final String msg, final Throwable tr) {
        return 0;
    }

    public static void logThrowable(Object object) {
    }

    public static void logThrowable(Throwable throwable) {
    }

    public static void logThrowable(String className, String methodName, Object additionalInfo) {
    }

    public static void logThrowable(String className, String methodName, Throwable throwable) {
    }

    /**
     * Calls d first, which produces no output, then records "tag: message"; for example, tag
     * Player with message paused becomes "Player: paused".
     */
    public static void crashLog(String tag, String message) {
        d(tag, message);
        FirebaseCrashlytics.getInstance().log(tag + ": " + message);
    }

    /**
     * Setting a key that was already set replaces its earlier value in later reports.
     */
    public static void crashLogKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

}
