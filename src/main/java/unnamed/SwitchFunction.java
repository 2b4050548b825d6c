/*
 * invoke casts its argument to the type its kind expects. Depending on kind, it formats a parse
 * error, sets FeatureFlags fields, filters or lists network interface addresses, builds enter/exit
 * transitions, tests for a non-null item, or builds a row key. A wrong input type surfaces as
 * ClassCastException from the cast, and every throwable leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

// Single-argument function whose behaviour is selected by kind (Compose's kinds stand in ComposeSwitchFunction).
public final class SwitchFunction implements Function1 {
   public final int kind;

   /**
    * Kind 13 has no case of its own and reaches default, which sets flagOne and flagThree and
    * clears flagTwo.
    */
   public SwitchFunction(ConstructorMarker marker) {
      this.kind = 13;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         int kind = this.kind;
         EdgeEffectFactory noFactory = null;
         boolean flag = true;
         Unit unit = Unit.INSTANCE;
         switch(kind) {
         case 10: {
            ParseError error = (ParseError)input;
            error.getClass();
            // Appends the position and an opening quote, then passes the token text and a closing
            // quote to DataClassHelpers.finish.
            return DataClassHelpers.finish(new StringBuilder("position ").append(error.position).append(": '"), (String)error.token.text(), '\'');
         }
         case 11: {
            FeatureFlags flags = (FeatureFlags)input;
            flags.getClass();
            // Unlike default, this leaves flagTwo as it was.
            flags.flagThree = true;
            flags.flagOne = true;
            return unit;
         }
         case 15: {
            UUID uuid = (UUID)input;
            uuid.getClass();
            return uuid;
         }
         case 16: {
            ((Thread)input).getClass();
            return Boolean.TRUE;
         }
         case 18: {
            NetworkInterface networkInterface = (NetworkInterface)input;
            // True only for an interface that is up and not loopback.
            return !networkInterface.isUp() || networkInterface.isLoopback() ? false : flag;
         }
         case 19: {
            Enumeration<InetAddress> addresses = ((NetworkInterface)input).getInetAddresses();
            addresses.getClass();
            return SequencesKt.toList(SequencesKt.asSequence(CollectionsKt.iterator(addresses)));
         }
         case 21: {
            ((TransitionScope)input).getClass();
            // Tween specs of 300 for enter and 260 for exit; kind 23 uses 180 for both.
            return KeyBuilder.combine(Transitions.enter(ComposeUtils.createTweenSpec(300, 6, null), 2), Transitions.exit(ComposeUtils.createTweenSpec(260, 6, null), 2));
         }
         case 22:
            // Kinds 22 and 24 both return whether the item is non-null.
            return (PendingItem)input == null ? false : flag;
         case 23: {
            ((TransitionScope)input).getClass();
            return KeyBuilder.combine(Transitions.enter(ComposeUtils.createTweenSpec(180, 6, null), 2), Transitions.exit(ComposeUtils.createTweenSpec(180, 6, null), 2));
         }
         case 24:
            return (PendingItem)input == null ? false : flag;
         case 25: {
            List rows = (List)input;
            rows.getClass();
            // first throws on an empty list. With a first row whose key is a1, this returns
            // portrait-upsale-row:a1, and kind 26 gives upsale-row:a1.
            return "portrait-upsale-row:".concat(((RowItem)CollectionsKt.first(rows)).key());
         }
         case 26: {
            List rows = (List)input;
            rows.getClass();
            return "upsale-row:".concat(((RowItem)CollectionsKt.first(rows)).key());
         }
         default: {
            FeatureFlags flags = (FeatureFlags)input;
            flags.getClass();
            flags.flagThree = true;
            flags.flagTwo = false;
            flags.flagOne = true;
            return unit;
         }
         }
      } catch (Throwable error) {
         // The catch covers every case, so any exception from a cast or call propagates as the
         // same object.
         throw sneakyThrow(error);
      }
   }

   public SwitchFunction(int kind) {
      this.kind = kind;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
