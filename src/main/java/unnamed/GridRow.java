/*
 * Immutable grid row item carrying a key, a list of models and a column count, exposed through
 * GridItem with its type always ComponentType.GridRow. equals compares key, models and columns and
 * ignores type, which is the same for every row. hashCode mixes those same three fields, so equal
 * rows hash alike, and toString lists them.
 */
package unnamed;

import java.util.List;

public final class GridRow implements GridItem {

    public final String key;

    public final List models;

    public final Integer columns;

    public final ComponentType type;

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final ComponentType getType() {
        return this.type;
    }

    public GridRow(String key, List models, Integer columns) {
        this.key = key;
        this.models = models;
        this.columns = columns;
        this.type = ComponentType.GridRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GridRow) && this.key.equals(((GridRow) obj).key) && this.models.equals(((GridRow) obj).models) && this.columns.equals(((GridRow) obj).columns);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.columns.hashCode() + DataClassHelpers.hashObject(this.key.hashCode() * 31, 31, this.models);
    }

    @Override
    public final String toString() {
        return "GridRow(key=" + this.key + ", models=" + this.models + ", columns=" + this.columns + ")";
    }
}
