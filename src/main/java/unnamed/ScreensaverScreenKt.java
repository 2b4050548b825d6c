/*
 * Composable functions that draw a kiosk screensaver. screensaverScreen remembers a coroutine
 * scope, a float Animatable and two boolean states, then hands them, with the slides, texts and
 * avatar state, to ScreensaverContent inside a full-size BoxWithConstraints. crossfadeSlides
 * crossfades between slides by a remembered index. screensaverTitle and subtitleSection draw
 * shadowed text, screensaverLabel draws an avatar image or an initials badge, and screensaverHint
 * draws a canvas shape offset by a lift value. startHintAnimation is the plain function that
 * starts the hint motion behind a running flag. Each composable computes dirty bits, skips when
 * nothing changed, and registers a restart lambda.
 */
package unnamed;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FloatCompanionObject;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class ScreensaverScreenKt {

    /**
     * Four offsets in the order (0,0), (1,1), (1,0), (0,1), each passed through
     * ScreensaverCalls.offset; any index into this list picks by that order.
     */
    public static final List cornerOffsets = CollectionsKt.listOf(new Offset[]{ScreensaverCalls.offset(androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, 0.0f)), ScreensaverCalls.offset(androidx.compose.ui.geometry.OffsetKt.Offset(1.0f, 1.0f)), ScreensaverCalls.offset(androidx.compose.ui.geometry.OffsetKt.Offset(1.0f, 0.0f)), ScreensaverCalls.offset(androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, 1.0f))});

    /**
     * The base color at 0.35 alpha, used as the text shadow color in screensaverTitle and
     * subtitleSection.
     */
    public static final long dimmedColor = ColorUtilsKt.withAlpha(0.35f, ColorUtilsKt.baseColor);

    /**
     * Builds the screensaver root: a full-size BoxWithConstraints whose semantics call the latest
     * onClick and whose content is ScreensaverContent. That content gets the remembered scope,
     * animatable and flags along with the slides, texts, avatar state, config and onClick state.
     * The layout is built from Modifier.Companion, not from the modifier argument.
     */
    public static final void screensaverScreen(List slides, String primaryText, String secondaryText, ScreensaverAvatar screenState, boolean reduceMotion, KioskSettings config, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1338297906);
        // Each checked parameter adds 4 to its three-bit slot when composer.changed reports a
        // change and 2 when it does not. config gets no check, and the modifier slot is filled
        // with a fixed value.
        int dirty = changed | (composer.changed(slides) ? 4 : 2) | (composer.changed(primaryText) ? 32 : 16)
                | (composer.changed(secondaryText) ? 256 : 128) | (composer.changedInstance(screenState) ? 2048 : 1024)
                | (composer.changed(reduceMotion) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 1048576 : 524288)
                | 0xc00000;
        Modifier resolvedModifier;
        // The mask keeps each slot's 2 bit plus bit 0, so the body is skipped only when every slot
        // reports unchanged and bit 0 is clear. One changed parameter, such as new slides adding 4
        // instead of 2, makes the masked value differ and the body run.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            WindowInfo environment = composer.consume(CompositionLocalsKt.getLocalWindowInfo());
            // Remembered values come back in call order, so these rememberedValue calls must keep
            // their order and count on every run, or each would receive another's slot.
            Object cachedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedScope == empty) {
                // The scope is tied to this composition, so coroutines launched on it are
                // cancelled when the composable leaves.
                cachedScope = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope scope = (CoroutineScope) cachedScope;
            // rememberUpdatedState keeps one state object whose value tracks the newest onClick,
            // so lambdas holding that state stay valid without being rebuilt when onClick changes.
            MutableState onClickState = (MutableState) SnapshotStateKt.rememberUpdatedState(onClick, composer, 0);
            Object cachedOffset = composer.rememberedValue();
            if (cachedOffset == empty) {
                // Starts at 0 with a visibility threshold of 0.5 and survives recomposition, so an
                // animation in progress is not reset.
                cachedOffset = new Animatable(Float.valueOf(0.0f), VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), Float.valueOf(0.5f), "Animatable");
                composer.updateRememberedValue(cachedOffset);
            }
            Animatable valueSource = (Animatable) cachedOffset;
            // Two remembered boolean states, both starting false, passed to ScreensaverContent as
            // animatingState and finishedState.
            Object cachedAnimating = composer.rememberedValue();
            if (cachedAnimating == empty) {
                cachedAnimating = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedAnimating);
            }
            MutableState animatingState = (MutableState) cachedAnimating;
            Object cachedFinished = composer.rememberedValue();
            if (cachedFinished == empty) {
                cachedFinished = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedFinished);
            }
            MutableState finishedState = (MutableState) cachedFinished;
            // 0 under reduceMotion and 1 otherwise, passed on to ScreensaverContent.
            float motionScale = reduceMotion ? 0.0f : 1.0f;
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            boolean stateChanged = composer.changed(onClickState);
            Object cachedSemantics = composer.rememberedValue();
            // The semantics lambda is rebuilt only when composer reports that onClickState
            // changed; since that state object is stable, this normally happens once.
            if (stateChanged || cachedSemantics == empty) {
                cachedSemantics = new StateLambda(onClickState, 15);
                composer.updateRememberedValue(cachedSemantics);
            }
            BoxWithConstraintsKt.BoxWithConstraints(SemanticsModifierKt.semantics(fill, false, (Function1) cachedSemantics), null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1684688824, true, new ScreensaverContent(density, valueSource, config, reduceMotion, onClickState, scope, environment, animatingState, finishedState, slides, primaryText, motionScale, secondaryText, screenState), composer, 54), composer, 3072, 6);
            // The restart lambda re-invokes with Modifier.Companion after a run and with the
            // caller's modifier after a skip.
            resolvedModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // endRestartGroup returns null when nothing in this group reads state; otherwise the
        // lambda lets Compose re-run just this function with the same arguments.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ScreensaverRestart(slides, primaryText, secondaryText, screenState, reduceMotion, config, onClick, resolvedModifier, changed));
        }
    }

    /**
     * Draws the title as bold 72sp text with an 80sp line height in the contrast color and a
     * dimmedColor shadow, handing MaterialCalls.text an auto-size spec built from 43sp, 72sp and
     * 0.25sp.
     */
    public static final void screensaverTitle(String text, Composer composer, int changed) {
        composer.startRestartGroup(-2110267709);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        // Only text is checked, so the body is skipped when its slot reports unchanged (2) and bit
        // 0 is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            long textColor = ColorUtilsKt.contrastColor;
            long fontSize = TextUnitKt.getSp(72);
            long lineHeight = TextUnitKt.getSp(80);
            FontWeight weight = FontWeight.Companion.getBold();
            androidx.compose.ui.graphics.Shadow shadow = ScreensaverCalls.shadow(dimmedColor, 24.0f, 2);
            androidx.compose.ui.text.TextStyle textStyleValue = ScreensaverCalls.textStyle(textColor, fontSize, weight, null, 0L, shadow, 3, lineHeight, 16605176);
            long minSize = TextUnitKt.getSp(43);
            long maxSize = TextUnitKt.getSp(72);
            long step = TextUnitKt.getSp(0.25);
            MaterialCalls.text(text, null, 0L, ScreensaverCalls.autoSize(minSize, maxSize, step), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyleValue, composer, dirty & 0xe, 24576, 114678);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DispatchLambda(text, changed, 2));
        }
    }

    /**
     * Lays out a background box holding the current slide, crossfaded whenever a remembered index
     * changes, with a translucent base-color layer drawn over it.
     */
    public static final void crossfadeSlides(List slides, String caption, boolean reduceMotion, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1246998195);
        int dirty = changed | (composer.changed(slides) ? 4 : 2) | (composer.changed(caption) ? 32 : 16)
                | (composer.changed(reduceMotion) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            int slidesFlags = dirty & 0xe;
            // 1 only when the slides slot holds 4, meaning composer reported that the list
            // changed.
            int slidesChanged = slidesFlags != 4 ? 0 : 1;
            Object cachedKey = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (slidesChanged != 0 || cachedKey == empty) {
                // The key joins each slide's mapped string with '|'. For example, slides mapping
                // to "a" and "b" give "a|b", and adding a third slide gives a new key.
                String joined = CollectionsKt.joinToString(slides, "|", "", "", -1, "...", (Function1) new ScreensaverMappers(18));
                composer.updateRememberedValue(joined);
                cachedKey = joined;
            }
            String slidesKey = (String) cachedKey;
            long baseColor = ColorUtilsKt.baseColor;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier backgroundModifier = ScreensaverCalls.background(modifier, baseColor, rectangle);
            // Inline form of a Box: the node is created on first insert or reused afterwards
            // before its measure policy, locals, key hash and modifier are set, and endNode closes
            // it.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // With no slides only an empty group is emitted, so the screen shows just the
            // background and the overlay.
            if (!slides.isEmpty()) {
                composer.startReplaceGroup(1174771857);
                // Keying the movable group by slidesKey means a different slide list starts a
                // fresh group, so index and slideState begin again from 0 and null instead of
                // carrying over.
                composer.startMovableGroup(-1347577031, slidesKey);
                Object cachedIndex = composer.rememberedValue();
                MutableIntState index = (MutableIntState) (cachedIndex == empty ? ComposeValues.intState(0, composer) : cachedIndex);
                Object cachedSlide = composer.rememberedValue();
                if (cachedSlide == empty) {
                    cachedSlide = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(cachedSlide);
                }
                MutableState slideState = (MutableState) cachedSlide;
                Integer indexKey = index.getIntValue();
                // Rebuilt when reduceMotion's slot holds 256 (changed) or the slides changed, so
                // the effect sees current inputs.
                int effectChanged = ((dirty & 0x380) == 256 ? 1 : 0) | slidesChanged;
                Object cachedEffect = composer.rememberedValue();
                if (effectChanged != 0 || cachedEffect == empty) {
                    cachedEffect = new SlideAdvancer(slides, reduceMotion, index, slideState, null);
                    composer.updateRememberedValue(cachedEffect);
                }
                // The effect is keyed by the current index and reduceMotion, so each index change
                // cancels the running SlideAdvancer and launches a new one.
                EffectsKt.LaunchedEffect(indexKey, Boolean.valueOf(reduceMotion), (Function2) cachedEffect, composer, 0);
                int current = index.getIntValue();
                // reduceMotion swaps the 1200 ms FastOutSlowIn fade for an instant snap.
                AnimationSpec spec = reduceMotion ? AnimationSpecKt.snap(0) : AnimationSpecKt.tween(1200, 0, EasingKt.getFastOutSlowInEasing());
                Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                CrossfadeKt.Crossfade(Integer.valueOf(current), fill, (androidx.compose.animation.core.FiniteAnimationSpec) spec, "screensaverCrossfade", (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(992305115, true, new SlideContent(slides, caption, reduceMotion, index, slideState), composer, 54), composer, 27696, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1177537615);
                composer.endReplaceGroup();
            }
            // Drawn after the crossfade, this base color at 0.1 alpha sits above the slides.
            BoxKt.Box(ScreensaverCalls.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorUtilsKt.withAlpha(0.1f, baseColor), rectangle), composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new CrossfadeRestart(slides, caption, reduceMotion, modifier, changed));
        }
    }

    /**
     * Draws a canvas shape sized from 30 and 9.2 that moves with a lift value. The lift is 0 under
     * reduceMotion; otherwise it runs from 0 to 1 over 1100 ms and back, repeating without end.
     */
    public static final void screensaverHint(boolean reduceMotion, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1694030492);
        int dirty = (composer.changed(reduceMotion) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            float lift;
            if (reduceMotion) {
                // Each branch gets its own replace-group key, so switching reduceMotion does not
                // hand the transition's remembered slots to the other branch.
                composer.startReplaceGroup(996781748);
                composer.endReplaceGroup();
                lift = 0.0f;
            } else {
                composer.startReplaceGroup(996818793);
                lift = ((Number) InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("screensaverHint", composer, 6, 0), 0.0f, 1.0f,
                        ScreensaverCalls.infiniteRepeatable(AnimationSpecKt.tween(1100, 0, EasingKt.getFastOutSlowInEasing()), RepeatMode.Reverse), "screensaverHintLift", composer, 29112, 0).getValue())
                        .floatValue();
                composer.endReplaceGroup();
            }
            Modifier sized = LayoutCalls.size(modifier, 30.0f, 9.2f);
            boolean liftChanged = composer.changed(lift);
            Object cachedOffset = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The offset lambda captures lift by value, so it is rebuilt whenever lift changes,
            // which is every animation frame unless motion is reduced.
            if (liftChanged || cachedOffset == empty) {
                cachedOffset = new FloatLambda(lift, 2);
                composer.updateRememberedValue(cachedOffset);
            }
            Modifier offsetModifier = OffsetKt.offset(sized, (Function1) cachedOffset);
            Object cachedDraw = composer.rememberedValue();
            // The draw lambda takes no inputs and is remembered once.
            if (cachedDraw == empty) {
                cachedDraw = new ScreensaverMappers(19);
                composer.updateRememberedValue(cachedDraw);
            }
            CanvasKt.Canvas(offsetModifier, (Function1) cachedDraw, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new HintRestart(reduceMotion, modifier, changed, 1));
        }
    }

    /**
     * A column spaced by 12 and centered horizontally, holding the avatar badge from
     * screensaverLabel and, when name is non-null and not blank, the name in bold 20sp text with a
     * shadow.
     */
    public static final void subtitleSection(String name, ScreensaverAvatar avatar, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-187254107);
        int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changedInstance(avatar) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ScreensaverCalls.spacedBy(12.0f), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            int nameFlags = dirty & 0xe;
            // dirty & 0x7e forwards the name and avatar slots (bits 1 to 6) and drops bit 0, so
            // screensaverLabel skips its own changed checks.
            screensaverLabel(name, avatar, composer, dirty & 0x7e);
            // A blank name still gets the label above; only the text line is left out.
            if (name != null && !StringsKt.isBlank(name)) {
                composer.startReplaceGroup(1692670808);
                long textColor = ColorUtilsKt.contrastColor;
                long fontSize = TextUnitKt.getSp(20);
                long lineHeight = TextUnitKt.getSp(24);
                FontWeight weight = FontWeight.Companion.getBold();
                androidx.compose.ui.graphics.Shadow shadow = ScreensaverCalls.shadow(dimmedColor, 16.0f, 2);
                MaterialCalls.text(name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        ScreensaverCalls.textStyle(textColor, fontSize, weight, null, 0L, shadow, 0, lineHeight, 16637944), composer, nameFlags, 24960, 110590);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1693094919);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SubtitleRestart(name, avatar, modifier, changed, 14));
        }
    }

    /**
     * Draws an 88-size rounded badge with a drop shadow and a light background. It holds the
     * avatar image when there is a URL, and otherwise initials built from the name.
     */
    public static final void screensaverLabel(String name, ScreensaverAvatar avatar, Composer composer, int changed) {
        composer.startRestartGroup(-5488696);
        int dirty;
        // A caller that already filled a slot, as subtitleSection does, saves the composer lookup;
        // a zero slot means the state is unknown and must be asked for.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(name) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(avatar) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            RoundedCornerShape shape = ComposeValues.rounded(22.0f);
            int nameChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cachedInitials = composer.rememberedValue();
            if (nameChanged != 0 || cachedInitials == Composer.Companion.getEmpty()) {
                // A null name splits as the empty string, whose only piece is dropped, so the
                // initials end up empty. For "ab  cd ef", the empty piece between the two spaces
                // is dropped and only "ab" and "cd" reach the mapper.
                Iterable words = StringsKt.split(name == null ? "" : name, new char[]{' '}, false, 0);
                ArrayList nonEmpty = new ArrayList();
                for (Object word : words) {
                    if (((String) word).length() > 0) {
                        nonEmpty.add(word);
                    }
                }
                // initials of the first two words
                cachedInitials = CollectionsKt.joinToString(CollectionsKt.take(nonEmpty, 2), "", "", "", -1, "...", (Function1) new ScreensaverMappers(20)).toUpperCase(Locale.ROOT);
                composer.updateRememberedValue(cachedInitials);
            }
            String initials = (String) cachedInitials;
            Modifier sized = LayoutCalls.size(Modifier.Companion, 88.0f);
            long darkColor = ColorUtilsKt.baseColor;
            long shadowColor = ColorUtilsKt.withAlpha(0.25f, darkColor);
            long offsetX = Float.floatToRawIntBits(0.0f);
            int offsetY = Float.floatToRawIntBits(4.0f);
            // The long packs the raw float bits of x = 0 into the high 32 bits and of y = 4 into
            // the low 32 bits, giving a shadow offset of (0, 4).
            Modifier clipped = ClipKt.clip(ScreensaverCalls.dropShadow(sized, shape, 14.0f, shadowColor, offsetX << 32 | offsetY & 0xffffffffL, 52), shape);
            long lightColor = ColorUtilsKt.contrastColor;
            Modifier backgroundModifier = ScreensaverCalls.background(clipped, lightColor, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // An image wins over initials; with neither an image URL nor initials, the badge stays
            // an empty shadowed rounded box.
            if (avatar != null && avatar.imageUrl.length() > 0) {
                composer.startReplaceGroup(678091793);
                KioskComponents.drawImageCta(avatar.imageUrl, null, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), "small", null, false, new ColorValue(lightColor), null, composer, 1772976, 144);
                composer.endReplaceGroup();
            } else if (initials.length() > 0) {
                composer.startReplaceGroup(678436079);
                long fontSize = TextUnitKt.getSp(32);
                long lineHeight = TextUnitKt.getSp(36);
                MaterialCalls.text(initials, null, darkColor, null, fontSize, null, FontWeight.Companion.getBold(), null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                        1597824, 48, 260010);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(678646848);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new LabelRestart(name, avatar, changed, 8));
        }
    }

    /**
     * Runs at most one hint motion at a time: it returns at once while runningState is true, and
     * otherwise marks it running and sets finishedState to false. Under reduceMotion it skips the
     * motion and calls the callback in callbackState directly, clearing the running flag only when
     * that call returns false. Without reduceMotion it launches HintAnimation on scope.
     */
    public static final void startHintAnimation(boolean reduceMotion, float extent, Density density, CoroutineScope scope, MutableState runningState, MutableState finishedState, MutableState callbackState, Animatable valueSource, float target) {
        if (!((Boolean) runningState.getValue()).booleanValue()) {
            runningState.setValue(Boolean.TRUE);
            finishedState.setValue(Boolean.FALSE);
            if (reduceMotion) {
                if (!((Boolean) ((Function0) callbackState.getValue()).invoke()).booleanValue()) {
                    runningState.setValue(Boolean.FALSE);
                    return;
                }
                return;
            }
            // The value passed after valueSource is minus extent minus 60 times the density; with
            // extent 200 and density 2, that is -200 - 120 = -320.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HintAnimation(valueSource, (-extent) - density.getDensity() * 60.0f, target, callbackState, runningState, scope, reduceMotion, null));
        }
    }
}
