/*
 * Shared helper and multi-purpose callback. Each static method throws one exception type, building
 * the message by appending the given parts to the prefix s with no separators. Instances implement
 * several interfaces at once, and the constructor's kind picks the behaviour of apply_2 and c,
 * while a, accept and d ignore kind.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;

public final class Dispatcher2 implements l18, le1, dc5, ho2, ra2 {
    public final int kind;

    public Dispatcher2(int n) {
        this.kind = n;
    }

    /**
     * The throw helpers are declared void but never return normally, so a caller that needs a
     * value afterwards must still add its own throw or return.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The message names both numbers, for example position=5, limit=3.
     */
    public static void throwPositionOutOfBounds(int position, int limit) {
        throw new IndexOutOfBoundsException("position=" + position + ", limit=" + limit);
    }

    /**
     * Appends n before the objects: s='x', n=2, first='a' and second='b' give 'x2ab'.
     */
    public static void throwIllegalArgumentWithParts(int n, Object first, Object second, String s) {
        throw new IllegalArgumentException(new StringBuilder(s).append(n).append(first).append(second).toString().toString());
    }

    /**
     * For example, s='index ' with n=4 gives 'index 4'.
     */
    public static void throwIllegalStateWithIndex(int n, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(n).toString());
    }

    public static void throwIllegalStateWithValue(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateWithMessage(String s, Object value) {
        throw new IllegalStateException(new StringBuilder(s).append(value).toString());
    }

    public static void throwIllegalStateWithPair(String s, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(s).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithTriple(String s, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(s).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalStateWithQuad(String s, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(s).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalStateWithDetail(String s, Object value) {
        throw new IllegalStateException(new StringBuilder(s).append(value).toString().toString());
    }

    public static void throwIllegalStateWithTriple(String s, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(s).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalStateWithQuadDetail(String s, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(s).append(first).append(second).append(third).append(fourth).toString().toString());
    }

    public static void throwIllegalArgumentWithDetail(String s, Object value) {
        throw new IllegalArgumentException(new StringBuilder(s).append(value).toString().toString());
    }

    public static void throwIllegalStateWithTripleMessage(String s, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(s).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalStateWithDetailText(String s, Object value) {
        throw new IllegalStateException(new StringBuilder(s).append(value).toString());
    }

    public static void throwIllegalStateWithTripleDetail(String s, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(s).append(first).append(second).append(third).toString().toString());
    }

    public static void throwIllegalArgumentWithTripleDetail(String s, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(s).append(first).append(second).append(third).toString().toString());
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void accept(Object value) {
        ((ExecutorService)value).shutdown();
    }

    @Override
    public Object apply_2(Object value) {
        // Kinds 12 and 13 read field b or field c of an lj1. Kind 14 maps the m().b of a bd5
        // through v73.s0 with an UnsupportedOperations(26) and then through t43.k. Every other
        // kind returns the argument cast to rz8 and fails with ClassCastException on any other
        // type.
        switch(this.kind) {
            case 12: {
                return ((lj1)value).b;
            }
            case 13: {
                return ((lj1)value).c;
            }
            case 14: {
                return t43.k(v73.s0(((bd5)value).m().b, new UnsupportedOperations(26)));
            }
            default: {
                return (rz8)value;
            }
        }
    }

    @Override
    public oa2[] c() {
        // Kind 17 returns one hi5 built from ae8.C and 16, and every other kind returns a single
        // new bt5. A fresh array is built on each call.
        switch(this.kind) {
            case 17: {
                return new oa2[]{new hi5(ae8.C, 16)};
            }
            default: {
                return new oa2[]{new bt5()};
            }
        }
    }

    // prefers the software codecs shipped with the platform
    @Override
    public int d(Object value) {
        // Returns 1 for a matching name and 0 otherwise; a null name throws NullPointerException.
        String s = ((wb5)value).a;
        return s.startsWith("OMX.google") || s.startsWith("c2.android") ? 1 : 0;
    }
}
