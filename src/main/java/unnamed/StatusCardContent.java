/*
 * Composable body for a two-pane row built from the available width: a left column of computed
 * width, a 1-wide divider, and a right column with weight 1. The left column optionally shows a
 * header title and a scrollable area whose content gets the computed item width. The right column
 * shows a title, a lazy list filling the remaining height, and a footer. Every node uses the same
 * create-or-reuse sequence, and each startReusableNode is closed by endNode in nesting order.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StatusCardContent implements Function3 {
    public final ColorPalette palette;
    public final boolean showHeader;
    public final String headerTitle;
    public final ChildRenderer headerContent;
    public final String title;
    public final Modifier titleModifier;
    public final Modifier listModifier;
    public final CacheReader listState;
    public final Function1 listContent;
    public final ChildRenderer footer;

    public StatusCardContent(ColorPalette colorPalette, boolean showHeader, String headerTitle, ChildRenderer headerContent, String title, Modifier titleModifier, Modifier listModifier, CacheReader listState, Function1 listContent, ChildRenderer footer) {
        this.palette = colorPalette;
        this.showHeader = showHeader;
        this.headerTitle = headerTitle;
        this.headerContent = headerContent;
        this.title = title;
        this.titleModifier = titleModifier;
        this.listModifier = listModifier;
        this.listState = listState;
        this.listContent = listContent;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope constraintsScope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Passed to child renderers as their changed-bits argument, forwarding no change
        // information.
        Integer zero = 0;
        // If the caller supplied no change info for the scope, the scope is compared here. Bit 4
        // is set when it changed and bit 2 when it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraintsScope) ? 4 : 2;
        }
        // Mask 19 covers the scope bits and bit 0. An unchanged scope with bit 0 clear skips to
        // the group end and keeps the previous output.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Half the max width, minus 32 and 24, divided by 3.5. For example, maxWidth 1200
            // gives (600 - 56) / 3.5 ≈ 155.4.
            float itemWidth = (constraintsScope.maxWidth() * 0.5f - 32.0f - 24.0f) / 3.5f;
            // Clamped at zero, so a max width under 112 yields 0 instead of a negative width.
            float headerWidth = ((Dp) DpBounds.coerceAtLeast(new Dp(itemWidth), new Dp(0.0f))).R;
            // Three item widths plus 16. With the example above this is 3 × 155.4 + 16 ≈ 482.3,
            // and the left column is 32 wider at about 514.3.
            float panelWidth = 3.0f * headerWidth + 16.0f;
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, rowModifier);
            Modifier base = Modifier.Companion;
            // The left column's width is fixed from the computed panel width, and it fills the
            // row's height.
            Modifier panelModifier = LayoutCalls.width(base, panelWidth + 32.0f);
            Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);
            Modifier leftModifier = panelModifier.then(fillHeight);
            Arrangement.Vertical arrangementSpec = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy leftPolicy = ColumnKt.columnMeasurePolicy(arrangementSpec, horizontalAlignment, composer, 0);
            int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
            Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, leftPolicy);
            NodeUpdates.set(setLocals, composer, leftLocals);
            NodeUpdates.set(setKeyHash, composer, leftKeyHash);
            NodeUpdates.set(setModifier, composer, leftMaterialized);
            // The two branches use distinct replace-group keys, so switching showHeader swaps
            // groups cleanly. The empty else group keeps both branches structurally alike.
            if (this.showHeader) {
                composer.startReplaceGroup(886595171);
                HeaderTexts.title(this.headerTitle, null, composer, 0, 2);
                // The header area takes the weighted remaining height of the left column and
                // scrolls vertically with a remembered scroll state. It is padded 16, 8, 16 and
                // 16.
                Modifier headerModifier = PaddingHelpers.padding(AlignerBase.verticalScroll(ColumnScopeHelpers.weight(base), AlignerBase.rememberScroll(composer), true), 16.0f, 8.0f, 16.0f, 16.0f);
                MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(arrangementSpec, horizontalAlignment, composer, 0);
                int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, headerPolicy);
                NodeUpdates.set(setLocals, composer, headerLocals);
                NodeUpdates.set(setKeyHash, composer, headerKeyHash);
                NodeUpdates.set(setModifier, composer, headerMaterialized);
                Dp headerContentWidth = new Dp(headerWidth);
                // The header content receives headerWidth, the single-item width, not the panel
                // width.
                this.headerContent.renderWith(headerContentWidth, composer, zero);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(887011284);
                composer.endReplaceGroup();
            }
            // Closes the left column before the divider, so the divider and the right column
            // become children of the row.
            composer.endNode();
            // Divider, 1 wide and full height, with symmetric padding (0, 4) applied before the
            // width, filled with palette.divider.
            BoxKt.Box(BackgroundKt.g(LayoutCalls.width(PaddingHelpers.paddingSymmetric(base, 0.0f, 4.0f, 1), 1.0f).then(fillHeight), this.palette.divider, Shapes.RECTANGLE), composer, 0);
            // Weight 1 with fill true gives the right column all the row width left after the
            // fixed left column and the divider.
            Modifier rightModifier = new WeightModifier(1.0f, true).d(fillHeight);
            MeasurePolicy rightPolicy = ColumnKt.columnMeasurePolicy(arrangementSpec, horizontalAlignment, composer, 0);
            int rightKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
            Modifier rightMaterialized = ComposedModifierKt.materializeModifier(composer, rightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, rightPolicy);
            NodeUpdates.set(setLocals, composer, rightLocals);
            NodeUpdates.set(setKeyHash, composer, rightKeyHash);
            NodeUpdates.set(setModifier, composer, rightMaterialized);
            HeaderTexts.title(this.title, this.titleModifier, composer, 0, 0);
            // The list takes the right column's remaining height through weight and the full
            // width, with 8 content padding.
            Modifier listModifier = SizeKt.fillMaxWidth(ColumnScopeHelpers.weight(this.listModifier), 1.0f);
            PaddingSpec listPadding = PaddingHelpers.paddingValues(8.0f, 0.0f, 8);
            Alignment.Horizontal centered = Alignment.Companion.getCenterHorizontally();
            StringUtil.lazyColumn(listModifier, this.listState, listPadding, null, centered, null, false, null, this.listContent, composer, 196992, 472);
            // The footer follows the list, so it sits below the list's weighted area.
            this.footer.render(composer, zero);
            // The first endNode closes the right column and the second closes the row, matching
            // the two nodes still open.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
