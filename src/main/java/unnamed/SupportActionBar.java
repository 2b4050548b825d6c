/*
 * The app's copy of the compat action bar over a Toolbar: setDisplayShowHomeEnabled shows the home
 * icon, setDisplayHomeAsUpEnabled(true) makes it the "up" arrow, whose tap reaches
 * onOptionsItemSelected as android.R.id.home.
 */
package unnamed;

import android.app.ActionBar;

public final class SupportActionBar {
    private final ActionBar bar;

    public SupportActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public final void setDisplayShowHomeEnabled() {
        bar.setDisplayShowHomeEnabled(true);
    }

    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
