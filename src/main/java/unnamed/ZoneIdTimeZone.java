/*
 * Wraps a java.time ZoneId and passes it unchanged to BaseTimeZone, adding no behaviour of its
 * own.
 */
package unnamed;

import java.time.ZoneId;

public final class ZoneIdTimeZone extends BaseTimeZone {
    public ZoneIdTimeZone(ZoneId id) {
        super(id);
    }
}
