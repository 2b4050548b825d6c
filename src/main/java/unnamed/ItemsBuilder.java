/*
 * Fills a lazy list scope with one row per source entry. It passes the entry count, key and item
 * providers built over the entry list, and an ItemRowContent that draws each row with the given
 * spacing, enabled flag and click handler.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemsBuilder implements Function1 {
    public final float spacing;
    public final boolean enabled;
    public final Function1 onClick;
    public final ItemSource source;

    public ItemsBuilder(ItemSource itemSource, float spacing, boolean enabled, Function1 onClick) {
        this.source = itemSource;
        this.spacing = spacing;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;

        // Throws NullPointerException if the scope is null.
        scope.getClass();

        final ArrayList items = this.source.entries;
        KeyDefaults keyDefaults = KeyDefaults.INSTANCE;
        ActionSwitch keyFactory = new ActionSwitch(27);
        int size = items.size();
        ItemProvider itemProvider = new ItemProvider(3, items);
        ItemBuilder itemBuilder = new ItemBuilder(5, keyFactory, items);

        final ItemRowContent rowContent =
                new ItemRowContent(items, this.spacing, this.enabled, this.onClick, 1);

        // The row count is the size read above, at the moment invoke ran.
        scope.items(size, itemProvider, itemBuilder, new ComposableSlot(802480018, true, rowContent));

        return Unit.INSTANCE;
    }
}
