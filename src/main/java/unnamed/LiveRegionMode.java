/*
 * Wraps an int mode with value equality; toString names 0 Polite, 1 Assertive and any other value
 * Unknown.
 */
package unnamed;

public final class LiveRegionMode {
    public final int value;

    public LiveRegionMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LiveRegionMode) {
            int value = ((LiveRegionMode) obj).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same int that equals compares, so modes that are equal also hash alike.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        if (value == 0) {
            return "Polite";
        }
        if (value == 1) {
            return "Assertive";
        }
        return "Unknown";
    }
}
