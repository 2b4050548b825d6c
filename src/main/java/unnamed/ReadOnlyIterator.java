/*
 * Read-only iterator over the records of a LinkedTable between a start and an end index. It
 * produces a TableEntry per record and fails through ModificationGuard when the table's modCount
 * has changed since creation.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, MappedMarker {
    public int cursor;
    /**
     * Snapshot of modCount taken at construction; each next call compares against it.
     */
    public final int expectedModCount;
    public final LinkedTable table;
    /**
     * Exclusive end index, not a count.
     */
    public final int size;

    public ReadOnlyIterator(LinkedTable table, int start, int end) {
        this.table = table;
        this.size = end;
        this.cursor = start;
        this.expectedModCount = table.modCount;
        // Construction also fails through ModificationGuard when the table is frozen.
        if (table.frozen) {
            ModificationGuard.fail();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        LinkedTable table = this.table;
        if (table.modCount != this.expectedModCount) {
            ModificationGuard.fail();
        }
        int i = this.cursor;
        // Each record spans 5 ints, and the int at offset 3 is added to the index. Example: cursor
        // 2 with data[13] = 4 moves the cursor to 6.
        this.cursor = table.data[(i * 5) + 3] + i;
        return new TableEntry(table, i, this.expectedModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
