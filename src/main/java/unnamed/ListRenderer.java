/*
 * Renders the source's item list into a ListScope. It passes the item count, two RowFactory
 * instances over the same list, and a slot wrapping an ItemRow that receives scale, enabled and
 * next, then returns p59.a.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListRenderer implements Function1 {
    public final ItemSource source;
    public final float scale;
    public final boolean enabled;
    public final Function1 next;

    public ListRenderer(ItemSource source, float scale, boolean enabled, Function1 next) {
        this.source = source;
        this.scale = scale;
        this.enabled = enabled;
        this.next = next;
    }

    @Override
    public final Object invoke(Object arg) {
        ListScope listScope = (ListScope) arg;
        // Throws NullPointerException at once if the scope is null.
        listScope.getClass();
        ArrayList arrayList = this.source.items;
        Defaults defaults = Defaults.NONE;
        int size = arrayList.size();
        listScope.renderItems(size, new RowFactory(1, arrayList), new RowFactory(2, arrayList, false), new ComposableSlot(802480018, true, new ItemRow(arrayList, this.scale, this.enabled, this.next, 0)));
        return Unit.INSTANCE;
    }
}
