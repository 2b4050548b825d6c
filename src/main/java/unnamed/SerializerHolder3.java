/*
 * Returns the single PostKioskUnpairResponseSerializer instance whenever a serializer is
 * requested.
 */
package unnamed;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return PostKioskUnpairResponseSerializer.INSTANCE;
    }
}
