package unnamed;

import kotlinx.serialization.KSerializer;

/** PutKioskFiscalBodyInput's companion (in no file): its serializer. */
public final class PutKioskFiscalBodyInputCompanion {
    public final KSerializer serializer() {
        return PutKioskFiscalBodyInputSerializer.INSTANCE;
    }
}
