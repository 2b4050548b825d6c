/*
 * Creates four ThreadLocal objects in a local array during class initialization, and exposes only
 * the ZERO_INDEX constant.
 */
package unnamed;

public abstract class ThreadLocalSlots {
    public static final int ZERO_INDEX = 0;

    static {
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal();
        }
    }
}
