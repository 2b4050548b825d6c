/*
 * Value holder pairing an int code with an optional Throwable cause, with equality, hashing and a
 * text form based on both.
 */
package unnamed;

public final class StateError {
    public final int code;
    public final Throwable cause;

    public StateError(int i, Throwable th) {
        this.code = i;
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two errors are equal when the codes match and the causes are both null or equal by the
        // cause's own equals.
        if (obj instanceof StateError) {
            StateError stateError = (StateError) obj;
            if (this.code == stateError.code) {
                Throwable th = stateError.cause;
                Throwable th2 = this.cause;
                if (th2 == null) {
                    if (th == null) {
                        return true;
                    }
                } else if (th2.equals(th)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The code is mixed with the constant 1000003 and then XORed with the cause's hash, or
        // with 0 when there is no cause, so equal objects hash alike.
        int i = (this.code ^ 1000003) * 1000003;
        Throwable th = this.cause;
        return (th == null ? 0 : th.hashCode()) ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateError{code=");
        sb.append(this.code);
        sb.append(", cause=");
        sb.append(this.cause);
        sb.append("}");
        return sb.toString();
    }
}
