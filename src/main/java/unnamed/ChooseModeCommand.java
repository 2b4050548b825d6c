/*
 * Carries a UI event that asks for a switch to one TillMode; it uses value-based equality.
 */
package unnamed;

public final class ChooseModeCommand implements UiEvent {
    public final TillMode mode;

    public ChooseModeCommand(TillMode mode) {
        this.mode = mode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChooseModeCommand)) {
            return false;
        }
        // Modes are compared by reference, not with equals.
        return this.mode == ((ChooseModeCommand) obj).mode;
    }

    public final int hashCode() {
        // A null mode makes hashCode throw.
        return this.mode.hashCode();
    }

    public final String toString() {
        // The text label is ChooseMode, not the class name.
        return "ChooseMode(mode=" + this.mode + ")";
    }
}
