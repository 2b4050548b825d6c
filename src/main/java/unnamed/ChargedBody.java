/*
 * Serializable body holding a required orderId and optional rrn, authCode and note, with equality,
 * hashing and text over all four.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ChargedBody {
    public static final ChargedBodyCompanion Companion = new ChargedBodyCompanion();

    public final String orderId;
    public final String rrn;
    public final String authCode;
    public final String note;

    /**
     * Bit 1 of seen marks orderId and is required; without it, construction ends in an exception.
     * Bits 2, 4 and 8 mark rrn, authCode and note, and each is null when its bit is clear. With
     * seen = 9, orderId and note are kept and the other two are null; with seen = 8, construction
     * fails.
     */
    public ChargedBody(int seen, String orderId, String rrn, String authCode, String note) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, ChargedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        if ((seen & 2) == 0) {
            this.rrn = null;
        } else {
            this.rrn = rrn;
        }
        if ((seen & 4) == 0) {
            this.authCode = null;
        } else {
            this.authCode = authCode;
        }
        if ((seen & 8) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
    }

    /**
     * Never sets rrn. The second and third arguments go to authCode and note.
     */
    public ChargedBody(String orderId, String authCode, String note) {
        this.orderId = orderId;
        this.rrn = null;
        this.authCode = authCode;
        this.note = note;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChargedBody)) {
            return false;
        }
        ChargedBody body = (ChargedBody) other;
        if (!Intrinsics.areEqual(this.orderId, body.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rrn, body.rrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authCode, body.authCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.note, body.note);
    }

    @Override
    public int hashCode() {
        // orderId is dereferenced directly, so it must be non-null; each null optional field
        // counts as 0 before the next multiply by 31.
        int hashCode = this.orderId.hashCode() * 31;
        String rrn = this.rrn;
        int noteHash = 0;
        int hashCode2 = (hashCode + (rrn == null ? 0 : rrn.hashCode())) * 31;
        String authCode = this.authCode;
        int hashCode3 = (hashCode2 + (authCode == null ? 0 : authCode.hashCode())) * 31;
        String note = this.note;
        if (note != null) {
            noteHash = note.hashCode();
        }
        return hashCode3 + noteHash;
    }

    @Override
    public String toString() {
        // The helper starts the text with orderId and rrn; the rest is appended in field order.
        StringBuilder sb = DataClassHelpers.builderWithTwoStrings("ChargedBody(orderId=", this.orderId, ", rrn=", this.rrn, ", authCode=");
        sb.append(this.authCode);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(")");
        return sb.toString();
    }

}
