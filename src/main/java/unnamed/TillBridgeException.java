/*
 * Checked error from a till bridge carrying an HTTP-style status code, an error code and an
 * optional detail; isPairingError picks out the pairing failures.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TillBridgeException extends Exception {
    public final String detail;
    public final String errorCode;
    public final int statusCode;

    public TillBridgeException(String errorCode, int statusCode, String detail) {
        // Example: "timeout", 504 and null give "till bridge 504: timeout"; detail "x" appends "
        // (x)".
        super("till bridge " + statusCode + ": " + errorCode + (detail != null ? " (" + detail + ")" : ""));
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.detail = detail;
    }

    public final boolean isPairingError() {
        int statusCode = this.statusCode;
        // True for status 412, for detail "not_paired" at any status, or for 401 with detail
        // "signature"; a 401 with a null detail is false.
        return statusCode == 412 || Intrinsics.areEqual(this.detail, "not_paired") || (statusCode == 401 && Intrinsics.areEqual(this.detail, "signature"));
    }
}
