package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Composable screens for the order flow: order type, payment method, print status, phone entry and
 * keypad. Every function has the same shape. It opens a restart group under a fixed key, folds
 * per-parameter change bits into a dirty mask, and then either runs the body or skips to the group
 * end. It finishes by storing a block that re-runs the same call with the same arguments.
 * Remembered slots are read in call order. Adding, removing or reordering a rememberedValue read,
 * or changing a group key, shifts which stored value each later read gets.
 */
public abstract class PrinterUi {
    public static final int ZERO_INDEX = 0;
    public static final long DIVIDER_COLOR = AnimationUtil.color(4291599974L);

    /**
     * Change flags give each parameter a 3-bit slot starting at bit 1, so parameter n sits at 2 <<
     * 3n. Within a slot, 2 means unchanged, 4 means changed, both bits (6) mean the caller already
     * settled it and no comparison happens here, and the third bit (8 for slot 0) asks for
     * comparison by instance. Slot 1 therefore uses 16, 32, mask 48 and instance bit 64; slot 2
     * uses 128, 256 and mask 384. Bit 0 is not a parameter slot and is handed to shouldExecute on
     * its own.
     */
    public static final void ChoiceItem(ChoiceEntry entry, boolean selected, Modifier2 modifier, Composer composer, int $changed) {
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
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            Object curP = composer.rememberedValue();
            Object it = Composer.Companion.getEmpty();
            if (curP == it) {
                curP = ContentLambdaHelpers.createScope(composer);
                composer.updateRememberedValue(curP);
            }
            Scope cs = (Scope) curP;
            Object curP2 = composer.rememberedValue();
            ScrollState pressed = (ScrollState) (curP2 == it ? LocalFactory.interactionSource(composer) : curP2);
            State isPressed = ZeroState.collectPressed(pressed, composer, 6);
            Object curP3 = composer.rememberedValue();
            if (curP3 == it) {
                curP3 = ResultChecks.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(curP3);
            }
            State hovered = (MutableState) curP3;
            Object curP4 = composer.rememberedValue();
            if (curP4 == it) {
                curP4 = ResultChecks.mutableStateOf(null);
                composer.updateRememberedValue(curP4);
            }
            MutableState focused = (MutableState) curP4;
            // rememberUpdated keeps the click action built below pointed at the latest
            // entry.onClick without rebuilding it each time the entry's lambda instance changes.
            MutableState currentOnClick = ResultChecks.rememberUpdated(entry.onClick, composer);
            // The tile dips to 0.96 scale while it is pressed or hovered and returns to 1.0
            // otherwise, animated over 120 ms. The float state is read inside the graphics layer
            // lambda below, so changing scale does not require rebuilding the modifier chain.
            State scale = AnimateKt.animateFloat(!((Boolean) isPressed.getValue()).booleanValue() && !((Boolean) hovered.getValue()).booleanValue()
                    ? 1.0f : 0.96f, ComposeUtils.tween(120, 6, null), "choiceDip", composer, 3072);
            Object curP5 = composer.rememberedValue();
            if (curP5 == it) {
                curP5 = new ChoiceItemPress(focused, 7);
                composer.updateRememberedValue(curP5);
            }
            Function1 clickHandler = (Function1) curP5;
            ContentLambdaHelpers.disposableEffect(Unit.INSTANCE, clickHandler, composer);
            Modifier2 square = AspectRatioKt.aspectRatio(modifier, 1.0f, false);
            boolean scaleChanged = composer.changed(scale);
            Object curP6 = composer.rememberedValue();
            // The layer lambda captures the scale state object, so it is rebuilt only when the
            // composer reports a different state object, not on every animation frame.
            if (scaleChanged || curP6 == it) {
                curP6 = new ScaleLayerLambda(scale, 2);
                composer.updateRememberedValue(curP6);
            }
            // Order matters. The graphics layer comes first so scaling applies to everything after
            // it, then the clip to a 36-unit rounded shape, then the background, which is
            // therefore painted inside the rounded clip.
            Modifier2 options = ComposeUtils.background(ContentLambdaHelpers.clip(ComposeUtils.graphicsLayer(square, (Function1) curP6), DimensKt.rounded(36.0f)), colors.surface, ColorPalette.RECTANGLE);
            PaddingValuesHolder contentPadding = new PaddingValuesHolder(0);
            // The click wrapper is rebuilt only when the coroutine scope instance or the holder of
            // the latest onClick changes; both are remembered, so in practice it is built once per
            // tile.
            boolean changed = composer.changedInstance(cs) | composer.changed(currentOnClick);
            Object curP7 = composer.rememberedValue();
            if (changed || curP7 == it) {
                ActionWrapper wrapper = new ActionWrapper(cs, focused, hovered, currentOnClick, 3);
                composer.updateRememberedValue(wrapper);
                curP7 = wrapper;
            }
            SurfaceKt.surface(PaddingKt.padding(ContainerUtil.clickable(options, pressed, null, selected, null, contentPadding, (Action) curP7, 8), 24.0f), null,
                    ContentLambdaHelpers.composableLambda(2078025944, new ScopeLambda(0, entry, colors), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the block
        // re-runs ChoiceItem with the original caller flags, not the computed dirty mask.
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new Recompose(entry, selected, modifier, $changed, 5));
        }
    }

    public static final void ReceiptSection(String title, String subtitle, boolean locked, String origin, List options, Integer busyIndex, String transformed, Composer composer, int $changed, int $changed1) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        HorizontalAlignment centerH = AlignmentConstants.CENTER_HORIZONTAL;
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
            $dirty |= composer.changed(origin) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= ((0x8000 & $changed) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 16384 : 8192;
        }
        if ((196608 & $changed) == 0) {
            $dirty |= composer.changed(busyIndex) ? 131072 : 65536;
        }
        // Bit 64 of the second flag word marks transformed as defaulted. Its slot is then filled
        // with 1572864 (524288 | 1048576, both bits of slot 6), so no comparison happens, and the
        // value is replaced by null inside the body.
        int transformedDefault = $changed1 & 64;
        String transformed2;
        if (transformedDefault != 0) {
            $dirty |= 1572864;
            transformed2 = transformed;
        } else if ((1572864 & $changed) == 0) {
            transformed2 = transformed;
            $dirty |= composer.changed(transformed) ? 1048576 : 524288;
        } else {
            transformed2 = transformed;
        }
        // 0x92493 covers bit 0 plus the low bit of each of the seven slots, and 599186 (0x92492)
        // is every slot reading "unchanged". Any changed slot or bit 0 makes the body run.
        if (composer.shouldExecute(($dirty & 0x92493) != 599186, $dirty & 1)) {
            if (transformedDefault != 0) {
                transformed2 = null;
            }
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            // In dark mode the card uses the theme background; otherwise it always uses the
            // fallback palette background regardless of the theme colours.
            long bg = PaddingKt.isDark(composer) ? colors.background : LocalsKt.fallback.background;
            Modifier2 card = PaddingKt.paddingXY(ComposeUtils.background(SizeModifiersKt.FILL, bg, ColorPalette.RECTANGLE), 24.0f, 24.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(SurfaceKt.CENTER, centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB = ComposedModifierKt.materializeModifier(composer, card);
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
            NodeUpdates.set(setLocals, composer, l);
            KeyHashHelper.setCompositeKeyHash(hashCode, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, modifierB);
            long j = colors.content;
            long x = TextUnitKt.getSp(34);
            long x2 = TextUnitKt.getSp(41);
            MaterialCalls.text(title, null, j, null, x, null, FontWeight.Companion.getBold(), null, 0L, null, new TextAlignment(3), x2, 0, false, 0, 0, null, null, composer,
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
                Modifier2 caption = PaddingKt.paddingEdges(base, 0.0f, 10.0f, 0.0f, 0.0f, 13);
                VerticalAlignment middle = AlignmentConstants.MIDDLE_EDGE;
                // Caption row: subtitle text followed by a 20-unit check icon, spaced 8 apart and
                // vertically centred.
                MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(new ShapeSpec(8.0f, true, new SpacingAlignment(10)), middle, composer, 54);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap l2 = composer.getCurrentCompositionLocalMap();
                Modifier2 modifierB2 = ComposedModifierKt.materializeModifier(composer, caption);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, measurePolicy2);
                NodeUpdates.set(setLocals, composer, l2);
                KeyHashHelper.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, modifierB2);
                long j3 = colors.contentMuted;
                long x3 = TextUnitKt.getSp(20);
                long x4 = TextUnitKt.getSp(26);
                MaterialCalls.text(subtitle, null, j3, null, x3, null, null, null, 0L, null, new TextAlignment(3), x4, 0, false, 0, 0, null, null, composer,
                        24576, 48, 259050);
                IconKt.icon(StatusIcons.check(), null, LayoutCalls.size(base, 20.0f), PrinterUi.DIVIDER_COLOR, composer, 3504, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            if (transformed2 == null) {
                composer.startReplaceGroup(-231261820);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-231261819);
                Modifier2 note = PaddingKt.paddingEdges(base, 0.0f, 10.0f, 0.0f, 0.0f, 13);
                long j5 = colors.content;
                long x5 = TextUnitKt.getSp(20);
                long x6 = TextUnitKt.getSp(26);
                MaterialCalls.text(transformed2, note, j5, null, x5, null, FontWeight.Companion.getSemiBold(), null, 0L, null, new TextAlignment(3), x6, 0, false, 0, 0, null, null, composer,
                        1597488, 48, 258984);
                composer.endReplaceGroup();
            }
            // $dirty >> 9 & 14 moves origin's slot (bits 10 to 12) down to slot 0 of
            // OptionalCaption. For example, 2048 ("changed") becomes 4.
            OptionalCaption(origin, composer, $dirty >> 9 & 14);
            // The option row is capped at 720 units wide, fills the available width up to that
            // cap, and sits 40 units below the captions.
            Modifier2 section = PaddingKt.paddingEdges(SizeKt.fillMaxWidth(LayoutCalls.widthIn(base, 0.0f, 720.0f, 1), 1.0f), 0.0f, 40.0f, 0.0f, 0.0f, 13);
            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(new ShapeSpec(20.0f, true, new SpacingAlignment(10)), AlignmentConstants.CENTER_EDGE, composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l3 = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB3 = ComposedModifierKt.materializeModifier(composer, section);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, measurePolicy3);
            NodeUpdates.set(setLocals, composer, l3);
            KeyHashHelper.setCompositeKeyHash(hashCode3, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, modifierB3);
            composer.startReplaceGroup(513849414);
            // The index is counted by hand alongside the iterator. Past Integer.MAX_VALUE items it
            // wraps negative, and that case ends composition with an overflow exception rather
            // than passing a negative index on.
            Iterator iterator2 = options.iterator();
            int idx = 0;
            while (iterator2.hasNext()) {
                Object item = iterator2.next();
                int idx2 = idx + 1;
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ChoiceEntry entry = (ChoiceEntry) item;
                // Each option cell gets weight 1, so all options share the row width equally
                // whatever their content.
                WeightModifier cellModifier = new WeightModifier(1.0f, true);
                MeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(new ShapeSpec(16.0f, true, new SpacingAlignment(10)), centerH, composer, 54);
                int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap l4 = composer.getCurrentCompositionLocalMap();
                Modifier2 modifierB4 = ComposedModifierKt.materializeModifier(composer, cellModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, measurePolicy4);
                NodeUpdates.set(setLocals, composer, l4);
                KeyHashHelper.setCompositeKeyHash(hashCode4, composer, setKeyHash, composer);
                NodeUpdates.set(setModifier, composer, modifierB4);
                Modifier2 fullWidth = SizeKt.fillMaxWidth(base, 1.0f);
                ChoiceOption defaultOption = ChoiceOption.TAKEAWAY;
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
                    long j7 = colors.accent;
                    long x7 = TextUnitKt.getSp(17);
                    long x8 = TextUnitKt.getSp(22);
                    MaterialCalls.text(supporting, null, j7, null, x7, null, FontWeight.Companion.getSemiBold(), null, 0L, null, new TextAlignment(3), x8, 0, false, 0, 0, null,
                            null, composer, 1597440, 48, 258986);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1098458066);
                    ProgressIndicatorKt.circularProgress(AnimationUtil.alpha(LayoutCalls.size(base, 24.0f), busyIndex == null || idx != busyIndex.intValue() ? 0.0f : 1.0f), colors.content,
                            3.0f, 0L, 0, 0.0f, composer, 384, 56);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                idx = idx2;
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new ListComposable(title, subtitle, locked, origin, options, busyIndex, transformed2, $changed, $changed1, 1));
        }
    }

    public static final void StatusBanner(boolean visible, PaymentMethod method, Action onDismiss, Function1 onClick, Composer composer, int $changed) {
        composer.startRestartGroup(-2012523751);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(visible) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            // The payment method is compared by ordinal, with null mapped to -1, so null and every
            // constant produce distinct values.
            $dirty |= composer.changed(method == null ? -1 : method.ordinal()) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024 and 1170 is the "all four unchanged" pattern; the body
        // runs on any other combination.
        if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            SurfaceKt.surface(ComposeUtils.background(SizeModifiersKt.FILL, ShapeDefaults.screenBackground, ColorPalette.RECTANGLE), null,
                    ContentLambdaHelpers.composableLambda(1747279471, new StatusLambda(visible, onDismiss, method, onClick, 0), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new StatusBannerRecompose(visible, method, onDismiss, onClick, $changed));
        }
    }

    public static final void PrintStatusPanel(RefreshMode printState, String orderNumber, boolean paid, boolean receiptInserted, boolean refundAvailable, String failedReason,
            Function1 onFail, Action onPayByCash, Action onRetryCash, Action onCancel, Action onBack, Action onRefund, int delay, boolean manual, Composer composer,
            int $changed, int $changed1, int $changed2) {
        PrintStatus status = printState.status;
        composer.startRestartGroup(1060468481);
        // This function ignores the caller's "already settled" bits for its first ten parameters
        // and always compares them here, ORing the results onto $changed.
        int $dirty0 = $changed | (composer.changedInstance(printState) ? 4 : 2) | (composer.changed(orderNumber) ? 32 : 16);
        boolean paidChanged = composer.changed(paid);
        int notChanged = 128;
        int $dirty1 = $dirty0 | (paidChanged ? 256 : 128);
        boolean insertedChanged = composer.changed(receiptInserted);
        int notChangedHigh = 1024;
        int $dirty = $dirty1 | (insertedChanged ? 2048 : 1024) | (composer.changed(refundAvailable) ? 16384 : 8192) | (composer.changed(failedReason) ? 131072 : 65536)
                | (composer.changedInstance(onFail) ? 1048576 : 524288) | (composer.changedInstance(onPayByCash) ? 8388608 : 4194304)
                | (composer.changedInstance(onRetryCash) ? 67108864 : 33554432) | (composer.changedInstance(onCancel) ? 536870912 : 268435456);
        int $dirtyB;
        if (($changed1 & 6) == 0) {
            $dirtyB = (composer.changedInstance(onBack) ? 4 : 2) | $changed1;
        } else {
            $dirtyB = $changed1;
        }
        if (($changed1 & 0x30) == 0) {
            $dirtyB |= composer.changedInstance(onRefund) ? 32 : 16;
        }
        // Bits 0x1000 and 0x2000 of the third flag word mark delay and manual as defaulted. Their
        // slots are then filled with both bits (0x180 and 0xc00), and the body substitutes delay 0
        // and manual true.
        int delayDefault = $changed2 & 0x1000;
        if (delayDefault != 0) {
            $dirtyB |= 0x180;
        } else if (($changed1 & 0x180) == 0) {
            $dirtyB |= composer.changed(delay) ? 256 : notChanged;
        }
        int manualDefault = $changed2 & 0x2000;
        if (manualDefault != 0) {
            $dirtyB |= 0xc00;
        } else if (($changed1 & 0xc00) == 0) {
            $dirtyB |= composer.changed(manual) ? 2048 : notChangedHigh;
        }
        // Parameters span two flag words. The first covers ten slots (mask 0x12492493 against the
        // all-unchanged 306783378), and the second covers four more (mask 0x493 against 1170). A
        // change in either word runs the body.
        if (composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirtyB & 0x493) != 1170, $dirty & 1)) {
            if (delayDefault != 0) {
                delay = 0;
            }
            if (manualDefault != 0) {
                manual = true;
            }
            Object curP = composer.rememberedValue();
            Object it = Composer.Companion.getEmpty();
            if (curP == it) {
                curP = ResultChecks.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(curP);
            }
            MutableState jn = (MutableState) curP;
            // backChanged is set only when onBack's slot reads 4 ("changed"). The primary action
            // is then rebuilt around the new onBack and the shared flag jn.
            int backChanged = ($dirtyB & 0xe) == 4 ? 1 : 0;
            Object curP2 = composer.rememberedValue();
            if (backChanged != 0 || curP2 == it) {
                curP2 = new PrintStatusLambda(onBack, jn, 2);
                composer.updateRememberedValue(curP2);
            }
            Action onPrimary = (Action) curP2;
            Integer delayKey = delay;
            // 256 in bits 0x380 is delay's "changed" value. The effect block is rebuilt when delay
            // changes or when the primary action is a different object.
            boolean regenerate = ($dirtyB & 0x380) == 256 | composer.changed(onPrimary);
            Object curP3 = composer.rememberedValue();
            if (regenerate || curP3 == it) {
                curP3 = new PrintStatusEffect(delay, null, onPrimary);
                composer.updateRememberedValue(curP3);
            }
            // The effect is keyed by delay, passed boxed as an Integer, so a new delay value is
            // what the composer compares against the previous key.
            ContentLambdaHelpers.launchedEffect((EffectBlock) curP3, composer, delayKey);
            // The effect launched below reads onCancel through this holder, so it sees the latest
            // callback even though the effect is keyed only by printState and status.
            MutableState jn2 = ResultChecks.rememberUpdated(onCancel, composer);
            boolean generate = composer.changedInstance(printState) | composer.changed(jn2);
            Object curP4 = composer.rememberedValue();
            if (generate || curP4 == it) {
                curP4 = new PrintStatusEffect2(printState, jn, jn2, null, 4);
                composer.updateRememberedValue(curP4);
            }
            // Keyed by status, so moving between print statuses gives this effect a new key while
            // other printState changes do not.
            ContentLambdaHelpers.launchedEffect((EffectBlock) curP4, composer, status);
            PrintStatus refused = PrintStatus.REFUSED_RETRYABLE;
            if (status == refused) {
                composer.startReplaceGroup(-1360978712);
                boolean watch = composer.changed(printState);
                Object curP5 = composer.rememberedValue();
                // The chosen retry payment method is reset to null whenever printState changes, so
                // a previous choice never carries over to a new print attempt.
                if (watch || curP5 == it) {
                    curP5 = ResultChecks.mutableStateOf(null);
                    composer.updateRememberedValue(curP5);
                }
                MutableState jn3 = (MutableState) curP5;
                PaymentMethod selectedForRetry = (PaymentMethod) jn3.getValue();
                boolean clear = composer.changed(jn3);
                Object curP6 = composer.rememberedValue();
                boolean showRetry;
                if (!clear && curP6 != it) {
                    showRetry = true;
                } else {
                    showRetry = true;
                    curP6 = new PaymentMethodClear(jn3, null, 1);
                    composer.updateRememberedValue(curP6);
                }
                ContentLambdaHelpers.launchedEffect((EffectBlock) curP6, composer, selectedForRetry);
                boolean disabled = (PaymentMethod) jn3.getValue() == null;
                PaymentMethod paymentMethod = (PaymentMethod) jn3.getValue();
                StringTable strings = StringResources.current;
                PrintMessageFormat formats = PrintMessageFormats.INSTANCE;
                String failureText;
                if (status != refused) {
                    failureText = null;
                } else {
                    String errorCode = printState.errorCode;
                    if (errorCode != null) {
                        // Known printer error codes map to dedicated strings. Any other code, and
                        // a null code, fall back to the generic print error built from
                        // printState.message.
                        switch (errorCode) {
                            case "serial":
                                failureText = strings.serialError();
                                break;
                            case "port":
                                failureText = strings.portError();
                                break;
                            case "paper":
                                failureText = strings.paperError();
                                break;
                            case "shift":
                                failureText = strings.shiftError();
                                break;
                            case "cover_open":
                                failureText = strings.coverOpenError();
                                break;
                            case "total_mismatch":
                                failureText = strings.totalMismatchError();
                                break;
                            default:
                                failureText = strings.printError(printState.message);
                                break;
                        }
                    } else {
                        failureText = strings.printError(printState.message);
                    }
                }
                // 1048576 is onFail's "changed" value within mask 0x380000. The selection callback
                // is rebuilt when onFail changes or when the retry-choice state object differs.
                boolean failChanged = composer.changed(jn3) | (($dirty & 0x380000) != 1048576 ? false : showRetry);
                Object curP7 = composer.rememberedValue();
                if (failChanged || curP7 == it) {
                    curP7 = new PaymentMethodLambda(onFail, jn3, 4);
                    composer.updateRememberedValue(curP7);
                }
                // In this call, paid becomes offerReceipt and card is always offered, while QR and
                // phone are not. $dirty << 3 & 0x1c00 moves paid's slot (0x380) into the picker's
                // slot 3. 0x186030 settles the error, offerCard and offerTerm slots, and 288 (256
                // | 32) marks selectedLabel and offerQr as defaulted.
                PaymentMethodPicker(disabled, null, paymentMethod, paid, true, false, false, failureText, null, (Function1) curP7, composer, $dirty << 3 & 0x1c00 | 0x186030, 288);
                composer.endReplaceGroup();
            } else if (status == PrintStatus.CANCELLED) {
                composer.startReplaceGroup(-1359945513);
                boolean watch2 = composer.changed(printState);
                Object curP8 = composer.rememberedValue();
                // Same reset rule as the retry branch: a new printState clears the method chosen
                // on the cancelled screen.
                if (watch2 || curP8 == it) {
                    curP8 = ResultChecks.mutableStateOf(null);
                    composer.updateRememberedValue(curP8);
                }
                MutableState jn4 = (MutableState) curP8;
                PaymentMethod selectedForRetry2 = (PaymentMethod) jn4.getValue();
                boolean clear2 = composer.changed(jn4);
                Object curP9 = composer.rememberedValue();
                if (clear2 || curP9 == it) {
                    curP9 = new PaymentMethodClear(jn4, null, 2);
                    composer.updateRememberedValue(curP9);
                }
                ContentLambdaHelpers.launchedEffect((EffectBlock) curP9, composer, selectedForRetry2);
                PaymentMethod paymentMethod2 = (PaymentMethod) jn4.getValue();
                boolean hasValue = composer.changed(jn4) | ($dirty & 0x380000) == 1048576;
                Object curP10 = composer.rememberedValue();
                if (hasValue || curP10 == it) {
                    curP10 = new PaymentMethodLambda(onFail, jn4, 5);
                    composer.updateRememberedValue(curP10);
                }
                // paid is shown as the banner's visible flag and onRefund as its dismiss action.
                // $dirty >> 6 & 0xe moves paid's slot to slot 0, and $dirtyB << 3 & 0x380 moves
                // onRefund's slot (0x70 of the second word) to slot 2.
                StatusBanner(paid, paymentMethod2, onRefund, (Function1) curP10, composer, $dirty >> 6 & 0xe | $dirtyB << 3 & 0x380);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1359024782);
                int shift3 = $dirty >> 3;
                int shift6 = $dirty >> 6;
                // Each shifted mask moves one of this function's slots to the callee's slot for
                // the argument passed there. For example, receiptInserted at 0x1c00 becomes 0x380
                // after >> 3, which is PrintOrderErrorContent's slot 2 (manualFallback). The
                // callee's flag layout must be checked whenever an argument is added or reordered.
                PrintOrderErrorContent(printState, orderNumber, receiptInserted, refundAvailable, failedReason, onPayByCash, onRetryCash, onPrimary, onRefund, manual, composer,
                        $dirty & 0x7e | shift3 & 0x380 | shift3 & 0x1c00 | shift3 & 0xe000 | 0x70000 & shift6 | shift6 & 0x380000
                        | $dirtyB << 21 & 0xe000000 | $dirtyB << 18 & 0x70000000);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            // The restart block receives delay and manual after default substitution, together
            // with all three original flag words, so a restart re-applies the same default bits.
            tn.updateScope(new PrintStatusRecompose(printState, orderNumber, paid, receiptInserted, refundAvailable, failedReason, onFail, onPayByCash, onRetryCash, onCancel, onBack, onRefund, delay, manual, $changed, $changed1, $changed2));
        }
    }

    public static final void PrintOrderErrorContent(RefreshMode printState, String orderNumber, boolean manualFallback, boolean refundAvailable, String failedReason,
            Action onPayByCash, Action onRetryCash, Action onCancel, Action onBack, boolean countdownPaused, Composer composer, int $changed) {
        String message = printState.message;
        composer.startRestartGroup(115237503);
        int $dirty0 = (composer.changedInstance(printState) ? 4 : 2) | $changed | (composer.changed(orderNumber) ? 32 : 16);
        if (($changed & 0x180) == 0) {
            $dirty0 |= composer.changed(manualFallback) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty0 |= composer.changed(refundAvailable) ? 2048 : 1024;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty0 |= composer.changedInstance(onPayByCash) ? 131072 : 65536;
        }
        int $dirty = ((0x180000 & $changed) == 0 ? $dirty0 | (composer.changedInstance(onRetryCash) ? 1048576 : 524288) : $dirty0) | (composer.changedInstance(onCancel) ? 8388608 : 4194304);
        if ((0x6000000 & $changed) == 0) {
            $dirty |= composer.changedInstance(onBack) ? 67108864 : 33554432;
        }
        if ((0x30000000 & $changed) == 0) {
            $dirty |= composer.changed(countdownPaused) ? 536870912 : 268435456;
        }
        // The mask 0x12490493 checks bit 0 and nine of the ten slots; the all-unchanged pattern is
        // 306775186.
        if (composer.shouldExecute((0x12490493 & $dirty) != 306775186, $dirty & 1)) {
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            Action haptic = (Action) composer.consume(HapticLocals.localFeedback);
            // The remembered last-seen message is reset to null whenever the message changes.
            // alertEdge is true from that point until something stores the current message into
            // jn, and it is never true for a null or empty message.
            boolean messageChanged = composer.changed(message);
            Object curP = composer.rememberedValue();
            Object it = Composer.Companion.getEmpty();
            if (messageChanged || curP == it) {
                curP = ResultChecks.mutableStateOf(null);
                composer.updateRememberedValue(curP);
            }
            MutableState jn = (MutableState) curP;
            boolean alertEdge = message != null && message.length() != 0 && !message.equals((String) jn.getValue());
            // The alert flag is reset to false each time printState.pending flips. The effect
            // below is keyed by the flag's value, so it starts again on every false-to-true or
            // true-to-false change.
            boolean pendingChanged = composer.changed(printState.pending);
            Object curP2 = composer.rememberedValue();
            if (pendingChanged || curP2 == it) {
                curP2 = ResultChecks.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(curP2);
            }
            MutableState jn2 = (MutableState) curP2;
            Boolean alert = (Boolean) jn2.getValue();
            boolean clear = composer.changed(jn2);
            Object curP3 = composer.rememberedValue();
            if (clear || curP3 == it) {
                curP3 = new PaymentMethodClear(jn2, null, 3);
                composer.updateRememberedValue(curP3);
            }
            ContentLambdaHelpers.launchedEffect((EffectBlock) curP3, composer, alert);
            SurfaceKt.surface(ComposeUtils.background(SizeModifiersKt.FILL, ShapeDefaults.screenBackground, ColorPalette.RECTANGLE), null,
                    ContentLambdaHelpers.composableLambda(2133165545, new PrintErrorLambda(countdownPaused, printState, alertEdge, onCancel, refundAvailable, colors, manualFallback, onRetryCash, haptic, orderNumber, onBack, jn, onPayByCash, jn2), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new PrintErrorRecompose(printState, orderNumber, manualFallback, refundAvailable, failedReason, onPayByCash, onRetryCash, onCancel, onBack, countdownPaused, $changed));
        }
    }

    public static final void SectionDivider(Composer composer) {
        Modifier modifierA = Modifier.Companion;
        SpacerKt.spacer(composer, LayoutCalls.height(modifierA, 16.0f));
        SpacerKt.spacer(composer, FillKt.fillRemaining(modifierA));
    }

    public static final void PlainLine(int orderNumber, Action onBack, Composer composer, String text, String subtitle) {
        // orderNumber & 126 keeps bits 1 to 6, which are slots 0 and 1. The value is passed on as
        // CenteredTitleCard's change flags, with onBack as its tap action.
        CenteredTitleCard(orderNumber & 126, onBack, composer, text, subtitle);
    }

    public static final void BodyText(String text, boolean muted, Modifier2 modifier, Composer composer, int $changed, int $changed1) {
        // Bit 4 of the second flag word replaces the given modifier with the empty one. A 4-unit
        // top padding is always added, and only slots 0 and 1 (mask 126) are forwarded.
        LoadingIndicator(text, muted, PaddingKt.paddingEdges(($changed1 & 4) != 0 ? Modifier.Companion : modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), composer, $changed & 126);
    }

    public static final void LabeledIcon(float iconSize, PainterRef icon, float scrollFactor, Composer composer, int $changed) {
        // Bit 2 of $changed selects iconSize; without it scrollFactor is used. The image always
        // gets 12 units of top padding.
        ShapeDefaults.image(icon, ($changed & 2) == 0 ? scrollFactor : iconSize, PaddingKt.paddingEdges(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), composer, 390);
    }

    public static final void ReceiptStatusCard(int orderNumber, boolean manualFallback, String failedReason, Action onFinish, Composer composer, int $changed) {
        composer.startRestartGroup(-1036552163);
        // orderNumber uses slot 0, and the others use slots 2, 3 and 4 (256/128, 2048/1024,
        // 16384/8192); slot 1 stays empty. The mask 0x2493 and the unchanged pattern 9362 follow
        // that layout.
        int $dirty = $changed | (composer.changed(orderNumber) ? 4 : 2) | (composer.changed(manualFallback) ? 256 : 128) | (composer.changed(failedReason) ? 2048 : 1024)
                | (composer.changedInstance(onFinish) ? 16384 : 8192);
        if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            Modifier fill = SizeModifiersKt.FILL;
            long background = colors.background;
            RectShape rect = ColorPalette.RECTANGLE;
            Modifier2 card = PaddingKt.paddingXY(ComposeUtils.background(fill, background, rect), 24.0f, 24.0f);
            HorizontalAlignment centerH = AlignmentConstants.CENTER_HORIZONTAL;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(SurfaceKt.CENTER, centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB = ComposedModifierKt.materializeModifier(composer, card);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setPolicy, composer, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, l);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, keyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, modifierB);
            Modifier base = Modifier.Companion;
            // A 200-unit pill-clipped badge on the panel colour holds a 112-unit receipt icon
            // drawn untinted.
            Modifier2 badge = ComposeUtils.background(ContentLambdaHelpers.clip(LayoutCalls.size(base, 200.0f), DimensKt.PILL), colors.panel, rect);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l2 = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB2 = ComposedModifierKt.materializeModifier(composer, badge);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, boxPolicy);
            NodeUpdates.set(setLocals, composer, l2);
            KeyHashHelper.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, modifierB2);
            IconKt.icon(SurfaceKt.receiptIcon(), null, LayoutCalls.size(base, 112.0f), ColorAliases.UNSPECIFIED, composer, 3504, 0);
            composer.endNode();
            String str = StringResources.current.receiptDoneTitle();
            Modifier2 modifierA = PaddingKt.paddingEdges(base, 0.0f, 28.0f, 0.0f, 0.0f, 13);
            long j = colors.content;
            long x = TextUnitKt.getSp(30);
            long x2 = TextUnitKt.getSp(36);
            MaterialCalls.text(str, modifierA, j, null, x, null, FontWeight.Companion.getBold(), null, 0L, null, new TextAlignment(3), x2, 0, false, 0, 0, null, null, composer,
                    1597488, 48, 258984);
            // shifted is $dirty >> 9. Masked with 14 it gives failedReason's slot for
            // OptionalCaption, and the same value is reused for onFinish above.
            int shifted = $dirty >> 9;
            OptionalCaption(failedReason, composer, shifted & 14);
            // The flags map slots onto actionButton's parameters. shifted & 0x70 moves onFinish
            // (bits 13 to 15) to slot 1; $dirty << 6 & 0xe000 moves manualFallback (bits 7 to 9)
            // to slot 4; $dirty << 15 & 0x70000 moves orderNumber (bits 1 to 3) to slot 5. 0x180
            // and 0x180000 settle the modifier slot and slot 6. The button is capped at 460 units
            // wide.
            NaCard.actionButton(StringResources.current.finishButton(), onFinish, PaddingKt.paddingEdges(SizeKt.fillMaxWidth(LayoutCalls.widthIn(base, 0.0f, 460.0f, 1), 1.0f), 0.0f, 40.0f, 0.0f, 0.0f, 13), !manualFallback, manualFallback, orderNumber,
                    10, composer, shifted & 0x70 | 0x180 | 0xe000 & $dirty << 6 | $dirty << 15 & 0x70000 | 0x180000, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new Recompose(orderNumber, manualFallback, failedReason, onFinish, $changed));
        }
    }

    public static final void PhoneNumberField(PhoneFormat format, String raw, boolean required, boolean available, String error, EffectBlock onBlur, EffectBlock onClear,
            Action onOpenKeypad, Function1 onCollectResult, Composer composer, int $changed, int $changed1) {
        composer.startRestartGroup(-1266232147);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer.changed(format) : composer.changedInstance(format)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(raw) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(required) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changed(available) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer.changed(error) ? 16384 : 8192;
        }
        // Bits 32, 64 and 128 of the second flag word mark onBlur, onClear and onOpenKeypad as
        // defaulted. The first two become null in the body, and the keypad action becomes a
        // remembered FunctionFactory(14).
        int blurDefault = $changed1 & 32;
        EffectBlock onBlur2;
        if (blurDefault != 0) {
            $dirty |= 196608;
            onBlur2 = onBlur;
        } else if ((196608 & $changed) == 0) {
            onBlur2 = onBlur;
            $dirty |= composer.changedInstance(onBlur) ? 131072 : 65536;
        } else {
            onBlur2 = onBlur;
        }
        int clearDefault = $changed1 & 64;
        EffectBlock onClear2;
        if (clearDefault != 0) {
            $dirty |= 1572864;
            onClear2 = onClear;
        } else if ((1572864 & $changed) == 0) {
            onClear2 = onClear;
            $dirty |= composer.changedInstance(onClear) ? 1048576 : 524288;
        } else {
            onClear2 = onClear;
        }
        int keypadDefault = $changed1 & 128;
        Action onOpenKeypad2;
        if (keypadDefault != 0) {
            $dirty |= 12582912;
            onOpenKeypad2 = onOpenKeypad;
        } else if ((12582912 & $changed) == 0) {
            onOpenKeypad2 = onOpenKeypad;
            $dirty |= composer.changedInstance(onOpenKeypad) ? 8388608 : 4194304;
        } else {
            onOpenKeypad2 = onOpenKeypad;
        }
        int $dirtyAll = (100663296 & $changed) == 0 ? $dirty | (composer.changedInstance(onCollectResult) ? 67108864 : 33554432) : $dirty;
        boolean noClear = false;
        EffectBlock blurResult;
        Action keypadResult;
        // The mask 0x2492493 covers bit 0 and nine slots; 38347922 is all nine reading
        // "unchanged".
        if (composer.shouldExecute(($dirtyAll & 0x2492493) != 38347922, $dirtyAll & 1)) {
            EffectBlock floatSink4 = blurDefault != 0 ? null : onBlur2;
            EffectBlock clearValue = clearDefault != 0 ? null : onClear2;
            Object it = Composer.Companion.getEmpty();
            if (keypadDefault != 0) {
                Object curP = composer.rememberedValue();
                if (curP == it) {
                    curP = new FunctionFactory(14);
                    composer.updateRememberedValue(curP);
                }
                onOpenKeypad2 = (Action) curP;
            }
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            Object curP2 = composer.rememberedValue();
            if (curP2 == it) {
                // lastNotified starts as an empty string and survives recomposition. The body only
                // reads it; the lambdas built below receive the state and may write it.
                curP2 = ResultChecks.mutableStateOf("");
                composer.updateRememberedValue(curP2);
            }
            MutableState lastNotified = (MutableState) curP2;
            boolean anyLength = format instanceof PhoneFormatAny;
            int minLen;
            // The "any" format requires 10 digits. A fixed format requires its own digit count,
            // and a count below 1 is raised to 1 so an empty value never counts as long enough.
            if (format.equals(PhoneFormatAny.INSTANCE)) {
                minLen = 10;
            } else {
                if (!(format instanceof PhoneFormatFixed)) {
                    ErrorLog.noWhenBranch();
                    return;
                }
                minLen = ((PhoneFormatFixed) format).digits;
                if (minLen < 1) {
                    minLen = 1;
                }
            }
            boolean complete;
            // Completeness is measured on lastNotified, not on raw. With the "any" format, exactly
            // 10 characters are required, so 9 or 11 are both incomplete. With a fixed format, any
            // non-empty value counts as complete.
            if (anyLength ? ((String) lastNotified.getValue()).length() == 10 : ((String) lastNotified.getValue()).length() > 0) {
                complete = true;
            } else {
                complete = false;
            }
            // Clearing is offered only when the value is complete, the field is available, and the
            // field is not required.
            boolean allowClear = complete && available && !required ? true : noClear;
            ContentLambda body1 = ContentLambdaHelpers.composableLambda(-402650751, new ScopeLambda(colors, raw, 6), composer);
            ContentLambda keyboard = ContentLambdaHelpers.composableLambda(896054731, new PhoneLambda2(anyLength, colors, error, available, required, minLen, lastNotified), composer);
            ContentLambda status = ContentLambdaHelpers.composableLambda(676957790, new PhoneLambda3(floatSink4, complete, required, available, onCollectResult, onOpenKeypad2, lastNotified), composer);
            Modifier2 row = ComposeUtils.background(SizeModifiersKt.FILL, colors.background, ColorPalette.RECTANGLE);
            PhoneLambda4 managed = new PhoneLambda4(clearValue, anyLength, body1, status, keyboard, onCollectResult, allowClear, required, lastNotified);
            // onClear2, blurResult and keypadResult carry the values after default substitution,
            // so the restart block re-runs with the same nulls and the same remembered keypad
            // action.
            onClear2 = clearValue;
            blurResult = floatSink4;
            keypadResult = onOpenKeypad2;
            SurfaceKt.surface(row, null, ContentLambdaHelpers.composableLambda(-855644029, managed, composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
            blurResult = onBlur2;
            keypadResult = onOpenKeypad2;
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new PhoneNumberRecompose(format, raw, required, available, error, blurResult, onClear2, keypadResult, onCollectResult, $changed, $changed1));
        }
    }

    public static final void OrderTypeSelector(boolean locked, String error, FulfillmentMode currentMode, Function1 onSelect, Composer composer, int $changed) {
        composer.startRestartGroup(492827800);
        int $dirty0 = $changed | (composer.changed(locked) ? 4 : 2) | (composer.changed(error) ? 32 : 16);
        int modeIndex = -1;
        // The mode is compared by ordinal, with null mapped to -1, and modeIndex keeps -1 when
        // there is no current mode.
        int $dirty = $dirty0 | (composer.changed(currentMode == null ? -1 : currentMode.ordinal()) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            String error2 = StringResources.current.orderTypeTitle();
            String h = StringResources.current.orderTypeSubtitle();
            if (currentMode != null) {
                modeIndex = FulfillmentModeMapping.$SwitchMap$unnamed$FulfillmentMode[currentMode.ordinal()];
            }
            // The switch-map value 1 selects entry 0 and 2 selects entry 1; anything else leaves
            // nothing selected. These indices must match the order of the entries array below.
            Integer selectedIndex2 = modeIndex != 1 ? modeIndex != 2 ? null : Integer.valueOf(1) : Integer.valueOf(0);
            ImageTint cs = ImageTintHolder.shoppingBag;
            // The icon is built once, stored in a static field, and reused on every later call.
            if (cs == null) {
                VectorBuilder builder = new VectorBuilder("Rounded.ShoppingBag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int blendMode = ImageScaleHelper.DEFAULT_BLEND;
                SolidColor fill = new SolidColor(ColorAliases.BLACK);
                PathBuilder path = new PathBuilder(3);
                path.moveTo(18.0f, 6.0f);
                path.horizontalBy(-2.0f);
                path.curveBy(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                path.smoothCurveTo(8.0f, 3.79f, 8.0f, 6.0f);
                path.horizontalTo(6.0f);
                path.curveTo(4.9f, 6.0f, 4.0f, 6.9f, 4.0f, 8.0f);
                path.verticalBy(12.0f);
                path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.horizontalBy(12.0f);
                path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.verticalTo(8.0f);
                path.curveTo(20.0f, 6.9f, 19.1f, 6.0f, 18.0f, 6.0f);
                path.close();
                path.moveTo(10.0f, 10.0f);
                path.curveBy(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path.smoothCurveBy(-1.0f, -0.45f, -1.0f, -1.0f);
                path.verticalTo(8.0f);
                path.horizontalBy(2.0f);
                path.verticalTo(10.0f);
                path.close();
                path.moveTo(12.0f, 4.0f);
                path.curveBy(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                path.horizontalBy(-4.0f);
                path.curveTo(10.0f, 4.9f, 10.9f, 4.0f, 12.0f, 4.0f);
                path.close();
                path.moveTo(16.0f, 10.0f);
                path.curveBy(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path.smoothCurveBy(-1.0f, -0.45f, -1.0f, -1.0f);
                path.verticalTo(8.0f);
                path.horizontalBy(2.0f);
                path.verticalTo(10.0f);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill, null, 1.0f, 0, 2, 1.0f);
                cs = builder.build();
                ImageTintHolder.shoppingBag = cs;
            }
            String counter = StringResources.current.takeawayLabel();
            // 2048 is onSelect's "changed" value in slot 3; both option callbacks are rebuilt when
            // onSelect changes.
            int selectMask = $dirty & 0x1c00;
            int selectChanged = selectMask == 2048 ? 1 : 0;
            Object curP$iv = composer.rememberedValue();
            Object it = Composer.Companion.getEmpty();
            if (selectChanged != 0 || curP$iv == it) {
                curP$iv = new FunctionFactory2(4, onSelect);
                composer.updateRememberedValue(curP$iv);
            }
            Action onClick = (Action) curP$iv;
            ChoiceOption takeawayOption = ChoiceOption.TAKEAWAY;
            ChoiceEntry takeout = new ChoiceEntry(cs, counter, onClick, takeawayOption, 16);
            ImageTint restaurantIcon = CardUtils.restaurant;
            if (restaurantIcon == null) {
                VectorBuilder builder2 = new VectorBuilder("Rounded.Restaurant", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int blendMode2 = ImageScaleHelper.DEFAULT_BLEND;
                SolidColor fill2 = new SolidColor(ColorAliases.BLACK);
                PathBuilder path2 = new PathBuilder(3);
                path2.moveTo(16.0f, 6.0f);
                path2.verticalBy(6.0f);
                path2.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path2.horizontalBy(1.0f);
                path2.verticalBy(7.0f);
                path2.curveBy(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path2.smoothCurveBy(1.0f, -0.45f, 1.0f, -1.0f);
                path2.lineTo(21.0f, 3.13f);
                path2.curveBy(0.0f, -0.65f, -0.61f, -1.13f, -1.24f, -0.98f);
                path2.curveTo(17.6f, 2.68f, 16.0f, 4.51f, 16.0f, 6.0f);
                path2.close();
                path2.moveTo(11.0f, 9.0f);
                path2.lineTo(9.0f, 9.0f);
                path2.lineTo(9.0f, 3.0f);
                path2.curveBy(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path2.smoothCurveBy(-1.0f, 0.45f, -1.0f, 1.0f);
                path2.verticalBy(6.0f);
                path2.lineTo(5.0f, 9.0f);
                path2.lineTo(5.0f, 3.0f);
                path2.curveBy(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path2.smoothCurveBy(-1.0f, 0.45f, -1.0f, 1.0f);
                path2.verticalBy(6.0f);
                path2.curveBy(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f);
                path2.verticalBy(8.0f);
                path2.curveBy(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path2.smoothCurveBy(1.0f, -0.45f, 1.0f, -1.0f);
                path2.verticalBy(-8.0f);
                path2.curveBy(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                path2.lineTo(13.0f, 3.0f);
                path2.curveBy(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path2.smoothCurveBy(-1.0f, 0.45f, -1.0f, 1.0f);
                path2.verticalBy(6.0f);
                path2.close();
                VectorBuilder.addPath(builder2, path2.nodes, fill2, null, 1.0f, 0, 2, 1.0f);
                restaurantIcon = builder2.build();
                CardUtils.restaurant = restaurantIcon;
            }
            String pickup = StringResources.current.dineInLabel();
            int selectChanged2 = selectMask == 2048 ? 1 : 0;
            Object curP$iv2 = composer.rememberedValue();
            if (selectChanged2 != 0 || curP$iv2 == it) {
                curP$iv2 = new FunctionFactory2(5, onSelect);
                composer.updateRememberedValue(curP$iv2);
            }
            ChoiceEntry[] entries = new ChoiceEntry[2];
            entries[0] = takeout;
            Action onClick2 = (Action) curP$iv2;
            ChoiceOption dineInOption = ChoiceOption.DINE_IN;
            entries[1] = new ChoiceEntry(restaurantIcon, pickup, onClick2, dineInOption, 16);
            // $dirty << 6 & 0x1f80 moves locked and error from slots 0 and 1 into ReceiptSection's
            // slots 2 and 3, where error is shown as the origin caption. 64 marks transformed as
            // defaulted, so it is null in the section.
            ReceiptSection(error2, h, locked, error, CollectionsKt.listOf(entries), selectedIndex2, null, composer, $dirty << 6 & 0x1f80, 64);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new OrderTypeRecompose(locked, error, currentMode, onSelect, $changed, 0));
        }
    }

    public static final void ButtonRow(ContentLambda onBack, ContentLambda onNext, Composer composer, int $changed) {
        // 6 is passed as the change flags of both slot lambdas.
        Integer childChanged = 6;
        composer.startRestartGroup(1867926791);
        // 19 is 1 + 2 + 16, and 18 means both lambda slots read "unchanged".
        if (composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // The bar is at least one button height tall and padded 16 on the sides, 12 on top and
            // 16 at the bottom.
            Modifier2 barModifier = PaddingKt.paddingSides(LayoutCalls.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), NaCard.BUTTON_HEIGHT, 0.0f, 2), 16.0f, 12.0f, 16.0f, 16.0f);
            VerticalAlignment middle = AlignmentConstants.MIDDLE_EDGE;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(SurfaceKt.START, middle, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, l);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifierB);
            onBack.invoke(composer, childChanged);
            // A weight-1 spacer pushes onNext to the far edge, whatever the width of onBack's
            // content.
            SpacerKt.spacer(composer, new WeightModifier(1.0f, true));
            onNext.invoke(composer, childChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new ButtonRowRecompose(onBack, onNext, $changed));
        }
    }

    public static final void CenteredTitleCard(int $changed, Action onFinish, Composer composer, String title, String subtitle) {
        composer.startRestartGroup(1047491344);
        int $dirty0 = $changed | (composer.changed(title) ? 4 : 2);
        // Slot 1 (subtitle) is compared only when the caller left it unsettled; title and onFinish
        // are always compared.
        int $dirty = (($changed & 48) == 0 ? $dirty0 | (composer.changed(subtitle) ? 32 : 16) : $dirty0) | (composer.changedInstance(onFinish) ? 256 : 128);
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            Modifier modifierA = Modifier.Companion;
            Modifier2 frame = PaddingKt.paddingHorizontal(modifierA, 24.0f, 0.0f, 2);
            HorizontalAlignment centerH = AlignmentConstants.CENTER_HORIZONTAL;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new ShapeSpec(10.0f, true, new SpacingAlignment(10)), centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB = ComposedModifierKt.materializeModifier(composer, frame);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, l);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifierB);
            // The title carries a secret-tap modifier that calls onFinish, so the action is not
            // visible as a button.
            Modifier2 titleModifier = NaCard.secretTap(modifierA, onFinish);
            long j = colors.content;
            TextSpec textSpecA = ThemeDefaults.display;
            long x = TextUnitKt.getSp(40);
            long x2 = TextUnitKt.getSp(48);
            MaterialCalls.text(title, titleModifier, j, null, x, null, FontWeight.Companion.getBold(), textSpecA, 0L, null, new TextAlignment(3), x2, 0, false, 0, 0, null, null, composer,
                    $dirty & 14 | 0x186000, 48, 258856);
            if (subtitle == null) {
                composer.startReplaceGroup(277987579);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(277987580);
                long j3 = colors.contentMuted;
                long x3 = TextUnitKt.getSp(22);
                long x4 = TextUnitKt.getSp(28);
                MaterialCalls.text(subtitle, null, j3, null, x3, null, null, textSpecA, 0L, null, new TextAlignment(3), x4, 0, false, 0, 0, null, null, composer,
                        24576, 48, 258922);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new CenteredTitleLambda(title, subtitle, onFinish, $changed, 11));
        }
    }

    public static final void LoadingIndicator(String text, boolean retry, Modifier2 modifier, Composer composer, int $changed) {
        composer.startRestartGroup(808000104);
        int $dirty = (($changed & 6) == 0 ? $changed | (composer.changed(text) ? 4 : 2) : $changed) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            // The panel is at least 360 units wide, clipped to a pill, and filled with the content
            // colour at 5% alpha.
            Modifier2 panel = PaddingKt.paddingXY(ComposeUtils.background(ContentLambdaHelpers.clip(LayoutCalls.widthIn(modifier, 360.0f, 0.0f, 2), DimensKt.PILL), ColorAliases.withAlpha(0.05f, colors.content), ColorPalette.RECTANGLE), 40.0f, 16.0f);
            HorizontalAlignment centerH = AlignmentConstants.CENTER_HORIZONTAL;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new ShapeSpec(10.0f, true, new SpacingAlignment(10)), centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB = ComposedModifierKt.materializeModifier(composer, panel);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, l);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifierB);
            long j = colors.contentMuted;
            TextSpec textSpecA = ThemeDefaults.display;
            long x = TextUnitKt.getSp(18);
            long x2 = TextUnitKt.getSp(24);
            MaterialCalls.text(text, null, j, null, x, null, null, textSpecA, 0L, null, new TextAlignment(3), x2, 0, false, 0, 0, null, null, composer,
                    $dirty & 14 | 0x6000, 48, 258922);
            // With retry set, a 40 by 8 canvas draws the remembered wave. Its draw lambda is
            // rebuilt when the wave state or the tint changes.
            if (retry) {
                composer.startReplaceGroup(-1215556016);
                WaveState wave = ShapeDefaults.rememberWave(composer);
                long tint = colors.content;
                Modifier2 modifier2 = SizeModifiersKt.sizeOf(Modifier.Companion, 40.0f, 8.0f);
                boolean changed = composer.changed(wave) | composer.changed(tint);
                Object curP = composer.rememberedValue();
                if (changed || curP == Composer.Companion.getEmpty()) {
                    curP = new SpinnerLambda(wave, tint);
                    composer.updateRememberedValue(curP);
                }
                AnimationUtil.canvas(modifier2, (Function1) curP, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1214971728);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new Recompose(text, retry, modifier, $changed, 4));
        }
    }

    public static final void OptionTile(String text, ImageTint waveIcon, boolean disabled, boolean selected, Action onClick, Composer composer, int $changed, int $changed1) {
        composer.startRestartGroup(1896719836);
        int $dirty0 = $changed | (composer.changed(text) ? 4 : 2) | (composer.changed(waveIcon) ? 32 : 16);
        // Bits 4 and 8 of the second flag word mark disabled and selected as defaulted; the body
        // then uses false and true.
        int disabledDefault = $changed1 & 4;
        int $dirty1;
        if (disabledDefault != 0) {
            $dirty1 = $dirty0 | 384;
        } else {
            $dirty1 = $dirty0 | (composer.changed(disabled) ? 256 : 128);
        }
        int selectedDefault = $changed1 & 8;
        int $dirty2;
        if (selectedDefault != 0) {
            $dirty2 = $dirty1 | 3072;
        } else {
            $dirty2 = $dirty1 | (composer.changed(selected) ? 2048 : 1024);
        }
        int $dirty = $dirty2 | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (selectedDefault != 0) {
                selected = true;
            }
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            // The tile is dimmed to 35% only when it is neither selected nor disabled, so a
            // disabled tile stays fully opaque.
            float alpha = !selected && !disabled ? 0.35f : 1.0f;
            Modifier base = Modifier.Companion;
            // The click modifier receives selected && !disabled.
            Modifier2 modifierD = PaddingKt.paddingHorizontal(ContainerUtil.clickableSimple(ComposeUtils.background(ContentLambdaHelpers.clip(LayoutCalls.height(AnimationUtil.alpha(base, alpha), NaCard.BUTTON_HEIGHT), DimensKt.PILL), ColorAliases.withAlpha(0.08f, colors.content), ColorPalette.RECTANGLE), selected && !disabled,
                    null, new PaddingValuesHolder(0), onClick, 10), 28.0f, 0.0f, 2);
            VerticalAlignment middle = AlignmentConstants.MIDDLE_EDGE;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(new ShapeSpec(10.0f, true, new SpacingAlignment(10)), middle, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB = ComposedModifierKt.materializeModifier(composer, modifierD);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, l);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, modifierB);
            // A disabled tile shows a 20-unit progress indicator in place of its icon. Without an
            // icon, an empty group keeps the slot layout stable.
            if (disabled) {
                composer.startReplaceGroup(-1978909393);
                ProgressIndicatorKt.circularProgress(LayoutCalls.size(base, 20.0f), colors.content, 2.5f, 0L, 0, 0.0f, composer, 390, 56);
                composer.endReplaceGroup();
            } else if (waveIcon != null) {
                composer.startReplaceGroup(-1978784649);
                IconKt.icon(waveIcon, null, LayoutCalls.size(base, 22.0f), colors.content, composer, $dirty >> 3 & 14 | 432, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1978674134);
                composer.endReplaceGroup();
            }
            long j = colors.content;
            TextSpec textSpecA = ThemeDefaults.display;
            long x = TextUnitKt.getSp(20);
            long x2 = TextUnitKt.getSp(24);
            // The label is limited to one line.
            MaterialCalls.text(text, null, j, null, x, null, FontWeight.Companion.getSemiBold(), textSpecA, 0L, null, null, x2, 0, false, 1, 0, null, null, composer,
                    $dirty & 14 | 0x186000, 24624, 243498);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new OptionTileRecompose(text, waveIcon, disabled, selected, onClick, $changed, $changed1));
        }
    }

    public static final void PaymentMethodPicker(boolean locked, String error, PaymentMethod currentChoice, boolean offerReceipt, boolean offerCard, boolean offerQr, boolean offerTerm,
            String preview, String selectedLabel, Function1 onSelect, Composer composer, int $changed, int $changed1) {
        composer.startRestartGroup(-1011804663);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(locked) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(error) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(currentChoice == null ? -1 : currentChoice.ordinal()) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changed(offerReceipt) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer.changed(offerCard) ? 16384 : 8192;
        }
        // Bits 32, 128 and 256 of the second flag word mark offerQr, preview and selectedLabel as
        // defaulted; the body uses false, null and null.
        int qrDefault = $changed1 & 32;
        if (qrDefault != 0) {
            $dirty |= 196608;
        } else if ((196608 & $changed) == 0) {
            $dirty |= composer.changed(offerQr) ? 131072 : 65536;
        }
        if ((1572864 & $changed) == 0) {
            $dirty |= composer.changed(offerTerm) ? 1048576 : 524288;
        }
        int previewDefault = $changed1 & 128;
        String preview2;
        if (previewDefault != 0) {
            $dirty |= 12582912;
            preview2 = preview;
        } else if ((12582912 & $changed) == 0) {
            preview2 = preview;
            $dirty |= composer.changed(preview) ? 8388608 : 4194304;
        } else {
            preview2 = preview;
        }
        int labelDefault = $changed1 & 256;
        if (labelDefault != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= composer.changed(selectedLabel) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= composer.changedInstance(onSelect) ? 536870912 : 268435456;
        }
        String selectedLabel2;
        // The mask 0x12492493 covers ten slots, and 306783378 is all ten reading "unchanged".
        if (composer.shouldExecute(($dirty & 0x12492493) != 306783378, $dirty & 1)) {
            if (qrDefault != 0) {
                offerQr = false;
            }
            Integer selectedIndex = null;
            if (previewDefault != 0) {
                preview2 = null;
            }
            selectedLabel2 = labelDefault != 0 ? null : selectedLabel;
            // Offered methods are always listed as counter, card, QR, phone. The selected index is
            // a position in this filtered list. For example, with counter off and card on, CARD
            // sits at index 0.
            ListBuilder all = ContainerUtil.createListBuilder();
            if (offerReceipt) {
                all.add(PaymentMethod.COUNTER);
            }
            if (offerCard) {
                all.add(PaymentMethod.CARD);
            }
            if (offerQr) {
                all.add(PaymentMethod.QR);
            }
            if (offerTerm) {
                all.add(PaymentMethod.PHONE);
            }
            ListBuilder offered = ContainerUtil.buildList(all);
            String choiceTitle = StringResources.current.paymentTitle();
            String choiceDetail = StringResources.current.paymentSubtitle();
            if (currentChoice != null) {
                // A current choice that is not offered yields no selection, never an index of -1.
                int indexOf = offered.indexOf(currentChoice);
                Integer index = indexOf;
                if (indexOf >= 0) {
                    selectedIndex = index;
                }
            }
            composer.startReplaceGroup(-1681629303);
            // Initial capacity is the size of the offered list; the 10 applies only when that size
            // is unavailable.
            ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offered, 10));
            ListIterator iterator = offered.listIterator(0);
            while (true) {
                BuilderIterator cursor = (BuilderIterator) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                PaymentMethod method = (PaymentMethod) cursor.next();
                // The branch is chosen by ordinal: 0 counter, 1 card, 2 QR, 3 phone. Reordering
                // the PaymentMethod constants changes which icon, label and callback each method
                // receives. An unknown ordinal closes its empty group and is reported through
                // ErrorLog.noWhenBranch.
                int ordinal = method.ordinal();
                Object it = Composer.Companion.getEmpty();
                ChoiceEntry choiceEntry;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                composer.startReplaceGroup(-938883726);
                                composer.endReplaceGroup();
                                ErrorLog.noWhenBranch();
                                return;
                            }
                            composer.startReplaceGroup(-938853949);
                            ImageTint phoneIcon = PhoneIcons.phoneIphone;
                            if (phoneIcon == null) {
                                VectorBuilder builder = new VectorBuilder("Rounded.PhoneIphone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int blendMode = ImageScaleHelper.DEFAULT_BLEND;
                                SolidColor fill = new SolidColor(ColorAliases.BLACK);
                                PathBuilder path = new PathBuilder(3);
                                path.moveTo(15.5f, 1.0f);
                                path.horizontalBy(-8.0f);
                                path.curveTo(6.12f, 1.0f, 5.0f, 2.12f, 5.0f, 3.5f);
                                path.verticalBy(17.0f);
                                path.curveTo(5.0f, 21.88f, 6.12f, 23.0f, 7.5f, 23.0f);
                                path.horizontalBy(8.0f);
                                path.curveBy(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                                path.verticalBy(-17.0f);
                                path.curveTo(18.0f, 2.12f, 16.88f, 1.0f, 15.5f, 1.0f);
                                path.close();
                                path.moveTo(11.5f, 22.0f);
                                path.curveBy(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                                path.smoothCurveBy(0.67f, -1.5f, 1.5f, -1.5f);
                                path.smoothCurveBy(1.5f, 0.67f, 1.5f, 1.5f);
                                path.smoothCurveBy(-0.67f, 1.5f, -1.5f, 1.5f);
                                path.close();
                                path.moveTo(16.0f, 18.0f);
                                path.lineTo(7.0f, 18.0f);
                                path.lineTo(7.0f, 4.0f);
                                path.horizontalBy(9.0f);
                                path.verticalBy(14.0f);
                                path.close();
                                VectorBuilder.addPath(builder, path.nodes, fill, null, 1.0f, 0, 2, 1.0f);
                                phoneIcon = builder.build();
                                PhoneIcons.phoneIphone = phoneIcon;
                            }
                            String phoneLabel = StringResources.current.phoneLabel();
                            // 536870912 is onSelect's "changed" value in slot 9. The remembered
                            // callback is also rebuilt when the method at this list position
                            // changes.
                            boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                            Object curP = composer.rememberedValue();
                            if (selectChanged || curP == it) {
                                curP = new PaymentMethodLambda2(onSelect, method, 3);
                                composer.updateRememberedValue(curP);
                            }
                            Action onPhone = (Action) curP;
                            choiceEntry = new ChoiceEntry(phoneIcon, phoneLabel, onPhone, null, 24);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-938861637);
                            ImageTint qrIcon = QrIcons.qrCode;
                            if (qrIcon == null) {
                                VectorBuilder builder = new VectorBuilder("Rounded.QrCode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int blendMode = ImageScaleHelper.DEFAULT_BLEND;
                                long black;
                                SolidColor fill1 = new SolidColor(black = ColorAliases.BLACK);
                                PathBuilder path1 = new PathBuilder(3);
                                path1.moveTo(5.0f, 11.0f);
                                path1.horizontalBy(4.0f);
                                path1.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                path1.verticalTo(5.0f);
                                path1.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                path1.horizontalTo(5.0f);
                                path1.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                                path1.verticalBy(4.0f);
                                path1.curveTo(3.0f, 10.1f, 3.9f, 11.0f, 5.0f, 11.0f);
                                path1.close();
                                path1.moveTo(5.0f, 5.0f);
                                path1.horizontalBy(4.0f);
                                path1.verticalBy(4.0f);
                                path1.horizontalTo(5.0f);
                                path1.verticalTo(5.0f);
                                path1.close();
                                VectorBuilder.addPath(builder, path1.nodes, fill1, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill2 = new SolidColor(black);
                                PathBuilder path2 = new PathBuilder(3);
                                path2.moveTo(5.0f, 21.0f);
                                path2.horizontalBy(4.0f);
                                path2.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                path2.verticalBy(-4.0f);
                                path2.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                path2.horizontalTo(5.0f);
                                path2.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                                path2.verticalBy(4.0f);
                                path2.curveTo(3.0f, 20.1f, 3.9f, 21.0f, 5.0f, 21.0f);
                                path2.close();
                                path2.moveTo(5.0f, 15.0f);
                                path2.horizontalBy(4.0f);
                                path2.verticalBy(4.0f);
                                path2.horizontalTo(5.0f);
                                path2.verticalTo(15.0f);
                                path2.close();
                                VectorBuilder.addPath(builder, path2.nodes, fill2, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill3 = new SolidColor(black);
                                PathBuilder path3 = new PathBuilder(3);
                                path3.moveTo(13.0f, 5.0f);
                                path3.verticalBy(4.0f);
                                path3.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                                path3.horizontalBy(4.0f);
                                path3.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                path3.verticalTo(5.0f);
                                path3.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                path3.horizontalBy(-4.0f);
                                path3.curveTo(13.9f, 3.0f, 13.0f, 3.9f, 13.0f, 5.0f);
                                path3.close();
                                path3.moveTo(19.0f, 9.0f);
                                path3.horizontalBy(-4.0f);
                                path3.verticalTo(5.0f);
                                path3.horizontalBy(4.0f);
                                path3.verticalTo(9.0f);
                                path3.close();
                                VectorBuilder.addPath(builder, path3.nodes, fill3, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill4 = new SolidColor(black);
                                PathBuilder path4 = new PathBuilder(3);
                                path4.moveTo(21.0f, 20.5f);
                                path4.verticalBy(-1.0f);
                                path4.curveBy(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path4.horizontalBy(-1.0f);
                                path4.curveBy(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path4.verticalBy(1.0f);
                                path4.curveBy(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path4.horizontalBy(1.0f);
                                path4.curveTo(20.78f, 21.0f, 21.0f, 20.78f, 21.0f, 20.5f);
                                path4.close();
                                VectorBuilder.addPath(builder, path4.nodes, fill4, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill5 = new SolidColor(black);
                                PathBuilder path5 = new PathBuilder(3);
                                path5.moveTo(13.0f, 13.5f);
                                path5.verticalBy(1.0f);
                                path5.curveBy(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path5.horizontalBy(1.0f);
                                path5.curveBy(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path5.verticalBy(-1.0f);
                                path5.curveBy(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path5.horizontalBy(-1.0f);
                                path5.curveTo(13.22f, 13.0f, 13.0f, 13.22f, 13.0f, 13.5f);
                                path5.close();
                                VectorBuilder.addPath(builder, path5.nodes, fill5, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill6 = new SolidColor(black);
                                PathBuilder path6 = new PathBuilder(3);
                                path6.moveTo(16.5f, 15.0f);
                                path6.horizontalBy(-1.0f);
                                path6.curveBy(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path6.verticalBy(1.0f);
                                path6.curveBy(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path6.horizontalBy(1.0f);
                                path6.curveBy(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path6.verticalBy(-1.0f);
                                path6.curveTo(17.0f, 15.22f, 16.78f, 15.0f, 16.5f, 15.0f);
                                path6.close();
                                VectorBuilder.addPath(builder, path6.nodes, fill6, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill7 = new SolidColor(black);
                                PathBuilder path7 = new PathBuilder(3);
                                path7.moveTo(13.0f, 17.5f);
                                path7.verticalBy(1.0f);
                                path7.curveBy(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path7.horizontalBy(1.0f);
                                path7.curveBy(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path7.verticalBy(-1.0f);
                                path7.curveBy(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path7.horizontalBy(-1.0f);
                                path7.curveTo(13.22f, 17.0f, 13.0f, 17.22f, 13.0f, 17.5f);
                                path7.close();
                                VectorBuilder.addPath(builder, path7.nodes, fill7, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill8 = new SolidColor(black);
                                PathBuilder path8 = new PathBuilder(3);
                                path8.moveTo(15.5f, 21.0f);
                                path8.horizontalBy(1.0f);
                                path8.curveBy(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path8.verticalBy(-1.0f);
                                path8.curveBy(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path8.horizontalBy(-1.0f);
                                path8.curveBy(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path8.verticalBy(1.0f);
                                path8.curveTo(15.0f, 20.78f, 15.22f, 21.0f, 15.5f, 21.0f);
                                path8.close();
                                VectorBuilder.addPath(builder, path8.nodes, fill8, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill9 = new SolidColor(black);
                                PathBuilder path9 = new PathBuilder(3);
                                path9.moveTo(17.5f, 19.0f);
                                path9.horizontalBy(1.0f);
                                path9.curveBy(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path9.verticalBy(-1.0f);
                                path9.curveBy(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path9.horizontalBy(-1.0f);
                                path9.curveBy(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path9.verticalBy(1.0f);
                                path9.curveTo(17.0f, 18.78f, 17.22f, 19.0f, 17.5f, 19.0f);
                                path9.close();
                                VectorBuilder.addPath(builder, path9.nodes, fill9, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill10 = new SolidColor(black);
                                PathBuilder path10 = new PathBuilder(3);
                                path10.moveTo(18.5f, 13.0f);
                                path10.horizontalBy(-1.0f);
                                path10.curveBy(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path10.verticalBy(1.0f);
                                path10.curveBy(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path10.horizontalBy(1.0f);
                                path10.curveBy(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path10.verticalBy(-1.0f);
                                path10.curveTo(19.0f, 13.22f, 18.78f, 13.0f, 18.5f, 13.0f);
                                path10.close();
                                VectorBuilder.addPath(builder, path10.nodes, fill10, null, 1.0f, 0, 2, 1.0f);
                                SolidColor fill11 = new SolidColor(black);
                                PathBuilder path11 = new PathBuilder(3);
                                path11.moveTo(19.5f, 17.0f);
                                path11.horizontalBy(1.0f);
                                path11.curveBy(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path11.verticalBy(-1.0f);
                                path11.curveBy(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path11.horizontalBy(-1.0f);
                                path11.curveBy(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path11.verticalBy(1.0f);
                                path11.curveTo(19.0f, 16.78f, 19.22f, 17.0f, 19.5f, 17.0f);
                                path11.close();
                                VectorBuilder.addPath(builder, path11.nodes, fill11, null, 1.0f, 0, 2, 1.0f);
                                qrIcon = builder.build();
                                QrIcons.qrCode = qrIcon;
                            }
                            String qrLabel = StringResources.current.qrLabel();
                            boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                            Object curP = composer.rememberedValue();
                            if (selectChanged || curP == it) {
                                curP = new PaymentMethodLambda2(onSelect, method, 2);
                                composer.updateRememberedValue(curP);
                            }
                            Action onQr = (Action) curP;
                            choiceEntry = new ChoiceEntry(qrIcon, qrLabel, onQr, null, 24);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-938872724);
                        ImageTint cardIcon = Throwables.creditCard();
                        String cardLabel = StringResources.current.cardLabel();
                        boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                        Object curP = composer.rememberedValue();
                        if (selectChanged || curP == it) {
                            curP = new PaymentMethodLambda2(onSelect, method, 1);
                            composer.updateRememberedValue(curP);
                        }
                        Action onCard = (Action) curP;
                        ChoiceOption cardOption = ChoiceOption.CARD;
                        choiceEntry = new ChoiceEntry(cardIcon, cardLabel, onCard, cardOption, preview2);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-938882655);
                    ImageTint receiptIcon = PosIcons.pointOfSale;
                    if (receiptIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Rounded.PointOfSale", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int blendMode = ImageScaleHelper.DEFAULT_BLEND;
                        SolidColor fill = new SolidColor(ColorAliases.BLACK);
                        PathBuilder path = new PathBuilder(3);
                        path.moveTo(17.0f, 2.0f);
                        path.horizontalTo(7.0f);
                        path.curveTo(5.9f, 2.0f, 5.0f, 2.9f, 5.0f, 4.0f);
                        path.verticalBy(2.0f);
                        path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalBy(10.0f);
                        path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalTo(4.0f);
                        path.curveTo(19.0f, 2.9f, 18.1f, 2.0f, 17.0f, 2.0f);
                        path.close();
                        path.moveTo(16.5f, 6.0f);
                        path.horizontalBy(-9.0f);
                        path.curveTo(7.22f, 6.0f, 7.0f, 5.78f, 7.0f, 5.5f);
                        path.verticalBy(-1.0f);
                        path.curveTo(7.0f, 4.22f, 7.22f, 4.0f, 7.5f, 4.0f);
                        path.horizontalBy(9.0f);
                        path.curveTo(16.78f, 4.0f, 17.0f, 4.22f, 17.0f, 4.5f);
                        path.verticalBy(1.0f);
                        path.curveTo(17.0f, 5.78f, 16.78f, 6.0f, 16.5f, 6.0f);
                        path.close();
                        path.moveTo(20.0f, 22.0f);
                        path.horizontalTo(4.0f);
                        path.curveBy(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        path.verticalBy(-1.0f);
                        path.horizontalBy(20.0f);
                        path.verticalBy(1.0f);
                        path.curveTo(22.0f, 21.1f, 21.1f, 22.0f, 20.0f, 22.0f);
                        path.close();
                        path.moveTo(18.53f, 10.19f);
                        path.curveTo(18.21f, 9.47f, 17.49f, 9.0f, 16.7f, 9.0f);
                        path.horizontalTo(7.3f);
                        path.curveBy(-0.79f, 0.0f, -1.51f, 0.47f, -1.83f, 1.19f);
                        path.lineTo(2.0f, 18.0f);
                        path.horizontalBy(20.0f);
                        path.lineTo(18.53f, 10.19f);
                        path.close();
                        path.moveTo(9.5f, 16.0f);
                        path.horizontalBy(-1.0f);
                        path.curveTo(8.22f, 16.0f, 8.0f, 15.78f, 8.0f, 15.5f);
                        path.curveTo(8.0f, 15.22f, 8.22f, 15.0f, 8.5f, 15.0f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(10.0f, 15.78f, 9.78f, 16.0f, 9.5f, 16.0f);
                        path.close();
                        path.moveTo(9.5f, 14.0f);
                        path.horizontalBy(-1.0f);
                        path.curveTo(8.22f, 14.0f, 8.0f, 13.78f, 8.0f, 13.5f);
                        path.curveTo(8.0f, 13.22f, 8.22f, 13.0f, 8.5f, 13.0f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(10.0f, 13.78f, 9.78f, 14.0f, 9.5f, 14.0f);
                        path.close();
                        path.moveTo(9.5f, 12.0f);
                        path.horizontalBy(-1.0f);
                        path.curveTo(8.22f, 12.0f, 8.0f, 11.78f, 8.0f, 11.5f);
                        path.curveTo(8.0f, 11.22f, 8.22f, 11.0f, 8.5f, 11.0f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(10.0f, 11.78f, 9.78f, 12.0f, 9.5f, 12.0f);
                        path.close();
                        path.moveTo(12.5f, 16.0f);
                        path.horizontalBy(-1.0f);
                        path.curveBy(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveBy(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(13.0f, 15.78f, 12.78f, 16.0f, 12.5f, 16.0f);
                        path.close();
                        path.moveTo(12.5f, 14.0f);
                        path.horizontalBy(-1.0f);
                        path.curveBy(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveBy(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(13.0f, 13.78f, 12.78f, 14.0f, 12.5f, 14.0f);
                        path.close();
                        path.moveTo(12.5f, 12.0f);
                        path.horizontalBy(-1.0f);
                        path.curveBy(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveBy(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(13.0f, 11.78f, 12.78f, 12.0f, 12.5f, 12.0f);
                        path.close();
                        path.moveTo(15.5f, 16.0f);
                        path.horizontalBy(-1.0f);
                        path.curveBy(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveBy(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(16.0f, 15.78f, 15.78f, 16.0f, 15.5f, 16.0f);
                        path.close();
                        path.moveTo(15.5f, 14.0f);
                        path.horizontalBy(-1.0f);
                        path.curveBy(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveBy(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(16.0f, 13.78f, 15.78f, 14.0f, 15.5f, 14.0f);
                        path.close();
                        path.moveTo(15.5f, 12.0f);
                        path.horizontalBy(-1.0f);
                        path.curveBy(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveBy(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalBy(1.0f);
                        path.curveBy(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(16.0f, 11.78f, 15.78f, 12.0f, 15.5f, 12.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill, null, 1.0f, 0, 2, 1.0f);
                        receiptIcon = builder.build();
                        PosIcons.pointOfSale = receiptIcon;
                    }
                    String receiptLabel = StringResources.current.counterLabel();
                    boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                    Object curP = composer.rememberedValue();
                    if (selectChanged || curP == it) {
                        curP = new PaymentMethodLambda2(onSelect, method, 0);
                        composer.updateRememberedValue(curP);
                    }
                    Action onCounter = (Action) curP;
                    ChoiceOption counterOption = ChoiceOption.COUNTER;
                    choiceEntry = new ChoiceEntry(receiptIcon, receiptLabel, onCounter, counterOption, 16);
                    composer.endReplaceGroup();
                }
                options.add(choiceEntry);
            }
            composer.endReplaceGroup();
            // $dirty << 6 & 0x1f80 moves locked and error to ReceiptSection's slots 2 and 3.
            // $dirty >> 6 & 0x380000 moves selectedLabel (bits 25 to 27) to slot 6, where it is
            // shown as the transformed note.
            ReceiptSection(choiceTitle, choiceDetail, locked, error, options, selectedIndex, selectedLabel2, composer, $dirty << 6 & 0x1f80 | 0x380000 & $dirty >> 6, 0);
        } else {
            composer.skipToGroupEnd();
            selectedLabel2 = selectedLabel;
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new PaymentMethodPickerRecompose(locked, error, currentChoice, offerReceipt, offerCard, offerQr, offerTerm, preview2, selectedLabel2, onSelect, $changed, $changed1));
        }
    }

    public static final void ConfirmLabel(int $changed, Action onClick, Composer composer, String name, String phone) {
        composer.startRestartGroup(-1450311214);
        int $dirty = (composer.changed(name) ? 4 : 2) | $changed | (composer.changed(phone) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            SurfaceKt.surface(ComposeUtils.background(SizeModifiersKt.FILL, colors.background, ColorPalette.RECTANGLE), null,
                    ContentLambdaHelpers.composableLambda(1426934312, new ConfirmLambda(colors, name, phone, onClick, 3), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new ConfirmLabelRecompose(name, phone, onClick, $changed, 7));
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
                ScopeUpdateScope tn = composer.endRestartGroup();
                if (tn != null) {
                    tn.updateScope(new OptionalCaptionRecompose(text, $changed, 0));
                    return;
                }
                return;
            }
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            // The caption wraps within 560 units and sits 16 units below the content above it.
            Modifier2 modifierA = PaddingKt.paddingEdges(LayoutCalls.widthIn(Modifier.Companion, 0.0f, 560.0f, 1), 0.0f, 16.0f, 0.0f, 0.0f, 13);
            long j = colors.accent;
            long x = TextUnitKt.getSp(17);
            long x2 = TextUnitKt.getSp(22);
            MaterialCalls.text(text, modifierA, j, null, x, null, FontWeight.Companion.getSemiBold(), null, 0L, null, new TextAlignment(3), x2, 0, false, 0, 0, null, null, composer,
                    $dirty & 14 | 0x186030, 48, 258984);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new OptionalCaptionRecompose(text, $changed, 1));
        }
    }

    public static final RefreshMode toPrintState(KioskCounterOrderReceipt receipt) {
        String number = receipt.orderId;
        TerminalReceipt terminalReceipt = receipt.terminalReceipt;
        // The amount from the terminal receipt, when present, takes precedence over the order's
        // own amount; otherwise the order amount is used and may be null.
        Long l = terminalReceipt != null ? Long.valueOf(terminalReceipt.amount) : receipt.amount;
        // A receipt always starts in the CONFIRMING print status.
        PrintStatus status = PrintStatus.CONFIRMING;
        return new RefreshMode(status, number, l, null, 32760);
    }
}
