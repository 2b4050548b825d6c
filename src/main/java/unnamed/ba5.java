/*
 * Builds an immutable set of flags and options from focus, secure policy and clipping choices, and
 * compares instances by those values. The main constructor starts from 262152 when not focusable
 * or 262144 when focusable, ORs in 8192 for SecureOn and 512 when clipping is disabled, and stores
 * the result in a. For example, focusable with SecureOn and no clipping gives 262144 | 8192 | 512
 * = 270848. b records whether the policy is Inherit; c, d and e are always true, and f is always
 * 1002.
 */
package unnamed;

public final class ba5 {
    public final int a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final int f;

    public ba5(boolean focusable, oc6 securePolicy, boolean clippingEnabled, int defaultsMask) {
        vy0 defaults = oc.a;
        // window flags; the non-focusable variant also sets 0x8
        int flags;
        if (!focusable) {
            flags = 262152;
        } else {
            flags = 262144;
        }
        if (securePolicy == oc6.SecureOn) {
            flags |= 8192;
        }
        boolean inheritSecurePolicy = securePolicy == oc6.Inherit;
        int windowFlags = !clippingEnabled ? flags | 512 : flags;
        this.a = windowFlags;
        this.b = inheritSecurePolicy;
        this.c = true;
        this.d = true;
        this.e = true;
        this.f = 1002;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ba5) {
            ba5 other = (ba5) obj;
            // Two instances are equal only when all six fields match.
            if (this.a == other.a && this.b == other.b && this.c == other.c && this.d == other.d && this.e == other.e && this.f == other.f) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (nb5.c(nb5.c(nb5.c(nb5.c(nb5.c(this.a * 31, 31, this.b), 31, this.c), 31, this.d), 31, this.e), 31, false) + this.f) * 31;
    }

    public ba5(int defaultsMask) {
        // Bit 0 of the mask set means not focusable. For example, mask 1 gives a = 262152 and b =
        // true, since the policy is Inherit and clipping is on.
        this((defaultsMask & 1) == 0, oc6.Inherit, true, 0);
    }
}
