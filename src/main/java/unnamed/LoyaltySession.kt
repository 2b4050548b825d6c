package unnamed

/** A cart's loyalty as KioskLoyaltyManager holds it: the cart (session id and version) the server answered for, and its answer. */
class LoyaltySession(val cart: KioskCartReference, val state: LoyaltyState) {
    val deviceId: String get() = cart.cartSessionId
    val version: Int get() = cart.cartVersion
    val mode: KioskLoyaltyStateStatus get() = state.status

    /** A guest is on the cart (found by phone or card, or verified by code). */
    fun isActive(): Boolean = mode == KioskLoyaltyStateStatus.ATTACHED || mode == KioskLoyaltyStateStatus.VERIFIED
}

/** KioskLoyaltyManager's published state: the session, whether a command runs, and how the last one ended. */
data class LoyaltyUiState(
    val session: LoyaltySession? = null,
    val loading: Boolean = false,
    val status: ResultStatus? = null,
    val retryAt: String? = null,
) {
    /** The guest as the loyalty step shows it: none until a known phone, card or registration puts one on the cart. */
    val account: LoyaltyAccount?
        get() = session?.state?.takeIf { it.status == KioskLoyaltyStateStatus.ATTACHED || it.status == KioskLoyaltyStateStatus.VERIFIED }?.let {
            LoyaltyAccount(it.phoneMasked ?: it.guestName ?: "", if (it.status == KioskLoyaltyStateStatus.VERIFIED) AccountStatus.VERIFIED else AccountStatus.ATTACHED,
                it.balanceMinor?.let(::Balance), null, it.guestName, it.phoneMasked, it.spend, it.totals.currency)
        }

    /** The line under the code entry: where the code went while one is pending. */
    val statusText: String?
        get() = session?.state?.takeIf { it.verificationId != null && it.status != KioskLoyaltyStateStatus.VERIFIED }?.phoneMasked
            ?.let { Localization.current.loyaltyCodeSent(it) }
}

enum class ResultStatus { SUCCESS, UNAVAILABLE, FAILED, CODE_INVALID, CODE_EXPIRED, VERIFICATION_REQUIRED, RATE_LIMITED }

/** How a failed loyalty command ends: [verify] marks a code being checked, where any other refusal means a wrong code. */
fun loyaltyStatusOf(error: Throwable, verify: Boolean): ResultStatus {
    if (error !is ApiException) return ResultStatus.FAILED
    return when {
        error.status == 429 -> ResultStatus.RATE_LIMITED
        error.status == 410 || error.code.endsWith("_EXPIRED") -> ResultStatus.CODE_EXPIRED
        error.code.endsWith("_NOT_VERIFIED") || error.code.endsWith("_VERIFICATION_REQUIRED") -> ResultStatus.VERIFICATION_REQUIRED
        verify && error.status in 400..499 -> ResultStatus.CODE_INVALID
        else -> ResultStatus.FAILED
    }
}
