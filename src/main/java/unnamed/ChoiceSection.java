/*
 * The order flow's choice section (PrinterUi's ReceiptSection, its ChoiceItem tiles and OptionalCaption, moved
 * out of it whole with the order-type and payment pickers that draw through them): a title, a subtitle with a
 * check, an optional note and caption, and a row of square tiles, one per option, each with its detail line or
 * a spinner under it.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public abstract class ChoiceSection {
    public static final long DIVIDER_COLOR = ColorKt.Color(4291599974L);

    /**
     * Change flags give each parameter a 3-bit slot starting at bit 1, so parameter n sits at 2 <<
     * 3n. Within a slot, 2 means unchanged, 4 means changed, both bits (6) mean the caller already
     * settled it and no comparison happens here, and the third bit (8 for slot 0) asks for
     * comparison by instance. Slot 1 therefore uses 16, 32, mask 48 and instance bit 64; slot 2
     * uses 128, 256 and mask 384. Bit 0 is not a parameter slot and is handed to shouldExecute on
     * its own.
     */
    public static final void ChoiceItem(ChoiceEntry entry, boolean selected, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-799219582);
        int $dirty;
        if (($changed & 6) == 0) {
            // Bit 8 of the caller's flags chooses between comparing entry by equality and
            // comparing it by instance; either way 4 or 2 lands in slot 0.
            $dirty = ((($changed & 8) == 0 ? composer.changed(entry) : composer.changedInstance(entry)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(selected) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128. The condition is false only when all
        // three slots read "unchanged" and bit 0 is clear, and only then is the body skipped.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedSource = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == empty ? InteractionTrackers.create(composer) : rememberedSource);
            State isPressed = PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 6);
            Object rememberedDipping = composer.rememberedValue();
            if (rememberedDipping == empty) {
                rememberedDipping = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedDipping);
            }
            MutableState dipping = (MutableState) rememberedDipping;
            Object rememberedJob = composer.rememberedValue();
            if (rememberedJob == empty) {
                rememberedJob = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedJob);
            }
            MutableState clickJob = (MutableState) rememberedJob;
            // rememberUpdated keeps the click action built below pointed at the latest
            // entry.onClick without rebuilding it each time the entry's lambda instance changes.
            State currentOnClick = SnapshotStateKt.rememberUpdatedState(entry.onClick, composer, 0);
            // The tile dips to 0.96 scale while it is pressed or dipping and returns to 1.0
            // otherwise, animated over 120 ms. The float state is read inside the graphics layer
            // lambda below, so changing scale does not require rebuilding the modifier chain.
            State scale = AnimateAsStateKt.animateFloatAsState(!((Boolean) isPressed.getValue()).booleanValue() && !((Boolean) dipping.getValue()).booleanValue()
                    ? 1.0f : 0.96f, AnimationSpecKt.tween(120, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, "choiceDip", null, composer, 3072, 20);
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                rememberedEffect = new ChoiceItemPress(clickJob, 7);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function1 cancelOnDispose = (Function1) rememberedEffect;
            EffectsKt.DisposableEffect(Unit.INSTANCE, cancelOnDispose, composer, 6);
            Modifier square = AspectRatioKt.aspectRatio(modifier, 1.0f, false);
            boolean scaleChanged = composer.changed(scale);
            Object rememberedLayer = composer.rememberedValue();
            // The layer lambda captures the scale state object, so it is rebuilt only when the
            // composer reports a different state object, not on every animation frame.
            if (scaleChanged || rememberedLayer == empty) {
                rememberedLayer = new ScaleLayer(scale, 2);
                composer.updateRememberedValue(rememberedLayer);
            }
            // Order matters. The graphics layer comes first so scaling applies to everything after
            // it, then the clip to a 36-unit rounded shape, then the background, which is
            // therefore painted inside the rounded clip.
            Modifier tile = Backgrounds.background(ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(square, (Function1) rememberedLayer), ComposeValues.rounded(36.0f)), colors.surface, RectangleShapeKt.getRectangleShape());
            Role role = ComposeValues.role(0);
            // The click wrapper is rebuilt only when the coroutine scope instance or the holder of
            // the latest onClick changes; both are remembered, so in practice it is built once per
            // tile.
            boolean clickChanged = composer.changedInstance(scope) | composer.changed(currentOnClick);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                ChoiceClick wrapper = new ChoiceClick(scope, clickJob, dipping, currentOnClick);
                composer.updateRememberedValue(wrapper);
                rememberedClick = wrapper;
            }
            BoxWithConstraintsKt.BoxWithConstraints(LayoutCalls.padding(Clickables.clickable(tile, interactionSource, null, selected, null, role, (Function0) rememberedClick, 8), 24.0f), null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2078025944, true, choiceContent(entry, colors), composer, 54), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the block
        // re-runs ChoiceItem with the original caller flags, not the computed dirty mask.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, i) -> {
                ChoiceItem(entry, selected, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ReceiptSection(String title, String subtitle, boolean locked, String error, List options, Integer busyIndex, String note, Composer composer, int $changed, int $changed1) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment.Horizontal centerH = Alignment.Companion.getCenterHorizontally();
        composer.startRestartGroup(-635940989);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(locked) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changed(error) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ((0x8000 & $changed) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 16384 : 8192;
        }
        if ((196608 & $changed) == 0) {
            $dirty |= composer.changed(busyIndex) ? 131072 : 65536;
        }
        // Bit 64 of the second flag word marks note as defaulted. Its slot is then filled
        // with 1572864 (524288 | 1048576, both bits of slot 6), so no comparison happens, and the
        // value is replaced by null inside the body.
        int noteDefaulted = $changed1 & 64;
        String shownNote;
        if (noteDefaulted != 0) {
            $dirty |= 1572864;
            shownNote = note;
        } else if ((1572864 & $changed) == 0) {
            shownNote = note;
            $dirty |= composer.changed(note) ? 1048576 : 524288;
        } else {
            shownNote = note;
        }
        // 0x92493 covers bit 0 plus the low bit of each of the seven slots, and 599186 (0x92492)
        // is every slot reading "unchanged". Any changed slot or bit 0 makes the body run.
        if (composer.shouldExecute(($dirty & 0x92493) != 599186, $dirty & 1)) {
            if (noteDefaulted != 0) {
                shownNote = null;
            }
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // In dark mode the card uses the theme background; otherwise it always uses the
            // fallback palette background regardless of the theme colours.
            long bg = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? colors.background : AppTheme.lightColors.background;
            Modifier card = LayoutCalls.padding(Backgrounds.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), bg, RectangleShapeKt.getRectangleShape()), 24.0f, 24.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, card);
            // Node setup order is fixed. Open a reusable node, then create it on first insertion
            // or reuse the existing one, then set measure policy, locals, composite key hash and
            // modifier. The setters must come after createNode or useNode because they write to
            // the current node. The matching end(true) closes it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, measurePolicy);
            NodeUpdates.set(setLocals, composer, locals);
            NodeUpdates.set(setKeyHash, composer, hashCode);
            NodeUpdates.set(setModifier, composer, materialized);
            long titleColor = colors.text;
            long titleSize = TextUnitKt.getSp(34);
            long titleLineHeight = TextUnitKt.getSp(41);
            MaterialCalls.text(title, null, titleColor, null, titleSize, null, FontWeight.Companion.getBold(), null, 0L, null, ComposeValues.textAlign(3), titleLineHeight, 0, false, 0, 0, null, null, composer,
                    $dirty & 14 | 0x186000, 48, 258986);
            Modifier base = Modifier.Companion;
            // Both branches open a replace group under distinct keys even when nothing is emitted.
            // Switching between a null and a non-null subtitle then replaces that group's content
            // instead of misaligning the slots that follow.
            if (subtitle == null) {
                composer.startReplaceGroup(-231975223);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-231975222);
                Modifier caption = LayoutCalls.padding(base, 0.0f, 10.0f, 0.0f, 0.0f, 13);
                Alignment.Vertical middle = Alignment.Companion.getCenterVertically();
                // Caption row: subtitle text followed by a 20-unit check icon, spaced 8 apart and
                // vertically centred.
                MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(8.0f), middle, composer, 54);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, caption);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, measurePolicy2);
                NodeUpdates.set(setLocals, composer, locals2);
                NodeUpdates.set(setKeyHash, composer, hashCode2);
                NodeUpdates.set(setModifier, composer, materialized2);
                long subtitleColor = colors.text2;
                long subtitleSize = TextUnitKt.getSp(20);
                long subtitleLineHeight = TextUnitKt.getSp(26);
                MaterialCalls.text(subtitle, null, subtitleColor, null, subtitleSize, null, null, null, 0L, null, ComposeValues.textAlign(3), subtitleLineHeight, 0, false, 0, 0, null, null, composer,
                        24576, 48, 259050);
                IconViews.icon(IconViews.check(), null, LayoutCalls.size(base, 20.0f), DIVIDER_COLOR, composer, 3504, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            if (shownNote == null) {
                composer.startReplaceGroup(-231261820);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-231261819);
                Modifier notePadding = LayoutCalls.padding(base, 0.0f, 10.0f, 0.0f, 0.0f, 13);
                long noteColor = colors.text;
                long noteSize = TextUnitKt.getSp(20);
                long noteLineHeight = TextUnitKt.getSp(26);
                MaterialCalls.text(shownNote, notePadding, noteColor, null, noteSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, ComposeValues.textAlign(3), noteLineHeight, 0, false, 0, 0, null, null, composer,
                        1597488, 48, 258984);
                composer.endReplaceGroup();
            }
            // $dirty >> 9 & 14 moves error's slot (bits 10 to 12) down to slot 0 of
            // OptionalCaption. For example, 2048 ("changed") becomes 4.
            OptionalCaption(error, composer, $dirty >> 9 & 14);
            // The option row is capped at 720 units wide, fills the available width up to that
            // cap, and sits 40 units below the captions.
            Modifier section = LayoutCalls.padding(SizeKt.fillMaxWidth(LayoutCalls.widthIn(base, 0.0f, 720.0f, 1), 1.0f), 0.0f, 40.0f, 0.0f, 0.0f, 13);
            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(20.0f), Alignment.Companion.getCenterVertically(), composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, section);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, measurePolicy3);
            NodeUpdates.set(setLocals, composer, locals3);
            NodeUpdates.set(setKeyHash, composer, hashCode3);
            NodeUpdates.set(setModifier, composer, materialized3);
            composer.startReplaceGroup(513849414);
            // The index is counted by hand alongside the iterator. Past Integer.MAX_VALUE items it
            // wraps negative, and that case ends composition with an overflow exception rather
            // than passing a negative index on.
            Iterator optionIterator = options.iterator();
            int idx = 0;
            while (optionIterator.hasNext()) {
                Object item = optionIterator.next();
                int nextIdx = idx + 1;
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ChoiceEntry entry = (ChoiceEntry) item;
                // Each option cell gets weight 1, so all options share the row width equally
                // whatever their content.
                Modifier cellModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                MeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(DeviceSettingsUi.spacedBy(16.0f), centerH, composer, 54);
                int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals4 = composer.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, cellModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, measurePolicy4);
                NodeUpdates.set(setLocals, composer, locals4);
                NodeUpdates.set(setKeyHash, composer, hashCode4);
                NodeUpdates.set(setModifier, composer, materialized4);
                Modifier fullWidth = SizeKt.fillMaxWidth(base, 1.0f);
                // $dirty >> 3 & 112 moves locked's slot (256 or 128) to ChoiceItem's slot 1 (32 or
                // 16). The added 384 fills the modifier slot, so ChoiceItem skips comparing the
                // fresh fillMaxWidth modifier and reads it as unchanged.
                ChoiceItem(entry, locked, fullWidth, composer, $dirty >> 3 & 112 | 384);
                String supporting = entry.detail;
                // The option at busyIndex never shows its detail text, even when it has one; a
                // null busyIndex hides nothing.
                if (supporting == null || busyIndex != null && idx == busyIndex.intValue()) {
                    supporting = null;
                }
                // When no detail text is shown, a 24-unit progress indicator takes its place. It
                // is visible (alpha 1) only for the busy option and drawn with alpha 0 for the
                // others, so every cell keeps the same height.
                if (supporting != null) {
                    composer.startReplaceGroup(1098070659);
                    long detailColor = colors.accent;
                    long detailSize = TextUnitKt.getSp(17);
                    long detailLineHeight = TextUnitKt.getSp(22);
                    MaterialCalls.text(supporting, null, detailColor, null, detailSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, ComposeValues.textAlign(3), detailLineHeight, 0, false, 0, 0, null,
                            null, composer, 1597440, 48, 258986);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1098458066);
                    // Only the busy option's spinner is drawn; the others keep its 24 units as a spacer (a spinner at
                    // alpha 0 would keep the frame clock running while nothing shows).
                    if (busyIndex != null && idx == busyIndex.intValue()) {
                        composer.startReplaceGroup(1098458067);
                        Spinners.spinner(AlphaKt.alpha(LayoutCalls.size(base, 24.0f), busyIndex == null || idx != busyIndex.intValue() ? 0.0f : 1.0f), colors.text,
                                3.0f, 0L, 0, 0.0f, composer, 384, 56);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1098458068);
                        SpacerKt.Spacer(LayoutCalls.size(base, 24.0f), composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                composer.endNode();
                idx = nextIdx;
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            String restartNote = shownNote;
            restartScope.updateScope((c, i) -> {
                ReceiptSection(title, subtitle, locked, error, options, busyIndex, restartNote, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $changed1);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void OptionalCaption(String text, Composer composer, int $changed) {
        composer.startRestartGroup(-1523216024);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // A null text emits nothing. This path must still call endRestartGroup once, and
            // register its restart block, before returning; otherwise the restart group opened
            // above would stay open.
            if (text == null) {
                ScopeUpdateScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new DispatchLambda(text, $changed, 0));
                    return;
                }
                return;
            }
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // The caption wraps within 560 units and sits 16 units below the content above it.
            Modifier captionModifier = LayoutCalls.padding(LayoutCalls.widthIn(Modifier.Companion, 0.0f, 560.0f, 1), 0.0f, 16.0f, 0.0f, 0.0f, 13);
            long textColor = colors.accent;
            long textSize = TextUnitKt.getSp(17);
            long lineHeight = TextUnitKt.getSp(22);
            MaterialCalls.text(text, captionModifier, textColor, null, textSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, ComposeValues.textAlign(3), lineHeight, 0, false, 0, 0, null, null, composer,
                    $dirty & 14 | 0x186030, 48, 258984);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DispatchLambda(text, $changed, 1));
        }
    }

    /** A tile's content (its surface's slot): the option's icon over its label, centred. */
    private static Function3<BoxWithConstraintsScope, Composer, Integer, Unit> choiceContent(ChoiceEntry entry, ColorPalette colors) {
        return (scope, composer, changed) -> {
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashCode);
                NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
                IconViews.icon(entry.icon, null, LayoutCalls.size(Modifier.Companion, 64.0f), colors.text, composer, 0, 0);
                MaterialCalls.text(entry.label, LayoutCalls.padding(Modifier.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), colors.text, null, TextUnitKt.getSp(24), null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                        ComposeValues.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261032);
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
    }
}
