package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The loyalty step's model and the callbacks KioskLoyaltyStep builds (written from its calls): the
 * request launcher's task, the guest commands on the session's loyalty (KioskLoyaltyManager on the
 * synced cart), the state switches of the step's screens and its effects.
 */

/** The phone flow's screens: the keypad, the card scan, the consent to join and the registration of an unknown phone. */
enum class PhoneStep { KEYPAD, SCAN, CONSENT, NOT_FOUND }

/** Typed or scanned text read as a phone number (national digits, or as given after tel:). */
class PhoneNumber(@JvmField val digits: String)

/** Typed or scanned text that is no phone number: a loyalty card's code. */
class OtherInput(@JvmField val raw: String)

enum class AccountStatus { REGISTERING, ATTACHED, VERIFIED }

class Balance(@JvmField val amount: Long)

/** The guest on the cart: attached by phone, card or registration, or verified by a code. */
class LoyaltyAccount(
    @JvmField val id: String,
    @JvmField val status: AccountStatus,
    @JvmField val balance: Balance?,
    @JvmField val points: Long?,
    @JvmField val name: String?,
    @JvmField val phone: String?,
    @JvmField val spend: KioskLoyaltySpend?,
    @JvmField val currency: String?,
) {
    /** An attached guest is confirmed by a code sent to the phone before points can be spent. */
    fun canRegister(): Boolean = status == AccountStatus.ATTACHED
}

/** A loyalty command the server or the session refused; the message is the guest's. */
class LoyaltyRefusedException(message: String) : Exception(message)

private fun refusal(status: Any?): Nothing {
    val strings = Localization.current
    throw LoyaltyRefusedException(
        when (status) {
            ResultStatus.CODE_INVALID -> strings.loyaltyCodeInvalid()
            ResultStatus.CODE_EXPIRED -> strings.loyaltyCodeExpired()
            else -> strings.loyaltyFailed()
        }
    )
}

/** Runs [command] on the cart of a still-current visit, throwing what the guest is told when it fails. */
private suspend fun KioskSession.loyaltyCommand(
    sessionId: Long, requestId: Long, verify: Boolean = false, command: suspend (KioskCartReference) -> LoyaltyState,
): LoyaltySession {
    val visitId = currentVisitId(sessionId, requestId) ?: refusal(null)
    val status = loyalty.runCommandWithRetry(visitId, verify, retry = true) { LoyaltySession(it, command(it)) }
    if (status != ResultStatus.SUCCESS) refusal(status)
    return loyalty.state.value.session ?: refusal(null)
}

/**
 * The launcher's task (launchIfIdle): runs [action]; its result goes to [onSuccess], a failure's text to
 * [error] and then [onFailure]; [busy] is cleared at the end either way.
 */
class LoyaltyRequestTask(
    val action: suspend () -> Any?, val onFailure: () -> Any?, val onSuccess: (Any?) -> Any?,
    val busy: MutableState<Any?>, val error: MutableState<Any?>, val first: MutableState<Any?>, val second: MutableState<Any?>,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = action()
            onSuccess(result)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            error.value = (e as? LoyaltyRefusedException)?.message ?: Localization.current.loyaltyFailed()
            onFailure()
        } finally {
            busy.value = false
        }
    }
}

/**
 * A guest command with one input: 0 a phone (national digits get +7) finds the guest (the session's
 * applyLoyaltyPhone; the answer is the cart's loyalty status: REGISTERING for an unknown phone), 1 a code
 * confirms the pending verification, 2 a scanned card ([OtherInput]) attaches its guest (applyPromoCode), 3 a
 * phone is registered with the guest's consent.
 */
class AttachScannedAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val input: Any?, val continuation: Continuation<*>?, val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = session.api
        return when (kind) {
            0 -> {
                val phone = input as String
                val contact = if (phone.length == 10 && phone.all(Char::isDigit)) "+7$phone" else phone
                if (session.applyLoyaltyPhone(sessionId, requestId, contact) != true) refusal(session.loyalty.state.value.status)
                session.loyalty.state.value.session?.mode
            }
            1 -> session.loyaltyCommand(sessionId, requestId, verify = true) {
                val verification = session.loyalty.state.value.session?.state?.verificationId ?: refusal(ResultStatus.CODE_EXPIRED)
                api.confirmLoyaltyVerification(it.cartSessionId, verification, input as String)
            }.mode
            2 -> {
                if (session.applyPromoCode(sessionId, requestId, (input as OtherInput).raw) != true) refusal(session.loyalty.state.value.status)
                session.loyalty.state.value.session?.mode
            }
            else -> {
                val phone = input as String
                val contact = if (phone.length == 10 && phone.all(Char::isDigit)) "+7$phone" else phone
                session.loyaltyCommand(sessionId, requestId) { api.registerLoyalty(it.cartSessionId, contact, CONSENT_TEXT_VERSION) }.mode
            }
        }
    }

    companion object {
        /** The consent text the guest agrees to (the version the app's other registration calls send). */
        const val CONSENT_TEXT_VERSION = "ru-2026-10-28"
    }
}

/** The guest commands without input: 0 sends a code to the guest's phone, 1 takes the guest off the cart (start over). */
class LoyaltyGuestAction(
    val session: KioskSession, val sessionId: Long, val requestId: Long, val continuation: Continuation<*>?, val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = session.api
        return when (kind) {
            0 -> session.loyaltyCommand(sessionId, requestId) { api.requestLoyaltyVerification(it.cartSessionId) }.mode
            else -> session.loyaltyCommand(sessionId, requestId) { api.clearGuestLoyalty(it.cartSessionId) }.mode
        }
    }
}

/** After a phone lookup: an unknown phone (the server registering it) goes on to the consent to join. */
class ScannedCallback(val number: Any?, val phone: Any?, val step: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        if (result == KioskLoyaltyStateStatus.REGISTERING) {
            (phone as MutableState<Any?>).value = number
            (step as MutableState<Any?>).value = PhoneStep.CONSENT
        }
    }
}

/** Start over: the guest taken off the cart (KioskLoyaltyStep.startOver). */
class LoyaltyRestartAction(
    val kind: Int, val sessionId: Long, val requestId: Long, val scope: CoroutineScope, val session: KioskSession,
    val phoneFlowState: MutableState<*>, val phoneText: MutableState<*>, val enteredCode: MutableState<*>,
    val error: MutableState<*>, val busy: MutableState<*>, val registrationRequested: MutableState<*>,
) : () -> Unit {
    override fun invoke() = KioskLoyaltyStep.startOver(sessionId, requestId, scope, session, phoneFlowState, phoneText, enteredCode, error, busy, registrationRequested)
}

/** A key on the code entry: the digits kept, a whole code confirmed (KioskLoyaltyStep.submitDigits). */
class LoyaltyCodeInput(
    val kind: Int, val sessionId: Long, val requestId: Long, val scope: CoroutineScope, val session: KioskSession,
    val enteredCode: MutableState<*>, val registrationRequested: MutableState<*>, val busy: MutableState<*>, val error: MutableState<*>,
) : (String) -> Unit {
    override fun invoke(text: String) = KioskLoyaltyStep.submitDigits(sessionId, requestId, scope, session, enteredCode, enteredCode, busy, error, text)
}

/** Confirm on the code entry: the entered code checked (KioskLoyaltyStep.confirmCode). */
class LoyaltyCodeSubmit(
    val kind: Int, val sessionId: Long, val requestId: Long, val scope: CoroutineScope, val session: KioskSession,
    val enteredCode: MutableState<*>, val registrationRequested: MutableState<*>, val busy: MutableState<*>, val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() = KioskLoyaltyStep.confirmCode(sessionId, requestId, scope, session, enteredCode, busy, error, enteredCode, enteredCode.value as String)
}

/** A code sent to the guest's phone: 1 opens the code entry first (the offer's button), 0 and 2 send it again. */
class LoyaltyCodeRequest(
    val kind: Int, val sessionId: Long, val requestId: Long, val scope: CoroutineScope, val session: KioskSession,
    val enteredCode: MutableState<*>, val registrationRequested: MutableState<Any?>, val busy: MutableState<*>, val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) registrationRequested.value = true
        KioskLoyaltyStep.requestCode(session, sessionId, requestId, registrationRequested, enteredCode, scope, busy, error)
    }
}

/** Register on the unknown phone's screen: the phone joins with the consent given. */
class LoyaltyRegisterAction(
    val sessionId: Long, val requestId: Long, val scope: CoroutineScope, val session: KioskSession, val enteredCode: MutableState<*>,
    val busy: MutableState<*>, val error: MutableState<*>, val registrationRequested: MutableState<*>, val phone: String?,
) : () -> Unit {
    override fun invoke() = KioskLoyaltyStep.launchIfIdle(scope, busy, error, registrationRequested, enteredCode,
        register(), LoyaltyNoOp.INSTANCE, LoyaltyNoOp.INSTANCE, 0)

    @Suppress("UNCHECKED_CAST")
    private fun register() = (AttachScannedAction(session, sessionId, requestId, phone, null, 3) as Any) as Function1<Any?, Any?>
}

/**
 * Two-state switches: 5 a failed code request closes the code entry; 7 back from the code entry; 8 the
 * scan given up (the keypad again); 9 consent given (on to the registration).
 */
@Suppress("UNCHECKED_CAST")
class LoyaltyStepSwitch(val first: MutableState<*>, val second: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val a = first as MutableState<Any?>
        val b = second as MutableState<Any?>
        when (kind) {
            5 -> { a.value = false; b.value = "" }
            7 -> { a.value = false; b.value = null }
            8 -> { a.value = PhoneStep.KEYPAD; b.value = null }
            else -> { a.value = null; b.value = PhoneStep.NOT_FOUND }
        }
    }
}

/** One-state resets: 26 a refused code is cleared for another try; 29 the scanner closed (the keypad again). */
@Suppress("UNCHECKED_CAST")
class LoyaltyStepReset(val state: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        (state as MutableState<Any?>).value = if (kind == 26) "" else PhoneStep.KEYPAD
    }
}

/** On entering the step: the cart's loyalty read again from the server. */
class LoyaltyLoadEffect(val session: KioskSession, val sessionId: Long, val requestId: Long, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val visitId = session.currentVisitId(sessionId, requestId) ?: return
        session.loyalty.runCommandWithRetry(visitId) { LoyaltySession(it, session.api.getCartLoyalty(it.cartSessionId)) }
    }
}

/** Another guest (or none): the code entry and the phone flow start afresh. */
@Suppress("UNCHECKED_CAST")
class LoyaltyAccountReset(
    val registrationRequested: MutableState<*>, val enteredCode: MutableState<*>, val phoneFlowState: MutableState<*>,
    val phoneText: MutableState<*>, val continuation: Continuation<*>?, val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (registrationRequested as MutableState<Any?>).value = false
        (enteredCode as MutableState<Any?>).value = ""
        (phoneFlowState as MutableState<Any?>).value = PhoneStep.KEYPAD
        (phoneText as MutableState<Any?>).value = null
    }
}

/** A guest newly verified: the code entry is closed and its error cleared, once per guest. */
@Suppress("UNCHECKED_CAST")
class LoyaltyVerifiedEffect(
    val account: LoyaltyAccount, val lastAccountId: MutableState<*>, val session: KioskSession, val sessionId: Long, val requestId: Long,
    val scope: CoroutineScope, val busy: MutableState<*>, val error: MutableState<*>, val registrationRequested: MutableState<*>,
    val enteredCode: MutableState<*>, val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (lastAccountId.value == account.id) return
        (lastAccountId as MutableState<Any?>).value = account.id
        (registrationRequested as MutableState<Any?>).value = false
        (enteredCode as MutableState<Any?>).value = ""
        (error as MutableState<Any?>).value = null
    }
}

/** Pays with points: that amount (minor units) of the verified guest's balance spent on the cart. */
class LoyaltySpendAction(val session: KioskSession, val sessionId: Long, val requestId: Long, val continuation: Continuation<*>?) : suspend (Long) -> Any? {
    override suspend fun invoke(amount: Long): Any? =
        session.loyaltyCommand(sessionId, requestId) { session.api.spendLoyalty(it, amount) }.mode
}
