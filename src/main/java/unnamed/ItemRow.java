/*
 * Draws one catalog card for a list position through the composer, acting as a four-argument item
 * callback. The constructor captures the item list, a size factor, a compact flag and a selection
 * callback. j receives the items scope, the index, the composer and change flags, works out which
 * inputs changed, and then either draws the card or calls U. Both variants do the same work and
 * differ only in the constant passed to a0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemRow implements po2 {
    public final int variant;
    public final ArrayList list;
    public final float density;
    public final boolean compact;
    public final Function1 onSelect;

    public ItemRow(ArrayList list, float density, boolean compact, Function1 onSelect, int variant) {
        this.variant = variant;
        this.list = list;
        this.density = density;
        this.compact = compact;
        this.onSelect = onSelect;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                dw4 items = (dw4) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedSize = ((Number) obj4).intValue();
                int flags;
                // Bits 0x6 describe the items argument; when both are zero the composer is asked,
                // and 4 is recorded for changed, 2 for unchanged.
                if ((changedSize & 6) == 0) {
                    flags = changedSize | (composer.changed(items) ? 4 : 2);
                } else {
                    flags = changedSize;
                }
                // Bits 0x30 play the same role for the index, recording 32 or 16.
                if ((changedSize & 0x30) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // (flags & 0x93) equals 146 only when both inputs are marked unchanged, bit 0x80
                // is set and bit 1 is clear, e.g. 2|16|128; any changed bit makes the second
                // argument true.
                if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    // index must lie inside list, or get throws IndexOutOfBoundsException.
                    CatalogItem item = (CatalogItem) this.list.get(index);
                    composer.startReplaceGroup(592708513);
                    // The size passed on is (density − 32) × 0.72, so a density of 432 gives 400 ×
                    // 0.72 = 288.
                    CatalogComponentsKt.CatalogCardItem(item, LayoutCalls.width(Modifier.Companion, (this.density - 32) * 0.72f), null, false, this.compact, this.onSelect, composer, 0, 12);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                dw4 items2 = (dw4) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changedSize2 = ((Number) obj4).intValue();
                int flags2;
                if ((changedSize2 & 6) == 0) {
                    flags2 = changedSize2 | (composer2.changed(items2) ? 4 : 2);
                } else {
                    flags2 = changedSize2;
                }
                if ((changedSize2 & 0x30) == 0) {
                    flags2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((flags2 & 0x93) != 146, flags2 & 1)) {
                    CatalogItem item2 = (CatalogItem) this.list.get(index2);
                    composer2.startReplaceGroup(857170031);
                    CatalogComponentsKt.CatalogCardItem(item2, LayoutCalls.width(Modifier.Companion, (this.density - 32) * 0.72f), null, false, this.compact, this.onSelect, composer2, 0, 12);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
