/*
 * The app's copy of the fragment host activity (with what its component-activity base gives):
 * a FragmentManager for the activity's dialogs, and the activity-result launchers handed out by
 * registerForActivityResult. A launcher starts its activity under a request code of its own, so a
 * result with that code goes to the launcher's callback and never to the subclass's own codes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class FragmentActivity extends Activity {
    private static final int FIRST_LAUNCHER_CODE = 0x10000;

    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final SparseArray<ActivityLauncher> launchers = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public final ActivityLauncher registerForActivityResult(StartActivityContract contract, SettingsHandler callback) {
        ActivityLauncher launcher = new ActivityLauncher(this, FIRST_LAUNCHER_CODE + launchers.size(), contract, callback);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
