/*
 * The app's copy of the compat activity, as far as the driver settings screens use it: a layout's
 * Toolbar becomes the activity's action bar, and getSupportActionBar wraps it.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends FragmentActivity {
    private SupportActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = toolbar == null ? null : new SupportActionBar(getActionBar());
    }

    public SupportActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
