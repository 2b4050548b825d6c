/*
 * ContentObserver that passes every change notification to its listener, ignoring selfChange. It
 * keeps the resolver and URI, and the Handler it receives decides which thread onChange runs on.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
   public final ChangeListener listener;
   public final ContentResolver resolver;
   public final Uri uri;

   public SettingsObserver(ChangeListener listener, Handler handler, ContentResolver resolver, Uri uri) {
      super(handler);
      this.listener = listener;
      this.resolver = resolver;
      this.uri = uri;
   }

   @Override
   public final void onChange(boolean selfChange) {
      this.listener.notifyChanged();
   }
}
