/*
 * Builds the Compose UI for the stages after an order is placed: print outcomes, a
 * finished-receipt card, phone-number entry, a selectable option tile and a confirm label. It also
 * maps an order receipt to the starting print state. Each composable opens a restart group and
 * folds its parameters into "dirty" bit flags. It skips its body when every parameter is reported
 * unchanged; otherwise it emits a surface, row or column whose content lambda receives the
 * parameters. It then registers a recompose object holding the same arguments. PrintStatusPanel
 * picks one of three screens from the print state and routes callbacks and flags into StatusBanner
 * or PrintOrderErrorContent.
 */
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
 * Has only static members, so callers use it without creating an instance.
 */
public abstract class PrinterUi {
    public static final int ZERO_INDEX = 0;

    /**
     * Wraps StatusBanner content in a full-size surface with the screen background. Every
     * parameter is handed to StatusLambda, which decides what is drawn.
     */
    public static final void StatusBanner(boolean visible, PaymentMethod method, Action onDismiss, Function1 onClick, Composer composer, int $changed) {
        composer.startRestartGroup(-2012523751);
        int $dirty;
        // Each parameter owns a three-bit slot in the flags. A nonzero slot from the caller is
        // kept as is. A zero slot is filled by asking the composer: 4 means changed and 2 means
        // unchanged in the first slot, and the same values are shifted left by three bits per
        // later slot.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(visible) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            // The method is compared by ordinal, with -1 for null. This keeps a null method
            // distinct from every enum constant.
            $dirty |= composer.changed(method == null ? -1 : method.ordinal()) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // The body is skipped only when all four slots report unchanged and bit 0, the forced
        // flag, is clear. For example, flags of exactly 1170 skip, while any changed parameter or
        // forced recomposition runs the body.
        if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            SurfaceKt.surface(ComposeUtils.background(SizeModifiersKt.FILL, ShapeDefaults.screenBackground, ColorPalette.RECTANGLE), null,
                    ContentLambdaHelpers.composableLambda(1747279471, new StatusLambda(visible, onDismiss, method, onClick, 0), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // The returned scope is null when nothing read here can trigger recomposition. Otherwise
        // the lambda replays this call with the same arguments and the original flags.
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new StatusBannerRecompose(visible, method, onDismiss, onClick, $changed));
        }
    }

    /**
     * Chooses the print-status screen from printState.status. REFUSED_RETRYABLE shows a payment
     * picker with a failure message, CANCELLED shows StatusBanner, and any other status shows
     * PrintOrderErrorContent. Flags for the first ten parameters sit in $changed, onBack and
     * onRefund sit in $changed1, and bits 0x1000 and 0x2000 of $changed2 mark delay and manual as
     * omitted.
     */
    public static final void PrintStatusPanel(RefreshMode printState, String orderNumber, boolean paid, boolean receiptInserted, boolean refundAvailable, String failedReason,
            Function1 onFail, Action onPayByCash, Action onRetryCash, Action onCancel, Action onBack, Action onRefund, int delay, boolean manual, Composer composer,
            int $changed, int $changed1, int $changed2) {
        // The status is read once. It serves both as the branch selector and as the key of the
        // second launched effect.
        PrintStatus status = printState.status;
        composer.startRestartGroup(1060468481);
        // The first nine parameters are always compared through the composer, without first
        // checking whether the caller already filled their slots.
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
        // An omitted delay or manual gets a slot of 3 (0x180 or 0xc00), which marks it as static
        // so it never forces the body to run.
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
        // The body runs when any of the ten slots in $dirty or any of the four slots in $dirtyB
        // reports a change, or when recomposition is forced.
        if (composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirtyB & 0x493) != 1170, $dirty & 1)) {
            // Defaults are applied only inside the executing branch. The recompose object stores
            // the caller's values and $changed2, so a replay applies them again.
            if (delayDefault != 0) {
                delay = 0;
            }
            if (manualDefault != 0) {
                manual = true;
            }
            // This remembered Boolean starts false. It is shared by the back wrapper and the
            // status effect, so both see the same flag across recompositions.
            Object curP = composer.rememberedValue();
            Object it = Composer.Companion.getEmpty();
            if (curP == it) {
                curP = ResultChecks.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(curP);
            }
            MutableState jn = (MutableState) curP;
            // The back wrapper is rebuilt only when the onBack slot reads exactly 4 (changed) or
            // nothing has been remembered yet. Otherwise the cached wrapper keeps the old
            // callback.
            int backChanged = ($dirtyB & 0xe) == 4 ? 1 : 0;
            Object curP2 = composer.rememberedValue();
            if (backChanged != 0 || curP2 == it) {
                curP2 = new PrintStatusLambda(onBack, jn, 2);
                composer.updateRememberedValue(curP2);
            }
            Action onPrimary = (Action) curP2;
            Integer delayKey = delay;
            // The delay effect is recreated when the delay slot reads 256 (changed) or the wrapper
            // instance differs from the last composition.
            boolean regenerate = ($dirtyB & 0x380) == 256 | composer.changed(onPrimary);
            Object curP3 = composer.rememberedValue();
            if (regenerate || curP3 == it) {
                curP3 = new PrintStatusEffect(delay, null, onPrimary);
                composer.updateRememberedValue(curP3);
            }
            // The effect is keyed on delay, so it restarts only when the delay value changes, not
            // when the wrapper alone is rebuilt.
            ContentLambdaHelpers.launchedEffect((EffectBlock) curP3, composer, delayKey);
            // Holding onCancel in updated state lets the running status effect call the newest
            // callback without restarting when only onCancel changes.
            MutableState jn2 = ResultChecks.rememberUpdated(onCancel, composer);
            boolean generate = composer.changedInstance(printState) | composer.changed(jn2);
            Object curP4 = composer.rememberedValue();
            if (generate || curP4 == it) {
                curP4 = new PrintStatusEffect2(printState, jn, jn2, null, 4);
                composer.updateRememberedValue(curP4);
            }
            // Keyed on status, so the effect restarts on every status transition. The shared
            // Boolean and the onCancel holder stay in place across restarts.
            ContentLambdaHelpers.launchedEffect((EffectBlock) curP4, composer, status);
            PrintStatus refused = PrintStatus.REFUSED_RETRYABLE;
            if (status == refused) {
                // Each branch uses its own replace-group key, so switching status swaps the
                // subtree instead of reusing slots from another branch.
                composer.startReplaceGroup(-1360978712);
                boolean watch = composer.changed(printState);
                Object curP5 = composer.rememberedValue();
                // The retry selection resets to null whenever printState changes, so a new refusal
                // starts with nothing chosen.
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
                // This effect restarts every time the selected payment method changes, including
                // when it goes back to null.
                ContentLambdaHelpers.launchedEffect((EffectBlock) curP6, composer, selectedForRetry);
                // The picker is disabled while no retry method is selected.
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
                        // Known error codes map to dedicated strings. An unknown code or a null
                        // code falls back to printError with the state's message; for example,
                        // code "paper" gives paperError() and "jam" gives printError(message).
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
                // The selection callback is rebuilt when the state holder changes or when the
                // onFail slot (0x380000) reads exactly 1048576, meaning changed.
                boolean failChanged = composer.changed(jn3) | (($dirty & 0x380000) != 1048576 ? false : showRetry);
                Object curP7 = composer.rememberedValue();
                if (failChanged || curP7 == it) {
                    curP7 = new PaymentMethodLambda(onFail, jn3, 4);
                    composer.updateRememberedValue(curP7);
                }
                // Bits 0x1c00 pass paid's slot on to the picker. Paid sits in slot 2 here (bits
                // 7–9), and shifting left by 3 lands it in bits 10–12, the picker's fourth
                // parameter.
                PaymentPicker.PaymentMethodPicker(disabled, null, paymentMethod, paid, true, false, false, failureText, null, (Function1) curP7, composer, $dirty << 3 & 0x1c00 | 0x186030, 288);
                composer.endReplaceGroup();
            } else if (status == PrintStatus.CANCELLED) {
                composer.startReplaceGroup(-1359945513);
                boolean watch2 = composer.changed(printState);
                Object curP8 = composer.rememberedValue();
                if (watch2 || curP8 == it) {
                    curP8 = ResultChecks.mutableStateOf(null);
                    composer.updateRememberedValue(curP8);
                }
                MutableState jn4 = (MutableState) curP8;
                PaymentMethod selectedForRetry2 = (PaymentMethod) jn4.getValue();
                boolean clear2 = composer.changed(jn4);
                Object curP9 = composer.rememberedValue();
                // As in the refusal branch, the remembered selection is cleared when printState
                // changes, and the clearing effect is keyed on the current value.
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
                // The flags reuse slots already computed here. Paid's bits 7–9 shifted right by 6
                // become StatusBanner's first slot (0xe), and onRefund's bits 4–6 in $dirtyB
                // shifted left by 3 become its third slot (0x380). Paid is passed as the banner's
                // visible flag and onRefund as its dismiss action.
                StatusBanner(paid, paymentMethod2, onRefund, (Function1) curP10, composer, $dirty >> 6 & 0xe | $dirtyB << 3 & 0x380);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1359024782);
                int shift3 = $dirty >> 3;
                int shift6 = $dirty >> 6;
                // The wrapped back action goes in as onCancel, onRefund as onBack and manual as
                // countdownPaused. Each shift moves a slot from this call's layout to the matching
                // position in PrintOrderErrorContent.
                PrintOrderErrorContent(printState, orderNumber, receiptInserted, refundAvailable, failedReason, onPayByCash, onRetryCash, onPrimary, onRefund, manual, composer,
                        $dirty & 0x7e | shift3 & 0x380 | shift3 & 0x1c00 | shift3 & 0xe000 | 0x70000 & shift6 | shift6 & 0x380000
                        | $dirtyB << 21 & 0xe000000 | $dirtyB << 18 & 0x70000000);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The replay passes all three flag words unchanged, so omitted defaults stay omitted.
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new PrintStatusRecompose(printState, orderNumber, paid, receiptInserted, refundAvailable, failedReason, onFail, onPayByCash, onRetryCash, onCancel, onBack, onRefund, delay, manual, $changed, $changed1, $changed2));
        }
    }

    /**
     * Draws the error or ongoing-print screen inside a full-size surface. It reads the theme
     * colors and the haptic action from composition locals and keeps two pieces of remembered
     * state that the content lambda uses to detect a new message and a pending alert.
     */
    public static final void PrintOrderErrorContent(RefreshMode printState, String orderNumber, boolean manualFallback, boolean refundAvailable, String failedReason,
            Action onPayByCash, Action onRetryCash, Action onCancel, Action onBack, boolean countdownPaused, Composer composer, int $changed) {
        // The message is read before the group starts, because it keys the remembered last-message
        // state below.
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
        // onRetryCash is compared only when the caller left its slot empty, while onCancel is
        // always compared. Both results are folded into one expression.
        int $dirty = ((0x180000 & $changed) == 0 ? $dirty0 | (composer.changedInstance(onRetryCash) ? 1048576 : 524288) : $dirty0) | (composer.changedInstance(onCancel) ? 8388608 : 4194304);
        if ((0x6000000 & $changed) == 0) {
            $dirty |= composer.changedInstance(onBack) ? 67108864 : 33554432;
        }
        if ((0x30000000 & $changed) == 0) {
            $dirty |= composer.changed(countdownPaused) ? 536870912 : 268435456;
        }
        // Skipping needs every slot included in the mask to report unchanged and bit 0 to be
        // clear.
        if (composer.shouldExecute((0x12490493 & $dirty) != 306775186, $dirty & 1)) {
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            Action haptic = (Action) composer.consume(HapticLocals.localFeedback);
            boolean messageChanged = composer.changed(message);
            Object curP = composer.rememberedValue();
            Object it = Composer.Companion.getEmpty();
            // The last-seen message holder is recreated as null whenever the message changes.
            // Right after a change the stored value is therefore null, not the old text.
            if (messageChanged || curP == it) {
                curP = ResultChecks.mutableStateOf(null);
                composer.updateRememberedValue(curP);
            }
            MutableState jn = (MutableState) curP;
            // alertEdge is true only for a non-empty message that differs from the stored one. For
            // example, message "A" with stored null gives true, stored "A" gives false, and an
            // empty or null message gives false.
            boolean alertEdge = message != null && message.length() != 0 && !message.equals((String) jn.getValue());
            boolean pendingChanged = composer.changed(printState.pending);
            Object curP2 = composer.rememberedValue();
            // The alert flag resets to false whenever printState.pending changes.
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
            // Keyed on the alert value, so the clearing effect restarts each time the flag flips.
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

    /**
     * Shows the finished-receipt card, a centred column with 24 padding on a background fill. It
     * contains a 200-size pill badge holding a 112-size receipt icon, a bold title, an optional
     * caption from failedReason and a full-width finish button capped at 460 wide.
     */
    public static final void ReceiptStatusCard(int orderNumber, boolean manualFallback, String failedReason, Action onFinish, Composer composer, int $changed) {
        composer.startRestartGroup(-1036552163);
        // The four parameters fill slots 0, 2, 3 and 4 of the flags. The shifts below depend on
        // this layout.
        int $dirty = $changed | (composer.changed(orderNumber) ? 4 : 2) | (composer.changed(manualFallback) ? 256 : 128) | (composer.changed(failedReason) ? 2048 : 1024)
                | (composer.changedInstance(onFinish) ? 16384 : 8192);
        if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            ThemeColorScheme colors = (ThemeColorScheme) composer.consume(LocalsKt.localColors);
            Modifier fill = SizeModifiersKt.FILL;
            long background = colors.background;
            RectShape rect = ColorPalette.RECTANGLE;
            Modifier2 card = PaddingKt.paddingXY(ComposeUtils.background(fill, background, rect), 24.0f, 24.0f);
            HorizontalAlignment centerH = AlignmentConstants.CENTER_HORIZONTAL;
            // The column centres its children both vertically and horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(SurfaceKt.CENTER, centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier2 modifierB = ComposedModifierKt.materializeModifier(composer, card);
            // Layout nodes follow a fixed order: start a reusable node, create it when inserting
            // or reuse the existing one, and only then apply setters. Calling setters before the
            // node exists would target the wrong node.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy, composition locals, key hash and modifier are each written
            // through NodeUpdates.set. The same setter functions are reused for the inner box.
            NodeUpdates.set(setPolicy, composer, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, l);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, keyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, modifierB);
            Modifier base = Modifier.Companion;
            // The badge modifier is sized first, then clipped to the pill shape, then filled.
            // Filling before clipping would paint outside the rounded corners.
            Modifier2 badge = ComposeUtils.background(ContentLambdaHelpers.clip(LayoutCalls.size(base, 200.0f), DimensKt.PILL), colors.panel, rect);
            // The box centres its single icon child. The false argument is passed through to the
            // cached-policy lookup.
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
            // This closes the badge box. The later endNode closes the column, and each endNode
            // must pair with one startReusableNode.
            composer.endNode();
            String str = StringResources.current.receiptDoneTitle();
            // Only the top edge gets padding (28), which spaces the title below the badge.
            Modifier2 modifierA = PaddingKt.paddingEdges(base, 0.0f, 28.0f, 0.0f, 0.0f, 13);
            long j = colors.content;
            long x = TextUnitKt.getSp(30);
            long x2 = TextUnitKt.getSp(36);
            MaterialCalls.text(str, modifierA, j, null, x, null, FontWeight.Companion.getBold(), null, 0L, null, new TextAlignment(3), x2, 0, false, 0, 0, null, null, composer,
                    1597488, 48, 258984);
            // Shifting right by 9 moves failedReason's slot (bits 10–12) to bits 1–3 for the
            // caption, and onFinish's slot (bits 13–15) to bits 4–6 for the button's second
            // parameter.
            int shifted = $dirty >> 9;
            ChoiceSection.OptionalCaption(failedReason, composer, shifted & 14);
            // manualFallback is passed both negated and as is, and orderNumber is forwarded as a
            // number. Its slot moves from bits 1–3, shifted left by 15, into the button's sixth
            // slot (0x70000).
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

    /**
     * Renders the phone-number input. Its length rule comes from format: any-length formats need
     * exactly 10 characters and fixed formats any non-empty value. It also keeps one remembered
     * string, lastNotified, shared by the keyboard, status and layout lambdas, which reads the
     * completion state from it. Bits 32, 64 and 128 of $changed1 mark onBlur, onClear and
     * onOpenKeypad as omitted.
     */
    public static final void PhoneNumberField(PhoneFormat format, String raw, boolean required, boolean available, String error, EffectBlock onBlur, EffectBlock onClear,
            Action onOpenKeypad, Function1 onCollectResult, Composer composer, int $changed, int $changed1) {
        composer.startRestartGroup(-1266232147);
        int $dirty;
        if (($changed & 6) == 0) {
            // When bit 8 of the caller's flags is set, format is compared by identity; otherwise
            // it is compared with equals.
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
        // An omitted callback gets the static slot value, so it never triggers the body. The null
        // or remembered default is chosen only once the body runs.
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
        // onCollectResult is compared only when the caller left its slot at zero.
        int $dirtyAll = (100663296 & $changed) == 0 ? $dirty | (composer.changedInstance(onCollectResult) ? 67108864 : 33554432) : $dirty;
        boolean noClear = false;
        EffectBlock blurResult;
        Action keypadResult;
        if (composer.shouldExecute(($dirtyAll & 0x2492493) != 38347922, $dirtyAll & 1)) {
            // Omitted blur and clear callbacks become null, not the value passed in the omitted
            // argument.
            EffectBlock floatSink4 = blurDefault != 0 ? null : onBlur2;
            EffectBlock clearValue = clearDefault != 0 ? null : onClear2;
            Object it = Composer.Companion.getEmpty();
            // The default keypad action is created once and remembered, so its identity stays
            // stable across recompositions.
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
            // lastNotified starts as the empty string and survives recomposition. The completion
            // check below reads its length.
            if (curP2 == it) {
                curP2 = ResultChecks.mutableStateOf("");
                composer.updateRememberedValue(curP2);
            }
            MutableState lastNotified = (MutableState) curP2;
            // anyLength follows the runtime type, while the minimum-length branch compares against
            // the singleton.
            boolean anyLength = format instanceof PhoneFormatAny;
            int minLen;
            if (format.equals(PhoneFormatAny.INSTANCE)) {
                minLen = 10;
            } else {
                // Only the two known format types give a minimum length. Anything else reports the
                // missing branch and returns from the body.
                if (!(format instanceof PhoneFormatFixed)) {
                    ErrorLog.noWhenBranch();
                    return;
                }
                minLen = ((PhoneFormatFixed) format).digits;
                // A fixed format with zero or negative digits is raised to a minimum of 1.
                if (minLen < 1) {
                    minLen = 1;
                }
            }
            boolean complete;
            // For an any-length format, complete means exactly 10 stored characters, so 9 or 11
            // both fail. For a fixed format, one stored character is enough, whatever the digit
            // count.
            if (anyLength ? ((String) lastNotified.getValue()).length() == 10 : ((String) lastNotified.getValue()).length() > 0) {
                complete = true;
            } else {
                complete = false;
            }
            // Clearing is offered only when input is complete, the field is available and the
            // field is not required. For example, complete, available and required gives false.
            boolean allowClear = complete && available && !required ? true : noClear;
            ContentLambda body1 = ContentLambdaHelpers.composableLambda(-402650751, new ScopeLambda(colors, raw, 6), composer);
            // The keyboard lambda gets the computed minimum length and the shared lastNotified
            // holder. It uses them to validate and record input.
            ContentLambda keyboard = ContentLambdaHelpers.composableLambda(896054731, new PhoneLambda2(anyLength, colors, error, available, required, minLen, lastNotified), composer);
            ContentLambda status = ContentLambdaHelpers.composableLambda(676957790, new PhoneLambda3(floatSink4, complete, required, available, onCollectResult, onOpenKeypad2, lastNotified), composer);
            Modifier2 row = ComposeUtils.background(SizeModifiersKt.FILL, colors.background, ColorPalette.RECTANGLE);
            // The layout lambda combines the body, status and keyboard lambdas with the clear
            // action, allowClear and the shared holder.
            PhoneLambda4 managed = new PhoneLambda4(clearValue, anyLength, body1, status, keyboard, onCollectResult, allowClear, required, lastNotified);
            // The resolved callbacks are stored so the recompose object replays with the same
            // values the body used.
            onClear2 = clearValue;
            blurResult = floatSink4;
            keypadResult = onOpenKeypad2;
            SurfaceKt.surface(row, null, ContentLambdaHelpers.composableLambda(-855644029, managed, composer), composer, 3072, 6);
        } else {
            // When skipped, the original arguments are stored; their default flags in $changed1
            // make the next run resolve them again.
            composer.skipToGroupEnd();
            blurResult = onBlur2;
            keypadResult = onOpenKeypad2;
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            tn.updateScope(new PhoneNumberRecompose(format, raw, required, available, error, blurResult, onClear2, keypadResult, onCollectResult, $changed, $changed1));
        }
    }

    /**
     * Draws a pill-shaped option row made of an optional leading indicator and a one-line label.
     * Bits 4 and 8 of $changed1 mark disabled and selected as omitted, defaulting to false and
     * true.
     */
    public static final void OptionTile(String text, ImageTint waveIcon, boolean disabled, boolean selected, Action onClick, Composer composer, int $changed, int $changed1) {
        composer.startRestartGroup(1896719836);
        int $dirty0 = $changed | (composer.changed(text) ? 4 : 2) | (composer.changed(waveIcon) ? 32 : 16);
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
            // Only a tile that is neither selected nor disabled is dimmed to 0.35. For example,
            // selected=false and disabled=true keeps full opacity.
            float alpha = !selected && !disabled ? 0.35f : 1.0f;
            Modifier base = Modifier.Companion;
            // Alpha is applied first so everything below it fades, and the pill clip comes before
            // the tinted fill. The click is enabled only when the tile is selected and not
            // disabled.
            Modifier2 modifierD = PaddingKt.paddingHorizontal(ContainerUtil.clickableSimple(ComposeUtils.background(ContentLambdaHelpers.clip(LayoutCalls.height(AnimationUtil.alpha(base, alpha), NaCard.BUTTON_HEIGHT), DimensKt.PILL), ColorAliases.withAlpha(0.08f, colors.content), ColorPalette.RECTANGLE), selected && !disabled,
                    null, new PaddingValuesHolder(0), onClick, 10), 28.0f, 0.0f, 2);
            VerticalAlignment middle = AlignmentConstants.MIDDLE_EDGE;
            // Children are spaced 10 apart and centred vertically.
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
            // While disabled, a 20-size progress indicator replaces the icon. Otherwise waveIcon
            // is drawn at 22 in the content color, and nothing is drawn when it is null.
            if (disabled) {
                composer.startReplaceGroup(-1978909393);
                ProgressIndicatorKt.circularProgress(LayoutCalls.size(base, 20.0f), colors.content, 2.5f, 0L, 0, 0.0f, composer, 390, 56);
                composer.endReplaceGroup();
            } else if (waveIcon != null) {
                composer.startReplaceGroup(-1978784649);
                IconKt.icon(waveIcon, null, LayoutCalls.size(base, 22.0f), colors.content, composer, $dirty >> 3 & 14 | 432, 0);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps a distinct key for the no-icon case, so moving between
                // branches swaps group content cleanly.
                composer.startReplaceGroup(-1978674134);
                composer.endReplaceGroup();
            }
            long j = colors.content;
            TextSpec textSpecA = ThemeDefaults.display;
            long x = TextUnitKt.getSp(20);
            long x2 = TextUnitKt.getSp(24);
            // The label is drawn semi-bold at 20 with a 24 line height in the display text style.
            // Its slot is forwarded through $dirty & 14.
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

    /**
     * Takes the flags word first and the strings last. It shows a full-size surface whose lambda
     * renders name, phone and the click action on the theme background.
     */
    public static final void ConfirmLabel(int $changed, Action onClick, Composer composer, String name, String phone) {
        composer.startRestartGroup(-1450311214);
        // name, phone and onClick fill slots 0, 1 and 2, and the body is skipped only when all
        // three are unchanged.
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

    /**
     * Turns a receipt into the initial print state. It uses the order id as the number, sets
     * status CONFIRMING and takes the amount as described below.
     */
    public static final RefreshMode toPrintState(KioskCounterOrderReceipt receipt) {
        String number = receipt.orderId;
        TerminalReceipt terminalReceipt = receipt.terminalReceipt;
        // The terminal receipt's amount wins when a terminal receipt is present; otherwise the
        // receipt's own amount is used, which may be null.
        Long l = terminalReceipt != null ? Long.valueOf(terminalReceipt.amount) : receipt.amount;
        PrintStatus status = PrintStatus.CONFIRMING;
        return new RefreshMode(status, number, l, null, 32760);
    }
}
