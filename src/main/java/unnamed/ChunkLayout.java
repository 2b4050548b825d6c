/*
 * Lays out one line of cells. The constructor records the largest main-axis size among the cells
 * and that size plus spacing. positionItems places each cell at the slot position of its starting
 * column, then advances the column by that cell's span.
 */
package unnamed;

import java.util.List;

public final class ChunkLayout {

    public final int index;
    public final CellRenderer[] items;
    public final Lazy2 slots;
    public final List spans;
    public final int spacing;
    public final int maxMainAxisSize;
    public final int mainAxisSizeWithSpacing;

    public ChunkLayout(int index, CellRenderer[] cellRenderers, Lazy2 slots, List spans, int spacing) {
        this.index = index;
        this.items = cellRenderers;
        this.slots = slots;
        this.spans = spans;
        this.spacing = spacing;
        int minimum = 0;
        int maxSize = 0;
        for (CellRenderer renderer : cellRenderers) {
            maxSize = Math.max(maxSize, renderer.mainAxisSize);
        }
        this.maxMainAxisSize = maxSize;
        int sizeWithSpacing = maxSize + this.spacing;
        // Clamped so that a negative spacing larger than the cell size gives 0. For example, size
        // 10 with spacing -15 yields 0 instead of -5.
        this.mainAxisSizeWithSpacing = sizeWithSpacing < 0 ? minimum : sizeWithSpacing;
    }

    public final CellRenderer[] positionItems(int offset, int layoutWidth, int layoutHeight) {
        int spanIndex = 0;
        int column = 0;
        for (CellRenderer renderer : this.items) {
            int span = (int) ((OffsetInfo) this.spans.get(spanIndex)).value;
            renderer.position(offset, ((int[]) this.slots.positions)[column], layoutWidth, layoutHeight, this.index, column);
            // Columns advance by span rather than by one. For example, spans 2 and 1 place the
            // first cell at column 0 and the second at column 2.
            column += span;
            spanIndex++;
        }
        return this.items;
    }
}
