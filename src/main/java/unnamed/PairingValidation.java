/*
 * Validates kiosk pairing data: credential tokens, whether credentials are fresh or recoverable,
 * and the expiry times of a pairing offer against the current time. Time text always goes through
 * InstantParser. parseInstant turns a parse failure into null. checkPairingExpiry instead logs a
 * fixed error code and throws IllegalArgumentException carrying that same code.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.datetime.Instant;

public abstract class PairingValidation {
    /**
     * Matches only strings of exactly 43 letters, digits, '_' or '-', with no padding or
     * whitespace allowed.
     */
    public static final Regex TOKEN_PATTERN = new Regex("^[A-Za-z0-9_-]{43}$");
    public static final Regex UUID_PATTERN = new Regex("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");

    /**
     * Both attemptToken and token must be present and match TOKEN_PATTERN; a null or 42-character
     * value in either gives false.
     */
    public static final boolean hasValidCredentials(PairingCredentials credentials) {
        credentials.getClass();
        String attemptToken = credentials.attemptToken;
        if (attemptToken == null) {
            return false;
        }
        Regex tokenPattern = TOKEN_PATTERN;
        if (!tokenPattern.matches(attemptToken)) {
            return false;
        }
        String token = credentials.token;
        if (token != null && tokenPattern.matches(token)) {
            return true;
        }
        return false;
    }

    /**
     * Fresh means no cancel requested, with valid keys, and with none of pendingCode, pendingUntil
     * or expiresAt set.
     */
    public static final boolean isFresh(PairingCredentials credentials) {
        credentials.getClass();
        if (credentials.cancelRequested || !hasValidCredentials(credentials) || credentials.pendingCode != null || credentials.pendingUntil != null || credentials.expiresAt != null) {
            return false;
        }
        return true;
    }

    /**
     * Expects no cancel request, valid tokens and an expiresAt that parses. The parsed time is not
     * compared with any clock, so an expiry in the past still counts.
     */
    public static final boolean hasValidRecoveryExpiry(PairingCredentials credentials) {
        credentials.getClass();
        if (credentials.cancelRequested || !hasValidCredentials(credentials)) {
            return false;
        }
        String expiresAt = credentials.expiresAt;
        Instant expiry = expiresAt != null ? parseInstant(expiresAt) : null;
        if (expiry == null) {
            return false;
        }
        return true;
    }

    public static final boolean hasPositiveSize(KioskCardDesign size) {
        // A null design, or a width or height of zero or less, gives false.
        if (size == null || size.width <= 0 || size.height <= 0) {
            return false;
        }
        return true;
    }

    public static final Instant parseInstant(String text) {
        text.getClass();
        // Any exception from the parser, not just a format error, becomes null.
        try {
            return InstantParser.parse(text);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Fails (IllegalArgumentException) on the first failed check. The order is: blank code, bad code expiry, bad
     * recovery expiry, then timing. It passes when now < code expiry <= recovery expiry.
     */
    public static final void checkPairingExpiry(PairingOffer offer, Instant now) {
        now.getClass();
        PairingCode pairingCode = offer.getCode();
        // isBlank also rejects codes made only of whitespace, such as "   ".
        if (StringsKt.isBlank(pairingCode.getCode())) {
            ErrorLog.log("KIOSK_PAIRING_CODE_INVALID");
            throw new IllegalArgumentException("KIOSK_PAIRING_CODE_INVALID");
        }
        Instant codeExpiry;
        try {
            // The parse exception is kept as the cause of the thrown exception.
            codeExpiry = InstantParser.parse(pairingCode.getExpiresAt());
        } catch (Exception e) {
            ErrorLog.log("KIOSK_PAIRING_EXPIRY_INVALID");
            throw new IllegalArgumentException("KIOSK_PAIRING_EXPIRY_INVALID", e);
        }
        Instant recoveryExpiry;
        try {
            recoveryExpiry = InstantParser.parse(offer.getRecoveryExpiresAt());
        } catch (Exception e) {
            ErrorLog.log("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
            throw new IllegalArgumentException("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID", e);
        }
        // With now 100, code expiry 105 and recovery expiry 130 it returns. With recovery expiry
        // 103 instead, the code outlives recovery and it throws RECOVERY_EXPIRY_INVALID. With now
        // 106 it throws CODE_EXPIRED.
        if (now.compareTo(codeExpiry) < 0) {
            if (now.compareTo(recoveryExpiry) >= 0 || codeExpiry.compareTo(recoveryExpiry) > 0) {
                ErrorLog.log("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
                throw new IllegalArgumentException("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
            }
            return;
        }
        // A code that expires exactly at now counts as expired, since the check above is strict.
        ErrorLog.log("KIOSK_PAIRING_CODE_EXPIRED");
        throw new IllegalArgumentException("KIOSK_PAIRING_CODE_EXPIRED");
    }
}
