/*
 * Four public counters with value equality: equals compares all four fields, hashCode mixes the
 * same four, and toString prints each one by name.
 */
package unnamed;

public final class RepairStats {
    public int droppedElements;
    public int emptyLists;
    public int flagsOff;
    public int nullFields;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RepairStats)) {
            return false;
        }
        RepairStats other = (RepairStats) object;
        if (this.droppedElements != other.droppedElements) {
            return false;
        }
        if (this.emptyLists != other.emptyLists) {
            return false;
        }
        if (this.nullFields != other.nullFields) {
            return false;
        }
        return this.flagsOff == other.flagsOff;
    }

    @Override
    public final int hashCode() {
        // The hash starts from droppedElements * 31, folds in emptyLists and then nullFields
        // through FormatterKt.mixHash, and finally adds flagsOff. It reads only the fields equals
        // compares, so equal objects hash alike.
        return Integer.hashCode(this.flagsOff) + DataClassHelpers.mixHash(this.nullFields, DataClassHelpers.mixHash(this.emptyLists, Integer.hashCode(this.droppedElements) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int droppedElements = this.droppedElements;
        int emptyLists = this.emptyLists;
        int nullFields = this.nullFields;
        int flagsOff = this.flagsOff;
        return DataClassHelpers.startInts(droppedElements, emptyLists, "RepairStats(droppedElements=", ", emptyLists=", ", nullFields=").append(nullFields)
                .append(", flagsOff=").append(flagsOff).append(")").toString();
    }
}
