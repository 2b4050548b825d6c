/*
 * Wraps a KeyListener so that backspace and forward-delete key-downs go first to
 * Client.handleDelete. All other keys, every key-up and other event, and any delete that
 * handleDelete declines pass to the delegate unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
   public final KeyListener delegate;

   public DelegatingKeyListener(KeyListener delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final int getInputType() {
      return this.delegate.getInputType();
   }

   @Override
   public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
      // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL.
      boolean handled;
      if (keyCode != 67) {
         if (keyCode != 112) {
            handled = false;
         } else {
            // handleDelete gets true only for keycode 112 and false only for 67, so it can tell
            // the two delete directions apart.
            handled = Client.handleDelete(editable, event, true);
         }
      } else {
         handled = Client.handleDelete(editable, event, false);
      }

      if (handled) {
         // After a handled delete, transient meta key state is updated as a normal keypress would
         // update it, and the delegate never sees the event.
         MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
         return true;
      } else {
         return this.delegate.onKeyDown(view, editable, keyCode, event);
      }
   }

   @Override
   public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
      return this.delegate.onKeyUp(view, editable, keyCode, event);
   }

   @Override
   public final boolean onKeyOther(View view, Editable editable, KeyEvent event) {
      return this.delegate.onKeyOther(view, editable, event);
   }

   @Override
   public final void clearMetaKeyState(View view, Editable editable, int states) {
      this.delegate.clearMetaKeyState(view, editable, states);
   }
}
