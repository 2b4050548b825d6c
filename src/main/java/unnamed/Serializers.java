/*
 * Returns the single shared ShiftSerializerHolder instance on every call.
 */
package unnamed;

public final class Serializers {
    public final KSerializer serializer() {
        return ShiftSerializerHolder.INSTANCE;
    }
}
