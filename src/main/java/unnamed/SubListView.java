/*
 * Gives a view over another x0 that stores only a start offset and a fixed length, and maps each
 * index onto the source.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends x0 implements RandomAccess {
    public final x0 source;
    public final int offset;
    public final int length;

    public SubListView(x0 delegate, int from, int to) {
        super(0);
        this.source = delegate;
        this.offset = from;
        CatalogUtilsKt.checkFromToRange(from, to, delegate.a());
        this.length = to - from;
    }

    @Override
    public final int a() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        int currentSize = this.length;
        if (index < 0 || index >= currentSize) {
            AudioEvent.fail(DataClassHelpers.formatTwoInts("index: ", index, currentSize, ", size: "));
            return null;
        }
        return source.get(offset + index);
    }

    /**
     * Nested views add offsets onto the original source instead of wrapping this view. For
     * example, offset 2 with subList(1, 3) gives a view of source positions 3 to 5, exclusive.
     */
    @Override
    public final List subList(int from, int to) {
        CatalogUtilsKt.checkFromToRange(from, to, this.length);
        int base = this.offset;
        return new SubListView(source, from + base, to + base);
    }
}
