/*
 * Returns the shared PendingKioskOrderAcknowledgementSerializer (PendingKioskOrderAcknowledgement's companion) on every call and creates nothing.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return PendingKioskOrderAcknowledgementSerializer.INSTANCE;
    }
}
