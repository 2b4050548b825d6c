/*
 * serializer always returns the shared ClientCartValidationIssueSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion that supplies the generated serializer. */
public final class KioskSerializerHolder {
    public final KSerializer serializer() {
        return ClientCartValidationIssueSerializer.INSTANCE;
    }
}
