/*
 * Composable callback that redraws an item list: it passes its five stored values and the Composer
 * from the first argument to ListViews.itemList, and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListInvoker implements Function2 {
    public final MultiTypeHolder layout;
    public final int count;
    public final float scale;
    public final List items;
    public final int maxLines;
    private final int flags;

    public ListInvoker(MultiTypeHolder layout, int count, float scale, List items, int maxLines, int flags) {
        this.layout = layout;
        this.count = count;
        this.scale = scale;
        this.items = items;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Flags come from the stored flags with bit 1 set, not from changedObject.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ListViews.itemList(this.layout, this.count, this.scale, this.items, this.maxLines, composer, changed);
        return Unit.INSTANCE;
    }
}
