package com.calrorel.kiosk.android;

import android.app.Activity;

import org.robolectric.util.ReflectionHelpers;

/**
 * The host's side of the camera screens: Robolectric's activity context is not marked as shown on a display
 * (a device's is), so Context.getDisplay() (the capture screen reads the display's rotation) would throw; this
 * marks it as an activity's context.
 */
public final class CameraHost {
    private CameraHost() {
    }

    public static void showOnDisplay(Activity activity) {
        try {
            Class<?> impl = Class.forName("android.app.ContextImpl");
            int activityType = ReflectionHelpers.getStaticField(impl, "CONTEXT_TYPE_ACTIVITY");
            ReflectionHelpers.setField(activity.getBaseContext(), "mContextType", activityType);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
