package unnamed;

import java.security.SecureRandom;

/** Holder for a shared SecureRandom instance. */
public abstract class SecureRandomHolder {
    /**
     * One instance, created at class load and shared by all callers.
     */
    public static final SecureRandom SECURE_RANDOM = new SecureRandom();
}
