package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.datetime.Instant;

public abstract class PairingValidation {
    /**
     * Exactly 43 characters from the base64url alphabet, the unpadded length for 32 bytes.
     */
    public static final Regex TOKEN_PATTERN = new Regex("^[A-Za-z0-9_-]{43}$");
    /**
     * Lowercase hex only, so an uppercase UUID is rejected.
     */
    public static final Regex UUID_PATTERN = new Regex("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");

    /**
     * Both keys must be present and each must match TOKEN_PATTERN.
     */
    public static final boolean hasValidCredentials(PairingCredentials kioskCredentials) {
        kioskCredentials.getClass();
        String str = kioskCredentials.attemptToken;
        if (str == null) {
            return false;
        }
        Regex regexPattern = TOKEN_PATTERN;
        if (!regexPattern.matches(str)) {
            return false;
        }
        String str2 = kioskCredentials.token;
        if (str2 != null && regexPattern.matches(str2)) {
            return true;
        }
        return false;
    }

    /**
     * Fresh means no cancel requested, with valid keys, and with none of pendingCode, pendingUntil
     * or expiresAt set.
     */
    public static final boolean isFresh(PairingCredentials kioskCredentials) {
        kioskCredentials.getClass();
        if (kioskCredentials.cancelRequested || !hasValidCredentials(kioskCredentials) || kioskCredentials.pendingCode != null || kioskCredentials.pendingUntil != null || kioskCredentials.expiresAt != null) {
            return false;
        }
        return true;
    }

    /**
     * Checks only that the recovery expiry parses; it is not compared with the current time.
     */
    public static final boolean hasValidRecoveryExpiry(PairingCredentials kioskCredentials) {
        kioskCredentials.getClass();
        if (kioskCredentials.cancelRequested || !hasValidCredentials(kioskCredentials)) {
            return false;
        }
        String str = kioskCredentials.expiresAt;
        Instant parseInstant = str != null ? parseInstant(str) : null;
        if (parseInstant == null) {
            return false;
        }
        return true;
    }

    public static final boolean hasPositiveSize(KioskCardDesign size) {
        if (size == null || size.width <= 0 || size.height <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Any parse failure gives null instead of throwing.
     */
    public static final Instant parseInstant(String str) {
        str.getClass();
        try {
            Instant.Companion clock2 = Instant.Companion;
            return InstantParser.parse(str);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Fails (IllegalArgumentException) on the first failed check. The order is: blank code, bad code expiry, bad
     * recovery expiry, then timing. It passes when now < code expiry <= recovery expiry.
     */
    public static final void checkPairingExpiry(PairingOffer pairingCodeRequest, Instant clock2) {
        clock2.getClass();
        PairingCode pairingCode = pairingCodeRequest.getCode();
        if (StringsKt.isBlank(pairingCode.getCode())) {
            ErrorLog.log("KIOSK_PAIRING_CODE_INVALID");
            throw new IllegalArgumentException("KIOSK_PAIRING_CODE_INVALID");
        }
        Instant parse;
        try {
            Instant.Companion clock22 = Instant.Companion;
            parse = InstantParser.parse(pairingCode.getExpiresAt());
        } catch (Exception unused) {
            ErrorLog.log("KIOSK_PAIRING_EXPIRY_INVALID");
            throw new IllegalArgumentException("KIOSK_PAIRING_EXPIRY_INVALID", unused);
        }
        Instant parse2;
        try {
            parse2 = InstantParser.parse(pairingCodeRequest.getRecoveryExpiresAt());
        } catch (Exception unused2) {
            ErrorLog.log("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
            throw new IllegalArgumentException("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID", unused2);
        }
        if (clock2.compareTo(parse) < 0) {
            // For example, with now 10:00 and the code expiring at 10:05, a recovery expiry of
            // 10:05 passes but 10:04 fails.
            if (clock2.compareTo(parse2) >= 0 || parse.compareTo(parse2) > 0) {
                ErrorLog.log("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
                throw new IllegalArgumentException("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
            }
            return;
        }
        ErrorLog.log("KIOSK_PAIRING_CODE_EXPIRED");
        throw new IllegalArgumentException("KIOSK_PAIRING_CODE_EXPIRED");
    }
}
