/*
 * Kinds 0-9, 12-14, 17, 20, 27 and 28 of the R8-merged SwitchFunction, moved here whole (see README
 * "R8-merged bags"): Compose's semantics setters, overscroll edge effects, text field state moves,
 * font variation labels, attached view refresh, PROCESS_TEXT activities and keyframes.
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

// Single-argument function whose behaviour is selected by kind.
public final class ComposeSwitchFunction implements Function1 {
   /**
    * Selects the branch taken by invoke. Any value above 28 falls through to the default branch.
    */
   public final int kind;

   /**
    * This constructor always selects kind 13, the variation-setting formatter.
    */
   public ComposeSwitchFunction(ConstructorMarker marker) {
      this.kind = 13;
   }

   @Override
   public final Object invoke(Object input) {
      // Each branch casts input to its own expected type, so an argument of the wrong type throws
      // ClassCastException, which the catch rethrows unchanged.
      try {
         int kind = this.kind;
         EdgeEffectFactory noFactory = null;
         boolean flag = true;
         Unit unit = Unit.INSTANCE;
         switch(kind) {
         case 0: {
            SemanticsReceiver receiver = (SemanticsReceiver)input;
            return unit;
         }
         case 1: {
            LocalConsumerNode node = (LocalConsumerNode)input;
            int registryCount = LocalsRegistry.count;
            NullableStateFactory contextLocal = CompositionLocals.LocalContext;
            node.getClass();
            Context context = (Context)AnimationUtil.currentValueOf(node, contextLocal);
            UnitConverter converter = (UnitConverter)AnimationUtil.currentValueOf(node, PlatformLocals.LocalUnitConverter);
            OverscrollConfig config = (OverscrollConfig)AnimationUtil.currentValueOf(node, OverscrollLocals.LocalOverscrollConfig);
            // Returns null when no overscroll config is provided, so callers must handle a missing
            // factory.
            return config != null ? new EdgeEffectFactory(context, converter, config.color, config.padding) : noFactory;
         }
         case 2: {
            Flag state = (Flag)input;
            // The Flag branches change state only while it is active and do nothing otherwise.
            // Kinds 5 and 6 act the same, and so do 7 and 8.
            if (state.isActive()) {
               Flag.moveToStart(state, false, 7);
            }

            return unit;
         }
         case 3: {
            Flag state = (Flag)input;
            if (state.isActive()) {
               Flag.moveToEnd(state, false, 7);
            }

            return unit;
         }
         case 4: {
            Flag state = (Flag)input;
            if (state.isActive()) {
               state.clear();
            }

            return unit;
         }
         case 5: {
            Flag state = (Flag)input;
            if (state.isActive()) {
               state.moveForward(false);
            }

            return unit;
         }
         case 6: {
            Flag state = (Flag)input;
            if (state.isActive()) {
               state.moveForward(false);
            }

            return unit;
         }
         case 7: {
            Flag state = (Flag)input;
            if (state.isActive()) {
               state.moveBackward(false);
            }

            return unit;
         }
         case 8: {
            Flag state = (Flag)input;
            if (state.isActive()) {
               state.moveBackward(false);
            }

            return unit;
         }
         case 9: {
            input.getClass();
            // True when the field holds no value.
            return !((FieldState)input).hasValue();
         }
         case 12: {
            NodeScope scope = (NodeScope)input;
            ComposeSwitchFunction shared = DefaultFunctions.shared;
            return unit;
         }
         case 13: {
            VariationSetting setting = (VariationSetting)input;
            // Puts the axis name in single quotes, then a space, then the value.
            return "'" + setting.axisName() + "' " + setting.value();
         }
         case 14: {
            AttachedView view = (AttachedView)input;
            // Refreshes only while the view is attached to a window.
            if (view.isAttachedToWindow()) {
               view.refresh();
            }

            return unit;
         }
         case 17: {
            SemanticsReceiver receiver = (SemanticsReceiver)input;
            receiver.getClass();
            receiver.set(SemanticsKeys.toggle, Boolean.TRUE);
            return unit;
         }
         case 20: {
            Context context = (Context)input;
            // Lists the activities that handle PROCESS_TEXT for plain text.
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities((new Intent()).setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
            ArrayList result = new ArrayList<>(activities.size());
            int size = activities.size();

            for(int index = 0; index < size; ++index) {
               ResolveInfo info = activities.get(index);
               // Activities of other apps must be exported and allowed for this app.
               if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                  ActivityInfo activityInfo = info.activityInfo;
                  if (!activityInfo.exported) {
                     continue;
                  }

                  String permission = activityInfo.permission;
                  // A nonzero result means the permission is not granted (PERMISSION_GRANTED is
                  // 0), so the activity is skipped.
                  if (permission != null && context.checkSelfPermission(permission) != 0) {
                     continue;
                  }
               }

               result.add(info);
            }

            return result;
         }
         case 27: {
            KeyframesConfig config = (KeyframesConfig)input;
            // Each 90-degree step moves in 300 ms and then holds for 1200 ms. Four steps fill the
            // 6000 ms cycle, for example reaching 90 at 300 ms and holding until 1500 ms. Only the
            // first keyframe gets an easing.
            config.durationMillis = 6000;
            Float quarter = 90.0F;
            config.at(quarter, 300).easing = EasingCurves.standard;
            config.at(quarter, 1500);
            Float half = 180.0F;
            config.at(half, 1800);
            config.at(half, 3000);
            Float threeQuarters = 270.0F;
            config.at(threeQuarters, 3300);
            config.at(threeQuarters, 4500);
            Float full = 360.0F;
            config.at(full, 4800);
            config.at(full, 6000);
            return unit;
         }
         case 28: {
            SemanticsReceiver receiver = (SemanticsReceiver)input;
            SemanticsValue selected = SemanticsValue.selected;
            PropertyRef[] properties = SemanticsProperties.delegatedProperties;
            SemanticsKey key = SemanticsPropertyKeys.stateKey;
            PropertyRef property = SemanticsProperties.delegatedProperties[1];
            key.getClass();
            // Marks the receiver's state as selected.
            receiver.set(key, selected);
            return unit;
         }
         default:
            return unit;
         }
      } catch (Throwable error) {
         // Rethrows the original throwable without wrapping it.
         throw sneakyThrow(error);
      }
   }

   public ComposeSwitchFunction(int kind) {
      this.kind = kind;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
