/*
 * Scales a packed font size by a multiplier and keeps the size's type bits; a zero type scales the
 * default built from tq2.x(14) instead. When d27.d is false for the multiplier, or true for
 * fontSize, a message goes to j10 and 0 is returned.
 */
package unnamed;

public abstract class ql4 {
    public static final long a = tq2.x(14);

    public static final long a(long fontSize, long multiplier) {
        if (d27.d(multiplier)) {
            if (!d27.d(fontSize)) {
                // Bits 32–39 hold the type; it is reattached unchanged to the scaled value.
                long type = fontSize & 0xff00000000L;
                if (type == 0L) {
                    // Unspecified font size: scale the default size instead.
                    float scale = d27.c(multiplier);
                    long fallback = ql4.a;
                    tq2.h(fallback);
                    return tq2.A(d27.c(fallback) * scale, 0xff00000000L & fallback);
                }
                float scale = d27.c(multiplier);
                tq2.h(fontSize);
                return tq2.A(d27.c(fontSize) * scale, type);
            }
            j10.o(l01.z("Cannot convert Em to Px when style.fontSize is Em (", d27.e(multiplier),
                    "). Please declare the style.fontSize with Sp units instead."));
            return 0L;
        }
        j10.n(l01.z("The multiplier must be in em, but was ", d27.e(multiplier), "."));
        return 0L;
    }
}
