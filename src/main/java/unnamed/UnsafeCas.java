package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    // Retries when the swap fails spuriously while the field still holds the expected value.
    public static boolean compareAndSetReference(final Unsafe unsafe, final AtomicNode holder, final long offset, final AtomicNode expected, final AtomicNode update) {
        while (!unsafe.compareAndSwapObject(holder, offset, expected, update)) {
            if (unsafe.getObject(holder, offset) != expected) {
                // The field now holds a different value, so the swap cannot succeed and false is
                // returned without retrying.
                return false;
            }
        }
        return true;
    }
}
