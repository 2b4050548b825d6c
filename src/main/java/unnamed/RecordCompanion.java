/*
 * Returns the shared record serializer instance.
 */
package unnamed;

public final class RecordCompanion
{
    public final KSerializer serializer() {
        return (KSerializer)RecordSerializer.INSTANCE;
    }
}
