/*
 * serializer always hands out the shared QuickRestoFiscalSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion that supplies the generated serializer. */
public final class AcknowledgementSerializerHolder {
    public final KSerializer serializer() {
        return QuickRestoFiscalSerializer.INSTANCE;
    }
}
