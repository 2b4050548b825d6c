package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CaptureAnimations {

   public static final TintedFilter grayscaleFilter;
   public static final long accentColor;

   static {
      float[] matrix = ArrangementConstants.t();
      ArrangementConstants.N(matrix);
      TintedFilter filter = new TintedFilter(new ColorMatrixColorFilter(matrix));
      filter.b = matrix;
      grayscaleFilter = filter;
      accentColor = AnimationUtil.e(0.204F, 0.78F, 0.349F, 0.0F, 24);
   }

   public static final void toggleRow(
      boolean checked, ContentBuilder content, ActionBuilder action, ChildRenderer renderer, Composer composer, int changed
   ) {
      composer.startRestartGroup(-868384614);
      // Each parameter gets its own bit slot, set to 4, 32 or 256 when the value differs from the
      // last call and to 2, 16 or 128 when it is the same. Any bits the caller passed in `changed`
      // are kept.
      int dirty = changed | (composer.changed(checked) ? 4 : 2) | (composer.changed(content) ? 32 : 16) | (composer.changed(action) ? 256 : 128);
      // 1171 masks bit 0 plus the "same" bit of four slots. The second argument is false only when
      // all four read "same" and bit 0 is clear. The fourth slot (1024) is never compared here, so
      // it must come from `changed`.
      if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         // This repacks the slots for the callee. For example, a content flag of 32 shifted left
         // by 3 becomes 256, and an action flag of 256 becomes 2048. The checked slot stays in
         // place (dirty & 14), and 48 << 12 adds a fixed 196608.
         CollectionOps.c(checked, null, content, action, null, renderer, composer, dirty & 14 | dirty << 3 & 896 | dirty << 3 & 7168 | 48 << 12, 18);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The block keeps the original `changed` rather than `dirty`, so a later run recomputes
         // the comparisons from scratch.
         scope.updateScope(new RecomposeBlock(checked, content, action, renderer, changed, 2));
      }
   }

   public static final void cameraDot(DotState state, Composer composer, int changed) {
      composer.startRestartGroup(2044277590);
      // The state is compared by its ordinal, so two values with the same ordinal count as
      // unchanged.
      int dirty = changed | (composer.changed(state.ordinal()) ? 4 : 2);
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // The pulse runs from 0 to 1 and starts again at 0 on every cycle (m46.Restart) instead
         // of reversing.
         State pulse = Transitions.f(Transitions.M("camera-dot", composer, 0), 0.0F, 1.0F, ComposeUtils.B(ComposeUtils.X(1400, 2, EasingConstants.b), m46.Restart, 4), "camera-dot-pulse", composer, 29112, 0);
         FullSizeModifier fillSize = SizeModifiersKt.c;
         boolean stateChanged;
         // A value of 4 in the first slot means `state` differs from the last call, which forces
         // the draw block below to be rebuilt.
         if ((dirty & 14) == 4) {
            stateChanged = true;
         } else {
            stateChanged = false;
         }

         boolean invalid = composer.changed(pulse) | stateChanged;
         Object remembered = composer.rememberedValue();
         if (invalid || remembered == ComposerEmpty.a) {
            remembered = new DispatchingAction(10, state, pulse);
            composer.updateRememberedValue(remembered);
         }

         AnimationUtil.a(fillSize, (Function1)remembered, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PollStep(state, changed, 18));
      }
   }

   public static final void countdownNumber(int count, int changed, Composer composer, Modifier modifier) {
      composer.startRestartGroup(-1290742961);
      int dirty;
      // The count is compared only when the caller left its slot (bits 1–2) empty. The same rule
      // applies to the modifier slot at 48.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(count) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         boolean countChanged;
         if ((dirty & 14) == 4) {
            countChanged = true;
         } else {
            countChanged = false;
         }

         Object remembered = composer.rememberedValue();
         Sentinel empty = ComposerEmpty.a;
         // A new count starts a fresh scale state at 1.0, so the animation below restarts for
         // every number shown.
         if (countChanged || remembered == empty) {
            remembered = FloatStates.b(1.0F);
            composer.updateRememberedValue(remembered);
         }

         ValueSource scale = (ValueSource)remembered;
         boolean scaleChanged = composer.changedInstance(scale);
         remembered = composer.rememberedValue();
         // This block is rebuilt whenever the scale state object is replaced, which happens once
         // per count.
         if (scaleChanged || remembered == empty) {
            remembered = new AnimationSequence(scale, null, 0);
            composer.updateRememberedValue(remembered);
         }

         Equality.j((Function2)remembered, composer, count);
         // The number is drawn in a fixed 180 square, whatever size the modifier asks for.
         Modifier sized = LayoutCalls.size(modifier, 180.0F);
         scaleChanged = composer.changedInstance(scale);
         remembered = composer.rememberedValue();
         if (scaleChanged || remembered == empty) {
            remembered = new ScaleAction(scale, 3);
            composer.updateRememberedValue(remembered);
         }

         Modifier scaled = GroupBuilder.j0(sized, (Function1)remembered);
         if ((dirty & 14) == 4) {
            countChanged = true;
         } else {
            countChanged = false;
         }

         remembered = composer.rememberedValue();
         // The semantics block captures `count`, so it must be rebuilt when the count changes.
         if (countChanged || remembered == empty) {
            remembered = new ClickAction(count, 11);
            composer.updateRememberedValue(remembered);
         }

         Modifier semantics = ModifierUtils.a(scaled, false, (Function1)remembered);
         MeasurePolicy boxPolicy = ScopeFactory.d(ColorHelper.X, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = KeyBuilder.B(composer, semantics);
         ScreenDefaults.h.getClass();
         // Each node in this file follows the same sequence: d0, then the S check choosing k or
         // m0, then the policy, locals and key-hash setters, then I, then the modifier setter,
         // ending with p(true).
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(Flag.J0);
         } else {
            composer.useNode();
         }

         RegexMatching.M(PolicyHub.c0, composer, boxPolicy);
         RegexMatching.M(PolicyHub.b0, composer, locals);
         RegexMatching.M(PolicyHub.d0, composer, keyHash);
         RegexMatching.I(composer);
         RegexMatching.M(PolicyHub.a0, composer, materialized);
         // The value is shown in decimal, so a negative count shows a minus sign.
         String text = String.valueOf(count);
         long color = ColorUtilsKt.c;
         MaterialCalls.text(text, null, color, null, AppUtilities.x(110), null, s02.Z, null, 0L, null, null, AppUtilities.x(120), 0, false, 0, 0, null, new TextStyleConfig(0L, 0L, null, null, 0L, null, 0, 0L, 16777151), composer, 1597824, 12582960, 128938);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CountBlock(count, changed, modifier));
      }
   }

   public static final void cameraCaptureScreen(
      EventBus event,
      String title,
      String hint,
      boolean enabled,
      Function0 onClose,
      Function2 onResult,
      Function1 onCapture,
      Composer composer,
      int changed,
      int defaults
   ) {
      // Calling getClass() on these four arguments throws NullPointerException right away if any
      // is null. `hint` and `onCapture` are not checked and may be null.
      event.getClass();
      title.getClass();
      onClose.getClass();
      onResult.getClass();
      composer.startRestartGroup(-482553138);
      int dirty = changed | (composer.changedInstance(event) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(hint) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024);
      // onClose is compared only when the caller left its slot (8192 | 16384) empty.
      if ((changed & 24576) == 0) {
         dirty |= composer.changedInstance(onClose) ? 16384 : 8192;
      }

      dirty |= composer.changedInstance(onResult) ? 131072 : 65536;
      // Bit 64 of `defaults` marks onCapture as omitted. Its slot is then set to 1572864, which is
      // both 524288 and 1048576, and the action becomes null below.
      boolean captureDefaulted = (defaults & 64) != 0;
      Function1 captureAction = onCapture;
      if (captureDefaulted) {
         dirty |= 1572864;
      } else {
         dirty |= composer.changed(onCapture) ? 1048576 : 524288;
      }

      // 599187 is bit 0 plus the "same" bit of all seven slots (2 + 16 + 128 + 1024 + 8192 + 65536
      // + 524288 + 1). The second argument is false only when every slot reads "same".
      if (composer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
         if (captureDefaulted) {
            captureAction = null;
         }

         ColorPalette palette = (ColorPalette)composer.consume(LocalsKt.c);
         NullableStateFactory contextLocal = CompositionLocals.b;
         Context context = (Context)composer.consume(contextLocal);
         LifecycleProvider lifecycle = (LifecycleProvider)composer.consume(LifecycleLocals.a);
         Object remembered = composer.rememberedValue();
         Sentinel empty = ComposerEmpty.a;
         // The task scope and the camera controller are created on the first call only and are
         // never rebuilt. A later change of context leaves the controller bound to the first one.
         if (remembered == empty) {
            remembered = Equality.E(composer);
            composer.updateRememberedValue(remembered);
         }

         TaskScope scope = (TaskScope)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new CameraController(context);
            composer.updateRememberedValue(remembered);
         }

         CameraController camera = (CameraController)remembered;
         CameraConfig config = (CameraConfig)composer.consume(CameraLocals.f);
         Context displayContext = (Context)composer.consume(contextLocal);
         remembered = composer.rememberedValue();
         // The rotation state starts from the display rotation read during the first composition.
         PollingDelegate rotation = (PollingDelegate)(remembered == empty ? Transitions2.h(displayRotation(displayContext), composer) : remembered);
         boolean contextChanged = composer.changedInstance(displayContext);
         remembered = composer.rememberedValue();
         // The block that updates rotation is keyed on the context, so a new context gets a fresh
         // block.
         if (contextChanged || remembered == empty) {
            remembered = new DispatchingAction(9, displayContext, rotation);
            composer.updateRememberedValue(remembered);
         }

         Equality.e(displayContext, (Function1)remembered, composer);
         // The rotation is read once here, and the camera, binding and setup blocks below are
         // keyed on this value.
         int rotationValue = rotation.h();
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState boundState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState errorState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState previewState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState resultState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState detailsState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState processingState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState flashState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState selectionState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(null);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState analysisState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = KioskUtilsKt.wrapInState(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState timerState = (MutableBooleanState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = FloatStates.b(0.0F);
            composer.updateRememberedValue(remembered);
         }

         ValueSource flashAlpha = (ValueSource)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = FloatStates.b(1.0F);
            composer.updateRememberedValue(remembered);
         }

         ValueSource previewScale = (ValueSource)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // The flag starts true only when the check returns 0, which is
            // PackageManager.PERMISSION_GRANTED. It is evaluated once, on the first composition.
            remembered = KioskUtilsKt.wrapInState(FloatStates.B(context, "android.permission.CAMERA") == 0);
            composer.updateRememberedValue(remembered);
         }

         MutableBooleanState permissionGranted = (MutableBooleanState)remembered;
         ValueMapper contract = new ValueMapper(12);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new FlagOptionsBlock(permissionGranted, errorState, 3);
            composer.updateRememberedValue(remembered);
         }

         PermissionLauncher launcher = CollectionOps.Z(contract, (Function1)remembered, composer, 48);
         boolean launcherChanged = composer.changedInstance(launcher);
         remembered = composer.rememberedValue();
         if (launcherChanged || remembered == empty) {
            remembered = new PermissionBlock(launcher, permissionGranted, null, 1);
            composer.updateRememberedValue(remembered);
         }

         Equality.j((Function2)remembered, composer, Unit.INSTANCE);
         // This block is rebuilt when the controller instance or the rotation changes.
         boolean rotationChanged = composer.changedInstance(camera) | composer.changed(rotationValue);
         remembered = composer.rememberedValue();
         if (rotationChanged || remembered == empty) {
            remembered = new ControllerBlock(camera, rotationValue, null, 17);
            composer.updateRememberedValue(remembered);
         }

         Equality.j((Function2)remembered, composer, rotationValue);
         boolean bindingChanged = composer.changedInstance(camera) | composer.changedInstance(lifecycle);
         remembered = composer.rememberedValue();
         if (bindingChanged || remembered == empty) {
            remembered = new KeyBase(camera, lifecycle, boundState, 23);
            composer.updateRememberedValue(remembered);
         }

         Equality.f(camera, lifecycle, (Function1)remembered, composer);
         Boolean granted = (Boolean)permissionGranted.getValue();
         // This throws if the permission state ever holds null. It is created with a non-null
         // Boolean above.
         granted.getClass();
         // The states passed to PairAction are created once and never replaced, so they are not
         // part of the key.
         boolean setupChanged = composer.changedInstance(camera) | composer.changedInstance(lifecycle) | composer.changed(rotationValue);
         remembered = composer.rememberedValue();
         if (setupChanged || remembered == empty) {
            remembered = new PairAction(camera, lifecycle, rotationValue, permissionGranted, errorState, analysisState);
            composer.updateRememberedValue(remembered);
         }

         // The setup block is keyed on the permission result, so granting the permission later
         // runs it again.
         Equality.e(granted, (Function1)remembered, composer);
         Modifier background = ComposeUtils.g(SizeModifiersKt.c, ColorUtilsKt.b, ShapeConstants.s);
         remembered = composer.rememberedValue();
         LazyListMeasure interactions = (LazyListMeasure)(remembered == empty ? SettingsState.d(composer) : remembered);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new SerializerFactory2(26);
            composer.updateRememberedValue(remembered);
         }

         ArrangementConstants.b(
            CollectionOps.u(background, interactions, null, false, null, null, (Function0)remembered, 28),
            null,
            Equality.L(
               702432568,
               new ReceiptCountdownContent(
                  camera,
                  previewScale,
                  onClose,
                  config,
                  rotationValue,
                  flashAlpha,
                  previewState,
                  errorState,
                  boundState,
                  selectionState,
                  palette,
                  scope,
                  timerState,
                  flashState,
                  analysisState,
                  resultState,
                  detailsState,
                  processingState,
                  hint,
                  captureAction,
                  event,
                  title,
                  enabled,
                  onResult
               ),
               composer
            ),
            composer,
            3072,
            6
         );
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope recompose = composer.endRestartGroup();
      if (recompose != null) {
         // The restart block gets `captureAction`, which is null when onCapture was defaulted,
         // together with the original `changed` and `defaults`.
         recompose.updateScope(new CameraPreviewBlock(event, title, hint, enabled, onClose, onResult, captureAction, changed, defaults));
      }
   }

   // Grabs the current preview frame and starts the capture animations; does nothing if no frame is available.
   public static final void captureFrame(CameraController camera, TaskScope scope, MutableBooleanState imageState, MutableBooleanState resultState, MutableBooleanState errorState, MutableBooleanState busyState, ValueSource flashAlpha, ValueSource previewScale) {
      camera.getClass();
      Object bitmap;
      // Any Throwable from getBitmap(), including one caused by a null preview view, is turned
      // into a failure value instead of being thrown.
      try {
         bitmap = camera.previewView.getBitmap();
      } catch (Throwable failure) {
         bitmap = new e66(failure);
      }

      // A failure and a null bitmap are handled the same way: no state is touched and nothing is
      // launched.
      Bitmap frame = (Bitmap)(bitmap instanceof e66 ? null : bitmap);
      if (frame == null) {
         return;
      }

      // The frame is published first. Then the old result and error are cleared and the busy flag
      // is lowered, before any work is started.
      imageState.setValue(new LoadedBitmap(frame));
      resultState.setValue(null);
      errorState.setValue(null);
      setFlag(busyState, false);
      // Three separate launches run at the same time: one processes the frame into `resultState`,
      // and the other two animate the flash alpha and the preview scale. None of them waits for
      // another.
      ComposeUtils.H(scope, null, null, new BlockRunner(frame, resultState, null, 25), 3);
      ComposeUtils.H(scope, null, null, new AnimationSequence(flashAlpha, null, 1), 3);
      ComposeUtils.H(scope, null, null, new AnimationSequence(previewScale, null, 2), 3);
   }

   public static final void setFlag(MutableBooleanState state, boolean value) {
      state.setValue(value);
   }

   public static final void buttonLabel(String text, long color, Composer composer, int changed) {
      composer.startRestartGroup(2112460384);
      // Only `text` is compared. Callers pass 48 for the color slot, and 48 & 19 is 16, so with an
      // unchanged text (2) the check becomes 18 and the second argument can be false.
      int dirty = changed | (composer.changed(text) ? 4 : 2);
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         AppFontFamily fontFamily = ThemeDefaults.a;
         s02 weight = s02.X;
         MaterialCalls.text(text, null, color, null, AppUtilities.x(17), null, weight, fontFamily, 0L, null, null, AppUtilities.x(22), 2, false, 1, 0, null, null, composer, dirty & 14 | 1597824, 25008, 239402);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StatusBlock(changed, color, text));
      }
   }

   public static final void primaryActionButton(boolean busy, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-2644222);
      // `busy` sits in the second slot (16/32) and onClick in the third (128/256). The first slot
      // and bit 2 are left for `changed`.
      int dirty = (composer.changed(busy) ? 32 : 16) | changed | (composer.changedInstance(onClick) ? 256 : 128);
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         LazyListMeasure interactions = (LazyListMeasure)(remembered == ComposerEmpty.a ? SettingsState.d(composer) : remembered);
         float weight = 1.0F;
         if (!(1.0F > 0.0)) {
            ok2.a("invalid weight; must be greater than zero");
         }

         // The button is clickable only while it is not busy, and it is 64 high.
         Modifier modifier = CollectionOps.u(
            ComposeUtils.g(
               Equality.y(SizeModifiersKt.d(pressScale(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), interactions, composer, 48), 64.0F), DimensKt.a),
               ColorUtilsKt.c,
               ShapeConstants.s
            ),
            interactions, null, !busy, null, new PaddingValuesHolder(0), onClick, 8
         );
         AlignmentValue center = ColorHelper.X;
         MeasurePolicy boxPolicy = ScopeFactory.d(center, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = KeyBuilder.B(composer, modifier);
         ScreenDefaults.h.getClass();
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         NodeFactory factory = Flag.J0;
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposableFunction2 setPolicy = PolicyHub.c0;
         RegexMatching.M(setPolicy, composer, boxPolicy);
         ComposableFunction2 setLocals = PolicyHub.b0;
         RegexMatching.M(setLocals, composer, locals);
         ComposableFunction2 setKeyHash = PolicyHub.d0;
         RegexMatching.M(setKeyHash, composer, keyHash);
         ComposableFunction2 setModifier = PolicyHub.a0;
         RegexMatching.M(setModifier, composer, materialized);
         // Both branches call a0, each with its own key, so the shine overlay appears and
         // disappears as its own group. It is drawn only while the button is idle.
         if (!busy) {
            composer.startReplaceGroup(-1058307783);
            shineOverlay(SizeModifiersKt.c, composer, 6);
         } else {
            composer.startReplaceGroup(1552224966);
         }

         composer.endReplaceGroup();
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new ShapeSpec(10.0F, true, new SpacedAlignment(10)), ColorHelper.d0, composer, 54);
         int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier base = Modifier.Companion;
         Modifier rowModifier = KeyBuilder.B(composer, base);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         RegexMatching.M(setPolicy, composer, rowPolicy);
         RegexMatching.M(setLocals, composer, rowLocals);
         Transitions2.u(rowKeyHash, composer, setKeyHash, composer);
         RegexMatching.M(setModifier, composer, rowModifier);
         Modifier iconSize = LayoutCalls.size(base, 24.0F);
         MeasurePolicy iconPolicy = ScopeFactory.d(center, false);
         int iconKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
         Modifier iconModifier = KeyBuilder.B(composer, iconSize);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         RegexMatching.M(setPolicy, composer, iconPolicy);
         RegexMatching.M(setLocals, composer, iconLocals);
         Transitions2.u(iconKeyHash, composer, setKeyHash, composer);
         RegexMatching.M(setModifier, composer, iconModifier);
         // While busy, a 20-size spinner with a stroke of 2 replaces the 24-size icon inside the
         // same 24 box.
         if (busy) {
            composer.startReplaceGroup(1784572078);
            long contentColor = ColorUtilsKt.b;
            jo5.a(LayoutCalls.size(base, 20.0F), contentColor, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1784811522);
            VectorIcon icon = ActionIcons.i();
            long contentColor = ColorUtilsKt.b;
            jf2.a(icon, null, LayoutCalls.size(base, 24.0F), contentColor, composer, 3504, 0);
            composer.endReplaceGroup();
         }

         // These three p(true) calls match the three nodes opened above: the icon box, the row and
         // the outer box, in that order.
         composer.endNode();
         buttonLabel(DefaultDispatcherHolder.instance.primaryActionLabel(), ColorUtilsKt.b, composer, 48);
         composer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AnimatedBlock(busy, onClick, changed, 1));
      }
   }

   public static final void secondaryActionButton(boolean enabled, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-1446438565);
      // onClick is never compared, so the 128 bit that mask 147 needs must come from `changed`.
      int dirty = (composer.changed(enabled) ? 32 : 16) | changed;
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         LazyListMeasure interactions = (LazyListMeasure)(remembered == ComposerEmpty.a ? SettingsState.d(composer) : remembered);
         float weight = 1.0F;
         if (!(1.0F > 0.0)) {
            ok2.a("invalid weight; must be greater than zero");
         }

         Modifier shape = Equality.y(SizeModifiersKt.d(pressScale(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), interactions, composer, 48), 64.0F), DimensKt.a);
         long contentColor = ColorUtilsKt.c;
         // The background is the content color at alpha 0.18.
         Modifier modifier = CollectionOps.u(ComposeUtils.g(shape, ColorUtilsKt.b(0.18F, contentColor), ShapeConstants.s), interactions, null, enabled, null, new PaddingValuesHolder(0), onClick, 8);
         HorizontalAlignmentValue centerHorizontally = ColorHelper.g0;
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new ShapeSpec(8.0F, true, new AlignmentOffset(0, centerHorizontally)), ColorHelper.d0, composer, 54);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = KeyBuilder.B(composer, modifier);
         ScreenDefaults.h.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(Flag.J0);
         } else {
            composer.useNode();
         }

         RegexMatching.M(PolicyHub.c0, composer, rowPolicy);
         RegexMatching.M(PolicyHub.b0, composer, locals);
         RegexMatching.M(PolicyHub.d0, composer, keyHash);
         RegexMatching.M(PolicyHub.a0, composer, materialized);
         jf2.a(ToolIcons.U(), null, LayoutCalls.size(Modifier.Companion, 22.0F), contentColor, composer, 3504, 0);
         buttonLabel(DefaultDispatcherHolder.instance.secondaryActionLabel(), contentColor, composer, 48);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AnimatedBlock(enabled, onClick, changed, 2));
      }
   }

   public static final void shineOverlay(Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(194864799);
      // `changed` is used directly as the dirty value. The caller passes 6, and 6 & 3 is 2, so the
      // second argument depends only on bit 0.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The clock runs from 0 to 2.6 and restarts at 0 on every 2600-length cycle.
         State clock = Transitions.f(Transitions.M("receipt-shine", composer, 0), 0.0F, 2.6F, ComposeUtils.B(ComposeUtils.X(2600, 2, EasingConstants.d), m46.Restart, 4), "shine-clock", composer, 29112, 0);
         boolean clockChanged = composer.changed(clock);
         Object remembered = composer.rememberedValue();
         if (clockChanged || remembered == ComposerEmpty.a) {
            remembered = new SpecBlock(clock, 4);
            composer.updateRememberedValue(remembered);
         }

         AnimationUtil.a(modifier, (Function1)remembered, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ShineBlock(changed, 3, modifier));
      }
   }

   public static final void shutterButton(boolean enabled, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(1798576666);
      int dirty = (composer.changed(enabled) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         Sentinel empty = ComposerEmpty.a;
         LazyListMeasure interactions = (LazyListMeasure)(remembered == empty ? SettingsState.d(composer) : remembered);
         // While pressed the disc scales to 0.86. The spring uses response 0.25 and damping 0.6,
         // which gives a stiffness of about 631.7.
         AnimatedFloat scale = ScaleSpecKt.b(((Boolean)InteractionStates.s(interactions, composer, 6).getValue()).booleanValue() ? 0.86F : 1.0F, springSpec(0.25F, 0.6F), "shutter-disc", composer, 3072);
         Modifier sized = LayoutCalls.size(Modifier.Companion, 88.0F);
         // `enabled` occupies the first slot, and the semantics block is rebuilt only when that
         // slot reads 4.
         boolean enabledChanged = true;
         if ((dirty & 14) != 4) {
            enabledChanged = false;
         }

         remembered = composer.rememberedValue();
         if (enabledChanged || remembered == empty) {
            remembered = new ReceiptBlock(2, enabled);
            composer.updateRememberedValue(remembered);
         }

         Modifier modifier = CollectionOps.u(Equality.y(ComposeUtils.y(sized, (Function1)remembered), DimensKt.a), interactions, null, enabled, null, new PaddingValuesHolder(0), onClick, 8);
         remembered = composer.rememberedValue();
         // The semantics action takes no parameters, so it is created once and reused.
         if (remembered == empty) {
            remembered = new SemanticsAction(16);
            composer.updateRememberedValue(remembered);
         }

         modifier = ModifierUtils.a(modifier, false, (Function1)remembered);
         boolean scaleChanged = composer.changed(scale);
         remembered = composer.rememberedValue();
         if (scaleChanged || remembered == empty) {
            remembered = new SpecBlock(scale, 5);
            composer.updateRememberedValue(remembered);
         }

         ScopeFactory.a(GroupBuilder.j0(modifier, (Function1)remembered), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AnimatedBlock(enabled, onClick, changed, 3));
      }
   }

   public static final void timerToggle(boolean active, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-1160043628);
      // Only `active` is compared. onClick and the bit 16 that mask 19 needs must come from
      // `changed`.
      int dirty = changed | (composer.changed(active) ? 4 : 2);
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         Sentinel empty = ComposerEmpty.a;
         LazyListMeasure interactions = (LazyListMeasure)(remembered == empty ? SettingsState.d(composer) : remembered);
         Modifier base = Modifier.Companion;
         Modifier modifier = CollectionOps.u(
            ComposeUtils.g(
               Equality.y(LayoutCalls.size(pressScale(base, interactions, composer, 54), 56.0F), DimensKt.a),
               active ? ColorUtilsKt.c : ColorUtilsKt.b(0.16F, ColorUtilsKt.c),
               ShapeConstants.s
            ),
            interactions, null, false, null, new PaddingValuesHolder(0), onClick, 12
         );
         boolean activeChanged;
         if ((dirty & 14) == 4) {
            activeChanged = true;
         } else {
            activeChanged = false;
         }

         remembered = composer.rememberedValue();
         if (activeChanged || remembered == empty) {
            remembered = new ReceiptBlock(3, active);
            composer.updateRememberedValue(remembered);
         }

         Modifier semantics = ModifierUtils.a(modifier, false, (Function1)remembered);
         HorizontalAlignmentValue centerHorizontally = ColorHelper.g0;
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new ShapeSpec(1.0F, false, new SpacedAlignment(9)), centerHorizontally, composer, 54);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = KeyBuilder.B(composer, semantics);
         ScreenDefaults.h.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(Flag.J0);
         } else {
            composer.useNode();
         }

         RegexMatching.M(PolicyHub.c0, composer, columnPolicy);
         RegexMatching.M(PolicyHub.b0, composer, locals);
         RegexMatching.M(PolicyHub.d0, composer, keyHash);
         RegexMatching.I(composer);
         RegexMatching.M(PolicyHub.a0, composer, materialized);
         // The tint is inverted against the background, so the icon stays visible in both states.
         long tint = active ? ColorUtilsKt.b : ColorUtilsKt.c;
         VectorIcon timerIcon = TimerIconCache.b;
         // The rounded timer icon is built once and cached.
         if (timerIcon == null) {
            // The icon paths use a 24 by 24 coordinate space, with a viewport of the same size.
            IconBuilder builder = new IconBuilder("Rounded.Timer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultFillType = VectorDefaults.a;
            long fillColor = ColorUtilsKt.b;
            SolidFill fill = new SolidFill(fillColor);
            ArrayList nodes = new ArrayList<>(32);
            nodes.add(new PathMove(10.0F, 3.0F));
            nodes.add(new PathRelativeHorizontal(4.0F));
            nodes.add(new PathRelativeCurve(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F));
            nodes.add(new PathRelativeCurve(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F));
            nodes.add(new PathRelativeHorizontal(-4.0F));
            nodes.add(new PathCurve(9.45F, 1.0F, 9.0F, 1.45F, 9.0F, 2.0F));
            nodes.add(new PathCurve(9.0F, 2.55F, 9.45F, 3.0F, 10.0F, 3.0F));
            nodes.add(PathClose.c);
            IconBuilder.d(builder, nodes, fill, null, 1.0F, 0, 2, 1.0F);
            SolidFill dialFill = new SolidFill(fillColor);
            PathStepBuilder path = new PathStepBuilder(3);
            path.s(19.03F, 7.39F);
            path.r(0.75F, -0.75F);
            path.l(0.38F, -0.38F, 0.39F, -1.01F, 0.0F, -1.4F);
            path.l(0.0F, 0.0F, -0.01F, -0.01F, -0.01F, -0.01F);
            path.l(-0.39F, -0.39F, -1.01F, -0.38F, -1.4F, 0.0F);
            path.r(-0.75F, 0.75F);
            path.k(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
            path.l(-4.8F, 0.0F, -8.88F, 3.96F, -9.0F, 8.76F);
            path.k(2.87F, 17.84F, 6.94F, 22.0F, 12.0F, 22.0F);
            path.l(4.98F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
            path.k(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F);
            path.i();
            path.s(13.0F, 13.0F);
            path.l(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            path.u(-1.0F, -0.45F, -1.0F, -1.0F);
            path.x(9.0F);
            path.l(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.u(1.0F, 0.45F, 1.0F, 1.0F);
            path.x(13.0F);
            path.i();
            IconBuilder.d(builder, path.a, dialFill, null, 1.0F, 0, 2, 1.0F);
            timerIcon = builder.e();
            TimerIconCache.b = timerIcon;
         }

         // The icon shrinks from 26 to 20 when active, which leaves room for the "3" label below
         // it.
         jf2.a(timerIcon, null, LayoutCalls.size(base, active ? 20.0F : 26.0F), tint, composer, 48, 0);
         if (active) {
            composer.startReplaceGroup(1941598583);
            MaterialCalls.text("3", null, tint, null, AppUtilities.x(12), null, s02.Y, null, 0L, null, null, AppUtilities.x(13), 0, false, 0, 0, null, null, composer, 1597446, 48, 260010);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1941793976);
            composer.endReplaceGroup();
         }

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AnimatedBlock(active, onClick, changed, 4));
      }
   }

   public static final int displayRotation(Context context) {
      context.getClass();
      // From API 30 on, the display comes from the context itself. A context without a display
      // yields 0, the same as Surface.ROTATION_0.
      if (Build.VERSION.SDK_INT >= 30) {
         Display display = context.getDisplay();
         if (display != null) {
            return display.getRotation();
         }

         return 0;
      } else {
         Object windowService = context.getSystemService("window");
         // This throws NullPointerException if the context provides no window service.
         windowService.getClass();
         return ((WindowManager)windowService).getDefaultDisplay().getRotation();
      }
   }

   // Stiffness is derived from the response time: (2 * PI / response)^2.
   public static final rn6 springSpec(float response, float dampingRatio) {
      // For example, a response of 0.25 gives a frequency of 25.13 and a stiffness of about 631.7.
      // A response of 0 would make the stiffness infinite.
      float frequency = 6.2831855F / response;
      return ComposeUtils.V(dampingRatio, frequency * frequency, null, 4);
   }

   public static final Modifier pressScale(Modifier modifier, LazyListMeasure interactions, Composer composer, int changed) {
      // While pressed the target scale is 0.95, reached through a spring with response 0.25 and
      // damping 0.65.
      AnimatedFloat scale = ScaleSpecKt.b(((Boolean)InteractionStates.s(interactions, composer, 6).getValue()).booleanValue() ? 0.95F : 1.0F, springSpec(0.25F, 0.65F), "press-scale", composer, 3072);
      boolean scaleChanged = composer.changed(scale);
      Object remembered = composer.rememberedValue();
      if (scaleChanged || remembered == ComposerEmpty.a) {
         remembered = new SpecBlock(scale, 6);
         composer.updateRememberedValue(remembered);
      }

      return ComposeUtils.y(modifier, (Function1)remembered);
   }

   public static final PressSpec pressSpec(float size, Composer composer) {
      float sizePx = ((UnitConverter)composer.consume(ThemeColorScheme.h)).e0(size);
      // The press color is the base color at alpha 0.6, and the last value is fixed at 0.
      return new PressSpec(sizePx, ColorUtilsKt.b(0.6F, ColorUtilsKt.b), 0L);
   }
}
