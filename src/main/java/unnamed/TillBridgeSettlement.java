/*
 * Settlement record decoded with kotlinx.serialization in which every field is optional. The
 * constructor takes a bitmask of the fields the decoder actually read and fills absent ones with
 * defaults. equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import java.util.List;

@Serializable
public final class TillBridgeSettlement {

    public static final TillBridgeSettlementCompanion Companion = new TillBridgeSettlementCompanion();
    /**
     * Indexed by property position. Only slip, at index 4, needs a lazily built List<String>
     * serializer, and the other slots are null.
     */
    public static final Lazy[] childSerializers = {
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)),
            null,
            null,
            null
    };

    public final String requestId;

    public final Boolean accepted;

    public final JsonObject rawCode;

    public final String error;

    public final List slip;

    public final String slipExtra;

    /**
     * durationMs and accepted are boxed, so an absent value can stay null.
     */
    public final Long durationMs;

    public final boolean replayed;


    /**
     * Takes the seen mask first, and every argument whose bit is clear is ignored.
     */
    public TillBridgeSettlement(
            int seen,
            String requestId,
            Boolean accepted,
            JsonObject rawCode,
            String error,
            List slip,
            String slipExtra,
            Long durationMs,
            boolean replayed
    ) {
        // Bit i of seen stands for property i in declaration order: 1 requestId, 2 accepted, 4
        // rawCode, 8 error, 16 slip, 32 slipExtra, 64 durationMs, 128 replayed. Example: seen 131
        // keeps requestId, accepted and replayed and defaults the rest.
        if ((seen & 1) == 0) {
            this.requestId = null;
        } else {
            this.requestId = requestId;
        }
        if ((seen & 2) == 0) {
            this.accepted = null;
        } else {
            this.accepted = accepted;
        }
        if ((seen & 4) == 0) {
            this.rawCode = null;
        } else {
            this.rawCode = rawCode;
        }
        if ((seen & 8) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 16) == 0) {
            // A missing slip becomes an empty list instead of null, so slip is null only if the
            // decoder passed null with bit 16 set.
            this.slip = CollectionsKt.emptyList();
        } else {
            this.slip = slip;
        }
        if ((seen & 32) == 0) {
            this.slipExtra = null;
        } else {
            this.slipExtra = slipExtra;
        }
        if ((seen & 64) == 0) {
            this.durationMs = null;
        } else {
            this.durationMs = durationMs;
        }
        if ((seen & 128) == 0) {
            // A missing replayed flag defaults to false.
            this.replayed = false;
        } else {
            this.replayed = replayed;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TillBridgeSettlement)) {
            return false;
        }

        TillBridgeSettlement that = (TillBridgeSettlement) other;
        // Intrinsics.areEqual treats two nulls as equal, which matters because most fields here
        // may be null.
        if (!Intrinsics.areEqual(this.requestId, that.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accepted, that.accepted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawCode, that.rawCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slip, that.slip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slipExtra, that.slipExtra)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationMs, that.durationMs)) {
            return false;
        }
        // replayed is primitive, so it is compared directly.
        if (this.replayed != that.replayed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String requestId = this.requestId;
        // Null fields contribute 0, and each step adds one field's hash and then multiplies by 31
        // before the next field.
        int requestIdHash = requestId == null ? 0 : requestId.hashCode();
        int result = requestIdHash * 31;

        Boolean accepted = this.accepted;
        int acceptedHash = accepted == null ? 0 : accepted.hashCode();
        result = (result + acceptedHash) * 31;

        JsonObject rawCode = this.rawCode;
        int rawCodeHash = rawCode == null ? 0 : rawCode.hashCode();
        result = (result + rawCodeHash) * 31;

        String error = this.error;
        int errorHash = error == null ? 0 : error.hashCode();
        result = (result + errorHash) * 31;
        result = DataClassHelpers.mixList(result, 31, this.slip);

        String slipExtra = this.slipExtra;
        int slipExtraHash = slipExtra == null ? 0 : slipExtra.hashCode();
        result = (result + slipExtraHash) * 31;

        Long durationMs = this.durationMs;
        int durationMsHash = durationMs != null ? durationMs.hashCode() : 0;
        result = (result + durationMsHash) * 31;

        // Boolean.hashCode gives 1231 for true and 1237 for false, and this last term is added
        // without a further multiply.
        int replayedHash = Boolean.hashCode(this.replayed);
        result = result + replayedHash;
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order.
        return "TillBridgeSettlement(requestId=" + this.requestId +
                "" + this.accepted +
                ", rawCode=" + this.rawCode +
                ", error=" + this.error +
                ", slip=" + this.slip +
                "" + this.slipExtra +
                ", durationMs=" + this.durationMs +
                ", replayed=" + this.replayed +
                ")";
    }
}
