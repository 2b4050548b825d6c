/*
 * Iterates a buffer that stores each key at an even slot with its value right after it. next
 * returns entries, keys or values depending on kind.
 */
package unnamed;

public final class MapIterator extends TrieNodeBaseIterator {
    // 0: entries, 1: keys, otherwise values
    public final int kind;

    public MapIterator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int entryIndex = this.index;
                // Stepping by 2 moves to the next key slot. Entry and value reads take the value
                // from index + 1, and kind 0 wraps the key and value in a new l95.
                this.index = entryIndex + 2;
                Object[] items = this.buffer;
                return new l95(0, items[entryIndex], items[entryIndex + 1]);
            case 1:
                int keyIndex = this.index;
                this.index = keyIndex + 2;
                return this.buffer[keyIndex];
            default:
                int valueIndex = this.index;
                this.index = valueIndex + 2;
                return this.buffer[valueIndex + 1];
        }
    }
}
