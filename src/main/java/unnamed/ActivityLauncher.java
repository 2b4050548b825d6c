/*
 * The app's copy of an activity-result launcher: launch starts the contract's intent for a result
 * under the launcher's request code, and the host hands that result back through deliver, parsed
 * by the contract, to the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher {
    public final Activity activity;
    public final int requestCode;
    public final StartActivityContract contract;
    public final SettingsHandler callback;

    public ActivityLauncher(Activity activity, int requestCode, StartActivityContract contract, SettingsHandler callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public final void launch(Intent input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    final void deliver(int resultCode, Intent data) {
        callback.showSettings(contract.parseResult(resultCode, data));
    }
}
