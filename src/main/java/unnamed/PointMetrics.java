/*
 * Reports column and row counts, scale, spacing and a style, and resolves an item from an index
 * and an ItemSpec.
 */
package unnamed;

public interface PointMetrics {
    int getColumnCount();

    float getScale();

    int getRowCount();

    float getSpacing();

    PointStyle getStyle();

    Object resolveItem(int i, ItemSpec itemSpec);
}
