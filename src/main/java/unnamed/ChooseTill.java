/*
 * Immutable UI event carrying the chosen till; equality compares the till by reference, and
 * hashCode delegates to the till, so a null till fails there.
 */
package unnamed;

public final class ChooseTill implements UiEvent {
    public final TillOption till;

    public ChooseTill(TillOption till) {
        this.till = till;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ChooseTill) && this.till == ((ChooseTill) other).till;
    }

    public int hashCode() {
        return this.till.hashCode();
    }

    public String toString() {
        return "ChooseTill(till=" + this.till + ")";
    }
}
