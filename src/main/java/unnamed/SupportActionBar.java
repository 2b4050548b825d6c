/*
 * The app's copy of the compat action bar over a Toolbar: n shows the home icon, m(true) makes it
 * the "up" arrow, whose tap reaches onOptionsItemSelected as android.R.id.home.
 */
package unnamed;

import android.app.ActionBar;

public final class SupportActionBar {
    private final ActionBar bar;

    public SupportActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public final void n() {
        bar.setDisplayShowHomeEnabled(true);
    }

    public final void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
