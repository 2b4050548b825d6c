/*
 * Owns one state object, created by yl4.F with null after sd4.h() is called.
 */
package unnamed;

public final class MutableStateHolder {
    public final y15 state;

    public MutableStateHolder() {
        sd4.h();
        state = yl4.F(null);
    }
}
