/*
 * Renders one composable entry per item, chosen by kind. Kinds 0 and 1 lay out one row of a
 * three-column grid from the list at the given index, padding short rows with weighted spacers.
 * The default kind draws one catalog tile with a loading flag and a remembered click handler.
 * invoke receives the item, its index, the Composer and a change bitmask. It adds to the mask
 * whether the item and index changed, and skips the body with composer.U when R reports no work.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Implements Function4 so that one instance can serve as item content. items is indexed by the
 * second argument, not the first.
 */
public final class RowContent implements Function4 {
    /**
     * 0 and 1 run the same grid-row code under different group keys; any other value runs the
     * catalog tile branch.
     */
    public final int kind;
    public final List items;
    /**
     * columnScope and rowScope are untyped and cast per branch. For the tile branch they hold the
     * KioskDemoViewModel and a MutableState instead.
     */
    public final Object columnScope;
    public final Object rowScope;

    public RowContent(List list, Object columnScopeRef, Object rowScopeRef, int kind) {
        this.kind = kind;
        this.items = list;
        this.columnScope = columnScopeRef;
        this.rowScope = rowScopeRef;
    }

    @Override
    public final Object invoke(Object v0, Object v1, Object v2, Object v3) {
        switch (this.kind) {
            case 0: {
                Object rowWeight = (Object)v0;
                int rowIndex = ((Number)v1).intValue();
                Composer composer = (Composer)v2;
                int changed = ((Number)v3).intValue();
                int changed1;
                // Bits 6 are filled in only if the caller left them empty: 4 when composer.f
                // reports the first argument changed, 2 when it did not. Bits 48 do the same for
                // the index with 32 and 16.
                if ((changed & 6) == 0) {
                    changed1 = changed | (composer.changed(rowWeight) ? 4 : 2);
                } else {
                    changed1 = changed;
                }

                if ((changed & 48) == 0) {
                    changed1 |= composer.changed(rowIndex) ? 32 : 16;
                }

                // R gets the low bit and whether work is needed. The masked value 146 means both
                // arguments were reported unchanged, bit 128 is set and bit 1 is clear, and then U
                // skips the body. E.g. changed 0 with an unchanged item and index gives 2 | 16 =
                // 18, which is not 146, so the row is drawn.
                if (composer.shouldExecute((changed1 & 147) != 146, changed1 & 1)) {
                    // The row comes from items at the index argument, so the first argument serves
                    // only change tracking. An index past the end throws.
                    List row = (List)items.get(rowIndex);
                    composer.startReplaceGroup(567862218);
                    // The row fills with weight 1.0 and uses a Spacing of 8.0 with the default
                    // alignment.
                    Modifier fillHeight = ModifierKt.fill(LayoutModifiers.fillWeight(FillDirection.DEFAULT, 1.0f));
                    RowLayoutPolicy rowArrangement = RowLayoutPolicies.rowPolicy(new Spacing(8.0f, true, new AudioEvent(9)), Layouts.DefaultAlignment, composer, 0);
                    // The key hash, the locals from l and the resolved modifier are captured here.
                    // The setters below write them into the node: measure policy, locals and key
                    // hash, then the modifier after endNode.
                    int rowCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowDensity = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierResolver.modifierFrom(composer, fillHeight);
                    ib1.h.getClass();
                    composer.startReusableNode();
                    // When S is set, a node is created with ROOT_KEY; otherwise m0 runs instead.
                    if (composer.getInserting()) {
                        composer.createNode(LayoutNode2.ROOT_KEY);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowArrangement);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowDensity);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, rowCompositeKey);
                    ComposeHelpers.endNode(composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                    composer.startReplaceGroup(-78669633);
                    // Each cell gets a weight-1 fill, so all cells share the row equally. With
                    // weight fixed at 1.0 the check never fails, and the clamp leaves it
                    // unchanged.
                    for (RowItem paddedItem : (List<RowItem>) row) {
                        ColumnScopeRef col = (ColumnScopeRef)columnScope;
                        RowScopeRef scope = (RowScopeRef)rowScope;

                        float weight = 1.0f;
                        if (!(weight > 0.0)) {
                            RequireUtils.check("invalid weight; must be greater than zero");
                        }

                        FlowItems.Item(paddedItem, col, scope, LayoutModifiers.fillFraction(new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 1.0f), composer, 0);
                    }

                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-78656309);
                    // Rows shorter than three are padded with spacers so cells line up across
                    // rows; e.g. a row of 2 items gets 1 spacer. A row longer than three gives a
                    // negative count and no spacers.
                    int fillerCount = 3 - row.size();

                    for (int i = 0; i < fillerCount; i++) {
                        // Filler item to keep the grid aligned
                        float weight = 1.0f;
                        if (!(weight > 0.0)) {
                            RequireUtils.check("invalid weight; must be greater than zero");
                        }

                        SharedHelpersKt.addSpacer(composer, new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                    }

                    // These closes mirror the opens above in reverse order: p(false) for the
                    // spacer group, p(true) for the node begun by d0, and p(false) for the first
                    // a0. Dropping one leaves the composer's groups unbalanced.
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // U skips the whole row when nothing changed.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Object rowWeight = (Object)v0;
                int rowIndex = ((Number)v1).intValue();
                Composer composer = (Composer)v2;
                int changed = ((Number)v3).intValue();
                int changed1;
                if ((changed & 6) == 0) {
                    changed1 = changed | (composer.changed(rowWeight) ? 4 : 2);
                } else {
                    changed1 = changed;
                }

                if ((changed & 48) == 0) {
                    changed1 |= composer.changed(rowIndex) ? 32 : 16;
                }

                // Identical to kind 0 apart from the group keys passed to a0, so an edit to one
                // row layout must be repeated here to keep them alike.
                if (composer.shouldExecute((changed1 & 147) != 146, changed1 & 1)) {
                    List row = (List)items.get(rowIndex);
                    composer.startReplaceGroup(1046455940);
                    Modifier fillHeight = ModifierKt.fill(LayoutModifiers.fillWeight(FillDirection.DEFAULT, 1.0f));
                    RowLayoutPolicy rowArrangement = RowLayoutPolicies.rowPolicy(new Spacing(8.0f, true, new AudioEvent(9)), Layouts.DefaultAlignment, composer, 0);
                    int rowCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowDensity = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierResolver.modifierFrom(composer, fillHeight);
                    ib1.h.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(LayoutNode2.ROOT_KEY);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowArrangement);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowDensity);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, rowCompositeKey);
                    ComposeHelpers.endNode(composer);
                    NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
                    composer.startReplaceGroup(1795988749);
                    for (RowItem paddedItem : (List<RowItem>) row) {
                        ColumnScopeRef col = (ColumnScopeRef)columnScope;
                        RowScopeRef scope = (RowScopeRef)rowScope;

                        float weight = 1.0f;
                        if (!(weight > 0.0)) {
                            RequireUtils.check("invalid weight; must be greater than zero");
                        }

                        FlowItems.Item(paddedItem, col, scope, LayoutModifiers.fillFraction(new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 1.0f), composer, 0);
                    }

                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1796002073);
                    // Pads to three cells exactly as kind 0 does.
                    int fillerCount = 3 - row.size();

                    for (int i = 0; i < fillerCount; i++) {
                        // Filler item to keep the grid aligned
                        float weight = 1.0f;
                        if (!(weight > 0.0)) {
                            RequireUtils.check("invalid weight; must be greater than zero");
                        }

                        SharedHelpersKt.addSpacer(composer, new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                    }

                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                CatalogEntry entry = (CatalogEntry)v0;
                int entryIndex = ((Number)v1).intValue();
                Composer composer = (Composer)v2;
                int changed = ((Number)v3).intValue();
                // For tiles, columnScope is the view model and rowScope is the state holding the
                // catalog status.
                KioskDemoViewModel demoModel2 = (KioskDemoViewModel)columnScope;
                MutableState itemState = (MutableState)rowScope;
                int changed1;
                if ((changed & 6) == 0) {
                    changed1 = changed | (composer.changed(entry) ? 4 : 2);
                } else {
                    changed1 = changed;
                }

                if ((changed & 48) == 0) {
                    changed1 |= composer.changed(entryIndex) ? 32 : 16;
                }

                if (composer.shouldExecute((changed1 & 147) != 146, changed1 & 1)) {
                    // The tile comes from items at entryIndex; entry serves only change tracking.
                    CatalogItem item = (CatalogItem)items.get(entryIndex);
                    composer.startReplaceGroup(-751743237);
                    CatalogItem selected;
                    boolean loading = true;
                    // loading is true only while the status is LOADING_CATALOG and the selected
                    // item has the same id as this tile. A null selection or any other status
                    // leaves it false.
                    if (((CatalogState)itemState.getValue()).status != CatalogStatus.LOADING_CATALOG
                            || (selected = ((CatalogState)itemState.getValue()).selected) == null
                            || selected.id != item.id) {
                        loading = false;
                    }
                    // Both h calls run, since | does not short-circuit. A new handler is built and
                    // stored with j0 only when the view model or item changed, or when nothing was
                    // stored yet (EMPTY); otherwise the stored one is reused.
                    boolean changedState = composer.changedInstance(demoModel2) | composer.changedInstance(item);
                    Object onClick = composer.rememberedValue();
                    if (changedState || onClick == Composer.Companion.getEmpty()) {
                        onClick = new vo0(4, demoModel2, item);
                        composer.updateRememberedValue(onClick);
                    }

                    // The remembered handler is passed as the tile's click callback, cast to
                    // Clock3.
                    CatalogComposables.ItemTile(item, loading, (Function0)onClick, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
