/*
 * Value holder joining kiosk config, payload, session, auth and mode, where equality needs an
 * exact class match and every field equal.
 */
package unnamed;

public final class KioskSessionState {

    public final KioskConfig config;

    public final Payload payload;

    public final KioskSession session;

    public final Auth auth;

    public final Mode mode;

    public KioskSessionState(KioskConfig config,
                             Payload payload,
                             KioskSession session,
                             Auth auth,
                             Mode mode) {

        // getClass throws on a null mode, and equals and hashCode also call into config, payload,
        // session and auth, so those must be non-null as well.
        mode.getClass();
        this.config = config;
        this.payload = payload;
        this.session = session;
        this.auth = auth;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class cls = other.getClass();
            // Compares exact classes instead of using instanceof, so only another
            // KioskSessionState can match.
            if (KioskSessionState.class == cls) {
                KioskSessionState that = (KioskSessionState) other;
                if (!this.config.equals(that.config)) {
                    return false;
                }
                if (!this.payload.equals(that.payload)) {
                    return false;
                }
                if (!this.session.equals(that.session)) {
                    return false;
                }
                // mode is compared by reference, while the other fields use equals.
                if (this.mode != that.mode) {
                    return false;
                }
                if (!this.auth.equals(that.auth)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode(false) is 1237, so the seed is 38347 before config's hash is added.
        // Each field's hash is then added and multiplied by 31 in turn, ending with the hash of
        // auth.value.
        int result = Boolean.hashCode(false) * 31;
        result = (config.hashCode() + result) * 31;
        result = (payload.hashCode() + result) * 31;
        result = (session.hashCode() + result) * 31;
        result = (mode.hashCode() + result) * 31;
        result = auth.value.hashCode() + result;
        return result;
    }


}
