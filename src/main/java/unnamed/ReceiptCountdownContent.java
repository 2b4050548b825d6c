/*
 * Composes the full-screen capture layout inside a BoxWithConstraints. Bottom to top, it stacks a
 * camera preview AndroidView, the captured image, a Canvas, an optional error text and a centered
 * square animating the seconds countdown. Above those sit a column with a headline, capture
 * controls or result panel, and a status line, then a close button at the top end, an edge
 * indicator and a flash overlay. Everything shown is driven by the MutableState fields given at
 * construction. The same states go to CaptureControls, CaptureResult and CaptureClose, so writes
 * made there change what this lambda shows when it recomposes. The layout switches to a compact
 * form when the band above the square is shorter than 128.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs as a content lambda that receives a BoxWithConstraintsScope, the Composer and the changed
 * flags, and it returns Unit in every case.
 */
public final class ReceiptCountdownContent implements Function3 {
    public final Animatable flashAlpha;
    public final CameraController camera;
    public final MutableState imageState;
    public final MutableState errorState;
    public final MutableState boundState;
    public final MutableState secondsState;
    public final int rotation;
    public final Animatable previewScale;
    public final KioskCameraPlacement placement;
    public final ColorPalette palette;
    public final CoroutineScope taskScope;
    public final MutableState timerState;
    public final MutableState busyState;
    public final MutableState setupState;
    public final MutableState resultState;
    public final MutableState statusState;
    public final MutableState printedState;
    public final String hint;
    public final Function1 onCapture;
    public final MutableSharedFlow messages;
    public final String title;
    public final Function2 onResult;
    public final boolean enabled;
    public final Function0 onClose;

    /**
     * Stores references only: the MutableStates are not copied, so this instance and every lambda
     * built from it read and write the same state objects.
     */
    public ReceiptCountdownContent(CameraController camera, Animatable previewScale, Function0 onClose, KioskCameraPlacement placement,
                                   int rotation, Animatable flashAlpha, MutableState imageState,
                                   MutableState errorState, MutableState boundState, MutableState secondsState,
                                   ColorPalette palette, CoroutineScope taskScope, MutableState timerState,
                                   MutableState busyState, MutableState setupState, MutableState resultState,
                                   MutableState statusState, MutableState printedState, String hint,
                                   Function1 onCapture, MutableSharedFlow messages, String title, boolean enabled, Function2 onResult) {
        super();
        this.camera = camera;
        this.previewScale = previewScale;
        this.onClose = onClose;
        this.placement = placement;
        this.rotation = rotation;
        this.flashAlpha = flashAlpha;
        this.imageState = imageState;
        this.errorState = errorState;
        this.boundState = boundState;
        this.secondsState = secondsState;
        this.palette = palette;
        this.taskScope = taskScope;
        this.timerState = timerState;
        this.busyState = busyState;
        this.setupState = setupState;
        this.resultState = resultState;
        this.statusState = statusState;
        this.printedState = printedState;
        this.hint = hint;
        this.onCapture = onCapture;
        this.messages = messages;
        this.title = title;
        this.enabled = enabled;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Bits 1 and 2 of the changed flags describe the scope. When the caller left them at zero,
        // the scope is compared here, and 4 is added if it changed or 2 if it is the same.
        int intValue = (Integer) changedArg;
        // center is shared by the square, the error text and several Box measure policies below.
        Alignment center = Alignment.Companion.getCenter();
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }

        // The first argument is false only when intValue & 0x13 is exactly 0x12: the scope is
        // reported unchanged, bit 0x10 is set and bit 0 is clear. Only then may the composer skip
        // the body.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            // screenShort is the shorter side of the box and becomes the side of the centered
            // square. Because the square is centered vertically, margin is the gap from the box
            // top to the square top, and it is never negative. Example: a 1080 by 1920 box gives
            // screenShort 1080 and margin 420, so not compact. A 1920 by 1080 box gives
            // screenShort 1080 and margin 0, so compact.
            float screenShort = Math.min(CaptureLayouts.maxWidth(scope), CaptureLayouts.maxHeight(scope));
            float margin = (CaptureLayouts.maxHeight(scope) - screenShort) / 2.0F;
            int compact;
            if (Float.compare(margin, 128.0F) < 0) {
                compact = 1;
            } else {
                compact = 0;
            }

            CameraController camera = this.camera;
            boolean cameraChanged = composer.changedInstance(camera);
            Object viewFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The host view factory is recreated only when a different camera instance arrives.
            if (cameraChanged || viewFactory == empty) {
                viewFactory = new CapturePreview(camera);
                composer.updateRememberedValue(viewFactory);
            }
            Function1 viewFactoryLambda = (Function1) viewFactory;
            // fill is the fill-max-size modifier shared by the preview, image, canvas, outer
            // column and flash box.
            Modifier fill = SizeModifiers.FILL_MAX_SIZE;
            // Box children are drawn in call order, so the preview is at the bottom and everything
            // composed after it is drawn over it.
            AndroidView_androidKt.AndroidView(viewFactoryLambda, fill, null, composer, 48, 4);

            MutableState imageState = this.imageState;
            ImageBitmap image = (ImageBitmap) imageState.getValue();
            // Distinct replace group keys for the two branches keep the composer's slot table
            // aligned when the image appears or disappears.
            if (image == null) {
                composer.startReplaceGroup(1088409206);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1088409207);
                // A captured image covers the preview and is drawn through
                // CaptureAnimations.grayscaleFilter.
                CaptureLayouts.image(image, fill, CaptureAnimations.grayscaleFilter, composer, 0);
                composer.endReplaceGroup();
            }

            // The canvas draw block captures screenShort, so it is rebuilt whenever that size
            // changes.
            boolean sizeChanged = composer.changed(screenShort);
            Object drawBlock = composer.rememberedValue();
            if (sizeChanged || drawBlock == empty) {
                drawBlock = new CaptureDraw(screenShort, 1);
                composer.updateRememberedValue(drawBlock);
            }
            CanvasKt.Canvas(fill, (Function1) drawBlock, composer, 6);

            String error = (String) this.errorState.getValue();
            ImageBitmap shownImage = (ImageBitmap) imageState.getValue();
            MutableState boundState = this.boundState;
            // The error shows only when there is no image, the camera is not bound and the error is
            // non-null. It is 48 narrower than the square.
            if (shownImage == null && !(Boolean) boundState.getValue() && error != null) {
                composer.startReplaceGroup(1089450590);
                long textAlphaIndex = ColorUtilsKt.withAlpha(0.7F, CaptureLayouts.WHITE);
                FontFamily titleFamily = AppFonts.family;
                long sizeSp2 = TextUnitKt.getSp(17);
                long sizeSp3 = TextUnitKt.getSp(24);
                // Example: with screenShort 1080 the error text is 1032 wide, centered in the box,
                // and drawn in white at 70% alpha.
                MaterialCalls.text(error, LayoutCalls.width(scope.align(Modifier.Companion, center), screenShort - 48.0F), textAlphaIndex, null,
                        sizeSp2, null, null, titleFamily, 0L, null, ComposeValues.textAlign(3), sizeSp3,
                        0, false, 0, 0, null, null, composer, 24960, 48, 258920);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1089841066);
                composer.endReplaceGroup();
            }

            // A square of side screenShort, centered in the box, scaled by the layer block below.
            // Its Box node is emitted inline and holds the countdown.
            Modifier sized = LayoutCalls.size(scope.align(Modifier.Companion, center), screenShort);
            Animatable previewScale = this.previewScale;
            boolean scaleChanged = composer.changedInstance(previewScale);
            Object scaleLayer = composer.rememberedValue();
            if (scaleChanged || scaleLayer == empty) {
                scaleLayer = new CaptureDraw(previewScale, 7);
                composer.updateRememberedValue(scaleLayer);
            }
            // The preview scale scales the square through a layer block, which is remembered per
            // previewScale instance.
            Modifier layered = GraphicsLayerModifierKt.graphicsLayer(sized, (Function1) scaleLayer);
            // Each inline node follows the same order. The measure policy, key hash, locals and
            // materialized modifier are read, then a node is created during insertion or the
            // existing one reused. The four setters run, children are composed, and endNode closes
            // the node. Every startReusableNode must be paired with an endNode, or the emitted
            // node tree goes out of step with the composition.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, layered);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // The node constructor and the four setter keys read here are reused for every later
            // inline node in this method.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 measurePolicyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(measurePolicyKey, composer, boxPolicy);
            Function2 localsKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(localsKey, composer, boxLocals);
            Integer hashValue = hashCode;
            Function2 keyHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(keyHashKey, composer, hashValue);
            Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(modifierKey, composer, boxModifier);

            MutableState secondsState = this.secondsState;
            Integer seconds = (Integer) secondsState.getValue();
            Object secondsLabel = composer.rememberedValue();
            // Remembered without a key, so the countdown transition spec is stored once and kept
            // for the life of this slot.
            if (secondsLabel == empty) {
                secondsLabel = CaptureLayouts.countdownTransition;
                composer.updateRememberedValue(secondsLabel);
            }
            // AnimatedContent animates between successive seconds values, null included, under the
            // label receipt-countdown. CaptureLayouts.countdownContent is the content composed for
            // each value.
            AnimatedContentKt.AnimatedContent(seconds, null, (Function1) secondsLabel, center, "receipt-countdown", null,
                    (Function4) CaptureLayouts.countdownContent, composer, 1600896, 34);
            composer.endNode();

            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // A full-size column laid over the box: a header band at the top, a weighted spacer,
            // then the actions band at the bottom, all centered horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(measurePolicyKey, composer, columnPolicy);
            NodeUpdates.set(localsKey, composer, columnLocals);
            NodeUpdates.set(keyHashKey, composer, columnHash);
            NodeUpdates.set(modifierKey, composer, columnModifier);

            Modifier tags = Modifier.Companion;
            Modifier headerModifier;
            // In normal mode the header is exactly margin tall, so it fills the band above the
            // square, while compact mode gives it padding of 28 instead. Example: with margin 420
            // the header is 420 tall.
            if (compact != 0) {
                headerModifier = LayoutCalls.padding(tags, 0.0F, 28.0F, 1);
            } else {
                headerModifier = LayoutCalls.height(tags, margin);
            }

            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerContent = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(measurePolicyKey, composer, headerPolicy);
            NodeUpdates.set(localsKey, composer, headerLocals);
            NodeUpdates.set(keyHashKey, composer, headerHash);
            NodeUpdates.set(modifierKey, composer, headerContent);

            // Line breaks in the localized headline become spaces, so line breaking is left to the
            // text layout.
            String headline = StringsKt.replace(Localization.current.photoHeadline(), "\n", " ", false);
            FontFamily fontFamily = AppFonts.family;
            FontWeight weightSemiBold = FontWeight.Companion.getSemiBold();
            long sizeSp = TextUnitKt.getSp(30);
            long sizeSp4 = TextUnitKt.getSp(36);
            // contentColor is CaptureLayouts.WHITE and is reused for the status text, the close
            // icon, the close background and the flash box.
            long contentColor = CaptureLayouts.WHITE;

            Shadow headlineShadow;
            // The headline gets a shadow of 10 only in compact mode; otherwise its style has a
            // null shadow.
            if (compact != 0) {
                composer.startReplaceGroup(1474237367);
                headlineShadow = CaptureLayouts.textShadow(10.0F, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1543249855);
                composer.endReplaceGroup();
                headlineShadow = null;
            }

            TextStyle textStyle2 = CaptureLayouts.style(contentColor, sizeSp, weightSemiBold, fontFamily,
                    headlineShadow, 3, sizeSp4);
            // The headline is padded by 72, and its width is capped at 720 through widthIn.
            MaterialCalls.text(headline, LayoutCalls.widthIn(LayoutCalls.padding(tags, 72.0F, 0.0F, 2), 0.0F, 720.0F, 1), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle2, composer, 48,
                    24960, 110588);
            composer.endNode();
            // The weighted spacer takes all the height left in the column, which pushes the
            // actions band to the bottom edge.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);

            Modifier actionsModifier;
            // The actions band mirrors the header. It is margin tall in normal mode, so it fills
            // the band below the square, and in compact mode it is padded by 20 at the bottom.
            if (compact != 0) {
                actionsModifier = LayoutCalls.padding(tags, 0.0F, 0.0F, 0.0F, 20.0F, 7);
            } else {
                actionsModifier = LayoutCalls.height(tags, margin);
            }

            // Children of the actions column are stacked with 10 between them.
            MeasurePolicy actionsPolicy = ColumnKt.columnMeasurePolicy(CaptureLayouts.spacedBy(10.0F),
                    centerHorizontally, composer, 54);
            int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsContent = ComposedModifierKt.materializeModifier(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(measurePolicyKey, composer, actionsPolicy);
            NodeUpdates.set(localsKey, composer, actionsLocals);
            NodeUpdates.set(keyHashKey, composer, actionsHash);
            NodeUpdates.set(modifierKey, composer, actionsContent);

            // A fixed 400 by 88 box hosts both the capture controls and the result panel, so one
            // takes the other's place in the same slot.
            Modifier slotModifier = LayoutCalls.height(LayoutCalls.width(tags, 400.0F), 88.0F);
            MeasurePolicy slotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int slotHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap slotLocals = composer.getCurrentCompositionLocalMap();
            Modifier slotContent = ComposedModifierKt.materializeModifier(composer, slotModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(measurePolicyKey, composer, slotPolicy);
            NodeUpdates.set(localsKey, composer, slotLocals);
            NodeUpdates.set(keyHashKey, composer, slotHash);
            NodeUpdates.set(modifierKey, composer, slotContent);

            // These locals are handed to the controls and result lambdas. rememberComposableLambda
            // keeps one lambda per key and updates its captured block on each composition, so new
            // field values reach it.
            MutableState resultState = this.resultState;
            MutableState statusState = this.statusState;
            MutableState printedState = this.printedState;
            MutableState busyState = this.busyState;
            MutableState setupState = this.setupState;
            CoroutineScope taskScope = this.taskScope;
            Animatable flashAlpha = this.flashAlpha;
            // The controls show only while there is no captured image and no countdown value.
            // Enter and exit each combine a fade with a scale from or to 0.4, using the same
            // spring built from 0.42 and 0.78.
            AnimatedVisibilityKt.AnimatedVisibility(
                    (ImageBitmap) imageState.getValue() == null && (Integer) secondsState.getValue() == null, Modifier.Companion,
                    EnterExitTransitionKt.fadeIn(CaptureAnimations.springSpec(0.42F, 0.78F), 0.0F)
                            .plus(CaptureLayouts.scaleIn(0.4F, CaptureAnimations.springSpec(0.42F, 0.78F))),
                    EnterExitTransitionKt.fadeOut(CaptureAnimations.springSpec(0.42F, 0.78F), 0.0F)
                            .plus(CaptureLayouts.scaleOut(CaptureAnimations.springSpec(0.42F, 0.78F), 0.4F)),
                    null, (Function3) ComposableLambdaKt.rememberComposableLambda(1657532534, true,
                            new CaptureControls(taskScope, camera, flashAlpha, previewScale, this.timerState,
                                    boundState, busyState, secondsState, imageState, setupState,
                                    resultState, statusState, printedState), composer, 54),
                    composer, 196608, 16);

            // The result panel's condition is the opposite of the controls' image check, so both
            // are never targeted as visible at the same time.
            boolean hasImage = (ImageBitmap) imageState.getValue() != null;
            EnterTransition fadeInSpec = EnterExitTransitionKt.fadeIn(CaptureAnimations.springSpec(0.42F, 0.78F), 0.0F);
            androidx.compose.animation.core.SpringSpec enterEasing = CaptureAnimations.springSpec(0.42F, 0.78F);
            Object enterMapper = composer.rememberedValue();
            // Both mapper slots are remembered without a key and hold the same
            // CaptureLayouts.halfHeight function for the vertical slide.
            if (enterMapper == empty) {
                enterMapper = CaptureLayouts.halfHeight;
                composer.updateRememberedValue(enterMapper);
            }
            Function1 enterMapperLambda = (Function1) enterMapper;
            EnterTransition enterSpec = fadeInSpec.plus(EnterExitTransitionKt.slideInVertically(enterEasing, enterMapperLambda));
            ExitTransition fadeOutSpec = EnterExitTransitionKt.fadeOut(CaptureAnimations.springSpec(0.42F, 0.78F), 0.0F);
            androidx.compose.animation.core.SpringSpec exitEasing = CaptureAnimations.springSpec(0.42F, 0.78F);
            Object exitMapper = composer.rememberedValue();
            if (exitMapper == empty) {
                exitMapper = CaptureLayouts.halfHeight;
                composer.updateRememberedValue(exitMapper);
            }
            Function1 exitMapperLambda = (Function1) exitMapper;
            AnimatedVisibilityKt.AnimatedVisibility(hasImage, Modifier.Companion, enterSpec,
                    fadeOutSpec.plus(EnterExitTransitionKt.slideOutVertically(exitEasing, exitMapperLambda)),
                    null, (Function3) ComposableLambdaKt.rememberComposableLambda(1911898591, true,
                            new CaptureResult(taskScope, this.hint, this.onCapture, this.messages, this.title,
                                    this.enabled, this.onResult, busyState, imageState, resultState,
                                    statusState, printedState), composer, 54),
                    composer, 196608, 16);
            // Closes the 400 by 88 slot box.
            composer.endNode();

            String status = (String) statusState.getValue();
            // A null status renders as a single space, so the text node is always composed.
            String text3 = status == null ? " " : status;
            long text5 = TextUnitKt.getSp(15);
            long size4 = TextUnitKt.getSp(21);

            long text2;
            // Uses the accent color once the receipt is printed, and otherwise the content color at 70%
            // alpha.
            if ((Boolean) printedState.getValue()) {
                text2 = CaptureAnimations.accentColor;
            } else {
                text2 = ColorUtilsKt.withAlpha(0.7F, contentColor);
            }

            Shadow subtitleShadow;
            // Compact mode adds a smaller shadow of 8 to the status line; normal mode uses none.
            if (compact != 0) {
                composer.startReplaceGroup(108406278);
                subtitleShadow = CaptureLayouts.textShadow(8.0F, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-934341615);
                composer.endReplaceGroup();
                subtitleShadow = null;
            }

            // The status style passes no font weight, unlike the semibold headline.
            TextStyle style4 = CaptureLayouts.style(text2, text5, null, fontFamily, subtitleShadow,
                    3, size4);
            // The status text is padded by 24 and uses the color chosen above.
            MaterialCalls.text(text3, LayoutCalls.padding(tags, 24.0F, 0.0F, 2), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style4, composer, 48, 0, 131068);
            // These two endNode calls close the actions column and then the outer full-size
            // column, matching the startReusableNode calls above.
            composer.endNode();
            composer.endNode();

            // The close button is aligned to the top end of the outer box, padded by 18, sized 42
            // and clipped to a circle. Its rectangle background in the content color at 16% alpha
            // therefore appears round.
            Modifier closeModifier = ClipKt.clip(LayoutCalls.size(
                    LayoutCalls.padding(scope.align(Modifier.Companion, Alignment.Companion.getTopEnd()), 18.0F), 42.0F), RoundedCornerShapeKt.getCircleShape());
            long dimColor = ColorUtilsKt.withAlpha(0.16F, contentColor);
            Shape shapes = RectangleShapeKt.getRectangleShape();
            Modifier closeBackground = Backgrounds.background(closeModifier, dimColor, shapes);
            Function0 onClose = this.onClose;
            boolean changed = composer.changed(onClose);
            Object dismissAction = composer.rememberedValue();
            // Rebuilt only when onClose changes. The setupState captured at first creation is
            // kept.
            if (changed || dismissAction == empty) {
                dismissAction = new CaptureClose(onClose, setupState);
                composer.updateRememberedValue(dismissAction);
            }
            // Clicks run the remembered CaptureClose, which holds onClose and setupState.
            Modifier touch = Clickables.clickable(closeBackground, false, null, ComposeValues.role(0), (Function0) dismissAction, 3);

            // Remembered without a key, so the close label is read from Localization.current only
            // when this slot is first composed.
            Object closeSemantics = composer.rememberedValue();
            if (closeSemantics == empty) {
                closeSemantics = new CaptureSemantics(Localization.current.closeButton());
                composer.updateRememberedValue(closeSemantics);
            }
            Modifier clickableModifier = SemanticsModifierKt.semantics(touch, false, (Function1) closeSemantics);

            // The close button is one more inline Box node, which holds only the icon and is
            // closed right after it.
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(measurePolicyKey, composer, contentPolicy);
            NodeUpdates.set(localsKey, composer, localMap);
            NodeUpdates.set(keyHashKey, composer, compositeHash);
            NodeUpdates.set(modifierKey, composer, contentModifier);
            // A 24 icon centered in the 42 circle, tinted with the content color.
            IconViews.icon(CaptureIcons.close(), null, LayoutCalls.size(tags, 24.0F), contentColor, composer, 3504, 0);
            composer.endNode();

            // The edge indicator shows only while no image has been captured.
            if ((ImageBitmap) imageState.getValue() == null) {
                composer.startReplaceGroup(1100048250);
                // Ordinals 1 to 4 map to Top, Bottom, Left and Right. For ordinal 0, rotation 1,
                // 2 and 3 give Left, Bottom and Right, and any other rotation gives Top.
                int ordinal = this.placement.ordinal();
                Edge edge = Edge.Top;
                Edge bottom = Edge.Bottom;
                Edge left = Edge.Left;
                Edge right = Edge.Right;
                // The first placement follows the rotation instead of a fixed edge
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            edge = bottom;
                        } else if (ordinal == 3) {
                            edge = left;
                        } else {
                            // Any ordinal above 4 throws NoWhenBranchMatchedException.
                            if (ordinal != 4) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            edge = right;
                        }
                    }
                } else {
                    int rotation = this.rotation;
                    if (rotation == 1) {
                        edge = left;
                    } else if (rotation == 2) {
                        edge = bottom;
                    } else if (rotation == 3) {
                        edge = right;
                    }
                }

                CaptureLayouts.edgeIndicator(edge, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1100125130);
                composer.endReplaceGroup();
            }

            // The flash box appears only for a positive flash alpha. It is filled with the content
            // color and faded by the alpha layer.
            if (((Number) flashAlpha.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1100163291);
                // Reading flashAlpha's value in composition makes this lambda recompose while it
                // animates. The layer block is remembered per Animatable instance.
                boolean flashChanged = composer.changedInstance(flashAlpha);
                Object flashLayer = composer.rememberedValue();
                if (flashChanged || flashLayer == empty) {
                    flashLayer = new CaptureDraw(flashAlpha, 8);
                    composer.updateRememberedValue(flashLayer);
                }
                // Composed last, the flash box covers the whole screen above every other child.
                BoxKt.Box(Backgrounds.background(GraphicsLayerModifierKt.graphicsLayer(fill, (Function1) flashLayer), contentColor, shapes),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1100362218);
                composer.endReplaceGroup();
            }
        } else {
            // When the composer allows a skip, the whole group is skipped and the previous output
            // is kept.
            composer.skipToGroupEnd();
        }

        // Function3 requires a return value, so Unit is returned in both branches.
        return Unit.INSTANCE;
    }
}
