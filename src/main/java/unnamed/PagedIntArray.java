/*
 * Maps index i to page i / 768 and slot i % 768, so 1000 is page 1, slot 232. Pages must already
 * exist, and createCursor wraps a value producer over this array.
 */
package unnamed;

import java.util.ArrayList;

// Values are stored in pages of 768 ints each.
public final class PagedIntArray {
    public ArrayList pages;

    public final int getAt(int i) {
        return ((int[]) this.pages.get(i / 768))[i % 768];
    }

    public final void setAt(int i, int i2) {
        ((int[]) this.pages.get(i / 768))[i % 768] = i2;
    }

    public final ProducedSequence createCursor() {
        return new ProducedSequence(1, new PageValueProducer(this, null, 0));
    }
}
