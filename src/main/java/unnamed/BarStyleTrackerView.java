/*
 * A hidden child of the decor view that re-applies the bar styles when the configuration changes
 * (for example the system's dark mode), so the bar icons follow the content.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class BarStyleTrackerView extends View {
    private final Runnable applier;

    public BarStyleTrackerView(Runnable applier, Context context) {
        super(context);
        this.applier = applier;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applier.run();
    }
}
