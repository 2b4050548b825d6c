/*
 * The phone keypad of the order flow's screens (PrinterUi's keypad and phone format, moved out of it
 * whole): four rows of three keys, a skip key and backspace in the last row.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PhoneKeypad {
    public static final void KeypadGrid(boolean dim, Function1 onKey, Function0 onBackspace, Modifier modifier, String skipLabel, Function0 onSkip, float buttonHeight, Composer composer, int $changed, int $changed1) {
        Shape rect = RectangleShapeKt.getRectangleShape();
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Alignment center = Alignment.Companion.getCenter();
        composer.startRestartGroup(-738433573);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(dim) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changedInstance(onKey) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changedInstance(onBackspace) ? 256 : 128;
        }
        int modifierDefault = $changed1 & 8;
        Modifier modifierOrDefault;
        if (modifierDefault != 0) {
            $dirty |= 3072;
            modifierOrDefault = modifier;
        } else if (($changed & 3072) == 0) {
            modifierOrDefault = modifier;
            $dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifierOrDefault = modifier;
        }
        int skipLabelDefault = $changed1 & 16;
        if (skipLabelDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.changed(skipLabel) ? 16384 : 8192;
        }
        int skipDefault = $changed1 & 32;
        if (skipDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composer.changedInstance(onSkip) ? 131072 : 65536;
        }
        // buttonHeight is compared as a float in slot 6 (1048576 changed, 524288 unchanged).
        int $dirtyAll = ($changed & 1572864) == 0 ? $dirty | (composer.changed(buttonHeight) ? 1048576 : 524288) : $dirty;
        String skipLabelOrDefault;
        Function0 onSkipOrDefault;
        if (composer.shouldExecute(($dirtyAll & 0x92493) != 599186, $dirtyAll & 1)) {
            Modifier base = Modifier.Companion;
            if (modifierDefault != 0) {
                modifierOrDefault = base;
            }
            if (skipLabelDefault != 0) {
                skipLabelOrDefault = null;
            } else {
                skipLabelOrDefault = skipLabel;
            }
            Object empty = Composer.Companion.getEmpty();
            if (skipDefault != 0) {
                Object rememberedSkip = composer.rememberedValue();
                if (rememberedSkip == empty) {
                    rememberedSkip = LoyaltyNoOp.INSTANCE;
                    composer.updateRememberedValue(rememberedSkip);
                }
                onSkipOrDefault = (Function0) rememberedSkip;
            } else {
                onSkipOrDefault = onSkip;
            }
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // Fixed keypad layout: four rows of three. In the last row, a space marks the optional
            // skip key and '<' marks backspace; every other character is a digit key.
            Iterable rows = CollectionsKt.listOf(new String[]{"123", "456", "789", " 0<"});
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DeviceSettingsUi.spacedBy(12.0f), Alignment.Companion.getStart(), composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierOrDefault);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, locals);
            NodeUpdates.set(setKeyHash, composer, hashCode);
            NodeUpdates.set(setModifier, composer, materialized);
            composer.startReplaceGroup(-487374629);
            for (String rowLabel : (Iterable<String>) rows) {
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(12.0f), Alignment.Companion.getCenterVertically(), composer, 6);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                NodeUpdates.set(setKeyHash, composer, hashCode2);
                NodeUpdates.set(setModifier, composer, materializedRow);
                composer.startReplaceGroup(-967821149);
                // Each key opens its own replace group, with distinct keys for digit, backspace
                // and skip, so keys of different kinds never share slots.
                for (int i = 0; i < rowLabel.length(); i++) {
                    char key = rowLabel.charAt(i);
                    Modifier baseShape = ClipKt.clip(LayoutCalls.size(base, buttonHeight), RoundedCornerShapeKt.RoundedCornerShape(50));
                    if (key != ' ') {
                        if (key != '<') {
                            composer.startReplaceGroup(-405362281);
                            Modifier digitBackground = Backgrounds.background(baseShape, colors.surface, rect);
                            Role role = ComposeValues.role(0);
                            // 32 is onKey's "changed" value in slot 1; a new onKey forces a new
                            // key lambda.
                            int keyChanged = ($dirtyAll & 0x70) == 32 ? 1 : 0;
                            // The key character is stored in a plain slot and compared on the next
                            // pass. The digit lambda is rebuilt when the character at this grid
                            // position differs as well as when onKey changes.
                            Object slot = composer.rememberedValue();
                            int charChanged;
                            if (slot instanceof Character && key == ((Character) slot).charValue()) {
                                charChanged = 0;
                            } else {
                                composer.updateRememberedValue(key);
                                charChanged = 1;
                            }
                            int changed = charChanged | keyChanged;
                            Object rememberedClick = composer.rememberedValue();
                            if (changed != 0 || rememberedClick == empty) {
                                rememberedClick = new KeypadLambda(onKey, key, 0);
                                composer.updateRememberedValue(rememberedClick);
                            }
                            Modifier digitKey = Clickables.clickable(digitBackground, dim, null, role, (Function0) rememberedClick, 10);
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap keyLocals = composer.getCurrentCompositionLocalMap();
                            Modifier materializedKey = ComposedModifierKt.materializeModifier(composer, digitKey);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setPolicy, composer, boxPolicy);
                            NodeUpdates.set(setLocals, composer, keyLocals);
                            NodeUpdates.set(setKeyHash, composer, hashCode3);
                            NodeUpdates.set(setModifier, composer, materializedKey);
                            MaterialCalls.text(String.valueOf(key), null, colors.text, null, TextUnitKt.getSp(32), null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-405385158);
                            Modifier backspaceKey = Clickables.clickable(Backgrounds.background(baseShape, colors.surface2, rect), dim, null, ComposeValues.role(0), onBackspace, 10);
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap keyLocals = composer.getCurrentCompositionLocalMap();
                            Modifier materializedKey = ComposedModifierKt.materializeModifier(composer, backspaceKey);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setPolicy, composer, boxPolicy);
                            NodeUpdates.set(setLocals, composer, keyLocals);
                            NodeUpdates.set(setKeyHash, composer, hashCode3);
                            NodeUpdates.set(setModifier, composer, materializedKey);
                            IconViews.icon(PhoneKeypadScreen.backspaceIcon(), Localization.current.backspaceDescription(), LayoutCalls.size(base, 26.0f), colors.text, composer, 384, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-405414524);
                        // Without a skip label, an empty spacer of the same button size keeps 0
                        // centred under 8.
                        if (skipLabelOrDefault == null) {
                            composer.startReplaceGroup(317048484);
                            SpacerKt.Spacer(LayoutCalls.size(base, buttonHeight), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(317161200);
                            Modifier skipKey = Clickables.clickable(Backgrounds.background(baseShape, colors.surface2, rect), dim, null, ComposeValues.role(0), onSkipOrDefault, 10);
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap keyLocals = composer.getCurrentCompositionLocalMap();
                            Modifier materializedKey = ComposedModifierKt.materializeModifier(composer, skipKey);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setPolicy, composer, boxPolicy);
                            NodeUpdates.set(setLocals, composer, keyLocals);
                            NodeUpdates.set(setKeyHash, composer, hashCode3);
                            NodeUpdates.set(setModifier, composer, materializedKey);
                            // $dirtyAll >> 12 & 14 moves skipLabel's slot (bits 13 to 15) into the
                            // text's slot 0. The label is limited to one line.
                            MaterialCalls.text(skipLabelOrDefault, null, colors.text, null, TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 1,
                                    0, null, null, composer, $dirtyAll >> 12 & 14 | 0x186000, 24576, 245674);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            skipLabelOrDefault = skipLabel;
            onSkipOrDefault = onSkip;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block gets the substituted modifier, skip label and skip action, so
            // defaulted values stay consistent across restarts.
            restartScope.updateScope(new KeypadRecompose(dim, onKey, onBackspace, modifierOrDefault, skipLabelOrDefault, onSkipOrDefault, buttonHeight, $changed, $changed1));
        }
    }


    /**
     * Prefixes "+7" and inserts separators by character position: a space before positions 0 and
     * 3, and a dash before 6 and 8. For example, "1234567890" becomes "+7 123 456-78-90". An empty
     * string yields "+7". Characters are not checked, and anything past ten characters is appended
     * with no further separators.
     */
    public static final String formatPhone(String raw) {
        StringBuilder sb = new StringBuilder("+7");
        int i = 0;
        int idx = 0;
        while (i < raw.length()) {
            char ch = raw.charAt(i);
            int nextIdx = idx + 1;
            if (idx == 0 || idx == 3) {
                sb.append(' ');
            } else if (idx == 6 || idx == 8) {
                sb.append('-');
            }
            sb.append(ch);
            i++;
            idx = nextIdx;
        }
        return sb.toString();
    }
}
