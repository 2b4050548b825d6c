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
     * Bit 1 of i marks orderId and is required; without it, construction ends in an exception.
     * Bits 2, 4 and 8 mark rrn, authCode and note, and each is null when its bit is clear. With i
     * = 9, orderId and note are kept and the other two are null; with i = 8, construction fails.
     */
    public ChargedBody(int i, String str, String str2, String str3, String str4) {
        if (1 != (i & 1)) {
            SerializationErrors.throwMissingFieldException(i, 1, ChargedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = str;
        if ((i & 2) == 0) {
            this.rrn = null;
        } else {
            this.rrn = str2;
        }
        if ((i & 4) == 0) {
            this.authCode = null;
        } else {
            this.authCode = str3;
        }
        if ((i & 8) == 0) {
            this.note = null;
        } else {
            this.note = str4;
        }
    }

    /**
     * Never sets rrn. The second and third arguments go to authCode and note.
     */
    public ChargedBody(String str, String str2, String str3) {
        this.orderId = str;
        this.rrn = null;
        this.authCode = str2;
        this.note = str3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargedBody)) {
            return false;
        }
        ChargedBody chargedBody = (ChargedBody) obj;
        if (!Intrinsics.areEqual(this.orderId, chargedBody.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rrn, chargedBody.rrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authCode, chargedBody.authCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.note, chargedBody.note);
    }

    @Override
    public int hashCode() {
        // orderId is dereferenced directly, so it must be non-null; each null optional field
        // counts as 0 before the next multiply by 31.
        int hashCode = this.orderId.hashCode() * 31;
        String str = this.rrn;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.authCode;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.note;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // The helper starts the text with orderId and rrn; the rest is appended in field order.
        StringBuilder t = DataClassHelpers.builderWithTwoStrings("ChargedBody(orderId=", this.orderId, ", rrn=", this.rrn, ", authCode=");
        t.append(this.authCode);
        t.append(", note=");
        t.append(this.note);
        t.append(")");
        return t.toString();
    }

}
