/*
 * Three priority levels carrying the values 1 (Utility), 2 (Medium) and 3 (High).
 */
package unnamed;

public enum Priority {
    Utility(1),
    Medium(2),
    High(3);

    public final int value;

    Priority(int value) {
        this.value = value;
    }
}
