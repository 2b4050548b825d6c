/*
 * Serializable payment outcome with a charged flag, optional rounds, bank code and note, and a
 * required resolvedAt string. One constructor serves deserialization and checks a field-presence
 * mask, and the other is for direct use. equals and hashCode cover all five fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElement;
import java.util.List;
import kotlin.LazyKt;

@Serializable
public final class Resolution extends PaymentAction {

    public static final ResolutionCompanion Companion = new ResolutionCompanion();
    /**
     * Only the second slot, rounds, gets a lazily built child serializer; the other entries are
     * null.
     */
    public static final Lazy[] childSerializers = new Lazy[]{
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(PaymentRound.Companion.serializer())),
            null,
            null,
            null
    };
    public final boolean charged;

    public final List rounds;

    public final JsonElement bank;

    public final String note;
    public final String resolvedAt;

    public Resolution(int seen, boolean charged, List rounds, JsonElement bank, String note, String resolvedAt) {
        super();

        // 17 = 1 + 16, so the bits for charged and resolvedAt (first and fifth by field order)
        // must both be set. A mask of 19 passes, with rounds present and bank and note null. A
        // mask of 3 fails through throwMissingFieldException.
        if (17 != (seen & 17)) {
            SerializationErrors.throwMissingFieldException(seen, 17, ResolutionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.charged = charged;
        // An optional field whose bit is clear becomes null, whatever argument was passed for it.
        if ((seen & 2) == 0) {
            this.rounds = null;
        } else {
            this.rounds = rounds;
        }
        if ((seen & 4) == 0) {
            this.bank = null;
        } else {
            this.bank = bank;
        }
        if ((seen & 8) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        this.resolvedAt = resolvedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resolution)) {
            return false;
        }
        Resolution that = (Resolution) other;
        return this.charged == that.charged
                && Intrinsics.areEqual(this.rounds, that.rounds)
                && Intrinsics.areEqual(this.bank, that.bank)
                && Intrinsics.areEqual(this.note, that.note)
                && Intrinsics.areEqual(this.resolvedAt, that.resolvedAt);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.charged);
        int hashCode = 31 * result;

        List rounds = this.rounds;
        result = hashCode + (rounds == null ? 0 : rounds.hashCode());

        JsonElement bank = this.bank;
        result = (31 * result) + (bank == null ? 0 : bank.hashCode());

        String note = this.note;
        result = (31 * result) + (note != null ? note.hashCode() : 0);

        // A 31-multiplier chain in which null optional fields add 0, while resolvedAt is hashed
        // without a null check.
        return this.resolvedAt.hashCode() + (31 * result);
    }

    @Override
    public final String toString() {
        return "Resolution(charged=" + this.charged
                + ", rounds=" + this.rounds
                + ", bank=" + this.bank
                + ", note=" + this.note
                + ", resolvedAt=" + this.resolvedAt
                + ")";
    }

    public Resolution(boolean charged, List rounds, JsonElement bank, String note, String resolvedAt) {
        super();

        // Rejects a null resolvedAt with NullPointerException. The other fields may be null.
        resolvedAt.getClass();

        this.charged = charged;
        this.rounds = rounds;
        this.bank = bank;
        this.note = note;
        this.resolvedAt = resolvedAt;
    }
}
