/*
 * Holds four ints plus a kind and tests ordering relations between them against a bitmask. The
 * kind decides how the main constructor maps its arguments and how toString prints.
 */
package unnamed;

public final class Cell {
    public final int kind;
    public int mask;
    public int target;
    public int key;
    public int index;
    public int slot;

    /**
     * Kind 2 stores the arguments as given, with slot -1. Any other kind rotates them and derives
     * slot: for example, Cell(m, 3, 5, 7, 1) gives target 7, key 3, index 5 and slot 8.
     */
    public Cell(int mask, int target, int key, int index, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.slot = -1;
                this.mask = mask;
                this.target = target;
                this.key = key;
                this.index = index;
                break;
            default:
                this.mask = mask;
                this.target = index;
                this.key = target;
                this.index = key;
                this.slot = target + key;
                break;
        }
    }

    /**
     * mask holds four three-bit groups, comparing index with target, index with key, slot with
     * target and slot with key. In each group, 1 accepts greater, 2 equal and 4 less, and an empty
     * group is skipped. Example: mask 0x3 accepts index >= target.
     */
    public boolean matches() {
        int mask = this.mask;

        if ((mask & 7) != 0) {
            int flag = index > target ? 1 : index == target ? 2 : 4;
            if ((mask & flag) == 0) {
                return false;
            }
        }

        if ((mask & 0x70) != 0) {
            int flag = (index > key ? 1 : index == key ? 2 : 4) << 4;
            if ((mask & flag) == 0) {
                return false;
            }
        }
        if ((mask & 0x700) != 0) {
            int flag = (slot > target ? 1 : slot == target ? 2 : 4) << 8;
            if ((mask & flag) == 0) {
                return false;
            }
        }
        if ((mask & 0x7000) != 0) {
            int flag = (slot > key ? 1 : slot == key ? 2 : 4) << 12;
            if ((mask & flag) == 0) {
                return false;
            }
        }
        return true;
    }

    public boolean matchesSlot(int slot) {
        return slot == -1 ? false : this.key == slot % 3 * 3;
    }

    public void updateSlot() {
        // Uses integer division: index 65 and key 7 give 2*3 + 2 = 8.
        int base = index / 30 * 3;
        int offset = key / 3;
        slot = base + offset;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return slot + "|" + index;
        }
        return super.toString();
    }

    public Cell(int mask, int target, int value, int centerIndex, int slotDimension, long ignored) {
        kind = 1;
        this.mask = mask;
        this.target = target;
        this.key = value;
        this.index = centerIndex;
        this.slot = slotDimension;
    }

    public Cell() {
        kind = 3;
    }
}
