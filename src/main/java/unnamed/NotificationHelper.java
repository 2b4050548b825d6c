package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(final Context context) {
        super();
        // The "notification" name is the Context.NOTIFICATION_SERVICE key, so the result is cast
        // to NotificationManager.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
