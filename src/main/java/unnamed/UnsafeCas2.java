/*
 * Wraps one Unsafe object compare-and-swap so that a failed swap is retried unless the field
 * really holds a value other than expect.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas2 {

    public static boolean compareAndSetField(Unsafe unsafe, CasTarget targetObject, long offset, CasValue expect, CasValue update) {
        while (true) {
            if (unsafe.compareAndSwapObject(targetObject, offset, expect, update)) {
                return true;
            } else if (unsafe.getObject(targetObject, offset) != expect) {
                return false;
            }
        }
    }
}
