/*
 * Compose UI pieces: a pressable icon chip, a full-width label row and a pressable text tile. Each
 * function follows the compiled composable pattern. It folds per-parameter change bits into a flag
 * word and skips the body when shouldExecute allows. It keeps state in remembered slots that read
 * as Composer.Empty on first composition, emits a box layout node by hand, and registers a
 * recomposer that calls it again with its original arguments. Colors come from the
 * LocalColorPalette composition local.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public abstract class ChipComponents {
    /**
     * HighlightedLabel picks between these two lists, each built by wr0.U from three strings,
     * using its remembered flag.
     */
    public static final List unselectedLabels = wr0.U(new String[]{"", "", ""});
    public static final List SelectableIconChip = wr0.U(new String[]{"", "", ""});

    /**
     * Draws a width by height rounded box holding an icon of size 26, tinted colors.text when
     * selected and colors.text3 otherwise, with press state tracked by a pointer handler.
     */
    public static final void SelectableIconChip(float width, float height, boolean selected, Function0 onClick, Composer composer, int flags) {
        composer.startRestartGroup(-1714144743);

        // Each parameter owns a two-bit slot: the higher bit means changed, the lower bit
        // unchanged. Width uses 4 or 2, height 32 or 16, selected 256 or 128 and onClick 2048 or
        // 1024. Unlike the other two functions, the caller's bits are ORed in and the comparisons
        // still run.
        int changedFlags = flags
                | (composer.changed(width) ? 4 : 2)
                | (composer.changed(height) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024);
        // Mask 1171 covers bit 1 and every slot's lower bit, and the body may be skipped only when
        // the result is 1170. Example: nothing changed gives 2|16|128|1024 = 1170; a new width
        // gives 1172, and 1172 & 1171 = 1168, so the body runs.
        if (composer.shouldExecute((changedFlags & 1171) != 1170, changedFlags & 1)) {
            ColorPalette colors = (ColorPalette) composer.consume(LocalsKt.LocalColorPalette);
            Object rememberedCoroutineScope = composer.rememberedValue();
            z46 empty = Composer.Companion.getEmpty();

            // First composition stores a scope from qn2.E, so later passes reuse the same
            // instance.
            if (rememberedCoroutineScope == empty) {
                rememberedCoroutineScope = qn2.E(composer);
                composer.updateRememberedValue(rememberedCoroutineScope);
            }

            CoroutineScope coroutineScope = (CoroutineScope) rememberedCoroutineScope;
            // The pointer handler receives these MutableState holders, built by yl4.J from the
            // current onClick and selected.
            MutableState currentOnClick = yl4.J(onClick, composer);
            MutableState currentSelected = yl4.J(selected, composer);
            Object rememberedIsPressed = composer.rememberedValue();

            if (rememberedIsPressed == empty) {
                rememberedIsPressed = yl4.F(Boolean.FALSE);
                composer.updateRememberedValue(rememberedIsPressed);
            }

            MutableState isPressed = (MutableState) rememberedIsPressed;
            jj4 pointerInputBlock = Modifier.Companion;
            Modifier modifier = ClipKt.clip(
                    LayoutCalls.size(pointerInputBlock, width, height),
                    t76.b(14.0F)
            );

            // Reading isPressed here recomposes the chip when the press changes, switching between
            // as0.b with 0.18 and colors.text, and colors.line.
            long containerColor = (Boolean) isPressed.getValue()
                    ? as0.b(0.18F, colors.text)
                    : colors.line;

            modifier = mp.g(modifier, containerColor, pn2.s);
            boolean handlerChanged = composer.changed(currentSelected) | composer.changed(currentOnClick) | composer.changedInstance(coroutineScope);
            Object rememberedHandler = composer.rememberedValue();

            // A new handler is built on first composition, or when either state holder or the
            // scope instance changes; otherwise the remembered one is kept.
            if (handlerChanged || rememberedHandler == empty) {
                rememberedHandler = new PointerHandler(coroutineScope, currentSelected, isPressed, currentOnClick);
                composer.updateRememberedValue(rememberedHandler);
            }

            PointerInputEventHandler pointerEventHandler = (PointerInputEventHandler) rememberedHandler;
            modifier = pu6.a(modifier, Unit.INSTANCE, pointerEventHandler);

            // Emit the box layout node that holds the icon
            MeasurePolicy measurePolicy = pu.d(yd2.X, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ox0.h.getClass();
            // The setters below target this node only between startReusableNode and endNode; the
            // node is created on insert and reused otherwise.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hashKey = compoundKeyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashKey);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            jf2.a(mp.u(), null, LayoutCalls.size(pointerInputBlock, 26.0F), selected ? colors.text : colors.text3, composer, 432, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            // The recomposer receives the caller's flags, not changedFlags, so the next pass
            // compares the parameters again.
            endRestartGroup.updateScope(new ChipRecomposer(width, height, selected, onClick, flags));
        }
    }

    /**
     * Lays out the label content across the full width of modifier, at height 50 on tablets and 56
     * otherwise; label, onHeightChanged and onClick must not be null.
     */
    public static final void HighlightedLabel(String label, boolean selected, boolean isTablet, Function1 onHeightChanged, Function0 onClick, Modifier modifier, Composer composer, int flags) {
        label.getClass();
        onHeightChanged.getClass();
        onClick.getClass();
        composer.startRestartGroup(-899524755);

        int changedFlags;
        // A slot is compared only when the caller left its bits at zero; otherwise the caller's
        // bits are taken as given. Example: label sets 4 or 2 only when flags & 6 is 0.
        if ((flags & 6) == 0) {
            changedFlags = (composer.changed(label) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }

        if ((flags & 48) == 0) changedFlags |= composer.changed(selected) ? 32 : 16;
        if ((flags & 384) == 0) changedFlags |= composer.changed(isTablet) ? 256 : 128;
        if ((flags & 3072) == 0) changedFlags |= composer.changedInstance(onHeightChanged) ? 2048 : 1024;
        if ((flags & 24576) == 0) changedFlags |= composer.changedInstance(onClick) ? 16384 : 8192;
        if ((flags & 196608) == 0) changedFlags |= composer.changed(modifier) ? 131072 : 65536;
        // 74899 is bit 1 plus the lower bit of all six slots, so the body may be skipped only when
        // every parameter reports unchanged.
        if (composer.shouldExecute((changedFlags & 74899) != 74898, changedFlags & 1)) {
            ColorPalette colors = (ColorPalette) composer.consume(LocalsKt.LocalColorPalette);
            Object rememberedIsFocused = composer.rememberedValue();

            if (rememberedIsFocused == Composer.Companion.getEmpty()) {
                // The starting value is whether af2.a equals d86.a, read once on first
                // composition.
                rememberedIsFocused = yl4.F(af2.a == d86.a);
                composer.updateRememberedValue(rememberedIsFocused);
            }

            MutableState isFocused = (MutableState) rememberedIsFocused;
            List iconLabels = ((Boolean) isFocused.getValue()).booleanValue()
                    ? unselectedLabels
                    : SelectableIconChip;

            // An empty label short-circuits before ar6.r0 is called.
            boolean isCentered = label.length() == 0
                    || ar6.r0(label) == ' '
                    || ar6.r0(label) == '-';

            float height = isTablet ? 50.0F : 56.0F;

            HighlightedLabelContent content = new HighlightedLabelContent(
                    iconLabels, height, selected, label, onClick, isCentered, colors, onHeightChanged, isFocused
            );

            // The content lambda is remembered under a fixed key, so recompositions update it
            // instead of replacing it.
            h9.b(
                    SizeKt.fillMaxWidth(modifier, 1.0F),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(2049309655, true, content, composer, 54),
                    composer,
                    3072,
                    6
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HighlightedLabelRecomposer(label, selected, isTablet, onHeightChanged, onClick, modifier, flags, 2));
        }
    }

    /**
     * Draws a width by height tile whose color and scale react to presses. The last parameter is a
     * defaults mask, and textAlign goes to TextUnitKt.getSp, so it sets the text size in sp.
     */
    public static final void TextTile(String text, float width, float height, boolean selected, long color, int textAlign, Function0 onClick, Composer composer, int flags, int draw) {
        composer.startRestartGroup(891466915);

        // text is compared only when the caller left flags & 6 clear. Width, height, selected and
        // color are always compared, using 32/16, 256/128, 2048/1024 and 16384/8192.
        int changedFlags = ((flags & 6) == 0 ? flags | (composer.changed(text) ? 4 : 2) : flags)
                | (composer.changed(width) ? 32 : 16)
                | (composer.changed(height) ? 256 : 128)
                | (composer.changed(selected) ? 2048 : 1024)
                | (composer.changed(color) ? 16384 : 8192);

        // Bit 32 of the defaults mask means the size argument was left out
        int defaultTextAlign = draw & 32;

        // A defaulted textAlign sets both slot bits, 196608 = 131072 | 65536, so its lower bit
        // counts as unchanged in the skip check.
        if (defaultTextAlign != 0) {
            changedFlags |= 196608;
        } else if ((flags & 196608) == 0) {
            changedFlags |= composer.changed(textAlign) ? 131072 : 65536;
        }

        int allFlags = (flags & 1572864) == 0
                ? changedFlags | (composer.changedInstance(onClick) ? 1048576 : 524288)
                : changedFlags;
        // 599187 is bit 1 plus the lower bit of all seven slots; the body may be skipped only when
        // the masked value is 599186.
        if (composer.shouldExecute((allFlags & 599187) != 599186, allFlags & 1)) {
            if (defaultTextAlign != 0) {
                // The default of 22 is applied only when the body runs. The recomposer still
                // receives the caller's textAlign and mask, so the default is applied again on the
                // next pass.
                textAlign = 22;
            }

            ColorPalette colors = (ColorPalette) composer.consume(LocalsKt.LocalColorPalette);
            Object rememberedInteractionSource = composer.rememberedValue();

            if (rememberedInteractionSource == Composer.Companion.getEmpty()) {
                rememberedInteractionSource = s20.d(composer);
            }

            jm4 interactionSource = (jm4) rememberedInteractionSource;
            no6 isPressed = zl2.s(interactionSource, composer, 6);
            // Scale targets 0.94 while pressed and 1.0 otherwise, and feeds jq2.S after the size
            // is set and before the clip and background.
            no6 scale = ze.b(
                    (((Boolean) isPressed.getValue()).booleanValue() ? 0.94F : 1.0F),
                    mp.X(((Boolean) isPressed.getValue()).booleanValue() ? 60 : 160, 6, null),
                    "",
                    composer,
                    3072
            );

            Modifier modifier = LayoutCalls.size(Modifier.Companion, width, height);
            modifier = jq2.S(modifier, ((Number) scale.getValue()).floatValue());
            modifier = ClipKt.clip(modifier, t76.b(14.0F));

            // Pressed tiles use as0.b with 0.12 and colors.text; otherwise the caller's color
            // fills the tile.
            long containerColor = ((Boolean) isPressed.getValue()).booleanValue()
                    ? as0.b(0.12F, colors.text)
                    : color;

            modifier = mp.g(modifier, containerColor, pn2.s);
            modifier = wr0.u(modifier, interactionSource, null, selected, null, new k76(0), onClick, 8);

            // Emit the box layout node that holds the text
            MeasurePolicy measurePolicy = pu.d(yd2.X, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ox0.h.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hashKey = compoundKeyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashKey);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            // allFlags & 14 passes text's change bits on as the first slot of the text call.
            MaterialCalls.text(text, null, selected ? colors.text : colors.text3, null, TextUnitKt.getSp(textAlign), null, s02.W, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, allFlags & 14 | 1572864, 0, 262058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextTileRecomposer(text, width, height, selected, color, textAlign, onClick, flags, draw));
        }
    }
}
