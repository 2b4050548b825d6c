/*
 * Immutable QR scan value whose equality, hash and Qr(content=...) string depend only on content.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QrPayload implements ScannedCode {
    public final String content;

    public QrPayload(String content) {
        // getClass() throws NullPointerException for a null content, so hashCode can call
        // content.hashCode() without a check.
        content.getClass();
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof QrPayload)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, ((QrPayload)o).content);
    }

    @Override
    public int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public String toString() {
        return ComposeSetKt.z("Qr(content=", this.content, ")");
    }
}
