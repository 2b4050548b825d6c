/*
 * The base of payment actions. kindName maps each known subclass to a fixed string, with
 * Unrecognized mapped to "unknown". The serializer holder is built once in the static block by
 * cd3.w.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@tx7
@ec3(discriminator = "kind")
public abstract class PaymentAction {
    public static final PaymentActionCompanion Companion;
    public static final fv4 serializerLazy;

    static {
        Companion = new PaymentActionCompanion();
        serializerLazy = cd3.w(LazyThreadSafetyMode.PUBLICATION, new LazyDescriptorFactory2(0));
    }

    public final String kindName() {
        if (this instanceof Confirm) {
            return "confirm";
        }
        if (this instanceof Abandon) {
            return "abandon";
        }
        if (this instanceof SwitchToCounter) {
            return "switch_to_counter";
        }
        if (this instanceof Unrecognized) {
            return "unknown";
        }
        if (this instanceof Refund) {
            return "refund";
        }
        if (this instanceof Resolution) {
            return "resolution";
        }
        if (this instanceof TillOrder) {
            return "till_order";
        }
        // A subclass outside the seven checks reaches f61.c() and then gets null.
        f61.c();
        return null;
    }
}
