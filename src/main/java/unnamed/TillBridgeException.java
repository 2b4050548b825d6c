package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TillBridgeException extends Exception {
    public final String detail;
    public final String errorCode;
    public final int statusCode;

    public TillBridgeException(String str, int i, String str2) {
        super("till bridge " + i + ": " + str + (str2 != null ? " (" + str2 + ")" : ""));
        this.statusCode = i;
        this.errorCode = str;
        this.detail = str2;
    }

    /**
     * Pairing error on status 412, any not_paired detail, or 401 only together with a signature
     * detail.
     */
    public final boolean isPairingError() {
        int i = this.statusCode;
        return i == 412 || Intrinsics.areEqual(this.detail, "not_paired") || (i == 401 && Intrinsics.areEqual(this.detail, "signature"));
    }
}
