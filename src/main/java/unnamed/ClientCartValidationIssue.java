package unnamed;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** ClientCartValidationIssue, as its serializer ClientCartValidationIssueSerializer reads and writes it. */
public final class ClientCartValidationIssue {
    public static final KioskSerializerHolder Companion = new KioskSerializerHolder();
    public static final Lazy[] childSerializers;
    public final String code;
    public final String cartItemId;
    public final Map details;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(mode, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE))};
    }

    public ClientCartValidationIssue(int seen, String code, String cartItemId, Map details) {
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, ClientCartValidationIssueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.cartItemId = cartItemId;
        this.details = details;
    }

    public static KSerializer serializer() {
        return ClientCartValidationIssueSerializer.INSTANCE;
    }
}
