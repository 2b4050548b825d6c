/*
 * The catalog's language dropdown and category chips (OptionPickerKt's LanguageDropdown and CategoryIndicators,
 * moved out of it whole with the easing they animate by), ported to the real Compose API. The dropdown's options
 * are the catalog's locales; the chips' entries its categories (CategoryEntry), and onSelect gets the tapped entry.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.shadow.Shadow;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Static UI functions. Each one takes a $composer and a $changed bitmask as its last two arguments
 * and builds the parameter bitmask $dirty from them.
 */
public abstract class CatalogPickers {
    /**
     * The control points (0.42, 0, 0.58, 1) are the standard ease-in-out cubic curve.
     * CategoryIndicators uses this one for the indicator's offset and width.
     */
    public static final CubicBezierEasing EaseInOut = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);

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
        // 0x2493 keeps bit 0 plus the low bit of every slot. The masked value equals 0x2492 (9362)
        // exactly when bit 0 is clear and every slot carries its low bit; only then does the else
        // branch run $composer.U() instead of the body.
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            if (options.size() < 2) {
                // No point in showing a dropdown with 0 or 1 options.
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((c, i) -> {
                        LanguageDropdown(options, selectedCode, fallbackCode, onSelect, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // True only when the options slot holds exactly 4. In that case the expanded flag
            // below is rebuilt as false, so a new option list always starts with the popup closed.
            boolean optionsChanged = ($dirty & 0xe) == 4;
            Object expandedValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (optionsChanged || expandedValue == empty) {
                expandedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(expandedValue);
            }
            MutableState expanded$delegate = (MutableState) expandedValue;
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
            } while (!((CatalogLocale) match).code.equalsIgnoreCase(effectiveSelection));
            CatalogLocale currentOption = (CatalogLocale) match;
            // When no option matches, the label is the first option's.
            CatalogLocale currentOption2 = currentOption == null ? (CatalogLocale) CollectionsKt.first(options) : currentOption;
            Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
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
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier background = Backgrounds.background(ClipKt.clip(LayoutCalls.height(modifierCompanion, 34.0F), RoundedCornerShapeKt.getCircleShape()), ThemeColors.containerColor($composer), RectangleShapeKt.getRectangleShape());
            // Taps are accepted only while fallbackCode is null.
            boolean clickEnabled = fallbackCode == null;
            Role role = ComposeValues.role(0);
            // The toggle lambda is rebuilt whenever the expanded state object changes, so it never
            // writes to a stale state.
            boolean expandedChanged = $composer.changed(expanded$delegate);
            Object toggleValue = $composer.rememberedValue();
            if (expandedChanged || toggleValue == empty) {
                toggleValue = (Function0) () -> {
                    expanded$delegate.setValue(!(Boolean) expanded$delegate.getValue());
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(toggleValue);
            }
            Modifier rowModifier = LayoutCalls.padding(Clickables.clickable(background, clickEnabled, null, role, (Function0) toggleValue, 10), 12.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(6.0F), Alignment.Companion.getCenterVertically(), $composer, 54);
            int rowKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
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
            ImageVector languageIcon = VectorIcons.language;
            // The vector is built once, on first use, and kept in a static field, so later
            // compositions reuse the same instance.
            if (languageIcon == null) {
                ImageVector.Builder builder = VectorIcons.builder("Rounded.Language", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                Brush fill = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                PathBuilder path = new PathBuilder();
                path.moveTo(11.99F, 2.0F);
                path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
                path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
                path.close();
                path.moveTo(18.92F, 8.0F);
                path.horizontalLineToRelative(-2.95F);
                path.curveToRelative(-0.32F, -1.25F, -0.78F, -2.45F, -1.38F, -3.56F);
                path.curveToRelative(1.84F, 0.63F, 3.37F, 1.91F, 4.33F, 3.56F);
                path.close();
                path.moveTo(12.0F, 4.04F);
                path.curveToRelative(0.83F, 1.2F, 1.48F, 2.53F, 1.91F, 3.96F);
                path.horizontalLineToRelative(-3.82F);
                path.curveToRelative(0.43F, -1.43F, 1.08F, -2.76F, 1.91F, -3.96F);
                path.close();
                path.moveTo(4.26F, 14.0F);
                path.curveTo(4.1F, 13.36F, 4.0F, 12.69F, 4.0F, 12.0F);
                path.reflectiveCurveToRelative(0.1F, -1.36F, 0.26F, -2.0F);
                path.horizontalLineToRelative(3.38F);
                path.curveToRelative(-0.08F, 0.66F, -0.14F, 1.32F, -0.14F, 2.0F);
                path.reflectiveCurveToRelative(0.06F, 1.34F, 0.14F, 2.0F);
                path.lineTo(4.26F, 14.0F);
                path.close();
                path.moveTo(5.08F, 16.0F);
                path.horizontalLineToRelative(2.95F);
                path.curveToRelative(0.32F, 1.25F, 0.78F, 2.45F, 1.38F, 3.56F);
                path.curveToRelative(-1.84F, -0.63F, -3.37F, -1.9F, -4.33F, -3.56F);
                path.close();
                path.moveTo(8.03F, 8.0F);
                path.lineTo(5.08F, 8.0F);
                path.curveToRelative(0.96F, -1.66F, 2.49F, -2.93F, 4.33F, -3.56F);
                path.curveTo(8.81F, 5.55F, 8.35F, 6.75F, 8.03F, 8.0F);
                path.close();
                path.moveTo(12.0F, 19.96F);
                path.curveToRelative(-0.83F, -1.2F, -1.48F, -2.53F, -1.91F, -3.96F);
                path.horizontalLineToRelative(3.82F);
                path.curveToRelative(-0.43F, 1.43F, -1.08F, 2.76F, -1.91F, 3.96F);
                path.close();
                path.moveTo(14.34F, 14.0F);
                path.lineTo(9.66F, 14.0F);
                path.curveToRelative(-0.09F, -0.66F, -0.16F, -1.32F, -0.16F, -2.0F);
                path.reflectiveCurveToRelative(0.07F, -1.35F, 0.16F, -2.0F);
                path.horizontalLineToRelative(4.68F);
                path.curveToRelative(0.09F, 0.65F, 0.16F, 1.32F, 0.16F, 2.0F);
                path.reflectiveCurveToRelative(-0.07F, 1.34F, -0.16F, 2.0F);
                path.close();
                path.moveTo(14.59F, 19.56F);
                path.curveToRelative(0.6F, -1.11F, 1.06F, -2.31F, 1.38F, -3.56F);
                path.horizontalLineToRelative(2.95F);
                path.curveToRelative(-0.96F, 1.65F, -2.49F, 2.93F, -4.33F, 3.56F);
                path.close();
                path.moveTo(16.36F, 14.0F);
                path.curveToRelative(0.08F, -0.66F, 0.14F, -1.32F, 0.14F, -2.0F);
                path.reflectiveCurveToRelative(-0.06F, -1.34F, -0.14F, -2.0F);
                path.horizontalLineToRelative(3.38F);
                path.curveToRelative(0.16F, 0.64F, 0.26F, 1.31F, 0.26F, 2.0F);
                path.reflectiveCurveToRelative(-0.1F, 1.36F, -0.26F, 2.0F);
                path.horizontalLineToRelative(-3.38F);
                path.close();
                VectorIcons.addPath(builder, path.getNodes(), fill, null, 1.0F, 0, 2, 1.0F);
                languageIcon = builder.build();
                VectorIcons.language = languageIcon;
            }
            long iconTint = ThemeColors.contentColor($composer);
            IconViews.icon(languageIcon, null, LayoutCalls.size(modifierCompanion, 15.0F), iconTint, $composer, 432, 0);
            String label = currentOption2.label;
            long textColor = ThemeColors.contentColor($composer);
            FontFamily fontFamily = AppFonts.family;
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long fontSize = TextUnitKt.getSp(13);
            MaterialCalls.text(label, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    RuntimeOps.textStyle(0L, fontSize, fontWeight, fontFamily, 0L, null, 0, 0L, 16777177), $composer, 0, 24576, 114682);
            // With fallbackCode set, a 12-unit element with stroke width 2.0 takes the arrow's
            // place. The two branches use different group keys so their contents never mix.
            if (fallbackCode != null) {
                $composer.startReplaceGroup(1375396415);
                Spinners.spinner(LayoutCalls.size(modifierCompanion, 12.0F), ThemeColors.contentColor($composer), 2.0F, 0L, 0, 0.0F, $composer, 390, 56);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1375650336);
                ImageVector arrowIcon = VectorIcons.keyboardArrowDown;
                // Cached in a static field after the first build, like the language icon above.
                if (arrowIcon == null) {
                    ImageVector.Builder builder = VectorIcons.builder("Rounded.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        Brush fill = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                    PathBuilder path = new PathBuilder();
                    path.moveTo(8.12F, 9.29F);
                    path.lineTo(12.0F, 13.17F);
                    path.lineToRelative(3.88F, -3.88F);
                    path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                    path.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                    path.lineToRelative(-4.59F, 4.59F);
                    path.curveToRelative(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                    path.lineTo(6.7F, 10.7F);
                    path.curveToRelative(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                    path.curveToRelative(0.39F, -0.38F, 1.03F, -0.39F, 1.42F, 0.0F);
                    path.close();
                    VectorIcons.addPath(builder, path.getNodes(), fill, null, 1.0F, 0, 2, 1.0F);
                    arrowIcon = builder.build();
                    VectorIcons.keyboardArrowDown = arrowIcon;
                }
                long arrowTint = ThemeColors.contentColor($composer);
                Modifier arrowSize = LayoutCalls.size(modifierCompanion, 15.0F);
                boolean arrowStateChanged = $composer.changed(expanded$delegate);
                Object arrowValue = $composer.rememberedValue();
                if (arrowStateChanged || arrowValue == empty) {
                    // The arrow points up while the list is open.
                    arrowValue = (Function1) layer -> {
                        ((GraphicsLayerScope) layer).setRotationZ((Boolean) expanded$delegate.getValue() ? 180.0F : 0.0F);
                        return Unit.INSTANCE;
                    };
                    $composer.updateRememberedValue(arrowValue);
                }
                IconViews.icon(arrowIcon, null, GraphicsLayerModifierKt.graphicsLayer(arrowSize, (Function1) arrowValue), arrowTint, $composer, 48, 0);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            // The popup exists in the composition only while the expanded flag is true. Closing it
            // removes the whole BodyContent.
            if ((Boolean) expanded$delegate.getValue()) {
                $composer.startReplaceGroup(480147073);
                float borderWidth = Sizes.borderWidth;
                Alignment popupAlignment = Alignment.Companion.getTopEnd();
                // x in the high 32 bits, y in the low 32 bits
                long popupOffset = (long) PickerCalls.roundToPx(density, borderWidth + 12.0F) << 32 | PickerCalls.roundToPx(density, 42.0F - borderWidth) & 0xffffffffL;
                boolean dismissStateChanged = $composer.changed(expanded$delegate);
                Object dismissValue = $composer.rememberedValue();
                if (dismissStateChanged || dismissValue == empty) {
                    dismissValue = (Function0) () -> {
                        expanded$delegate.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    };
                    $composer.updateRememberedValue(dismissValue);
                }
                PickerCalls.popup(popupAlignment, popupOffset, (Function0) dismissValue, new PopupProperties(true, true, true, SecureFlagPolicy.Inherit, true, false),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(665365067, true, new BodyContent(borderWidth, options, selectedCode, fallbackCode, expanded$delegate, onSelect), $composer, 54),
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
        scope.updateScope((c, i) -> {
            LanguageDropdown(options, selectedCode, fallbackCode, onSelect, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
        });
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
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            // With no entries nothing is drawn; the code further down also relies on entries being
            // non-empty.
            if (entries.isEmpty()) {
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((c, i) -> {
                        CategoryIndicators(entries, selectedCategoryId, onSelect, onReset, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            long labelColor = ThemeColors.contentColor($composer);
            FontFamily fontFamily = AppFonts.family;
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            long fontSize = ThemeColors.labelFontSize;
            long lineHeight = ThemeColors.labelLineHeight;
            long letterSpacing = ThemeColors.labelLetterSpacing;
            TextStyle labelStyle = RuntimeOps.textStyle(labelColor, fontSize, fontWeight, fontFamily, letterSpacing, null, 0, lineHeight, 16645976);
            TextMeasurer textMeasurer = TextMeasurerHelperKt.rememberTextMeasurer(8, $composer, 0, 1);
            Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
            // Pixel values used by the layout: 36 is added to each measured text width, 6 is the
            // padding at each end of the row, and 10 is the gap between neighbouring chips.
            int chipHorizontalPadding_px = PickerCalls.roundToPx(density, 36.0F);
            int chipSpacing_px = PickerCalls.roundToPx(density, 6.0F);
            int chipGap_px = PickerCalls.roundToPx(density, 10.0F);
            int entriesDirty = $dirty & 0xe;
            // The non-short-circuit | makes every $composer.f call run on every pass, so the
            // number and order of those calls never depends on an earlier result.
            boolean widthsInvalid = entriesDirty == 4 | $composer.changed(labelStyle) | $composer.changed(textMeasurer) | $composer.changed(density);
            Object widthsValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (widthsInvalid || widthsValue == empty) {
                // Pairs of category id and measured chip width in pixels.
                ArrayList measured = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                widthsValue = measured;
                for (CategoryEntry entry : (List<CategoryEntry>) entries) {
                    // The text width is taken from the high 32 bits of the packed measurement
                    // result and truncated to int.
                    int textWidthPx = (int) (PickerCalls.measure(textMeasurer, entry.category.title, labelStyle) >> 32);
                    Integer categoryId = entry.category.id;
                    // Natural chip width is the label width plus 36 dp in pixels. For example, a
                    // 50 px label at density 2 gives 50 + 72 = 122.
                    Integer chipWidth = (int) Math.ceil(textWidthPx) + chipHorizontalPadding_px;
                    measured.add(new Pair(categoryId, chipWidth));
                }
                $composer.updateRememberedValue(widthsValue);
            }
            List chipWidths = (List) widthsValue;
            Object containerWidthValue = $composer.rememberedValue();
            // Starts at 0 until the track's size callback reports a width.
            MutableIntState containerWidth = (MutableIntState) (containerWidthValue == empty ? ComposeValues.intState(0, $composer) : containerWidthValue);
            int maxWidthPx = containerWidth.getIntValue();
            boolean widthsChanged = $composer.changed(chipWidths);
            boolean layoutInvalid = $composer.changed(maxWidthPx) | widthsChanged | $composer.changed(chipSpacing_px) | $composer.changed(chipGap_px);
            Object layoutValue = $composer.rememberedValue();
            if (layoutInvalid || layoutValue == empty) {
                int availableWidthPx = containerWidth.getIntValue();
                int chipCount = chipWidths.size();
                IndicatorLayout rememberedLayout;
                if (chipCount == 0) {
                    // With no chips, the layout is just the two edge paddings and has no segments.
                    rememberedLayout = new IndicatorLayout(chipSpacing_px * 2, CollectionsKt.emptyList());
                } else {
                    int lastIndex = chipCount - 1;
                    int totalGaps = chipGap_px * lastIndex;
                    Iterator widthIterator = chipWidths.iterator();
                    int totalChipWidth = 0;
                    while (widthIterator.hasNext()) {
                        totalChipWidth += ((Number) ((Pair) widthIterator.next()).getSecond()).intValue();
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
                            finalWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chipWidths, 10));
                            Iterator naturalIterator = chipWidths.iterator();
                            while (naturalIterator.hasNext()) {
                                finalWidths.add(Integer.valueOf(((Number) ((Pair) naturalIterator.next()).getSecond()).intValue()));
                            }
                        } else {
                            // Equal split, with the rounding remainder going to the last chip. For
                            // example, with 160 px available, a spacing of 10 and a gap of 20,
                            // freeWidth is 160 - 20 - 40 = 100, so three chips get 33, 33 and 34.
                            int equalWidth = freeWidth / chipCount;
                            int remainderForLastChip = freeWidth - equalWidth * lastIndex;
                            Iterable indexedWidths = CollectionsKt.withIndex(chipWidths);
                            if (!((Object) indexedWidths instanceof Collection) || !((Collection) (Object) indexedWidths).isEmpty()) {
                                Iterator indexedIterator = indexedWidths.iterator();
                                while (true) {
                                    if (!indexedIterator.hasNext()) {
                                        break;
                                    }
                                    IndexedValue indexedChip = (IndexedValue) indexedIterator.next();
                                    int chipIndex = indexedChip.getIndex();
                                    // Each chip is checked against its own share (the last one
                                    // against the remainder). Only when every chip fits does the
                                    // equal split below apply; natural widths 10, 20 and 30
                                    // against 33, 33 and 34 all fit.
                                    if (((Number) ((Pair) indexedChip.getValue()).getSecond()).intValue() <= (chipIndex == lastIndex ? remainderForLastChip : equalWidth)) {
                                        continue;
                                    }
                                    // A chip does not fit its equal share: spread the free space in proportion to the widths.
                                    int extraWidth = freeWidth - totalChipWidth;
                                    finalWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chipWidths, 10));
                                    Iterator chipIterator = chipWidths.iterator();
                                    int remaining = extraWidth;
                                    int position = 0;
                                    while (chipIterator.hasNext()) {
                                        Object next = chipIterator.next();
                                        int nextPosition = position + 1;
                                        if (position < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Pair chip = (Pair) next;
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
                                            int share = (int) (((Number) chip.getSecond()).longValue() * extraWidth / (totalChipWidth < 1 ? 1 : totalChipWidth));
                                            remainingAfter = remaining - share;
                                            remaining = share;
                                        }
                                        finalWidths.add(Integer.valueOf(((Number) chip.getSecond()).intValue() + remaining));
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
                    ArrayList segmentList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chipWidths, 10));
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
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int categoryId = ((Number) ((Pair) next).getFirst()).intValue();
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
            // the first segment.
            if (selectedSegment == null) {
                selectedSegment = (IndicatorSegment) CollectionsKt.first(segments);
            }
            // The first category's chip resets the catalog to its top (onReset); any other selects its entry (onSelect).
            // (PointPackLambda, remembered here for the first id and handed to the tap, is in no file.)
            int firstCategoryId = ((CategoryEntry) CollectionsKt.first(entries)).category.id;
            boolean entriesChanged = entriesDirty == 4;
            Object selectedChangedValue = $composer.rememberedValue();
            // The flag is reset to false whenever the entries slot reports a change.
            if (entriesChanged || selectedChangedValue == empty) {
                selectedChangedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(selectedChangedValue);
            }
            MutableState selectedChanged = (MutableState) selectedChangedValue;
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            AnimationSpec animSpec;
            // The 250-unit EaseInOut animation is used only after selectedChanged becomes true;
            // until then the other spec from AnimationSpecKt.spring(1.0F, 1500.0F, null) applies.
            if ((Boolean) selectedChanged.getValue()) {
                animSpec = AnimationSpecKt.tween(250, 0, CatalogPickers.EaseInOut);
            } else {
                animSpec = AnimationSpecKt.spring(1.0F, 1500.0F, null);
            }
            State animatedOffset = AnimateAsStateKt.animateFloatAsState(selectedSegment.offset, animSpec, 0.01F, "categoryIndicatorX", null, $composer, 3072, 0);
            State animatedWidth = AnimateAsStateKt.animateFloatAsState(selectedSegment.width, animSpec, 0.01F, "categoryIndicatorWidth", null, $composer, 3072, 0);
            // The effect is restarted whenever the selected id, the selected segment, the
            // container width or the scroll-state value changes.
            Object[] effectKeys = {selectedCategoryId, selectedSegment, containerWidth.getIntValue(), scrollState.getValue()};
            boolean effectInvalid = $composer.changed(scrollState) | $composer.changed(selectedSegment) | $composer.changed(selectedChanged);
            Object effectValue = $composer.rememberedValue();
            if (effectInvalid || effectValue == empty) {
                effectValue = new OnTabSelectedCallback(scrollState, selectedSegment, containerWidth, selectedChanged, null, 6);
                $composer.updateRememberedValue(effectValue);
            }
            // The effect receives both the scroll state and the selected segment, so it can relate
            // the chosen chip's position to the container width.
            EffectsKt.LaunchedEffect(effectKeys, (Function2) effectValue, $composer, 0);
            RoundedCornerShape indicatorShape = ComposeValues.rounded(ThemeColors.cornerRadius);
            Shadow indicatorBorderSpec;
            if ((Boolean) $composer.consume(UiLocals.LocalAltStyle)) {
                long borderColor = AltStyleColors.borderColor;
                long borderAccentColor = AltStyleColors.borderAccentColor;
                indicatorBorderSpec = PickerCalls.shadow(25.0F, borderColor, borderAccentColor, 48);
            } else {
                float borderWidth = ThemeColors.borderWidth;
                long borderColor = ThemeColors.borderColor;
                long borderAccentColor = ThemeColors.borderAccentColor;
                indicatorBorderSpec = PickerCalls.shadow(borderWidth, borderColor, borderAccentColor, 48);
            }
            Modifier indicatorTrackBase = ClipKt.clip(ShadowKt.dropShadow(LayoutCalls.height(LayoutCalls.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2), ThemeColors.rowHeight), indicatorShape, indicatorBorderSpec), indicatorShape);
            long containerColor = ThemeColors.containerColor($composer);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier trackBackground = Backgrounds.background(indicatorTrackBase, containerColor, rectangle);
            Object sizeValue = $composer.rememberedValue();
            if (sizeValue == empty) {
                sizeValue = new DragValueLambda(containerWidth, 0);
                $composer.updateRememberedValue(sizeValue);
            }
            Modifier measuredTrack = OnRemeasuredModifierKt.onSizeChanged(trackBackground, (Function1) sizeValue);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int outerKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier($composer, measuredTrack);
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, $composer, outerPolicy);
            NodeUpdates.set(setLocalMap, $composer, outerLocalMap);
            NodeUpdates.set(setKeyHash, $composer, outerKeyHash);
            NodeUpdates.set(setModifier, $composer, outerMaterialized);
            Modifier scrollModifier = ScrollKt.horizontalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), scrollState, true, null, false);
            MeasurePolicy scrollPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int scrollKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap scrollLocalMap = $composer.getCurrentCompositionLocalMap();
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
            Modifier contentWidthModifier = LayoutCalls.width(Modifier.Companion, PickerCalls.toDp(density, totalContentWidth_px));
            Modifier fillElement = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            Modifier contentModifier = contentWidthModifier.then(fillElement);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int contentKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = $composer.getCurrentCompositionLocalMap();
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
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The pill follows the animated offset and width, not the segment values directly, so
            // it slides between chips.
            Modifier indicatorModifier = LayoutCalls.width(OffsetKt.offset(modifierCompanion, offsetLambda), PickerCalls.toDp(density, ((Number) animatedWidth.getValue()).floatValue()));
            float chipHeight = ThemeColors.chipHeight;
            BoxKt.Box(Backgrounds.background(ClipKt.clip(LayoutCalls.height(indicatorModifier, chipHeight), ComposeValues.rounded(chipHeight / 2.0F)), PickerCalls.surface($composer, 0), rectangle), $composer, 0);
            Modifier rowModifier = SemanticsModifierKt.semantics(LayoutCalls.padding(fillElement, 6.0F, 6.0F), false, (Function1) receiver -> {
                SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) receiver);
                return Unit.INSTANCE;
            });
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(DeviceSettingsUi.spacedBy(10.0F), Alignment.Companion.getCenterVertically(), $composer, 54);
            int rowKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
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
            ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(entries, 10), CollectionsKt.collectionSizeOrDefault(segments, 10)));
            while (entryIterator.hasNext() && pairSegmentIterator.hasNext()) {
                Object entryItem = entryIterator.next();
                Object segmentItem = pairSegmentIterator.next();
                pairs.add(new Pair(entryItem, segmentItem));
            }
            for (Pair pair : (ArrayList<Pair>) pairs) {
                CategoryEntry entry = (CategoryEntry) pair.getFirst();
                IndicatorSegment segment = (IndicatorSegment) pair.getSecond();
                CatalogCategory category = entry.category;
                // Selection is decided by id, so two entries sharing an id would both show as
                // selected.
                boolean isSelected = category.id == selectedCategoryId;
                Modifier chipModifier = LayoutCalls.height(LayoutCalls.width(modifierCompanion, PickerCalls.toDp(density, segment.width)), ThemeColors.chipHeight);
                boolean idChanged = $composer.changed(category.id);
                Object interactionValue = $composer.rememberedValue();
                if (idChanged || interactionValue == empty) {
                    interactionValue = InteractionSourceKt.MutableInteractionSource();
                    $composer.updateRememberedValue(interactionValue);
                }
                MutableInteractionSource tabInteraction = (MutableInteractionSource) interactionValue;
                Role tabRole = ComposeValues.role(4);
                // The slots for onReset (value 2048) and onSelect (value 256) are read straight
                // from $dirty. A changed callback therefore rebuilds the click lambda even when
                // the entry itself is unchanged.
                boolean clickInvalid = $composer.changedInstance(entry) | $composer.changed(firstCategoryId)
                        | ($dirty & 0x1c00) == 2048 | $composer.changed(isSelected) | ($dirty & 0x380) == 256;
                Object clickValue = $composer.rememberedValue();
                if (clickInvalid || clickValue == empty) {
                    Function0 onTabClick = () -> {
                        if (entry.category.id == firstCategoryId) {
                            onReset.invoke();
                        } else {
                            onSelect.invoke(entry);
                        }
                        return Unit.INSTANCE;
                    };
                    $composer.updateRememberedValue(onTabClick);
                    clickValue = onTabClick;
                }
                Modifier selectableModifier = PickerCalls.selectable(chipModifier, isSelected, tabInteraction, null, false, tabRole, (Function0) clickValue, 8);
                MeasurePolicy chipPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int chipKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap chipLocalMap = $composer.getCurrentCompositionLocalMap();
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
                MaterialCalls.text(category.title, null, ThemeColors.contentColor($composer), null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle,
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
        scope.updateScope((c, i) -> {
            CategoryIndicators(entries, selectedCategoryId, onSelect, onReset, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
        });
    }}
