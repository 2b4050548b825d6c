/*
 * Declares per-element methods, each taking a descriptor and an element index: one per primitive
 * type, one for String, two with a serializer and a value, and C, which returns a zn1. Only f has
 * a default body.
 */
package unnamed;

public interface ay0 {
    zn1 C(vi5 descriptor, int index);

    void b(rf6 descriptor);

    default boolean f(rf6 descriptor) {
        descriptor.getClass();
        return true;
    }

    void n(rf6 descriptor, int index, boolean value);

    void r(vi5 descriptor, int index, byte value);

    void y(vi5 descriptor, int index, char value);

    void q(rf6 descriptor, int index, double value);

    void t(vi5 descriptor, int index, float value);

    /**
     * w puts the descriptor last, after the index and the value.
     */
    void w(int index, int value, rf6 descriptor);

    void j(rf6 descriptor, int index, long value);

    void A(rf6 descriptor, int index, rs2 serializer, Object value);

    void o(rf6 descriptor, int index, rs2 serializer, Object value);

    void v(vi5 descriptor, int index, short value);

    void x(rf6 descriptor, int index, String value);
}
