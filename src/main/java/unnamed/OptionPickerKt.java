package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Static UI functions. Each one takes a $composer and a $changed bitmask as its last two arguments
 * and builds the parameter bitmask $dirty from them.
 */
public abstract class OptionPickerKt {
    /**
     * The control points (0.42, 0, 0.58, 1) are the standard ease-in-out cubic curve.
     * CategoryIndicators uses this one for the indicator's offset and width.
     */
    public static final CubicBezierEasing EaseInOut = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);
    /**
     * Has the same control points as EaseInOut.
     */
    public static final CubicBezierEasing EaseInOutSecondary = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);

    /**
     * Compact language selector that opens a popup list. While fallbackCode is non-null, the row
     * is not clickable, its label follows fallbackCode instead of selectedCode, and the arrow icon
     * is not drawn.
     */
    public static final void LanguageDropdown(
            List options,
            String selectedCode,
            String fallbackCode,
            Function1 onSelect,
            Modifier modifier,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(13715817);
        // Each parameter owns a 3-bit slot starting at bit 1: options at 1-3, selectedCode at 4-6,
        // fallbackCode at 7-9, onSelect at 10-12 and modifier at 13-15. The lower value (2, 16,
        // 128, 1024, 8192) is ORed in when the check returns false, and the higher one (4, 32,
        // 256, 2048, 16384) when it returns true.
        int $dirty = $changed | ($composer.changed(options) ? 4 : 2) | ($composer.changed(selectedCode) ? 32 : 16)
                | ($composer.changed(fallbackCode) ? 256 : 128) | ($composer.changedInstance(onSelect) ? 2048 : 1024)
                | ($composer.changed(modifier) ? 16384 : 8192);
        ScopeUpdateScope scope;
        LanguageDropdownRecomposer recomposer;
        // 0x2493 keeps bit 0 plus the low bit of every slot. The masked value equals 0x2492 (9362)
        // exactly when bit 0 is clear and every slot carries its low bit; only then does the else
        // branch run $composer.U() instead of the body.
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            if (options.size() < 2) {
                // No point in showing a dropdown with 0 or 1 options.
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    recomposer = new LanguageDropdownRecomposer(options, selectedCode, fallbackCode, onSelect, modifier, $changed, 0);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
            // True only when the options slot holds exactly 4. In that case the expanded flag
            // below is rebuilt as false, so a new option list always starts with the popup closed.
            boolean optionsChanged = ($dirty & 0xe) == 4;
            Object expandedValue = $composer.rememberedValue();
            z46 empty = Composer.Companion.getEmpty();
            if (optionsChanged || expandedValue == empty) {
                expandedValue = yl4.F(Boolean.FALSE);
                $composer.updateRememberedValue(expandedValue);
            }
            jn4 expanded$delegate = (jn4) expandedValue;
            // fallbackCode takes precedence over selectedCode when picking the shown label. The
            // comparison ignores case, so "EN" matches an option coded "en".
            String effectiveSelection = fallbackCode == null ? selectedCode : fallbackCode;
            Iterator it = options.iterator();
            Object match;
            do {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
            } while (!((LanguageOption) match).code.equalsIgnoreCase(effectiveSelection));
            LanguageOption currentOption = (LanguageOption) match;
            // When no option matches, the label comes from ur0.y0(options) instead.
            LanguageOption currentOption2 = currentOption == null ? (LanguageOption) ur0.y0(options) : currentOption;
            ae1 density = (ae1) $composer.consume(ty0.h);
            MeasurePolicy boxPolicy = pu.d(yd2.T, false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            xu3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, $composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, $composer, localMap);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, $composer, keyHashBoxed);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, $composer, materialized);
            jj4 modifierCompanion = Modifier.Companion;
            Modifier background = mp.g(ClipKt.clip(LayoutCalls.height(modifierCompanion, 34.0F), t76.a), ThemeColors.containerColor($composer), pn2.s);
            // Taps are accepted only while fallbackCode is null.
            boolean clickEnabled = fallbackCode == null;
            k76 role = new k76(0);
            // The toggle lambda is rebuilt whenever the expanded state object changes, so it never
            // writes to a stale state.
            boolean expandedChanged = $composer.changed(expanded$delegate);
            Object toggleValue = $composer.rememberedValue();
            if (expandedChanged || toggleValue == empty) {
                toggleValue = new ValueLambda(expanded$delegate, 11);
                $composer.updateRememberedValue(toggleValue);
            }
            Modifier rowModifier = LayoutCalls.padding(wr0.v(background, clickEnabled, null, role, (Function0) toggleValue, 10), 12.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new ji(6.0F, true, new j10(10)), yd2.d0, $composer, 54);
            int rowKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, rowPolicy);
            NodeUpdates.set(setLocalMap, $composer, rowLocalMap);
            NodeUpdates.set(setKeyHash, $composer, rowKeyHash);
            NodeUpdates.set(setModifier, $composer, rowMaterialized);
            ai2 languageIcon = yl4.a;
            // The vector is built once, on first use, and kept in a static field, so later
            // compositions reuse the same instance.
            if (languageIcon == null) {
                zh2 builder = new zh2("Rounded.Language", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = uh7.a;
                km6 fill = new km6(as0.b);
                zh path = new zh(3);
                path.s(11.99F, 2.0F);
                path.k(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.u(4.47F, 10.0F, 9.99F, 10.0F);
                path.k(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                path.t(17.52F, 2.0F, 11.99F, 2.0F);
                path.i();
                path.s(18.92F, 8.0F);
                path.p(-2.95F);
                path.l(-0.32F, -1.25F, -0.78F, -2.45F, -1.38F, -3.56F);
                path.l(1.84F, 0.63F, 3.37F, 1.91F, 4.33F, 3.56F);
                path.i();
                path.s(12.0F, 4.04F);
                path.l(0.83F, 1.2F, 1.48F, 2.53F, 1.91F, 3.96F);
                path.p(-3.82F);
                path.l(0.43F, -1.43F, 1.08F, -2.76F, 1.91F, -3.96F);
                path.i();
                path.s(4.26F, 14.0F);
                path.k(4.1F, 13.36F, 4.0F, 12.69F, 4.0F, 12.0F);
                path.u(0.1F, -1.36F, 0.26F, -2.0F);
                path.p(3.38F);
                path.l(-0.08F, 0.66F, -0.14F, 1.32F, -0.14F, 2.0F);
                path.u(0.06F, 1.34F, 0.14F, 2.0F);
                path.q(4.26F, 14.0F);
                path.i();
                path.s(5.08F, 16.0F);
                path.p(2.95F);
                path.l(0.32F, 1.25F, 0.78F, 2.45F, 1.38F, 3.56F);
                path.l(-1.84F, -0.63F, -3.37F, -1.9F, -4.33F, -3.56F);
                path.i();
                path.s(8.03F, 8.0F);
                path.q(5.08F, 8.0F);
                path.l(0.96F, -1.66F, 2.49F, -2.93F, 4.33F, -3.56F);
                path.k(8.81F, 5.55F, 8.35F, 6.75F, 8.03F, 8.0F);
                path.i();
                path.s(12.0F, 19.96F);
                path.l(-0.83F, -1.2F, -1.48F, -2.53F, -1.91F, -3.96F);
                path.p(3.82F);
                path.l(-0.43F, 1.43F, -1.08F, 2.76F, -1.91F, 3.96F);
                path.i();
                path.s(14.34F, 14.0F);
                path.q(9.66F, 14.0F);
                path.l(-0.09F, -0.66F, -0.16F, -1.32F, -0.16F, -2.0F);
                path.u(0.07F, -1.35F, 0.16F, -2.0F);
                path.p(4.68F);
                path.l(0.09F, 0.65F, 0.16F, 1.32F, 0.16F, 2.0F);
                path.u(-0.07F, 1.34F, -0.16F, 2.0F);
                path.i();
                path.s(14.59F, 19.56F);
                path.l(0.6F, -1.11F, 1.06F, -2.31F, 1.38F, -3.56F);
                path.p(2.95F);
                path.l(-0.96F, 1.65F, -2.49F, 2.93F, -4.33F, 3.56F);
                path.i();
                path.s(16.36F, 14.0F);
                path.l(0.08F, -0.66F, 0.14F, -1.32F, 0.14F, -2.0F);
                path.u(-0.06F, -1.34F, -0.14F, -2.0F);
                path.p(3.38F);
                path.l(0.16F, 0.64F, 0.26F, 1.31F, 0.26F, 2.0F);
                path.u(-0.1F, 1.36F, -0.26F, 2.0F);
                path.p(-3.38F);
                path.i();
                zh2.d(builder, path.a, fill, null, 1.0F, 0, 2, 1.0F);
                languageIcon = builder.e();
                yl4.a = languageIcon;
            }
            long iconTint = ThemeColors.contentColor($composer);
            jf2.a(languageIcon, null, LayoutCalls.size(modifierCompanion, 15.0F), iconTint, $composer, 432, 0);
            String label = currentOption2.label;
            long textColor = ThemeColors.contentColor($composer);
            xz1 fontFamily = ni6.a;
            s02 fontWeight = s02.X;
            long fontSize = TextUnitKt.getSp(13);
            MaterialCalls.text(label, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    new a27(0L, fontSize, fontWeight, fontFamily, 0L, null, 0, 0L, 16777177), $composer, 0, 24576, 114682);
            // With fallbackCode set, a 12-unit element with stroke width 2.0 takes the arrow's
            // place. The two branches use different group keys so their contents never mix.
            if (fallbackCode != null) {
                $composer.startReplaceGroup(1375396415);
                jo5.a(LayoutCalls.size(modifierCompanion, 12.0F), ThemeColors.contentColor($composer), 2.0F, 0L, 0, 0.0F, $composer, 390, 56);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1375650336);
                ai2 arrowIcon = fn2.a;
                // Cached in a static field after the first build, like the language icon above.
                if (arrowIcon == null) {
                    zh2 builder = new zh2("Rounded.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = uh7.a;
                    km6 fill = new km6(as0.b);
                    zh path = new zh(3);
                    path.s(8.12F, 9.29F);
                    path.q(12.0F, 13.17F);
                    path.r(3.88F, -3.88F);
                    path.l(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                    path.l(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                    path.r(-4.59F, 4.59F);
                    path.l(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                    path.q(6.7F, 10.7F);
                    path.l(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                    path.l(0.39F, -0.38F, 1.03F, -0.39F, 1.42F, 0.0F);
                    path.i();
                    zh2.d(builder, path.a, fill, null, 1.0F, 0, 2, 1.0F);
                    arrowIcon = builder.e();
                    fn2.a = arrowIcon;
                }
                long arrowTint = ThemeColors.contentColor($composer);
                Modifier arrowSize = LayoutCalls.size(modifierCompanion, 15.0F);
                boolean arrowStateChanged = $composer.changed(expanded$delegate);
                Object arrowValue = $composer.rememberedValue();
                if (arrowStateChanged || arrowValue == empty) {
                    arrowValue = new StateLambda(expanded$delegate, 4);
                    $composer.updateRememberedValue(arrowValue);
                }
                jf2.a(arrowIcon, null, mp.y(arrowSize, (Function1) arrowValue), arrowTint, $composer, 48, 0);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            // The popup exists in the composition only while the expanded flag is true. Closing it
            // removes the whole BodyContent.
            if ((Boolean) expanded$delegate.getValue()) {
                $composer.startReplaceGroup(480147073);
                float borderWidth = Sizes.borderWidth;
                sr popupAlignment = yd2.V;
                // x in the high 32 bits, y in the low 32 bits
                long popupOffset = (long) density.s0(borderWidth + 12.0F) << 32 | density.s0(42.0F - borderWidth) & 0xffffffffL;
                boolean dismissStateChanged = $composer.changed(expanded$delegate);
                Object dismissValue = $composer.rememberedValue();
                if (dismissStateChanged || dismissValue == empty) {
                    dismissValue = new ValueLambda(expanded$delegate, 12);
                    $composer.updateRememberedValue(dismissValue);
                }
                oc.b(popupAlignment, popupOffset, (Function0) dismissValue, new ba5(30),
                        ComposableLambdaKt.rememberComposableLambda(665365067, true, new BodyContent(borderWidth, options, selectedCode, fallbackCode, expanded$delegate, onSelect), $composer, 54),
                        $composer, 27654);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(481344479);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        recomposer = new LanguageDropdownRecomposer(options, selectedCode, fallbackCode, onSelect, modifier, $changed, 1);
        scope.updateScope(recomposer);
    }

    /**
     * Horizontal row of category chips with an animated pill behind the selected one. Chip widths
     * are measured from their labels and then either kept as they are or stretched to fill the
     * container width.
     */
    public static final void CategoryIndicators(
            List entries,
            int selectedCategoryId,
            Function1 onSelect,
            Function0 onReset,
            Modifier modifier,
            Composer $composer,
            int $changed
    ) {
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        $composer.startRestartGroup(431474154);
        // Same 3-bit slot layout as in LanguageDropdown, in the order entries, selectedCategoryId,
        // onSelect, onReset, modifier.
        int $dirty = $changed | ($composer.changed(entries) ? 4 : 2) | ($composer.changed(selectedCategoryId) ? 32 : 16)
                | ($composer.changedInstance(onSelect) ? 256 : 128) | ($composer.changedInstance(onReset) ? 2048 : 1024)
                | ($composer.changed(modifier) ? 16384 : 8192);
        ScopeUpdateScope scope;
        CategoryIndicatorsRecomposer recomposer;
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            // With no entries nothing is drawn; the code further down also relies on entries being
            // non-empty.
            if (entries.isEmpty()) {
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    recomposer = new CategoryIndicatorsRecomposer(entries, selectedCategoryId, onSelect, onReset, modifier, $changed, 1);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
            long labelColor = ThemeColors.contentColor($composer);
            xz1 fontFamily = ni6.a;
            s02 fontWeight = s02.V;
            long fontSize = ThemeColors.labelFontSize;
            long lineHeight = ThemeColors.labelLineHeight;
            long letterSpacing = ThemeColors.labelLetterSpacing;
            a27 labelStyle = new a27(labelColor, fontSize, fontWeight, fontFamily, letterSpacing, null, 0, lineHeight, 16645976);
            o17 textMeasurer = bp2.F($composer);
            ae1 density = (ae1) $composer.consume(ty0.h);
            // Pixel values used by the layout: 36 is added to each measured text width, 6 is the
            // padding at each end of the row, and 10 is the gap between neighbouring chips.
            int chipHorizontalPadding_px = density.s0(36.0F);
            int chipSpacing_px = density.s0(6.0F);
            int chipGap_px = density.s0(10.0F);
            int entriesDirty = $dirty & 0xe;
            // The non-short-circuit | makes every $composer.f call run on every pass, so the
            // number and order of those calls never depends on an earlier result.
            boolean widthsInvalid = entriesDirty == 4 | $composer.changed(labelStyle) | $composer.changed(textMeasurer) | $composer.changed(density);
            Object widthsValue = $composer.rememberedValue();
            z46 empty = Composer.Companion.getEmpty();
            if (widthsInvalid || widthsValue == empty) {
                // Pairs of category id and measured chip width in pixels.
                ArrayList measured = new ArrayList<>(wr0.y(entries, 10));
                widthsValue = measured;
                for (CategoryEntry entry : (List<CategoryEntry>) entries) {
                    // The text width is taken from the high 32 bits of the packed measurement
                    // result and truncated to int.
                    int textWidthPx = (int) (o17.a(textMeasurer, new vg(entry.category.name), labelStyle, 0L, null, null, null, 2020).c >> 32);
                    Integer categoryId = entry.category.id;
                    // Natural chip width is the label width plus 36 dp in pixels. For example, a
                    // 50 px label at density 2 gives 50 + 72 = 122.
                    Integer chipWidth = (int) Math.ceil(textWidthPx) + chipHorizontalPadding_px;
                    measured.add(new d15(categoryId, chipWidth));
                }
                $composer.updateRememberedValue(widthsValue);
            }
            List chipWidths = (List) widthsValue;
            Object containerWidthValue = $composer.rememberedValue();
            // Starts at 0 until the track's size callback reports a width.
            v15 containerWidth = (v15) (containerWidthValue == empty ? l01.h(0, $composer) : containerWidthValue);
            int maxWidthPx = containerWidth.h();
            boolean widthsChanged = $composer.changed(chipWidths);
            boolean layoutInvalid = $composer.changed(maxWidthPx) | widthsChanged | $composer.changed(chipSpacing_px) | $composer.changed(chipGap_px);
            Object layoutValue = $composer.rememberedValue();
            if (layoutInvalid || layoutValue == empty) {
                int availableWidthPx = containerWidth.h();
                int chipCount = chipWidths.size();
                IndicatorLayout rememberedLayout;
                if (chipCount == 0) {
                    // With no chips, the layout is just the two edge paddings and has no segments.
                    rememberedLayout = new IndicatorLayout(chipSpacing_px * 2, rn1.R);
                } else {
                    int lastIndex = chipCount - 1;
                    int totalGaps = chipGap_px * lastIndex;
                    Iterator widthIterator = chipWidths.iterator();
                    int totalChipWidth = 0;
                    while (widthIterator.hasNext()) {
                        totalChipWidth += ((Number) ((d15) widthIterator.next()).S).intValue();
                    }
                    int edgePadding = chipSpacing_px * 2;
                    // Space left for the chips after both edge paddings and the lastIndex gaps. It
                    // is clamped at 0 when the container is too narrow.
                    int freeWidth = availableWidthPx - edgePadding - totalGaps;
                    if (freeWidth < 0) {
                        freeWidth = 0;
                    }
                    // The chips are stretched to fill the row only when their natural widths fit.
                    boolean fillsRow = availableWidthPx > 0 && totalChipWidth <= freeWidth;
                    ArrayList finalWidths;
                    sizing: {
                        if (!fillsRow) {
                            finalWidths = new ArrayList<>(wr0.y(chipWidths, 10));
                            Iterator naturalIterator = chipWidths.iterator();
                            while (naturalIterator.hasNext()) {
                                finalWidths.add(Integer.valueOf(((Number) ((d15) naturalIterator.next()).S).intValue()));
                            }
                        } else {
                            // Equal split, with the rounding remainder going to the last chip. For
                            // example, with 160 px available, a spacing of 10 and a gap of 20,
                            // freeWidth is 160 - 20 - 40 = 100, so three chips get 33, 33 and 34.
                            int equalWidth = freeWidth / chipCount;
                            int remainderForLastChip = freeWidth - equalWidth * lastIndex;
                            lj2 indexedWidths = new lj2(0, new k6(11, chipWidths));
                            if (!((Object) indexedWidths instanceof Collection) || !((Collection) (Object) indexedWidths).isEmpty()) {
                                Iterator indexedIterator = indexedWidths.iterator();
                                while (true) {
                                    bk1 indexing = (bk1) indexedIterator;
                                    if (!indexing.S.hasNext()) {
                                        break;
                                    }
                                    kj2 indexedChip = (kj2) indexing.next();
                                    int chipIndex = indexedChip.a;
                                    // Each chip is checked against its own share (the last one
                                    // against the remainder). Only when every chip fits does the
                                    // equal split below apply; natural widths 10, 20 and 30
                                    // against 33, 33 and 34 all fit.
                                    if (((Number) ((d15) indexedChip.b).S).intValue() <= (chipIndex == lastIndex ? remainderForLastChip : equalWidth)) {
                                        continue;
                                    }
                                    // A chip does not fit its equal share: spread the free space in proportion to the widths.
                                    int extraWidth = freeWidth - totalChipWidth;
                                    finalWidths = new ArrayList<>(wr0.y(chipWidths, 10));
                                    Iterator chipIterator = chipWidths.iterator();
                                    int remaining = extraWidth;
                                    int position = 0;
                                    while (chipIterator.hasNext()) {
                                        Object next = chipIterator.next();
                                        int nextPosition = position + 1;
                                        if (position < 0) {
                                            wr0.h0();
                                            throw null;
                                        }
                                        d15 chip = (d15) next;
                                        int remainingAfter;
                                        if (position == lastIndex) {
                                            // The last chip takes whatever the truncated shares
                                            // left over, so the widths always sum to freeWidth.
                                            remainingAfter = remaining;
                                        } else {
                                            // The multiplication happens in long, so width times
                                            // extraWidth cannot overflow int. The divisor is
                                            // floored at 1, so a total width of 0 cannot divide by
                                            // zero.
                                            int share = (int) (((Number) chip.S).longValue() * extraWidth / (totalChipWidth < 1 ? 1 : totalChipWidth));
                                            remainingAfter = remaining - share;
                                            remaining = share;
                                        }
                                        finalWidths.add(Integer.valueOf(((Number) chip.S).intValue() + remaining));
                                        remaining = remainingAfter;
                                        position = nextPosition;
                                    }
                                    break sizing;
                                }
                            }
                            finalWidths = new ArrayList<>(chipCount);
                            for (int index = 0; index < chipCount; index++) {
                                finalWidths.add(Integer.valueOf(index == lastIndex ? remainderForLastChip : equalWidth));
                            }
                        }
                    }
                    ArrayList segmentList = new ArrayList<>(wr0.y(chipWidths, 10));
                    Iterator chipIterator = chipWidths.iterator();
                    // Segments start after the leading edge padding and are separated by
                    // chipGap_px, with no gap after the last one. With a spacing of 10, a gap of
                    // 20 and widths 16, 33 and 51, the offsets are 10, 46 and 99.
                    int offset = chipSpacing_px;
                    int index = 0;
                    while (chipIterator.hasNext()) {
                        Object next = chipIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            wr0.h0();
                            throw null;
                        }
                        int categoryId = ((Number) ((d15) next).R).intValue();
                        int width = ((Number) finalWidths.get(index)).intValue();
                        IndicatorSegment segment = new IndicatorSegment(categoryId, offset, width);
                        offset += width;
                        if (index < chipWidths.size() - 1) {
                            offset += chipGap_px;
                        }
                        segmentList.add(segment);
                        index = nextIndex;
                    }
                    // A row that fills takes exactly the container width. Otherwise the width is
                    // the natural total (edges + chips + gaps), which may exceed the container.
                    rememberedLayout = new IndicatorLayout(fillsRow ? availableWidthPx : edgePadding + totalChipWidth + totalGaps, segmentList);
                }
                layoutValue = rememberedLayout;
                $composer.updateRememberedValue(layoutValue);
            }
            IndicatorLayout layout = (IndicatorLayout) layoutValue;
            List segments = layout.segments;
            int totalContentWidth_px = layout.totalWidth;
            Iterator segmentIterator = segments.iterator();
            Object candidate;
            do {
                if (!segmentIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = segmentIterator.next();
            } while (((IndicatorSegment) candidate).categoryId != selectedCategoryId);
            IndicatorSegment selectedSegment = (IndicatorSegment) candidate;
            // When no segment has selectedCategoryId, the indicator uses the segment from
            // ur0.y0(segments).
            if (selectedSegment == null) {
                selectedSegment = (IndicatorSegment) ur0.y0(segments);
            }
            int lastCategoryId = ((CategoryEntry) ur0.y0(entries)).category.id;
            boolean lastIdChanged = $composer.changed(lastCategoryId);
            Object trackerValue = $composer.rememberedValue();
            if (lastIdChanged || trackerValue == empty) {
                trackerValue = new PointPackLambda();
                $composer.updateRememberedValue(trackerValue);
            }
            PointPackLambda onLastTabSelected = (PointPackLambda) trackerValue;
            boolean entriesChanged = entriesDirty == 4;
            Object selectedChangedValue = $composer.rememberedValue();
            // The flag is reset to false whenever the entries slot reports a change.
            if (entriesChanged || selectedChangedValue == empty) {
                selectedChangedValue = yl4.F(Boolean.FALSE);
                $composer.updateRememberedValue(selectedChangedValue);
            }
            no6 selectedChanged = (jn4) selectedChangedValue;
            qb6 scrollState = af4.M($composer);
            sv1 animSpec;
            // The 250-unit EaseInOut animation is used only after selectedChanged becomes true;
            // until then the other spec from mp.U() applies.
            if ((Boolean) selectedChanged.getValue()) {
                animSpec = mp.X(250, 2, OptionPickerKt.EaseInOut);
            } else {
                animSpec = mp.U();
            }
            no6 animatedOffset = ze.b(selectedSegment.offset, animSpec, "categoryIndicatorX", $composer, 3072);
            no6 animatedWidth = ze.b(selectedSegment.width, animSpec, "categoryIndicatorWidth", $composer, 3072);
            // The effect is restarted whenever the selected id, the selected segment, the
            // container width or the scroll-state value changes.
            Object[] effectKeys = {selectedCategoryId, selectedSegment, containerWidth.h(), scrollState.f.h()};
            boolean effectInvalid = $composer.changed(scrollState) | $composer.changed(selectedSegment) | $composer.changed(selectedChanged);
            Object effectValue = $composer.rememberedValue();
            if (effectInvalid || effectValue == empty) {
                effectValue = new OnTabSelectedCallback(scrollState, selectedSegment, containerWidth, selectedChanged, null, 6);
                $composer.updateRememberedValue(effectValue);
            }
            // The effect receives both the scroll state and the selected segment, so it can relate
            // the chosen chip's position to the container width.
            qn2.m(effectKeys, (Function2) effectValue, $composer);
            s76 indicatorShape = t76.b(ThemeColors.cornerRadius);
            zg6 indicatorBorderSpec;
            if ((Boolean) $composer.consume(UiLocals.LocalAltStyle)) {
                long borderColor = AltStyleColors.borderColor;
                long borderAccentColor = AltStyleColors.borderAccentColor;
                indicatorBorderSpec = new zg6(25.0F, borderColor, borderAccentColor, 48);
            } else {
                float borderWidth = ThemeColors.borderWidth;
                long borderColor = ThemeColors.borderColor;
                long borderAccentColor = ThemeColors.borderAccentColor;
                indicatorBorderSpec = new zg6(borderWidth, borderColor, borderAccentColor, 48);
            }
            Modifier indicatorTrackBase = ClipKt.clip(zl2.w(LayoutCalls.height(LayoutCalls.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2), ThemeColors.rowHeight), indicatorShape, indicatorBorderSpec), indicatorShape);
            long containerColor = ThemeColors.containerColor($composer);
            vm1 rectangle = pn2.s;
            Modifier trackBackground = mp.g(indicatorTrackBase, containerColor, rectangle);
            Object sizeValue = $composer.rememberedValue();
            if (sizeValue == empty) {
                sizeValue = new DragValueLambda(containerWidth, 0);
                $composer.updateRememberedValue(sizeValue);
            }
            Modifier measuredTrack = bj.m0(trackBackground, (Function1) sizeValue);
            sr topStart = yd2.T;
            MeasurePolicy outerPolicy = pu.d(topStart, false);
            int outerKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 outerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier($composer, measuredTrack);
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            xu3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, outerPolicy);
            NodeUpdates.set(setLocalMap, $composer, outerLocalMap);
            NodeUpdates.set(setKeyHash, $composer, outerKeyHash);
            NodeUpdates.set(setModifier, $composer, outerMaterialized);
            Modifier scrollModifier = af4.R(sj6.c, scrollState, false);
            MeasurePolicy scrollPolicy = pu.d(topStart, false);
            int scrollKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 scrollLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier scrollMaterialized = ComposedModifierKt.materializeModifier($composer, scrollModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, scrollPolicy);
            NodeUpdates.set(setLocalMap, $composer, scrollLocalMap);
            NodeUpdates.set(setKeyHash, $composer, scrollKeyHash);
            NodeUpdates.set(setModifier, $composer, scrollMaterialized);
            // The content box has exactly the layout's total width, so it is wider than the
            // container only when the chips did not fill the row.
            Modifier contentWidthModifier = sj6.j(density.P(totalContentWidth_px));
            jv1 fillElement = sj6.b;
            Modifier contentModifier = contentWidthModifier.then(fillElement);
            MeasurePolicy contentPolicy = pu.d(topStart, false);
            int contentKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 contentLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier($composer, contentModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, contentPolicy);
            NodeUpdates.set(setLocalMap, $composer, contentLocalMap);
            NodeUpdates.set(setKeyHash, $composer, contentKeyHash);
            NodeUpdates.set(setModifier, $composer, contentMaterialized);
            boolean offsetInvalid = $composer.changed(animatedOffset) | $composer.changed(density);
            Object offsetValue = $composer.rememberedValue();
            if (offsetInvalid || offsetValue == empty) {
                offsetValue = new IndicatorOffset(density, animatedOffset, 0);
                $composer.updateRememberedValue(offsetValue);
            }
            Function1 offsetLambda = (Function1) offsetValue;
            jj4 modifierCompanion = Modifier.Companion;
            // The pill follows the animated offset and width, not the segment values directly, so
            // it slides between chips.
            Modifier indicatorModifier = LayoutCalls.width(ar7.K(modifierCompanion, offsetLambda), density.S(((Number) animatedWidth.getValue()).floatValue()));
            float chipHeight = ThemeColors.chipHeight;
            pu.a(mp.g(ClipKt.clip(LayoutCalls.height(indicatorModifier, chipHeight), t76.b(chipHeight / 2.0F)), ((ki6) $composer.consume(mi6.c)).p, rectangle), $composer, 0);
            Modifier rowModifier = ne6.a(LayoutCalls.padding(fillElement, 6.0F, 6.0F), false, new OnClickLambda(16));
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new ji(10.0F, true, new j10(10)), yd2.d0, $composer, 54);
            int rowKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, rowPolicy);
            NodeUpdates.set(setLocalMap, $composer, rowLocalMap);
            NodeUpdates.set(setKeyHash, $composer, rowKeyHash);
            NodeUpdates.set(setModifier, $composer, rowMaterialized);
            $composer.startReplaceGroup(801995996);
            Iterator entryIterator = entries.iterator();
            Iterator pairSegmentIterator = segments.iterator();
            // Entries and segments are paired up to the shorter of the two lists. Any entry
            // without a segment gets no chip.
            ArrayList pairs = new ArrayList<>(Math.min(wr0.y(entries, 10), wr0.y(segments, 10)));
            while (entryIterator.hasNext() && pairSegmentIterator.hasNext()) {
                Object entryItem = entryIterator.next();
                Object segmentItem = pairSegmentIterator.next();
                pairs.add(new d15(entryItem, segmentItem));
            }
            for (d15 pair : (ArrayList<d15>) pairs) {
                CategoryEntry entry = (CategoryEntry) pair.R;
                IndicatorSegment segment = (IndicatorSegment) pair.S;
                Category category = entry.category;
                // Selection is decided by id, so two entries sharing an id would both show as
                // selected.
                boolean isSelected = category.id == selectedCategoryId;
                Modifier chipModifier = LayoutCalls.height(LayoutCalls.width(modifierCompanion, density.P(segment.width)), ThemeColors.chipHeight);
                boolean idChanged = $composer.changed(category.id);
                Object interactionValue = $composer.rememberedValue();
                if (idChanged || interactionValue == empty) {
                    interactionValue = s20.d($composer);
                }
                jm4 tabInteraction = (jm4) interactionValue;
                k76 tabRole = new k76(4);
                // The slots for onReset (value 2048) and onSelect (value 256) are read straight
                // from $dirty. A changed callback therefore rebuilds the click lambda even when
                // the entry itself is unchanged.
                boolean clickInvalid = $composer.changedInstance(onLastTabSelected) | $composer.changedInstance(entry) | $composer.changed(lastCategoryId)
                        | ($dirty & 0x1c00) == 2048 | $composer.changed(isSelected) | ($dirty & 0x380) == 256;
                Object clickValue = $composer.rememberedValue();
                if (clickInvalid || clickValue == empty) {
                    SelectionLambda onTabClick = new SelectionLambda(onLastTabSelected, entry, lastCategoryId, onReset, isSelected, onSelect);
                    $composer.updateRememberedValue(onTabClick);
                    clickValue = onTabClick;
                }
                Modifier selectableModifier = bm7.A(chipModifier, isSelected, tabInteraction, null, false, tabRole, (Function0) clickValue, 8);
                MeasurePolicy chipPolicy = pu.d(yd2.X, false);
                int chipKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                p45 chipLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier chipMaterialized = ComposedModifierKt.materializeModifier($composer, selectableModifier);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, $composer, chipPolicy);
                NodeUpdates.set(setLocalMap, $composer, chipLocalMap);
                NodeUpdates.set(setKeyHash, $composer, chipKeyHash);
                NodeUpdates.set(setModifier, $composer, chipMaterialized);
                MaterialCalls.text(category.name, null, ThemeColors.contentColor($composer), null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle,
                        $composer, 0, 24960, 110586);
                $composer.endNode();
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        recomposer = new CategoryIndicatorsRecomposer(entries, selectedCategoryId, onSelect, onReset, modifier, $changed, 0);
        scope.updateScope(recomposer);
    }

    /**
     * Confirmation dialog. Only onConfirm is checked here; onDismiss adds nothing beyond the bits
     * already in $changed.
     */
    public static final void ConfirmDialog(Function0 onConfirm, Function0 onDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(1956163670);
        int $dirty = $changed | ($composer.changedInstance(onConfirm) ? 4 : 2);
        // 0x13 keeps bit 0 and the low bits of the first two slots; the body is skipped only when
        // the masked value is 0x12.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            h9.a(onDismiss, ComposableLambdaKt.rememberComposableLambda(605029134, true, new DialogButton(1, onConfirm), $composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1445379764, true, new DialogButton(2, onDismiss), $composer, 54), OptionPickerSingletons.dialogTitle,
                    OptionPickerSingletons.dialogText, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConfirmDialogRecomposer(onConfirm, onDismiss, $changed, 0));
        }
    }

    /**
     * Bordered card with a list whose height is capped, built from items, label, groupIcon and
     * itemContent.
     */
    public static final void SettingsCard(
            List items,
            String label,
            String groupIcon,
            Function1 itemContent,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(1265547543);
        int $dirty = $changed | ($composer.changed(items) ? 4 : 2) | ($composer.changed(label) ? 32 : 16)
                | ($composer.changed(groupIcon) ? 256 : 128) | ($composer.changedInstance(itemContent) ? 2048 : 1024);
        // Four parameter slots, so 0x493 is compared with 0x492 (1170).
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            float baseSpacing = Sizes.baseSpacing;
            s76 itemShape = t76.b(14.0F);
            s76 containerShape = t76.b(20.0F);
            jj4 modifierCompanion = Modifier.Companion;
            Modifier cardModifier = mp.g(ClipKt.clip(zl2.w(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), containerShape,
                    new zg6(Sizes.borderWidth, Sizes.borderColor, Sizes.borderAccentColor, 52)), containerShape),
                    ThemeColors.containerColor($composer), pn2.s);
            MeasurePolicy boxPolicy = pu.d(yd2.T, false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, cardModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHashBoxed);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), $composer, materialized);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float itemHeight = Sizes.itemHeight;
            // Room for three items plus the paddings.
            Modifier listModifier = LayoutCalls.heightIn(fullWidth, 0.0F, 52.0F * 3.0F + 12.0F + 24.0F, 1);
            xz4 contentPadding = new xz4(12.0F, 12.0F, 12.0F, 12.0F);
            ji itemArrangement = new ji(6.0F, true, new j10(10));
            // The list content lambda is rebuilt when any of the four parameters or the item shape
            // reports a change.
            boolean contentInvalid = ($dirty & 0xe) == 4 | ($dirty & 0x70) == 32 | $composer.changed(itemShape) | ($dirty & 0x380) == 256
                    | ($dirty & 0x1c00) == 2048;
            Object contentValue = $composer.rememberedValue();
            if (contentInvalid || contentValue == Composer.Companion.getEmpty()) {
                contentValue = new SettingsCardLambda(items, label, itemShape, groupIcon, itemContent);
                $composer.updateRememberedValue(contentValue);
            }
            wn2.a(listModifier, null, contentPadding, itemArrangement, null, null, false, null, (Function1) contentValue, $composer, 24966, 490);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsCardRecomposer(items, label, groupIcon, itemContent, $changed, 3));
        }
    }

    /**
     * Scrollable list of category entries with an optional scroll button, an optional subtitle row
     * underneath and animated bottom content.
     */
    public static final void SelectableItemRow(
            List items,
            int selectedItemId,
            Function1 onSelectItem,
            Function0 onResetToPreset,
            Function1 itemIcon,
            boolean showIcons,
            boolean isTextEditable,
            Function0 iconContextMenu,
            ua iconSource,
            bl2 effectiveSubtitle,
            Modifier modifier,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(-1151116589);
        int $dirty = $changed | ($composer.changed(items) ? 4 : 2) | ($composer.changed(selectedItemId) ? 32 : 16)
                | ($composer.changedInstance(onSelectItem) ? 256 : 128) | ($composer.changedInstance(onResetToPreset) ? 2048 : 1024)
                | 0xdb0000 | ($composer.changed(showIcons) ? 67108864 : 33554432) | ($composer.changed(isTextEditable) ? 536870912 : 268435456);
        // The second bitmask word carries iconContextMenu, iconSource, effectiveSubtitle and
        // modifier, in the same 3-bit slot layout.
        int $dirty1 = ($composer.changedInstance(iconContextMenu) ? 4 : 2) | ($composer.changed(iconSource) ? 32 : 16)
                | ($composer.changed(effectiveSubtitle) ? 256 : 128) | ($composer.changed(modifier) ? 2048 : 1024);
        ScopeUpdateScope scope;
        SelectableItemRowRecomposer recomposer;
        Function1 effectiveItemIcon;
        // The body is skipped only when both words report all their slots unchanged and bit 0 is
        // clear.
        if ($composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x493) != 1170, $dirty & 1)) {
            Object defaultIconValue = $composer.rememberedValue();
            z46 empty = Composer.Companion.getEmpty();
            if (defaultIconValue == empty) {
                defaultIconValue = new DefaultItemIcon(19);
                $composer.updateRememberedValue(defaultIconValue);
            }
            Function1 defaultItemIcon = (Function1) defaultIconValue;
            // Returns before any layout is emitted. The code below also relies on items being
            // non-empty.
            if (items.isEmpty()) {
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    recomposer = new SelectableItemRowRecomposer(items, selectedItemId, onSelectItem, onResetToPreset, defaultItemIcon, showIcons,
                            isTextEditable, iconContextMenu, iconSource, effectiveSubtitle, modifier, $changed, 0);
                    scope.updateScope(recomposer);
                    return;
                }
                return;
            }
            a64 listState = b64.a($composer);
            Object highlightValue = $composer.rememberedValue();
            if (highlightValue == empty) {
                highlightValue = td4.b(-1.0F);
                $composer.updateRememberedValue(highlightValue);
            }
            xe highlight = (xe) highlightValue;
            // Index of selectedItemId in items, or -1 when it is absent; the effect below receives
            // that -1 unchanged.
            Iterator iterator = items.iterator();
            int selectedIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (((CategoryEntry) iterator.next()).category.id == selectedItemId) {
                    break;
                }
                selectedIndex++;
            }
            Integer selectedIndexKey = selectedIndex;
            boolean highlightInvalid = $composer.changed(selectedIndex) | $composer.changedInstance(highlight);
            Object highlightEffect = $composer.rememberedValue();
            if (highlightInvalid || highlightEffect == empty) {
                highlightEffect = new ScrollToItemEffect(selectedIndex, highlight, null, 0);
                $composer.updateRememberedValue(highlightEffect);
            }
            qn2.j((Function2) highlightEffect, $composer, selectedIndexKey);
            bw2 ambient = (bw2) $composer.consume(c63.a);
            boolean stateEffectInvalid = $composer.changed(listState) | $composer.changed(ambient);
            Object stateEffect = $composer.rememberedValue();
            if (stateEffectInvalid || stateEffect == empty) {
                stateEffect = new ListStateEffect(listState, ambient, null, 1);
                $composer.updateRememberedValue(stateEffect);
            }
            qn2.k(listState, ambient, (Function2) stateEffect, $composer);
            Object buttonHeightValue = $composer.rememberedValue();
            float bottomPadding = 0.0F;
            if (buttonHeightValue == empty) {
                buttonHeightValue = yl4.F(new dh1(0.0F));
                $composer.updateRememberedValue(buttonHeightValue);
            }
            jn4 buttonHeight$delegate = (jn4) buttonHeightValue;
            float scrollButtonSpace;
            // The button height starts at 0 and is updated only through the onHeightMeasured
            // lambda passed to the scroll button, so this space is derived from 0 until the button
            // reports its height.
            if (showIcons) {
                float measuredHeight = ((dh1) buttonHeight$delegate.getValue()).R;
                float baseSpacing = Sizes.baseSpacing;
                scrollButtonSpace = ((dh1) eq2.p(new dh1(measuredHeight - 12.0F), new dh1(0.0F))).R;
            } else {
                scrollButtonSpace = 0.0F;
            }
            // Without a subtitle, the list's own bottom padding makes room for the button. With a
            // subtitle, the same amount is applied below the SectionTitle instead.
            if (effectiveSubtitle == null) {
                bottomPadding = scrollButtonSpace;
            }
            // The same search as above, kept separately as the key for the list-scroll effect.
            Iterator scrollIterator = items.iterator();
            int scrollIndex = 0;
            while (true) {
                if (!scrollIterator.hasNext()) {
                    scrollIndex = -1;
                    break;
                }
                if (((CategoryEntry) scrollIterator.next()).category.id == selectedItemId) {
                    break;
                }
                scrollIndex++;
            }
            int lastCategoryId = ((CategoryEntry) ur0.y0(items)).category.id;
            boolean lastIdChanged = $composer.changed(lastCategoryId);
            Object trackerValue = $composer.rememberedValue();
            if (lastIdChanged || trackerValue == empty) {
                trackerValue = new PointPackLambda();
                $composer.updateRememberedValue(trackerValue);
            }
            PointPackLambda onLastItemSelected = (PointPackLambda) trackerValue;
            Object bottomVisibleValue = $composer.rememberedValue();
            if (bottomVisibleValue == empty) {
                bottomVisibleValue = yl4.F(Boolean.FALSE);
                $composer.updateRememberedValue(bottomVisibleValue);
            }
            jn4 bottomVisible$delegate = (jn4) bottomVisibleValue;
            Integer scrollIndexKey = scrollIndex;
            boolean scrollInvalid = $composer.changed(scrollIndex) | $composer.changed(listState);
            Object scrollEffect = $composer.rememberedValue();
            if (scrollInvalid || scrollEffect == empty) {
                scrollEffect = new ScrollToItemEffect(scrollIndex, listState, null, 1);
                $composer.updateRememberedValue(scrollEffect);
            }
            qn2.j((Function2) scrollEffect, $composer, scrollIndexKey);
            float baseSpacing = Sizes.baseSpacing;
            s76 cardShape = t76.b(20.0F);
            boolean transparentStyle = (Boolean) $composer.consume(UiLocals.LocalTransparentStyle);
            boolean useOuterBorder;
            // The outer border is drawn only when neither the transparent nor the alternate style
            // is active.
            if (!transparentStyle) {
                $composer.startReplaceGroup(1878661152);
                useOuterBorder = !(Boolean) $composer.consume(UiLocals.LocalAltStyle);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1891045195);
                $composer.endReplaceGroup();
                useOuterBorder = false;
            }
            long edgeColor;
            if (transparentStyle) {
                $composer.startReplaceGroup(-1890966791);
                float chipHeight = ThemeColors.chipHeight;
                edgeColor = ((ki6) $composer.consume(mi6.c)).n;
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1890907395);
                float chipHeight = ThemeColors.chipHeight;
                edgeColor = ((ki6) $composer.consume(mi6.c)).p;
                $composer.endReplaceGroup();
            }
            long containerColor = ThemeColors.containerColor($composer);
            Modifier sizedModifier = LayoutCalls.width(modifier, 200.0F).then(sj6.b);
            jj4 modifierCompanion = Modifier.Companion;
            // In transparent style the card gets no background fill, only the clip to cardShape.
            Modifier cardModifier = ClipKt.clip(sizedModifier.then(useOuterBorder
                            ? zl2.w(modifierCompanion, cardShape, new zg6(Sizes.borderWidth, Sizes.borderColor, Sizes.borderAccentColor, 52))
                            : modifierCompanion), cardShape)
                    .d(transparentStyle ? modifierCompanion : mp.g(modifierCompanion, containerColor, pn2.s));
            MeasurePolicy boxPolicy = pu.d(yd2.T, false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, cardModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            xu3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, $composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, $composer, localMap);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, $composer, keyHashBoxed);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, $composer, materialized);
            yd2 boxScope = yd2.k0;
            Modifier columnModifier = LayoutCalls.padding(sj6.c, 12.0F, 0.0F, 12.0F, 12.0F, 2);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(h9.c, yd2.f0, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdates.set(setLocalMap, $composer, columnLocalMap);
            NodeUpdates.set(setKeyHash, $composer, columnKeyHash);
            NodeUpdates.set(setModifier, $composer, columnMaterialized);
            Modifier listModifier = qn2.z(SizeKt.fillMaxWidth(modifierCompanion, 1.0F).then(new w24(1.0F, true)));
            boolean drawInvalid = $composer.changedInstance(highlight) | $composer.changed(listState) | $composer.changed(edgeColor);
            Object drawValue = $composer.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                drawValue = new ListFadeDrawer(highlight, listState, edgeColor);
                $composer.updateRememberedValue(drawValue);
            }
            Modifier drawnList = ne6.a(k71.j0(listModifier, (Function1) drawValue), false, new OnClickLambda(16));
            xz4 contentPadding = zz0.U(12.0F, bottomPadding, 5);
            ji itemArrangement = new ji(6.0F, true, new j10(10));
            // The list content is rebuilt when items, selectedItemId, onSelectItem or
            // onResetToPreset report a change, or when the tracker lambda or the lastCategoryId
            // value changes.
            boolean contentInvalid = ($dirty & 0x1c00) == 2048
                    | (($dirty & 0x70) == 32 | ($dirty & 0xe) == 4 | $composer.changedInstance(onLastItemSelected) | $composer.changed(lastCategoryId))
                    | ($dirty & 0x380) == 256;
            Object contentValue = $composer.rememberedValue();
            if (contentInvalid || contentValue == empty) {
                CategoryListContent listContent = new CategoryListContent(items, selectedItemId, onLastItemSelected, lastCategoryId, onResetToPreset, onSelectItem);
                $composer.updateRememberedValue(listContent);
                contentValue = listContent;
            }
            wn2.a(drawnList, listState, contentPadding, itemArrangement, null, null, false, null, (Function1) contentValue, $composer, 24576, 488);
            if (effectiveSubtitle != null) {
                $composer.startReplaceGroup(-1944910910);
                SectionTitle((String) effectiveSubtitle.S, (Function0) effectiveSubtitle.T,
                        LayoutCalls.padding(modifierCompanion, 0.0F, 6.0F, 0.0F, scrollButtonSpace, 5), $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1944464045);
                $composer.endReplaceGroup();
            }
            $composer.startReplaceGroup(-1943932333);
            $composer.endReplaceGroup();
            $composer.endNode();
            if (showIcons) {
                $composer.startReplaceGroup(-1050677659);
                Object heightSetterValue = $composer.rememberedValue();
                if (heightSetterValue == empty) {
                    heightSetterValue = new StateLambda(buttonHeight$delegate, 3);
                    $composer.updateRememberedValue(heightSetterValue);
                }
                Function1 onHeightMeasured = (Function1) heightSetterValue;
                boolean listStateChanged = $composer.changed(listState);
                Object scrollLambdaValue = $composer.rememberedValue();
                if (listStateChanged || scrollLambdaValue == empty) {
                    scrollLambdaValue = new ListScrollLambda(listState, 1);
                    $composer.updateRememberedValue(scrollLambdaValue);
                }
                Function1 onScroll = (Function1) scrollLambdaValue;
                $composer.startReplaceGroup(797401091);
                // In transparent style, the button's container colour is replaced by a theme
                // colour that differs between the alternate and the default style.
                if (!transparentStyle) {
                    $composer.startReplaceGroup(797401987);
                    $composer.endReplaceGroup();
                } else if ((Boolean) $composer.consume(UiLocals.LocalAltStyle)) {
                    $composer.startReplaceGroup(797406183);
                    containerColor = ((ki6) $composer.consume(mi6.c)).o;
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(797408451);
                    containerColor = ((ki6) $composer.consume(mi6.c)).a;
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
                ScrollButtonKt.ScrollToTopButton(isTextEditable, iconContextMenu, onHeightMeasured, onScroll, containerColor,
                        LayoutCalls.padding(boxScope.f(yd2.a0), 0.0F, 0.0F, 0.0F, 0.0F, 7), iconSource, $composer,
                        $dirty >> 27 & 0xe | 0x180 | $dirty1 << 3 & 0x70 | $dirty1 << 15 & 0x380000);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1049905015);
                $composer.endReplaceGroup();
            }
            vp1 enterTransition = qp1.d(mp.X(120, 6, null), 2);
            mr1 exitTransition = qp1.e(mp.X(90, 6, null), 2);
            Modifier bottomAligned = boxScope.f(yd2.Z);
            float itemHeight = Sizes.itemHeight;
            effectiveItemIcon = defaultItemIcon;
            // The bottom padding of 12 + 52 + 8 = 72 lifts the animated content above one item row
            // plus its margins.
            wr0.c(false, eq2.W(SizeKt.fillMaxWidth(LayoutCalls.padding(bottomAligned, 12.0F, 0.0F, 12.0F, 12.0F + 52.0F + 8.0F, 2), 1.0F), 1.0F), enterTransition,
                    exitTransition, null, ComposableLambdaKt.rememberComposableLambda(1060034737, true, new BottomContent(4, bottomVisible$delegate, effectiveItemIcon), $composer, 54), $composer,
                    200064, 16);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
            effectiveItemIcon = itemIcon;
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        recomposer = new SelectableItemRowRecomposer(items, selectedItemId, onSelectItem, onResetToPreset, effectiveItemIcon, showIcons,
                isTextEditable, iconContextMenu, iconSource, effectiveSubtitle, modifier, $changed, 1);
        scope.updateScope(recomposer);
    }

    /**
     * Full-width pressable title row. The background changes while it is pressed, and the text
     * shrinks to fit.
     */
    public static final void SectionTitle(
            String title,
            Function0 onToggle,
            Modifier modifier,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(-911006332);
        int $dirty = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changedInstance(onToggle) ? 32 : 16) | ($composer.changed(modifier) ? 256 : 128);
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            Object interactionValue = $composer.rememberedValue();
            jm4 interactionSource = (jm4) (interactionValue == Composer.Companion.getEmpty() ? s20.d($composer) : interactionValue);
            no6 isPressed = zl2.s(interactionSource, $composer, 6);
            Modifier rowBase = ClipKt.clip(LayoutCalls.height(SizeKt.fillMaxWidth(modifier, 1.0F), Sizes.itemHeight), t76.b(14.0F));
            long backgroundColor;
            // Shows a theme colour while pressed; at rest it uses as0.f.
            if ((Boolean) isPressed.getValue()) {
                $composer.startReplaceGroup(696260054);
                float chipHeight = ThemeColors.chipHeight;
                backgroundColor = ((ki6) $composer.consume(mi6.c)).n;
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(696261007);
                $composer.endReplaceGroup();
                backgroundColor = as0.f;
            }
            Modifier rowModifier = LayoutCalls.padding(wr0.u(mp.g(rowBase, backgroundColor, pn2.s), interactionSource, null, false, null, new k76(0), onToggle, 12),
                    14.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new ji(10.0F, true, new j10(10)), yd2.d0, $composer, 54);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            p45 localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, rowPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Integer keyHashBoxed = keyHash;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHashBoxed);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), $composer, materialized);
            ai2 icon = nq2.U();
            long iconTint = ThemeColors.contentColor($composer);
            jf2.a(icon, null, LayoutCalls.size(Modifier.Companion, 20.0F), iconTint, $composer, 432, 0);
            w24 weight = new w24(1.0F, true);
            long textColor = ThemeColors.contentColor($composer);
            xz1 fontFamily = ni6.a;
            s02 fontWeight = s02.W;
            long fontSize = Sizes.fontSize;
            long letterSpacing = ThemeColors.labelLetterSpacing;
            a27 titleStyle = new a27(textColor, fontSize, fontWeight, fontFamily, letterSpacing, null, 0, 0L, 16777048);
            // k71.F receives a size range from 13 up to Sizes.fontSize in steps of 0.5, with at
            // most two lines of text.
            long minFontSize = TextUnitKt.getSp(13);
            long stepSize = tq2.w(0.5);
            // Only the title's slot (bits 1-3) is forwarded; the remaining bits are fixed by
            // 0x186000.
            k71.F(title, weight, titleStyle, null, 2, false, 1, 0, new an(minFontSize, fontSize, stepSize), $composer,
                    $dirty & 0xe | 0x186000, 424);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListComposable(title, onToggle, modifier, $changed, 1));
        }
    }
}
