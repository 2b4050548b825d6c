/*
 * Kinds 1 and 4 of the R8-merged ComposeCallback, moved here whole (see README "R8-merged bags"):
 * library predicates whose family the code does not pin (stop at the entry named "waiting"; a key
 * not yet in a saved Bundle).
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class LibraryComposeCallback implements Function1 {
   public final int kind;
   public final SelectionRef state;

   public LibraryComposeCallback(int kind, SelectionRef state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean result = true;
      SelectionRef state = this.state;
      switch (kind) {
         case 1: {
            NamedEntry entry = (NamedEntry)arg;
            // Stops at the first entry named "waiting": that entry is stored and false is
            // returned. Any other entry returns true.
            if (Intrinsics.areEqual(entry.getName(), "waiting")) {
               state.value = entry;
               result = false;
            }

            return result;
         }
         case 4: {
            String key = (String)arg;
            key.getClass();
            // With no bundle stored, the result is true for any key.
            Object bundle = state.value;
            // True while the key is not yet in the bundle
            return bundle != null && ((Bundle)bundle).containsKey(key) ? false : result;
         }
      }
      return unit;
   }
}
