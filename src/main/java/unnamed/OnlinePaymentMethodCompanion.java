/*
 * Returns AddCourceArg.INSTANCE as the df3 serializer.
 */
package unnamed;

public final class OnlinePaymentMethodCompanion {

    public final df3 serializer() {
        return AddCourceArg.INSTANCE;
    }
}
