package unnamed

/** WAITING and TRANSFERRED handoffs are still open; NONE, EXPIRED and CANCELED are over. */
fun KioskCartHandoffStatus.isActive(): Boolean =
    this == KioskCartHandoffStatus.WAITING || this == KioskCartHandoffStatus.TRANSFERRED

/**
 * The table locator the guest typed: blank means none; one longer than the keypad's 12 characters
 * (ContinueOnPhoneRequirements.tableLocatorMaxLength) is refused with IllegalArgumentException.
 */
fun parseTableLocator(code: String?): String? {
    val locator = code?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    require(locator.length <= 12) { "table locator longer than 12 characters" }
    return locator
}

/** The order note as sent: trimmed, and none when blank. */
fun normalizeNote(note: String?): String? = note?.trim()?.takeIf { it.isNotEmpty() }
