/*
 * Holds a mutable position that readNibbleSamples advances once per 4-bit sample.
 */
package unnamed;

import java.io.Serializable;

public final class BitCursor implements Serializable {
    public int bitPosition;

    public final String toString() {
        return String.valueOf(this.bitPosition);
    }
}
