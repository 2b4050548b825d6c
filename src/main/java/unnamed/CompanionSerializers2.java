/*
 * Returns CompanionSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;

public final class CompanionSerializers2 {
    public final ValueSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
