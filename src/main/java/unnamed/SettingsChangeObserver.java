/*
 * Forwards every content change to settings.j with Unit, ignoring selfChange and uri; the
 * callbacks run on the Handler given to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import kotlin.Unit;

public final class SettingsChangeObserver extends ContentObserver {
    public final iw settings;

    public SettingsChangeObserver(iw settings, Handler handler) {
        super(handler);
        this.settings = settings;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.settings.j(Unit.INSTANCE);
    }
}
