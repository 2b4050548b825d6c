/*
 * Stand-in for Shtrih-M's fr_drv_ng ru.talrevo.fr_drv_ng.android_util.StaticContext (part of the
 * vendor's native driver, not served): holds the application context the driver opens USB and
 * network links with.
 */
package ru.talrevo.fr_drv_ng.android_util;

import android.content.Context;

public final class StaticContext {
    private static Context context;

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }
}
