/*
 * Returns the serializer held by OrderState.cachedSerializer, cast to rs2.
 */
package unnamed;

public final class OrderStateCompanion {
    public final rs2 serializer() {
        return (rs2) OrderState.cachedSerializer.getValue();
    }
}
