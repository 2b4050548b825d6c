/*
 * Builds the camera capture screen and its controls with Jetpack Compose. cameraCaptureScreen sets
 * up the screen and owns its state. It remembers a coroutine scope, a CameraController, the
 * display rotation, the camera permission flag and a set of snapshot states and Animatables, and
 * it starts the effects that request permission, follow rotation and bind the camera to the
 * lifecycle. All of that state goes to one content lambda inside BoxWithConstraints. captureFrame
 * takes a preview bitmap, writes it into those same states and launches the capture work together
 * with the flash and preview-scale animations. The smaller composables are the countdown digit,
 * the action, shutter and timer buttons, the label and the shine overlay, and they share the
 * spring-based press scaling built by springSpec and pressScale.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static fields and static functions. Nothing in it keeps per-instance state.
 */
public abstract class CaptureAnimations {

   /**
    * A Compose ColorFilter that removes saturation. It is built once in the static initializer.
    */
   public static final ColorFilter grayscaleFilter;
   /**
    * A packed color value that CaptureLayouts.color computes once from three float components.
    */
   public static final long accentColor;

   static {
      // A ColorMatrix with saturation 0 maps each pixel to a grey of matching luminance. Its float
      // array is wrapped in an Android ColorMatrixColorFilter and then converted to the Compose
      // type.
      android.graphics.ColorMatrix grey = new android.graphics.ColorMatrix();
      grey.setSaturation(0.0F);
      float[] matrix = grey.getArray();
      ColorFilter filter = AndroidColorFilter_androidKt.asComposeColorFilter(new ColorMatrixColorFilter(matrix));
      grayscaleFilter = filter;
      accentColor = CaptureLayouts.color(0.204F, 0.78F, 0.349F);
   }

   /**
    * Shows count as large bold white text centered in a 180-unit box. A scale Animatable is
    * recreated on every new count, and a LaunchedEffect keyed on count runs AnimationSequence over
    * it. A drawBehind lambda reads the same scale. The semantics carry the count as text. The
    * modifier parameter comes after the composer in this signature, so callers must pass it last.
    */
   public static final void countdownNumber(int count, int changed, Composer composer, Modifier modifier) {
      composer.startRestartGroup(-1290742961);
      int dirty;
      // If the caller passed no change information for count in the two low bits above bit 0, the
      // composer compares count itself. It records 4 for changed and 2 for unchanged.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(count) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The same scheme for modifier, one slot higher: 32 for changed and 16 for unchanged.
      if ((changed & 48) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      // The body is skipped only when dirty & 19 equals 18. For example, count unchanged (2),
      // modifier unchanged (16) and bit 0 clear give 18, so the composer jumps to the group end.
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         boolean countChanged;
         // Bits 2 to 3 equal 4 only when count was compared and found changed. That value decides
         // whether the remembered objects below are rebuilt.
         if ((dirty & 14) == 4) {
            countChanged = true;
         } else {
            countChanged = false;
         }

         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // A new Animatable at scale 1.0, with a visibility threshold of 0.01, is created for each
         // new count. Each digit therefore starts its animation from full size rather than from
         // where the previous digit stopped.
         if (countChanged || remembered == empty) {
            remembered = AnimatableKt.Animatable(1.0F, 0.01F);
            composer.updateRememberedValue(remembered);
         }

         Animatable scale = (Animatable)remembered;
         boolean scaleChanged = composer.changedInstance(scale);
         remembered = composer.rememberedValue();
         // The sequence holds the scale instance, so it is rebuilt whenever a new Animatable was
         // created above.
         if (scaleChanged || remembered == empty) {
            remembered = new AnimationSequence(scale, 0);
            composer.updateRememberedValue(remembered);
         }

         // Keying on count cancels the running sequence and starts it again each time the number
         // changes.
         EffectsKt.LaunchedEffect(count, (Function2)remembered, composer, 0);
         Modifier sized = LayoutCalls.size(modifier, 180.0F);
         scaleChanged = composer.changedInstance(scale);
         remembered = composer.rememberedValue();
         if (scaleChanged || remembered == empty) {
            // The draw lambda closes over the current scale, so it is rebuilt together with the
            // Animatable.
            remembered = new CaptureDraw(scale, 3);
            composer.updateRememberedValue(remembered);
         }

         Modifier scaled = DrawModifierKt.drawBehind(sized, (Function1)remembered);
         // This is the same test as before, evaluated again because countChanged was used for the
         // scale. It decides whether the semantics lambda needs the new count string.
         if ((dirty & 14) == 4) {
            countChanged = true;
         } else {
            countChanged = false;
         }

         remembered = composer.rememberedValue();
         if (countChanged || remembered == empty) {
            remembered = new CaptureSemantics(String.valueOf(count));
            composer.updateRememberedValue(remembered);
         }

         Modifier semantics = SemanticsModifierKt.semantics(scaled, false, (Function1)remembered);
         // The node steps below follow a fixed pattern. The composer creates the layout node when
         // inserting and reuses it otherwise. It then applies measure policy, composition locals,
         // key hash and modifier before any child is emitted.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, semantics);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
         NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
         NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         String text = String.valueOf(count);
         long color = CaptureLayouts.WHITE;
         // Text is 110 sp bold white with a 120 sp line height, so a single digit fills most of
         // the 180-unit box.
         MaterialCalls.text(text, null, color, null, TextUnitKt.getSp(110), null, FontWeight.Companion.getBold(), null, 0L, null, null, TextUnitKt.getSp(120), 0, false, 0, 0, null, null, composer, 1597824, 12582960, 128938);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      // When this group can be restarted, the lambda reruns countdownNumber with the same count,
      // flags and modifier.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CaptureRestart(count, changed, modifier, 0));
      }
   }

   /**
    * Null checks cover event, title, onClose and onResult but not hint or onCapture. Each
    * remembered value is created once per composition slot. Effects are keyed as follows:
    * permission request on Unit, rotation task on rotationValue, lifecycle binding on camera and
    * lifecycle, and camera setup on the permission flag. Every piece of state goes to the
    * BoxWithConstraints content.
    */
   public static final void cameraCaptureScreen(
      kotlinx.coroutines.flow.MutableSharedFlow event,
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
      // Calling getClass on a null reference throws NullPointerException, so these lines reject
      // null for the four parameters before composition starts.
      event.getClass();
      title.getClass();
      onClose.getClass();
      onResult.getClass();
      composer.startRestartGroup(-482553138);
      // Bits for event, title, hint and enabled are always taken from fresh comparisons, OR-ed
      // with whatever the caller passed. onClose is compared only when the caller's bits for it
      // are zero.
      int dirty = changed | (composer.changedInstance(event) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(hint) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024);
      if ((changed & 24576) == 0) {
         dirty |= composer.changedInstance(onClose) ? 16384 : 8192;
      }

      dirty |= composer.changedInstance(onResult) ? 131072 : 65536;
      // Bit 64 of defaults marks onCapture as omitted. Its dirty slot then gets 1572864, which is
      // 1048576 | 524288, instead of a comparison result.
      boolean captureDefaulted = (defaults & 64) != 0;
      Function1 captureAction = onCapture;
      if (captureDefaulted) {
         dirty |= 1572864;
      } else {
         dirty |= composer.changed(onCapture) ? 1048576 : 524288;
      }

      // The body is skipped only when every compared parameter reported unchanged and bit 0 is
      // clear, which makes the masked dirty equal 599186.
      if (composer.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
         // An omitted onCapture becomes null. The content lambda and the restart lambda receive
         // this null, not the argument.
         if (captureDefaulted) {
            captureAction = null;
         }

         // This reads the composition local AppTheme.defaultShapes, cast to ColorPalette, and
         // passes it to the content as the palette.
         ColorPalette palette = (ColorPalette)composer.consume(AppTheme.defaultShapes);
         ProvidableCompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
         Context context = (Context)composer.consume(contextLocal);
         LifecycleOwner lifecycle = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // This scope belongs to the composition: it is created once and cancelled when this call
         // leaves the composition. captureFrame launches into it.
         if (remembered == empty) {
            remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
         }

         CoroutineScope scope = (CoroutineScope)remembered;
         remembered = composer.rememberedValue();
         // The controller is built once from the first context. A later context change does not
         // replace it.
         if (remembered == empty) {
            remembered = new CameraController(context);
            composer.updateRememberedValue(remembered);
         }

         CameraController camera = (CameraController)remembered;
         KioskCameraPlacement config = composer.consume(CaptureLayouts.cameraPlacement);
         Context displayContext = (Context)composer.consume(contextLocal);
         remembered = composer.rememberedValue();
         // The rotation state is seeded once from displayRotation. After that, only the effect
         // below or other writers change it.
         MutableIntState rotation = (MutableIntState)(remembered == empty ? ComposeValues.intState(displayRotation(displayContext), composer) : remembered);
         boolean contextChanged = composer.changedInstance(displayContext);
         remembered = composer.rememberedValue();
         // This effect object holds the display context and the rotation state. DisposableEffect
         // keyed on displayContext disposes it and runs it again when the context instance
         // changes.
         if (contextChanged || remembered == empty) {
            remembered = new CaptureEffect(displayContext, rotation, null, null, 9);
            composer.updateRememberedValue(remembered);
         }

         EffectsKt.DisposableEffect(displayContext, (Function1)remembered, composer, 0);
         // Reading the int value here subscribes this composition to rotation changes. The same
         // value keys the rotation LaunchedEffect below.
         int rotationValue = rotation.getIntValue();
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // Each state below is stored in its own positional slot in a fixed order. Compose
            // matches remembered values by call order, so inserting, removing or conditionally
            // skipping one of these calls would shift every later slot. Boolean flags start false,
            // and nullable slots start null.
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState boundState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState errorState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState imageState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState resultState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState statusState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState printedState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState busyState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState secondsState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState setupState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState timerState = (MutableState)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // The flash alpha starts at 0. The preview scale below starts at 1. captureFrame
            // animates both, using 0.01 as the visibility threshold.
            remembered = AnimatableKt.Animatable(0.0F, 0.01F);
            composer.updateRememberedValue(remembered);
         }

         Animatable flashAlpha = (Animatable)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = AnimatableKt.Animatable(1.0F, 0.01F);
            composer.updateRememberedValue(remembered);
         }

         Animatable previewScale = (Animatable)remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // The flag starts true only when the permission is granted. It is evaluated once, on the
            // first composition.
            remembered = SnapshotStateKt.mutableStateOf(androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
         }

         MutableState permissionGranted = (MutableState)remembered;
         // A new contract is created on each composition. rememberLauncherForActivityResult keeps
         // one launcher across recompositions.
         ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // The permission result callback is created once and holds the permission flag and the
            // error slot.
            remembered = new CaptureEffect(permissionGranted, errorState, null, null, 3);
            composer.updateRememberedValue(remembered);
         }

         ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1)remembered, composer, 48);
         boolean launcherChanged = composer.changedInstance(launcher);
         remembered = composer.rememberedValue();
         if (launcherChanged || remembered == empty) {
            // The task holds the launcher and the permission flag. It is rebuilt only when the
            // launcher instance changes.
            remembered = new CaptureTask(launcher, permissionGranted, null, 1);
            composer.updateRememberedValue(remembered);
         }

         // Keying on Unit runs this task once each time the screen enters the composition. A
         // recomposition does not start it again.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2)remembered, composer, 0);
         boolean rotationChanged = composer.changedInstance(camera) | composer.changed(rotationValue);
         remembered = composer.rememberedValue();
         if (rotationChanged || remembered == empty) {
            // The rotation task is rebuilt for a new camera or a new rotation value. The
            // LaunchedEffect keyed on rotationValue cancels the old run and starts this one.
            remembered = new CaptureTask(camera, rotationValue, null, 17);
            composer.updateRememberedValue(remembered);
         }

         EffectsKt.LaunchedEffect(rotationValue, (Function2)remembered, composer, 0);
         boolean bindingChanged = composer.changedInstance(camera) | composer.changedInstance(lifecycle);
         remembered = composer.rememberedValue();
         if (bindingChanged || remembered == empty) {
            // The binding effect gets the camera, the lifecycle owner and the bound flag. It is
            // disposed and run again when either key changes.
            remembered = new CaptureEffect(camera, lifecycle, boundState, null, 23);
            composer.updateRememberedValue(remembered);
         }

         EffectsKt.DisposableEffect(camera, lifecycle, (Function1)remembered, composer, 0);
         // The permission flag is unboxed through a null check. The resulting Boolean keys the
         // setup effect.
         Boolean granted = (Boolean)permissionGranted.getValue();
         granted.getClass();
         // The states passed to CaptureEffect are created once and never replaced, so they are not
         // part of the key.
         boolean setupChanged = composer.changedInstance(camera) | composer.changedInstance(lifecycle) | composer.changed(rotationValue);
         remembered = composer.rememberedValue();
         if (setupChanged || remembered == empty) {
            remembered = new CaptureEffect(camera, permissionGranted, errorState, setupState, 25);
            composer.updateRememberedValue(remembered);
         }

         // This effect restarts only when granted flips. A lambda rebuilt for a new camera,
         // lifecycle or rotation while granted stays the same is stored but not run until the next
         // change of granted.
         EffectsKt.DisposableEffect(granted, (Function1)remembered, composer, 0);
         // A black rectangle that fills the screen is the base that the tap handler attaches to.
         Modifier background = Backgrounds.background(SizeModifiers.FILL_MAX_SIZE, CaptureLayouts.BLACK, RectangleShapeKt.getRectangleShape());
         remembered = composer.rememberedValue();
         // The click handler is CaptureLayouts.swallowTap, remembered once, with a dedicated
         // interaction source.
         MutableInteractionSource interactions = (MutableInteractionSource)(remembered == empty ? CaptureLayouts.interactionSource(composer) : remembered);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = CaptureLayouts.swallowTap;
            composer.updateRememberedValue(remembered);
         }

         // The content lambda receives every remembered object and parameter. It is the only path
         // by which the camera, states and callbacks reach the visible screen.
         BoxWithConstraintsKt.BoxWithConstraints(
            Clickables.clickable(background, interactions, null, false, null, null, (Function0)remembered, 28),
            null,
            false,
            (Function3) ComposableLambdaKt.rememberComposableLambda(
               702432568,
               true,
               new ReceiptCountdownContent(
                  camera,
                  previewScale,
                  onClose,
                  config,
                  rotationValue,
                  flashAlpha,
                  imageState,
                  errorState,
                  boundState,
                  secondsState,
                  palette,
                  scope,
                  timerState,
                  busyState,
                  setupState,
                  resultState,
                  statusState,
                  printedState,
                  hint,
                  captureAction,
                  event,
                  title,
                  enabled,
                  onResult
               ),
               composer,
               54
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
         // The restart lambda passes captureAction, which is null when onCapture was defaulted,
         // together with the original changed and defaults flags.
         recompose.updateScope(new CaptureRestart(event, title, hint, enabled, onClose, onResult, captureAction, changed, defaults));
      }
   }

   // Grabs the current preview frame and starts the capture animations; does nothing if no frame is available.
   public static final void captureFrame(CameraController camera, CoroutineScope scope, MutableState imageState, MutableState resultState, MutableState statusState, MutableState printedState, Animatable flashAlpha, Animatable previewScale) {
      // A null controller fails here with NullPointerException before any state is touched.
      camera.getClass();
      Object bitmap;
      // Any Throwable from getBitmap is caught and wrapped as a kotlin Result failure instead of
      // being thrown.
      try {
         bitmap = camera.previewView.getBitmap();
      } catch (Throwable failure) {
         bitmap = ResultKt.createFailure(failure);
      }

      // A failure and a null bitmap both end in the early return. The image, result, status and
      // printed states then keep their previous values.
      Bitmap frame = (Bitmap)(bitmap instanceof Result.Failure ? null : bitmap);
      if (frame == null) {
         return;
      }

      // The frame is published first. Then the old result and status are cleared and the printed flag
      // is lowered, before any work is started.
      imageState.setValue(AndroidImageBitmap_androidKt.asImageBitmap(frame));
      resultState.setValue(null);
      statusState.setValue(null);
      setFlag(printedState, false);
      // The three coroutines are launched separately into the same scope and run concurrently. The
      // capture task, holding the frame and the result slot, is not awaited before the flash
      // (sequence 1) and preview scale (sequence 2) animations start.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CaptureTask(frame, resultState, null, 25));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimationSequence(flashAlpha, 1));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimationSequence(previewScale, 2));
   }

   /**
    * The boolean is boxed and written as the new state value, which triggers recomposition of
    * readers only when it differs under structural equality.
    */
   public static final void setFlag(MutableState state, boolean value) {
      state.setValue(value);
   }

   /**
    * A single-line label text call in AppFonts.family, semibold, 17 sp with a 22 sp line height.
    * Only text feeds the comparison bits. color is passed straight through to the text call.
    */
   public static final void buttonLabel(String text, long color, Composer composer, int changed) {
      composer.startRestartGroup(2112460384);
      int dirty = changed | (composer.changed(text) ? 4 : 2);
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.family;
         FontWeight weight = FontWeight.Companion.getSemiBold();
         MaterialCalls.text(text, null, color, null, TextUnitKt.getSp(17), null, weight, fontFamily, 0L, null, null, TextUnitKt.getSp(22), 2, false, 1, 0, null, null, composer, dirty & 14 | 1597824, 25008, 239402);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CaptureRestart(text, color, changed, 5));
      }
   }

   /**
    * A full-width white pill button 64 units tall. It is disabled while busy, shows the moving
    * shine only when not busy, and shows a spinner in place of the print icon when busy.
    */
   public static final void primaryActionButton(boolean busy, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-2644222);
      // busy takes the 32/16 slot and onClick the 256/128 slot. The low slot belongs to the row
      // scope receiver, so the skip test masks 147 against 146.
      int dirty = (composer.changed(busy) ? 32 : 16) | changed | (composer.changedInstance(onClick) ? 256 : 128);
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         MutableInteractionSource interactions = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty() ? CaptureLayouts.interactionSource(composer) : remembered);
         float weight = 1.0F;
         // The weight is the constant 1.0, so this check passes and the Float.MAX_VALUE clamp
         // below leaves it at 1.0. The button then shares the row width equally with other
         // weight-1 siblings.
         if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
         }

         // Modifier order matters here. Press scaling sits outside the height, so the whole button
         // shrinks. Clip comes before the white background, so the fill is rounded. Clickable is
         // last and is enabled only when busy is false.
         Modifier modifier = Clickables.clickable(
            Backgrounds.background(
               ClipKt.clip(LayoutCalls.height(pressScale(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), interactions, composer, 48), 64.0F), RoundedCornerShapeKt.getCircleShape()),
               CaptureLayouts.WHITE,
               RectangleShapeKt.getRectangleShape()
            ),
            interactions, null, !busy, null, ComposeValues.role(0), onClick, 8
         );
         Alignment center = Alignment.Companion.getCenter();
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdates.set(setPolicy, composer, boxPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdates.set(setLocals, composer, locals);
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdates.set(setKeyHash, composer, keyHash);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdates.set(setModifier, composer, materialized);
         // Distinct replace-group keys for the two cases let Compose drop the overlay's state when
         // busy becomes true and create it again when busy clears.
         if (!busy) {
            composer.startReplaceGroup(-1058307783);
            shineOverlay(SizeModifiers.FILL_MAX_SIZE, composer, 6);
         } else {
            composer.startReplaceGroup(1552224966);
         }

         composer.endReplaceGroup();
         // The inner row centers its children vertically with 10 units between icon and label.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(CaptureLayouts.spacedBy(10.0F), Alignment.Companion.getCenterVertically(), composer, 54);
         int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier base = Modifier.Companion;
         Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, base);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(setPolicy, composer, rowPolicy);
         NodeUpdates.set(setLocals, composer, rowLocals);
         NodeUpdates.set(setKeyHash, composer, rowKeyHash);
         NodeUpdates.set(setModifier, composer, rowModifier);
         Modifier iconSize = LayoutCalls.size(base, 24.0F);
         MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
         int iconKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
         Modifier iconModifier = ComposedModifierKt.materializeModifier(composer, iconSize);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdates.set(setPolicy, composer, iconPolicy);
         NodeUpdates.set(setLocals, composer, iconLocals);
         NodeUpdates.set(setKeyHash, composer, iconKeyHash);
         NodeUpdates.set(setModifier, composer, iconModifier);
         // The 24-unit icon box stays in place in both states, so the label does not shift when
         // the spinner replaces the icon.
         if (busy) {
            composer.startReplaceGroup(1784572078);
            long contentColor = CaptureLayouts.BLACK;
            Spinners.spinner(LayoutCalls.size(base, 20.0F), contentColor, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1784811522);
            ImageVector icon = CaptureIcons.print();
            long contentColor = CaptureLayouts.BLACK;
            IconViews.icon(icon, null, LayoutCalls.size(base, 24.0F), contentColor, composer, 3504, 0);
            composer.endReplaceGroup();
         }

         // The three endNode calls close the icon box, then the row, then the outer button box, in
         // reverse order of opening.
         composer.endNode();
         buttonLabel(Localization.current.printPhoto(), CaptureLayouts.BLACK, composer, 48);
         composer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CaptureRestart(busy, onClick, changed, 1));
      }
   }

   /**
    * A translucent counterpart of the primary button, filled with white at 0.18 alpha and showing
    * the retake icon and label. Only enabled is compared for skipping. onClick goes to clickable
    * as given.
    */
   public static final void secondaryActionButton(boolean enabled, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-1446438565);
      int dirty = (composer.changed(enabled) ? 32 : 16) | changed;
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         MutableInteractionSource interactions = (MutableInteractionSource)(remembered == Composer.Companion.getEmpty() ? CaptureLayouts.interactionSource(composer) : remembered);
         float weight = 1.0F;
         if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
         }

         // This is the same chain as the primary button: weight 1, press scale, 64-unit height and
         // circle clip. The translucent background and clickable are added on the next line.
         Modifier shape = ClipKt.clip(LayoutCalls.height(pressScale(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), interactions, composer, 48), 64.0F), RoundedCornerShapeKt.getCircleShape());
         long contentColor = CaptureLayouts.WHITE;
         Modifier modifier = Clickables.clickable(Backgrounds.background(shape, ColorUtilsKt.withAlpha(0.18F, contentColor), RectangleShapeKt.getRectangleShape()), interactions, null, enabled, null, ComposeValues.role(0), onClick, 8);
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         // Icon and label are centered horizontally with 8 units between them.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(CaptureLayouts.spacedBy(8.0F, centerHorizontally), Alignment.Companion.getCenterVertically(), composer, 54);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
         NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
         NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         IconViews.icon(CaptureIcons.retake(), null, LayoutCalls.size(Modifier.Companion, 22.0F), contentColor, composer, 3504, 0);
         buttonLabel(Localization.current.retakePhoto(), contentColor, composer, 48);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CaptureRestart(enabled, onClick, changed, 2));
      }
   }

   /**
    * Draws a full-canvas effect driven by a clock state that CaptureLayouts.clock produces from
    * 0.0, 2.6 and 2600. The draw lambda is rebuilt when the clock State instance changes.
    */
   public static final void shineOverlay(Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(194864799);
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The clock is created on every composition of this group. Its returned State is compared
         // by identity to decide whether to rebuild the draw lambda.
         State clock = CaptureLayouts.clock(0.0F, 2.6F, 2600, composer, 0);
         boolean clockChanged = composer.changed(clock);
         Object remembered = composer.rememberedValue();
         if (clockChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new CaptureDraw(clock, 4);
            composer.updateRememberedValue(remembered);
         }

         CanvasKt.Canvas(modifier, (Function1)remembered, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart here goes through PairAction with the changed flags, tag 3 and the modifier
         // rather than through CaptureRestart.
         scope.updateScope(new PairAction(changed, 3, modifier));
      }
   }

   /**
    * An 88-unit round shutter. Its drawn disc scales to 0.86 while pressed and springs back to
    * 1.0. A graphicsLayer lambda keyed on enabled and a drawBehind lambda keyed on the scale State
    * do the visuals.
    */
   public static final void shutterButton(boolean enabled, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(1798576666);
      int dirty = (composer.changed(enabled) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         MutableInteractionSource interactions = (MutableInteractionSource)(remembered == empty ? CaptureLayouts.interactionSource(composer) : remembered);
         // Pressing drives the target between 0.86 and 1.0. With a response of 0.25 and damping of
         // 0.6, springSpec gives a stiffness of about 631.7.
         State scale = AnimateAsStateKt.animateFloatAsState(PressInteractionKt.collectIsPressedAsState(interactions, composer, 6).getValue().booleanValue() ? 0.86F : 1.0F, springSpec(0.25F, 0.6F), 0.01F, "shutter-disc", null, composer, 0, 20);
         Modifier sized = LayoutCalls.size(Modifier.Companion, 88.0F);
         boolean enabledChanged = true;
         if ((dirty & 14) != 4) {
            enabledChanged = false;
         }

         remembered = composer.rememberedValue();
         if (enabledChanged || remembered == empty) {
            remembered = new CaptureDraw(enabled, 2);
            composer.updateRememberedValue(remembered);
         }

         // Clip comes after the graphics layer, so the touch area and the drawing are both cut to
         // the circle. clickable honours enabled.
         Modifier modifier = Clickables.clickable(ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(sized, (Function1)remembered), RoundedCornerShapeKt.getCircleShape()), interactions, null, enabled, null, ComposeValues.role(0), onClick, 8);
         remembered = composer.rememberedValue();
         // The accessibility label is read from Localization.current only on first composition and
         // is not refreshed afterwards.
         if (remembered == empty) {
            remembered = new CaptureSemantics(Localization.current.shutter());
            composer.updateRememberedValue(remembered);
         }

         modifier = SemanticsModifierKt.semantics(modifier, false, (Function1)remembered);
         boolean scaleChanged = composer.changed(scale);
         remembered = composer.rememberedValue();
         if (scaleChanged || remembered == empty) {
            remembered = new CaptureDraw(scale, 5);
            composer.updateRememberedValue(remembered);
         }

         BoxKt.Box(DrawModifierKt.drawBehind(modifier, (Function1)remembered), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CaptureRestart(enabled, onClick, changed, 3));
      }
   }

   /**
    * A 56-unit round toggle. When active, it is solid white with a black 20-unit timer icon and a
    * small "3" below. Otherwise it is white at 0.16 alpha with a white 26-unit icon and no text.
    * Only active feeds the comparison bits.
    */
   public static final void timerToggle(boolean active, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-1160043628);
      int dirty = changed | (composer.changed(active) ? 4 : 2);
      if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         MutableInteractionSource interactions = (MutableInteractionSource)(remembered == empty ? CaptureLayouts.interactionSource(composer) : remembered);
         Modifier base = Modifier.Companion;
         Modifier modifier = Clickables.clickable(
            Backgrounds.background(
               ClipKt.clip(LayoutCalls.size(pressScale(base, interactions, composer, 54), 56.0F), RoundedCornerShapeKt.getCircleShape()),
               active ? CaptureLayouts.WHITE : ColorUtilsKt.withAlpha(0.16F, CaptureLayouts.WHITE),
               RectangleShapeKt.getRectangleShape()
            ),
            interactions, null, false, null, ComposeValues.role(0), onClick, 12
         );
         boolean activeChanged;
         if ((dirty & 14) == 4) {
            activeChanged = true;
         } else {
            activeChanged = false;
         }

         remembered = composer.rememberedValue();
         // The semantics lambda is rebuilt when active changes and takes the photoTimer label at
         // that moment.
         if (activeChanged || remembered == empty) {
            remembered = new CaptureSemantics(Localization.current.photoTimer());
            composer.updateRememberedValue(remembered);
         }

         Modifier semantics = SemanticsModifierKt.semantics(modifier, false, (Function1)remembered);
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         // The icon and optional digit are stacked in a column, centered horizontally, 1 unit
         // apart.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(CaptureLayouts.spacedBy(1.0F), centerHorizontally, composer, 54);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, semantics);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
         NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
         NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         long tint = active ? CaptureLayouts.BLACK : CaptureLayouts.WHITE;
         ImageVector timerIcon = CaptureIcons.timer;
         // The rounded timer icon is built once and cached.
         if (timerIcon == null) {
            // Two paths go into one builder with the same solid black fill. The first is given as
            // a PathNode list and the second is built with PathBuilder. The result is stored in
            // CaptureIcons.timer, so later calls skip this block.
            ImageVector.Builder builder = CaptureIcons.builder("Rounded.Timer");
            long fillColor = CaptureLayouts.BLACK;
            androidx.compose.ui.graphics.Brush fill = CaptureIcons.solid(fillColor);
            ArrayList nodes = new ArrayList<>(32);
            nodes.add(new PathNode.MoveTo(10.0F, 3.0F));
            nodes.add(new PathNode.RelativeHorizontalTo(4.0F));
            nodes.add(new PathNode.RelativeCurveTo(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F));
            nodes.add(new PathNode.RelativeCurveTo(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F));
            nodes.add(new PathNode.RelativeHorizontalTo(-4.0F));
            nodes.add(new PathNode.CurveTo(9.45F, 1.0F, 9.0F, 1.45F, 9.0F, 2.0F));
            nodes.add(new PathNode.CurveTo(9.0F, 2.55F, 9.45F, 3.0F, 10.0F, 3.0F));
            nodes.add(PathNode.Close.INSTANCE);
            CaptureIcons.addPath(builder, nodes, fill);
            androidx.compose.ui.graphics.Brush dialFill = CaptureIcons.solid(fillColor);
            PathBuilder path = new PathBuilder();
            path.moveTo(19.03F, 7.39F);
            path.lineToRelative(0.75F, -0.75F);
            path.curveToRelative(0.38F, -0.38F, 0.39F, -1.01F, 0.0F, -1.4F);
            path.curveToRelative(0.0F, 0.0F, -0.01F, -0.01F, -0.01F, -0.01F);
            path.curveToRelative(-0.39F, -0.39F, -1.01F, -0.38F, -1.4F, 0.0F);
            path.lineToRelative(-0.75F, 0.75F);
            path.curveTo(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
            path.curveToRelative(-4.8F, 0.0F, -8.88F, 3.96F, -9.0F, 8.76F);
            path.curveTo(2.87F, 17.84F, 6.94F, 22.0F, 12.0F, 22.0F);
            path.curveToRelative(4.98F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
            path.curveTo(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F);
            path.close();
            path.moveTo(13.0F, 13.0F);
            path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
            path.verticalLineTo(9.0F);
            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
            path.verticalLineTo(13.0F);
            path.close();
            CaptureIcons.addPath(builder, path.getNodes(), dialFill);
            timerIcon = builder.build();
            CaptureIcons.timer = timerIcon;
         }

         // The icon shrinks from 26 to 20 units when active, which leaves room for the digit under
         // it inside the same 56-unit circle.
         IconViews.icon(timerIcon, null, LayoutCalls.size(base, active ? 20.0F : 26.0F), tint, composer, 48, 0);
         if (active) {
            composer.startReplaceGroup(1941598583);
            // The digit is fixed text, 12 sp bold with a 13 sp line height, in the same tint as
            // the icon.
            MaterialCalls.text("3", null, tint, null, TextUnitKt.getSp(12), null, FontWeight.Companion.getBold(), null, 0L, null, null, TextUnitKt.getSp(13), 0, false, 0, 0, null, null, composer, 1597446, 48, 260010);
            composer.endReplaceGroup();
         } else {
            // An empty replace group keeps group structure distinct from the active branch, so
            // toggling swaps groups cleanly.
            composer.startReplaceGroup(1941793976);
            composer.endReplaceGroup();
         }

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new CaptureRestart(active, onClick, changed, 4));
      }
   }

   public static final int displayRotation(Context context) {
      // A null context fails here with NullPointerException.
      context.getClass();
      // From API 30 on, the display comes from the context itself. A context without a display
      // yields Surface.ROTATION_0.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         Display display = context.getDisplay();
         if (display != null) {
            return display.getRotation();
         }

         return Surface.ROTATION_0;
      } else {
         // Before API 30, the rotation comes from the WindowManager's default display. A null
         // service fails at getClass.
         Object windowService = context.getSystemService(Context.WINDOW_SERVICE);
         windowService.getClass();
         return ((WindowManager)windowService).getDefaultDisplay().getRotation();
      }
   }

   // Stiffness is derived from the response time: (2 * PI / response)^2.
   public static final SpringSpec springSpec(float response, float dampingRatio) {
      // 6.2831855 is 2π. For example, a response of 0.25 gives a frequency of about 25.13, so the
      // stiffness is about 631.7. A smaller response makes the spring stiffer and faster.
      float frequency = 6.2831855F / response;
      return AnimationSpecKt.spring(dampingRatio, frequency * frequency, null);
   }

   /**
    * Returns the modifier with a graphicsLayer whose lambda reads a scale that animates to 0.95
    * while the source reports a press and back to 1.0 otherwise. It uses springSpec(0.25, 0.65).
    * The function calls composable APIs, so it must run during composition, in the same position
    * each time.
    */
   public static final Modifier pressScale(Modifier modifier, MutableInteractionSource interactions, Composer composer, int changed) {
      State scale = AnimateAsStateKt.animateFloatAsState(PressInteractionKt.collectIsPressedAsState(interactions, composer, 6).getValue().booleanValue() ? 0.95F : 1.0F, springSpec(0.25F, 0.65F), 0.01F, "press-scale", null, composer, 0, 20);
      boolean scaleChanged = composer.changed(scale);
      Object remembered = composer.rememberedValue();
      // The layer lambda is rebuilt only when the State instance returned by animateFloatAsState
      // changes. Value updates reach it through the State it holds.
      if (scaleChanged || remembered == Composer.Companion.getEmpty()) {
         remembered = new CaptureDraw(scale, 6);
         composer.updateRememberedValue(remembered);
      }

      return GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1)remembered);
   }

}
