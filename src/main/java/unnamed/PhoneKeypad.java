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
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if (($changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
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
        String skipLabel2;
        Function0 onSkip2;
        if (composer.shouldExecute(($dirtyAll & 0x92493) != 599186, $dirtyAll & 1)) {
            Modifier base = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = base;
            }
            if (skipLabelDefault != 0) {
                skipLabel2 = null;
            } else {
                skipLabel2 = skipLabel;
            }
            Object it = Composer.Companion.getEmpty();
            if (skipDefault != 0) {
                Object curP = composer.rememberedValue();
                if (curP == it) {
                    curP = LoyaltyNoOp.INSTANCE;
                    composer.updateRememberedValue(curP);
                }
                onSkip2 = (Function0) curP;
            } else {
                onSkip2 = onSkip;
            }
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // Fixed keypad layout: four rows of three. In the last row, a space marks the optional
            // skip key and '<' marks backspace; every other character is a digit key.
            Iterable rows = CollectionsKt.listOf(new String[]{"123", "456", "789", " 0<"});
            MeasurePolicy a = ColumnKt.columnMeasurePolicy(DeviceSettingsUi.spacedBy(12.0f), Alignment.Companion.getStart(), composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier modifierB = ComposedModifierKt.materializeModifier(composer, modifier2);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, a);
            NodeUpdates.set(setLocals, composer, l);
            NodeUpdates.set(setKeyHash, composer, hashCode);
            NodeUpdates.set(setModifier, composer, modifierB);
            composer.startReplaceGroup(-487374629);
            for (String rowLabel : (Iterable<String>) rows) {
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(12.0f), Alignment.Companion.getCenterVertically(), composer, 6);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap l2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierB2 = ComposedModifierKt.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, measurePolicy);
                NodeUpdates.set(setLocals, composer, l2);
                NodeUpdates.set(setKeyHash, composer, hashCode2);
                NodeUpdates.set(setModifier, composer, modifierB2);
                composer.startReplaceGroup(-967821149);
                // Each key opens its own replace group, with distinct keys for digit, backspace
                // and skip, so keys of different kinds never share slots.
                for (int i = 0; i < rowLabel.length(); i++) {
                    char key = rowLabel.charAt(i);
                    Modifier baseShape = ClipKt.clip(LayoutCalls.size(base, buttonHeight), RoundedCornerShapeKt.RoundedCornerShape(50));
                    if (key != ' ') {
                        if (key != '<') {
                            composer.startReplaceGroup(-405362281);
                            Modifier modifierZ2 = Backgrounds.background(baseShape, colors.surface, rect);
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
                            Object curP = composer.rememberedValue();
                            if (changed != 0 || curP == it) {
                                curP = new KeypadLambda(onKey, key, 0);
                                composer.updateRememberedValue(curP);
                            }
                            Modifier z = Clickables.clickable(modifierZ2, dim, null, role, (Function0) curP, 10);
                            MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap l4 = composer.getCurrentCompositionLocalMap();
                            Modifier modifier6 = ComposedModifierKt.materializeModifier(composer, z);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setPolicy, composer, measurePolicy3);
                            NodeUpdates.set(setLocals, composer, l4);
                            NodeUpdates.set(setKeyHash, composer, hashCode3);
                            NodeUpdates.set(setModifier, composer, modifier6);
                            MaterialCalls.text(String.valueOf(key), null, colors.text, null, TextUnitKt.getSp(32), null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-405385158);
                            Modifier modifierZ3 = Clickables.clickable(Backgrounds.background(baseShape, colors.surface2, rect), dim, null, ComposeValues.role(0), onBackspace, 10);
                            MeasurePolicy measurePolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap l5 = composer.getCurrentCompositionLocalMap();
                            Modifier modifier7 = ComposedModifierKt.materializeModifier(composer, modifierZ3);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setPolicy, composer, measurePolicy4);
                            NodeUpdates.set(setLocals, composer, l5);
                            NodeUpdates.set(setKeyHash, composer, hashCode3);
                            NodeUpdates.set(setModifier, composer, modifier7);
                            IconViews.icon(PhoneKeypadScreen.backspaceIcon(), Localization.current.backspaceDescription(), LayoutCalls.size(base, 26.0f), colors.text, composer, 384, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-405414524);
                        // Without a skip label, an empty spacer of the same button size keeps 0
                        // centred under 8.
                        if (skipLabel2 == null) {
                            composer.startReplaceGroup(317048484);
                            SpacerKt.Spacer(LayoutCalls.size(base, buttonHeight), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(317161200);
                            Modifier modifierZ = Clickables.clickable(Backgrounds.background(baseShape, colors.surface2, rect), dim, null, ComposeValues.role(0), onSkip2, 10);
                            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap l3 = composer.getCurrentCompositionLocalMap();
                            Modifier modifier5 = ComposedModifierKt.materializeModifier(composer, modifierZ);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(setPolicy, composer, measurePolicy2);
                            NodeUpdates.set(setLocals, composer, l3);
                            NodeUpdates.set(setKeyHash, composer, hashCode3);
                            NodeUpdates.set(setModifier, composer, modifier5);
                            // $dirtyAll >> 12 & 14 moves skipLabel's slot (bits 13 to 15) into the
                            // text's slot 0. The label is limited to one line.
                            MaterialCalls.text(skipLabel2, null, colors.text, null, TextUnitKt.getSp(18), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 1,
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
            skipLabel2 = skipLabel;
            onSkip2 = onSkip;
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            // The restart block gets the substituted modifier, skip label and skip action, so
            // defaulted values stay consistent across restarts.
            tn.updateScope(new KeypadRecompose(dim, onKey, onBackspace, modifier2, skipLabel2, onSkip2, buttonHeight, $changed, $changed1));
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
            int idx2 = idx + 1;
            if (idx == 0 || idx == 3) {
                sb.append(' ');
            } else if (idx == 6 || idx == 8) {
                sb.append('-');
            }
            sb.append(ch);
            i++;
            idx = idx2;
        }
        String string = sb.toString();
        return string;
    }
}
