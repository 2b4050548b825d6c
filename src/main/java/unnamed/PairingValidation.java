package unnamed;

import kotlin.text.StringsKt;

public abstract class PairingValidation {
    /**
     * Exactly 43 characters from the base64url alphabet, the unpadded length for 32 bytes.
     */
    public static final RegexPattern TOKEN_PATTERN = new RegexPattern("^[A-Za-z0-9_-]{43}$");
    /**
     * Lowercase hex only, so an uppercase UUID is rejected.
     */
    public static final RegexPattern UUID_PATTERN = new RegexPattern("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");

    /**
     * Both keys must be present and each must match TOKEN_PATTERN.
     */
    public static final boolean hasValidCredentials(KioskCredentials kioskCredentials) {
        kioskCredentials.getClass();
        String str = kioskCredentials.credentialKey;
        if (str == null) {
            return false;
        }
        RegexPattern regexPattern = TOKEN_PATTERN;
        if (!regexPattern.matches(str)) {
            return false;
        }
        String str2 = kioskCredentials.recoveryKey;
        if (str2 != null && regexPattern.matches(str2)) {
            return true;
        }
        return false;
    }

    /**
     * Fresh means enabled, with valid keys, and with none of revokedAt, replacedAt or
     * recoveryExpiry set.
     */
    public static final boolean isFresh(KioskCredentials kioskCredentials) {
        kioskCredentials.getClass();
        if (kioskCredentials.disabled || !hasValidCredentials(kioskCredentials) || kioskCredentials.revokedAt != null || kioskCredentials.replacedAt != null || kioskCredentials.recoveryExpiry != null) {
            return false;
        }
        return true;
    }

    /**
     * Checks only that the recovery expiry parses; it is not compared with the current time.
     */
    public static final boolean hasValidRecoveryExpiry(KioskCredentials kioskCredentials) {
        kioskCredentials.getClass();
        if (kioskCredentials.disabled || !hasValidCredentials(kioskCredentials)) {
            return false;
        }
        String str = kioskCredentials.recoveryExpiry;
        Clock2 parseInstant = str != null ? parseInstant(str) : null;
        if (parseInstant == null) {
            return false;
        }
        return true;
    }

    public static final boolean hasPositiveSize(Cache size) {
        if (size == null || size.width <= 0 || size.height <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Any parse failure gives null instead of throwing.
     */
    public static final Clock2 parseInstant(String str) {
        str.getClass();
        try {
            Clock2 clock2 = Clock2.Companion;
            return InstantParser.parse(str);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Logs only the first failed check and returns. The order is: blank code, bad code expiry, bad
     * recovery expiry, then timing. It passes when now < code expiry <= recovery expiry.
     */
    public static final void checkPairingExpiry(PairingCodeRequest pairingCodeRequest, Clock2 clock2) {
        clock2.getClass();
        PairingCode pairingCode = pairingCodeRequest.code;
        if (StringsKt.isBlank(pairingCode.code)) {
            ErrorLog.log("KIOSK_PAIRING_CODE_INVALID");
            return;
        }
        Clock2 parse;
        try {
            Clock2 clock22 = Clock2.Companion;
            parse = InstantParser.parse(pairingCode.expiresAt);
        } catch (Exception unused) {
            ErrorLog.log("KIOSK_PAIRING_EXPIRY_INVALID");
            return;
        }
        Clock2 parse2;
        try {
            parse2 = InstantParser.parse(pairingCodeRequest.recoveryExpiresAt);
        } catch (Exception unused2) {
            ErrorLog.log("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
            return;
        }
        if (clock2.compareTo(parse) < 0) {
            // For example, with now 10:00 and the code expiring at 10:05, a recovery expiry of
            // 10:05 passes but 10:04 fails.
            if (clock2.compareTo(parse2) >= 0 || parse.compareTo(parse2) > 0) {
                ErrorLog.log("KIOSK_PAIRING_RECOVERY_EXPIRY_INVALID");
                return;
            }
            return;
        }
        ErrorLog.log("KIOSK_PAIRING_CODE_EXPIRED");
    }
}
