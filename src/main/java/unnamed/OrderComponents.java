/*
 * Composable building blocks for an order-completion UI. ScaledText draws text whose font size and
 * line height are multiplied by a remembered scale. OrderDetailsSection stacks an optional
 * currency prefix and the amount, both as ScaledText, over a status row, an optional caption and
 * an optional notice. OrderSummaryCard hands all its arguments to SummaryContentLambda as the
 * content of a full-size surface. OrderDoneScreen layers a blurred, saturated image under a dark
 * scrim and places StatusText and OrderFooterLabel in a row or a column. Every function follows
 * the same protocol: compare arguments into a dirty bitmask, run or skip the body, then register a
 * restart lambda carrying the original arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class OrderComponents {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Tint of the check icon shown beside the default status label in OrderDetailsSection.
     */
    public static final long SUCCESS_COLOR = OrderLayouts.argb(4291599974L);

    /**
     * Draws text at fontSize and lineHeight multiplied by the float held in a remembered
     * LazyListState. Apart from the size computation, only the layout callback built from
     * scaleFactor and that state receives the state, so any change to the scale comes through that
     * callback.
     */
    public static final void ScaledText(String text, float fontSize, float lineHeight, FontWeight fontFamily, float scaleFactor, long color, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-774807884);
        // Each argument owns a 3-bit slot in dirty. For text (bits 1–3), 4 means changed since the
        // last composition and 2 means unchanged. fontSize and lineHeight are compared only when
        // the caller's bits for their slots are zero.
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(fontSize) ? 0x20 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(lineHeight) ? 256 : 128;
        }
        dirty = dirty | (composer.changed(color) ? 0x20000 : 65536) | (composer.changed(modifier) ? 0x100000 : 524288);
        // The second argument is false only when bit 0 is clear and every slot reads unchanged.
        // 0x92493 masks bit 0 plus the unchanged bit of seven slots, and 599186 (0x92492) is those
        // unchanged bits alone. The fontFamily and scaleFactor slots (bits 10 and 13) come only
        // from the caller's changed value.
        boolean execute = composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1);
        if (execute) {
            // Only a text slot equal to exactly 4 rebuilds the scale state; any other value keeps
            // the current scale.
            boolean textChanged = (dirty & 0xE) == 4;
            Object object = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The scale state is reset whenever the text changes.
            if (textChanged || object == empty) {
                object = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
                composer.updateRememberedValue(object);
            }
            MutableFloatState lazyListState = (MutableFloatState) object;
            FontFamily typeface = AppFonts.family;
            // Example: with the state at 1.0 and fontSize 48, the text is sized 48. If the state
            // held 0.5, the same call would give 24, and the line height scales by the same
            // factor.
            long size = OrderLayouts.sp(lazyListState.getFloatValue() * fontSize, 0x100000000L);
            long height = OrderLayouts.sp(lazyListState.getFloatValue() * lineHeight, 0x100000000L);
            TextAlign align = ComposeValues.textAlign(3);
            // The callback is rebuilt whenever the state instance changes, which happens on every
            // text change, so it always refers to the current state.
            boolean stateChanged = composer.changed(lazyListState);
            Object layoutCallback = composer.rememberedValue();
            if (stateChanged || layoutCallback == empty) {
                layoutCallback = new TextLayoutLambda(scaleFactor, 1, lazyListState);
                composer.updateRememberedValue(layoutCallback);
            }
            // Text's slot is forwarded as is. dirty >> 15 & 0x70 moves the modifier slot (bits
            // 19–21) into the second slot, and dirty >> 9 & 0x380 moves the color slot (bits
            // 16–18) into the third. These match the positions that modifier and color take in
            // TextViews.text.
            MaterialCalls.text(text, modifier, color, null, size, null, fontFamily, typeface, 0L, null, align, height, 1, false, 1, 0, (Function1) layoutCallback, null, composer, dirty >> 15 & 0x70 | (dirty & 0xE) | dirty >> 9 & 0x380 | 0x180000, 0x6D80, 0x28328);
        } else {
            // With nothing to run, the previous output of this group is kept.
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, it gets a lambda that reruns this function with the
        // original arguments and the caller's changed value, not the locally built dirty mask.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScaledTextRestartLambda(text, fontSize, lineHeight, fontFamily, scaleFactor, color, modifier, changed));
        }
    }

    public static final void OrderSummaryCard(String amount, String amountFallback, String currency, String statusLabel, String caption, boolean showNotice, String footerText, Function0 onClick, ComposableLambda footer, Composer composer, int changed) {
        // amountFallback and onClick must be non-null: getClass() throws NullPointerException for
        // either one.
        amountFallback.getClass();
        onClick.getClass();
        composer.startRestartGroup(-393883781);
        // amount, amountFallback and statusLabel are always compared. currency, caption,
        // showNotice, footerText and onClick are compared only when the caller's bits for them are
        // zero, and onClick is compared by instance.
        int dirty = changed | (composer.changed(amount) ? 4 : 2) | (composer.changed(amountFallback) ? 0x20 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(currency) ? 0x100 : 128;
        }
        dirty |= composer.changed(statusLabel) ? 0x800 : 1024;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(caption) ? 0x4000 : 0x2000;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(showNotice) ? 0x20000 : 0x10000;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(footerText) ? 0x100000 : 0x80000;
        }
        if ((changed & 0xC00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 0x800000 : 0x400000;
        }
        // 0x2492493 masks bit 0 and the unchanged bit of nine slots, and 38347922 (0x2492492) is
        // those unchanged bits alone. So the body can be skipped only when every slot reads
        // unchanged.
        boolean execute = composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1);
        if (execute) {
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            // The container supplies only a full-size background in the surface color with
            // rectangular edges. Everything inside is built by SummaryContentLambda, which
            // receives every argument including footer and is remembered through
            // rememberLinkedState.
            BoxWithConstraintsKt.BoxWithConstraints(Backgrounds.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), colors.surface, RectangleShapeKt.getRectangleShape()), null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(211046245, true, new SummaryContentLambda(amount, amountFallback, currency, statusLabel, caption, showNotice, onClick, footerText, footer), composer, 54),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SummaryRestartLambda(amount, amountFallback, currency, statusLabel, caption, showNotice, footerText, onClick, footer, changed));
        }
    }

    /**
     * The background painter is chosen first. One box node then holds the blurred image, a black
     * scrim at 0.34 alpha, and either a row (landscape) or a column containing StatusText and the
     * code label.
     */
    public static final void OrderDoneScreen(String code, boolean landscape, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1920159638);
        int dirty = changed | (composer.changed(code) ? 4 : 2) | (composer.changed(landscape) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // 0x93 masks bit 0 and the unchanged bits of code, landscape and modifier, and 146 is
        // those three bits. The check is false only when all three read unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // This replace group wraps the remote-image lookup, keeping its remembered request and
            // painter slots apart from the fallback groups below.
            composer.startReplaceGroup(-335589819);
            String imageUrl = composer.consume(OrderImages.imageUrl);
            ContentScale scaleMode = ContentScale.Companion.getFit();
            Object empty = Composer.Companion.getEmpty();
            Painter painter = null;
            // The remote image is used only once it has loaded successfully.
            if (imageUrl != null) {
                // The painter is handed over once the picture has loaded (OrderImages.remotePainter is null until then).
                painter = OrderImages.remotePainter(imageUrl, composer, 0);
            }
            composer.endReplaceGroup();
            // Fallback order: the remote painter on success, else the painter OrderImages gives
            // for "order_done", else the vector success icon. Each check opens a group with a
            // different key per branch, so remembered slots from one branch are never matched
            // against the other.
            if (painter == null) {
                composer.startReplaceGroup(-1562520708);
                painter = OrderImages.painterFor("order_done", composer, 6);
            } else {
                composer.startReplaceGroup(-1562521917);
            }
            composer.endReplaceGroup();
            if (painter == null) {
                composer.startReplaceGroup(-1562519091);
                painter = VectorPainterKt.rememberVectorPainter(IconViews.check(), composer, 0);
            } else {
                composer.startReplaceGroup(-1562521850);
            }
            composer.endReplaceGroup();
            // The saturation matrix is built only on first composition, as the identity with
            // saturation 1.5 applied. It is then reused, since it depends on no argument.
            Object matrixSlot = composer.rememberedValue();
            if (matrixSlot == empty) {
                android.graphics.ColorMatrix values = new android.graphics.ColorMatrix();
                values.setSaturation(1.5F);
                matrixSlot = values;
                composer.updateRememberedValue(matrixSlot);
            }
            float[] matrix = ((android.graphics.ColorMatrix) matrixSlot).getArray();
            // The outer box is clipped to 36-unit rounded corners, and everything drawn inside it
            // is drawn within that shape.
            Modifier clipped = ClipKt.clip(modifier, ComposeValues.rounded(36.0F));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Node sequence shared by every layout in this file: capture the compound key hash,
            // the current locals and the materialized modifier. Then create a node when inserting
            // or reuse the existing one, and set policy, locals, hash and modifier on it. The
            // matching endGroup(true) closes the node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clipped);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setPolicy, composer, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, localMap);
            Integer integer = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setHash, composer, integer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, boxModifier);
                        // The filter is built from the remembered array, and its matrix field is then set to
            // that same array.
            ColorFilter colorFilter = AndroidColorFilter_androidKt.asComposeColorFilter(new ColorMatrixColorFilter(matrix));
            Modifier imageModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // The image fills the box, is blurred by 28 with rectangular edges, is scaled with the
            // same FIT mode used for the request, and is tinted through the saturation filter.
            ImageKt.Image(painter, null, OrderLayouts.blur(imageModifier, 28.0F, rectangle), null, scaleMode, 0.0F, colorFilter, composer, 24632, 40);
            // A black layer at 0.34 alpha covers the whole box and darkens the image behind the
            // text.
            BoxKt.Box(Backgrounds.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorUtilsKt.withAlpha(0.34F, OrderLayouts.BLACK), rectangle), composer, 0);
            Modifier root = Modifier.Companion;
            // Landscape places the text and code label side by side, 32 apart, with the text
            // taking the remaining width through weight 1. Portrait stacks them, centered
            // horizontally and 24 apart.
            if (landscape) {
                composer.startReplaceGroup(-946966508);
                Modifier rowPadding = LayoutCalls.padding(SizeKt.fillMaxWidth(root, 1.0F), 44.0F, 28.0F, 28.0F, 28.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(OrderLayouts.spacedBy(32.0F), Alignment.Companion.getCenterVertically(), composer, 54);
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, rowPolicy);
                NodeUpdates.set(setLocals, composer, rowLocals);
                NodeUpdates.set(setHash, composer, rowHash);
                NodeUpdates.set(setModifier, composer, rowModifier);
                StatusText(true, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 6);
                // dirty & 0xE passes the code slot on unchanged, because code is also
                // OrderFooterLabel's first argument.
                OrderFooterLabel(code, composer, dirty & 0xE);
                // The first call closes the row node and the second closes the landscape replace
                // group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-946548783);
                Modifier columnPadding = LayoutCalls.padding(SizeKt.fillMaxWidth(root, 1.0F), 0.0F, 28.0F, 0.0F, 32.0F, 5);
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(OrderLayouts.spacedBy(24.0F), centerHorizontally, composer, 54);
                int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnPadding);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, columnPolicy);
                NodeUpdates.set(setLocals, composer, columnLocals);
                NodeUpdates.set(setHash, composer, columnHash);
                NodeUpdates.set(setModifier, composer, columnModifier);
                StatusText(false, LayoutCalls.padding(root, 36.0F, 0.0F, 2), composer, 54);
                OrderFooterLabel(code, composer, dirty & 0xE);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer box node opened before the image.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFlagRestartLambda(code, landscape, modifier, changed, 1));
        }
    }

    public static final void OrderDetailsSection(String amount, String amountFallback, String currency, String statusLabel, String caption, boolean showNotice, boolean compact, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(461524590);
        // Every argument is compared regardless of the caller's bits, and onClick is compared by
        // instance. Example: if only compact changed, its slot holds 1048576 and the check below
        // is true.
        int dirty = changed | (composer.changed(amount) ? 4 : 2) | (composer.changed(amountFallback) ? 32 : 16) | (composer.changed(currency) ? 256 : 128)
                | (composer.changed(statusLabel) ? 2048 : 1024) | (composer.changed(caption) ? 16384 : 8192)
                | (composer.changed(showNotice) ? 131072 : 65536) | (composer.changed(compact) ? 1048576 : 524288)
                | (composer.changedInstance(onClick) ? 8388608 : 4194304);
        // 0x492493 masks bit 0 and the unchanged bit of the eight slots, and 4793490 is those
        // unchanged bits alone.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            ColorPalette colors = (ColorPalette) composer.consume(AppTheme.defaultShapes);
            Modifier root = Modifier.Companion;
            // The outer column fills the width, centers its children horizontally and stacks them
            // from the top.
            Modifier fullWidth = SizeKt.fillMaxWidth(root, 1.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, localMap);
            Integer integer = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setHash, composer, integer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, columnModifier);
            // Only the inner column holding the prefix and amount is clickable; the status row,
            // caption and notice lie outside it.
            Modifier clickable = Clickables.clickable(root, false, null, null, onClick, 7);
            MeasurePolicy amountPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int amountHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap amountLocals = composer.getCurrentCompositionLocalMap();
            Modifier amountModifier = ComposedModifierKt.materializeModifier(composer, clickable);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, amountPolicy);
            NodeUpdates.set(setLocals, composer, amountLocals);
            NodeUpdates.set(setHash, composer, amountHash);
            NodeUpdates.set(setModifier, composer, amountModifier);
            String prefix = null;
            // A blank currency, like a null one, leaves the prefix empty and opens the empty
            // group.
            if (currency != null && !StringsKt.isBlank(currency)) {
                prefix = currency;
            }
            if (prefix == null) {
                composer.startReplaceGroup(100224956);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(100224957);
                // The prefix is drawn at size 48 with line height 56 and scaleFactor 0.5, and is
                // wrapped to its content size.
                ScaledText(prefix, 48.0F, 56.0F, FontWeight.Companion.getMedium(), 0.5F, colors.text, OrderLayouts.wrapSize(root), composer, 28080);
                composer.endReplaceGroup();
            }
            // Example: compact gives 112 with line height 120.96; otherwise 128 with line height
            // 138.24. amountFallback is shown only when amount is null.
            float size = compact ? 112.0F : 128.0F;
            ScaledText(amount == null ? amountFallback : amount, size, 1.08F * size, FontWeight.Companion.getBold(), 0.3F, colors.text, OrderLayouts.wrapSize(root), composer, 27648);
            // Closes the clickable column, so the status row is a sibling of it in the outer
            // column.
            composer.endNode();
            Modifier statusPadding = LayoutCalls.padding(root, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The status row spaces the label and the optional icon 6 apart and centers them
            // vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(OrderLayouts.spacedBy(6.0F), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, statusPadding);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, rowPolicy);
            NodeUpdates.set(setLocals, composer, rowLocals);
            NodeUpdates.set(setHash, composer, rowHash);
            NodeUpdates.set(setModifier, composer, rowModifier);
            // A null statusLabel shows the localized default text, and that same null test decides
            // the check icon below.
            String label = statusLabel == null ? Localization.current.defaultStatusText() : statusLabel;
            long labelColor = colors.text2;
            FontFamily typeface = AppFonts.family;
            long labelSize = TextUnitKt.getSp(20);
            long labelLineHeight = TextUnitKt.getSp(26);
            FontWeight regular = FontWeight.Companion.getNormal();
            // The label uses the secondary text color at 20 sp, with 26 sp line height.
            MaterialCalls.text(label, null, labelColor, null, labelSize, null, regular, typeface, 0L, null, ComposeValues.textAlign(3), labelLineHeight, 0, false, 0, 0, null, null, composer, 1597440, 48,
                    258858);
            // The default label is followed by a check icon.
            if (statusLabel == null) {
                composer.startReplaceGroup(-15840656);
                IconViews.icon(IconViews.check(), null, LayoutCalls.size(root, 16.0F), OrderComponents.SUCCESS_COLOR, composer, 3504, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-15708038);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // A null caption renders nothing; otherwise it uses secondary text at 17 sp, with 22
            // sp line height.
            if (caption == null) {
                composer.startReplaceGroup(-810050680);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-810050679);
                Modifier captionPadding = LayoutCalls.padding(root, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                long captionColor = colors.text2;
                long captionSize = TextUnitKt.getSp(17);
                long captionLineHeight = TextUnitKt.getSp(22);
                MaterialCalls.text(caption, captionPadding, captionColor, null, captionSize, null, regular, typeface, 0L, null, ComposeValues.textAlign(3), captionLineHeight, 0, false, 0, 0, null, null, composer, 1597488,
                        48, 258856);
                composer.endReplaceGroup();
            }
            // The notice text always comes from Localization; showNotice only toggles it. The null
            // font family leaves that choice to TextViews.text.
            if (showNotice) {
                composer.startReplaceGroup(-809639433);
                String notice = Localization.current.flagNoticeText();
                Modifier noticePadding = LayoutCalls.padding(root, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                long noticeColor = colors.text2;
                long noticeSize = TextUnitKt.getSp(15);
                long noticeLineHeight = TextUnitKt.getSp(20);
                MaterialCalls.text(notice, noticePadding, noticeColor, null, noticeSize, null, null, typeface, 0L, null, ComposeValues.textAlign(3), noticeLineHeight, 0, false, 0, 0, null, null, composer, 24624,
                        48, 258920);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-809315266);
                composer.endReplaceGroup();
            }
            // Closes the outer column node.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsRestartLambda(amount, amountFallback, currency, statusLabel, caption, showNotice, compact, onClick, changed));
        }
    }

    public static final void OrderFooterLabel(String code, Composer composer, int changed) {
        composer.startRestartGroup(1155552915);
        int dirty;
        // code is compared only when the caller's bits for it (mask 6) are zero. OrderDoneScreen
        // passes its own code slot, so whatever it already determined is reused here.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(code) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single slot, the body can be skipped only when the masked value is exactly 2:
        // code unchanged and bit 0 clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier root = Modifier.Companion;
            // The label is a white 188-unit square with 24-unit rounded corners, and its content
            // is centered.
            Modifier background = Backgrounds.background(LayoutCalls.size(root, 188.0F), OrderLayouts.WHITE, ComposeValues.rounded(24.0F));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer integer = hashCode;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, integer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, boxModifier);
            // The painter produced from code is drawn at 154 inside the square and is passed the
            // localized order-done text. dirty & 0xE hands the code slot on to
            // rememberCodePainter.
            ImageKt.Image(CodePainters.rememberCodePainter(code, composer, dirty & 0xE), Localization.current.orderDoneText(), OrderLayouts.wrapSize(LayoutCalls.size(root, 154.0F)), null, null, 0.0F, null, composer, 0, 120);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's changed value, not dirty.
            scope.updateScope(new DispatchLambda(code, changed, 4));
        }
    }

    public static final void StatusText(boolean large, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(758177385);
        int dirty;
        // modifier (bits 4–6) is compared only when the caller's bits for it are zero.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(modifier) ? 32 : 16);
        } else {
            dirty = changed;
        }
        // Example: the landscape call passes 6; an unchanged modifier adds 16 to give 22, and 22 &
        // 0x13 = 18, so the body can be skipped. The portrait call passes 54, which already
        // carries the modifier slot, and 54 & 0x13 is also 18.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            String text = Localization.current.orderDoneText();
            long color = OrderLayouts.WHITE;
            FontFamily typeface = AppFonts.family;
            // large gives 26 sp with 32 sp line height and alignment 5; otherwise 22 sp with 28 sp
            // line height and alignment 3.
            long size = TextUnitKt.getSp(large ? 26 : 22);
            long lineHeight = large ? TextUnitKt.getSp(32) : TextUnitKt.getSp(28);
            FontWeight fontFamily = FontWeight.Companion.getNormal();
            int align = large ? 5 : 3;
            // Shadow offset packed as two floats: x = 0, y = 1.
            TextStyle style = OrderLayouts.shadowStyle(12.0F, ColorUtilsKt.withAlpha(0.25F, OrderLayouts.BLACK),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL);
            // White localized order-done text, with a shadow of blur 12 in black at 0.25 alpha.
            MaterialCalls.text(text, modifier, color, null, size, null, fontFamily, typeface, 0L, null, ComposeValues.textAlign(align), lineHeight, 0, false, 0, 0, null, style, composer,
                    dirty & 0x70 | 0x180180, 12582912, 127784);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts with the original large, modifier and changed values.
            scope.updateScope(new FlagRestartLambda(changed, 2, modifier, large));
        }
    }
}
