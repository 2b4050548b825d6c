/*
 * The card round's status parts (PrinterUi's SectionDivider, PlainLine, BodyText, LabeledIcon and ButtonRow, moved
 * out of it whole with the title card and the message panel they draw through): PaymentStatusScreen's header,
 * illustration, message, spacer and action bar.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class PaymentStatusParts {
    public static final void SectionDivider(Composer composer) {
        Modifier modifier = Modifier.Companion;
        SpacerKt.Spacer(LayoutCalls.height(modifier, 16.0f), composer, 0);
        SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true), composer, 0);
    }

    public static final void PlainLine(int $changed, Function0 onBack, Composer composer, String text, String subtitle) {
        // $changed & 126 keeps bits 1 to 6, which are slots 0 and 1. The value is passed on as
        // CenteredTitleCard's change flags, with onBack as its tap action.
        CenteredTitleCard($changed & 126, onBack, composer, text, subtitle);
    }

    public static final void BodyText(String text, boolean muted, Modifier modifier, Composer composer, int $changed, int $changed1) {
        // Bit 4 of the second flag word replaces the given modifier with the empty one. A 4-unit
        // top padding is always added, and only slots 0 and 1 (mask 126) are forwarded.
        LoadingIndicator(text, muted, LayoutCalls.padding(($changed1 & 4) != 0 ? Modifier.Companion : modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), composer, $changed & 126);
    }

    public static final void LabeledIcon(float defaultSize, BannerStatus status, float size, Composer composer, int $changed) {
        // Bit 2 of $changed selects defaultSize; without it size is used. The image always
        // gets 12 units of top padding.
        StatusArt.illustration(status, ($changed & 2) == 0 ? size : defaultSize, LayoutCalls.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), composer, 0);
    }

    public static final void ButtonRow(Function2 onBack, Function2 onNext, Composer composer, int $changed) {
        // 6 is passed as the change flags of both slot lambdas.
        Integer childChanged = 6;
        composer.startRestartGroup(1867926791);
        // 19 is 1 + 2 + 16, and 18 means both lambda slots read "unchanged".
        if (composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            // The bar is at least one button height (58) tall and padded 16 on the sides, 12 on top and
            // 16 at the bottom.
            Modifier barModifier = LayoutCalls.padding(LayoutCalls.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 58.0f, 0.0f, 2), 16.0f, 12.0f, 16.0f, 16.0f);
            Alignment.Vertical middle = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), middle, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            onBack.invoke(composer, childChanged);
            // A weight-1 spacer pushes onNext to the far edge, whatever the width of onBack's
            // content.
            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
            onNext.invoke(composer, childChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                ButtonRow(onBack, onNext, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void CenteredTitleCard(int $changed, Function0 onFinish, Composer composer, String title, String subtitle) {
        composer.startRestartGroup(1047491344);
        int $dirty0 = $changed | (composer.changed(title) ? 4 : 2);
        // Slot 1 (subtitle) is compared only when the caller left it unsettled; title and onFinish
        // are always compared.
        int $dirty = (($changed & 48) == 0 ? $dirty0 | (composer.changed(subtitle) ? 32 : 16) : $dirty0) | (composer.changedInstance(onFinish) ? 256 : 128);
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            Modifier modifier = Modifier.Companion;
            Modifier frame = LayoutCalls.padding(modifier, 24.0f, 0.0f, 2);
            Alignment.Horizontal centerH = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(CaptureLayouts.spacedBy(10.0f), centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, frame);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The title carries a secret-tap modifier (a 1.5 s hold) that calls onFinish, so the action is not
            // visible as a button.
            Modifier titleModifier = KioskComponents.withDelay(modifier, onFinish);
            long titleColor = colors.text;
            long titleSize = TextUnitKt.getSp(40);
            long titleLineHeight = TextUnitKt.getSp(48);
            MaterialCalls.text(title, titleModifier, titleColor, null, titleSize, null, FontWeight.Companion.getBold(), null, 0L, null, ComposeValues.textAlign(3), titleLineHeight, 0, false, 0, 0, null, null, composer,
                    $dirty & 14 | 0x186000, 48, 258856);
            if (subtitle == null) {
                composer.startReplaceGroup(277987579);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(277987580);
                long subtitleColor = colors.text2;
                long subtitleSize = TextUnitKt.getSp(22);
                long subtitleLineHeight = TextUnitKt.getSp(28);
                MaterialCalls.text(subtitle, null, subtitleColor, null, subtitleSize, null, null, null, 0L, null, ComposeValues.textAlign(3), subtitleLineHeight, 0, false, 0, 0, null, null, composer,
                        24576, 48, 258922);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                CenteredTitleCard(RecomposeScopeImplKt.updateChangedFlags($changed | 1), onFinish, c, title, subtitle);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void LoadingIndicator(String text, boolean retry, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(808000104);
        int $dirty = (($changed & 6) == 0 ? $changed | (composer.changed(text) ? 4 : 2) : $changed) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // The panel is at least 360 units wide, clipped to a pill, and filled with the content
            // colour at 5% alpha.
            Modifier panel = LayoutCalls.padding(Backgrounds.background(ClipKt.clip(LayoutCalls.widthIn(modifier, 360.0f, 0.0f, 2), RoundedCornerShapeKt.RoundedCornerShape(50)), ComposeValues.withAlpha(0.05f, colors.text), RectangleShapeKt.getRectangleShape()), 40.0f, 16.0f);
            Alignment.Horizontal centerH = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(CaptureLayouts.spacedBy(10.0f), centerH, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, panel);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            long textColor = colors.text2;
            long fontSize = TextUnitKt.getSp(18);
            long lineHeight = TextUnitKt.getSp(24);
            MaterialCalls.text(text, null, textColor, null, fontSize, null, null, null, 0L, null, ComposeValues.textAlign(3), lineHeight, 0, false, 0, 0, null, null, composer,
                    $dirty & 14 | 0x6000, 48, 258922);
            // With retry set, a 40 by 8 wave is drawn in the content colour. The wave's state and drawing are in
            // no file: a plain pill of that size stands for it.
            if (retry) {
                composer.startReplaceGroup(-1215556016);
                long tint = colors.text;
                Modifier waveModifier = LayoutCalls.size(Modifier.Companion, 40.0f, 8.0f);
                BoxKt.Box(Backgrounds.background(waveModifier, tint, RoundedCornerShapeKt.RoundedCornerShape(50)), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1214971728);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                LoadingIndicator(text, retry, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
