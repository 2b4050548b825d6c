/*
 * Builds a photo card with Jetpack Compose and draws parts of it on a canvas. PhotoSection
 * composes a clipped box that holds a tinted glow, a canvas drawn by ShadowDrawer, a caption
 * bubble, a tappable box and, while needed, a take-photo button. A MascotController remembered
 * once per call site is the shared state. Effects launched here pass it the visible flag, theme,
 * photoAction and onVisible, and each layer reads its isVisible, isSpeaking, messageState or
 * opacityAnim to decide what to show. drawPhotoFrame and drawPhoto paint onto a given DrawScope,
 * and loadPhoto turns a path into a bitmap through Coil.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import coil3.Image;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.memory.MemoryCache;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import android.content.Context;
import android.os.Build;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only static members. Each composable takes the Composer and a $changed bit set explicitly,
 * and registers itself to be called again with the same arguments when its restart group is
 * invalidated.
 */
public abstract class PhotoCardKt {

    // Eye layout as fractions of the drawing size: eye width, pupil size, center x, center y
    public static final List cropRects = CollectionsKt.listOf(new float[][]{
            {0.300f, 0.135f, 0.350f, 0.400f},
            {0.340f, 0.150f, 0.660f, 0.370f}
    });

    /**
     * Used only as the outer color of each eyeball's radial gradient in drawPhotoFrame, with white
     * at the gradient's center.
     */
    public static final long tintColor = ColorKt.Color(4292598747L);

    /**
     * Composable entry point for the card. Every remember, effect and node call below runs in a
     * fixed order on each composition. Slots are matched by position, so a call may be added or
     * removed only inside a replace group, or the remembered values shift onto the wrong calls.
     */
    public static final void PhotoSection(
            boolean visible,
            Function0 photoAction,
            Function1 onVisible,
            Function1 onTap,
            long tintGlow,
            Modifier modifier,
            ImageBitmap preloadBitmap,
            Composer composer,
            int $changed
    ) {
        // Throws NullPointerException if onVisible is null, before any group is started.
        onVisible.getClass();

        // $dirty starts from the caller's bits. Each parameter owns a three-bit slot (visible at
        // 14, photoAction at 112, and so on). When the caller leaves a slot unknown, the composer
        // is asked and the slot is set to 4 times the slot unit if the value changed or 2 times it
        // if not. For example, a changed visible sets 4 and an unchanged one sets 2.
        int $dirty;
        composer.startRestartGroup(1804994507);
        $dirty = $changed;
        if ((6 & $changed) == 0) {
            $dirty |= (composer.changed(visible) ? 4 : 2);
        }
        if ((48 & $changed) == 0) {
            $dirty |= (composer.changedInstance(photoAction) ? 32 : 16);
        }
        if ((384 & $changed) == 0) {
            $dirty |= (composer.changedInstance(onVisible) ? 256 : 128);
        }
        if ((3072 & $changed) == 0) {
            $dirty |= (composer.changedInstance(onTap) ? 2048 : 1024);
        }
        if ((24576 & $changed) == 0) {
            $dirty |= (composer.changed(tintGlow) ? 16384 : 8192);
        }
        if ((196608 & $changed) == 0) {
            $dirty |= (composer.changed(modifier) ? 131072 : 65536);
        }
        if ((1572864 & $changed) == 0) {
            // Bit 2097152 from the caller chooses an identity comparison (changedInstance) for
            // preloadBitmap instead of an equality comparison.
            $dirty |= (($changed & 2097152) == 0 ? composer.changed(preloadBitmap) : composer.changedInstance(preloadBitmap)) ? 1048576 : 524288;
        }

        // The body is skipped only when the masked bits equal 599186, meaning every slot reads
        // "unchanged" and bit 0 is clear. Otherwise the whole card is recomposed, and the else
        // branch skips to the group end while keeping the previous output.
        if (composer.shouldExecute(($dirty & 599187) != 599186, $dirty & 1)) {
            // Both the coroutine scope and the controller are created only on the first
            // composition, so every later recomposition reuses the same MascotController and every
            // effect below is keyed on that one instance.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope scope = (CoroutineScope) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new MascotController(scope);
                composer.updateRememberedValue(rememberedValue2);
            }
            MascotController photoState = (MascotController) rememberedValue2;
            // Reassigned on every recomposition, so the controller, which is remembered once,
            // always sees the latest photoAction.
            photoState.photoAction = photoAction;

            // The theme comes from the ThemeLocals.localThemeState composition local. A different
            // instance there rebuilds the theme, visibility and active-state lambdas below.
            ThemeState themeState = composer.consume(ThemeLocals.localThemeState);
            // Wrapping onVisible in updated state lets the effect at the visibility key read the
            // newest callback without being restarted when only the callback changes.
            State onVisibleState = SnapshotStateKt.rememberUpdatedState(onVisible, composer, 0);

            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // Built once, and its effect is keyed only on the remembered controller, so it
                // starts when the card enters composition and is not restarted by recomposition.
                rememberedValue3 = new ScopedAction(photoState, null, 29);
                composer.updateRememberedValue(rememberedValue3);
            }
            EffectsKt.LaunchedEffect(photoState, (Function2) rememberedValue3, composer, 0);

            boolean changed = composer.changed(themeState);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed || rememberedValue4 == empty) {
                // Rebuilt when themeState changes. The DisposableEffect is keyed on both
                // controller and theme, so a new theme disposes the old effect before this lambda
                // runs again.
                rememberedValue4 = new ThemeEffectLambda(themeState, photoState, null, 0);
                composer.updateRememberedValue(rememberedValue4);
            }
            EffectsKt.DisposableEffect(photoState, themeState, (Function1) rememberedValue4, composer, 0);

            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // Like the ScopedAction effect, this one is keyed only on the controller and so
                // runs once for each time the card enters composition.
                rememberedValue5 = new DismissEffectLambda(photoState, null, 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            EffectsKt.LaunchedEffect(photoState, (Function2) rememberedValue5, composer, 0);

            // A slot value of 4 means visible changed. In that case, or on a new themeState, the
            // lambda is rebuilt so it captures the current values.
            boolean changed2 = ($dirty & 14) == 4 | composer.changed(themeState);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed2 || rememberedValue6 == empty) {
                rememberedValue6 = new VisibilityEffectLambda(visible, themeState, photoState, null, 2);
                composer.updateRememberedValue(rememberedValue6);
            }
            // Restarts whenever visible flips.
            EffectsKt.LaunchedEffect(visible, (Function2) rememberedValue6, composer, 0);

            // The value is read here, so a flip of themeState.activeState recomposes this call
            // and, as the effect key, restarts the effect at the active-state key. getClass throws
            // NullPointerException if the state holds null.
            Boolean second = themeState.activeState.getValue();
            second.getClass();
            boolean changed3 = composer.changed(themeState);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed3 || rememberedValue7 == empty) {
                rememberedValue7 = new ValueLambda(themeState, photoState, null, 10);
                composer.updateRememberedValue(rememberedValue7);
            }
            EffectsKt.LaunchedEffect(second, (Function2) rememberedValue7, composer, 0);

            // The effect is keyed on whether photoAction is null, not on photoAction itself, so it restarts
            // only when photoAction appears or disappears.
            Boolean scheduledNull = photoAction == null;
            // Slot bits 112 equal to 32 mean the caller's photoAction changed, so the lambda is
            // rebuilt to capture the new action even though the effect itself restarts only on the
            // null check.
            int check6 = ($dirty & 112) == 32 ? 1 : 0;
            Object rememberedValue8 = composer.rememberedValue();
            if (check6 != 0 || rememberedValue8 == empty) {
                rememberedValue8 = new ValueLambda(photoAction, photoState, null, 11);
                composer.updateRememberedValue(rememberedValue8);
            }
            EffectsKt.LaunchedEffect(scheduledNull, (Function2) rememberedValue8, composer, 0);

            // The controller's isVisible value keys this effect, so every change in visibility
            // restarts it, and it reads onVisible through onVisibleState to get the latest
            // callback.
            Boolean visibleAndSpeaking = photoState.isVisible();
            boolean changed4 = composer.changed(onVisibleState);
            Object rememberedValue9 = composer.rememberedValue();
            if (changed4 || rememberedValue9 == empty) {
                rememberedValue9 = new ValueLambda(photoState, onVisibleState, null, 12);
                composer.updateRememberedValue(rememberedValue9);
            }
            EffectsKt.LaunchedEffect(visibleAndSpeaking, (Function2) rememberedValue9, composer, 0);

            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            float photoSize = PhotoDimens.photoSize;
            // Sizes are converted from dp to pixels with the current density. widthPx uses a fixed
            // 136, while the two offsets come from PhotoDimens. A new density changes these floats
            // and so rebuilds every remembered value keyed on them.
            float widthPx = PhotoCardCalls.toPx(density, 136.0F);
            float larger = PhotoCardCalls.toPx(density, PhotoDimens.photoOffsetY);
            float smaller = PhotoCardCalls.toPx(density, PhotoDimens.glowOffsetY);

            boolean nativeBitmap2 = composer.changed(widthPx);
            Object rememberedValue10 = composer.rememberedValue();
            if (nativeBitmap2 || rememberedValue10 == empty) {
                // Rebuilt only when widthPx changes, so the ArtworkRenderer work is not repeated
                // on each recomposition. The bitmap below and the ribbon path are both sized from
                // the same width.
                rememberedValue10 = ArtworkRenderer.getCachedParticles(widthPx);
                composer.updateRememberedValue(rememberedValue10);
            }
            ImageBitmap frontProvider = (ImageBitmap) rememberedValue10;

            boolean nativeBitmap = composer.changed(widthPx);
            Object rememberedValue11 = composer.rememberedValue();
            if (nativeBitmap || rememberedValue11 == empty) {
                rememberedValue11 = ArtworkRenderer.buildRibbon(widthPx);
                composer.updateRememberedValue(rememberedValue11);
            }
            Path backProvider = (Path) rememberedValue11;

            // A preloaded photo is only used when it is larger than a single pixel
            ImageBitmap nativeBitmap3 = null;
            // A 1 by 1 bitmap, or any bitmap with width or height of 1 or less, leaves
            // nativeBitmap3 null, so ShadowDrawer receives null exactly as if nothing were
            // preloaded.
            if (preloadBitmap != null) {
                ImageBitmap androidBitmap2 = preloadBitmap;
                if (androidBitmap2.getWidth() > 1) {
                    ImageBitmap androidBitmap3 = preloadBitmap;
                    if (androidBitmap3.getHeight() > 1) {
                        nativeBitmap3 = preloadBitmap;
                    }
                }
            }

            Object rememberedValue12 = composer.rememberedValue();
            if (rememberedValue12 == empty) {
                rememberedValue12 = new ShakeAnimation();
                composer.updateRememberedValue(rememberedValue12);
            }
            ShakeAnimation shakeAnim = (ShakeAnimation) rememberedValue12;

            Object rememberedValue13 = composer.rememberedValue();
            if (rememberedValue13 == empty) {
                // The compositor exists only on Android 13 (API 33, TIRAMISU) and later. On older
                // versions null is stored. Null differs from the empty marker, so the check is not
                // repeated on later compositions, and ShadowDrawer must accept a null compositor.
                ShaderCompositor compositorValue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new ShaderCompositor() : null;
                composer.updateRememberedValue(compositorValue);
                rememberedValue13 = compositorValue;
            }
            ShaderCompositor compositor = (ShaderCompositor) rememberedValue13;
            // The body's layer, from the window's graphics context, released when the card goes.
            GraphicsLayer playerManager = GraphicsLayerScopeKt.rememberGraphicsLayer(composer, 0);

            Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            float cardHeight = PhotoDimens.cardHeight;
            // clipToBounds cuts off anything drawn outside the card, including layers that the
            // graphicsLayer lambdas below move out of place.
            Modifier outerModifier = ClipKt.clipToBounds(LayoutCalls.size(fillModifier, 386.0F));
            MeasurePolicy outerMeasure = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // These node steps follow Compose's layout-node protocol. A new node is created only
            // while inserting, and an existing one is reused otherwise. Then the measure policy,
            // locals, key hash and modifier are set in this order, and endNode near the end of the
            // body closes the node.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier combinedModifier = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, outerMeasure);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositionLocalMap);
            Integer valueOf = compositeKeyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, valueOf);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, combinedModifier);

            BoxScope variantAlignment = BoxScopeInstance.INSTANCE;
            float photoSize2 = PhotoDimens.photoSize;
            float glowExtent = PhotoDimens.glowExtent;
            // The glow box is 256 units tall plus glowExtent, and fraction is the part taken by
            // the fade. For example, if glowExtent were 64, glowHeight would be 320 and fraction
            // 0.2.
            float glowHeight = 256.0F + glowExtent;
            Alignment strategyDown = Alignment.Companion.getBottomCenter();
            float fraction = glowExtent / glowHeight;
            Modifier placeholderPainter = LayoutCalls.size(
                    SizeKt.fillMaxWidth(variantAlignment.align(Modifier.Companion, strategyDown), 1.0F), glowHeight);
            boolean widthPx2 = composer.changed(smaller);
            Object rememberedValue16 = composer.rememberedValue();
            if (widthPx2 || rememberedValue16 == empty) {
                // The drawBehind lambda captures the glow offset in pixels, so it is rebuilt when
                // the density changes that value.
                rememberedValue16 = new OffsetLambda(photoState, smaller, 0);
                composer.updateRememberedValue(rememberedValue16);
            }
            Modifier boxWithConstraintsScopeInstance = DrawModifierKt.drawBehind(placeholderPainter, (Function1) rememberedValue16);

            // Glow fades in from transparent at the top
            Pair[] colorStops3 = new Pair[3];
            // The three stops go from transparent tint at 0, to full tint at fraction, to full
            // tint at 1. The fade therefore covers only the top glowExtent of the box, and the
            // remaining 256 units are solid tintGlow.
            Float start3 = 0.0F;
            long startColor = ComposeValues.withAlpha(0.0F, tintGlow);
            colorStops3[0] = PhotoCardCalls.stop(start3, startColor);
            Float end3 = fraction;
            colorStops3[1] = PhotoCardCalls.stop(end3, tintGlow);
            Float end4 = 1.0F;
            colorStops3[2] = PhotoCardCalls.stop(end4, tintGlow);
            BoxKt.Box(BackgroundKt.background(boxWithConstraintsScopeInstance, PhotoCardCalls.verticalGradient(colorStops3), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);

            Modifier primaryPainter = variantAlignment.matchParentSize(Modifier.Companion);
            // The drawer captures eight inputs, and any change to one of them rebuilds it, which
            // causes a redraw with the new values. photoState is not checked because it is
            // remembered once and never replaced.
            boolean svg = composer.changedInstance(compositor) | composer.changedInstance(shakeAnim)
                    | composer.changedInstance(frontProvider) | composer.changed(widthPx) | composer.changed(larger)
                    | composer.changedInstance(nativeBitmap3) | composer.changedInstance(playerManager)
                    | composer.changedInstance(backProvider);
            Object rememberedValue17 = composer.rememberedValue();
            if (svg || rememberedValue17 == empty) {
                ShadowDrawer shadowDrawer = new ShadowDrawer(
                        photoState, compositor, frontProvider, shakeAnim,
                        widthPx, larger, nativeBitmap3, playerManager, backProvider
                );
                rememberedValue17 = shadowDrawer;
                composer.updateRememberedValue(shadowDrawer);
            }
            CanvasKt.Canvas(primaryPainter, (Function1) rememberedValue17, composer, 0);

            Object rememberedValue18 = composer.rememberedValue();
            if (rememberedValue18 == empty) {
                // Starts false and is passed to the tap handler, so the handler can keep the tap
                // box composed after isVisible turns false. The box is removed only when both
                // values are false.
                rememberedValue18 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue18);
            }
            MutableState cleanText = (MutableState) rememberedValue18;
            State onTapState = SnapshotStateKt.rememberUpdatedState(onTap, composer, 0);

            // The two branches use different replace-group keys, so Compose treats adding or
            // removing the tap box as a change of group rather than confusing its slots with the
            // caption that follows.
            if (!photoState.isVisible() && !(Boolean) cleanText.getValue()) {
                composer.startReplaceGroup(-538931907);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-540622306);
                Modifier primaryClickTarget = LayoutCalls.size(SizeKt.fillMaxWidth(
                        variantAlignment.align(Modifier.Companion, strategyDown), 1.0F), glowHeight);
                boolean disposed7 = composer.changed(onTapState);
                Object clickModifier = composer.rememberedValue();
                if (disposed7 || clickModifier == empty) {
                    // The handler is rebuilt when the updated-state holder changes. It reads onTap
                    // through onTapState, so a new onTap alone does not restart pointer input.
                    PhotoTapLambda photoTapLambda = new PhotoTapLambda(photoState, cleanText, onTapState);
                    composer.updateRememberedValue(photoTapLambda);
                    clickModifier = photoTapLambda;
                }
                // The pointer input is keyed on photoState, so its gesture coroutine restarts only
                // when the handler instance or the controller changes.
                BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(primaryClickTarget, photoState, (PointerInputEventHandler) clickModifier), composer, 0);
                composer.endReplaceGroup();
            }

            // Reading messageState here subscribes this call to it, so each new message recomposes
            // the card and updates the caption text.
            String walkBileText = (String) photoState.messageState.getValue();
            Modifier measurePolicy2 = LayoutCalls.padding(variantAlignment.align(Modifier.Companion, strategyDown),
                    0.0F, 0.0F, 0.0F, 186.32F, 7);
            Modifier capsuleModifier = LayoutCalls.width(measurePolicy2, PhotoDimens.captionHeight);
            // The layer lambda captures photoOffsetY and widthPx in pixels, so a density change
            // rebuilds it.
            boolean newIndex7 = composer.changed(larger) | composer.changed(widthPx);
            Object rememberedValue19 = composer.rememberedValue();
            if (newIndex7 || rememberedValue19 == empty) {
                rememberedValue19 = new CartItemAnimation(photoState, larger, widthPx, 0);
                composer.updateRememberedValue(rememberedValue19);
            }
            Modifier justTapText = GraphicsLayerModifierKt.graphicsLayer(capsuleModifier, (Function1) rememberedValue19);

            boolean isFalse = photoState.isVisible();
            Modifier clickable2 = Modifier.Companion;
            // The caption takes taps only while the controller reports visible. Otherwise
            // clickable2 stays an empty Modifier and then() adds nothing.
            if (isFalse) {
                composer.startReplaceGroup(-538080089);
                Object rememberedValue20 = composer.rememberedValue();
                if (rememberedValue20 == empty) {
                    rememberedValue20 = new MascotTapHandler(photoState, 0);
                    composer.updateRememberedValue(rememberedValue20);
                }
                clickable2 = SuspendingPointerInputFilterKt.pointerInput(clickable2, photoState, (PointerInputEventHandler) rememberedValue20);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-537959003);
                composer.endReplaceGroup();
            }

            Caption(walkBileText, justTapText.then(clickable2), composer, 0);

            // A box raised 25.84 above the card's bottom edge and 152.32 square; its layer moves
            // with the same pixel offset, larger, that the caption's layer uses.
            Modifier replacement7 = LayoutCalls.size(LayoutCalls.padding(variantAlignment.align(Modifier.Companion, strategyDown),
                    0.0F, 0.0F, 0.0F, 25.84F, 7), 152.32F);
            boolean sent7 = composer.changed(larger);
            Object rememberedValue21 = composer.rememberedValue();
            if (sent7 || rememberedValue21 == empty) {
                rememberedValue21 = new OffsetLambda(photoState, larger, 1);
                composer.updateRememberedValue(rememberedValue21);
            }
            Modifier flashCaptureLighting = GraphicsLayerModifierKt.graphicsLayer(replacement7, (Function1) rememberedValue21);
            Object rememberedValue22 = composer.rememberedValue();
            if (rememberedValue22 == empty) {
                rememberedValue22 = new MascotTapHandler(photoState, 1);
                composer.updateRememberedValue(rememberedValue22);
            }
            // Two pointer-input handlers are chained on the same box. The first is keyed on the
            // controller, and the second is keyed on shakeAnim and frontProvider and is rebuilt
            // when either changes.
            Modifier clickBehavior = SuspendingPointerInputFilterKt.pointerInput(flashCaptureLighting, photoState, (PointerInputEventHandler) rememberedValue22);
            boolean claimed4 = composer.changedInstance(frontProvider) | composer.changedInstance(shakeAnim);
            Object rememberedValue23 = composer.rememberedValue();
            if (claimed4 || rememberedValue23 == empty) {
                PhotoTapLambda photoTapLambda4 = new PhotoTapLambda(frontProvider, shakeAnim, photoState);
                composer.updateRememberedValue(photoTapLambda4);
                rememberedValue23 = photoTapLambda4;
            }
            PointerInputEventHandler tapHandler = (PointerInputEventHandler) rememberedValue23;
            BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(clickBehavior, shakeAnim, frontProvider, tapHandler), composer, 0);

            // The button stays composed while opacityAnim is still running, even once isSpeaking
            // is false, so its layer can finish its animation before the replace group empties.
            if (!photoState.isSpeaking() && !photoState.opacityAnim.isRunning()) {
                composer.startReplaceGroup(-535707907);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-536688127);
                float buttonHeight = PhotoDimens.cameraButtonHeight;
                float bottomPadding = PhotoDimens.cameraBottomPadding;
                // The button's layer (CartItemAnimation 1): hidden, it sits lower by its height plus
                // bottom padding plus 8 dp; it shakes by 7 dp as it shows.
                float circleDx6 = PhotoCardCalls.toPx(density, buttonHeight + bottomPadding + 8.0F);
                float circleDy5 = PhotoCardCalls.toPx(density, 7.0F);
                Object rememberedValue24 = composer.rememberedValue();
                if (rememberedValue24 == empty) {
                    // Remembered without keys. That is enough because it captures only photoState,
                    // which itself never changes after the first composition.
                    rememberedValue24 = (Function0) () -> { photoState.photoTapped(); return Unit.INSTANCE; };
                    composer.updateRememberedValue(rememberedValue24);
                }
                Function0 viewVideoTapped = (Function0) rememberedValue24;
                Modifier alignedModifier = variantAlignment.align(Modifier.Companion, strategyDown);
                // Padding is 12 on the left and right and cameraBottomPadding below. The trailing
                // 2 is a default mask, so the top padding is left at its default.
                Modifier underShadow = LayoutCalls.padding(alignedModifier, 12.0F, 0.0F, 12.0F, bottomPadding, 2);
                boolean disposed9 = composer.changed(circleDx6) | composer.changed(circleDy5);
                Object rememberedValue25 = composer.rememberedValue();
                if (disposed9 || rememberedValue25 == empty) {
                    rememberedValue25 = new CartItemAnimation(photoState, circleDx6, circleDy5, 1);
                    composer.updateRememberedValue(rememberedValue25);
                }
                CameraIcon(viewVideoTapped, GraphicsLayerModifierKt.graphicsLayer(underShadow, (Function1) rememberedValue25), composer, 0);
                composer.endReplaceGroup();
            }

            // Closes the outer box node opened by startReusableNode, after all its children have
            // been emitted inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read state in this group. Otherwise the lambda
        // lets Compose call PhotoSection again with the same eight arguments when the group is
        // invalidated.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PhotoSectionLambda(visible, photoAction, onVisible, onTap, tintGlow, modifier, preloadBitmap, $changed));
        }
    }

    /**
     * Composes a speech bubble: a column holding a black rounded box with the text, and below it a
     * 12-unit canvas strip.
     */
    public static final void Caption(String text, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(348723448);
        // Unlike PhotoSection, both arguments are always compared, whatever the caller's bits say,
        // before deciding whether to skip.
        int $dirty = $changed | (composer.changed(text) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 0);
            int currentCompositeKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositeKeyHash = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, measurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, compositeKeyHash);
            Integer num = currentCompositeKeyHash4;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKeyHash, composer, num);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);

            Modifier insetModifier6 = Modifier.Companion;
            // The bubble fills the width, is painted black with 22-unit rounded corners, and gets
            // padding 16 and 12 inside the background, so the text does not touch the edges.
            Modifier modifier6 = LayoutCalls.padding(PhotoCardCalls.background(
                    SizeKt.fillMaxWidth(insetModifier6, 1.0F), ColorKt.Color(0xFF000000L),
                    PhotoCardCalls.rounded(22.0F)), 16.0F, 12.0F);
            MeasurePolicy rememberedValue10 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);

            int currentCompositeKeyHash5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositeKeyHash2_5 = composer.getCurrentCompositionLocalMap();
            Modifier copy4 = ComposedModifierKt.materializeModifier(composer, modifier6);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rememberedValue10);
            NodeUpdates.set(setLocalMap, composer, compositeKeyHash2_5);
            NodeUpdates.set(setCompositeKeyHash, composer, (Integer) currentCompositeKeyHash5);
            NodeUpdates.set(setModifier, composer, copy4);

            long textColor = ColorKt.Color(0xFFFFFFFFL);
            TextAlign exportFormat2 = ComposeValues.textAlign(3);
            FontFamily colors2 = FontFamily.Companion.getDefault();
            FontWeight second2 = FontWeight.Companion.getMedium();
            float paused4 = PhotoDimens.fontSize;
            float userSelection5 = PhotoDimens.lineHeight;
            float fromPlyResource2 = PhotoDimens.letterSpacing;
            // Passing $dirty & 14 forwards the text slot's change bits, so the text call can skip
            // work when the caption string is unchanged.
            MaterialCalls.text(text, null, textColor, null, 0L, null, null, null, 0L, null, exportFormat2, 0L, 0, false, 0, 0, null,
                    PhotoCardCalls.textStyle(paused4, second2, colors2, fromPlyResource2, userSelection5),
                    composer, $dirty & 14 | 384, 0, 130042);
            // Closes the inner bubble box before the tail canvas is emitted, so the canvas becomes
            // the column's second child and not a child of the box.
            composer.endNode();

            Modifier backgroundModifier5 = LayoutCalls.size(SizeKt.fillMaxWidth(
                    insetModifier6, 1.0F), 12.0F);
            Object rememberedValue_2 = composer.rememberedValue();
            if (rememberedValue_2 == Composer.Companion.getEmpty()) {
                // BubbleTailDrawing captures nothing, so one instance is remembered for the life
                // of the call.
                rememberedValue_2 = new BubbleTailDrawing();
                composer.updateRememberedValue(rememberedValue_2);
            }
            CanvasKt.Canvas(backgroundModifier5, (Function1) rememberedValue_2, composer, 54);
            // This second endNode closes the column opened at the top of the method.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new CaptionLambda(text, modifier, $changed, 25));
        }
    }

    /**
     * Composes the take-photo button: a full-width pill-shaped black row with a camera icon, an
     * 8-unit gap and the localized label, and the whole row calls onClick when clicked.
     */
    public static final void CameraIcon(Function0 onClick, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-669818415);
        int $dirty = $changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // Clipping to the pill shape before the background and clickable means both the black
            // fill and the touch ripple follow the rounded shape.
            Modifier modifier2 = ClipKt.clip(LayoutCalls.size(SizeKt.fillMaxWidth(modifier, 1.0F),
                    PhotoDimens.cameraButtonHeight), PhotoCardCalls.pill());
            long endColorValue5 = ColorKt.Color(0xFF000000L);
            Modifier offsetModifier3 = Clickables.clickable(PhotoCardCalls.background(modifier2, endColorValue5, RectangleShapeKt.getRectangleShape()),
                    false, null, null, onClick, 15);

            MeasurePolicy measurePolicy6 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
            int currentCompositeKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositeKeyHash = composer.getCurrentCompositionLocalMap();
            Modifier composer3 = ComposedModifierKt.materializeModifier(composer, offsetModifier3);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy6);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, compositeKeyHash);
            Integer x = currentCompositeKeyHash4;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, x);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, composer3);

            // The camera icon vector is built once and cached
            ImageVector defaultAlpha2 = PhotoCardCalls.photoCamera;
            // PhotoCardCalls.photoCamera is a static field, so the path is built on the first
            // CameraIcon call and then shared by every later call, in any composition.
            if (defaultAlpha2 == null) {
                PathBuilder nodeStyle5 = new PathBuilder();
                nodeStyle5.moveTo(14.12f, 4.0f);

                nodeStyle5.lineToRelative(1.83f, 2.0f);
                nodeStyle5.lineTo(20.0f, 6.0f);
                nodeStyle5.verticalLineToRelative(12.0f);
                nodeStyle5.lineTo(4.0f, 18.0f);
                nodeStyle5.lineTo(4.0f, 6.0f);
                nodeStyle5.horizontalLineToRelative(4.05f);

                nodeStyle5.lineToRelative(1.83f, -2.0f);
                nodeStyle5.horizontalLineToRelative(4.24f);
                nodeStyle5.moveTo(15.0f, 2.0f);
                nodeStyle5.lineTo(9.0f, 2.0f);
                nodeStyle5.lineTo(7.17f, 4.0f);
                nodeStyle5.lineTo(4.0f, 4.0f);

                nodeStyle5.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                nodeStyle5.verticalLineToRelative(12.0f);
                nodeStyle5.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                nodeStyle5.horizontalLineToRelative(16.0f);
                nodeStyle5.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                nodeStyle5.lineTo(22.0f, 6.0f);
                nodeStyle5.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                nodeStyle5.horizontalLineToRelative(-3.17f);
                nodeStyle5.lineTo(15.0f, 2.0f);
                nodeStyle5.close();

                // These two closed circles of radius 3 and 5, centered at (12, 12), are added
                // after the body outline in the same path.
                nodeStyle5.moveTo(12.0f, 9.0f);
                nodeStyle5.curveToRelative(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f);
                nodeStyle5.reflectiveCurveToRelative(-1.35f, 3.0f, -3.0f, 3.0f);
                nodeStyle5.reflectiveCurveToRelative(-3.0f, -1.35f, -3.0f, -3.0f);
                nodeStyle5.reflectiveCurveToRelative(1.35f, -3.0f, 3.0f, -3.0f);

                nodeStyle5.moveToRelative(0.0f, -2.0f);

                nodeStyle5.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
                nodeStyle5.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f);
                nodeStyle5.reflectiveCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f);
                nodeStyle5.reflectiveCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f);
                nodeStyle5.close();

                defaultAlpha2 = PhotoCardCalls.vector("Outlined.PhotoCamera", nodeStyle5.getNodes(), endColorValue5);
                PhotoCardCalls.photoCamera = defaultAlpha2;
            }

            long tintColor = ColorKt.Color(0xFFFFFFFFL);
            Modifier modifier3 = Modifier.Companion;
            // The icon is tinted white and sized 18, and the null content description leaves the
            // icon itself unlabeled. The text next to it carries the meaning.
            IconViews.icon(defaultAlpha2, null, LayoutCalls.size(modifier3, 18.0f), tintColor, composer, 3504, 0);
            SpacerKt.Spacer(LayoutCalls.width(modifier3, 8.0f), composer, 0);

            // The label comes from Localization.current on each composition, so a change of locale
            // shows up on the next recomposition.
            String takePhoto2 = Localization.current.takePhoto();
            FontFamily colors2 = FontFamily.Companion.getDefault();
            FontWeight second = FontWeight.Companion.getMedium();
            float clearAll = PhotoDimens.fontSize;
            float volIcon = PhotoDimens.lineHeight;
            float fromPlyResource = PhotoDimens.letterSpacing;
            MaterialCalls.text(takePhoto2, null, tintColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    PhotoCardCalls.textStyle(clearAll, second, colors2, fromPlyResource, volIcon),
                    composer, 384, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new CameraIconLambda(onClick, modifier, $changed, 0));
        }
    }

    /**
     * Paints the face for one frame with drawScale as the drawing's side length in pixels. Each
     * eye, then the shifted shadow path, the arrow and the mouth are drawn in that order, so later
     * shapes cover earlier ones.
     */
    public static final void drawPhotoFrame(DrawScope gif, StrokeStyle phone, ExpressionFrame desk, float drawScale, Path shadowBitmap) {
        for (float[] rect : (List<float[]>) cropRects) {
            float eyeWidth = rect[0] * drawScale;
            float pupilSize = rect[1] * drawScale;
            float centerX = rect[2] * drawScale;
            float centerY = rect[3] * drawScale;
            // The x and y floats are packed into one long the way Compose Offset does it, with x
            // in the high 32 bits and y in the low 32 bits. The mask keeps a negative y's sign
            // extension from overwriting x.
            long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            // The pupil may travel 42% of the white margin around it. For the first eye at
            // drawScale 100, the values are (30 − 13.5) × 0.42 = 6.93 pixels.
            float gazeRange = (eyeWidth - pupilSize) * 0.42F;
            // save and restore surround each eye, so one eye's scale never carries into the next
            // eye or the later shapes, even if drawing throws.
            PhotoCardCalls.save(gif);
            try {
                float eyeScale = desk.scale;
                // Both axes scale by desk.scale around the eye's center. The vertical axis is also
                // multiplied by phone.opacity, which is floored at 0.08, so the eye flattens but
                // never reaches zero height.
                PhotoCardCalls.scale(gif, eyeScale, Math.max(0.08F, phone.opacity) * eyeScale, center);
                float radius = eyeWidth / 2.0F;
                // The shadow circle is 3% of drawScale larger than the eye and 1.2% lower. At
                // drawScale 100 with radius 15, that gives radius 18, dropped by 1.2 pixels.
                float shadowRadius = 0.03F * drawScale + radius;
                long shadowCenter = PhotoCardCalls.plus(center,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(0.012F * drawScale) & 0xffffffffL);
                Float shadowStartStop = 0.0F;
                long black = ColorKt.Color(0xFF000000L);

                // Soft shadow under the eye
                Pair shadowStart = PhotoCardCalls.stop(shadowStartStop, ComposeValues.withAlpha(0.28F, black));
                // The middle stop sits where the eyeball's edge falls, 15/18 ≈ 0.83 in that
                // example. The shadow therefore darkens under the eye and fades to transparent
                // over the ring just outside it.
                Float shadowMiddleStop = radius / shadowRadius;
                Pair shadowMiddle = PhotoCardCalls.stop(shadowMiddleStop, ComposeValues.withAlpha(0.2F, black));
                Float shadowEndStop = 1.0F;
                PhotoCardCalls.drawCircleBrush(gif, PhotoCardCalls.radialGradientStops(new Pair[]{shadowStart, shadowMiddle, PhotoCardCalls.stop(shadowEndStop, ColorKt.Color(0))},
                        shadowCenter, shadowRadius), shadowRadius, shadowCenter);

                // Eyeball
                long gradientOrigin = PhotoCardCalls.minus(center,
                        (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL);
                long white = ColorKt.Color(0xFFFFFFFFL);
                long eyeShade = PhotoCardKt.tintColor;
                List eyeColors = PhotoCardCalls.colors(white, eyeShade);
                PhotoCardCalls.drawCircleBrush(gif, PhotoCardCalls.radialGradientColors(eyeColors,
                        PhotoCardCalls.plus(gradientOrigin,
                        (long) Float.floatToRawIntBits(0.4F * eyeWidth) << 32
                        | Float.floatToRawIntBits(0.35F * eyeWidth) & 0xffffffffL), 0.877F * eyeWidth), radius, center);

                // Pupil follows the gaze, then a small highlight on top
                float pupilX = (phone.shadowThreshold + desk.tiltX) * gazeRange;
                float pupilY = (phone.shadowSoftness + desk.tiltY) * gazeRange;
                long pupilXBits = Float.floatToRawIntBits(pupilX);
                long pupilCenter = PhotoCardCalls.plus(center, Float.floatToRawIntBits(pupilY) & 0xffffffffL | pupilXBits << 32);
                PhotoCardCalls.drawCircle(gif, black, pupilSize / 2.0F, pupilCenter);
                long highlightColor = ComposeValues.withAlpha(0.9F, white);
                // The highlight's radius is 14% of the pupil size. Its offset works out to (−0.18,
                // −0.20) × pupilSize. At pupilSize 13.5, that is a radius of 1.89 at (−2.43,
                // −2.70) from the pupil's center.
                float highlightRadius = pupilSize * 0.28F / 2.0F;
                float halfPupil = -pupilSize / 2.0F;
                long highlightXBits = Float.floatToRawIntBits(0.18F * pupilSize + halfPupil + highlightRadius);
                PhotoCardCalls.drawCircle(gif, highlightColor, highlightRadius,
                        PhotoCardCalls.plus(pupilCenter, Float.floatToRawIntBits(0.16F * pupilSize + halfPupil + highlightRadius) & 0xffffffffL | highlightXBits << 32));
            } finally {
                PhotoCardCalls.restore(gif);
            }
        }
        // The path shifts vertically by 3.5% of drawScale per unit of phone.right plus desk.glow,
        // with the sign flipped. At drawScale 100 and a sum of 1, it moves up by 3.5 pixels.
        float bounce = -(phone.right + desk.glow) * drawScale * 0.035F;
        PhotoCardCalls.translate(gif, 0.0F, bounce);
        // Declared outside the try so the same color can be reused for the arrow after the finally
        // block.
        long black;
        try {
            black = ColorKt.Color(0xFF000000L);
            PhotoCardCalls.drawPath(gif, shadowBitmap, black, 0.0F, drawScale * 0.045F, true);
        } finally {
            // The finally block undoes the translation, so the arrow and mouth are drawn in the
            // unshifted frame even if drawing the path throws.
            PhotoCardCalls.translate(gif, -0.0F, -bounce);
        }
        // At baseAlpha 0.01 or below the arrow is skipped. Otherwise its alpha is clamped to the
        // range 0 to 1 before drawing.
        if (desk.baseAlpha > 0.01F) {
            LinkedHashMap cache = ArtworkRenderer.cache;
            PhotoCardCalls.drawPath(gif, ArtworkRenderer.buildArrowPath(drawScale, phone.bottom), black,
                    Math.min(Math.max(desk.baseAlpha, 0.0F), 1.0F), 0.0F, false);
        }
        float mouthOpen = desk.effectAlpha;
        if (mouthOpen > 0.01F) {
            // The mouth grows from nothing with effectAlpha and is centered at (0.52, 0.70) times
            // drawScale. At drawScale 100 and 0.5 open it is 5.5 by 7 pixels, with its top-left at
            // (49.25, 66.5).
            float mouthWidth = 0.11F * drawScale * mouthOpen;
            float mouthHeight = 0.14F * drawScale * mouthOpen;
            PhotoCardCalls.drawOval(gif, black, (long) Float.floatToRawIntBits(0.52F * drawScale - mouthWidth / 2.0F) << 32
                    | Float.floatToRawIntBits(0.7F * drawScale - mouthHeight / 2.0F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(mouthWidth) << 32 | Float.floatToRawIntBits(mouthHeight) & 0xffffffffL);
        }
    }

    /**
     * With no photo, the artwork bitmap is drawn as it is. Otherwise the artwork supplies only the
     * target width and height, and the photo is drawn in its place.
     */
    public static final void drawPhoto(DrawScope gif, ImageBitmap artworkBitmap, ImageBitmap rawPainter) {
        if (rawPainter == null) {
            PhotoCardCalls.drawImage(gif, artworkBitmap);
            return;
        }
        // Scale the photo into the artwork's bounds
        PhotoCardCalls.drawImageRect(gif, rawPainter, artworkBitmap.getWidth(), artworkBitmap.getHeight());
    }

    /**
     * Composable helper that returns the photo for a path, or null. It starts no group of its own,
     * so its three slots are part of the caller's group and must be called on every composition of
     * that caller.
     */
    public static final ImageBitmap loadPhoto(String urlOrPath, Composer composer, int $changed) {
        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Context nodeColorInt = (Context) composer.consume(localContext);
        // Both the loader and the context come from LocalContext, and Coil's singleton loader is
        // fetched for that context. A different loader recreates the state below.
        ImageLoader loader2 = SingletonImageLoader.get((Context) composer.consume(localContext));
        boolean dpDimen2 = composer.changed(loader2);
        Object rememberedValue5 = composer.rememberedValue();
        Object empty2 = Composer.Companion.getEmpty();
        ImageBitmap descriptor2 = null;
        // The starting state is computed only on the first call or when the loader changes, not
        // when urlOrPath changes. After that, the effect below is what updates the state.
        if (dpDimen2 || rememberedValue5 == empty2) {
            // Start with the cached large image, if the memory cache already has it
            RenderedResult cached;
            if (urlOrPath != null) {
                MemoryCache.Key p10 = KioskImages.cachedKey(loader2, KioskImages.requestKey(urlOrPath, "large"));
                MemoryCache memCache2;
                MemoryCache.Value cacheHit2;
                Image cachedImage;
                // The memory cache is read only if a key exists, the loader has a memory cache,
                // and that cache holds the key. Any missing link leaves cachedImage null, with no
                // network request from this block.
                if (p10 != null && (memCache2 = loader2.getMemoryCache()) != null && (cacheHit2 = memCache2.get(p10)) != null) {
                    cachedImage = cacheHit2.getImage();
                } else {
                    cachedImage = null;
                }
                if (cachedImage != null) {
                    Object result;
                    // Converting the image to a bitmap may throw. Any Throwable is caught and
                    // treated as a miss, so a bad cache entry leaves the starting state at null
                    // instead of failing composition.
                    try {
                        result = ImageConversions.toBitmap(cachedImage, nodeColorInt, 0);
                    } catch (Throwable e) {
                        result = e;
                    }
                    ImageBitmap bitmap = (ImageBitmap) (result instanceof Throwable ? null : result);
                    if (bitmap != null) {
                        cached = new RenderedResult(urlOrPath, bitmap);
                    } else {
                        cached = null;
                    }
                } else {
                    cached = null;
                }
            } else {
                cached = null;
            }
            rememberedValue5 = SnapshotStateKt.mutableStateOf(cached, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue5);
        }
        MutableState state = (MutableState) rememberedValue5;
        // The urlOrPath part follows the same bit scheme as the slot checks above. The composer is
        // asked only when the caller's bits are unknown, and a 4 from the caller counts as
        // changed.
        boolean changed3 = ((($changed & 14) ^ 6) > 4 && composer.changed(urlOrPath) || ($changed & 6) == 4)
                | composer.changed(state) | composer.changedInstance(loader2) | composer.changedInstance(nodeColorInt);
        Object rememberedValue = composer.rememberedValue();
        if (changed3 || rememberedValue == empty2) {
            LoadPhotoLambda launchDelayMs = new LoadPhotoLambda(urlOrPath, loader2, nodeColorInt, state, null);
            composer.updateRememberedValue(launchDelayMs);
            rememberedValue = launchDelayMs;
        }
        // Keyed on path, loader and context, so a change to any of them cancels the running load
        // and starts LoadPhotoLambda again with the current state holder.
        EffectsKt.LaunchedEffect(urlOrPath, loader2, nodeColorInt, (Function2) rememberedValue, composer, 0);
        // A null path always returns null, whatever the state still holds. Otherwise the bitmap of
        // the current result is returned, and this code does not compare that result's stored path
        // with urlOrPath.
        if (urlOrPath != null) {
            RenderedResult value2 = (RenderedResult) state.getValue();
            if (value2 != null) {
                descriptor2 = value2.bitmap;
            }
        }
        return descriptor2;
    }
}
