/*
 * Walks the ints of an IndexSource from index 0. hasNext reads size() every time, so a change in
 * the source's size is seen.
 */
package unnamed;

public final class IndexIterator extends IntIteratorBase {
    public int index;
    public final IndexSource source;

    @Override
    public final boolean hasNext() {
        return this.index < this.source.size();
    }

    @Override
    public final int nextInt() {
        // No bounds check here; calling it past the end gives whatever source.get does with that
        // index.
        return this.source.get(this.index++);
    }

    public IndexIterator(IndexSource indexSource) {
        super(1);
        this.source = indexSource;
    }
}
