/*
 * Returns the shared PendingKioskOrderAcknowledgementSerializer (PendingKioskOrderAcknowledgement's companion) on every call and creates nothing.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PendingKioskOrderAcknowledgementSerializerHolder {
    public final KSerializer serializer() {
        return PendingKioskOrderAcknowledgementSerializer.INSTANCE;
    }
}
