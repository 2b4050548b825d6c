/*
 * Applies the bar styles to the activity's window, telling dark content from the view's current
 * resources (androidx activity's enableEdgeToEdge body); run at onCreate and again by
 * BarStyleTrackerView when the configuration changes. kind is the merged lambda's case; the code
 * builds only case 0.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class BarStyleApplier implements Runnable {
    private final EdgeToEdgeSetup setup;
    private final BarStyle statusBarStyle;
    private final BarStyle navigationBarStyle;
    private final Activity activity;
    private final View view;
    public final int kind;

    public BarStyleApplier(EdgeToEdgeSetup setup, BarStyle statusBarStyle, BarStyle navigationBarStyle,
            Activity activity, View view, int kind) {
        this.setup = setup;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Resources resources = view.getResources();
        setup.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.detectDarkMode.invoke(resources), navigationBarStyle.detectDarkMode.invoke(resources));
    }
}
